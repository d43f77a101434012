/*
 * Queries the pay gateway for a WeChat order off the main thread and reports the result to the
 * page that owns the presenter. queryWxOrderState builds the query URL and runs isPaid on a new
 * thread. It then posts the boolean back through mainHandler, so onWxOrderState always runs on the
 * main thread. The view field is the page, and it must be an Activity for anything to happen.
 * Subclasses only add named entry points that call queryWxOrderState.
 */
package com.welmenix.pbpspay.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welmenix.pbpspay.common.AppConfig;
import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.mvp.view.WXPayBroadCast;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 三个页面的 Presenter 的共同部分：向支付网关查询微信订单。
 * 已支付：发出 afterWXPaySuccess 广播（页面的 WXPayBroadCast 收到后回调页面）；
 * 未支付或查询失败：告诉 H5 支付结果为 NO。
 */
public class BasePayPresenter<V> {
    public final V view;
    /**
     * Bound to the main looper, so onWxOrderState, which touches the Activity and its WebView,
     * runs on the UI thread even though the query ran elsewhere.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BasePayPresenter(V view) {
        this.view = view;
    }

    /**
     * 下载地址（数字钱包 App）
     */
    public String getDownloadUrl() {
        return AppConfig.serverUrl + "/download/uniwallet";
    }

    /**
     * 查询微信订单（GET pay/wx/orderQuery?outTradeNo=）
     */
    protected void queryWxOrderState(final String outTradeNo) {
        // Uri.encode keeps the trade number from breaking the query string: "a b&c" becomes
        // "a%20b%26c".
        final String url = AppConfig.serverUrl + "/pay/wx/orderQuery?outTradeNo=" + Uri.encode(outTradeNo);
        // Every call starts its own thread, so two quick calls make two independent requests and
        // two callbacks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean paid = isPaid(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onWxOrderState(paid);
                    }
                });
            }
        }, "pbpspay-wx-query").start();
    }

    private static boolean isPaid(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A stalled gateway gives up after 10 s to connect, or 10 s without data on a read,
            // and counts as not paid.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads until read returns -1 at the end of the stream, collecting the whole body
                // before parsing.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                JSONObject json = new JSONObject(body.toString("UTF-8"));
                LogUtil2.debug("wx order: " + json);
                JSONObject data = json.optJSONObject("data");
                // Paid only when all three hold: {"code":"0","data":{"tradeState":"SUCCESS"}}
                // gives true, and optString also matches a numeric code 0. A missing data object
                // or any other trade state gives false.
                return "0".equals(json.optString("code")) && data != null && "SUCCESS".equals(data.optString("tradeState"));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            LogUtil2.debug("wx order query failed: " + e);
            return false;
        }
    }

    private void onWxOrderState(boolean paid) {
        // The result is dropped if the view is not an Activity, or if the page was destroyed while
        // the query ran.
        if (!(view instanceof Activity) || ((Activity) view).isDestroyed()) {
            return;
        }
        Activity activity = (Activity) view;
        if (paid) {
            // setPackage limits the broadcast to receivers in this app; a page's WXPayBroadCast
            // turns it into its paid callbacks.
            activity.sendBroadcast(new Intent(WXPayBroadCast.ACTION_PAID).setPackage(activity.getPackageName()));
            return;
        }
        // The NO result reaches the H5 page only when the first child of the content root is the
        // WebView. With any other layout, or an empty root, nothing is sent.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (content instanceof WebView) {
            ((WebView) content).loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult',"
                    + "{\"payType\":\"C\",\"payResult\":\"NO\",\"otherInfo\":\"\"})");
        }
    }
}
