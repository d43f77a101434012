/*
 * Hosts one WebView page that starts several payment channels and reports each outcome back into
 * the page's JavaScript. The page calls methods on the JsBridge object, which is exposed as
 * "android". toPay stores the channel code and payload in channelType and jsonStr, then
 * dispatchPayAction starts the matching flow: an SDK call (Alipay on a worker thread, WeChat,
 * ElecPay) or a helper activity started for a result (bank app, web pay, uni wallet). Results
 * return through onActivityResult, a PayResultHandler message or the broadcast receivers, and
 * mostly end in updatePayResult, which calls AgentHandler.callAgentHandler('PayResult', ...) in
 * the page. Other bridge methods decode Base64 images into shareBitmap and save or share them
 * after a storage-permission check, whose "don't ask again" state is kept in the PWES preference.
 */
package com.welmenix.pbpspay.activity;

import android.Manifest;
import android.app.Dialog;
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
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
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
import com.welmenix.pbpspay.bean.PayInfoCriteria;
import com.welmenix.pbpspay.bean.PayResult;
import com.welmenix.pbpspay.bean.ProcessRequestResponse;
import com.welmenix.pbpspay.bean.ResultInfo;
import com.welmenix.pbpspay.bean.SDKInfoCriteria;
import com.welmenix.pbpspay.bean.WXPayResponse;
import com.welmenix.pbpspay.bean.XPayBean;
import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.common.AppConfig;
import com.welmenix.pbpspay.common.BPayFeeHlper;
import com.welmenix.pbpspay.common.Env;
import com.welmenix.pbpspay.common.IBPayResListener;
import com.welmenix.pbpspay.common.PayManager;
import com.welmenix.pbpspay.presenter.impl.PayPresenter;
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
import com.welmenix.pbpspay.view.DialogFactory;
import com.welmenix.pbpspay.view.dialog.BocDialog;
import com.example.elecpaysdk.ElecPay;
import com.example.elecpaysdk.PaySuccessCallback;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @type WebView页面
 */
public class CustomHomeWebActivity extends DTBaseActivity<PayView, PayPresenter<PayView>> implements PayView,PayResultView {

    /**
     * Created in createWebView and set to null by releaseWebView in onDestroy, so every method
     * that loads JavaScript into the page must run between those two points.
     */
    public WebView webView;
    /**
     * Receives the Alipay result posted from the worker thread in startAlipayPay as a message with
     * what == 1.
     */
    public PayResultHandler handler;
    /**
     * Raw payload from the last toPay call. startAlipayPay reads it here rather than taking a
     * parameter, so it must be set before that method runs.
     */
    public String jsonStr;
    public BocDialog loadingDialog;
    /**
     * Channel code from the last toPay call ("A", "B", "C", "X", "X1", "X2"). updatePayResult
     * copies it into every PayResult report as payType.
     */
    public String channelType;
    /**
     * Set only from the page through updatePayRes, just before the activity closes.
     */
    public int payFlag;
    /**
     * Listens for the "afterWXPaySuccess" broadcast. It is registered in initComponents and
     * unregistered in onDestroy.
     */
    public WXPayBroadCast wxPayReceiver;
    /**
     * Created and registered only when an X1 or X2 payment starts, so onDestroy unregisters it
     * only when it is non-null.
     */
    public UniWalletReturnReceiver uniWalletReceiver;
    public PayManager payManager;
    /**
     * Deserialized from the "info" intent extra. launchMiniProgram, postLoginPrama and getPayToken
     * read the phone number and auth code from it.
     */
    public SDKInfoCriteria sdkInfo;

    /**
     * Static, so the instance created by the most recent createWebView is shared by
     * launchMiniProgram and sendWeChatPayRequest across activity instances.
     */
    public static IWXAPI wxApi;
    public BocDialog shareDialog;
    /**
     * Share target passed from the page to shareImg(val, type) and later given to setShareScene.
     * The value -1 means it has not been set yet.
     */
    public int shareType = -1;
    /**
     * Bitmap decoded from the page's Base64 string. It stays null when decoding fails, and the
     * save and share methods then do nothing.
     */
    public Bitmap shareBitmap;
    public String payInfo = "";
    /**
     * Raw Alipay result text stored by PayResultHandler. updatePayResult sends it as otherInfo
     * when it reports "success".
     */
    public String payResultInfo = "";

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map goes
     * back to the handler as message 1 instead of touching the WebView from this thread.
     */
    private void startAlipayPay(){
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CustomHomeWebActivity.this);
                // Removes every double quote from the page payload before handing it to the SDK.
                // For example, "\"a=1&b=2\"" becomes a=1&b=2.
                String payInfo = jsonStr.replaceAll("\"","");
                Map<String, String> result = alipay.payV2(payInfo, true);
                LogUtil2.info("alipay", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Stops and clears the WebView, then drops the reference. Any later callback that uses webView
     * will find it null.
     */
    private void releaseWebView(){
        webView.stopLoading();
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.removeAllViews();
        webView = null;
    }

    /**
     * Converts the status letter that the bank-app flow leaves in shared preferences into an
     * updatePayResult type. Y becomes "success", N becomes "timeout", U becomes "weiming", and
     * anything else becomes "". N and U both end up reported as payResult NO.
     */
    private void handleBankAppResult(){
        String state = SpUtils.getString(this, "spInfo", "bocmobileResult");
        LogUtil2.debug("state========" + state);
        // The stored result is cleared before it is acted on, so a later return from the bank app
        // cannot report the same stale status again.
        SpUtils.clearBocMobileResult(this);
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
     * Runs when the uni-wallet return broadcast arrives. It does nothing while no result is
     * stored. Codes 0001 and 0002 report a failure ("" becomes NO), and any other non-empty code
     * reports success.
     */
    private void handleUniWalletResult(){
        LogUtil2.debug("getUniWalletresult===" + SpUtils.getString(this, "spInfo", "UniWalletResult"));
        if (!SpUtils.getString(this, "spInfo", "UniWalletResult").equals("")) {
            LogUtil2.debug("========X1回调");
            String state = SpUtils.getString(CustomHomeWebActivity.this, "spInfo", "UniWalletResult");
            // Clearing the key first means a duplicate broadcast finds an empty value and is
            // ignored.
            SpUtils.clearUniWalletResult(CustomHomeWebActivity.this);
            if (state.equals("0001") || state.equals("0002")) {
                updatePayResult("");
            } else {
                updatePayResult("success");
            }
        }
    }

    /**
     * Registers for the "afterWXPaySuccess" broadcast. The receiver is unregistered in onDestroy,
     * so this must run at most once per activity instance.
     */
    private void registerWxPayReceiver(){
        this.wxPayReceiver = new WXPayBroadCast(this);
        IntentFilter receiverFilter = new IntentFilter();
        receiverFilter.addAction("afterWXPaySuccess");
        registerReceiver(wxPayReceiver, receiverFilter);
    }

    /**
     * Configures the WebView for the payment page. File access, DOM storage, a database and an app
     * cache in the cache directory are enabled, and zoom is turned off. The page's calls go to
     * JsBridge through the global name "android".
     */
    private void initWebSettings(){
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.webView.getSettings().setAllowFileAccessFromFileURLs(true);
            this.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            this.webView.getSettings().setAllowFileAccess(true);
            this.webView.getSettings().setDatabaseEnabled(true);
            this.webView.getSettings().setSaveFormData(true);
            this.webView.getSettings().setBuiltInZoomControls(false);
            this.webView.getSettings().setSupportZoom(false);
            this.webView.getSettings().setDisplayZoomControls(false);
            this.webView.getSettings().setDomStorageEnabled(true);
            // Sets the app cache limit to 8 * 1024 * 1024 = 8,388,608 bytes.
            this.webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
            String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
            this.webView.getSettings().setAppCachePath(appCacheDir);
            this.webView.getSettings().setAppCacheEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, HTTP sub-resources are never loaded into an HTTPS page.
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        this.webView.setWebChromeClient(new PayChromeClient());
        this.webView.setWebViewClient(new PayWebViewClient());
        this.webView.addJavascriptInterface(new JsBridge(), "android");
    }

    /**
     * Checks whether any installed activity can handle a bocmobile URL. startBankPay uses this to
     * choose between the bank app and the web pay screen.
     */
    private boolean isBocMobileInstalled(){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bocmobile://www.boc.cn/mobile?param="));
        List<ResolveInfo> resolveInfos = this.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (resolveInfos != null && resolveInfos.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks in the same way whether something handles the dcep uniwallet scheme. X1 and X2
     * payments show "APP未安装" when nothing does.
     */
    private boolean isUniWalletInstalled(){
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("dcep://uniwallet/pay?"));
        return !this.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Scans every installed package for the WeChat package name instead of resolving an intent,
     * and returns false when the list is null or has no match.
     */
    private boolean isWeChatInstalled() {
        PackageInfo packageInfo = null;
        List<PackageInfo> pinfoList = this.getPackageManager().getInstalledPackages(0);
        if (pinfoList != null) {
            for (int i = 0; i < pinfoList.size(); i++) {
                packageInfo = pinfoList.get(i);
                if (packageInfo.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes the bitmap to temp2.png under the root path and stores that path as "shareImgFile"
     * before showing the chooser. The dialog is built once and reused. Its friends and moments
     * buttons call setShareScene with 1 and 2, and the viewhide area only dismisses it.
     */
    private void showShareDialog(){
        if (shareBitmap != null) {
            String filePath = PathUtils.getRootPath() + "temp2.png";
            String sharePath = ImageSaver.saveBitmap(shareBitmap, filePath);
            SpUtils.put(this, "spInfo", "shareImgFile", sharePath);
        }

        if (shareDialog == null) {
            shareDialog = new BocDialog.BocDialogBuilder(this)
                    .setLayout(R.layout.layout_share)
                    .setCancelOnTouchOutside(true)
                    .matchWidth()
                    .wrapHeight()
                    .build();
            shareDialog.setCancelable(true);
            shareDialog.getView(R.id.ll2fiends).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    shareDialog.dismiss();
                    setShareScene(1);

                }

            });
            shareDialog.getView(R.id.ll2moments).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    shareDialog.dismiss();
                    setShareScene(2);

                }
            });
            shareDialog.getView(R.id.viewhide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    shareDialog.dismiss();
                }
            });
        }

        shareDialog.show();
    }

    /**
     * Same save step as showShareDialog, but it skips the chooser and shares straight to the scene
     * the page gave in shareType.
     */
    private void saveAndShareImage(){
        if (shareBitmap != null) {
            String filePath = PathUtils.getRootPath() + "temp2.png";
            String savePath = ImageSaver.saveBitmap(shareBitmap, filePath);
            SpUtils.put(this, "spInfo", "shareImgFile", savePath);
            setShareScene(shareType);
        }
    }

    /**
     * Saves the bitmap to the cache directory under a timestamped name such as 1234_proof.png,
     * then inserts a copy into the system image gallery with MediaStore.
     */
    private void saveProofToAlbum(){
        if (shareBitmap != null) {
            String fileName = System.currentTimeMillis() + "_proof.png";
            String filePath = getCacheDir().getPath() + File.separator + fileName;
            String path = ImageSaver.saveBitmap(shareBitmap, filePath);
            LogUtil2.debug("path===" + path);
            File file = new File(path);
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The toast depends only on saveBitmap returning a path, not on whether the gallery
            // insert succeeded.
            if (!StringUtils.isNullOrEmpty(path)) {
                showToast("图片已保存到相册");
            }
        }
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Routes results by code. Request 101 with result 100 comes from PayByWebActivity. Request 110
     * comes from PayBocMobActivity, and both its cancel result (111) and any other result read the
     * stored bank status. Result code 2019 matches the request code passed to ElecPay.payOrder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101 && resultCode == 100) {
            LogUtil2.debug("web pay");
            // The web pay screen returns its outcome in the "activityType" extra, and an empty
            // value sends nothing to the page.
            String result = data.getStringExtra("activityType");
            if (!StringUtils.isNullOrEmpty(result)) {
                updatePayResult(result);
            }
        } else if (requestCode == 110 && resultCode != 111) {
            LogUtil2.debug("bank app");
            handleBankAppResult();
        } else if (requestCode == 110 && resultCode == 111) {
            LogUtil2.debug("=======zhifu cancel");
            handleBankAppResult();
        } else if (resultCode == 2019) {
            LogUtil2.debug("tag","获取x支付状态");
            ElecPay.getInstance().handleIntentAndCallBack(data, new PaySuccessCallback() {
                @Override
                public void onComplete(String result) {
                    // Only "03" counts as success. Any other completion code is sent as an empty
                    // type, which updatePayResult reports as NO with empty otherInfo.
                    if (result.equals("03")) {
                        updatePayResult("success");
                    } else {//otherInfo传空
                        updatePayResult("");
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil2.debug("onDestroy");
        // Dismisses a dialog that is still showing, so its window does not outlive the activity.
        if (loadingDialog != null){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
        if (wxPayReceiver != null) {
            unregisterReceiver(wxPayReceiver);
        }
        if (uniWalletReceiver != null) {
            unregisterReceiver(uniWalletReceiver);
        }
        releaseWebView();
    }

    /**
     * Back is handled only on key-down (action 0). The ModuleHomePage route closes the activity.
     * PartyRecordDetails lets the page handle back through 'goToBack'. Otherwise the WebView goes
     * back in its history, or the activity closes when there is no history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil2.debug("onKeyDown");
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == 0)) {
            String mCurrentUrl = webView.getUrl();
            LogUtil2.debug("url:" + mCurrentUrl);
            if (mCurrentUrl.contains("/ModuleHomePage")) {
                closeActivity();
                return true;
            }

            if (this.webView.canGoBack()) {
                if (mCurrentUrl.contains("PartyRecordDetails")) {
                    this.webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('goToBack')");
                    return true;
                }
                this.webView.goBack();
                return true;
            } else {
                closeActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles request codes 21 (share dialog), 31 (direct share) and 41 (save to album). A grant
     * clears PWES and resumes the pending action. A denial shows a toast, and PWES is set to true
     * only when the platform no longer offers a rationale, which is the "don't ask again" state.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil2.debug("requestCode=======" + requestCode);
        switch (requestCode) {
            case 21:
                // An empty grantResults array, as when the request is interrupted, leaves
                // everything unchanged.
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Boolean isFlag = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                        if (isFlag) {
                            SpUtils.put(this, "spInfo", "PWES", false);
                        } else {
                            SpUtils.put(this, "spInfo", "PWES", true);
                        }
                        showToast("存储权限未开启，无法分享");
                    } else {
                        SpUtils.put(this, "spInfo", "PWES", false);
                        showShareDialog();
                    }
                }
                break;
            case 31:
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Boolean isFlag = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                        if (isFlag) {
                            SpUtils.put(this, "spInfo", "PWES", false);
                        } else {
                            SpUtils.put(this, "spInfo", "PWES", true);
                        }
                        showToast("存储权限未开启，无法分享");
                    } else {
                        SpUtils.put(this, "spInfo", "PWES", false);
                        saveAndShareImage();
                    }
                }
                break;
            case 41:
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Boolean isFlag = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                        if (isFlag) {
                            SpUtils.put(this, "spInfo", "PWES", false);
                        } else {
                            SpUtils.put(this, "spInfo", "PWES", true);
                        }
                        showToast("存储权限未开启，无法保存图片");
                    } else {
                        SpUtils.put(this, "spInfo", "PWES", false);
                        saveProofToAlbum();
                    }
                }
                break;
            default:
        }
    }

    /**
     * When the user returns, for example from the settings screen, a storage permission granted
     * there clears PWES, so the next request uses the normal rationale dialog again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (ActivityUtils.hasStoragePermission(this)) {
            SpUtils.put(this, "spInfo", "PWES", false);
        }
    }

    /**
     * Reads xvalue from the payload and starts the ElecPay SDK with this app's return scheme and
     * request code 2019, which onActivityResult matches. An empty payload does nothing.
     */
    private void startElecPay(String jsonStr){
        if (!StringUtils.isEmpty(jsonStr)) {
            XPayBean bean = JsonUtils.fromJson(jsonStr, XPayBean.class);
            String xValue = bean.getXvalue();
            String scheme = "pbpsmad://pull.pbpsd.elecpay/mobile?";//传入商户自定义的scheme
            ElecPay.getInstance().payOrder(CustomHomeWebActivity.this, xValue, scheme, 2019);
        }
    }

    @Override
    public void readIntentExtras() {
        Intent intent = this.getIntent();
        sdkInfo = (SDKInfoCriteria) intent.getSerializableExtra("info");
    }

    /**
     * The handler and PayManager must exist before any bridge call can start a payment or share.
     */
    @Override
    public void initComponents() {
        handler = new PayResultHandler(CustomHomeWebActivity.this);
        payManager = PayManager.getInstance(this);
        registerWxPayReceiver();
    }

    /**
     * createWebView must run before loadHomeUrl and any bridge call, because both dereference
     * webView. initWebSettings is called last here for the same reason.
     */
    @Override
    public void createWebView() {
        webView = new WebView(this);
        setContentView(webView);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxOpenAppId, false);
        initWebSettings();
    }

    @Override
    public void loadHomeUrl() {
        // Records the URL in pageUrl as well as loading it. The PayWebViewClient later updates
        // pageUrl on every page start.
        webView.loadUrl(pageUrl = AppConfig.serverUrl + "/dist/#/CustomHome?env=dev");
    }

    /**
     * Appends the bank parameter to the bocmobile URL and lets PayBocMobActivity open it. The
     * result comes back under request code 110.
     */
    private void startBocMobilePay(String scheme){
        String scheme1 = "bocmobile://www.boc.cn/mobile?param=" + scheme;
        Intent intent = new Intent(this, PayBocMobActivity.class);
        intent.putExtra("Url", scheme1);
        startActivityForResult(intent, 110);
    }

    /**
     * When offline, a confirm dialog is shown, and the Alipay call runs only after the user
     * confirms. The jsonStr parameter is not read, because startAlipayPay uses the field.
     */
    private void checkNetThenAlipay(String jsonStr){
        if (AppConfig.isNetworkConnected()){
            startAlipayPay();
        }else {
            Dialog sendCodeDialog = DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startAlipayPay();
                }
            });
            sendCodeDialog.show();
        }
    }

    /**
     * Parses the bank payload. If the bank app is installed, only its param is passed on.
     * Otherwise every order field is copied into a PayHtmlBean inside a ProcessRequestResponse,
     * and PayByWebActivity is started under request code 101.
     */
    private void startBankPay(String jsonStr){
        if (!StringUtils.isEmpty(jsonStr)) {
            BankInfoBean bean = JsonUtils.fromJson(jsonStr, BankInfoBean.class);
            if (isBocMobileInstalled()) {
                LogUtil2.debug("安装手机银行");
                startBocMobilePay(bean.getParam());
            } else {
                LogUtil2.debug("未安装手机银行");
                PayHtmlBean payHtmlBean = new PayHtmlBean();
                payHtmlBean.setSignData(bean.getSignData());
                payHtmlBean.setOrderNo(bean.getOrderNo());
                payHtmlBean.setOrderNote(bean.getOrderNote());
                payHtmlBean.setOrderTimeoutDate(bean.getOrderTimeoutDate());
                payHtmlBean.setOrderUrl(bean.getOrderUrl());
                payHtmlBean.setOrderAmount(bean.getOrderAmount());
                payHtmlBean.setOrderTime(bean.getOrderTime());
                payHtmlBean.setPayType(bean.getPayType());
                payHtmlBean.setparam(bean.getParam());
                payHtmlBean.setAction(bean.getAction());
                payHtmlBean.setCurCode(bean.getCurCode());
                payHtmlBean.setMerchantNo(bean.getMerchantNo());
                ProcessRequestResponse response = new ProcessRequestResponse();
                response.setOtherInfo(payHtmlBean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("processRequestResponse",response);
                Intent intent = new Intent(CustomHomeWebActivity.this, PayByWebActivity.class);
                intent.putExtra("bundle",bundle);
                intent.putExtra("feeId", bean.getID());
                intent.putExtra("feeType", bean.getPayType());
                intent.putExtra("orderNo", bean.getOrderNo());
                intent.putExtra("channelType", channelType);
                LogUtil2.debug("channelType==" + channelType);
                startActivityForResult(intent, 101);
            }
        }
    }

    /**
     * X2 flow. Both query values are URL-encoded, so the source scheme is sent as
     * pbpsmad%3A%2F%2Fpull.pbpsd.uniwallet%2Fmobile. The result arrives by the PayUniWalletReturn
     * broadcast, because onActivityResult has no branch for code 120.
     */
    private void startUniWalletPay(String jsonStr){
        if (isUniWalletInstalled()) {
            if (!StringUtils.isEmpty(jsonStr)) {
                XPayBean bean = JsonUtils.fromJson(jsonStr, XPayBean.class);
                String xValue = bean.getXvalue();
                String sourceapplication = "sourceApplication=" + URLEncoder.encode("pbpsmad://pull.pbpsd.uniwallet/mobile");
                String context = "&context=" + URLEncoder.encode(xValue);
                String scheme = "dcep://uniwallet/unipay?" + sourceapplication + context;
                LogUtil2.debug("dev---->" + scheme);
                Intent intent = new Intent(CustomHomeWebActivity.this, PayUniWalletActivity.class);
                intent.putExtra("Url", scheme);
                startActivityForResult(intent, 120);
            }
        } else {
            Toast.makeText(this, "APP未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports a payment outcome to the page as an Info serialized by JsonUtils. "nopay" becomes
     * GiveUp, "success" becomes YES with payResultInfo, and "4000" or "6001" become NO with the
     * code as otherInfo. "weiming", "timeout" and anything else become NO with empty otherInfo.
     * For example, "timeout" on channel A gives payType A, payResult NO and otherInfo "".
     */
    private void updatePayResult(String type){
        LogUtil2.debug("updatePayResult===" + type);
        if (type.equals("nopay")) {
            Info info = new Info();
            info.setPayType(channelType);
            info.setPayResult("GiveUp");
            info.setOtherInfo("");
            String json = JsonUtils.toJson(info);
            webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + json + ")");
        } else if (type.equals("weiming") || type.equals("timeout")) {
            Info info = new Info();
            info.setPayType(channelType);
            info.setPayResult("NO");
            info.setOtherInfo("");
            String json = JsonUtils.toJson(info);
            webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + json + ")");
        } else if (type.equals("success")) {
            Info info = new Info();
            info.setPayType(channelType);
            info.setPayResult("YES");
            info.setOtherInfo(payResultInfo);
            String json = JsonUtils.toJson(info);
            webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + json + ")");
        } else if (TextUtils.equals(type, "4000") || TextUtils.equals(type, "6001")) {
            Info info = new Info();
            info.setPayType(channelType);
            info.setPayResult("NO");
            info.setOtherInfo(type);
            String json = JsonUtils.toJson(info);
            webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + json + ")");
        } else {
            Info info = new Info();
            info.setPayType(channelType);
            info.setPayResult("NO");
            info.setOtherInfo("");
            String json = JsonUtils.toJson(info);
            webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + json + ")");
        }
    }

    @Override
    public PayPresenter<PayView> createPresenter() {
        return new PayPresenter<>(this);
    }

    /**
     * Opens the mini program with a JSON routerInfo that holds payInfo, the phone number and a
     * routerPage. The routerPage is "payment" when the type matches "Fee" and "paymentForOther"
     * otherwise. The JSON is appended to the page path without URL encoding.
     */
    private void launchMiniProgram(String payInfoValue,String type) {
        LogUtil2.debug(payInfoValue);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("payInfo", payInfoValue);
            jsonObj.put("phone", sdkInfo.getPhoneNo());
            if (type == "Fee") {
                jsonObj.put("routerPage", "payment");
            }else {
                jsonObj.put("routerPage", "paymentForOther");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String message = jsonObj.toString();

        AppConfig.isNetworkConnected();
            req.path = "pages/index/index?routerInfo=" + message; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // The PRO environment uses miniprogramType 0, and every other environment uses 2.
        if (AppConfig.env.equals(Env.PRO)) {
            req.miniprogramType = 0;
        } else {
            req.miniprogramType = 2;

        }
        wxApi.sendReq(req);
    }

    /**
     * Parses the WeChat order fields and sends the pay request if WeChat is installed. When
     * offline, the install check and the request wait until the user confirms the dialog.
     */
    private void startWeChatPay(String jsonStr){
        WXPayResponse.OtherInfo bean;
        bean = JsonUtils.fromJson(jsonStr, WXPayResponse.OtherInfo.class);
        final WXPayResponse response = new WXPayResponse();
        response.setOtherInfo(bean);
            if (AppConfig.isNetworkConnected()) {
                if (isWeChatInstalled()) {
                    LogUtil2.debug("安装微信");
                    sendWeChatPayRequest(response);
                } else {
                    LogUtil2.debug("未安装微信");
                    showToast(getString(R.string.str_weixin_not_install));
                }
            } else {
                Dialog bocDialog = DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!isWeChatInstalled()) {
                            LogUtil2.debug("微信未安装");
                            showToast(getString(R.string.str_weixin_not_install));
                        } else {
                            LogUtil2.debug("微信安装");
                            sendWeChatPayRequest(response);
                        }
                    }
                });
                bocDialog.show();
            }

    }

    private void checkNetThenElecPay(final String jsonStr){
        if (AppConfig.isNetworkConnected()){
            startElecPay(jsonStr);
        }else {
            Dialog sendElecDialog = DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startElecPay(jsonStr);
                }
            });
            sendElecDialog.show();
        }
    }

    /**
     * X1 flow. Unlike startUniWalletPay, the raw xvalue is appended after a fixed schema parameter
     * without encoding, and the pay path is used instead of unipay.
     */
    private void startUniWalletDirectPay(final String jsonStr){
        if (isUniWalletInstalled()) {
            if (!StringUtils.isEmpty(jsonStr)) {
                XPayBean bean = JsonUtils.fromJson(jsonStr, XPayBean.class);
                String xValue = bean.getXvalue();
                String sourceapplication = "schema=pbpsmad://pull.pbpsd.uniwallet/mobile?&";
                String scheme = "dcep://uniwallet/pay?" + sourceapplication + xValue;
                Intent intent = new Intent(CustomHomeWebActivity.this, PayUniWalletActivity.class);
                intent.putExtra("Url", scheme);
                startActivityForResult(intent, 120);
            }
        } else {
            Toast.makeText(this, "APP未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills a PayReq from the server-signed order fields and sends it. It then asks the presenter
     * to check the order by out_trade_no, so the result reaches the page through the PayView
     * callbacks rather than through onActivityResult.
     */
    private void sendWeChatPayRequest(WXPayResponse response){
        PayReq req = new PayReq();
        LogUtil2.debug("WXAPPID=====" + AppConfig.wxAppId);
        req.appId = AppConfig.wxAppId;
        req.partnerId = response.getOtherInfo().getPartnerid();
        req.prepayId = response.getOtherInfo().getPrepayid();
        req.nonceStr = response.getOtherInfo().getNoncestr();
        req.timeStamp = response.getOtherInfo().getTimestamp();
        // The package value is the fixed literal "Sign=WXPay", not taken from the payload.
        req.packageValue = "Sign=WXPay";
        req.sign = response.getOtherInfo().getSign();
        wxApi.sendReq(req);
        presenter.checkWxPayOrder(response.getOtherInfo().getOut_trade_no());
        LogUtil2.info("发起微信支付申请");
    }

    @Override
    public void notifyWechatPayCompletion() {
        webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('wechatPayCompletion',)");
    }

    /**
     * Picks which permission dialog to show. For storage, the PWES preference decides. For phone
     * state, the RPS preference decides. Any other permission goes straight to the settings
     * dialog. When the flag is true, the platform prompt can no longer appear, so the user is sent
     * to app settings. Otherwise a rationale dialog asks first.
     */
    public void requestPermissionIfNeeded(final String pwes, String content, final int requesetCode) {
        Boolean flag2 = false;
        String mLeft = getResources().getString(R.string.cancel);
        String mRight = getResources().getString(R.string.fp_know);
        if (pwes.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                pwes.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            flag2 = SpUtils.getBoolean(CustomHomeWebActivity.this, "spInfo",
                    "PWES", false);
            if (!flag2) {
                mLeft = getResources().getString(R.string.cancel);
                mRight = getResources().getString(R.string.str_can);
            }
        } else if (pwes.equals(Manifest.permission.READ_PHONE_STATE)) {
            flag2 = SpUtils.getBoolean(CustomHomeWebActivity.this, "spInfo",
                    "RPS", false);
            if (!flag2) {
                mLeft = getResources().getString(R.string.str_unopen);
                mRight = getResources().getString(R.string.str_open);
            }
        } else {
            flag2 = true;
        }
        // flag1 is only logged and does not affect which dialog is shown.
        Boolean flag1 = ActivityCompat.shouldShowRequestPermissionRationale(this, pwes);
        LogUtil2.debug("flag1==" + flag1);
        LogUtil2.debug("flag2==" + flag2);
        if (flag2) {//不再提示
            showPermissionSettingsDialog(content, mLeft, mRight, requesetCode);
        } else {//未提示【可申请】或【被拒绝】
            showPermissionRationale(pwes, content, mLeft, mRight, requesetCode);
        }
    }

    /**
     * The positive button calls requestPermissions only on API 23 and above, and the answer
     * arrives in onRequestPermissionsResult under the same request code. The negative button only
     * shows a toast.
     */
    private void showPermissionRationale(final String pwes, String content, String mLeft,
                                         String mRight,
                                         final int requesetCode) {
        DialogFactory.buildDialogWithCancel(
                CustomHomeWebActivity.this,
                getString(R.string.permission_apply_title),
                content,
                mLeft,
                mRight,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showToast("权限未开启");
                    }
                }
                ,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestPermissions(new String[]{pwes}, requesetCode);
                        }
                    }
                }
        ).show();
    }

    /**
     * Adds a line telling the user to grant the permission by hand, and opens this app's details
     * page in system settings from the positive button.
     */
    private void showPermissionSettingsDialog(String content, String mLeft, String mRight,
                                              final int requesetCode) {
        String notifyContent = content.concat("请到应用信息->权限管理中手动给予权限。");
        DialogFactory.buildDialogWithCancel(
                CustomHomeWebActivity.this,
                getString(R.string.permission_apply_title),
                notifyContent,
                mLeft,
                mRight,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showToast("权限未开启");
                    }
                }
                ,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= 9) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else {
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(localIntent);
                    }
                }
        ).show();
    }

    /**
     * Chooses the flow from the page's channel code. A is bank, B is Alipay, X is ElecPay, C is
     * WeChat, and X1 and X2 are the two uni-wallet variants. Any other code does nothing.
     */
    private void dispatchPayAction(String payInfo,String jsonStr){
        LogUtil2.debug("obj===" + jsonStr);
        if ("A".equals(payInfo)) {
            startBankPay(jsonStr);
        } else if ("B".equals(payInfo)) {
            checkNetThenAlipay(jsonStr);
        } else if ("X".equals(payInfo)) {
            checkNetThenElecPay(jsonStr);
        } else if ("C".equals(payInfo)) {
            startWeChatPay(jsonStr);
        } else if ("X1".equals(payInfo)) {
            // The return receiver is registered before the wallet app opens, so its
            // PayUniWalletReturn broadcast is not missed.
            uniWalletReceiver = new UniWalletReturnReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("PayUniWalletReturn");
            registerReceiver(uniWalletReceiver, intentFilter);
            if (AppConfig.isNetworkConnected()){
                startUniWalletDirectPay(jsonStr);
            }else {
                Dialog sendElecDialog = DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startUniWalletDirectPay(jsonStr);
                    }
                });
                sendElecDialog.show();
            }
        } else if ("X2".equals(payInfo)) {
            uniWalletReceiver = new UniWalletReturnReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("PayUniWalletReturn");
            registerReceiver(uniWalletReceiver, intentFilter);
            if (AppConfig.isNetworkConnected()){
                startUniWalletPay(jsonStr);
            }else {
                Dialog sendElecDialog = DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startUniWalletPay(jsonStr);
                    }
                });
                sendElecDialog.show();
            }
        }
    }

    /**
     * Presenter callback for a confirmed WeChat order. When offline, the success report is held
     * back until the user confirms the dialog.
     */
    @Override
    public void onWechatPaySuccess() {
        LogUtil2.debug("微信支付成功checkWXPay===");
        if (AppConfig.isNetworkConnected()){
            updatePayResult("success");
        }else {
            Dialog bocDialog = DialogFactory.buildConfirmDialog(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    updatePayResult("success");
                }
            });
            bocDialog.show();
        }
    }

    /**
     * Sets the state of the channel returned by getChannel(-1). Flag 2 (moments) sets state 1 and
     * flag 1 (friends) sets state 0. Any other flag, including the default shareType of -1,
     * changes nothing, and nothing changes while payManager is not available.
     */
    private void setShareScene(int flag) {

        PayManager.PayChannel mWechatChanel = (PayManager.PayChannel) payManager.getChannel(-1);
        if (payManager.isAvailable()) {
            if (flag == 2) {
                payManager.setChannelState(mWechatChanel, 1);
            } else if (flag == 1) {
                payManager.setChannelState(mWechatChanel, 0);
            }
        }
    }

    public class PayWebViewClient extends WebViewClient {

        public PayWebViewClient() {
            super();
        }

        /**
         * Hides the loading dialog when the page finishes. The isDestroyed check avoids dismissing
         * a dialog whose activity is already gone.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil2.debug("onPageFinished()");
            if(loadingDialog != null
                    && loadingDialog.isShowing() && !isDestroyed()){
                loadingDialog.dismiss();
            }
            super.onPageFinished(view, url);
        }

        /**
         * Builds and shows the loading dialog only while loadingDialog is still null. Once built,
         * the field is never reset, so later page starts do not show it again.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageUrl = url;
            if (loadingDialog == null && !isFinishing()) {
                loadingDialog = new BocDialog.BocDialogBuilder(CustomHomeWebActivity.this)
                        .matchWidth().wrapHeight()
                        .setLayout(R.layout.dialog_pay_loading)
                        .setCenter()
                        .build();
                loadingDialog.setText(R.id.tv_loading, "请稍候…");
                loadingDialog.getView(R.id.iv_cancel).setVisibility(View.GONE);
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setDimAmount(.3f);
                loadingDialog.show();
            }
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Any certificate error cancels the load instead of proceeding.
         */
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtil2.debug("error===" + error);
            handler.cancel();
        }
    }

    public class PayChromeClient extends WebChromeClient {

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }

    /**
     * Payload for the 'PayResult' call. The page receives these three fields as JsonUtils
     * serializes them.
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

    /**
     * Reacts only to the PayUniWalletReturn action. A null intent or any other action is ignored.
     */
    public class UniWalletReturnReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("PayUniWalletReturn".equals(intent.getAction())) {
                    handleUniWalletResult();
                }
            }
        }
    }

    /**
     * Runs Alipay results on the looper of the thread that constructed it, which is
     * initComponents. The activity is held only through a WeakReference, and a message that
     * arrives after the activity is collected is dropped.
     */
    public class PayResultHandler extends Handler {

        public WeakReference<CustomHomeWebActivity> activityRef;

        public PayResultHandler(CustomHomeWebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final CustomHomeWebActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The raw result is stored before branching, so a later
                    // updatePayResult("success") for any channel attaches this Alipay text.
                    payResultInfo = payResult.getResult();
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtil2.debug("resultInfo==" + resultInfo + "\nresultStatus==" + resultStatus);
                    // Status "9000" is treated as success and reported directly with payType 'B'.
                    // The result text is spliced into a JavaScript object literal as is, not
                    // through Info. "4000" and "6001" pass their code through, and every other
                    // status becomes a plain NO.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (AppConfig.isNetworkConnected()) {
                            String info = "{payType:'B',payResult:'YES',otherInfo:"
                                    + payResult.getResult() + "}";
                            LogUtil2.debug("上送的：" + info);
                            webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + info + ")");
                        } else {
                            Dialog bocDialog = DialogFactory.buildConfirmDialog(activity, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String info = "{payType:'B',payResult:'YES',otherInfo:"
                                            + payResult.getResult() + "}";
                                    LogUtil2.debug("上送的：" + info);
                                    webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('PayResult'," + info + ")");
                                }
                            });
                            bocDialog.show();
                        }
                    } else if (TextUtils.equals(resultStatus, "4000") || TextUtils.equals(resultStatus, "6001")) {
                        updatePayResult(resultStatus);
                    } else {
                        updatePayResult("");
                    }
                    break;
            }
        }
    }

    /**
     * Methods here are called from the page's JavaScript on a thread other than the UI thread.
     * Work that touches views or dialogs is therefore posted with runOnUiThread, while some
     * methods only read fields or close the activity.
     */
    public class JsBridge {

        @JavascriptInterface
        public void toPay(String payInfo, String jsonStr) {
            LogUtil2.debug("payType=====" + payInfo);
            LogUtil2.debug("jsonStr=====" + jsonStr);
            if (!isOwnPage()) {
                return;
            }
            channelType = payInfo;
            CustomHomeWebActivity.this.jsonStr = jsonStr;

            runOnUiThread(() -> dispatchPayAction(payInfo, jsonStr));
        }

        @JavascriptInterface
        public void forceLogout(String errMsg) {
            LogUtil2.debug("forceLogout()");
            runOnUiThread(() -> {
                LogoutUtils.logout(CustomHomeWebActivity.this, errMsg);
                closeActivity();
            });
        }

        @JavascriptInterface
        public void savePics(String val) {
            try {
                byte[] decode = Base64.decode(val, Base64.DEFAULT);
                shareBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        runOnUiThread(() -> saveProofToAlbum());
                    } else {
                        runOnUiThread(() -> requestPermissionIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                "需要开启存储权限，以便能够进行图片保存，如您点击取消，则无法保存图片。",
                                41));
                    }
                } else {
                    runOnUiThread(() -> saveProofToAlbum());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareImg(String val) {
            try {
                byte[] decode = Base64.decode(val, Base64.DEFAULT);
                shareBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        runOnUiThread(() -> showShareDialog());
                    } else {
                        runOnUiThread(() -> requestPermissionIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                "需要开启存储权限，以便能够进行保存文件分享，如您点击取消，则无法进行分享。",
                                21));
                    }
                } else {
                    runOnUiThread(() -> showShareDialog());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void updatePayRes(String flag) {
            LogUtil2.debug("flag====" + flag);
            payFlag = Integer.parseInt(flag);
            closeActivity();
        }

        @JavascriptInterface
        public void shareImg(String val, int type) {
            try {
                byte[] decode = Base64.decode(val, Base64.DEFAULT);
                shareBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                shareType = type;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        runOnUiThread(() -> saveAndShareImage());
                    } else {
                        runOnUiThread(() -> requestPermissionIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                "需要开启存储权限，以便能够进行保存文件分享，如您点击取消，则无法进行分享。",
                                31));
                    }
                } else {
                    runOnUiThread(() -> saveAndShareImage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getPayInfo() {
            LogUtil2.debug("getPayInfo()");
            return payInfo;
        }

        @JavascriptInterface
        public void exitAction() {
            LogUtil2.debug("exitClick()");
            closeActivity();
        }

        @JavascriptInterface
        public String postLoginPrama() {
            LogUtil2.debug("postLoginPrama()");
            JSONObject jsonObj = new JSONObject();
            if (!isOwnPage()) {
                return jsonObj.toString();
            }
            try {
                jsonObj.put("wxAppId", AppConfig.wxAppId);

                jsonObj.put("phoneNo", sdkInfo.getPhoneNo());
                jsonObj.put("authCode", sdkInfo.getAuthCode());
                jsonObj.put("statusHeight", ScreenUtils2.getStatusBarHeight(CustomHomeWebActivity.this));
                jsonObj.put("version", AppConfig.getVersionName());

                jsonObj.put("phoneNumber", sdkInfo.getPhoneNo());
                jsonObj.put("userFlags", sdkInfo.getPhoneNo());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObj.toString();
        }

        @JavascriptInterface
        public String postEnv() {
            if (AppConfig.env.equals(Env.PRO)){
                return "pro";
            }
            else return "";
        }

        @JavascriptInterface
        public String canShowRecord() {
            LogUtil2.debug("canShowRecord()");
            return "1";
        }

        @JavascriptInterface
        public void getPayToken(String jsonstr) {
            if (!isOwnPage()) {
                return;
            }
            PayInfoCriteria payInfo = JsonUtils.fromJson(jsonstr,PayInfoCriteria.class);
            payInfo.setUserFlags(sdkInfo.getPhoneNo());
            String str = new Gson().toJson(payInfo);

            BPayFeeHlper.getToPayFee(
                    CustomHomeWebActivity.this,
                    str,
                    new IBPayResListener() {
                        @Override
                        public void checkBPay(String result) {
                            LogUtil2.debug("checkBPay===" + result);
                            ResultInfo resultInfo = JsonUtils.fromJson(result, ResultInfo.class);
                            final int payResult = Integer.parseInt(resultInfo.getState());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:window.AgentHandler.callAgentHandler('AfterPay',"
                                            + payResult + ")");
                                }
                            });
                        }
                    }
            );
        }

        @JavascriptInterface
        public void jumpFXMiniProgram(String payInfoValue) {
            // Opens the mini program's "payment" route for the user's own fee.
            launchMiniProgram(payInfoValue,"Fee");
        }

        @JavascriptInterface
        public void jumpFXMiniProgramPayForOther(String payInfoValue) {
            launchMiniProgram(payInfoValue,"PayForOther");
        }

    }
}
