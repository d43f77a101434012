/*
 * Checks the points-mall order list against the data that GrowTestSupport serves. Rows must appear
 * newest first. A file order opens its document in WebActivity, and a ticket order opens its
 * exchange page in FullWebActivity. The test waits for the adapter to fill, then reads each row's
 * texts and taps views through the row's data binding.
 */
package com.pelvavex.redcamp.view.jifen

import android.content.Intent
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.remote.GrowApiKt
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.texts
import com.pelvavex.redcamp.view.web.FullWebActivity
import com.pelvavex.redcamp.view.web.WebActivity
import com.pelvavex.redcamp.databinding.ItemOrderListBinding
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The points-mall orders of the logged-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OrderListActivityTest {

    @After
    fun end() = AppRun.stop()

    @Test
    fun theUsersOrdersShowNewestFirstAndOpenTheirFileOrTicket() {
        GrowTestSupport.start(RuntimeEnvironment.getApplication())
        val activity = AppRun.open(Intent(RuntimeEnvironment.getApplication(), OrderListActivity::class.java)) as OrderListActivity
        val list = activity.mBinding.recyclerView
        // The wait ends as soon as any row exists; the exact count is asserted next.
        AppRun.idleUntil("the orders") { list.adapter!!.itemCount > 0 }

        assertEquals(3, list.adapter!!.itemCount)
        // The first text of each row is its title, and the order of the three titles is the
        // newest-first order.
        assertEquals(listOf("学习资料包", "红色景区门票", "党徽纪念章"), (0 until 3).map { texts(list.row(it))[0] })
        // Only the third order shows a shipping line, so this checks the physical-goods case.
        assertTrue(texts(list.row(2)).contains("物流：邮政 EMS123456"))

        // getBinding returns the binding attached to the row's root view. The !! fails the test if
        // the row was not inflated through data binding.
        DataBindingUtil.getBinding<ItemOrderListBinding>(list.row(0))!!.itemDynamicListCl.performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            assertEquals("http://127.0.0.1:6061/files/goods12.pdf", it.getStringExtra("intent_extra_normal"))
            // The file's name travels as the page title, separate from its URL.
            assertEquals("学习资料.pdf", it.getStringExtra(IntentUtil.INTENT_TITLE))
        }

        val ticket = DataBindingUtil.getBinding<ItemOrderListBinding>(list.row(1))!!
        // A ticket order shows the exchange button, and the test taps that button rather than the
        // row.
        assertEquals("去兑换", ticket.itemOrderExchange.text.toString())
        ticket.itemOrderExchange.performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(FullWebActivity::class.java.name, it.component!!.className)
            // orderId is appended directly to GrowApiKt.URL_YMY_TICKET_URL, so the constant must
            // already end where a query parameter can follow.
            assertEquals(GrowApiKt.URL_YMY_TICKET_URL + "orderId=7003", it.getStringExtra("intent_extra_normal"))
        }
    }
}
