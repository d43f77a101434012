/*
 * Drives the payment page PayChannelWebActivity, opened through BPayFeeHlper.getToPayFee, through
 * each branch of its bridge's toPay call. Every branch is judged by the script the page loads
 * last, compared with an expected callAgentHandler('PayResult', ...) call. Before each test,
 * AppRun starts, PayServer is started and reset, ElecPay is reset and PayTask.orders is cleared,
 * so recorded queries and orders begin empty. AppRun.stop runs after each test. Outside apps are
 * simulated with package-manager intent filters and activity results handed back by hand.
 */
package com.welmenix.pbpspay

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.webkit.WebView
import com.alipay.sdk.app.PayTask
import com.example.elecpaysdk.ElecPay
import com.pelvavex.redcamp.AppRun
import com.welmenix.pbpspay.activity.PayBocMobActivity
import com.welmenix.pbpspay.activity.PayByWebActivity
import com.welmenix.pbpspay.activity.PayChannelWebActivity
import com.welmenix.pbpspay.activity.PayUniWalletActivity
import com.welmenix.pbpspay.common.BPayFeeHlper
import com.welmenix.pbpspay.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.pay.PayServer

@RunWith(RobolectricTestRunner::class)
class PayPagesTest {

    private lateinit var pay: PayServer
    /**
     * Collects every value getToPayFee's callback delivers. The first test expects it still empty
     * after exitAction.
     */
    private val results = ArrayList<String>()

    @Before
    fun standIns() {
        AppRun.start()
        pay = PayServer.start().reset()
        ElecPay.reset()
        PayTask.orders.clear()
    }

    @After
    fun end() = AppRun.stop()

    /**
     * The out_trade_no here is the id expected in pay.queries() and the one passed to markPaid.
     */
    private val wxOrder = """{"partnerid":"p1","prepayid":"wx-pre-1","noncestr":"n1","timestamp":"1767225600","sign":"s1","out_trade_no":"WX20260001"}"""

    /** The pay page as a host opens it: BPayFeeHlper.getToPayFee with the pay info. */
    private fun openPayPage(): PayChannelWebActivity {
        // The page is not built from an Intent here. getToPayFee must start it, and that started
        // intent, read from the application shadow, is what gets opened.
        BPayFeeHlper.getToPayFee(AppRun.context, """{"thdid":"tk-1","auth":"au-1","orderNo":"WX20260001"}""") { results.add(it) }
        return AppRun.open(shadowOf(AppRun.context as android.app.Application).nextStartedActivity) as PayChannelWebActivity
    }

    private fun bridge(page: PayChannelWebActivity) = shadowOf(page.webView).getJavascriptInterface("android") as PayChannelWebActivity.JsBridge

    private fun lastJs(web: WebView) = shadowOf(web).lastLoadedUrl

    /**
     * The json is inserted verbatim, so key order and spacing must match what the page emits
     * exactly.
     */
    private fun payResult(json: String) = "javascript:window.AgentHandler.callAgentHandler('PayResult',$json)"

    /** The outside app that opens links of scheme is installed, its filter as an app declares one for links. */
    private fun installApp(scheme: String) {
        // The package outside.<scheme> is what answer later checks the resolved intent against.
        val app = ComponentName("outside.$scheme", "outside.$scheme.Main")
        shadowOf(AppRun.context.packageManager).addActivityIfNotPresent(app)
        // ACTION_VIEW with the DEFAULT and BROWSABLE categories and only a data scheme, so any URI
        // of that scheme resolves to this component.
        shadowOf(AppRun.context.packageManager).addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme(scheme)
        })
    }

    /** The screen that page started for a result, opened; then its answer handed back to page. */
    private fun <T : Activity> answer(page: Activity, screen: Class<T>, resultCode: Int? = null, data: Intent? = null): Intent {
        // First hop: page must have started screen for a result. That intent is then opened as a
        // real activity.
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(screen.name, started.intent.component!!.className)
        val opened = AppRun.open(started.intent)
        // Second hop: the opened screen must have started, for a result, an intent that resolves
        // to the outside.<scheme> package registered by installApp.
        val outside = shadowOf(opened).nextStartedActivityForResult
        assertEquals("outside." + outside.intent.scheme, outside.intent.resolveActivity(opened.packageManager).packageName)
        // The outside app always answers RESULT_OK with no data. Whatever the screen then reports
        // is its own decision.
        shadowOf(opened).receiveResult(outside.intent, Activity.RESULT_OK, null)
        AppRun.idle()
        // Unless resultCode or data are given, the screen's recorded result is forwarded to page.
        // The started intent is returned so callers can read extras such as Url.
        shadowOf(page).receiveResult(started.intent, resultCode ?: shadowOf(opened).resultCode, data ?: shadowOf(opened).resultIntent)
        AppRun.idle()
        return started.intent
    }

    @Test
    fun thePayPageSendsEachChannelWhereTheCodeSendsItAndTellsThePageUnpaid() {
        val page = openPayPage()
        assertEquals("http://127.0.0.1:6064/sdkallpayh5/#/AllPayChannel", lastJs(page.webView))
        assertTrue(bridge(page).postLoginPrama().contains(""""thdid":"tk-1","auth":"au-1""""))

        // Alipay: PayTask answers the user left (6001)
        bridge(page).toPay("B", "\"app_id=2026&biz_content=x\"")
        AppRun.idleUntil("Alipay's answer") { lastJs(page.webView).contains("\"B\"") }
        // The order was passed wrapped in quotes but is expected to be recorded without them.
        assertEquals(listOf("app_id=2026&biz_content=x"), PayTask.orders)
        assertEquals(payResult("""{"payType":"B","payResult":"NO","otherInfo":"6001"}"""), lastJs(page.webView))

        // WeChat: the pay request goes out and the stand-in's order answers unpaid
        shadowOf(AppRun.context.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        bridge(page).toPay("C", wxOrder)
        AppRun.idleUntil("the order query") { lastJs(page.webView).contains("\"C\"") }
        // One entry is recorded per order check, holding out_trade_no.
        assertEquals(listOf("WX20260001"), pay.queries())
        assertEquals(payResult("""{"payType":"C","payResult":"NO","otherInfo":""}"""), lastJs(page.webView))

        // bank web (no bank app): the bank's page is left without paying
        val bank = """{"param":"p%3D1","signData":"sig","orderNo":"BK20260001","orderUrl":"http://127.0.0.1:6064/bank/pay","orderAmount":"120.00","payType":"A","ID":"fee-1"}"""
        bridge(page).toPay("A", bank)
        // No app handles bocmobile yet, so type A opens PayByWebActivity for a result with request
        // code 101.
        val web = shadowOf(page).nextStartedActivityForResult
        assertEquals(101, web.requestCode)
        val byWeb = AppRun.open(web.intent) as PayByWebActivity
        // Backing out sets the activity's result, and forwarding that result to page is expected
        // to report GiveUp.
        byWeb.onBackPressed()
        shadowOf(page).receiveResult(web.intent, shadowOf(byWeb).resultCode, shadowOf(byWeb).resultIntent)
        assertEquals(payResult("""{"payType":"A","payResult":"GiveUp","otherInfo":""}"""), lastJs(page.webView))

        // bank app: the bank's app comes back with no result (unknown)
        installApp("bocmobile")
        // The same order now goes through PayBocMobActivity, because an app for bocmobile was just
        // registered.
        bridge(page).toPay("A", bank)
        val appIntent = answer(page, PayBocMobActivity::class.java)
        assertEquals("bocmobile://www.boc.cn/mobile?param=p%3D1", appIntent.getStringExtra("Url"))
        assertEquals(payResult("""{"payType":"A","payResult":"NO","otherInfo":""}"""), lastJs(page.webView))

        // the wallet: it comes back with no result code (unpaid)
        installApp("dcep")
        bridge(page).toPay("X1", """{"xvalue":"order=X1-1"}""")
        // Type X1 goes through PayUniWalletActivity, whose Url extra must use the dcep scheme that
        // installApp registered.
        assertTrue(answer(page, PayUniWalletActivity::class.java).getStringExtra("Url")!!.startsWith("dcep://uniwallet/pay?schema="))
        assertEquals(payResult("""{"payType":"X1","payResult":"NO","otherInfo":""}"""), lastJs(page.webView))

        // e-CNY: the wallet SDK answers unpaid
        bridge(page).toPay("X", """{"xvalue":"ecny-1"}""")
        val ecny = shadowOf(page).nextStartedActivityForResult
        // Type X starts an activity for a result with request code 2019. Handing back result code
        // 2019 with an empty Intent must yield NO.
        assertEquals(2019, ecny.requestCode)
        shadowOf(page).receiveResult(ecny.intent, 2019, Intent())
        assertEquals(payResult("""{"payType":"X","payResult":"NO","otherInfo":""}"""), lastJs(page.webView))

        bridge(page).exitAction()
        assertTrue(page.isFinishing)
        // exitAction finishes the page without the getToPayFee callback ever firing.
        assertEquals(emptyList<String>(), results)
    }

    @Test
    fun aPayCallOnTheBridgesOwnThreadIsHandledOnTheMainThread() {
        val page = openPayPage()
        var failure: Throwable? = null
        // The bridge is called from a separate thread that is joined before continuing. Any
        // exception it throws is kept in failure, which must stay null.
        Thread { runCatching { bridge(page).toPay("C", wxOrder) }.onFailure { failure = it } }.apply { start(); join() }
        AppRun.idleUntil("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertNull(failure)
        // No package named com.tencent.mm is installed in this test, so the expected outcome is
        // the not-installed toast.
        assertEquals(page.getString(R.string.str_weixin_not_install), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWeChatPayCheckReportsUnpaidUntilTheOrderIsPaid() {
        val page = openPayPage()
        shadowOf(AppRun.context.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

        bridge(page).toPay("C", wxOrder)
        AppRun.idleUntil("the first check") { lastJs(page.webView).contains("\"C\"") }
        assertEquals(payResult("""{"payType":"C","payResult":"NO","otherInfo":""}"""), lastJs(page.webView))

        // Before markPaid the check answers NO. After it, the same order must come back YES.
        pay.markPaid("WX20260001")
        bridge(page).toPay("C", wxOrder)
        AppRun.idleUntil("the second check") { lastJs(page.webView).contains("YES") }
        // There is one query per toPay call, both for the same order id.
        assertEquals(listOf("WX20260001", "WX20260001"), pay.queries())
        assertEquals(payResult("""{"payType":"C","payResult":"YES","otherInfo":""}"""), lastJs(page.webView))
    }
}
