package com.welmenix.pbpspay.mvp.view;

/**
 * 微信支付结果回调（各页面实现各自用到的）
 */
public interface PayResultView {
    /** 全渠道支付页：微信支付已到账 */
    default void onWxPaySuccessCheck() {
    }

    /** 定制首页：微信支付已到账 */
    default void onWechatPaySuccess() {
    }

    /** 定制首页：小程序支付完成 */
    default void notifyWechatPayCompletion() {
    }

    /** 模块首页：微信支付已到账 */
    default void onWxPayChecked() {
    }

    /** 模块首页：小程序支付完成 */
    default void onMiniProgramPaid() {
    }
}
