/*
 * Checks that account and password are filled in, calls login, saves the returned user with its
 * token and the IM token, then replaces itself with the main screen.
 */
package com.pelvavex.redcamp.view.login

import android.content.Intent
import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.LoginActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel
import com.pelvavex.redcamp.view.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 登录：账号密码登录后保存用户与 token，进入首页
 */
class LoginActivity : BaseActivity<LoginActivityBinding>() {

    private val mViewModel by viewModel<LoginViewModel>()

    override fun getLayoutId(): Int = R.layout.login_activity

    override fun initView() {
        mBinding.vm = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_tv -> login()
            R.id.login_register_tv -> startActivity(Intent(this, RegisterActivity::class.java))
            R.id.login_forget_tv -> startActivity(Intent(this, ForgetActivity::class.java))
        }
    }

    private fun login() {
        if (mViewModel.account.get().isNullOrBlank()) {
            toast("请输入账号")
            return
        }
        // Only emptiness is checked here, unlike the account: a password of spaces passes and is
        // sent untrimmed.
        if (mViewModel.password.get().isNullOrEmpty()) {
            toast("请输入密码")
            return
        }
        DialogUtils.showLoadingDialog(this, message = "登录中...")
        mViewModel.login()
            .doFinally { DialogUtils.dismissLoadingDialog() }
            .requestBaseJson(this).subscribe({
                val data = it.data!!
                // The session token comes back beside the user info, so it is copied into the
                // saved user record.
                AccountUtils.updateOrSave(data.userInfo!!.copy(token = data.token))
                // MainActivity connects the IM with it
                SpUtil.put("sp_current_im_token", data.imToken ?: "")
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing here means Back from the main screen does not return to login.
                finish()
            }, {
                toast(it.message ?: "登录失败", type = 2)
            })
    }
}
