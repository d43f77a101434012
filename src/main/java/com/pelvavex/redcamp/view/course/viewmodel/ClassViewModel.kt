/*
 * Holds the course list page's title, rows and recommended ad, and pages through all school
 * courses ten at a time.
 */
package com.pelvavex.redcamp.view.course.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BannerEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 课程列表页（先锋学院）：标题栏文字、顶部的推荐广告、课程（分页）
 */
class ClassViewModel(val repo: GrowRepo) : BaseViewModel() {
    val titleStr = ObservableField<String>()
    val mList = ObservableArrayList<ClassItemWrapper>()
    /**
     * No method here sets it; the caller stores the ad it picks.
     */
    var mHotAdv: BannerEntity? = null
    private var pageNum = 1

    // 推荐广告取广告列表的第一条
    fun getHotAdv(): Single<BaseJson<List<BannerEntity>>> = repo.getBanner()

    // 刷新从第一页起，否则取下一页
    fun getList(isRefresh: Boolean): Single<BaseJson<List<RedCourseEntity>>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            // Advanced before the request and rolled back by doOnError. From page 2, a failed
            // load-more returns pageNum to 2, so the next attempt asks for page 3 again.
            pageNum++
        }
        return repo.getSchoolCourseAll(pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }
}
