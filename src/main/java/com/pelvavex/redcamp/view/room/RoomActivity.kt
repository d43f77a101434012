/*
 * Hosts a ViewPager of RoomListFragment pages under a MagicIndicator tab strip, with one tab and
 * one page for each title in the view model's mTabList. initView attaches the adapter, page
 * listener, button handlers and navigator. loadData rebuilds the page list, and onRefresh calls it
 * again. A RoomEvent named "RoomCreateSuccess", received on the main thread, moves the pager to
 * its second page.
 */
package com.pelvavex.redcamp.view.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RoomActivityBinding
import com.pelvavex.redcamp.event.RoomEvent
import com.pelvavex.redcamp.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.UiUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel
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

class RoomActivity : BaseActivity<RoomActivityBinding>(), LoadingInterface {

    private val mViewModel by viewModel<RoomViewModel>()
    /**
     * Built on first access. getItem casts each list entry to Fragment, so the list must hold only
     * Fragment instances.
     */
    private val mPagerAdapter by lazy {
        object : AbstractPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = list[position] as Fragment
        }
    }
    /**
     * Set only in onPageSelected, so it stays null until the selected page changes for the first
     * time.
     */
    private var mCurrentFragment: Fragment? = null

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // This reads the same list that loadData iterates, so tab indices line up with
                // page indices.
                return mViewModel.mTabList.size
            }


            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.color_indicator_line))
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.yOffset = UiUtils.dip2px(mContext, 3f).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                // MODE_EXACTLY draws the line at the fixed 20dp lineWidth instead of the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }


            // The scaling title view is wrapped in a BadgePagerTitleView, and the wrapper is what
            // the strip shows.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val badgeView = BadgePagerTitleView(context)

                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.normalColor = context.resources.getColor(R.color.color_indicator_normal)
                titleView.selectedColor = context.resources.getColor(R.color.color_indicator_selected)
                titleView.setTextSize(17f)
                titleView.setText(mViewModel.mTabList[index])
                titleView.gravity = Gravity.CENTER_HORIZONTAL
                // A tap on a title moves the pager. The opposite direction, pager to strip, is
                // handled by ViewPagerHelper.bind below.
                titleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                badgeView.innerPagerTitleView = titleView
                return badgeView
            }
        }

        mBinding.tabIn.navigator = commonNavigator
        // Forwards the pager's scroll and selection callbacks to the strip so the indicator
        // follows swipes.
        ViewPagerHelper.bind(mBinding.tabIn, mBinding.viewPager)
    }

    override fun getLayoutId(): Int = R.layout.room_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // Exposes this LoadingInterface to the layout so the binding can trigger onRefresh.
        mBinding.refresh = this

        mBinding.viewPager.adapter = mPagerAdapter
        mBinding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The position indexes the list that loadData filled, so it must be called after
                // the list is populated.
                mCurrentFragment = mPagerAdapter.list[position] as Fragment?
            }

        })

        mBinding.addTv.setOnClickListener {
            startActivity(Intent(this@RoomActivity, JoinRoomActivity::class.java))
        }

        mBinding.createTv.setOnClickListener {
            val bundle = Bundle()
            // The create screen gets a fixed marker under the same key that the list fragments use
            // for their tab index.
            bundle.putString("intent_extra_from", "QiTaHuiYi")
            startActivity(Intent(this@RoomActivity, CreateRoomActivity::class.java).apply {
                putExtras(bundle)
            })
        }

        initMagicIndicator()
    }

    override fun loadData(isRefresh: Boolean) {
        // Adds one RoomListFragment per tab title in tab order, so page index equals tab index.
        // The adapter list is cleared first.
        mPagerAdapter.list.clear()
        mViewModel.mTabList.forEachIndexed { index, _ ->
            val roomListFragment = RoomListFragment().apply {
                lazyLoad = true
                arguments = Bundle().apply {
                    // Each page learns its tab as a string. For example, the second tab gets "1".
                    putString("intent_extra_from", index.toString())
                }
            }
            mPagerAdapter.list.add(roomListFragment)
        }
        mPagerAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: Any?) {
        if (event == null) return
        if (event is RoomEvent)
            if (event.event == "RoomCreateSuccess") {
                // Index 1 is the second tab.
                mBinding.viewPager.currentItem = 1
            }
    }

    override fun onRefresh() {
        // Always passes true, but loadData rebuilds the list the same way whatever the flag is.
        loadData(true)
    }

}
