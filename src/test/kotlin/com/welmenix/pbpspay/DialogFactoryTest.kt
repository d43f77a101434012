/*
 * Shows DialogFactory's two-button and one-button dialogs on a plain Activity and clicks buttons
 * by their visible text through AppRun. Each listener call is recorded as its name plus the which
 * value it receives. Empty title and button labels fall back to default texts, as the first
 * dialog's assertion shows. The final assertion checks that the listeners fired in click order.
 */
package com.welmenix.pbpspay

import android.content.DialogInterface
import com.pelvavex.redcamp.AppRun
import com.welmenix.pbpspay.view.DialogFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogFactoryTest {

    @Test
    fun theConfirmAndCancelDialogsCallTheirListeners() {
        val host = Robolectric.setupActivity(android.app.Activity::class.java)
        val calls = ArrayList<String>()
        fun listener(name: String) = DialogInterface.OnClickListener { _, which -> calls.add("$name $which") }

        val choice = DialogFactory.buildDialogWithCancel(host, "", "删除这条记录？", "", "", listener("cancel"), listener("confirm"))
        choice.show()
        assertEquals(listOf("提示", "删除这条记录？", "取消", "确定"), AppRun.texts(choice.window!!.decorView))
        AppRun.click(choice.window!!.decorView, "取消")
        // A click on either button also dismisses the dialog.
        assertFalse(choice.isShowing)

        val again = DialogFactory.buildDialogWithCancel(host, "缴费", "现在支付？", "以后", "支付", listener("cancel"), listener("confirm"))
        again.show()
        // Custom labels replace the defaults, so the button is found by the text "支付".
        AppRun.click(again.window!!.decorView, "支付")

        val confirm = DialogFactory.buildConfirmDialog(host, "切网", "请切换网络", "确定", listener("ok"))
        confirm.show()
        assertEquals(listOf("切网", "请切换网络", "确定"), AppRun.texts(confirm.window!!.decorView))
        AppRun.click(confirm.window!!.decorView, "确定")
        assertFalse(confirm.isShowing)

        // which carries the clicked button's view id, not DialogInterface.BUTTON_POSITIVE or
        // BUTTON_NEGATIVE; both confirm buttons share one id.
        assertEquals(listOf("cancel ${R.id.ui_bocop_dialog_btn_cancel}", "confirm ${R.id.ui_bocop_dialog_btn_confirm}",
            "ok ${R.id.ui_bocop_dialog_btn_confirm}"), calls)
    }
}
