/*
 * Hosts an H5 payment-channel page in a WebView and connects it to native payment channels. The
 * page calls the JsBridge method toPay with a channel code and signed data, and dispatchPay routes
 * that to a bank app or bank web page, Alipay, WeChat, the ElecPay SDK or a uniwallet app. Results
 * come back through onActivityResult, the Alipay PayHandler message, the WeChat broadcast receiver
 * or the uniwallet broadcast receiver. Most are turned into one JSON object and passed to the
 * page's window.AgentHandler.callAgentHandler('PayResult', ...). payType and signData stored by
 * toPay are shared state read later by sendPayResult and runAlipayTask. When the page reports a
 * final code through updatePayRes, exitPayPage hands it to BPayFeeHlper.payResListener before
 * finishing.
 */
package com.welmenix.pbpspay.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.bean.BankInfoBean;
import com.welmenix.pbpspay.bean.BaseBean;
import com.welmenix.pbpspay.bean.PayHtmlBean;
import com.welmenix.pbpspay.bean.PayInfoCriteria;
import com.welmenix.pbpspay.bean.PayResult;
import com.welmenix.pbpspay.bean.ProcessRequestResponse;
import com.welmenix.pbpspay.bean.WXPayResponse;
import com.welmenix.pbpspay.bean.XPayBean;
import com.welmenix.pbpspay.business.presenter.PayPresenter;
import com.welmenix.pbpspay.common.AppConfig;
import com.welmenix.pbpspay.common.BPayFeeHlper;
import com.welmenix.pbpspay.common.Env;
import com.welmenix.pbpspay.common.IBPayResListener;
import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.mvp.view.PayResultView;
import com.welmenix.pbpspay.mvp.view.PayView;
import com.welmenix.pbpspay.mvp.view.WXPayBroadCast;
import com.welmenix.pbpspay.utils.JsonUtils;
import com.welmenix.pbpspay.utils.LogoutUtils;
import com.welmenix.pbpspay.utils.SpUtils;
import com.welmenix.pbpspay.utils.StringUtils;
import com.welmenix.pbpspay.view.DialogFactory;
import com.welmenix.pbpspay.view.dialog.BocDialog;
import com.example.elecpaysdk.ElecPay;
import com.example.elecpaysdk.PaySuccessCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页面(H5支付)
 */
public class PayChannelWebActivity extends DTBaseActivity<PayView, PayPresenter<PayView>> implements PayView, PayResultView {

    /**
     * 支付回调支付结果代码,初始为-1(未回调)
     */
    public String payResultCode = "-1";
    /**
     * 保存传进的tokenId
     */
    public String token;
    /**
     * 保存传进的auth
     */
    public String auth;
    /**
     * 保存传进的payInfo(jsonString)
     */
    public String payInfo;
    /**
     * 保存传进的payInfo(对象)
     */
    public PayInfoCriteria payInfoCriteria;
    /**
     * 支付方式(支付回调时使用)
     */
    public String payType;
    /**
     * 加签数据(支付回调时使用)
     */
    public String signData;
    /**
     * 页面布局
     */
    public WebView webView;
    /**
     * 微信支付接收广播
     */
    public WXPayBroadCast wxReceiver;
    /**
     * 等待框、下载弹窗
     */
    public BocDialog loadingDialog, downloadDialog;
    /**
     * 微信支付api
     */
    public IWXAPI wxApi;
    /**
     * uniwallet
     */
    public UniWalletReceiver uniWalletReceiver;

    /**
     * 支付宝支付结果Handler
     */
    public PayHandler payHandler;

    /**
     * 处理返回键
     *
     * @param keyCode keyCode
     * @param event   event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil2.debug("onKeyDown");
        // Only back key-down is handled here, and every such press is consumed by returning true,
        // so the default back behaviour never runs for it; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            String url = webView.getUrl();
            LogUtil2.debug("url:" + url);
            if (webView.canGoBack()) {
                // With web history present, the choice depends on a substring of the current URL:
                // the "PayFessVoucher" page handles back in its own script, the "PayPartyFee" page
                // closes the activity, and any other page steps back in WebView history.
                if (url.contains("PayFessVoucher")) {
                    //交由H5处理回退
                    webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('goToBack')");
                    return true;
                } else if (url.contains("PayPartyFee")) {
                    //党费支付页面直接退出
                    exitPayPage();
                    return true;
                } else {
                    //网页回退
                    webView.goBack();
                    return true;
                }
            } else {
                // With no history left, back leaves the page through exitPayPage, which reports
                // payResultCode to the listener if H5 ever set one.
                exitPayPage();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public PayPresenter<PayView> createPresenter() {
        // The presenter is used later by payByWeChatSdk to query the WeChat order and by
        // DownloadConfirmListener to get the download address.
        return new PayPresenter<>(this);
    }


    /**
     * 退出支付页面
     */
    public void exitPayPage() {
        LogUtil2.debug("安装手机银行+++++++" + BPayFeeHlper.payResListener);
        LogUtil2.debug(payResultCode);
        // "-1" is the initial value, meaning updatePayRes never ran, and only then is the listener
        // skipped. For example updatePayRes("0") sets the code to "0", so checkBPay("0") is called
        // before finish.
        String code = payResultCode;
        if ("-1".equals(code)) {
            finish();
        } else {
            IBPayResListener payResListener = BPayFeeHlper.payResListener;
            // The listener is a static field on BPayFeeHlper and may be null; the page finishes
            // either way.
            if (payResListener != null) {
                payResListener.checkBPay(code);
            }
            finish();
        }
    }


    /**
     * 回调处理
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes pair with the launches below: 101 comes from PayByWebActivity started by
        // payByBankApp, 110 from PayBocMobActivity started by payByBrowserUrl. Request code 120
        // (uniwallet) has no branch here; its result arrives through UniWalletReceiver.
        if (requestCode == 101 && resultCode == 100) {
            //通过银行网页支付
            LogUtil2.debug("bank web pay result");
            // The web pay screen returns its outcome in the "activityType" extra, passed straight
            // to sendPayResult, so "success" becomes YES and any other text NO; an empty value
            // sends nothing to H5.
            String payResult = data.getStringExtra("activityType");
            if (!StringUtils.isEmpty(payResult)) {
                sendPayResult(payResult);
            }
        } else if (requestCode == 110 && resultCode != 111) {
            //通过银行app支付
            LogUtil2.debug("bank app pay result");
            // The bank app result is not in the intent; checkBankAppResult reads what was stored
            // in preferences under "bocmobileResult".
            checkBankAppResult();
        } else if (requestCode == 110 && resultCode == 111) {
            // Result code 111 is treated as a cancel, yet the stored result is still read, so a
            // value stored before the cancel is still reported.
            LogUtil2.debug("pay cancel");
            checkBankAppResult();
        } else if (resultCode == 2019) {
            //X支付回调的处理
            LogUtil2.debugWithTag("tag", "获取x支付状态");
            // The SDK parses the returned intent and reports a status string; only "03" maps to
            // success, and any other value sends sendPayResult(""), which H5 receives as NO.
            ElecPay.getInstance().handleIntentAndCallBack(data, new PaySuccessCallback() {
                @Override
                public void onComplete(String resultStatus) {
                    // 03 支付成功
                    if (resultStatus.equals("03")) {
                        sendPayResult("success");
                    } else {
                        sendPayResult("");
                    }
                }
            });
        }
    }

    /**
     * 检查手机银行返回结果
     */
    private void checkBankAppResult() {
        // An empty stored value means no result was written, and nothing is sent to H5. The value
        // is cleared before sending so a later call does not report the same result twice.
        String payResult = SpUtils.getString(this, "spInfo", "bocmobileResult");
        if (!payResult.equals("")) {
            SpUtils.clearBocMobileResult(this);
            //返回状态，Y 成功，N 超时，U 未知
            if (payResult.equals("Y")) {
                sendPayResult("success");
            } else if (payResult.equals("N")) {
                sendPayResult("timeout");
            } else if (payResult.equals("U")) {
                sendPayResult("weiming");
            } else {
                sendPayResult("");
            }
        }
    }

    /**
     * 检查UNIWALLET返回结果。
     */
    private void checkUniWalletResult() {
        // Called from UniWalletReceiver when the uniwallet return broadcast arrives; reads the
        // value stored under "UniWalletResult" and clears it before sending, just as
        // checkBankAppResult does.
        String payResult = SpUtils.getString(this, "spInfo", "UniWalletResult");
        LogUtil2.debug("getUniWalletresult===" + payResult);
        if (!payResult.equals("")) {
            LogUtil2.debug("X1回调========" + payResult);
            SpUtils.clearUniWalletResult(this);
            //返回状态，0001、0002 视为未支付成功，其余视为成功
            if (payResult.equals("0001") || payResult.equals("0002")) {
                sendPayResult("");
            } else {
                sendPayResult("success");
            }
        }
    }

    /**
     * 将支付结果回传给H5
     *
     * @param result 支付结果
     */
    private void sendPayResult(String result) {
        LogUtil2.debug("updatePayResult===" + result);
        // Maps an internal result word to the H5 payResult: "nopay" becomes GiveUp, "success"
        // becomes YES, and anything else becomes NO.
        String payResult;
        String otherInfo = "";
        if (result.equals("nopay")) {
            payResult = "GiveUp";
        } else if (result.equals("success")) {
            payResult = "YES";
        } else {
            payResult = "NO";
            // 支付宝 4000、6001 时回传状态码
            if (TextUtils.equals(result, "4000") || TextUtils.equals(result, "6001")) {
                otherInfo = result;
            }
        }
        // payType is the channel code last stored by JsBridge.toPay, so the page can match the
        // result to the channel it asked for; it is null if toPay never ran.
        Info info = new Info();
        info.setPayType(payType);
        info.setPayResult(payResult);
        info.setOtherInfo(otherInfo);
        String infoJson = JsonUtils.toJson(info);
        // The JSON text is placed directly into the script as an object literal argument, not as a
        // quoted string.
        webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + infoJson + ")");
    }


    private void registerWxReceiver() {
        // The receiver is given this activity and listens for the "afterWXPaySuccess" action;
        // onDestroy unregisters it when the field is set.
        wxReceiver = new WXPayBroadCast(this);

        LogUtil2.debug("wxBroadCast==" + wxReceiver);
        IntentFilter filter = new IntentFilter();
        filter.addAction("afterWXPaySuccess");
        registerReceiver(wxReceiver, filter);
    }

    /**
     * 设置WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        //开启JavaScript支持
        webView.getSettings().setJavaScriptEnabled(true);
        // 禁止file协议下的js访问其他file内容
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // 禁止file协议下的js跨域访问
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 允许通过file域访问内容
        webView.getSettings().setAllowFileAccess(true);
        // 开启数据库存储API
        webView.getSettings().setDatabaseEnabled(true);
        // 开启表单数据历史记录存储机制
        webView.getSettings().setSaveFormData(true);
        // 缩放开关
        webView.getSettings().setSupportZoom(false);
        // 缩放控件隐藏
        webView.getSettings().setDisplayZoomControls(false);
        // 开启DOM storage API功能
        webView.getSettings().setDomStorageEnabled(true);
        // 不采用内置的缩放机制
        webView.getSettings().setBuiltInZoomControls(false);
        // 支持js交互
        webView.getSettings().setJavaScriptEnabled(true);
        //只在可调试的构建中开启WebView远程调试
        webView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //设置WebChromeClient
        webView.setWebChromeClient(new PayWebChromeClient());
        //设置WebViewClient并添加js交互接口
        webView.setWebViewClient(new PayWebViewClient());
        // Exposes JsBridge to page script under the name "android". Bridge methods run on a
        // WebView background thread, which is why toPay and forceLogout post their work to the UI
        // thread.
        webView.addJavascriptInterface(new JsBridge(), "android");

        // 载入全渠道支付h5
        String url = getFullUrl("/sdkallpayh5/#/AllPayChannel");

        // pageUrl is also updated in onPageStarted on every navigation; this assignment records
        // the starting address before the first load.
        webView.loadUrl(pageUrl = url);
    }

    @Override
    public void initContentView() {
        LogUtil2.debug("loadXml====================");
        // The WebView is created in code rather than from a layout, and initWebSettings needs this
        // field set before it runs.
        webView = new WebView(this);
        setContentView(webView);
        initWebSettings();
    }


    @Override
    public void initView() {
        LogUtil2.debug("initView====================");
        // payHandler must exist before runAlipayTask posts to it, and wxApi before payByWeChatSdk
        // or openWxMiniProgram send requests.
        payHandler = new PayHandler(this);
        registerWxReceiver();
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, false);
        // 将该app注册到微信
        wxApi.registerApp(AppConfig.WX_APP_ID);
    }


    /**
     * 读取传入参数
     */
    @Override
    public void readIntentExtras() {
        // token and auth are returned to H5 later through postLoginPrama; payInfo is parsed once
        // into payInfoCriteria, which stays null when payInfo is empty.
        token = getIntent().getStringExtra("token");
        payInfo = getIntent().getStringExtra("payInfo");
        auth = getIntent().getStringExtra("auth");
        // The token value itself is not logged; it appears as "***" when present and empty
        // otherwise.
        LogUtil2.debug("userinfo:tokenId==" + (TextUtils.isEmpty(token) ? "" : "***") + "\nfeeInfo==" + payInfo);
        if (!StringUtils.isEmpty(payInfo)) {
            payInfoCriteria = JsonUtils.fromJson(payInfo, PayInfoCriteria.class);
        }
    }

    /**
     * Left empty; the page loading dialog is shown and hidden by PayWebViewClient instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @SuppressLint("HandlerLeak")
    public class PayHandler extends Handler {
        public WeakReference<PayChannelWebActivity> activityRef;

        public PayHandler(PayChannelWebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayChannelWebActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Only what == 1 is handled, the value runAlipayTask uses for the PayTask result map.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtil2.debug("resultInfo==" + resultInfo + "\nresultStatus==" + resultStatus);
                    // Status 9000 is success. The result string is inlined as otherInfo in a
                    // hand-built object with payType fixed to 'B', bypassing sendPayResult; for
                    // example otherInfo:<result> with payResult:'YES'.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        /**
                         * payType:string ----支付方式---A:手机银行支付,B:支付宝支付,C:微信支付
                         * payResult:string --支付结果--YES:支付成功,NO:支付失败
                         * */
                        if (AppConfig.isExternalNetwork()) {
                            String otherInfoStr = "{payType:'B',payResult:'YES',otherInfo:" + payResult.getResult() + "}";
                            LogUtil2.debug("上送的：" + otherInfoStr);
                            webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + otherInfoStr + ")");
                        } else {
                            // When AppConfig.isExternalNetwork() is false, success is reported
                            // only after the user taps the dialog's button.
                            DialogFactory.buildConfirmDialog(activity, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    String otherInfoStr = "{payType:'B',payResult:'YES',otherInfo:" + payResult.getResult() + "}";
                                    LogUtil2.debug("上送的：" + otherInfoStr);
                                    webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + otherInfoStr + ")");
                                }
                            }).show();
                        }
                    } else {
                        // 4000 and 6001 are passed on so H5 receives them in otherInfo; any other
                        // failing status sends NO with empty otherInfo.
                        if (TextUtils.equals(resultStatus, "4000") || TextUtils.equals(resultStatus, "6001")) {
                            //4000、6001 时回传状态码
                            sendPayResult(resultStatus);
                        } else {
                            //其它支付错误
                            sendPayResult("");
                        }
                    }
                }
            }
        }
    }


    /**
     * JavaScript交互类
     */
    public class JsBridge {
        /**
         * 读取支付方式和加签数据并发起支付
         *
         * @param type 支付方式
         * @param info 加签数据
         */
        @JavascriptInterface
        public void toPay(String type, String info) {
            // Called from page script. It returns early when isOwnPage() is false, before anything
            // is stored. The stored values are shared: signData is read by runAlipayTask and
            // payType by sendPayResult.
            LogUtil2.debug("toPay");
            LogUtil2.debug("payType=====" + type);
            LogUtil2.debug("加签数据=====" + info);
            if (!isOwnPage()) {
                return;
            }
            payType = type;
            signData = info;

            // Dispatch moves to the UI thread because the channels show dialogs, register
            // receivers and start activities.
            runOnUiThread(() -> dispatchPay(type, info));

        }

        /**
         * 支付结果回调
         *
         * @param code 支付结果代码
         */
        @JavascriptInterface
        public void updatePayRes(String code) {
            LogUtil2.debug("updatePayRes====" + code);
            // The code is stored so exitPayPage forwards it to the listener; unlike toPay, this
            // runs on the bridge thread and finishes the page directly.
            payResultCode = code;
            exitPayPage();
        }

        /**
         * H5退出支付页面
         */
        @JavascriptInterface
        public void exitAction() {
            LogUtil2.debug("exitClick()");
            exitPayPage();
        }

        /**
         * H5调用原生接口方法
         *
         * @return payInfoCriteria转json对象
         */
        @JavascriptInterface
        public String postLoginPrama() {
            LogUtil2.debug("postLoginPrama()");
            // Returns "{}" when isOwnPage() is false. Otherwise the shared payInfoCriteria object
            // is changed in place with token, auth, a fresh random UUID as macIP and the app
            // version, so each call produces a new macIP.
            if (!isOwnPage()) {
                return "{}";
            }
            PayInfoCriteria payInfoCriteria = PayChannelWebActivity.this.payInfoCriteria;
            payInfoCriteria.setThdid(token);
            payInfoCriteria.setAuth(auth);
            payInfoCriteria.setMacIP(UUID.randomUUID().toString());
            payInfoCriteria.setVersion(AppConfig.getVersion());
            String jsonobj = JsonUtils.toJson(payInfoCriteria);
            return jsonobj;
        }

        /**
         * 跳转微信小程序
         */
        @JavascriptInterface
        public void jumpFXMiniProgram() {
            // Starts the WeChat mini program through wxApi, which is set up in initView.
            openWxMiniProgram();
        }

        /**
         * 当前运行环境
         *
         * @return pro--生产,其他为空
         */
        @JavascriptInterface
        public String postEnv() {
            // Returns "pro" only when AppConfig.env equals Env.PRO; every other environment gives
            // an empty string.
            if (AppConfig.env.equals(Env.PRO)) {
                return "pro";
            }
            return "";
        }

        /**
         * 退出登录
         */
        @JavascriptInterface
        public void forceLogout(String message) {
            // 退出登录
            LogUtil2.debug("forceLogout()");
            // Logs out with the page's message and then finishes; exitPayPage is not called, so
            // the pay listener is not notified.
            runOnUiThread(() -> {
                LogoutUtils.logout(PayChannelWebActivity.this, message);
                finish();
            });

        }
    }

    /**
     * 打开微信小程序
     */
    private void openWxMiniProgram() {

        // The mini-program path carries the router JSON unencoded, for example
        // pages/index/index?routerInfo={"routerPage":"partyHome"}.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("routerPage", "partyHome");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String routerInfo = jsonObject.toString();
        boolean isExternalNetwork = AppConfig.isExternalNetwork();
        req.path = "pages/index/index?routerInfo=" + routerInfo;

        // The release build is opened on the external network and the preview build otherwise.
        req.miniprogramType = isExternalNetwork ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        wxApi.sendReq(req);
    }

    /**
     * 根据支付方式分发支付
     */

    private void dispatchPay(String type, String info) {

        LogUtil2.debug("obj===" + info);
        // A null type is ignored, and the default branch silently ignores unknown codes.
        if (type == null) {
            return;
        }

        switch (type) {
            //银行app支付
            case "A":
                payByBankApp(info);
                return;
            //支付宝支付
            case "B":
                payByAlipay(info);
                return;
            //微信支付
            case "C":
                payByWeChat(info);
                return;
            //X支付
            case "X":
                confirmElecPay(info);
                return;
            //uniWallet
            case "X1":
                // The receiver is registered before launching so the uniwallet return broadcast is
                // caught; the field keeps the most recent receiver, which onDestroy unregisters.
                uniWalletReceiver = new UniWalletReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("PayUniWalletReturn");
                registerReceiver(uniWalletReceiver, filter);
                if (AppConfig.isExternalNetwork()) {
                    payByUniWallet(info);
                } else {
                    DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                            payByUniWallet(info);
                        }
                    }).show();
                }
                return;
            // Same flow as X1, but payByUniWalletLink builds the URL-encoded form and offers a
            // download dialog when the app is missing.
            case "X2":
                uniWalletReceiver = new UniWalletReceiver();
                IntentFilter filterLink = new IntentFilter();
                filterLink.addAction("PayUniWalletReturn");
                registerReceiver(uniWalletReceiver, filterLink);
                if (AppConfig.isExternalNetwork()) {
                    payByUniWalletLink(info);
                } else {
                    DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                            payByUniWalletLink(info);
                        }
                    }).show();
                }
                return;
            default:
                return;
        }
    }


    /**
     * 微信支付成功后告知H5进行支付结果确认
     */
    @Override
    public void onWxPaySuccessCheck() {
        // Reports WeChat success to H5, gated by the same network-confirmation dialog used by the
        // other channels.
        LogUtil2.debug("微信支付成功checkWXPay===");
        if (AppConfig.isExternalNetwork()) {
            sendPayResult("success");
        } else {
            DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    sendPayResult("success");
                }
            }).show();
        }
    }

    /**
     * Called last in onDestroy; it stops loading, clears stored WebView data and nulls the field
     * so the activity no longer references the view.
     */
    private void releaseWebView() {
        webView.stopLoading();
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.removeAllViews();
        webView = null;
    }

    @Override
    public void onDestroy() {
        // Each receiver is unregistered only if it was created, and the loading dialog is
        // dismissed only while it is showing.
        super.onDestroy();
        LogUtil2.debug("pay onDestroy");
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (uniWalletReceiver != null) {
            unregisterReceiver(uniWalletReceiver);
        }
        releaseWebView();
    }

    /**
     * PayActivity的WebView的控制类
     */
    public class PayWebViewClient extends WebViewClient {

        /**
         * 页面开始加载时显示等待框
         *
         * @param view view
         * @param url  url
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil2.debug("onPageStarted()");
            // The loading dialog is built only while the field is null, so it appears for the
            // first page start only; later navigations just update pageUrl.
            pageUrl = url;
            if (loadingDialog == null && !isFinishing()) {
                loadingDialog = new BocDialog.BocDialogBuilder(PayChannelWebActivity.this)
                        .withDefaultWidth()
                        .withDefaultHeight()
                        .setLayout(R.layout.dialog_pay_loading)
                        .withCenterGravity()
                        .build();
                loadingDialog.setText(R.id.tv_loading, "请稍候…");
                loadingDialog.findView(R.id.iv_cancel).setVisibility(View.GONE);
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setDimAmount(0.3f);
                loadingDialog.show();
            }
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 页面加载完成时关闭等待框
         *
         * @param view view
         * @param url  url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil2.debug("onPageFinished()");
            // The isDestroyed check keeps a late page-finished callback from dismissing the dialog
            // after the activity is gone.
            if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed()) {
                loadingDialog.dismiss();
            }
            super.onPageFinished(view, url);
        }

    }

    /**
     * X支付
     *
     * @param info 加签数据
     */
    private void confirmElecPay(final String info) {
        // On the external network ElecPay starts at once; otherwise it starts only after the user
        // taps the dialog's button.
        if (AppConfig.isExternalNetwork()) {
            payByElecPay(info);
        } else {
            DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    payByElecPay(info);
                }
            }).show();
        }
    }

    private void payByElecPay(String info) {
        // Blank info is ignored. The xvalue from XPayBean goes to the SDK with a return scheme and
        // request code 2019, which onActivityResult matches.
        if (!StringUtils.isBlank(info)) {
            XPayBean xPayBean = JsonUtils.fromJson(info, XPayBean.class);
            String xvalue = xPayBean.getXvalue();
            //开启sdk调用流程
            ElecPay.getInstance().payOrder(this, xvalue, "pbpsmad://pull.pbpsd.elecpay/mobile?", 2019);
        }
    }

    /**
     * 已安装手机银行则跳转手机银行支付，
     * 否则通过银行网页支付
     *
     * @param info 加签数据
     */
    private void payByBankApp(final String info) {
        // The bank app is detected by whether its URL scheme resolves. If it resolves, the param
        // goes to PayBocMobActivity (request 110); otherwise the order fields are copied into a
        // PayHtmlBean inside a ProcessRequestResponse and PayByWebActivity is started (request
        // 101).
        BankInfoBean bankInfoBean = JsonUtils.fromJson(info, BankInfoBean.class);
        if (isBankAppInstalled()) {
            LogUtil2.debug("安装手机银行");
            payByBrowserUrl(bankInfoBean.getParam());
        } else {
            LogUtil2.debug("未安装手机银行");
            PayHtmlBean payHtmlBean = new PayHtmlBean();
            payHtmlBean.setSignData(bankInfoBean.getSignData());
            payHtmlBean.setOrderNo(bankInfoBean.getOrderNo());
            payHtmlBean.setOrderNote(bankInfoBean.getOrderNote());
            payHtmlBean.setOrderTimeoutDate(bankInfoBean.getOrderTimeoutDate());
            payHtmlBean.setOrderUrl(bankInfoBean.getOrderUrl());
            payHtmlBean.setOrderAmount(bankInfoBean.getOrderAmount());
            payHtmlBean.setOrderTime(bankInfoBean.getOrderTime());
            payHtmlBean.setPayType(bankInfoBean.getPayType());
            payHtmlBean.setparam(bankInfoBean.getParam());
            payHtmlBean.setAction(bankInfoBean.getAction());
            payHtmlBean.setCurCode(bankInfoBean.getCurCode());
            payHtmlBean.setMerchantNo(bankInfoBean.getMerchantNo());
            ProcessRequestResponse processRequestResponse = new ProcessRequestResponse();
            processRequestResponse.setOtherInfo(payHtmlBean);
            Bundle bundle = new Bundle();
            bundle.putSerializable("processRequestResponse", processRequestResponse);
            Intent bankAppIntent = new Intent(PayChannelWebActivity.this, PayByWebActivity.class);
            bankAppIntent.putExtra("bundle", bundle);
            bankAppIntent.putExtra("feeId", bankInfoBean.getID());
            bankAppIntent.putExtra("feeType", bankInfoBean.getPayType());
            bankAppIntent.putExtra("orderNo", bankInfoBean.getOrderNo());
            bankAppIntent.putExtra("channelType", payType);
            // onActivityResult handles this launch only when resultCode is 100, and reads the
            // "activityType" extra.
            startActivityForResult(bankAppIntent, 101);
        }
    }

    /**
     * 手机银行支付
     *
     * @param bankUrl bankUrl
     */
    private void payByBrowserUrl(String bankUrl) {
        // bankUrl is appended as is after "param=", with no encoding.
        String bocaddr = "bocmobile://www.boc.cn/mobile?param=" + bankUrl;
        Intent intent = new Intent(this, PayBocMobActivity.class);
        intent.putExtra("Url", bocaddr);
        startActivityForResult(intent, 110);
    }

    /**
     * 支付宝支付
     */
    private void payByAlipay(String info) {
        // The info argument is not used; runAlipayTask reads signData, which toPay stored from the
        // same value.
        if (AppConfig.isExternalNetwork()) {
            runAlipayTask();
        } else {
            DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    runAlipayTask();
                }
            }).show();
        }

    }


    private void runAlipayTask() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {


                PayTask alipay = new PayTask(PayChannelWebActivity.this);
                LogUtil2.debug("payInfo=========" + signData);
                // payV2 blocks, hence the worker thread. Double quotes are stripped from signData
                // first, and the result map is posted to payHandler with what = 1 so it is handled
                // in handleMessage.
                Map<String, String> result = alipay.payV2(signData.replaceAll("\"", ""), true);
                LogUtil2.logWithTag("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };


        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 检测是否安装微信
     */
    private boolean hasWeChatInstalled() {
        // Scans all installed packages for the name "com.tencent.mm"; a null list counts as not
        // installed.
        PackageManager pm = getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        if (null != packageInfoList) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                if (packageInfoList.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 微信支付
     */
    private void payByWeChat(String info) {
        // info is parsed into the WeChat OtherInfo bean and wrapped in a WXPayResponse. On the
        // external network the install check runs at once; otherwise it runs after the dialog.
        WXPayResponse.OtherInfo otherInfoBean = JsonUtils.fromJson(info, WXPayResponse.OtherInfo.class);
        WXPayResponse wxPayResponse = new WXPayResponse();
        wxPayResponse.setOtherInfo(otherInfoBean);

        if (AppConfig.isExternalNetwork()) {
            //微信app支付

            if (hasWeChatInstalled()) {
                LogUtil2.debug("安装微信");
                payByWeChatSdk(wxPayResponse);
            } else {
                LogUtil2.debug("未安装微信");
                showToast(getString(R.string.str_weixin_not_install));
            }
        } else {
            DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    if (!hasWeChatInstalled()) {
                        LogUtil2.debug("微信未安装");
                        showToast(getString(R.string.str_weixin_not_install));
                    } else {
                        LogUtil2.debug("微信安装");
                        payByWeChatSdk(wxPayResponse);
                    }


                }
            }).show();
        }
    }

    /**
     * PayReq is filled from OtherInfo with packageValue fixed to "Sign=WXPay". After sending, the
     * presenter queries the order by out_trade_no.
     */
    private void payByWeChatSdk(WXPayResponse otherInfo) {
        PayReq request = new PayReq();
        LogUtil2.debug("WXAPPID=====" + AppConfig.WX_APP_ID);

        request.appId = AppConfig.WX_APP_ID;
        request.partnerId = otherInfo.getOtherInfo().getPartnerid();
        request.prepayId = otherInfo.getOtherInfo().getPrepayid();
        request.nonceStr = otherInfo.getOtherInfo().getNoncestr();
        request.timeStamp = otherInfo.getOtherInfo().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = otherInfo.getOtherInfo().getSign();
        wxApi.sendReq(request);
        PayPresenter payPresenter = presenter;
        payPresenter.queryWxOrder(otherInfo.getOtherInfo().getOut_trade_no());
        LogUtil2.print("发起微信支付申请");
    }

    public class UniWalletReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on the "PayUniWalletReturn" action registered in dispatchPay; any other
            // intent is ignored.
            if (intent != null) {
                String action = intent.getAction();
                if ("PayUniWalletReturn".equals(action)) {
                    checkUniWalletResult();
                }
            }
        }
    }

    /**
     * A missing app shows a toast, while blank info, a null bean or a blank xvalue return
     * silently. Here xvalue is appended raw after "&" following the return scheme, and the launch
     * uses request 120.
     */
    private void payByUniWallet(String info) {
        if (isUniWalletInstalled()) {
            if (!StringUtils.isBlank(info)) {
                XPayBean xPayBean = JsonUtils.fromJson(info, XPayBean.class);
                if (xPayBean == null) {
                    return;
                }
                String xvalue = xPayBean.getXvalue();
                if (StringUtils.isBlank(xvalue)) {
                    return;
                }
                String schemeRegist = "dcep://uniwallet/pay?schema=pbpsmad://pull.pbpsd.uniwallet/mobile?";
                String schemeMsg = schemeRegist + "&" + xvalue;
                Intent intent = new Intent(this, PayUniWalletActivity.class);
                intent.putExtra("Url", schemeMsg);
                startActivityForResult(intent, 120);
            }
        } else {
            Toast.makeText(this, "APP未安装", Toast.LENGTH_SHORT).show();
        }
    }

    private void payByUniWalletLink(String info) {
        if (isUniWalletInstalled()) {
            if (!StringUtils.isBlank(info)) {
                XPayBean xPayBean = JsonUtils.fromJson(info, XPayBean.class);
                String xvalue = xPayBean.getXvalue();
                String schemeRegist = "sourceApplication=" + URLEncoder.encode("pbpsmad://pull.pbpsd.uniwallet/mobile");
                String schemeMsg = schemeRegist + "&context=" + URLEncoder.encode(xvalue);
                String url = "dcep://uniwallet/unipay?" + schemeMsg;
                LogUtil2.debug("uniwalletUrl---->" + url);
                Intent intent = new Intent(this, PayUniWalletActivity.class);
                intent.putExtra("Url", url);
                startActivityForResult(intent, 120);
            }
        } else {
            showDownloadDialog();
        }
    }


    private boolean isUniWalletInstalled() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("dcep://uniwallet/pay?"));
        return !packageManager.queryIntentActivities(intent, 0).isEmpty();
    }

    private boolean isBankAppInstalled() {
        PackageManager packageManager = getPackageManager();
        //手机银行app
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bocmobile://www.boc.cn/mobile?param="));
        //安装的应用里匹配
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        // Installed means at least one activity resolves the bocmobile scheme; a null or empty
        // list means not installed.
        if (activities != null && activities.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Carries the three values sendPayResult serializes with JsonUtils and passes to the page.
     */
    public class Info extends BaseBean {
        public String payType;

        public String payResult;

        public String otherInfo;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayResult() {
            return payResult;
        }

        public void setPayResult(String payResult) {
            this.payResult = payResult;
        }

        public String getOtherInfo() {
            return otherInfo;
        }

        public void setOtherInfo(String otherInfo) {
            this.otherInfo = otherInfo;
        }
    }

    /**
     * WebChrome控制类
     */
    public class PayWebChromeClient extends WebChromeClient {
        /**
         * Only logs that a title arrived; the title is not used.
         */
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            LogUtil2.debug("onReceivedTitle()");
        }
    }

    /**
     * 下载弹窗
     */
    public void showDownloadDialog() {
        // The dialog is built once and reused, and it cannot be cancelled, so only its two buttons
        // close it.
        if (downloadDialog == null) {
            downloadDialog = new BocDialog.BocDialogBuilder(this)
                    .setLayout(R.layout.dialog_pay_download)
                    .withDefaultWidth()
                    .withDefaultHeight()
                    .build();
            downloadDialog.setCancelable(false);
            downloadDialog.findView(R.id.ui_bocop_dialog_btn_confirm).setOnClickListener(new DownloadConfirmListener());
            downloadDialog.findView(R.id.ui_bocop_dialog_btn_cancel).setOnClickListener(new DownloadCancelListener());
        }
        downloadDialog.show();
    }

    /**
     * 下载弹窗确定监听
     */
    private class DownloadConfirmListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            downloadDialog.dismiss();
            // The download address comes from the presenter and is opened with a plain view intent
            // after the dialog closes.
            Uri uri = Uri.parse(presenter.getDownloadUrl());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * 下载弹窗取消监听
     */
    private class DownloadCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            downloadDialog.dismiss();
        }
    }
}
