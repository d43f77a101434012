/*
 * Hosts an H5 payment home page in a WebView and connects it to native payment channels and image
 * sharing. The page calls the JsBridge methods to get login parameters, start a payment through
 * toPay, share or save images, and exit. toPay stores channelType and orderInfo, and
 * dispatchPayType routes on that channel code to the bank app or a web page, Alipay, WeChat,
 * ElecPay or a wallet app. Outcomes come back through onActivityResult, PayHandler, broadcast
 * receivers, WeChat callbacks and shared-preference values. Most of them pass through
 * updatePayResult, which calls the page's AgentHandler.callAgentHandler('PayResult', ...). The
 * storage and phone-state permission flows keep "PWES" and "RPS" flags in shared preferences to
 * choose between a request dialog and a settings dialog.
 */
package com.welmenix.pbpspay.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alipay.sdk.app.PayTask;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.bean.BankInfoBean;
import com.welmenix.pbpspay.bean.BaseBean;
import com.welmenix.pbpspay.bean.PayHtmlBean;
import com.welmenix.pbpspay.bean.PayResult;
import com.welmenix.pbpspay.bean.ProcessRequestResponse;
import com.welmenix.pbpspay.bean.ThirdInfoCriteria;
import com.welmenix.pbpspay.bean.WXPayResponse;
import com.welmenix.pbpspay.bean.XPayBean;
import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.common.AppConfig;
import com.welmenix.pbpspay.common.Env;
import com.welmenix.pbpspay.common.PayManager;
import com.welmenix.pbpspay.core.presenter.PayPresenter;
import com.welmenix.pbpspay.utils.ActivityUtils;
import com.welmenix.pbpspay.utils.ImageSaver;
import com.welmenix.pbpspay.utils.JsonUtils;
import com.welmenix.pbpspay.utils.LogoutUtils;
import com.welmenix.pbpspay.utils.PathUtils;
import com.welmenix.pbpspay.utils.ScreenUtils2;
import com.welmenix.pbpspay.utils.SpUtils;
import com.welmenix.pbpspay.utils.StringUtils;
import com.welmenix.pbpspay.mvp.view.PayResultView;
import com.welmenix.pbpspay.mvp.view.PayView;
import com.welmenix.pbpspay.mvp.view.WXPayBroadCast;
import com.welmenix.pbpspay.view.dialog.BocDialog;
import com.welmenix.pbpspay.view.DialogFactory;
import com.example.elecpaysdk.ElecPay;
import com.example.elecpaysdk.PaySuccessCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the PayView and PayResultView for PayPresenter and as the WeChat event handler. Most
 * state lives in public fields that the inner classes, dialogs and bridge callbacks read and
 * overwrite, so the last toPay call determines which channel and order a later permission retry or
 * result refers to.
 */
public class ModuleHomeWebActivity extends DTBaseActivity<PayView, PayPresenter<PayView>> implements PayView, PayResultView, IWXAPIEventHandler {
    /**
     * webview加载页面
     */
    public WebView webView;
    /**
     * 分享弹窗
     */
    public BocDialog shareDialog;
    /**
     * 下载弹窗
     */
    public BocDialog downloadDialog;
    /**
     * Built lazily by PayWebViewClient.onPageStarted the first time it is still null. It is never
     * reset to null, so later navigations do not show it again. onPageFinished and onDestroy
     * dismiss it.
     */
    public BocDialog loadingDialog;
    /**
     * 分享类型
     */
    public int shareType = -1;

    /**
     * 处理支付宝支付结果
     */
    public PayHandler payHandler;
    /**
     * Both register methods assign this field. initViews calls registerWechatPayReceiver second,
     * so the field ends up holding the "wechatPay" receiver, and that instance is what onDestroy
     * unregisters.
     */
    public WXPayBroadCast wxPayReceiver;
    /**
     * 要分享的图片bitmap
     */
    public Bitmap shareBitmap;
    /**
     * Read from the "info" extra in initData. It supplies the token, customer number, phone number
     * and auth value used by postLoginPrama and the mini-program router.
     */
    public ThirdInfoCriteria thirdInfo;
    public String tokenId;
    public String customerNum;
    /**
     * Set only from the page's updatePayRes flag just before the activity finishes.
     */
    public int requestCode;
    /**
     * Returned unchanged by JsBridge.getPayInfo. This class only initializes it to the empty
     * string.
     */
    public String payInfo = "";
    /**
     * The last order string received from toPay. payAlipay reads it when its thread runs, and the
     * permission result for request code 11 passes it back into dispatchPayType.
     */
    public String orderInfo;
    /**
     * The channel code from the last toPay call. It is reported as payType in every
     * updatePayResult payload and reused when the permission result for code 11 retries the
     * payment.
     */
    public String channelType;
    /**
     * Replaced and registered anew on each X1 or X2 dispatch. onDestroy unregisters the instance
     * held at that moment.
     */
    public PayReturnReceiver uniWalletReceiver;
    public PayManager payManager;
    //    定义IWXAPI对象
    public static IWXAPI wxApi;
    /**
     * Holds the Alipay result string written by PayHandler. updatePayResult("success") sends it as
     * otherInfo for every channel, so a non-Alipay success carries whatever Alipay result was last
     * stored, or the initial empty string.
     */
    public String successInfo = "";

    /**
     * Payload that updatePayResult serializes with JsonUtils.toJson and passes as the second
     * argument of the page's PayResult handler. payType is always the current channelType, and
     * payResult is one of GiveUp, YES or NO.
     */
    public class Info extends BaseBean {
        public String payType;
        public String payResult;
        public String otherInfo;

        public String getOtherInfo() {
            return otherInfo;
        }

        public String getPayResult() {
            return payResult;
        }

        public String getPayType() {
            return payType;
        }

        public void setOtherInfo(String otherInfo) {
            this.otherInfo = otherInfo;
        }

        public void setPayResult(String payResult) {
            this.payResult = payResult;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        int type = baseReq.getType();
    }

    /**
     * Only responses whose type is 19 are handled. They are cast to the mini-program launch
     * response and their extMsg is shown as a toast. The page is told about completion only when
     * extMsg equals "payment-success", yet the activity finishes for every type-19 response,
     * including failures. Responses of any other type are ignored.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        LogUtil2.debug("COMMAND_LAUNCH_WX_MINIPROGRAM=====" + type);
        if (type == 19) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extra = launchMiniProResp.extMsg;
            showToast(extra);
            if ("payment-success".equals(extra)) {
                webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('wechatPayCompletion',)");
            }
            finish();
        }
    }

    @Override
    public PayPresenter<PayView> createPresenter() {
        // The presenter supplies the download URL for showDownloadDialog and records WeChat orders
        // in sendWxPayRequest.
        return new PayPresenter<>(this);
    }


    /**
     * The "info" extra must be present and must be a ThirdInfoCriteria. If it is missing,
     * thirdInfo is null and the next call throws.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        thirdInfo = (ThirdInfoCriteria) intent.getSerializableExtra("info");
        tokenId = thirdInfo.getTokenId();
        customerNum = thirdInfo.getCustomerNum();
        LogUtil2.debug("userinfo:" + "customerNum==" + customerNum);
    }

    /**
     * PayHandler uses Handler's no-argument constructor, so it binds to the looper of the thread
     * running this method. That is where Alipay results from the background pay thread are
     * delivered.
     */
    @Override
    public void initViews() {
        payHandler = new PayHandler(this);
        payManager = PayManager.getInstance(this);
        // The two receivers listen for different actions ("afterWXPaySuccess" and "wechatPay").
        // Both are WXPayBroadCast instances bound to this activity.
        registerWxPayReceiver();
        registerWechatPayReceiver();
    }

    /**
     * The WebView is created in code and set as the whole content view, and its settings are
     * applied before any page loads. The WeChat API object is created here with
     * AppConfig.wxApiAppId, while sendWxPayRequest puts AppConfig.wxAppId into each request.
     */
    @Override
    public void initWebView() {
        webView = new WebView(this);
        setContentView(webView);
        initWindow(true);
        ScreenUtils2.setStatusBarColor(ModuleHomeWebActivity.this, 0x80000000);
        initWebSettings();
        wxApi = WXAPIFactory.createWXAPI(ModuleHomeWebActivity.this, AppConfig.wxApiAppId, false);
    }

    @Override
    public void loadHomePage() {
        // Records the starting URL in pageUrl. onPageStarted overwrites it on every later
        // navigation, so it tracks the page currently loading.
        webView.loadUrl(pageUrl = buildUrl("/sdkh5/#/ModuleHomePage"));
    }


    /**
     * Shared exit path for the back key, the logout callback and the bridge's exit and
     * updatePayRes calls.
     */
    public void finishActivity() {
        this.finish();
    }

    /**
     * Built once and reused on later calls. It is not cancelable, so only its two buttons close
     * it. Confirm dismisses it and opens the presenter's download URL with ACTION_VIEW.
     */
    public void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new BocDialog
                    .BocDialogBuilder(this)
                    .setLayout(R.layout.dialog_pay_download)
                    .setFullWidth()
                    .setGravityCenter()
                    .build();
            downloadDialog.setCancelable(false);
            downloadDialog.getView(R.id.ui_bocop_dialog_btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadDialog.dismiss();
                    Uri uri = Uri.parse(presenter.getDownloadUrl());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
            downloadDialog.getView(R.id.ui_bocop_dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadDialog.dismiss();
                }
            });
        }
        downloadDialog.show();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // When the user comes back to this activity while it is on top, for example returning from
        // the settings screen, the stored "PWES" flag is cleared. The next storage request then
        // offers the in-app request dialog instead of the settings dialog.
        if (ActivityUtils.isTopActivity(this)) {
            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "PWES", false);
        }
    }

    /**
     * JavaScript is enabled for every API level. All the other settings apply only on API 16 and
     * above. The bridge is registered under the name "android", so page scripts reach its
     * annotated methods as window.android.
     */
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//API 16
            // Pages loaded from file URLs may not read other file URLs or other origins, even
            // though setAllowFileAccess below keeps file access itself enabled.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setAllowFileAccess(true); // 允许访问文件
            webSettings.setDatabaseEnabled(true); // 开启客户端数据库API
            webSettings.setSaveFormData(true);//Webview可以保存表单信息
            webSettings.setBuiltInZoomControls(false); // 设置WebView可触摸放大缩小
            webSettings.setSupportZoom(false); // 设置WebView是否支持缩放
            webSettings.setDisplayZoomControls(false);
            webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);//设置 Application Caches 缓存目录的最大值为8M
            //缓存文件最大值为8M
            String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
            webSettings.setAppCachePath(cacheDirPath);
            //设置可以使用appcache，如果不设置，即使设置了缓存路径存储javascript也不会生效
            webSettings.setAppCacheEnabled(true);
        }
        // The clients are installed after the settings so that the first load already shows the
        // loading dialog.
        webView.setWebChromeClient(new PayWebChromeClient());
        webView.setWebViewClient(new PayWebViewClient());
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    /**
     * Listens for the "wechatPay" broadcast action.
     */
    private void registerWechatPayReceiver() {
        wxPayReceiver = new WXPayBroadCast(ModuleHomeWebActivity.this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wechatPay");
        registerReceiver(wxPayReceiver, intentFilter);
    }

    /**
     * Listens for the "afterWXPaySuccess" broadcast action. Its instance is overwritten in
     * wxPayReceiver when registerWechatPayReceiver runs afterwards.
     */
    private void registerWxPayReceiver() {
        wxPayReceiver = new WXPayBroadCast(ModuleHomeWebActivity.this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("afterWXPaySuccess");
        registerReceiver(wxPayReceiver, intentFilter);
    }

    /**
     * Checks whether any installed activity can view the wallet's pay URI scheme. It returns false
     * on an empty match list, and payUniWallet and payDcepWallet rely on it before launching.
     */
    private boolean isUniWalletInstalled() {
        boolean installLargeCash = false;
        List<ResolveInfo> lc_resolveInfo = getPackageManager().queryIntentActivities((new Intent(Intent.ACTION_VIEW, Uri.parse("dcep://uniwallet/pay?"))), 0);
        if (!lc_resolveInfo.isEmpty()) {
            installLargeCash = true;
        }
        return installLargeCash;
    }

    /**
     * Same test for the bank app's URI scheme, asking for resolved filters and also treating a
     * null list as not installed.
     */
    private boolean isBocMobileInstalled() {
        boolean installed = false;
        Intent bocmobileinfo = new Intent(Intent.ACTION_VIEW, Uri.parse("bocmobile://www.boc.cn/mobile?param="));
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(bocmobileinfo, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            installed = true;
        }
        return installed;
    }

    /**
     * 启动支付宝支付
     */
    private void payAlipay() {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // posted to payHandler with what = 1, the only message code PayHandler acts on.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ModuleHomeWebActivity.this);
//                去掉多余的引号字符
                String orderInfo = ModuleHomeWebActivity.this.orderInfo.replaceAll("\"", "");
                // The second argument asks the SDK to show its own loading indicator while it
                // works.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil2.print("alipay", result.toString());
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
     * 启动微信支付
     */
    private void payWeChat(String payInfo) {
        // The page's payInfo JSON is parsed straight into WXPayResponse.OtherInfo and wrapped, so
        // sendWxPayRequest can read the signed fields.
        WXPayResponse.OtherInfo otherInfo = JsonUtils.fromJson(payInfo, WXPayResponse.OtherInfo.class);
        WXPayResponse response = new WXPayResponse();
        response.setOtherInfo(otherInfo);
        // On an internal network the install check and request happen at once. Otherwise they wait
        // until the confirm dialog's button is pressed, and closing the dialog any other way
        // starts no payment.
        if (AppConfig.isInternalNetwork()) {
            if (isWeChatAvailable()) {
                LogUtil2.debug("安装微信");
                sendWxPayRequest(response);
            } else {
                LogUtil2.debug("未安装微信");
                showToast(getString(R.string.str_weixin_not_install));
            }
        } else {
            DialogFactory.buildConfirmDialog(ModuleHomeWebActivity.this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (!isWeChatAvailable()) {
                        LogUtil2.debug("微信未安装");
                        showToast(getString(R.string.str_weixin_not_install));
                    } else {
                        LogUtil2.debug("微信安装");
                        sendWxPayRequest(response);
                    }
                }
            }).show();
        }
    }

    /**
     * Copies the server-signed fields (partner id, prepay id, nonce, timestamp, signature) into a
     * WeChat app-pay request, with the fixed package value the SDK expects. Right after sending,
     * it records the order's out_trade_no with the presenter. The pay outcome arrives later
     * through the WeChat receivers or callbacks, not as a return value here.
     */
    private void sendWxPayRequest(WXPayResponse response) {
        PayReq req = new PayReq();
        LogUtil2.debug("WXAPPID=====" + AppConfig.wxAppId);
        req.appId = AppConfig.wxAppId;
        req.partnerId = response.getOtherInfo().getPartnerid();
        req.prepayId = response.getOtherInfo().getPrepayid();
        req.nonceStr = response.getOtherInfo().getNoncestr();
        req.timeStamp = response.getOtherInfo().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = response.getOtherInfo().getSign();
        wxApi.sendReq(req);
        presenter.recordWxPay(response.getOtherInfo().getOut_trade_no());
        LogUtil2.info("发起微信支付申请");
    }

    private void launchBocMobile(String params) {
        // params is appended without further encoding, so the page must supply a value that is
        // already valid inside the URI query.
        String bocparams = "bocmobile://www.boc.cn/mobile?param=" + params;
        Intent bocIntent = new Intent(ModuleHomeWebActivity.this, PayBocMobActivity.class);
        bocIntent.putExtra("Url", bocparams);
        // Request code 110 makes onActivityResult call handleBankAppResult whatever result code
        // comes back.
        startActivityForResult(bocIntent, 110);
    }

    private void payAlipayByType(String payInfo) {
        // Same network gate as payWeChat: pay immediately on an internal network, or only after
        // the confirm dialog is accepted.
        if (AppConfig.isInternalNetwork()) {
            payAlipay();
        } else {
            DialogFactory.buildConfirmDialog(ModuleHomeWebActivity.this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    payAlipay();
                }
            }).show();
        }
    }

    /**
     * Builds a router JSON with routerPage, payInfo and phone and appends it to the mini-program's
     * start path. routeType "Fee" selects "payment"; any other value selects "paymentForOther".
     * The mini-program type is the release build only when AppConfig.env is PRO, and the preview
     * build otherwise.
     */
    private void launchWxMiniProgram(String payInfo, String routeType) {
        LogUtil2.debug(payInfo);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        JSONObject routerObj = new JSONObject();
        try {
            if (routeType == "Fee") {
                routerObj.put("routerPage", "payment");
            } else {
                routerObj.put("routerPage", "paymentForOther");
            }
            routerObj.put("payInfo", payInfo);
            // thirdInfo must already be set by initData, or this call throws.
            routerObj.put("phone", thirdInfo.getPhoneNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String routerInfo = routerObj.toString();
        if (AppConfig.isInternalNetwork()) {
            routerInfo = routerInfo;
        } else {
            routerInfo = routerInfo;
        }
        req.path = "pages/index/index?routerInfo=" + routerInfo;
        if (AppConfig.env.equals(Env.PRO)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }
        wxApi.sendReq(req);
    }

    private void payBankCard(String orderInfo) {
        // An empty order string returns silently, and the page receives no PayResult for this
        // attempt.
        if (StringUtils.isEmpty(orderInfo)) return;
        BankInfoBean bankInfoBean = JsonUtils.fromJson(orderInfo, BankInfoBean.class);
//                        启动手机银行
        if (isBocMobileInstalled()) {
            LogUtil2.debug("安装手机银行");
            launchBocMobile(bankInfoBean.getParam());
        } else {
            LogUtil2.debug("未安装手机银行");
//                            使用网页支付
            PayHtmlBean htmlBean = new PayHtmlBean();
            htmlBean.setSignData(bankInfoBean.getSignData());
            htmlBean.setOrderNo(bankInfoBean.getOrderNo());
            htmlBean.setOrderNote(bankInfoBean.getOrderNote());
            htmlBean.setOrderTimeoutDate(bankInfoBean.getOrderTimeoutDate());
            htmlBean.setOrderUrl(bankInfoBean.getOrderUrl());
            htmlBean.setOrderAmount(bankInfoBean.getOrderAmount());
            htmlBean.setOrderTime(bankInfoBean.getOrderTime());
            htmlBean.setPayType(bankInfoBean.getPayType());
            htmlBean.setparam(bankInfoBean.getParam());
            htmlBean.setAction(bankInfoBean.getAction());
            htmlBean.setCurCode(bankInfoBean.getCurCode());
            htmlBean.setMerchantNo(bankInfoBean.getMerchantNo());
            ProcessRequestResponse res = new ProcessRequestResponse();
            res.setOtherInfo(htmlBean);
            Bundle mbundle = new Bundle();
            mbundle.putSerializable("processRequestResponse", res);
            // PayByWebActivity receives the wrapped response in a bundle plus feeId, feeType,
            // orderNo and channelType. Request code 101 pairs with result code 100 in
            // onActivityResult, which forwards the returned activityType to updatePayResult.
            Intent intent = new Intent(ModuleHomeWebActivity.this, PayByWebActivity.class);
            intent.putExtra("bundle", mbundle);
            intent.putExtra("feeId", bankInfoBean.getID());
            intent.putExtra("feeType", bankInfoBean.getPayType());
            intent.putExtra("orderNo", bankInfoBean.getOrderNo());
            intent.putExtra("channelType", channelType);
            LogUtil2.debug("channelType==" + channelType);
            startActivityForResult(intent, 101);
        }
    }

    private void payElecPayWithCheck(String orderInfo) {
        // Same internal-network gate as the Alipay and WeChat paths, except the dialog is
        // dismissed before paying.
        if (AppConfig.isInternalNetwork()) {
            payElecPay(orderInfo);
        } else {
            DialogFactory.buildConfirmDialog(ModuleHomeWebActivity.this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    payElecPay(orderInfo);
                }
            }).show();
        }
    }

    /**
     * Only the xvalue field of the parsed XPayBean goes to the ElecPay SDK, together with this
     * app's return URI and the number 2019. onActivityResult checks that same number as a result
     * code to collect the outcome.
     */
    private void payElecPay(String orderInfo) {
        if (StringUtils.isEmpty(orderInfo)) return;
        XPayBean xPayBean = JsonUtils.fromJson(orderInfo, XPayBean.class);
        String payInfo = xPayBean.getXvalue();
        ElecPay.getInstance().payOrder(ModuleHomeWebActivity.this, payInfo, "pbpsmad://pull.pbpsd.elecpay/mobile?", 2019);
    }

    /**
     * 启动UniWallet缴费
     *
     * @param payInfo
     */
    private void payUniWallet(String payInfo) {
        // Availability is checked before the empty-order check, so a missing app produces a toast
        // even when payInfo is empty.
        if (isUniWalletInstalled()) { //判断App安装
            if (StringUtils.isEmpty(payInfo)) return;
            XPayBean xPayBean = JsonUtils.fromJson(payInfo, XPayBean.class);
            String signText = xPayBean.getXvalue();
            // A schema parameter naming this app's return URI is put in front of the raw xvalue,
            // and the wallet pay URI is prepended to the whole string. xvalue is not encoded, so
            // its own parameters become top-level query parameters.
            signText = "schema=pbpsmad://pull.pbpsd.uniwallet/mobile?&" + signText;
            String params2 = "dcep://uniwallet/pay?" + signText;
            Intent intent = new Intent(ModuleHomeWebActivity.this, PayUniWalletActivity.class);
            intent.putExtra("Url", params2);
            // onActivityResult has no branch for request code 120. The outcome is read when the
            // "PayUniWalletReturn" broadcast reaches PayReturnReceiver, which dispatchPayType
            // registers before calling this method.
            startActivityForResult(intent, 120);
        } else {
            Toast.makeText(this, "APP未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动数字钱包缴费，未安装时弹出下载提示
     *
     * @param orderInfo
     */
    private void payDcepWallet(String orderInfo) {
        if (isUniWalletInstalled()) { //判断App安装
            if (StringUtils.isEmpty(orderInfo)) return;
            XPayBean xPayBean = JsonUtils.fromJson(orderInfo, XPayBean.class);
            String signText = xPayBean.getXvalue();
            // Unlike payUniWallet, both the return URI and the xvalue are URL-encoded with the
            // platform default charset, so each stays a single query value. For example, an xvalue
            // of a=1&b=2 becomes context=a%3D1%26b%3D2.
            signText = URLEncoder.encode("pbpsmad://pull.pbpsd.uniwallet/mobile") + "&" + "context=" + URLEncoder.encode(signText);
            signText = "sourceApplication=" + signText;
            String params2 = "dcep://uniwallet/unipay?" + signText;
            LogUtil2.debug("url---->" + params2);
            Intent intent = new Intent(ModuleHomeWebActivity.this, PayUniWalletActivity.class);
            intent.putExtra("Url", params2);
            startActivityForResult(intent, 120);
        } else {
            // A missing wallet here opens the download prompt instead of showing a toast.
            showDownloadDialog();
        }
    }

    /**
     * Called last in onDestroy. It stops loading and clears form data, history and SSL choices
     * before destroy(). Because webView is null afterwards, code that touches it must not run
     * after onDestroy.
     */
    private void destroyWebView() {
        webView.stopLoading();
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.removeAllViews();

        webView.destroy();
        webView = null;
    }

    /**
     * 向页面回传缴费结果
     */

    private void updatePayResult(String payState) {
        LogUtil2.debug("updatePayResult===" + payState);
        if (payState.equals("nopay")) {
            Info payres = new Info();
            payres.setPayType(channelType);
            payres.setPayResult("GiveUp");
            payres.setOtherInfo("");
            String str = JsonUtils.toJson(payres);
            String params = "javascript:window.AgentHandler.callAgentHandler('PayResult'," + str + ")";
            webView.loadUrl(params);
        } else if (payState.equals("weiming") || payState.equals("timeout")) { //无返回结果、超时
            Info payres = new Info();
            payres.setPayType(channelType);
            payres.setPayResult("NO");
            payres.setOtherInfo("");
            String str = JsonUtils.toJson(payres);
            String params = "javascript:window.AgentHandler.callAgentHandler('PayResult'," + str + ")";
            webView.loadUrl(params);
        } else if (payState.equals("success")) { //成功
            Info payres = new Info();
            payres.setPayType(channelType);
            payres.setPayResult("YES");
            payres.setOtherInfo(successInfo);
            String str = JsonUtils.toJson(payres);
            String params = "javascript:window.AgentHandler.callAgentHandler('PayResult'," + str + ")";
            webView.loadUrl(params);
        } else if (TextUtils.equals(payState, "4000") || TextUtils.equals(payState, "6001")) { //支付宝
            Info payres = new Info();
            payres.setPayType(channelType);
            payres.setPayResult("NO");
            payres.setOtherInfo(payState);
            String str = JsonUtils.toJson(payres);
            String params = "javascript:window.AgentHandler.callAgentHandler('PayResult'," + str + ")";
            webView.loadUrl(params);
        } else {
            Info payres = new Info();
            payres.setPayType(channelType);
            payres.setPayResult("NO");
            payres.setOtherInfo("");
            String str = JsonUtils.toJson(payres);
            String params = "javascript:window.AgentHandler.callAgentHandler('PayResult'," + str + ")";
            webView.loadUrl(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil2.debug("onDestroy");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (wxPayReceiver != null) {
            unregisterReceiver(wxPayReceiver);
//            必须要解除注册的广播
        }
        if (uniWalletReceiver != null) {
            unregisterReceiver(uniWalletReceiver);
        }
        destroyWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil2.debug("onKeyDown");
        // Only the key-down of Back is handled. It walks back through the page history, finishes
        // the activity at the first page, and returns true so the base class never sees the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {//点击返回按钮的时候判断有没有上一页
                webView.goBack();//goBack()表示返回webView的上一页面
                return true;
            }
            finishActivity();//结束退出程序
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 支付宝回调结果
     */
    public class PayHandler extends Handler {
        public WeakReference<ModuleHomeWebActivity> activityRef;

        public PayHandler(ModuleHomeWebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ModuleHomeWebActivity activity = activityRef.get();
            if (activity == null) return;
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // successInfo is overwritten before the status is checked, so failed and cancelled
                // attempts also replace it.
                successInfo = payResult.getResult();
                /**
                 * 状态码
                 *
                 * 9000	订单支付成功
                 * 4000	订单支付失败
                 * 6001	用户中途取消
                 */
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                LogUtil2.debug("resultInfo==" + resultInfo + "\n" + "resultStatus==" + resultStatus);
                // On success the page string is built here instead of in updatePayResult. payType
                // is always 'B', and the result is spliced in unquoted, so the page evaluates it
                // as a JavaScript expression. For example, a result of {"x":1} gives
                // {payType:'B',payResult:'YES',otherInfo:{"x":1}}.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (AppConfig.isInternalNetwork()) {
                        String str = "{payType:'B',payResult:'YES',otherInfo:" + payResult.getResult() + "}";
                        LogUtil2.debug("上送的：" + str);
                        webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + str + ")");
                    } else {
                        // On a non-internal network the success is passed to the page only after
                        // the confirm dialog's button is pressed.
                        DialogFactory.buildConfirmDialog(activity, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String str = "{payType:'B',payResult:'YES',otherInfo:" + payResult.getResult() + "}";
                                LogUtil2.debug("上送的：" + str);
                                webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + str + ")");
                            }
                        }).show();
                    }
                } else if (TextUtils.equals(resultStatus, "4000") || TextUtils.equals(resultStatus, "6001")) {
                    updatePayResult(resultStatus);
                } else {
                    updatePayResult("");
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil2.debug("requestCode=======" + requestCode);
        switch (requestCode) {
            case 41:
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            /**
                             * 权限请求失败，但未选中“不再提示”选项
                             */
                            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "PWES", false);
                        } else {
                            /**
                             * 权限请求失败，选中“不再提示”选项
                             */
                            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "PWES", true);
                        }
                        showToast("存储权限未开启，无法保存图片");
                    } else {
                        /**
                         * 权限请求成功
                         */
                        SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "PWES", false);
                        // Continues the proof save with the bitmap that savePics decoded before
                        // asking.
                        saveProofImage();
                    }
                }
                break;
            case 31:
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            /**
                             * 权限请求失败，但未选中“不再提示”选项
                             */
                            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "PWES", false);
                        } else {
                            /**
                             * 权限请求失败，选中“不再提示”选项
                             */
                            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "PWES", true);
                        }
                        showToast("存储权限未开启，无法分享");
                    } else {
                        /**
                         * 权限请求成功
                         */
                        SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "PWES", false);
                        // Continues the share with the bitmap and shareType stored by the
                        // two-argument shareImg.
                        saveShareImage();
                    }
                }
                break;
            case 21:
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            /**
                             * 权限请求失败，但未选中“不再提示”选项
                             */
                            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "PWES", false);
                        } else {
                            /**
                             * 权限请求失败，选中“不再提示”选项
                             */
                            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "PWES", true);
                        }
                        showToast("存储权限未开启，无法分享");
                    } else {
                        /**
                         * 权限请求成功
                         */
                        SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "PWES", false);
                        // Continues with the share dialog for the bitmap stored by the
                        // one-argument shareImg.
                        showShareOptions();
                    }
                }
                break;
            case 11:
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            /**
                             * 权限请求失败，但未选中“不再提示”选项
                             */
                            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "RPS", false);
                        } else {
                            /**
                             * 权限请求失败，选中“不再提示”选项
                             */
                            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "RPS", true);
                        }
                        showToast("设备权限未开启，无法支付");
                    } else {
                        /**
                         * 权限请求成功
                         */
                        SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "RPS", false);
                        // Retries the payment with the channel and order that toPay stored in the
                        // fields, not with fresh values from the page.
                        dispatchPayType(channelType, orderInfo);
                    }
                }
                break;
        }
    }

    /**
     * Writes the current bitmap to a fixed temp2.png file in PathUtils' directory and stores its
     * path under "shareImgFile", so each share overwrites the previous file. The dialog is built
     * once. The two share targets pass 1 and 2 to setPermissionRecord, and viewhide only closes
     * the dialog.
     */
    private void showShareOptions() {
        if (shareBitmap != null) {
            String path = ImageSaver.saveBitmap(shareBitmap, PathUtils.getDirPath() + "temp2.png");
            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "shareImgFile", path);
        }
        if (shareDialog == null) {
            shareDialog = new BocDialog.BocDialogBuilder(ModuleHomeWebActivity.this)
                    .setLayout(R.layout.layout_share)
                    .setFullScreen(true)
                    .setFullWidth()
                    .setGravityCenter()
                    .build();
            shareDialog.setCancelable(true);
            shareDialog.getView(R.id.ll2fiends).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                    setPermissionRecord(1);
                }
            });
            shareDialog.getView(R.id.ll2moments).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                    setPermissionRecord(2);
                }
            });
            shareDialog.getView(R.id.viewhide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
        }
        shareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 100) {
            LogUtil2.debug("web pay");
            String activityType = data.getStringExtra("activityType");
            // A blank activityType means the web-pay activity reported nothing, and no PayResult
            // is sent.
            if (!StringUtils.isBlank(activityType)) {
                updatePayResult(activityType);
            }
        } else if (requestCode == 110 && resultCode != 111) {
            LogUtil2.debug("bank app");
            handleBankAppResult();
        }  else if (requestCode == 110 && resultCode == 111) {
            LogUtil2.debug("=======zhifu cancel");
            handleBankAppResult();
        } else if (resultCode == 2019) {
            LogUtil2.debugWithTag("tag", "获取x支付状态");
            ElecPay.getInstance().handleIntentAndCallBack(data, new PaySuccessCallback() {
                @Override
                public void onComplete(String resultCode) {
                    // Only the code "03" counts as success. Every other code is reported as a
                    // plain NO through the empty-string branch.
                    if (resultCode.equals("03")) {
                        updatePayResult("success");
                    } else {
                        updatePayResult("");
                    }
                }
            });
        }
    }

    /**
     * Reads the bank app's answer that was stored under "bocmobileResult" and clears it at once,
     * so a later return cannot report the same answer again. Only "Y" yields YES. For example, "N"
     * goes to updatePayResult("timeout") and produces payResult NO with an empty otherInfo, the
     * same payload "U" and unknown values produce.
     */
    private void handleBankAppResult() {
        String state = SpUtils.getValue(ModuleHomeWebActivity.this, "spInfo", "bocmobileResult");
        LogUtil2.debug("state========" + state);
        SpUtils.clearBocmobileResult(ModuleHomeWebActivity.this);
        if (state.equals("Y")) {
            updatePayResult("success");
        } else if (state.equals("N")) {
            updatePayResult("timeout");
        } else if (state.equals("U")) {
            updatePayResult("weiming");
        } else {
            updatePayResult("");
        }
    }

    /**
     * Reacts only to the "PayUniWalletReturn" action and ignores a null intent. Both wallet
     * channels rely on it, since request code 120 has no onActivityResult branch.
     */
    public class PayReturnReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if ("PayUniWalletReturn".equals(action)) {
                handleUniWalletResult();
            }
        }
    }

    /**
     * 处理x支付结果
     */
    private void handleUniWalletResult() {
        LogUtil2.debug("getUniWalletresult===" + SpUtils.getValue(ModuleHomeWebActivity.this, "spInfo", "UniWalletResult"));
        if (!SpUtils.getValue(ModuleHomeWebActivity.this, "spInfo", "UniWalletResult").equals("")) {
            LogUtil2.debug("========X1回调");
            String state = SpUtils.getValue(ModuleHomeWebActivity.this, "spInfo", "UniWalletResult");
            SpUtils.clearUniWalletResult(ModuleHomeWebActivity.this);
            if (state.equals("0001") || state.equals("0002")) {
                updatePayResult("");
            } else {
                updatePayResult("success");
            }
        }
    }

    /**
     * The channel codes are A (bank card), B (Alipay), C (WeChat), X (ElecPay), X1 (wallet pay
     * URI) and X2 (wallet unipay URI). Any other code is ignored without a PayResult.
     */
    private void dispatchPayType(String payType, String payInfo) {
        LogUtil2.debug("obj===" + payInfo);
//      C 微信支付 B 支付宝支付
        if ("A".equals(payType)) {
            payBankCard(payInfo);
        } else if ("B".equals(payType)) {
            payAlipayByType(payInfo);
        } else if ("C".equals(payType)) {
            payWeChat(payInfo);
        } else if ("X".equals(payType)) {
            payElecPayWithCheck(payInfo);
        } else if ("X1".equals(payType)) {
            // The return receiver is registered before the wallet is launched, and before the
            // network dialog, so it exists by the time the wallet's broadcast can arrive, even if
            // the dialog is never confirmed.
            uniWalletReceiver = new PayReturnReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("PayUniWalletReturn");
            registerReceiver(uniWalletReceiver, intentFilter);
            if (AppConfig.isInternalNetwork()) {
                payUniWallet(payInfo);
            } else {
                DialogFactory.buildConfirmDialog(ModuleHomeWebActivity.this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        payUniWallet(payInfo);
                    }
                }).show();
            }
        } else if ("X2".equals(payType)) {
            uniWalletReceiver = new PayReturnReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("PayUniWalletReturn");
            registerReceiver(uniWalletReceiver, intentFilter);
            if (AppConfig.isInternalNetwork()) {
                payDcepWallet(payInfo);
            } else {
                DialogFactory.buildConfirmDialog(ModuleHomeWebActivity.this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        payDcepWallet(payInfo);
                    }
                }).show();
            }
        }
    }

    /**
     * 保存分享图片
     */
    private void saveShareImage() {
        if (shareBitmap != null) {
            String path = ImageSaver.saveBitmap(shareBitmap, PathUtils.getDirPath() + "temp2.png");
            SpUtils.putValue(ModuleHomeWebActivity.this, "spInfo", "shareImgFile", path);
            setPermissionRecord(shareType);
        }
    }

    /**
     * 保存证明截图
     */
    private void saveProofImage() {
        if (shareBitmap != null) {
            String path = ImageSaver.saveImage(ModuleHomeWebActivity.this, System.currentTimeMillis() + "_proof.png", shareBitmap);
            LogUtil2.debug("path===" + path);
            if (StringUtils.isBlank(path)) return;
            showToast("图片已保存到" + path);
        }
    }

    /**
     * Looks up PayManager's channel for -1 and, only while the manager reports itself available,
     * sets that channel's status to 1 for type 2 or to 0 for type 1. Any other type, such as the
     * default -1, leaves it unchanged.
     */
    private void setPermissionRecord(int shareType) {
        PayManager.PayChannel channel = (PayManager.PayChannel) payManager.getChannel(-1);
        if (payManager.isAvailable()) {
            if (shareType == 2) {
                payManager.setChannelStatus(channel, 1);
            } else if (shareType == 1) {
                payManager.setChannelStatus(channel, 0);
            }
        }
    }

    /**
     * 是否安装微信
     *
     * @return
     */
    private boolean isWeChatAvailable() {
        // Scans every installed package for WeChat's package name. It stops at the first match and
        // returns false when the list is null or has no match.
        PackageManager manager = getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                PackageInfo pI = pkgList.get(i);
                if (pI.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onWxPayChecked() {
        LogUtil2.debug("微信支付成功checkWXPay===");
        if (AppConfig.isInternalNetwork()) {
            updatePayResult("success");
        } else {
            DialogFactory.buildConfirmDialog(ModuleHomeWebActivity.this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    updatePayResult("success");
                }
            }).show();
        }
    }

    @Override
    public void onMiniProgramPaid() {
        LogUtil2.debug("小程序支付完成，查订单");
        webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('wechatPayCompletion',)");
    }

    /**
     * 申请权限：未选中“不再提示”时弹出申请说明，否则引导到设置页面
     */
    public void requestPermissionWithRationale(String permission, String message, int requestCode) {
        String negativeText = getResources().getString(R.string.cancel);
        String positiveText = getResources().getString(R.string.fp_know);
        boolean isWriteStorage = permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Boolean defValue = false;
        boolean neverAsk;
        if (!isWriteStorage && !permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                neverAsk = SpUtils.getBoolean(this, "spInfo", "RPS", defValue);
                if (!neverAsk) {
                    negativeText = getResources().getString(R.string.str_unopen);
                    positiveText = getResources().getString(R.string.str_open);
                }
            } else {
                neverAsk = true;
            }
        } else {
            neverAsk = SpUtils.getBoolean(this, "spInfo", "PWES", defValue);
            if (!neverAsk) {
                negativeText = getResources().getString(R.string.cancel);
                positiveText = getResources().getString(R.string.str_can);
            }
        }
        LogUtil2.debug("flag1==" + ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
        LogUtil2.debug("flag2==" + neverAsk);
        if (neverAsk) {
            showSettingsDialog(message, negativeText, positiveText, requestCode);
        } else {
            showPermissionDialog(permission, message, negativeText, positiveText, requestCode);
        }
    }

    /**
     * The positive button requests the permission only on API 23 and above, and its answer comes
     * back to onRequestPermissionsResult with the same requestCode. Below API 23 the button only
     * closes the dialog.
     */
    private void showPermissionDialog(String permission, String message, String negativeText, String positiveText, int requestCode) {
        DialogFactory.buildChoiceDialog(ModuleHomeWebActivity.this, getString(R.string.permission_apply_title), message, negativeText, positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showToast("权限未开启");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{permission}, requestCode);
                }
            }
        }).show();
    }

    /**
     * Adds an instruction to grant the permission manually and opens this app's details screen.
     * Below API 9 it uses the legacy settings activity with the package name passed as an extra.
     * Returning from settings passes through onRestart.
     */
    private void showSettingsDialog(String message, String negativeText, String positiveText, int requestCode) {
        String content = message.concat("请到应用信息->权限管理中手动给予权限。");
        DialogFactory.buildChoiceDialog(ModuleHomeWebActivity.this, getString(R.string.permission_apply_title), content, negativeText, positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showToast("权限未开启");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
            }
        }).show();
    }

    public class PayWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageUrl = url;
            // The isFinishing check avoids showing a dialog on an activity that is already
            // closing.
            if (loadingDialog == null && !isFinishing()) {
                loadingDialog = new BocDialog.BocDialogBuilder(ModuleHomeWebActivity.this)
                        .setFullWidth()
                        .setGravityCenter()
                        .setLayout(R.layout.dialog_pay_loading)
                        .setDim()
                        .build();
                loadingDialog.setText(R.id.tv_loading, "请稍候…");
                loadingDialog.getView(R.id.iv_cancel).setVisibility(View.GONE);
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setDimAmount(0.3f);
                loadingDialog.show();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil2.debug("onPageFinished()");
            // isDestroyed is checked so the dialog is not dismissed on a destroyed activity when a
            // load ends late.
            if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed()) {
                loadingDialog.dismiss();
            }
            super.onPageFinished(view, url);
        }
    }

    public class PayWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public String getPayInfo() {
            LogUtil2.debug("getPayInfo()");
            return payInfo;
        }

        /**
         * Builds a JSON object from the "editInfo" and "payInfo" intent extras, leaving out empty
         * ones. With neither extra present the page receives "{}".
         */
        @JavascriptInterface
        public String getEditPayInfo() {
            LogUtil2.debug("getEditPayInfo()");
            JSONObject editObj = new JSONObject();
            try {
                String editInfo = getIntent().getStringExtra("editInfo");
                if (StringUtils.isNotEmpty(editInfo)) {
                    editObj.put("editInfo", editInfo);
                }
                String payInfo = getIntent().getStringExtra("payInfo");
                if (StringUtils.isNotEmpty(payInfo)) {
                    editObj.put("payInfo", payInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return editObj.toString();
        }

        @JavascriptInterface
        public void jumpFXMiniProgram(String payInfo) {
            // Called on the bridge thread and sends the launch request directly from there,
            // without switching to the UI thread.
            launchWxMiniProgram(payInfo, "Fee");
        }

        @JavascriptInterface
        public void jumpFXMiniProgramPayForOther(String payInfo) {
            launchWxMiniProgram(payInfo, "PayForOther");
        }

        @JavascriptInterface
        public String postEnv() {
            // Returns "pro" only for the PRO environment, and the empty string for every other
            // environment.
            if (AppConfig.env.equals(Env.PRO)) {
                return "pro";
            } else {
                return "";
            }
        }

        @JavascriptInterface
        public String canShowRecord() {
            LogUtil2.debug("canShowRecord()");
            return "1";
        }

        @JavascriptInterface
        public String postLoginPrama() {
            LogUtil2.debug("postLoginPrama()");
            JSONObject jsonPostLoginPrama = new JSONObject();
            // Pages that fail isOwnPage get "{}", so login details such as the customer number,
            // token and authorization go only to pages that pass that check.
            if (!isOwnPage()) {
                return jsonPostLoginPrama.toString();
            }

            try {
                jsonPostLoginPrama.put("sesstionId", "YOUR_SESSION_ID");
                // MacIP is a new random UUID on every call, not a stable device identifier.
                jsonPostLoginPrama.put("MacIP", UUID.randomUUID().toString());
                jsonPostLoginPrama.put("CustomerNum", customerNum);
                jsonPostLoginPrama.put("thdid", tokenId);
                jsonPostLoginPrama.put("wxAppId", AppConfig.wxAppId);
                jsonPostLoginPrama.put("Authorization", thirdInfo.getAuth());
                jsonPostLoginPrama.put("version", AppConfig.getAppVersion());
                jsonPostLoginPrama.put("phoneNumber", thirdInfo.getPhoneNo());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonPostLoginPrama.toString();
        }

        @JavascriptInterface
        public void forceLogout(String info) {
            LogUtil2.debug("forceLogout()");
            // Logout and finishing run on the UI thread, with logout first so it still has a live
            // activity.
            runOnUiThread(() -> {
                LogoutUtils.logout(ModuleHomeWebActivity.this, info);
                finishActivity();
            });
        }

        @JavascriptInterface
        public void exitAction() {
            LogUtil2.debug("exitClick()");
            finishActivity();
        }

        @JavascriptInterface
        public void shareImg(String paramsBase64Image, int mshareType) {
            try {
                byte[] decode = Base64.decode(paramsBase64Image, Base64.DEFAULT);
                shareBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                shareType = mshareType;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (ModuleHomeWebActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        /**
                         * 存储权限未开启
                         */
                        runOnUiThread(() -> requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_apply_wes), 31));
                    } else {
                        /**
                         * 存储权限已开启
                         */
                        runOnUiThread(() -> saveShareImage());
                    }
                } else {
                    /**
                     * 6.0以下默认已开启
                     */
                    runOnUiThread(() -> saveShareImage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareImg(String paramsBase64Image) {
            try {
                byte[] decode = Base64.decode(paramsBase64Image, Base64.DEFAULT);
                shareBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (ModuleHomeWebActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        /**
                         * 存储权限未开启
                         */
                        runOnUiThread(() -> requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_apply_wes), 21));
                    } else {
                        /**
                         * 存储权限已开启
                         */
                        runOnUiThread(() -> showShareOptions());
                    }
                } else {
                    /**
                     * 6.0以下默认已开启
                     */
                    runOnUiThread(() -> showShareOptions());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 保存图片
         *
         * @param paramsBase64Image
         */
        @JavascriptInterface
        public void savePics(String paramsBase64Image) {
            try {
                byte[] decode = Base64.decode(paramsBase64Image, Base64.DEFAULT);
                shareBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                // Storage is checked only on API 23 and above. Request code 41 resumes the save
                // through onRequestPermissionsResult once the permission is granted.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (ModuleHomeWebActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        /**
                         * 存储权限未开启
                         */
                        runOnUiThread(() -> requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_apply_save), 41));
                    } else {
                        /**
                         * 存储权限已开启
                         */
                        runOnUiThread(() -> saveProofImage());
                    }
                } else {
                    /**
                     * 6.0以下默认已开启
                     */
                    runOnUiThread(() -> saveProofImage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 支付 pay
         *
         * @param payType
         * @param orderInfo
         */
        @JavascriptInterface
        public void toPay(final String payType, final String orderInfo) {
//            微信：C 支付宝：B 银行卡：A
            LogUtil2.debug("payType=====" + payType);
            LogUtil2.debug("jsonStr=====" + orderInfo);
            // Pages that fail isOwnPage cannot start a payment. The call returns without any
            // PayResult.
            if (!isOwnPage()) {
                return;
            }
            // The channel and order are stored before dispatch so the Alipay thread and the
            // permission retry for code 11 can read them later. Dispatch itself moves to the UI
            // thread because it opens dialogs and activities.
            channelType = payType;
            ModuleHomeWebActivity.this.orderInfo = orderInfo;
            runOnUiThread(() -> dispatchPayType(payType, orderInfo));
        }

        @JavascriptInterface
        public void updatePayRes(String flag) {
            LogUtil2.debug("flag====" + flag);
            // A flag that is not a decimal integer throws NumberFormatException on the bridge
            // thread, and the activity then stays open.
            requestCode = Integer.parseInt(flag);
            finishActivity();
        }
    }
}
