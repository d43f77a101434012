/*
 * Pages through one search category. getList fetches page 1 on refresh or the next page otherwise.
 * addPage wraps the result's rows and puts them into mList. pageNum moves only when a request
 * succeeds.
 */
package com.pelvavex.redcamp.view.search.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.BookEntity
import com.pelvavex.redcamp.model.data.SearchResultEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper
import com.pelvavex.redcamp.viewmodel.PagedViewModel
import io.reactivex.Single

/**
 * 搜索结果的一个分类列表（分页）：type 为 course（课程）、mini（微课）或 book（图书）
 */
class SearchDataListViewModel(val repo: GrowRepo) : PagedViewModel() {
    val mList = ObservableArrayList<Any>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun getList(isRefresh: Boolean, key: String, type: String): Single<BaseJson<SearchResultEntity>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        }
        // After page 2 has loaded, a load-more asks for page 3. pageNum becomes 3 only in
        // doOnSuccess, so a failed request leaves it at 2.
        val page = if (isRefresh) 1 else pageNum + 1
        return repo.searchList(key, type, page, 10).doOnSuccess { pageNum = page }
    }

    // 这一页的行：按分类包装；返回行数
    fun addPage(isRefresh: Boolean, result: SearchResultEntity?): Int {
        // Only the first non-null category is used: courses before minis, and minis before books.
        // A non-empty course list hides the other categories. An empty but non-null course list
        // gives no rows. If all three are null, there are no rows.
        val rows: List<Any> = result?.courses?.map { ClassItemWrapper(it) }
            ?: result?.minis?.map { MiniCourseItemWrapper(it) }
            ?: result?.books?.map { it.toItem() }
            ?: emptyList()
        // The returned count is this page's size, not the list's total.
        if (isRefresh) mList.clear()
        mList.addAll(rows)
        return rows.size
    }
}

/**
 * A null photo or author becomes an empty string. name and url are passed as they are.
 */
fun BookEntity.toItem() = SearchLibraryItemWrapper(photo ?: "", name, author ?: "", url)
