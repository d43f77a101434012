/*
 * The "mine" tab. It loads the user's info and personal promise into the view model, mirrors the
 * app-wide unread message count, and opens each feature screen on click. The unread callback is
 * registered with the view and removed with it. loadData fires two independent requests, so one
 * failing does not block the other.
 */
package com.pelvavex.redcamp.view.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.Observable
import com.pelvavex.redcamp.Constants
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MineFragmentBinding
import com.pelvavex.redcamp.event.MineUserEvent
import com.pelvavex.redcamp.helper.extens.intentTo
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.remote.GrowApiKt
import com.pelvavex.redcamp.view.activities.MyActivitiesActivity
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.folder.FolderDataActivity
import com.pelvavex.redcamp.view.chatmessage.MyChatListActivity
import com.pelvavex.redcamp.view.jifen.OrderListActivity
import com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel
import com.pelvavex.redcamp.view.setting.SettingActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.pelvavex.redcamp.view.wenda.MyWenDaListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的：头像、姓名、个人承诺、学习时长、未读消息，以及各功能入口；入口对应的页面进入构建后在此接上
 */
class MineFragment : BaseFragment<MineFragmentBinding>() {

    private val mViewModel by viewModel<MineViewModel>()

    /**
     * Copies the shared unread count into the view model whenever it changes.
     */
    private val unReadCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            mViewModel.setUnReadMessageNum(Constants.unReadMessageNum.get())
        }
    }

    override fun getLayoutId(): Int = R.layout.mine_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        // The callback fires only on later changes, so the current value is copied once first.
        mViewModel.setUnReadMessageNum(Constants.unReadMessageNum.get())
        Constants.unReadMessageNum.addOnPropertyChangedCallback(unReadCallback)
    }

    override fun onDestroyView() {
        // The shared field outlives this view. Without removal it would keep calling into this
        // view model after the view is gone.
        Constants.unReadMessageNum.removeOnPropertyChangedCallback(unReadCallback)
        super.onDestroyView()
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getMineInfo().requestBaseJson(this).subscribe({
            mViewModel.info.set(it.data)
        }, {
            toast(it.message ?: "加载失败")
        })
        // Runs even if the info request fails.
        loadPromise()
    }

    private fun loadPromise() {
        mViewModel.loadPromise().requestBaseJson(this).subscribe({
            // A missing promise clears the field; errors are ignored.
            mViewModel.promise.set(it.data?.promise)
        }, {})
    }

    // 我的承诺修改后重新读取
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineUserEvent(event: MineUserEvent) {
        // Other MineUserEvent values are ignored.
        if (event.event == "RefreshPromise") loadPromise()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.point_ll -> intentToUrl(GrowApiKt.URL_JIFEN_MALL)
            R.id.order_ll -> intentTo(OrderListActivity::class.java)
            R.id.setting_iv -> intentTo(SettingActivity::class.java)
            R.id.study_ll -> intentTo(StudyRecordActivity::class.java)
            R.id.feedback_ll -> intentTo(FeedBackActivity::class.java)
            R.id.activity_ll -> intentTo(MyActivitiesActivity::class.java)
            R.id.question_ans_ll -> intentTo(MyWenDaListActivity::class.java)
            R.id.folder_ll -> intentTo(FolderDataActivity::class.java)
            R.id.my_message_ll -> intentTo(MyChatListActivity::class.java)
            // Nothing happens until info has loaded with a service number. ACTION_DIAL only opens
            // the dialer prefilled and does not place the call.
            R.id.call_ll -> mViewModel.info.get()?.serviceTelephone?.let {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
            }
        }
    }
}
