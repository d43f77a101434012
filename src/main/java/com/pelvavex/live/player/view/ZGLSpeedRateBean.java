/*
 * One speed option, a factor and its label as ZGLUtils builds them, such as 1.25f with "1.25X".
 */
package com.pelvavex.live.player.view;

/**
 * 倍速：倍数和显示文字
 */
public class ZGLSpeedRateBean {

    public float speedRateNo;
    public String speedRateDesc;

    public ZGLSpeedRateBean(float speedRateNo, String speedRateDesc) {
        this.speedRateNo = speedRateNo;
        this.speedRateDesc = speedRateDesc;
    }
}
