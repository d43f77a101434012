/*
 * Screen for editing the user's promise text, held in SettingViewModel.content and exposed to the
 * layout through its vm variable. loadData fills content from the server. The title bar's right
 * button runs commit, which validates and submits the text. On success, commit posts a
 * MineUserEvent tagged RefreshPromise and closes the screen.
 */
package com.pelvavex.redcamp.view.setting

import android.text.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyWordActivityBinding
import com.pelvavex.redcamp.event.MineUserEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus

class MyWordActivity : BaseActivity<MyWordActivityBinding>() {

    /**
     * lazy runs the initializer once, on the first read of mViewModel, so binding, loading and
     * submitting all share one instance.
     */
    private val mViewModelDelegate =
        lazy(MyWordActivityViewModelInitializer(this))
    private val mViewModel: SettingViewModel by mViewModelDelegate


    override fun getLayoutId(): Int = R.layout.my_word_activity

    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
            }

            override fun onClickRightSecondaryCtv() {
            }

            // Only the right button does anything; the other three callbacks are empty.
            override fun onClickRightCtv() {
                commit()
            }

            override fun onClickTitleCtv() {
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
        // Load failures are ignored, so content keeps whatever value it already had.
        mViewModel.getPromise().requestBaseJson(this).subscribe({
            // A null data object or a null or empty promise both set content to an empty string.
            if (it.data != null && !TextUtils.isEmpty(it.data!!.promise)) {
                mViewModel.content.set(it.data!!.promise)
            } else {
                mViewModel.content.set("")
            }
        }, {

        })
    }

    private fun commit() {
        // isNullOrEmpty treats null and an empty string alike, so neither reaches the server.
        if (mViewModel.content.get().isNullOrEmpty()) {
            toast("请输入内容")
            return
        }

        DialogUtils.showLoadingDialog(this, msg = "正在提交～")
        mViewModel.modifyPromise()
            .doFinally { DialogUtils.dismissLoadingDialog() }
            .requestBaseJson(this).subscribe({
                toast("提交成功！")
                // The event is posted before finish, while this activity still exists.
                EventBus.getDefault().post(MineUserEvent("RefreshPromise"))
                finish()
            }, {
                toast("提交失败：" + it.message)
            })
    }


}
