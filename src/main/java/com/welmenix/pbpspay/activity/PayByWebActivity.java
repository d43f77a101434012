/*
 * Renders an auto-submitting HTML form in a WebView that posts the order's signed fields to its
 * orderUrl. It then watches navigation for the return path and hands payResult back to the caller.
 * Every exit, including bad input and the back key, goes through finishWith, so the caller always
 * gets code 100 with a non-null activityType.
 */
package com.welmenix.pbpspay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welmenix.pbpspay.bean.PayHtmlBean;
import com.welmenix.pbpspay.bean.ProcessRequestResponse;
import com.welmenix.pbpspay.common.AppConfig;
import com.welmenix.pbpspay.log.LogUtil2;

import java.util.Map;

/**
 * 网银支付：把加签数据以表单提交到银行支付页（orderUrl）。
 * 银行页面支付后跳回 RETURN_PATH?payResult=...，返回 resultCode 100，extra activityType 为该结果；
 * 返回键放弃支付（nopay）。
 */
public class PayByWebActivity extends Activity {
    public static final String RETURN_PATH = "/bankpay/return";
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.init(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ProcessRequestResponse request = bundle == null ? null
                : (ProcessRequestResponse) bundle.getSerializable("processRequestResponse");
        // A missing bundle, bean or orderUrl ends the page at once with an empty result, before
        // any WebView is built.
        if (request == null || request.getOtherInfo() == null || TextUtils.isEmpty(request.getOtherInfo().getOrderUrl())) {
            finishWith("");
            return;
        }
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Matches on the end of the path, so any prefix passes. For example, path
                // "/x/bankpay/return" with query payResult=Y finishes with "Y", and a missing
                // payResult becomes "".
                if (uri.getPath() != null && uri.getPath().endsWith(RETURN_PATH)) {
                    finishWith(uri.getQueryParameter("payResult"));
                    return true;
                }
                return false;
            }
        });
        webView.loadDataWithBaseURL(AppConfig.serverUrl, buildForm(request.getOtherInfo()), "text/html", "utf-8", null);
    }

    /**
     * 自动提交的表单
     */
    static String buildForm(PayHtmlBean bean) {
        StringBuilder html = new StringBuilder("<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"")
                .append(TextUtils.htmlEncode(bean.getOrderUrl())).append("\">");
        for (Map.Entry<String, String> field : bean.formFields().entrySet()) {
            html.append("<input type=\"hidden\" name=\"").append(field.getKey()).append("\" value=\"")
                    .append(TextUtils.htmlEncode(field.getValue())).append("\"/>");
        }
        return html.append("</form></body></html>").toString();
    }

    @Override
    public void onBackPressed() {
        finishWith("nopay");
    }

    public void finishWith(String payResult) {
        LogUtil2.debug("bank web pay result: " + payResult);
        // null becomes "", so the activityType extra is never null.
        setResult(100, new Intent().putExtra("activityType", payResult == null ? "" : payResult));
        finish();
    }
}
