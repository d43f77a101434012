/*
 * Shows party-member audits as two swipeable pages, to-audit and audited, under a tab bar whose
 * titles carry counts of each. initView attaches the pager adapter, a page listener, the tab
 * indicator (which also requests the counts) and the title-bar actions; loadData appends the two
 * fragments to the adapter's list. The title views are collected into tabTvList as the navigator
 * creates them, and toChangeTabNum writes the counts into the first two. EventBus events then
 * refetch the counts, switch pages or adjust the counts locally.
 */
package com.pelvavex.redcamp.view.audit

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PartyMemberListActivityBinding
import com.pelvavex.redcamp.event.PartyMemberAuditEvent
import com.pelvavex.redcamp.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.UiUtils
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberListViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.pelvavex.redcamp.view.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartyMemberListActivity : BaseActivity<PartyMemberListActivityBinding>(), LoadingInterface {


    // 0 为 待审核 1 为 审核记录
    private val mViewModel by viewModel<PartyMemberListViewModel>()

    // ViewPage Adapter
    private val mPagerAdapter by lazy {
        // Pages come from the adapter's own list, which loadData fills, so the order of adding
        // fixes the page index: 0 is to-audit, 1 is audited.
        object : AbstractPagerAdapter(supportFragmentManager) {
            override fun getItem(pos: Int): Fragment {
                return getList()[pos]
            }
        }
    }

    // titleViewList
    private val tabTvList = mutableListOf<ScaleTransitionPagerTitleView>()

    // 已审核、待审核党员数量
    private var dangYuanCheckNum = 0
    /**
     * Both counts start at 0 and are pushed into the tab titles only by toChangeTabNum.
     */
    private var dangYuanUnCheckNum = 0

    /**
     * 获取 待审核党员数量 审核党员数量
     */
    private fun getDangYuanCheckNum(){
        // The current user's orgId is the id sent; -1 stands for no user info or no orgId, and
        // then no request is made. The error callback is empty, so on failure the titles keep
        // their previous counts.
        val userId = AccountUtils.getCurrentUserInfoVo()?.orgId ?: -1L
        if(userId != -1L){
            mViewModel.getDangYuanCheckNum(userId).requestBaseJson(this).subscribe({
                // The unchecked count feeds the first tab and the checked count the second.
                dangYuanUnCheckNum = it.data!!.unCheckCount
                dangYuanCheckNum = it.data!!.checkCount
                toChangeTabNum()
            },{

            })
        }
    }

    /**
     *
     * 初始化 Tab 指示器
     *
     */
    private fun initMagicIndicator(){
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the full width of the bar.
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return mViewModel.mTabList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.color_indicator_line))
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.yOffset = UiUtils.dip2px(mContext,3f).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                // MODE_EXACTLY draws the line at the fixed 20dp lineWidth instead of the width of
                // the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title is wrapped in a BadgePagerTitleView, and the inner scaling view is
                // kept so its text can be rewritten with counts later.
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context).apply {
                    normalColor = context.resources.getColor(R.color.color_indicator_normal)
                    selectedColor = context.resources.getColor(R.color.color_indicator_selected)
                    textSize = 17f
                    text = mViewModel.mTabList[index]
                    gravity = Gravity.CENTER_HORIZONTAL
                    // Tapping a title selects its page; the reverse direction, swipe to tab
                    // highlight, is handled by ViewPagerHelper.bind below.
                    setOnClickListener { mBinding.viewPager.currentItem = index }
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                // Titles are appended in creation order, so on the first build index 0 is the
                // to-audit tab and index 1 the audited tab.
                tabTvList.add(simplePagerTitleView)
                return badgePagerTitleView
            }
        }
        mBinding.partyMemberTab.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding.partyMemberTab,mBinding.viewPager)
        // The counts are requested once the tab bar is wired up; if they arrive before two title
        // views exist, the catch in toChangeTabNum absorbs the index error.
        getDangYuanCheckNum()
    }

    /**
     * 改变 Tab 编号
    */
    private fun toChangeTabNum(){
        try {
            // Negative counts are clamped before display, e.g. an unchecked count of 0 decremented
            // to -1 by an event is stored and shown as 0.
            if (dangYuanUnCheckNum <= 0){ dangYuanUnCheckNum = 0 }
            if (dangYuanCheckNum <= 0){ dangYuanCheckNum = 0 }
            tabTvList[0].text =  "待审核（$dangYuanUnCheckNum）"
            tabTvList[1].text =  "已审核（$dangYuanCheckNum）"
        } catch (e: Exception) { }
    }

    /**
     * Updated on each page selection; it stays null until the first onPageSelected call.
     */
    private var mCurrentFragment: androidx.fragment.app.Fragment? = null
    override fun initView() {
        mBinding.vm = mViewModel
        // viewPage adapter
        mBinding.viewPager.adapter = mPagerAdapter
        // 跟踪滑动
        mBinding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{

            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                mCurrentFragment = mPagerAdapter.getList()[position]
            }
        })
        // tab
        initMagicIndicator()

        mBinding.partyMemberTitle.delegate = object : CommonTitleBar.Delegate{
            override fun onClickLeftCtv() { onBackPressed() }

            override fun onClickRightSecondaryCtv() { }
            override fun onClickRightCtv() {
                // The right title button opens the search screen that matches the current page:
                // page 0 opens SearchAuditActivity, any other page opens SearchAuditedActivity.
                if (mBinding.viewPager.currentItem == 0){
                    this@PartyMemberListActivity.startActivity(Intent(this@PartyMemberListActivity, SearchAuditActivity::class.java))
                }else{
                    this@PartyMemberListActivity.startActivity(Intent(this@PartyMemberListActivity, SearchAuditedActivity::class.java))
                }
            }

            override fun onClickTitleCtv() { }

        }
    }

    override fun getLayoutId(): Int = R.layout.party_member_list_activity

    /**
     * Refresh goes through loadData with isRefresh true, which loadData does not read.
     */
    override fun onRefresh() { loadData(true) }

    override fun loadData(isRefresh: Boolean) {
        // 待审核
        mPagerAdapter.getList().add(PartyMemberToAuditFragment().apply {
            isLazyLoad = true
        })
        // 已审核
        mPagerAdapter.getList().add(PartyMemberAuditFragment().apply {
            isLazyLoad = true
        })
        // Tells the ViewPager that the list grew so it builds the new pages.
        mPagerAdapter.notifyDataSetChanged()
    }

    /** 操作事件监听 **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(action: Any?) {
        // Receives any posted object on the main thread; only PartyMemberAuditEvent is acted on,
        // and unknown event strings fall through the inner when with no effect.
        if (action == null) return
        when (action) {
            is PartyMemberAuditEvent ->{
              when(action.event){
                  // 重新获取下 审查党员的数量
                  "ToRefreshCheckNum" -> getDangYuanCheckNum()
                  // 切换到 “已审核” 页面
                  "ChangePageToMemberAudit" -> mBinding.viewPager.currentItem = 1
                  // 待审核 - 1 已审核 + 1
                  "DaiShenNumCutDown" -> {
                      // Moves one member from to-audit to audited without a server call, e.g. 5
                      // and 3 become 4 and 4.
                      dangYuanUnCheckNum--
                      dangYuanCheckNum++
                      toChangeTabNum()
                  }
                  // 已审核 - 1
                  "YiShenNumCutDown" -> {
                      // Only the audited count drops, e.g. 4 becomes 3; the to-audit count is
                      // unchanged.
                      dangYuanCheckNum--
                      toChangeTabNum()
                  }
              }
            }
        }
    }
}
