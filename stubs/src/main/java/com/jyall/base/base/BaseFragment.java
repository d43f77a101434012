package com.jyall.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the jyall base library's fragment (a vendor library that no registry serves):
 * inflates getContentViewId(), hands the root to init and registers on the EventBus when asked.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getContentViewId();

    public abstract void init(View root);

    public boolean isRegisterEventBus() {
        return false;
    }

    public boolean setLoadAlways() {
        return false;
    }

    /** The library's loading indicator: none is shown here, so there is nothing to hide. */
    public void dismissLoading() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getContentViewId(), container, false);
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init(root);
        return root;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
