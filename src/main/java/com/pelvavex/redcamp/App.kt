/*
 * Application class that sets the server endpoints from manifest meta-data before the base context
 * attaches, then starts networking, downloads, dependency injection, logging, permissions, RTC and
 * IM services one after another in onCreate. It registers itself as its own activity lifecycle
 * callback. Through that callback it keeps an ordered list of live activities, a count of started
 * ones and the last resumed one. The list feeds getTopActivity and intentToLogin, which opens the
 * login screen from the newest activity and finishes the activities tracked at that moment.
 */
package com.pelvavex.redcamp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.multidex.MultiDex
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadLog
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.live.imkit.OIMKitSDK
import com.pelvavex.redcamp.di.appModule
import com.pelvavex.redcamp.helper.network.NetMgr
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.ENV_API
import com.pelvavex.redcamp.model.remote.H5_DOMAIN
import com.pelvavex.redcamp.model.remote.BaseNetProvider
import com.pelvavex.redcamp.task.UmengManager
import com.pelvavex.redcamp.task.XWebTask
import com.pelvavex.redcamp.utils.AccountStatusUtil
import com.pelvavex.redcamp.view.login.LoginActivity
import com.qw.soul.permission.SoulPermission
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.selbemex.SELBEMEXPreferences
import com.selbemex.utils.LogUtil
import com.selbemex.utils.OkHttpUtil
import com.selbemex.webrtc.RTCManager
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import org.jay.launchstarter.TaskDispatcher
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class App : Application() , Application.ActivityLifecycleCallbacks {

    /**
     * The static reference is assigned at the start of onCreate, so instance() throws a
     * NullPointerException if it is called before then.
     */
    companion object {
        private var instance: App? = null
        fun instance(): App {
            return instance!!
        }
    }

    private var mCurrentActivity: Activity? = null
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so a value above zero means at
     * least one activity is started.
     */
    private var mActivityShowCount = 0
    /**
     * Kept in creation order: entries are added on create and removed on destroy, so the last
     * element is the newest activity that still exists.
     */
    private val activityList: MutableList<Activity> = ArrayList()

    /**
     * Copies the asset novideo.png into filesDir as close_video.png and returns at once when that
     * file already exists.
     */
    private fun copyCloseVideoImageFromRaw(preferences: SELBEMEXPreferences) {
        val bitmapPath = "${filesDir.absolutePath}${File.separator}close_video.png"
        var file = File(bitmapPath)
        if (file.exists()) {
            return
        }
        BitmapFactory.Options().also { it.inPreferredConfig = Bitmap.Config.ARGB_8888 }.also {
            val input: InputStream?
            val out: FileOutputStream?
            input = try {
                assets.open("novideo.png")
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            try {
                if (!file.exists()) {
                    out = FileOutputStream(file)
                    // The buffer is sized from available(), and the loop keeps writing chunks
                    // until read returns -1, so the whole asset is copied even if available()
                    // reports less than the full length.
                    val buff = ByteArray(input!!.available())
                    var len = 0
                    while (input.read(buff).also { len = it } != -1) {
                        out.write(buff, 0, len)
                    }
                    out.flush()
                    out.close()
                    input.close()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Exceptions during the copy are only printed, so this path is stored whether or not the
        // file was written.
        preferences.setImageFilePath(bitmapPath)
    }

    private fun initPelvavexIM(){
        OIMSDK.init(this, false)
        OIMKitSDK.init(this)

        // Each change of the unread total is published to Constants.unReadMessageNum.
        OIMSDK.getInstance().setOnUnreadMsgCountChangedListener {
            it.toString()
            Constants.unReadMessageNum.set(it)
        }
    }

    /**
     * 初始化服务模式
     */
    private fun initServerMode(context: Context?) {
        if (null == context) {
            return
        }
        try {
            // SERVER_MODE meta-data selects the API base for "Test", "Official" or "PreOfficial".
            // Any other value leaves APP_DOMAIN unchanged.
            val mInfo: ApplicationInfo = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            ENV_API = mInfo.metaData.getString("SERVER_MODE")
            APP_DOMAIN = if("Test" == ENV_API){
                "http://192.168.203.14:6061/"
            }else if("Official" == ENV_API){
                "https://api.service-host.example/"
            }else if("PreOfficial" == ENV_API){
                "http://203.0.113.10:6061/"
            }else{
                APP_DOMAIN
            }
            // Only "Official" gets its own H5 address; every other mode, including a missing one,
            // shares the fallback address.
            H5_DOMAIN = if("Official" == ENV_API){
                "http://www.service-host.example/"
            }else
                "http://203.0.113.10:6061/"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(base: Context?) {
        // Runs before super.attachBaseContext, so the endpoint globals are set before onCreate
        // registers the network provider.
        initServerMode(base)
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Assigned before super.onCreate so that instance() already works during the rest of
        // startup, for example when the preferences are built below.
        instance = this
        super.onCreate()
        TaskDispatcher.init(this)
        SpUtil.init(this)
        // A bare reference to the object, which runs its initialiser here, ahead of setImpl
        // further down.
        AccountUtils
        val dispatcher = TaskDispatcher.createInstance().addTask(XWebTask())
        dispatcher.start()
        NetMgr.registerProvider(BaseNetProvider(this)) //注册网络请求配置
        UmengManager.INSTANCE.init(this) //初始化友盟统计
        // Blank labels hide the footer text in every state except the one shown when there is
        // nothing more to load.
        ClassicsFooter.REFRESH_FOOTER_PULLING = ""
        ClassicsFooter.REFRESH_FOOTER_RELEASE = ""
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = ""
        ClassicsFooter.REFRESH_FOOTER_LOADING = ""
        ClassicsFooter.REFRESH_FOOTER_FINISH = ""
        ClassicsFooter.REFRESH_FOOTER_FAILED = ""
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经全部加载完毕"

        // Only activities created after this registration enter activityList or the show count.
        registerActivityLifecycleCallbacks(this)
        FileDownloader.setup(this)
        FileDownloadLog.NEED_LOG = true

        startKoin {
            androidContext(this@App)
            modules(appModule)
            androidLogger()
        }

        AccountUtils.setImpl(AccountStatusUtil())

        OkHttpUtil.setApplicationContext(this)

        val preferences = SELBEMEXPreferences(instance())
        preferences.setDeviceId("")
        preferences.setToken("")
        // Must run after the preferences object exists, because the copy step stores the image
        // path in it.
        copyCloseVideoImageFromRaw(preferences)
        preferences.setPrintLogs(true)
        LogUtil.startWriteLog(this, false)
        SoulPermission.init(this)

        RTCManager.init(this)
        RTCManager.DEVICE_TYPE = "Android"
        RTCManager.OEM=""
        initPelvavexIM()
    }

    // The host ends the process here (Robolectric after each test): Koin is started once per process.
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityList.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityList.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        mActivityShowCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // Holds the activity that most recently came to the foreground.
        mCurrentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        mActivityShowCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    fun getTopActivity(): Activity? {
        // Returns the most recently created live activity, which is not necessarily the one in the
        // foreground. Returns null when the list is empty.
        return if (activityList.size <= 0) null else activityList[activityList.size - 1]
    }

    fun intentToLogin(){
        getTopActivity()?.also {
            // Compared by simple class name, so nothing happens when the newest activity is
            // already the login screen.
            if(it.javaClass.simpleName != "LoginActivity"){
                it.startActivity(Intent(it, LoginActivity::class.java))
                // finish() only schedules destruction, so the removals in onActivityDestroyed
                // happen after this loop ends. The new LoginActivity is not created yet at this
                // point, so it is not finished.
                activityList.forEach {
                    it.localClassName
                    it.finish()
                }
            }
        }

    }

}
