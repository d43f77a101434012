/*
 * Hosts an X5-based bridge web view that shows inline HTML, a document (PDFs through a bundled
 * viewer page, other office files through an online viewer) or a web page, chosen from intent
 * extras that are read lazily. initView sets up the title bar and decides whether the address is a
 * document; loadData then installs the custom web client, registers the page-to-app bridge
 * handlers and loads the content. Link clicks pass through the inner client into
 * overrideUrlLoading, which sends phone, message, mail and payment schemes to other apps.
 * JavaScript is switched on in onResume and off in onStop, and onDestroy detaches the view and
 * deletes any cached file at mFilePath.
 */
package com.pelvavex.redcamp.view.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.JavascriptInterface
import com.aliyun.vodplayerview.utils.DensityUtil
import com.google.gson.Gson
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.WebActivityBinding
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.H5_DOMAIN
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel
import com.pelvavex.redcamp.view.weibo.PostWeiboActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.BridgeWebView
import com.ycbjie.webviewlib.InterWebListener
import com.ycbjie.webviewlib.X5WebChromeClient
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class WebActivity : BaseActivity<WebActivityBinding>(), InterWebListener {
    /**
     * Inline HTML, used only when mUrl is empty; each extra falls back to an empty string when
     * absent.
     */
    private val mContent: String by lazy {
        autoWired(IntentUtil.INTENT_CONTENT, "")
    }
    private val mTitle: String by lazy {
        autoWired(IntentUtil.INTENT_TITLE, "")
    }
    /**
     * The address to open; in initView, whether it ends in pdf, doc or docx decides if the page is
     * treated as a shareable document.
     */
    private val mUrl: String by lazy {
        autoWired("intent_extra_normal", "")
    }
    /**
     * Caller tag that initView compares against fixed strings to hide either the whole title bar
     * or only its right control.
     */
    internal val mFrom: String by lazy {
        autoWired("intent_extra_from", "")
    }

    /**
     * Holds mIsCanShare, which initView sets and which loadData and onBackPressed read.
     */
    internal val mViewModel: WebViewModel by viewModel()

    // the layout's views, read through the binding
    private val webView get() = mBinding.webView
    private val progressView get() = mBinding.progressBar
    private val titleBar get() = mBinding.titleBar
    private val fileView get() = mBinding.fileRead

    override fun getLayoutId() = R.layout.web_activity

    /**
     * Disables the base immersion setting before delegating, then styles the status bar with the
     * theme color and light text.
     */
    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        mImmersionBar?.statusBarColor(R.color.color_theme)
                ?.statusBarDarkFont(false, 0.2f)
                ?.fitsSystemWindows(true)
                ?.init()
    }

    /**
     * Listener callback from the web clients that hides the page progress bar.
     */
    override fun hindProgressBar() = progressView.hide()

    /**
     * Load errors are ignored, and no error view is shown.
     */
    override fun showErrorView(type: Int) {

    }

    override fun initView() {
        mBinding.vm = mViewModel
        progressView.setColor(resources.getColor(R.color.color_theme))
        // Passwords are not saved and file access is off by default; only the document paths widen
        // file-URL access later.
        webView.settings.setSavePassword(false)
        webView.settings.setAllowFileAccess(false)
        // Both clients report title, progress and completion back to this activity through its
        // InterWebListener methods.
        webView.x5WebChromeClient.setWebListener(this)
        webView.x5WebViewClient.setWebListener(this)

        // A title of -1, or one of these caller tags, hides the title bar entirely; the next check
        // hides only its right control.
        if (mFrom == "在线考试" || mFrom == "党务学院" || mTitle == "-1") {
            titleBar.visibility = View.GONE
        }
        if (mFrom == "图书馆" || mFrom == "党务学院" || mFrom == "隐藏返回") {
            titleBar.hiddenRightCtv()
        }
        if (mFrom == "图书馆") {
            mBinding.titleBar.setRightDrawable(R.mipmap.ic_search)
        }
        titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() {
                onBackPressed()
            }
        })
        // Only the address ending is checked, so a query after the extension keeps this false; for
        // example, a.pdf?x=1 loads as a normal page.
        if (mUrl.endsWith("pdf") || mUrl.endsWith("doc") || mUrl.endsWith("docx")) {
            titleBar.hiddenRightCtv()
            mViewModel.mIsCanShare = true
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // The custom client replaces the default so that navigation goes through
        // overrideUrlLoading, and the handlers are registered before any load so the first page
        // can call them.
        val middlewareWebClient: MyX5WebViewClient = MyX5WebViewClient(webView, this)
        webView.setWebViewClient(middlewareWebClient)

        registerHandler()

        titleBar.setTitleText(mTitle)
        // Order of precedence: inline content when mUrl is empty, then documents, then web pages.
        if (TextUtils.isEmpty(mUrl)) {
            webView.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null)
        } else if (mViewModel.mIsCanShare) {
            // JavaScript is switched off here, but onResume sets it on again whenever the activity
            // resumes.
            webView.settings.setAllowFileAccessFromFileURLs(true)
            webView.settings.setAllowUniversalAccessFromFileURLs(true)
            webView.settings.javaScriptEnabled = false
            if (mUrl.endsWith("pdf")) {
                // The PDF address is Base64-encoded and passed as the file parameter of the
                // bundled viewer page.
                val base64 = Base64.encodeToString(mUrl.toByteArray(), Base64.DEFAULT)
                webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$base64")
            } else {
                webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=$mUrl")
            }
        } else {
            // Addresses on this storage host get a timestamp query, so each load asks for a fresh
            // copy rather than a cached one.
            if (mUrl.contains("student-service-app-upgrade.oss-cn-zhangjiakou.aliyuncs.com")) {
                webView.loadUrl("${mUrl}?time=${System.currentTimeMillis()}")
            } else if (!isAppHost(mUrl)) {
                webView.loadUrl(mUrl)
            } else
                webView.loadUrl(mUrl + if (mUrl.contains("?")) "&uid=" + AccountUtils.currentUserInfoVo?.id + "&token=" + AccountUtils.userToken + "&name=" + AccountUtils.currentUserInfoVo?.nickName else "?uid=" + AccountUtils.currentUserInfoVo?.id + "&token=" + AccountUtils.userToken + "&name=" + AccountUtils.currentUserInfoVo?.nickName)
        }
    }

    /**
     * Cancels every SSL error. Both overloads of shouldOverrideUrlLoading let the library client
     * run first, ignore its result and return overrideUrlLoading's answer.
     */
    inner class MyX5WebViewClient(webView: BridgeWebView, context: Context) : com.ycbjie.webviewlib.MyX5WebViewClient(webView, context) {

        override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
            super.shouldOverrideUrlLoading(webView, s)
            return overrideUrlLoading(s)
        }

        override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
            super.shouldOverrideUrlLoading(webView, webResourceRequest)
            val url = webResourceRequest.url.toString()
            return overrideUrlLoading(url)
        }

    }

    /**
     * True when some installed app can handle the alipays scheme.
     */
    fun checkAliPayInstalled(): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return intent.resolveActivity(packageManager) != null
    }

    /**
     * Returns true for every address, so the web view never follows a link by itself; http and
     * file links are reloaded explicitly through loadUrl. The cases are checked in order.
     */
    fun overrideUrlLoading(url: String?): Boolean {
        // A null address throws here.
        url!!
        when {
            url.startsWith("tel:") -> {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
                return true
            }
            url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:") -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }
            url.startsWith("mailto:") -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                startActivity(intent)
                return true
            }
            // Matches anywhere in the address, not only at its start, and shows a toast when no
            // handler is installed.
            url.contains("alipays://platformapi") -> {
                if (checkAliPayInstalled()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else toast("未安装支付宝")
            }
            // Unlike initView, this also accepts xls and leaves mIsCanShare unset, so the back
            // button still steps through history.
            url.endsWith("pdf") || url.endsWith("doc") || url.endsWith("docx") || url.endsWith("xls") -> {
                webView.settings.setAllowFileAccessFromFileURLs(true)
                webView.settings.setAllowUniversalAccessFromFileURLs(true)
                if (url.endsWith("pdf")) {
                    val base64 = Base64.encodeToString(url.toByteArray(), Base64.DEFAULT)
                    webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$base64")
                } else {
                    webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=$url")
                }
            }
            url.startsWith("http") || url.startsWith("file") -> webView.loadUrl(url)
            else -> try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {

            }
        }
        return true
    }

    @JavascriptInterface
    fun registerHandler() {
        webView.registerHandler("h5ClickBackCallback") { data, function ->
            finish()
        }
        webView.registerHandler("pelvavexWebToApp") { data, function ->
            val map = Gson().fromJson(data, MutableMap::class.java)
            val content = if (map.containsKey("content")) map["content"] else ""
            when (map["op"]) {
                "toPublish" -> {
                    // For toPublish, the content is itself a JSON string holding topicId, which
                    // becomes PostWeiboActivity's normal extra.
                    val map = Gson().fromJson(content as String, MutableMap::class.java)
                    val bundle = Bundle()
                    bundle.putString("intent_extra_normal", map["topicId"] as String)
                    val intent = Intent(this, PostWeiboActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                "getStatusBarHeight" -> {
                    // Answers the page through the callback with the status bar height converted
                    // from pixels to dp, sent as a string.
                    val height = DeviceUtils.getStatusBarHeight(mContext)
                    function.onCallBack(DensityUtil.px2dip(mContext, height.toFloat()).toString())
                }
                "statusBarFontIsDark" -> {
                    // The content must be a JSON boolean here; it chooses dark or light status bar
                    // text.
                    mImmersionBar?.statusBarDarkFont(content as Boolean)?.init()
                }
            }
        }
        webView.registerHandler("toVideoLesson") { data, function ->
            val map = Gson().fromJson(data, MutableMap::class.java)
            val bundle = Bundle()
            // detailId and planId become the player's normal and from extras.
            bundle.putString("intent_extra_normal", map["detailId"] as String)
            bundle.putString("intent_extra_from", map["planId"] as String)
            val intent = Intent(this, VodPlayerActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * The page's own title is shown only when no title was passed in.
     */
    override fun showTitle(title: String?) {
        if (TextUtils.isEmpty(mTitle)) titleBar.setTitleText(title)
    }

    override fun startProgress(newProgress: Int) {
        progressView.setWebProgress(newProgress)
    }

    /**
     * Path of a locally cached file; when it is set, onDestroy deletes both the file and its .temp
     * sibling.
     */
    var mFilePath = ""

    override fun onDestroy() {
        if (webView != null) {
            webView.clearHistory()
            // After history is cleared, the view is removed from its parent before super.onDestroy
            // runs.
            val parent: ViewParent = webView.parent
            val group = parent as ViewGroup
            group.removeView(webView)
        }
        if (fileView != null)
            fileView.stop()
        if (mFilePath.isNotEmpty()) {
            var localFile: File = File(mFilePath)
            if (localFile.exists())
                localFile.delete()
            localFile = File(mFilePath + ".temp")
            if (localFile.exists()) {
                localFile.delete()
            }
        }
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        if (webView != null)
            webView.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        if (webView != null)
            webView.settings.javaScriptEnabled = false
    }

    override fun onBackPressed() {
        // Documents (mIsCanShare) ignore history and close the activity on back; other pages step
        // back while there is history.
        if (webView.canGoBack() && !mViewModel.mIsCanShare)
            webView.goBack()
        else
            super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // File chooser results are routed by request code to the matching upload callback of the
        // chrome client, and other codes are ignored here.
        if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE)
            webView.x5WebChromeClient.uploadMessage(data, resultCode)
        else if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE_5)
            webView.x5WebChromeClient.uploadMessageForAndroid5(data, resultCode)
    }
}

/** Only the app's own hosts (the H5 and API domains) get the user's id and token on a page's address. */
internal fun isAppHost(url: String) = Uri.parse(url).host.let { it == Uri.parse(H5_DOMAIN).host || it == Uri.parse(APP_DOMAIN).host }
