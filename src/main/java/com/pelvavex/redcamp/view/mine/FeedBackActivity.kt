/*
 * Feedback screen: the layout binds to FeedBackModel, and a tap on commitBTN shows a loading
 * dialog, sends the model's insert request and closes the screen on success or toasts the error
 * message on failure.
 */
package com.pelvavex.redcamp.view.mine

import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FeedBackActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.utils.ActivityResizeUtil
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedBackActivity : BaseActivity<FeedBackActivityBinding>() {

    override fun getLayoutId() = R.layout.feed_back_activity

    private val mViewModel by viewModel<FeedBackModel>()

    /**
     * Sets the status bar to the theme colour with light icons, fitting system windows, when an
     * immersion bar instance exists.
     */
    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        if (mImmersionBar != null) {
            mImmersionBar?.run {
                statusBarColor(R.color.color_theme)
                statusBarDarkFont(false,0.2f)
                fitsSystemWindows(true)
                init()
            }
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel

        ActivityResizeUtil.assistActivity(findViewById(android.R.id.content))
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.commitBTN -> {
                DialogUtils.showLoadingDialog(this, false, false, "正在提交～")
                mViewModel.insertFeedBack()
                    .doFinally {
                        DialogUtils.dismissLoadingDialog()
                    }.requestBaseJson(this)
                    .subscribe({
                        toast("提交成功！")
                        // The screen finishes only on success, so a failed submit keeps the
                        // entered feedback for a retry.
                        finish()
                    }, {
                        toast("提交失败：${it.message}")
                    })
            }
        }
    }
}
