/*
 * Drives WebActivity and FullWebActivity under Robolectric and checks the address each hands its
 * web view, along with the title and loading-state views. Each test builds an Intent that carries
 * the page address in the intent_extra_normal extra, opens it with AppRun.open, and reads the
 * activity's binding. GrowTestSupport.start runs before every test and AppRun.stop after it.
 */
package com.pelvavex.redcamp.view.web

import android.content.Intent
import android.util.Base64
import android.view.View
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.remote.GrowApiKt
import com.pelvavex.redcamp.view.GrowTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The H5 pages: the web view loads nothing under Robolectric; the address it is given is checked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WebActivityTest {

    @After
    fun end() = AppRun.stop()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The suffix the tests expect after an '&' on addresses of the app's own pages. It embeds
     * GrowTestSupport.TOKEN, and the name appears raw in the expected address, not
     * percent-encoded.
     */
    private val user = "uid=1&token=${GrowTestSupport.TOKEN}&name=张三"

    @Before
    fun login() {
        GrowTestSupport.start(app)
    }

    @Test
    fun aPageIsOpenedForTheLoggedInUser() {
        // The token is concatenated straight onto URL_BOOK, so the expected web view address is
        // URL_BOOK + TOKEN + '&' + user.
        val url = GrowApiKt.URL_BOOK + GrowTestSupport.TOKEN
        val intent = Intent(app, WebActivity::class.java).putExtra(IntentUtil.INTENT_TITLE, "图书馆")
            .putExtra("intent_extra_from", "图书馆").putExtra("intent_extra_normal", url)
        val activity = AppRun.open(intent) as WebActivity

        assertEquals("图书馆", activity.mBinding.titleBar.titleCtv.text.toString())
        assertEquals("$url&$user", activity.mBinding.webView.url)
    }

    @Test
    fun aPageOfAnotherHostGetsNoneOfTheUsersData() {
        // A host outside the app's own. Both activities are expected to load it unchanged, with no
        // user suffix added.
        val url = "http://pages.example.org/notice?id=3"
        val page = AppRun.open(Intent(app, WebActivity::class.java).putExtra("intent_extra_normal", url)) as WebActivity
        assertEquals(url, page.mBinding.webView.url)
        val full = AppRun.open(Intent(app, FullWebActivity::class.java).putExtra("intent_extra_normal", url)) as FullWebActivity
        assertEquals(url, full.mBinding.webView.url)
    }

    @Test
    fun aPdfOpensInTheBundledViewer() {
        val url = "http://127.0.0.1:6061/files/goods12.pdf"
        val intent = Intent(app, WebActivity::class.java).putExtra(IntentUtil.INTENT_TITLE, "学习资料.pdf").putExtra("intent_extra_normal", url)
        val activity = AppRun.open(intent) as WebActivity

        // A PDF address is not loaded directly. The expected address is the bundled viewer asset,
        // with the original URL Base64-encoded into its file parameter. Base64.DEFAULT ends the
        // encoding with a newline, so the expected string carries one too.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + Base64.encodeToString(url.toByteArray(), Base64.DEFAULT),
            activity.mBinding.webView.url)
        // The right-hand title button is expected to be hidden for the PDF viewer.
        assertEquals(View.GONE, activity.mBinding.titleBar.rightCtv.visibility)
    }

    @Test
    fun aFullScreenPageIsOpenedForTheUserAndShowsLoadingUntilItIsIn() {
        val url = GrowApiKt.URL_YMY_TICKET_URL + "orderId=7003"
        val intent = Intent(app, FullWebActivity::class.java).putExtra("intent_extra_normal", url)
        val activity = AppRun.open(intent) as FullWebActivity

        assertEquals("$url&$user", activity.mBinding.webView.url)
        // executePendingBindings flushes data binding, so the visibility read next reflects this
        // progress value. At 50 the state layout must still be visible.
        activity.startProgress(50)
        activity.mBinding.executePendingBindings()
        assertEquals(View.VISIBLE, activity.mBinding.stateLayout.root.visibility)
        activity.startProgress(100)
        activity.mBinding.executePendingBindings()
        // At 100 the layout only has to stop being VISIBLE, so either GONE or INVISIBLE passes.
        assertFalse(activity.mBinding.stateLayout.root.visibility == View.VISIBLE)
    }
}
