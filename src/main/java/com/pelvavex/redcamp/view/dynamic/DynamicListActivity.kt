/*
 * Builds a tabbed list screen. loadData asks the view model for categories, puts a fixed first tab
 * with id "0" in front of them, then creates one DynamicTabFragment per tab and links a
 * CommonNavigator tab strip to the ViewPager. The pager adapter and the navigator both read the
 * view model's tabList, so the list is filled before either of them is built. Clicking the add
 * view opens PushDynamicActivity. A refresh event sent through EventBus moves the pager back to
 * the first tab.
 */
package com.pelvavex.redcamp.view.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DynamicListActivityBinding
import com.pelvavex.redcamp.event.DynamicEvent
import com.pelvavex.redcamp.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.helper.utils.UiUtils
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListViewModel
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

class DynamicListActivity:BaseActivity<DynamicListActivityBinding>() {


    private val mViewModel by viewModel<DynamicListViewModel>()

    /**
     * Created once, on first use. Its list holds the fragments in tab order, and getItem casts
     * each entry to Fragment.
     */
    private val mPagerAdapter by lazy{
        object : AbstractPagerAdapter(supportFragmentManager) {
            override fun getItem(pos: Int): Fragment {
                return list[pos] as Fragment
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dynamic_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
        getTabData()
    }


    private fun getTabData(){

        DialogUtils.showLoadingDialog(mContext, msg = "请稍后")

        // tabList is emptied before the request, so loading again does not add the same tabs
        // twice.
        mViewModel.tabList.clear()
        mViewModel.getTab()
                .requestBaseJson(this)
                .subscribe({
                    DialogUtils.dismissLoadingDialog()
                    // If the response data is null or empty, tabList stays empty and neither the
                    // pager nor the tab strip is built.
                    if(!it.data.isNullOrEmpty()){

                        // This extra tab always sits at index 0, so three categories from the
                        // server give four pages.
                        mViewModel.tabList.add(ClassTypeEntity("全部","0"))

                        mViewModel.tabList.addAll(it.data?.toList() ?: ArrayList<ClassTypeEntity>())

                        if(mViewModel.tabList != null && mViewModel.tabList.isNotEmpty()){
                            initPageAdapter()
                        }
                    }

                },{
                    // On failure the dialog is closed and a toast is shown. tabList stays empty
                    // because it was cleared before the request.
                    DialogUtils.dismissLoadingDialog()
                    toast("分类数据获取失败，请稍后再试")
                })
    }


    private fun initMagicIndicator(){

        val commonNavigator = CommonNavigator(this)
        // getCount and getTitleView read tabList each time they are called, so titles line up with
        // the fragments that initPageAdapter built from the same list.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mViewModel.tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = context.resources.getColor(R.color.color_indicator_normal)
                simplePagerTitleView.selectedColor = context.resources.getColor(R.color.color_indicator_selected)
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.text = mViewModel.tabList[index].title
                simplePagerTitleView.setGravity(Gravity.CENTER_HORIZONTAL)
                // Tapping a title selects the page at the same index. ViewPagerHelper.bind updates
                // the strip when the user swipes.
                simplePagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setColors(context.resources.getColor(R.color.color_indicator_line))
                // dp sizes are converted to pixels: the line is 2dp high and 20dp wide, with a
                // 1.5dp corner radius. MODE_EXACTLY draws the line at lineWidth instead of the
                // width of the title.
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                linePagerIndicator.yOffset = UiUtils.dip2px(mContext, 10.0f).toFloat()
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY

                return linePagerIndicator
            }

        }

        mBinding.dynamicListTab.navigator = commonNavigator

        ViewPagerHelper.bind(mBinding.dynamicListTab, mBinding.viewPager)
    }

    private fun initPageAdapter(){

        // The adapter is attached while its list is still empty. The fragments are added
        // afterwards and announced by notifyDataSetChanged.
        mBinding.viewPager.adapter = mPagerAdapter

        for(item in mViewModel.tabList){
            val fragment = DynamicTabFragment()
            fragment.setLazyLoad(true)
            val args = Bundle()
            // Each fragment gets its category id in its arguments under the key Dynamic_Tab_Id.
            // For the fixed first tab this id is "0".
            args.putString("Dynamic_Tab_Id",item.id)
            fragment.arguments = args
            mPagerAdapter.list.add(fragment)
        }
        mPagerAdapter.notifyDataSetChanged()

        // The navigator is built last, once tabList and the pager adapter have been filled.
        initMagicIndicator()
    }

    private fun toPusDynamic(){

        val intent = Intent(this, PushDynamicActivity::class.java)
        startActivity(intent)
    }


    /**
     * Only clicks on dynamicListAddTv are handled. Any other id, or a null view, does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.dynamicListAddTv -> toPusDynamic()
        }
    }

    /**
     * Runs on the main thread because it changes the ViewPager. A null event, any other event
     * type, or any other event string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(e:Any?){

        if(e == null){
            return
        }

        if(e is DynamicEvent && e.event == "RefreshDynamicList"){
            mBinding.viewPager.currentItem = 0
        }
    }
}
