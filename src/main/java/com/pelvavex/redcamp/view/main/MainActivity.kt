/*
 * Hosts the app's four main tabs and starts the IM connection and the daily login-points check
 * when the screen opens. initView builds the fragment list, shows tab 0, then runs the IM and
 * points steps. switchTab hides every fragment and shows the chosen one. The bottom-bar clicks in
 * onClick map to indexes 0 to 3 of mFragments. The IM connect outcome is stored in SpUtil under
 * "UserImTokenConnectResult". A points report is an EventBus JiFenEvent that onHandleEvent turns
 * into a MainViewModel request.
 */
package com.pelvavex.redcamp.view.main

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.pelvavex.live.im.OIMCallback
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.redcamp.Constants
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MainActivityBinding
import com.pelvavex.redcamp.event.JiFenEvent
import com.pelvavex.redcamp.event.RefreshHomeDataEvent
import com.pelvavex.redcamp.helper.extens.bindLifeCycle
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.utils.MyTimeUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.base.Presenter
import com.pelvavex.redcamp.view.building.BuildingFragment
import com.pelvavex.redcamp.view.grow.GrowFragment
import com.pelvavex.redcamp.view.home.HomeFragment
import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel
import com.pelvavex.redcamp.view.mine.MineFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Describe:  主页
 */
class MainActivity : BaseActivity<MainActivityBinding>(), Presenter {
    /**
     * Resolved through Koin on first access, so it is only created once initView touches it.
     */
    private val mViewModel by lazy { getViewModel<MainViewModel>() }
    //碎片集合
    private var mFragments: ArrayList<Fragment> = arrayListOf()

    /**
     * Reuses fragments the FragmentManager already holds (for example after the activity is
     * recreated) and creates new ones only when none exist. The add order fixes the indexes that
     * switchTab and onClick rely on.
     */
    private fun initFragments() {
        mFragments.run {
            add(supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() ?: HomeFragment())
            add(supportFragmentManager.fragments.filterIsInstance<BuildingFragment>().firstOrNull() ?: BuildingFragment())
            add(supportFragmentManager.fragments.filterIsInstance<GrowFragment>().firstOrNull() ?: GrowFragment())
            add(supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull() ?: MineFragment())
        }
    }

    /**
     * 初始化 IM 相关配置
     */
    private fun initPelvavexIMAbout() {
        //获取当前登录人的信息
        val currentUserInfoVo = AccountUtils.getCurrentUserInfoVo()
        val imAccount = currentUserInfoVo?.account ?: ""
        //获取当前登录人的 IM token
        val currentImToken = SpUtil.getStringValue("sp_current_im_token", "") ?: ""
        // With a missing account or token no connection is attempted, and the stored result is set
        // to "ConnectFail".
        if (imAccount.isEmpty() || currentImToken.isEmpty()) {
            SpUtil.put("UserImTokenConnectResult", "ConnectFail")
            return
        }

        //开始连接
        OIMSDK.getInstance().connect(imAccount, currentImToken, object : OIMCallback.OnConnectListener {
            override fun onStateConnected() {
                SpUtil.put("UserImTokenConnectResult", "ConnectSuccess")
            }

            // Any disconnect stores "ConnectFail". Codes 5002, 5003 and 8002 ask the user to log
            // in again, and other codes show the reason only when it is non-null.
            override fun onStateDisconnected(i: Int, s: String?) {
                SpUtil.put("UserImTokenConnectResult", "ConnectFail")
                val errMsg = "连接失败。失败码：$i ；失败原因：$s"
                when (i) {
                    5002 -> {
                        toast("im请求失败，请重新登录")
                    }
                    5003 -> {
                        toast("im请求失败，请重新登录")
                    }
                    8002 -> {
                        toast("im被挤掉断开连接，请重新登录")
                    }
                    else -> {
                        if (s != null) {
                            toast(s)
                        }
                    }
                }
            }

            override fun onStateReconnecting() {

            }

        })
    }

    /**
     * 切换tab
     */
    private fun switchTab(position: Int) {
        // Every fragment is hidden first so only one tab is visible. A fragment is added to
        // contentFL only on its first showing, so later switches keep its view and state.
        // commitAllowingStateLoss lets the switch proceed even after the state has been saved.
        val mTransaction = supportFragmentManager.beginTransaction()
        for (fragment in mFragments) {
            mTransaction.hide(fragment)
        }
        if (!mFragments[position].isAdded) {
            mTransaction.add(R.id.contentFL, mFragments[position])
        }
        mTransaction.show(mFragments[position])
        mTransaction.commitAllowingStateLoss()

        // Updates the bound ViewModel so the layout can mark the selected tab.
        mViewModel.checkedPosition.set(position)
    }

    private fun toCheckAndReportLoginJiFen() {
        // The stored value defaults to 0L, so with no record yet it never matches today's midnight
        // and a report is posted. Once today's midnight is stored, the check is skipped until the
        // day changes.
        val jilu = SpUtil.getLongValue(Constants.jiFenLoginSpKey, 0L)
        val currentDayZeroTime = MyTimeUtils.getCurrentDayZeroTime()
        if (jilu != currentDayZeroTime) {//今天最后一条记录不是今天的
            //去上报积分
            EventBus.getDefault().post(JiFenEvent("ReportJiFen", 1))
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity
    }

    /**
     * initFragments must run before switchTab(0), which indexes into mFragments. refreshJiFenSpKey
     * runs before the check so the check reads the refreshed key.
     */
    override fun initView() {
        mBinding.vm = mViewModel
        mViewModel.exit().bindLifeCycle(this).subscribe()
        initFragments()

        switchTab(0)

        //初始化 IM 相关配置
        initPelvavexIMAbout()

        //刷新  记录积分用的时间戳key
        mViewModel.refreshJiFenSpKey()
        //校检是否需要 记积分
        toCheckAndReportLoginJiFen()
    }

    override fun onBackPressed() {
        // The first back press only sets exitEvent and shows a hint. A press while the flag is
        // still true finishes the activity.
        if (!mViewModel.exitEvent.get()) {
            toast("再点一次，退出")
            mViewModel.exitEvent.set(true)
        } else {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.home_tv -> switchTab(0)
            R.id.second_tv -> switchTab(1)
            R.id.third_tv -> switchTab(2)
            R.id.mineTv -> switchTab(3)
        }
    }

    /**
     * Receives any posted object on the main thread and acts only on a "ReportJiFen" JiFenEvent
     * with a non-zero eventId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: Any?) {
        if (event == null) return
        when (event) {
            is JiFenEvent -> {//有积分记录事件
                if (event.event == "ReportJiFen") {
                    if (event.eventId != 0) {
                        mViewModel.toReportJiFen(event.eventId, event.count)
                                .requestBaseJson(this@MainActivity)
                                .subscribe({
                                    if (it.data != null) {
                                        // A toast and a home refresh happen only for a non-empty
                                        // score other than "0". Request errors are ignored.
                                        if (!it.data?.creditScore.isNullOrEmpty() && !TextUtils.equals("0", it.data?.creditScore)) {
                                            toast("获得 ${it.data?.creditScore} 积分")
                                            //刷新个人界面积分
                                            EventBus.getDefault().post(RefreshHomeDataEvent("RefreshHomeJiFen"))
                                        }
                                    }

                                }, {

                                })
                    }
                }

            }
        }
    }
}
