/*
 * A fragment with no view that forwards each lifecycle callback of its host to the registered
 * listeners, after its own super call, so the fragment's state has moved on before any listener
 * runs. onDestroy empties the list after the last pass, so no listener stays referenced past the
 * host.
 */
package com.pelvavex.live.player.view;

import android.app.Fragment;
import android.os.Bundle;

import com.pelvavex.live.player.ZGLVideoPlayerLifeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 无界面的Fragment，把宿主Activity的生命周期转给播放器
 */
public class ZGLEmptyFragment extends Fragment {

    public final List<ZGLVideoPlayerLifeListener> mLifeListeners = new ArrayList<>();

    public void addLifeListener(ZGLVideoPlayerLifeListener listener) {
        // Null is ignored; a listener added twice is told twice.
        if (listener != null) mLifeListeners.add(listener);
    }

    /** A copy, so a listener may add another while being told. */
    private List<ZGLVideoPlayerLifeListener> listeners() {
        return new ArrayList<>(mLifeListeners);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (ZGLVideoPlayerLifeListener l : listeners()) l.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        for (ZGLVideoPlayerLifeListener l : listeners()) l.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (ZGLVideoPlayerLifeListener l : listeners()) l.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        for (ZGLVideoPlayerLifeListener l : listeners()) l.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        for (ZGLVideoPlayerLifeListener l : listeners()) l.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (ZGLVideoPlayerLifeListener l : listeners()) l.onDestroy();
        mLifeListeners.clear();
    }
}
