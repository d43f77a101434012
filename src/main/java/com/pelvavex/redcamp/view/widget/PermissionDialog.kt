/*
 * Shows a modal privacy notice inside a custom-styled dialog that the user can leave only by
 * agreeing. Tapping refuse only shows a toast. Tapping OK closes the dialog and then calls the
 * listener's dismiss. The notice text is assembled from the app name, and the 《隐私政策》 title inside
 * it is made into an underlined, theme-coloured link that opens the privacy page through
 * intentToUrl.
 */
package com.pelvavex.redcamp.view.widget

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.UiUtils

class PermissionDialog(val activity: Activity, val listener: PermissionDismissListener) : Dialog(activity, R.style.CustomDialog) {
    private var dataBindingView: ViewDataBinding? = null

    init {
        // R.layout.dialog_permission
        dataBindingView = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_permission, null, false)
        setContentView(dataBindingView!!.root)
        /*
		 * 获取对话框的窗口对象及参数对象，以修改对话框的尺寸与位置。
		 */
        val dialogWindow = getWindow()!!
        val lp = dialogWindow.getAttributes()
        // Width is the screen width less 50 dp as converted by UiUtils.dip2px, and height is three
        // quarters of the screen height.
        lp.width = UiUtils.getScreenWidth(activity) - UiUtils.dip2px(activity, 50f)
        lp.height = UiUtils.getScreenHeight(activity) * 3 / 4
        dialogWindow.setGravity(Gravity.CENTER)
        // Both back press and outside touches are blocked, so the OK button is the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<Button>(R.id.refuseBTN).setOnClickListener {
            activity.toast("请先同意协议内容")
        }
        findViewById<Button>(R.id.okBTN).setOnClickListener {
            this.dismiss()
            listener.dismiss()
        }

        val tipContent = "为了给您提供更优质的服务，" + activity.getString(R.string.app_name)
        val endContent = ("将会使用您的部分信息，请在使用前详细查看《隐私政策》；\n"
                + "|为了确保正常使用" + activity.getString(R.string.app_name) + "，我们在需要的场景向您申请如下权限：（当您选择拒绝后将不会对使用功能造成影响，您选择允许后也可以在系统设置中将其关闭）\"")
        // trimMargin strips the leading "|" that follows the newline, so the second paragraph
        // starts at "为了确保".
        val content = (tipContent + endContent).trimMargin()
        val spannableStringBuilder = SpannableStringBuilder()
        val index = content.indexOf("《")
        spannableStringBuilder.append(content)

        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.intentToUrl("http://203.0.113.10/PrivacyPolicy.html", "隐私协议")
            }


            override fun updateDrawState(ds: TextPaint) {
                ds.color = activity.color(R.color.color_theme)
                //设置是否有下划线
                ds.isUnderlineText = true

            }
        }, index, index + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        findViewById<TextView>(R.id.contentTV).text = spannableStringBuilder
        // LinkMovementMethod is needed for the ClickableSpan to receive taps at all.
        findViewById<TextView>(R.id.contentTV).movementMethod = LinkMovementMethod.getInstance()
    }

    interface PermissionDismissListener {
        fun dismiss()
    }
}
