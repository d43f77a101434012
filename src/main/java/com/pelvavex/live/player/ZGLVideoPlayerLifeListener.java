/*
 * Receives a host's lifecycle callbacks; ZGLEmptyFragment calls each one after its own super call.
 */
package com.pelvavex.live.player;

import android.os.Bundle;

/**
 * 宿主页面的生命周期回调
 */
public interface ZGLVideoPlayerLifeListener {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
