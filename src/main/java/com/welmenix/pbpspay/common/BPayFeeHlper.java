/*
 * Starts the payment page from any context. It parses the host's payInfo only to pull out token
 * and auth, forwards the raw string as well, and keeps the result listener in a static field.
 */
package com.welmenix.pbpspay.common;

import android.content.Context;
import android.content.Intent;

import com.welmenix.pbpspay.activity.PayChannelWebActivity;
import com.welmenix.pbpspay.bean.PayInfoCriteria;
import com.welmenix.pbpspay.utils.JsonUtils;

/**
 * 缴费入口：打开全渠道支付页面，结果通过 IBPayResListener 回调
 */
public class BPayFeeHlper {
    /**
     * Only one listener is held; each getToPayFee call replaces the previous one.
     */
    public static IBPayResListener payResListener;

    /**
     * @param payInfo  缴费信息（json，含 thdid / auth）
     * @param listener 缴费结果回调
     */
    public static void getToPayFee(Context context, String payInfo, IBPayResListener listener) {
        payResListener = listener;
        PayInfoCriteria criteria = JsonUtils.fromJson(payInfo, PayInfoCriteria.class);
        Intent intent = new Intent(context, PayChannelWebActivity.class);
        // When fromJson yields null, token and auth go out as null extras while payInfo still
        // carries the raw text.
        intent.putExtra("token", criteria == null ? null : criteria.getThdid());
        intent.putExtra("auth", criteria == null ? null : criteria.getAuth());
        intent.putExtra("payInfo", payInfo);
        if (!(context instanceof android.app.Activity)) {
            // Android requires a new task when an activity is started from a non-Activity context
            // such as the Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
