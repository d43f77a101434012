/*
 * Password recovery screen. Input is checked locally in a fixed order, the first failing check
 * shows its own message, and only valid input is sent. A loading dialog covers the request, and
 * success returns to the login screen.
 */
package com.pelvavex.redcamp.view.login

import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ForgetActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel
import com.pelvavex.redcamp.view.widget.chat.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 找回密码：手机号、短信验证码、新密码（字母和数字），成功后回到登录页
 */
class ForgetActivity : BaseActivity<ForgetActivityBinding>() {

    private val mViewModel by viewModel<ForgetViewModel>()

    override fun getLayoutId(): Int = R.layout.forget_activity

    override fun initView() {
        mBinding.vm = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.forget_submit_tv -> submit()
        }
    }

    private fun submit() {
        // The phone is trimmed here as it is in the view model, so the check sees the same value
        // that is sent.
        if (!StringUtil.isElevenNumAndStartOne(mViewModel.phone.get()?.trim() ?: "")) {
            toast("手机号格式不正确")
            return
        }
        if (mViewModel.code.get().isNullOrBlank()) {
            toast("验证码不能为空")
            return
        }
        // The password is not trimmed; a space makes it fail the letters-and-digits check.
        if (!StringUtil.isNumAndLetter(mViewModel.newPwd.get() ?: "")) {
            toast("密码格式不正确")
            return
        }
        // doFinally closes the dialog on both success and error.
        DialogUtils.showLoadingDialog(this, message = "提交中")
        mViewModel.resetPwd()
            .doFinally { DialogUtils.dismissLoadingDialog() }
            .requestBaseJson(this).subscribe({
                toast("密码已重置，请登录")
                finish()
            }, {
                // type = 2 selects a different toast style for errors.
                toast(it.message ?: "提交失败", type = 2)
            })
    }
}
