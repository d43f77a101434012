/*
 * Keeps the page number and keyword for the course search and builds each page request.
 */
package com.pelvavex.redcamp.view.weibo.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.WeiboCourseEntity
import com.pelvavex.redcamp.model.repo.WeiboRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 发微博时选择关联课程：按名称搜索（分页）
 */
class WeiboCourseListViewModel(val repo: WeiboRepo) : BaseViewModel() {
    val searchKey = ObservableField<String>("")
    val mList = ObservableArrayList<WeiboCourseEntity>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun getList(isRefresh: Boolean): Single<BaseJson<List<WeiboCourseEntity>>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            // pageNum moves before the request. For a load-more, doOnError moves it back. At page
            // 2, a failed load-more goes to 3 and then back to 2, so the next try asks for page 3
            // again.
            pageNum++
        }
        // A null keyword is sent as an empty string.
        return repo.searchCourseList(searchKey.get() ?: "", pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }
}
