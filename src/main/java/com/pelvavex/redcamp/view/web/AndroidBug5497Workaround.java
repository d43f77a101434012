/*
 * Keeps the first child of an activity's content frame sized to the visible window area, so it
 * shrinks and grows as the visible display frame changes, such as when a soft keyboard opens. The
 * constructor registers a global-layout listener on that child. Each layout pass reads the visible
 * frame's bottom and, only when it differs from the last value seen, rewrites the child's height
 * and requests layout. The content frame must already hold a child, or getChildAt(0) returns null.
 */
package com.pelvavex.redcamp.view.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {
    public View mChildOfContent;
    public FrameLayout.LayoutParams frameLayoutParams;
    public int usableHeightPrevious;

    /**
     * The instance isn't kept here, but the listener registered on the view tree holds a reference
     * to it, so it stays in use.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    public AndroidBug5497Workaround(Activity activity) {
        this.usableHeightPrevious = 0;
        this.mChildOfContent = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        this.mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AndroidBug5497Workaround.this.possiblyResizeChildOfContent();
            }
        });
        this.frameLayoutParams = (FrameLayout.LayoutParams) this.mChildOfContent.getLayoutParams();
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        this.mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Returns the bottom edge of the visible frame rather than its height, so any area above
        // the frame, such as a status bar, is counted.
        return r.bottom;
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // e.g. root 2000 and visible bottom 1200: the difference of 800 exceeds 2000/4 = 500,
            // so the height becomes 2000 - 800 = 1200.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightNow;
            }
            mChildOfContent.requestLayout();
            // Recording the value turns later passes with the same frame into no-ops, so
            // requestLayout does not keep re-triggering this listener.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
