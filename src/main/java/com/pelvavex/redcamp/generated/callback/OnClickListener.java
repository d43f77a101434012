/*
 * Each instance pairs one Listener with a fixed source id. onClick passes that id and the clicked
 * view straight to _internalCallbackOnClick, so what a click does is decided entirely by the
 * Listener.
 */
package com.pelvavex.redcamp.generated.callback;

/**
 * A click listener that a binding creates once per clickable view: it hands the click back to the
 * binding with the source id it was made with, so one method serves every view of the layout.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
