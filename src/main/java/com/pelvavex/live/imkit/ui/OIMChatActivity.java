/*
 * Builds its layout in code, reads the optional title query parameter from the intent's Uri and
 * adds one ChatFragment for that Uri. Back presses go to the fragment first, and permission
 * results are passed on to PermissionManager.
 */
package com.pelvavex.live.imkit.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.live.im.util.permission.PermissionManager;

/**
 * The chat screen: answers the Uri that OIMSDK.startChat sends and hosts ChatFragment for it; back
 * first closes the fragment's open panel or keyboard.
 */
public class OIMChatActivity extends AppCompatActivity {
    private static final String TAG_CHAT = "chat";

    private ChatFragment mChatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager re-attach the restored fragment to this container
        // after recreation.
        container.setId(android.R.id.content + 1);
        setContentView(container);
        Uri uri = getIntent().getData();
        String title = uri == null ? null : uri.getQueryParameter("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // After recreation the fragment already exists under the tag, so reusing it avoids adding
        // a second chat.
        mChatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag(TAG_CHAT);
        if (mChatFragment == null) {
            mChatFragment = ChatFragment.newInstance(uri);
            getSupportFragmentManager().beginTransaction().add(container.getId(), mChatFragment, TAG_CHAT).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // hookOnBackPressed returns true when it consumed the press.
        if (mChatFragment == null || !mChatFragment.hookOnBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleCallback(this, requestCode, permissions, grantResults);
    }
}
