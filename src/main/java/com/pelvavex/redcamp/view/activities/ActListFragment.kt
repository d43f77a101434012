/*
 * Builds one tab page of the activity home screen. It fetches the activity categories and creates
 * one ActivitiesListFragment per category in a ViewPager, with a scaling title strip above it.
 * Each child page receives the same tab type from this fragment's arguments and its own category
 * id. The view model's tabList records that tabs were built, so later refreshes never add pages
 * again. The pager adapter is given its filled list before it is set on the ViewPager, and the
 * navigator is installed before ViewPagerHelper links it to the pager.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ActListFragmentBinding
import com.pelvavex.redcamp.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 活动首页的一个标签页（intent_extra_from：1 官方活动、2 便战团活动）：按活动类型分页签，每页一个活动列表
 */
class ActListFragment : BaseFragment<ActListFragmentBinding>(), LoadingInterface {

    private val mViewModel: ActivitiesViewModel by viewModel()
    /**
     * Defaults to 1 when the argument is missing. It is forwarded unchanged to every child page as
     * intent_extra_from.
     */
    private val mType by lazy { autoWired("intent_extra_from", 1) }
    /**
     * Created on first use inside showTabs. getItem returns the prebuilt fragments from the
     * adapter's list by position, so a page is never rebuilt from its index.
     */
    private val mPagerAdapter by lazy {
        object : AbstractPagerAdapter(childFragmentManager) {
            override fun getItem(pos: Int): Fragment = list[pos]
        }
    }

    override fun getLayoutId(): Int = R.layout.act_list_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.startLoad()
        mViewModel.getActivityCate().requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // Tabs are built only on the first successful load. Because showTabs fills tabList, a
            // pull-to-refresh after that only stops the loading state and keeps the existing pages
            // rather than appending duplicates.
            if (mViewModel.tabList.isEmpty()) showTabs(it.data.orEmpty())
        }, {
            // A failed category load keeps any existing tabs and sets status -1 on the view model.
            mViewModel.setStatus(-1)
        })
    }

    private fun showTabs(tabs: List<com.pelvavex.redcamp.model.data.ClassTypeEntity>) {
        mViewModel.tabList.addAll(tabs)
        tabs.forEach { tab ->
            mPagerAdapter.list.add(ActivitiesListFragment().apply {
                arguments = Bundle().apply {
                    putInt("intent_extra_from", mType)
                    putString("intent_extra_normal", tab.id)
                }
            })
        }
        mBinding.viewPager.adapter = mPagerAdapter
        // The limit equals the number of categories, so every page fragment is kept once created.
        // Swiping back does not recreate a page or restart its first load.
        mBinding.viewPager.offscreenPageLimit = tabs.size
        val navigator = CommonNavigator(mContext)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabs.size

            // No indicator line is drawn; only the title colour and scale show the selected tab.
            override fun getIndicator(context: Context): IPagerIndicator? = null

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ScaleTransitionPagerTitleView(context).apply {
                    normalColor = context.resources.getColor(R.color.color_indicator_normal)
                    selectedColor = context.resources.getColor(R.color.color_indicator_selected)
                    text = tabs[index].title
                    gravity = Gravity.CENTER
                    // Tapping a title moves the pager. The other direction, where a swipe updates
                    // the title strip, comes from ViewPagerHelper.bind below.
                    setOnClickListener { mBinding.viewPager.currentItem = index }
                }
        }
        mBinding.tabIn.navigator = navigator
        ViewPagerHelper.bind(mBinding.tabIn, mBinding.viewPager)
    }

    override fun onRefresh() {
        loadData(true)
    }
}
