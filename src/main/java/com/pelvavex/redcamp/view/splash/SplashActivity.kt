/*
 * Acts as the launch screen: it makes the system bars transparent and binds SplashViewModel, then
 * routes the user onward. On load it checks the stored "sp_agree_enter" flag and shows a
 * PermissionDialog until that dialog is first dismissed. After that it runs the free-space check,
 * starts Umeng, opens the login or main screen and finishes. The two denial callbacks join this
 * same path, so every branch ends in gotoMain.
 */
package com.pelvavex.redcamp.view.splash

import android.annotation.SuppressLint
import android.content.Intent

import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SplashActivityBinding
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.task.UmengManager
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.login.LoginActivity
import com.pelvavex.redcamp.view.main.MainActivity
import com.pelvavex.redcamp.view.splash.viewmodel.SplashViewModel
import com.pelvavex.redcamp.view.widget.PermissionDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity<SplashActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.splash_activity

    private val mViewModel by viewModel<SplashViewModel>()

    /**
     * titleBar lets ImmersionBar keep topView clear of the status bar while the bars stay
     * transparent.
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mBinding.topView)
            .barColor(android.R.color.transparent)
            .navigationBarColor(android.R.color.transparent)
            .init()
        mBinding.vm = mViewModel
    }
    @SuppressLint("CheckResult")
    private fun singCheck()  {
    }
    /**
     * The flag is saved only when the dialog is dismissed, so the dialog shows again on each
     * launch until the user dismisses it once.
     */
    @SuppressLint("CheckResult")
    override fun loadData(isRefresh: Boolean) {


        if (SpUtil.getBooleanValue("sp_agree_enter", false)) {
            permissionNeed()
        } else {
            PermissionDialog(this, object : PermissionDialog.PermissionDismissListener {
                override fun dismiss() {
                    SpUtil.put("sp_agree_enter", true)
                    permissionNeed()
                }
            }).show()
        }
    }

    @SuppressLint("CheckResult")
    fun permissionNeed() {
        val freeSpace = DeviceUtils.getSDFreeSpace()
        // When space is low the user only gets a warning, and navigation still goes on once they
        // press the button.
        if (freeSpace <= 300) {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("内存空间不足，请清理手机文件")
                .addAction("确定") { dialog, index ->
                    dialog.dismiss()
                    gotoMain()

                }
                .create().show()
        } else {
            gotoMain()
        }
    }

    /**
     * Umeng starts only here, after consent. A login type of 0 opens LoginActivity and any other
     * value opens MainActivity, and finish takes the splash screen out of the back stack.
     */
    fun gotoMain() {
        UmengManager.INSTANCE.init(App.instance())
        val loginType = AccountUtils.getLoginType()
        if (loginType == 0) startActivity(Intent(this, LoginActivity::class.java))
        else startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     *　拒绝
     */
    fun permissionDenied() {
        // A refusal still goes on to the next screen instead of stopping the launch.
        gotoMain()
    }

    /**
     *　定位拒绝
     */
    fun locationPermissionDenied() {
        // Refusing location access leads on the same way as the other paths.
        gotoMain()
    }
}
