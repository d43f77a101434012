/*
 * Hosts a full-screen BridgeWebView that shows either inline HTML or a URL taken from the
 * launching intent, sending document links to a PDF or online office viewer and adding account
 * query parameters for some hosts. loadData installs the page and chrome clients and registers the
 * bridge handlers before it starts any load. Every later navigation goes through
 * overrideUrlLoading, which dispatches phone, message, mail, payment, document, web and asset
 * links. Calls from the page open other activities, post EventBus events, share links or
 * downloaded files, or answer with status-bar data. JavaScript is switched on in onResume and off
 * in onStop.
 */
package com.pelvavex.redcamp.view.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.ViewGroup
import android.webkit.JavascriptInterface

import com.aliyun.vodplayerview.utils.DensityUtil
import com.google.gson.Gson
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FullWebActivityBinding
import com.pelvavex.redcamp.event.EventActivityRefresh
import com.pelvavex.redcamp.event.EventNoticeRefresh
import com.pelvavex.redcamp.event.JoinActivityEvent
import com.pelvavex.redcamp.event.WebEvent
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.helper.utils.ShareUtils
import com.pelvavex.redcamp.helper.utils.StorageUtils
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.remote.GrowApiKt.URL_NEWS_DETAIL
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.jifen.OrderListActivity
import com.pelvavex.redcamp.view.mini.MiniPlayActivity
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel
import com.pelvavex.redcamp.view.weibo.PostWeiboActivity
import com.pelvavex.redcamp.view.widget.SelectDialog
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.BridgeWebView
import com.ycbjie.webviewlib.InterWebListener
import com.ycbjie.webviewlib.MyX5WebChromeClient
import com.ycbjie.webviewlib.VideoWebListener
import com.ycbjie.webviewlib.X5WebChromeClient

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullWebActivity : BaseActivity<FullWebActivityBinding>(), InterWebListener, LoadingInterface {

    override fun getLayoutId(): Int = R.layout.full_web_activity

    /**
     * Intent extras are resolved lazily on first access through autoWired, each with an
     * empty-string default, so a missing extra reads as "" rather than null.
     */
    private val mFrom by lazy { autoWired("intent_extra_from", "") }
    private val mUrl by lazy { autoWired("intent_extra_normal", "") }
    private val mTitle by lazy { autoWired(IntentUtil.INTENT_TITLE, "") }
    private val mContent by lazy { autoWired(IntentUtil.INTENT_CONTENT, "") }
    private val mViewModel: WebViewModel by viewModel()

    // the layout's views, read through the binding
    private val webView get() = mBinding.webView
    private val fileView get() = mBinding.detailTv

    /**
     * Turns the base immersion handling off before calling super, then asks for light status-bar
     * text through mImmersionBar, skipping that step when the bar is null.
     */
    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        mImmersionBar?.statusBarDarkFont(false)?.init()
    }

    override fun showErrorView(type: Int) {

    }

    override fun showTitle(title: String?) {

    }

    /**
     * Only configures the view: binds the view model and refresh target, stops password saving,
     * allows file access and makes this activity the listener of both X5 clients; no page is
     * loaded here.
     */
    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        webView.settings.savePassword = false
        webView.settings.allowFileAccess = true
        webView.x5WebChromeClient.setWebListener(this)
        webView.x5WebViewClient.setWebListener(this)
        when {
            mUrl.endsWith("pdf") -> {

            }
            mUrl.endsWith("doc") -> {

            }
            mUrl.endsWith("docx") -> {

            }
        }
    }

    /**
     * Runs on first load and again from onRefresh, creating fresh clients each time. Handlers are
     * registered before loadUrl so the page can call them as soon as it runs. An empty mUrl loads
     * mContent as HTML with no base URL.
     */
    override fun loadData(isRefresh: Boolean) {
        //创建WebViewClient对象
        val webViewClient = MyX5WebViewClient(webView, this)
        //设置WebViewClient对象
        webView.webViewClient = webViewClient
        //注册H5调用本地的函数
        registerHandler()
        if (TextUtils.isEmpty(mUrl)) {
            //加载html代码
            webView.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null)
        } else {
            // In share mode, file-URL access and JavaScript are enabled. A URL ending in "pdf" is
            // Base64-encoded and given to the bundled pdf.js viewer; any other URL is passed raw
            // to the online office viewer.
            if (mViewModel.mIsCanShare) {
                webView.settings.setAllowFileAccessFromFileURLs(true)
                webView.settings.setAllowUniversalAccessFromFileURLs(true)
                webView.settings.javaScriptEnabled = true
                if (mUrl.endsWith("pdf")) {
                    val url = Base64.encodeToString(mUrl.toByteArray(), Base64.DEFAULT)
                    webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$url")
                } else {

                    webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=$mUrl")
                }
            } else {
                //加载url地址
                when {
                    mUrl.contains("files.cdn.example") -> {
                        // The current millisecond time is appended, so each load of such a file
                        // asks for a different URL.
                        webView.loadUrl("$mUrl?time=${System.currentTimeMillis()}")
                    }
                    !isAppHost(mUrl) -> webView.loadUrl(mUrl)
                    else -> {
                        val join = if (mUrl.contains("?")) "&uid=${AccountUtils.currentUserInfoVo?.id}&token=${AccountUtils.userToken}&name=${AccountUtils.currentUserInfoVo?.nickName}" else "?uid=${AccountUtils.currentUserInfoVo?.id}&token=${AccountUtils.userToken}&name=${AccountUtils.currentUserInfoVo?.nickName}"
                        webView.loadUrl("$mUrl$join")
                    }
                }
            }
        }
        val webChromeClient = MyX5WebChromeClient(webView, this)
        //设置WebChromeClient对象
        webView.webChromeClient = webChromeClient
        webChromeClient.setVideoWebListener(object : VideoWebListener {
            // Reloads mUrl with the same account suffix rule as loadData, but only when isAppHost
            // accepts the URL.
            override fun showWebView() {
                //显示WebView
                val url = if (mUrl.contains("?")) "&uid=${AccountUtils.currentUserInfoVo?.id}&token=${AccountUtils.userToken}&name=${AccountUtils.currentUserInfoVo?.nickName}" else "?uid=${AccountUtils.currentUserInfoVo?.id}&token=${AccountUtils.userToken}&name=${AccountUtils.currentUserInfoVo?.nickName}"
                webView.loadUrl(if (isAppHost(mUrl)) mUrl + url else mUrl)
            }

            override fun hindWebView() {
                //隐藏WebView
            }

            override fun showVideoFullView() {
                //显示全屏的VideoView
            }

            override fun hindVideoFullView() {
                //隐藏全屏的VideoView
            }
        })
    }

    inner class MyX5WebViewClient(webView: BridgeWebView, context: Context) : com.ycbjie.webviewlib.MyX5WebViewClient(webView, context) {
        /**
         * Any SSL error cancels the request, so the page is never shown over a rejected
         * certificate.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }

        /**
         * Both overloads call the library's handling first, discard its result and return the
         * decision from overrideUrlLoading.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
            super.shouldOverrideUrlLoading(view, s)
            return overrideUrlLoading(s)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            super.shouldOverrideUrlLoading(webView, request)
            val url: String = request.url.toString()
            return overrideUrlLoading(url)
        }
    }

    fun overrideUrlLoading(url: String?): Boolean {
        url!!
        return if (url.startsWith("tel:")) {
            //打开系统拨号界面
            val dial = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            startActivity(dial)
            true
        } else if (url.startsWith("sms:") || url.startsWith("smsto:") ||
                url.startsWith("mms:") || url.startsWith("mmsto:")) {
            //系统默认发送短信
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            true
        } else if (url.startsWith("mailto:")) {
            //系统默认发送邮件
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            startActivity(intent)
            true
        } else if (url.contains("alipays://platformapi")) {
            // The payment link is opened only when some activity can handle its scheme; otherwise
            // a toast is shown and nothing loads.
            val check: Boolean = checkAliPayInstalled()
            if (check) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } else {
                toast("未安装支付宝")
            }
            true
        } else if (url.endsWith("pdf") || url.endsWith("doc") || url.endsWith("docx")
                  || url.endsWith("xls")) {
            // These documents are rendered with the same viewers that loadData uses in share mode,
            // but JavaScript is not changed here.
            webView.settings.setAllowFileAccessFromFileURLs(true)
            webView.settings.setAllowUniversalAccessFromFileURLs(true)
            if (url.endsWith("pdf")) {
                val url = Base64.encodeToString(url.toByteArray(), Base64.DEFAULT)
                webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$url")
            } else {
                webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=$url")
            }
              true
        } else if (url.startsWith("http")) {
            //网页在WebView中加载
            webView.loadUrl(url)
            true
        } else if (url.startsWith("file")) {
            //本地资源文件在WebView中加载
            if (isAssetFileUrl(url)) {
                webView.loadUrl(url)
            }
            true
        } else {
            // Any other scheme is handed to the system in a new task; if no activity can start it,
            // the exception is swallowed and the link is still consumed.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                true
            } catch (e: Exception) {
                true
            }
        }
    }


    /**
     * Activity回调监听
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // File-chooser results go back to the chrome client, split by request code between the
        // older upload callback and the Android 5 one.
        if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE) {
            webView.x5WebChromeClient.uploadMessage(data, resultCode)
        } else if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE_5) {
            webView.x5WebChromeClient.uploadMessageForAndroid5(data, resultCode)
        }
    }

    /**
     * 监听
     */
    override fun onBackPressed() {
        // In-page history is used only outside share mode; in share mode Back always leaves the
        // activity.
        if (webView.canGoBack() && !mViewModel.mIsCanShare) {
            //返回上一个页面
            webView.goBack()
            return
        }
        //退出WEB页面
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)
    }

    /**
     * Activity生命周期
     */
    override fun onDestroy() {
        // The web view is cleared and removed from its parent before super.onDestroy, and the file
        // view is stopped.
        if (webView != null) {
            webView.clearHistory()
            (webView.parent as ViewGroup).removeView(webView)
        }
        if (fileView != null) {
            fileView.stop()
        }
        // Deletes both the cached file and its ".temp" sibling, but only when a path has been set.
        if (mFilePath.isNotEmpty()) {
            File(mFilePath).run {
                if (exists()) {
                    delete()
                }
            }
            File("$mFilePath.temp").run {
                if (exists()) {
                    delete()
                }
            }
        }
        super.onDestroy()
    }

    override fun onRefresh() {
        loadData(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        // JavaScript is turned on here and off in onStop, so scripts run only while the activity
        // is visible.
        if (webView != null) {
            webView.settings.javaScriptEnabled = true
        }
        // For this one mFrom value the screen is forced to landscape; the orientation is set only
        // when it differs, and any exception is ignored.
        if (mFrom == "HomeDangJianDiTu") {
            try {
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } catch (e: Exception) {

            }

        }
    }

    override fun onStop() {
        super.onStop()
        if (webView != null) {
            webView.settings.javaScriptEnabled = false
        }
    }

    /**
     * H5调用APP，并且接收H5调用后回调函数返回的内容
     */
    @JavascriptInterface
    fun registerHandler() {
        // Bridge handler names are what the page calls. "h5ClickBackCallback" closes this activity
        // and posts EventActivityRefresh.
        webView.registerHandler("h5ClickBackCallback") { _, _ ->
            finish()
            EventBus.getDefault().post(EventActivityRefresh())
        }
        // data is a JSON object whose "op" picks the action. "content" defaults to "" and,
        // depending on the op, holds a nested JSON string or a Boolean. Unknown ops do nothing.
        webView.registerHandler("pelvavexWebToApp") { data, function ->
            val param = Gson().fromJson<Map<String, Any>>(data,
                    MutableMap::class.java)
            val content = if (param.containsKey("content")) param["content"] else ""
            when (param["op"]) {
                "toPublish" -> {
                    val jsonObject = Gson().fromJson<Map<String, Any>>(content as String,
                            MutableMap::class.java)

                    val bundle = Bundle()

                    bundle.putString("intent_extra_normal", jsonObject["topicId"] as String)

                    val intent = Intent(this, PostWeiboActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                "getStatusBarHeight" -> {
                    // Replies to the page with the status-bar height converted by
                    // DensityUtil.px2dip, sent as a string.
                    val statusBarHeight = DeviceUtils.getStatusBarHeight(mContext)
                    function.onCallBack(DensityUtil.px2dip(mContext,
                            statusBarHeight.toFloat()).toString())
                }
                "statusBarFontIsDark" -> {
                    mImmersionBar?.statusBarDarkFont(content as Boolean)?.init()
                }
                "refreshNotice" -> {
                    EventBus.getDefault().post(EventNoticeRefresh())
                }
                "toOrderListPage" -> {
                    val join = arrayOf<Pair<String, String>>()
                    val intent = Intent(this, OrderListActivity::class.java)
                    for (pair in join) {
                        intent.putExtra(pair.first, pair.second)
                    }
                    startActivity(intent)
                }
                "toCallJoinActivity" -> {
                    EventBus.getDefault().post(JoinActivityEvent())
                }
                "toShareNews" -> {
                    val jsonObject = Gson().fromJson<Map<String, Any>>(content as String,
                            MutableMap::class.java)
                    // The share link combines the news id from content with the current uid and
                    // token. Dialog position 0 uses the first share method and any other position
                    // uses the second.
                    val url = "${URL_NEWS_DETAIL}detailId=${jsonObject["id"] as String}&noGuanDian=1&uid=${AccountUtils.currentUserInfoVo?.id}&token=${AccountUtils.userToken}"
                    if (url.isNotEmpty()) {
                        SelectDialog(this@FullWebActivity, { _, _, position, _ ->
                            toast("正在准备分享，请稍候～")
                            if (position == 0) {
                                ShareUtils.shareWechatFriendUrl(mContext, url)
                            } else {
                                ShareUtils.shareImageToQQUrl(mContext, url)
                            }
                        }, listOf("微信", "QQ")).show()
                    }
                }
                "toGetAccessoryFile" -> {
                    // fileUrl is downloaded only after the user picks a share target, and the
                    // chosen position is passed along to downloadFile.
                    val jsonObject = Gson().fromJson(content as String, Map::class.java)
                    val url = jsonObject["fileUrl"] as String
                    if (url.isNotEmpty()) {
                        SelectDialog(this@FullWebActivity, { _, _, position, _ ->
                            toast("正在下载文件准备分享，请稍候～")
                            downloadFile(position, url)
                        }, listOf("微信", "QQ")).show()
                    }
                }
                "videoVote" -> {
                    val jsonObject = Gson().fromJson(content as String, Map::class.java)
                    val url = jsonObject["videoUrl"] as String
                    // The title is "name: company", so name "A" and company "B" give "A: B". The
                    // video URL goes into an otherwise default RedCourseEntity for the player
                    // screen.
                    val title = (jsonObject["name"] as String) + ": " + jsonObject["company"] as String
                    val entity = RedCourseEntity("", "", 0L, 0L, 0L, 0, title, "", "01", 0L, url, 0, 0, 0,
                            "", 0, 0, "", "", 0L, 0, 0, 0, 0)

                    val bundle = Bundle()

                    bundle.putSerializable("intent_extra_normal", entity)
                    bundle.putString("intent_enter_operation_extra", "JiFen_Operation_WeiShiPin")

                    val intent = Intent(this, MiniPlayActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
        // Passes detailId as the normal extra and planId as the from extra to the video player.
        webView.registerHandler("toVideoLesson") { data, _ ->
            val param = Gson().fromJson<Map<String, Any>>(data,
                    MutableMap::class.java)
            val bundle = Bundle()

            bundle.putString("intent_extra_normal", param["detailId"] as String)
            bundle.putString("intent_extra_from", param["planId"] as String)

            val intent = Intent(this, VodPlayerActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun startProgress(newProgress: Int) {
        // Any progress below 99 keeps the loading state on. For example, 50 starts it and 99 or
        // 100 stops it.
        if (newProgress < 99) {
            mViewModel.startLoad()
        } else {
            mViewModel.stopLoad()
        }
    }

    override fun hindProgressBar() {
        mViewModel.stopLoad()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebEvent(event: WebEvent) {
        // On "publish_weibo", calls the page's "pelvavexAppToWeb" handler with empty data and
        // ignores the reply.
        when (event.event) {
            "publish_weibo" -> {
                mBinding.webView.callHandler("pelvavexAppToWeb", "") {

                }
            }
        }
    }

    private fun downloadFile(position: Int, url: String) {
        FileDownloader.setup(App.instance())
        val file = url.split("/").last()
        val filePath = StorageUtils.getIndividualCacheDirectory(mContext, "file").path + "/" + file
        FileDownloader.getImpl().create(url).setPath(filePath)
                .setListener(object : FileDownloadSampleListener() {
                    override fun started(task: BaseDownloadTask?) {
                        super.started(task)
                        DialogUtils.showLoadingDialog(mContext)
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        DialogUtils.dismissLoadingDialog()
                        if (position == 0) {
                            ShareUtils.shareWechatFriend(mContext, File(filePath))
                        } else {
                            ShareUtils.shareFileToQQ(mContext, File(filePath))
                        }
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        super.error(task, e)
                        DialogUtils.dismissLoadingDialog()
                    }
                }).start()
    }

    private fun isAssetFileUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val path = uri.path ?: return false
        return uri.scheme == "file" && uri.authority.isNullOrEmpty()
                && path.startsWith("/android_asset/") && !path.split("/").contains("..")
    }

    /**
     * resolveActivity returns null when no installed activity handles this scheme, so a null
     * result means false.
     */
    fun checkAliPayInstalled(): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(this.packageManager)
        return componentName != null
    }

    /**
     * Path of a downloaded file that onDestroy deletes; an empty value skips that cleanup.
     */
    private var mFilePath = ""
}
