/*
 * Hosts an X5 BridgeWebView that opens a fixed page address and sends every link tap through one
 * routing method. initView sets up the web settings and the title and progress listeners. loadData
 * then installs MyX5WebViewClient, sets the title, registers the page bridge and picks how to load
 * the page from the view model's mIsCanShare flag. JavaScript is turned on in onResume and off in
 * onStop. onDestroy detaches and destroys the web view, stops the file reader and deletes any file
 * recorded in mFilePath.
 */
package com.pelvavex.redcamp.view.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.CourseListWebActivityBinding
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.BridgeWebView
import com.ycbjie.webviewlib.InterWebListener
import com.ycbjie.webviewlib.X5WebChromeClient
import com.ycbjie.webviewlib.X5WebViewClient
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class CourseListH5Activity :BaseActivity<CourseListWebActivityBinding>(),InterWebListener {

    private val mUrl = "http://h5.example/public/dist/index.html"
    /**
     * Read lazily from the INTENT_CONTENT extra, with an empty default; loadData renders it as
     * inline HTML only in its empty-mUrl branch.
     */
    private val mContent: String by lazy { autoWired(IntentUtil.INTENT_CONTENT, "") }
    private val mViewModel by viewModel<WebViewModel>()
    /**
     * onDestroy deletes this path and its ".temp" sibling only when the string is non-empty.
     */
    private var mFilePath = ""

    // the layout's views, read through the binding
    private val webView get() = mBinding.webView
    private val progressView get() = mBinding.progressView
    private val titleBar get() = mBinding.titleBar
    private val fileView get() = mBinding.fileReader


    override fun getLayoutId(): Int {
        return R.layout.course_list_web_activity
    }

    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        mImmersionBar?.run {
            statusBarColor(R.color.color_theme)
            statusBarDarkFont(false, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel

        progressView.setColor(resources.getColor(R.color.color_theme))
        // The let runs only when settings is non-null; the JavaScript flag set here is switched
        // again later by onResume and onStop.
        webView.settings?.let {
            it.savePassword = false
            it.javaScriptEnabled = true
            it.allowFileAccess = false
        }

        // Both clients report back to this activity as InterWebListener, which sends titles to
        // showTitle and progress to startProgress and hindProgressBar.
        webView.x5WebChromeClient.setWebListener(this)
        webView.x5WebViewClient.setWebListener(this)

        titleBar.setDelegate(TitleBarDelegate(this))
        if(mUrl.endsWith("pdf")){
        }else if(mUrl.endsWith("doc")){
        }else if(mUrl.endsWith("docx")){
        }
    }

    /**
     * Title from the intent extras; when it is non-empty it takes priority over the page's own
     * titles in showTitle.
     */
    private val mTitle: String by lazy { autoWired(IntentUtil.INTENT_TITLE, "") }


    @JavascriptInterface
    fun initWebViewBridge() {
        // A "toDetail" call from the page opens VodPlayerActivity on the course it names (detailId,
        // as the pages' toVideoLesson sends it).
        webView.registerHandler("toDetail") { data, _ ->
            val map = Gson().fromJson(data, MutableMap::class.java)
            // Gson parses the payload into a map. The safe cast means a missing or non-string
            // detailId puts a null extra instead of throwing.
            startActivity(Intent(this, VodPlayerActivity::class.java).putExtra("intent_extra_normal", map?.get("detailId") as? String))
        }
    }


    override fun loadData(isRefresh: Boolean) {
        // This client replaces the default one so that every navigation reaches
        // overrideUrlLoading; it must be installed before the loadUrl calls below.
        var mWebViewClient = MyX5WebViewClient(webView, this)
        webView.setWebViewClient(mWebViewClient)
        titleBar.setTitleText(mTitle)
        initWebViewBridge()
        if(TextUtils.isEmpty(mUrl)){
            webView.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null)
        }else{
            // Preview mode widens file-URL access and turns JavaScript off. A PDF is passed
            // Base64-encoded as the asset viewer's file parameter, and any other document is
            // handed unencoded to the Office online viewer.
            if(mViewModel.mIsCanShare){
                webView.settings.setAllowFileAccessFromFileURLs(true)
                webView.settings.setAllowUniversalAccessFromFileURLs(true)
                webView.settings.javaScriptEnabled = false
                if(mUrl.endsWith("pdf")){
                    webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=${Base64.encodeToString(mUrl.toByteArray(),Base64.DEFAULT)}")
                }else{
                    webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=$mUrl")
                }

            }else{
                if(mUrl.contains("app-upgrade.example")){
                    // The page gets "?time=" plus the current milliseconds, so each load has a
                    // distinct URL.
                    webView.loadUrl("$mUrl?time="+ System.currentTimeMillis())
                }else{
                    webView.loadUrl(mUrl)
                }
            }
        }

    }
    
    override fun showErrorView(type: Int) {
    }

    /**
     * Both shouldOverrideUrlLoading overloads route to overrideUrlLoading. An SSL error is
     * cancelled, so a page with a failing certificate does not load.
     */
    inner class MyX5WebViewClient(webView: BridgeWebView, context: Context) :
        X5WebViewClient(webView, context) {
        /**
         * 都在拦截操作这里做
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
           return overrideUrlLoading(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            var url = request.url.toString()
            // The !! throws if the request's URL string is null.
            return overrideUrlLoading(url!!)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }
    }

    /**
     * Checks run in order: dial, messaging and mail schemes come first, then Alipay, then any
     * "http" prefix, which is reloaded in place, then everything else. It always returns true, so
     * the WebView never navigates on its own. For example, "tel:123" opens the dialer. A null url
     * throws at the !!.
     */
    fun overrideUrlLoading(url:String?):Boolean{
        if (url!!.startsWith("tel:")) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            return true
        } else if (url.startsWith("sms:") || url.startsWith("smsto:")
            || url.startsWith("mms:") || url.startsWith("mmsto:")) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }else if(url.startsWith("mailto:")){
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
            return true
        }else if (url.contains("alipays://platformapi")) {
            if (checkAliPayInstalled()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                toast("未安装支付宝")
            }
        }else if(url.startsWith("http")){
            webView.loadUrl(url)
        } else {
            try {
                // Requiring BROWSABLE and clearing component and selector means only browsable
                // activities can receive the URL. If no activity can take it, the exception is
                // swallowed and the URL is dropped.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
        return true
    }

    /**
     * The two request codes feed the chooser's result to the older callback or the Android 5
     * callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE) {
            webView.x5WebChromeClient.uploadMessage(intent, resultCode)
        } else if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE_5) {
            webView.x5WebChromeClient.uploadMessageForAndroid5(intent, resultCode)
        }
    }

    override fun onBackPressed() {
        // In preview mode, Back leaves the activity instead of stepping through the web history.
        if (webView.canGoBack() && !mViewModel.mIsCanShare) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        if(webView !=null){
            webView.clearHistory();
            (webView.parent as ViewGroup).removeView(webView);
            webView.destroy();
        }

        if(fileView!=null){
            fileView.stop()
        }
        // Both the file and its ".temp" sibling are removed if they exist.
        if(mFilePath.length>0){
            File(mFilePath).run {
                if(exists()){
                    delete()
                }
            }
            File("$mFilePath.temp").run {
                if(exists()){
                    delete()
                }
            }
        }

        super.onDestroy()
    }


    @Suppress("DEPRECATION")
    fun checkAliPayInstalled(): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp");
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // A non-null component means some installed activity handles the alipays scheme.
        val componentName = intent.resolveActivity(packageManager);
        return componentName != null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        webView?.run {
            // JavaScript is enabled on every resume, which overrides the off setting made in
            // loadData's preview branch.
            this.settings.javaScriptEnabled = true
        }


    }

    override fun onStop() {
        super.onStop()
        webView?.run {
            // JavaScript stays off while the activity is not visible.
            this.settings.javaScriptEnabled = false
        }
    }


    /**
     * 显示标题
     */
    override fun showTitle(title: String?) {
        // The page's title is shown only when no title extra was supplied.
        if (TextUtils.isEmpty(mTitle)) {
            titleBar.setTitleText(title)
        }
    }

    override fun startProgress(newProgress: Int) {
        // The percentage from the chrome client is passed straight to the progress view.
        progressView.setWebProgress(newProgress)
    }

    override fun hindProgressBar() {
        progressView.hide()
    }

    /**
     * Read lazily from the "intent_extra_from" extra, with an empty default.
     */
    private val mFrom: String by lazy { autoWired("intent_extra_from", "") }

}
