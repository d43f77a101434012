/*
 * payV2 appends each order string to the companion list and returns one fixed map every time.
 * Tests read back what was sent and always see the same outcome.
 */
package com.alipay.sdk.app

import android.app.Activity

/**
 * Test double of Alipay's PayTask, ahead of the real one on the test class path: the real one hands the
 * order to the Alipay app or to Alipay's servers (no test may reach them), and Robolectric can't
 * instrument it to shadow it. It answers as Alipay does when the user leaves without paying (6001).
 */
class PayTask(@Suppress("unused") private val activity: Activity) {
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> {
        orders.add(orderInfo)
        return mapOf("resultStatus" to "6001", "result" to "", "memo" to "cancelled")
    }

    companion object {
        /** The orders handed to Alipay. */
        val orders: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    }
}
