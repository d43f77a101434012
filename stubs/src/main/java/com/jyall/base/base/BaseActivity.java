package com.jyall.base.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jyall.base.permission.PermissionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the jyall base library's activity (a vendor library that no registry serves):
 * sets the layout, registers on the EventBus when asked, then initViewsAndEvents and loadData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getContentViewLayoutId();

    public abstract void initViewsAndEvents();

    public abstract void loadData();

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutId());
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
        loadData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleCallback(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
