/*
 * Receiver that maps two broadcast actions onto the PayResultView callbacks of the page that
 * registered it. Each page implements only its own callbacks and leaves the rest as default
 * no-ops.
 */
package com.welmenix.pbpspay.mvp.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 微信支付结果广播：afterWXPaySuccess（订单已到账）、wechatPay（小程序支付完成）
 */
public class WXPayBroadCast extends BroadcastReceiver {
    public static final String ACTION_PAID = "afterWXPaySuccess";
    public static final String ACTION_MINI_PROGRAM = "wechatPay";
    private final PayResultView view;

    public WXPayBroadCast(PayResultView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // One paid broadcast fires all three paid callbacks, since each page type listens through
        // a different one. Any other action, or a null action, is ignored.
        if (ACTION_PAID.equals(intent.getAction())) {
            view.onWxPaySuccessCheck();
            view.onWechatPaySuccess();
            view.onWxPayChecked();
        } else if (ACTION_MINI_PROGRAM.equals(intent.getAction())) {
            view.notifyWechatPayCompletion();
            view.onMiniProgramPaid();
        }
    }
}
