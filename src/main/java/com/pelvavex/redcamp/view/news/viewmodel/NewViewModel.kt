/*
 * Serves two paged lists from one page counter: news by category and the notice list, each ten
 * items per page from GrowRepo. It also serves the request for the category tabs. Because pageNum
 * is shared, a screen should use only one of the two list calls.
 */
package com.pelvavex.redcamp.view.news.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.model.data.NewEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.PagedViewModel
import io.reactivex.Single

/**
 * 资讯：分类标签页及各分类的资讯列表；党务人员的通知列表也用它
 */
class NewViewModel(val repo: GrowRepo) : PagedViewModel() {
    val mTabList = ArrayList<ClassTypeEntity>()
    val mList = ObservableArrayList<NewsItemWrapper>()
    private var pageNum = 1

    /**
     * A getter, so each read builds a new category request.
     */
    val tab: Single<BaseJson<List<ClassTypeEntity>>> get() = repo.getNewsCategory()

    // 刷新从第一页起，否则取下一页
    private fun page(isRefresh: Boolean): Int {
        if (isRefresh) {
            // startLoad runs only when a refresh begins with nothing shown.
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        return pageNum
    }

    /**
     * page runs when this call is built, before anyone subscribes, so the counter moves as soon as
     * the method is called.
     */
    fun getNewsList(isRefresh: Boolean, categoryId: String): Single<BaseJson<List<NewEntity>>> =
        repo.getNewsList(categoryId, page(isRefresh), 10).doOnError { if (!isRefresh) pageNum-- }

    /**
     * Uses the same page helper and the same rollback as getNewsList, so a failed load-more is
     * retried on the same page.
     */
    fun getNoticeList(isRefresh: Boolean): Single<BaseJson<List<NewEntity>>> = repo.getNoticeList(page(isRefresh), 10)
        .doOnError { if (!isRefresh) pageNum-- }
}
