/*
 * Copies the three password fields into SettingViewModel and checks them locally. It then calls
 * modify, and on success logs the user out and opens the login screen. The loading dialog is shown
 * just before the request and dismissed in doFinally, whether the request succeeds or fails.
 */
package com.pelvavex.redcamp.view.setting

import android.view.View
import android.widget.EditText
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ModifyPwdActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.pelvavex.redcamp.view.widget.chat.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 修改密码：原密码、新密码、确认新密码；成功后重新登录
 */
class ModifyPwdActivity : BaseActivity<ModifyPwdActivityBinding>() {

    private val mViewModel: SettingViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.modify_pwd_activity

    override fun initView() {
        findViewById<CommonTitleBar>(R.id.title_bar).setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        })
        findViewById<View>(R.id.modify_submit_tv).setOnClickListener { commit() }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    /**
     * Trimmed text of the EditText with that id, so leading and trailing spaces are never sent.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    private fun commit() {
        // The fields are read only when submit is tapped, so the view model holds the values of
        // the latest attempt.
        mViewModel.oldPwd.set(text(R.id.old_pwd_et))
        mViewModel.newPwd.set(text(R.id.new_pwd_et))
        mViewModel.rePwd.set(text(R.id.re_pwd_et))
        // The checks run in order and stop at the first failure: an empty old password, then a new
        // password that fails isNumAndLetter, then a confirmation that does not match.
        when {
            mViewModel.oldPwd.get().isNullOrEmpty() -> toast("请输入原密码")
            // The !! relies on newPwd having just been set to a non-null String.
            !StringUtil.isNumAndLetter(mViewModel.newPwd.get()!!) -> toast("新密码须包含字母和数字")
            mViewModel.newPwd.get() != mViewModel.rePwd.get() -> toast("两次输入的新密码不一致")
            else -> {
                DialogUtils.showLoadingDialog(this, msg = "正在提交～")
                mViewModel.modify()
                    .doFinally { DialogUtils.dismissLoadingDialog() }
                    .requestBaseJson(this).subscribe({
                        toast("修改成功，请重新登录")
                        // 与设置页的退出登录相同
                        mViewModel.exit()
                        AccountUtils.exitLogin()
                        App.instance().intentToLogin()
                    }, {
                        // On failure the page stays open with the fields kept, so the user can
                        // correct them and retry.
                        toast("修改失败：" + it.message)
                    })
            }
        }
    }
}
