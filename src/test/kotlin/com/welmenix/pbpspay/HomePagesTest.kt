/*
 * Exercises CustomHomeWebActivity and ModuleHomeWebActivity through the JavaScript interface each
 * registers as "android": the address loaded, the values handed to the page, picture saving and
 * forced logout. Before each test, AppRun starts, storage-write permission is granted, and a
 * receiver for LogoutUtils.ACTION_FORCE_LOGOUT is registered that records each message in logouts.
 * AppRun.stop runs after each test. assertLoggedOut requires a finished page, exactly one
 * broadcast and a toast carrying the message, and the app's launcher activity started again.
 */
package com.welmenix.pbpspay

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.util.Base64
import com.pelvavex.redcamp.AppRun
import com.welmenix.pbpspay.activity.CustomHomeWebActivity
import com.welmenix.pbpspay.activity.ModuleHomeWebActivity
import com.welmenix.pbpspay.bean.SDKInfoCriteria
import com.welmenix.pbpspay.bean.ThirdInfoCriteria
import com.welmenix.pbpspay.utils.LogoutUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomePagesTest {

    /**
     * JUnit builds a new test object for each test, so this list starts empty every time. It is
     * filled only by the receiver below.
     */
    private val logouts = ArrayList<String?>()
    private val host = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logouts.add(intent.getStringExtra("message"))
        }
    }

    @Before
    fun standIns() {
        AppRun.start()
        shadowOf(AppRun.context as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within the app itself.
        AppRun.context.registerReceiver(host, IntentFilter(LogoutUtils.ACTION_FORCE_LOGOUT), Context.RECEIVER_NOT_EXPORTED)
    }

    @After
    fun end() = AppRun.stop()

    /**
     * A 4x4 ARGB bitmap compressed to PNG and Base64-encoded, the form savePics takes. It is built
     * once per test instance.
     */
    private val png: String = ByteArrayOutputStream().let {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
    }

    /**
     * The cast to T is unchecked, so a wrong type argument fails at the caller's assignment, not
     * here.
     */
    private fun <T> bridge(web: android.webkit.WebView) = shadowOf(web).getJavascriptInterface("android") as T

    private fun assertLoggedOut(page: android.app.Activity) {
        AppRun.idle()
        assertTrue(page.isFinishing)
        // Comparing whole lists demands exactly one broadcast since registration, and that it
        // carried this message.
        assertEquals(listOf<String?>("会话已失效"), logouts)
        assertEquals("会话已失效", ShadowToast.getTextOfLatestToast())
        val start = shadowOf(AppRun.context as Application).nextStartedActivity
        // The restarted screen is matched by component against the package's own launch intent.
        assertEquals(AppRun.context.packageManager.getLaunchIntentForPackage(AppRun.context.packageName)!!.component, start.component)
    }

    @Test
    fun theCustomHomePageHandsThePageItsInfoSavesPicturesAndEndsTheSession() {
        val page = AppRun.open(Intent(AppRun.context, CustomHomeWebActivity::class.java)
            .putExtra("info", SDKInfoCriteria("13800000001", "code-9"))) as CustomHomeWebActivity
        assertEquals("http://127.0.0.1:6064/dist/#/CustomHome?env=dev", shadowOf(page.webView).lastLoadedUrl)
        val js = bridge<CustomHomeWebActivity.JsBridge>(page.webView)

        // With no pay info extra, getPayInfo is expected to return an empty string rather than
        // null.
        assertEquals("", js.getPayInfo())
        // The expected env is "pro" even though the loaded address carries env=dev.
        assertEquals("pro", js.postEnv())
        // postLoginPrama returns JSON text. userFlags is expected to repeat the phone number, and
        // version must equal the installed versionName.
        val login = JSONObject(js.postLoginPrama())
        assertEquals("13800000001", login.getString("phoneNo"))
        assertEquals("code-9", login.getString("authCode"))
        assertEquals("13800000001", login.getString("userFlags"))
        assertEquals(AppRun.context.packageManager.getPackageInfo(AppRun.context.packageName, 0).versionName, login.getString("version"))

        // the picture is written to the cache, then handed to MediaStore.insertImage (which Robolectric's
        // legacy graphics can't decode: no toast here)
        js.savePics(png)
        // Only the cache copy is checked here: some non-empty file whose name ends in _proof.png.
        assertTrue(page.cacheDir.listFiles()!!.any { it.name.endsWith("_proof.png") && it.length() > 0 })

        js.forceLogout("会话已失效")
        assertLoggedOut(page)
    }

    @Test
    fun theModuleHomePageHandsThePageItsInfoSavesPicturesAndEndsTheSession() {
        val page = AppRun.open(Intent(AppRun.context, ModuleHomeWebActivity::class.java)
            .putExtra("info", ThirdInfoCriteria("tk-7", "c-42", "13800000002", "au-7"))
            .putExtra("editInfo", "e-1").putExtra("payInfo", "p-1")) as ModuleHomeWebActivity
        assertEquals("http://127.0.0.1:6064/sdkh5/#/ModuleHomePage", shadowOf(page.webView).lastLoadedUrl)
        val js = bridge<ModuleHomeWebActivity.JsBridge>(page.webView)

        assertEquals("", js.getPayInfo())
        // The editInfo and payInfo extras come back merged into one JSON object, while getPayInfo
        // stays empty.
        assertEquals("""{"editInfo":"e-1","payInfo":"p-1"}""", js.getEditPayInfo())
        assertEquals("pro", js.postEnv())
        val login = JSONObject(js.postLoginPrama())
        assertEquals("c-42", login.getString("CustomerNum"))
        assertEquals("tk-7", login.getString("thdid"))
        assertEquals("au-7", login.getString("Authorization"))
        assertEquals("13800000002", login.getString("phoneNumber"))

        js.savePics(png)
        // The saved path is recovered from the toast by stripping its fixed prefix. It must sit in
        // a folder named Environment.DIRECTORY_PICTURES and be a non-empty _proof.png file.
        val saved = File(ShadowToast.getTextOfLatestToast().removePrefix("图片已保存到"))
        assertEquals(android.os.Environment.DIRECTORY_PICTURES, saved.parentFile!!.name)
        assertTrue(saved.name.endsWith("_proof.png") && saved.length() > 0)

        js.forceLogout("会话已失效")
        assertLoggedOut(page)

        // a page of another host that the web view goes on to gets none of the user's data
        page.webView.webViewClient.onPageStarted(page.webView, "http://pages.example.org/", null)
        assertEquals("{}", js.postLoginPrama())
    }
}
