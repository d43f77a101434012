/*
 * Builds the home screen from one request. loadData asks HomeViewModel for the combined home data,
 * setHomeData fills the view model's lists, and the points text and banner adapter are then set
 * from it. All seven item lists share one adapter helper with this fragment as item presenter, so
 * onItemClick tells rows apart by the clicked view id and casts the item to that row's wrapper.
 * Header and "all" controls route to the course, live, mini-course and web screens, and a points
 * event reloads everything.
 */
package com.pelvavex.redcamp.view.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.HomeFragmentBinding
import com.pelvavex.redcamp.event.RefreshHomeDataEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentTo
import com.pelvavex.redcamp.helper.extens.intentToSearch
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.remote.GrowApiKt
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.course.ClassActivity
import com.pelvavex.redcamp.view.course.KnowledgeActivity
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper
import com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper
import com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel
import com.pelvavex.redcamp.view.live.PreLiveActivity
import com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper
import com.pelvavex.redcamp.view.mini.MiniCourseActivity
import com.pelvavex.redcamp.view.mini.MiniPlayActivity
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper
import com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper
import com.pelvavex.redcamp.view.red.RedActivity
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import com.pelvavex.redcamp.view.widget.BannerListAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页：广告、八个入口、资讯、推荐课程、活动、课程、红色教育、微党课、应知应会；下拉刷新
 */
class HomeFragment : BaseFragment<HomeFragmentBinding>(), ItemClickPresenter<Any?> {

    private val mViewModel by viewModel<HomeViewModel>()

    override fun getLayoutId(): Int = R.layout.home_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        list(mBinding.newsRv, R.layout.item_news, mViewModel.mNewsList)
        list(mBinding.homeTuijianClassRv, R.layout.item_home_tuijian_class, mViewModel.mTuiJianList, 2)
        list(mBinding.activityRv, R.layout.item_activities, mViewModel.mActivitiesList)
        list(mBinding.classRv, R.layout.item_class_home, mViewModel.mClassList, 2)
        list(mBinding.redRv, R.layout.item_red_course, mViewModel.mRedList)
        list(mBinding.miniRv, R.layout.item_mini_course, mViewModel.mMiniList)
        list(mBinding.knowRv, R.layout.item_class_home, mViewModel.mKnowList, 2)
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /**
     * Wires one list. A columns value above 1 gives a grid with that many columns, so the
     * recommended, class and knowledge lists use 2 and the rest a single column.
     */
    private fun <T> list(rv: RecyclerView, layout: Int, items: ObservableArrayList<T>, columns: Int = 1) {
        rv.layoutManager = if (columns > 1) GridLayoutManager(mContext, columns) else LinearLayoutManager(mContext)
        // Nested scrolling is turned off so these lists do not run their own nested scroll inside
        // the page.
        rv.isNestedScrollingEnabled = false
        // Every adapter gets this fragment as presenter, which is why onItemClick receives Any?
        // and has to dispatch on view ids.
        rv.adapter = SingleTypeAdapter(mContext, layout, items).also { it.setItemPresenter(this) }
    }

    /**
     * isRefresh is ignored: the first load, pull-to-refresh and the points event all fetch the
     * same full home data.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.getHomeData().requestBaseJson(this).subscribe({
            mViewModel.setHomeData(it.data!!)
            // The points text is written to the view directly from jiFen, so it changes only when
            // a load completes.
            mBinding.homeJifenTv.text = mViewModel.jiFen.get()
            // A new banner adapter is built over mBannerList on every successful load.
            mBinding.banner.setAdapter(BannerListAdapter(mViewModel.mBannerList))
            // setToShopRefresh runs on success and failure alike; here it runs after the data is
            // applied.
            mViewModel.setToShopRefresh()
        }, {
            mViewModel.setToShopRefresh()
            // Shows "加载失败" when the error carries no message.
            toast(it.message ?: "加载失败")
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.home_search_iv -> requireActivity().intentToSearch()
            R.id.one_tv, R.id.red_all_tv -> intentTo(RedActivity::class.java)
            R.id.two_tv, R.id.class_all_tv, R.id.tuijian_class_all_tv -> intentTo(ClassActivity::class.java)
            R.id.three_tv, R.id.mini_all_tv -> intentTo(MiniCourseActivity::class.java)
            // Opens the same screen as the three and mini entries, but marks it with
            // intent_extra_from "2".
            R.id.four_tv -> startActivity(Intent(mContext, MiniCourseActivity::class.java).putExtra("intent_extra_from", "2"))
            R.id.seven_tv, R.id.know_all_tv -> intentTo(KnowledgeActivity::class.java)
            // Appends the current user's token to the book URL and opens it titled 图书馆, with from
            // also set to 图书馆.
            R.id.eight_tv -> intentToUrl("${GrowApiKt.URL_BOOK}${AccountUtils.getUserToken()}", "图书馆", from = "图书馆")
            R.id.home_jifen_ll -> intentToUrl(GrowApiKt.URL_JIFEN_MALL)
        }
    }

    override fun onItemClick(v: View?, item: Any?) {
        when (v?.id) {
            // Each case casts to the wrapper of the list whose layout holds that view id; an id
            // reached from another list's row would fail the cast.
            R.id.new_rl -> (item as NewsItemWrapper).let { intentToUrl(it.entity.handlerUrl) }
            // Recommended school courses and knowledge cards both go through toVideo, so both open
            // with the school operation string.
            R.id.item_home_tuijian_class_cl -> toVideo((item as SchoolCourseWrapper).entity)
            R.id.item_home_know_rl -> toVideo((item as ClassItemWrapper).entity)
            R.id.item_read_cl -> intentTo(PreLiveActivity::class.java, Bundle().apply {
                putString("intent_extra_normal", (item as ItemLiveWrapper).entity.id)
                putString("intent_enter_operation_extra", "JiFen_Operation_RedDaJiangTang")
            })
            R.id.mini_cl -> intentTo(MiniPlayActivity::class.java, Bundle().apply {
                // The mini course entity itself is serialized into the bundle.
                putSerializable("intent_extra_normal", (item as MiniCourseItemWrapper).entity)
                putString("intent_enter_operation_extra", "JiFen_Operation_WeiDangKe")
            })
        }
    }

    private fun toVideo(entity: RedCourseEntity) {
        // Unlike openCourse, this passes the entity with its content intact.
        intentTo(VodPlayerActivity::class.java, Bundle().apply {
            putString("intent_extra_normal", entity.id)
            putString(IntentUtil.INTENT_CONTENT, entity.type)
            putSerializable("intent_extra_from_0", entity)
            putString("intent_enter_operation_extra", "JiFen_Operation_XianFengSchool")
        })
    }

    // 上报积分后刷新首页积分
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeEvent(event: RefreshHomeDataEvent) {
        // Any other event string is ignored; a matching one reloads the whole page, not just the
        // points.
        if (event.event == "RefreshHomeJiFen") loadData(true)
    }
}
