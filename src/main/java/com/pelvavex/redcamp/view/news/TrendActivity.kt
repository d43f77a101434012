/*
 * Shows a tabbed screen of news lists. The tab list is fetched through the view model, and a
 * leading entry with id "-1" is put in front of it. Each tab then gets a NewListFragment keyed by
 * its id, and a MagicIndicator strip is bound to the ViewPager. initView sets up the pager and an
 * indicator that is still empty; loadData fills mViewModel.mTabList and calls initPageAdapter,
 * which builds the fragments and rebuilds the indicator. mTabList supplies titles and
 * mPagerAdapter.list supplies pages, so the two must line up index for index.
 */
package com.pelvavex.redcamp.view.news

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.TrendActivityBinding
import com.pelvavex.redcamp.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.UiUtils
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel
import com.pelvavex.redcamp.view.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TrendActivity : BaseActivity<TrendActivityBinding>() ,LoadingInterface {
    /**
     * Only set by onPageSelected, so it stays null until a page-selection event arrives.
     */
    var mCurrentFragment:Fragment? = null
    private val mViewModel by lazy { getViewModel<NewViewModel>() }
    private val mPagerAdapter by lazy {
        object : AbstractPagerAdapter(supportFragmentManager) {
            /**
             * Pages come from the adapter's list, which initPageAdapter fills with one fragment
             * per tab.
             */
            override fun getItem(pos: Int): Fragment =list[pos] as Fragment
        }
    }
    override fun getLayoutId() = R.layout.trend_activity
    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.viewPager.adapter = mPagerAdapter
        mBinding.viewPager.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mCurrentFragment = mPagerAdapter.list[position]
            }
        })
        // At this point mTabList is normally still empty, so the strip has no titles until
        // initPageAdapter builds a new navigator.
        initMagicIndicator()
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.startLoad()
        // Success always clears the loading state first; empty data sets status -2 and a failed
        // request sets -1, and neither builds any pages.
        mViewModel.tab.requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            if (it.data.isNullOrEmpty()){
                mViewModel.setStatus(-2)
            }else{
                val list = arrayListOf<ClassTypeEntity>()
                var classTypeEntity = ClassTypeEntity("全部","-1")
                list.add(classTypeEntity)
                // The non-null assertion relies on the isNullOrEmpty check above.
                list.addAll(it.data!!)
                // Shorten long tab titles
                list.map {
                    // Titles longer than 8 characters keep their first 7 and gain "...". A
                    // 10-character title becomes 7 + 3 = 10 characters, and an 8-character title
                    // is left as is. map is used only for this in-place change, and its result is
                    // discarded.
                    if (it.title.length>8){
                        it.title = "${it.title.substring(0,7)}..."
                    }
                }
                // This appends to whatever mTabList already holds; the indicator's count and
                // titles are read from this list.
                mViewModel.mTabList.addAll(list)
                initPageAdapter()
            }

        },{
            mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() {
        // Reached through the binding's refresh variable, which initView sets to this activity.
        loadData(true)
    }

    private fun initPageAdapter() {
        mBinding.viewPager.adapter = mPagerAdapter
        mViewModel.mTabList.map {
            val newListFragment = NewListFragment()
            newListFragment.setLazyLoad(true)
            val bundle = Bundle()
            // The tab's id goes to the fragment under this key, so the leading entry passes "-1".
            bundle.putString("intent_extra_from",it.id)
            newListFragment.arguments = bundle
            mPagerAdapter.list.add(newListFragment)
        }
        // After the pages are added, a new navigator is built so the strip's count matches
        // mTabList again.
        mPagerAdapter.notifyDataSetChanged()
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mViewModel.mTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = context.resources.getColor(R.color.color_indicator_normal)
                simplePagerTitleView.selectedColor = context.resources.getColor(R.color.color_indicator_selected)
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.text =mViewModel.mTabList[index].title
                simplePagerTitleView.gravity = Gravity.CENTER_HORIZONTAL
                // A title click moves the pager; the bind call below sends pager scrolling back to
                // the strip.
                simplePagerTitleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setColors(context.resources.getColor(R.color.color_indicator_line))
                linePagerIndicator.lineHeight = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context,2.0).toFloat()
                // Each size is converted from dp to pixels: a 2dp line height, a 10dp offset, a
                // 1.5dp corner radius and a 20dp width.
                linePagerIndicator.yOffset = UiUtils.dip2px(mContext,10f).toFloat()
                linePagerIndicator.roundRadius = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context,1.5).toFloat()
                linePagerIndicator.lineWidth = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context,20.0).toFloat()
                // MODE_EXACTLY draws the line at lineWidth, whatever the title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                return linePagerIndicator
            }
        }
        mBinding.tabIn.navigator = commonNavigator
        // The bind forwards the ViewPager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(mBinding.tabIn,mBinding.viewPager)
    }
}
