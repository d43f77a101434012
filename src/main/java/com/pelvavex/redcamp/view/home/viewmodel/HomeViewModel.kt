/*
 * Holds the home screen's bindable state and fills it from one home payload. The caller takes the
 * request from getHomeData, then passes the result's HomeEntity to setHomeData, which replaces
 * every section in one pass. Each section is an observable list of item wrappers built from the
 * payload's raw entities. Two flags let the layout show or hide the banner and recommend areas.
 * Every refresh clears a list before adding to it, so old and new items never mix.
 */
package com.pelvavex.redcamp.view.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BannerEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.HomeEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper
import com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper
import com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper
import com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 首页：有广告时显示轮播图（否则占位图），有推荐课程时显示推荐区，活动列表为空时隐藏活动区；
 * 其余各区（资讯、课程、红色教育、微党课、应知应会）与积分随首页数据一起刷新
 */
class HomeViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mHasBanners = ObservableBoolean(false)
    val mHasTuiJian = ObservableBoolean(false)
    val mActivitiesList = ObservableArrayList<ActivitiesItemWrapper>()
    /**
     * Plain ArrayList, so changing it notifies no one. Code that reads it must do so after
     * setHomeData. mHasBanners is set only after this list is filled, so a listener on that flag
     * sees the new banners.
     */
    val mBannerList = ArrayList<BannerEntity>()
    val mNewsList = ObservableArrayList<NewsItemWrapper>()
    val mTuiJianList = ObservableArrayList<SchoolCourseWrapper>()
    val mClassList = ObservableArrayList<ClassItemWrapper>()
    val mRedList = ObservableArrayList<ItemLiveWrapper>()
    val mMiniList = ObservableArrayList<MiniCourseItemWrapper>()
    val mKnowList = ObservableArrayList<ClassItemWrapper>()
    val jiFen = ObservableField<String>("")

    fun getHomeData(): Single<BaseJson<HomeEntity>> = repo.getHomeData()

    // 每次刷新整体替换各区内容
    fun setHomeData(data: HomeEntity) {
        mBannerList.clear()
        mBannerList.addAll(data.banners ?: emptyList())
        mHasBanners.set(mBannerList.isNotEmpty())
        replace(mNewsList, data.news?.map { NewsItemWrapper(it) })
        replace(mTuiJianList, data.recommends?.map { SchoolCourseWrapper(it) })
        mHasTuiJian.set(mTuiJianList.isNotEmpty())
        replace(mActivitiesList, data.activities?.map { ActivitiesItemWrapper(it) })
        replace(mClassList, data.classes?.map { ClassItemWrapper(it) })
        replace(mRedList, data.reds?.map { ItemLiveWrapper(it) })
        replace(mMiniList, data.minis?.map { MiniCourseItemWrapper(it) })
        replace(mKnowList, data.knowledges?.map { ClassItemWrapper(it) })
        // A missing score is bound as an empty string, never null.
        jiFen.set(data.creditScore ?: "")
    }

    /**
     * A null section counts as empty: the list is cleared and nothing is added. For example, news
     * == null leaves mNewsList empty.
     */
    private fun <T> replace(list: ObservableArrayList<T>, items: List<T>?) {
        list.clear()
        list.addAll(items ?: emptyList())
    }
}
