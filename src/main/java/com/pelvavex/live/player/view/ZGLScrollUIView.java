/*
 * Overlay shown during a swipe gesture: an icon or a text label above a seek bar. Call setType
 * first, since it stores the mode that setProgress checks and chooses between icon and text.
 * setProgress then moves the bar and, depending on that mode, updates the label or the volume
 * icon.
 */
package com.pelvavex.live.player.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelvavex.live.player.R;

/**
 * 滑动 跳转UI
 */
public class ZGLScrollUIView extends RelativeLayout {


    public ImageView mIvType;//类型图片
    public TextView mTvType;//类型文本

    public ZGLEnumScrollType mScrollType;//外部设置滑动类型

    public SeekBar mSeekBar;//进度条


    public ZGLScrollUIView(Context context) {
        super(context);
        init();
    }

    public ZGLScrollUIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public ZGLScrollUIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLScrollUIView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        // Inflating with a null root discards the layout's own root parameters, so WRAP_CONTENT
        // parameters are supplied when adding it.
        View tvUI = LayoutInflater.from(getContext()).inflate(R.layout.zgp_view_scroll_ui, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(tvUI, params);

        mIvType = (ImageView) tvUI.findViewById(R.id.iv_scroll_type);
        mTvType = (TextView) tvUI.findViewById(R.id.tv_scroll_type);
        mSeekBar = (SeekBar) tvUI.findViewById(R.id.seek_bar_scrollui);
    }

    /**
     * 获取进度
     *
     * @return int
     */
    public int getProgress() {
        return mSeekBar.getProgress();
    }

    /**
     * 设置显示内容
     * 播放进度: {当前进度百分比}\\%
     * 音量大小: {当前进度百分比}\\%
     * 当前帧数: {当前帧数}/{总帧数}
     * 滑动屏幕快进: {当前时间}/{播放时间}
     *
     * @param progress          进度
     * @param currentPercentage 当前显示内容
     */
    public void setProgress(int progress, String currentPercentage) {
        mSeekBar.setProgress(progress);
        // Any other mode, including a null one before setType, only moves the bar, and the text
        // passed in is ignored.
        if (ZGLEnumScrollType.SEEKBAR == mScrollType) {
            mTvType.setText(currentPercentage);
        } else if (ZGLEnumScrollType.VOLUME == mScrollType) {
            // Zero or negative progress shows the muted speaker icon, for example 0 after sliding
            // the volume all the way down.
            if (progress <= 0) {
                mIvType.setImageResource(R.mipmap.zgl_ic_scrolltype_volume_no);
            } else {
                mIvType.setImageResource(R.mipmap.zgl_ic_scrolltype_volume);
            }
        }
    }

    /**
     * 设置滑动的状态
     *
     * @param type 类型
     */
    public void setType(ZGLEnumScrollType type) {
        this.mScrollType = type;
        int drawable = ZGLEnumScrollType.getDrawableRes(type);
        // getDrawableRes returns -1 for a mode without an icon. That mode shows the text label
        // instead and hides the icon.
        if (drawable == -1) {
            mTvType.setVisibility(VISIBLE);
            mIvType.setVisibility(GONE);
        } else {
            mIvType.setVisibility(VISIBLE);
            mTvType.setVisibility(GONE);
            mIvType.setImageResource(drawable);
        }

    }

}
