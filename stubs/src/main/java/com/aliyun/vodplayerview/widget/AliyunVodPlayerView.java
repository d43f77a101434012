/*
 * Stand-in for com.aliyun.vodplayerview.widget.AliyunVodPlayerView (the Aliyun player SDK's view,
 * served by no registry): the video area of the live and playback layouts. Plain: the bindings only
 * show or hide it; playback comes with the player screens.
 */
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AliyunVodPlayerView extends RelativeLayout {

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
