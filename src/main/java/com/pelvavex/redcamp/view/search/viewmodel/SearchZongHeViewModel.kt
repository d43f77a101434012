/*
 * Holds the combined search result. setResult rebuilds the course, mini-course and book lists from
 * one response. It then sets the matching flags so the layout shows only the categories that have
 * rows. Of the have* flags, this class changes only haveKc, haveWK, haveLib and haveSearchDate.
 */
package com.pelvavex.redcamp.view.search.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.SearchResultEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 综合搜索：每个分类有结果时显示该分类；都没有结果时（haveSearchDate 为 false）显示无数据
 */
class SearchZongHeViewModel(val repo: GrowRepo) : BaseViewModel() {
    val haveZiXun = ObservableBoolean(false)
    val haveKc = ObservableBoolean(false)
    val haveWK = ObservableBoolean(false)
    val haveRead = ObservableBoolean(false)
    val haveWen = ObservableBoolean(false)
    val haveAct = ObservableBoolean(false)
    val haveLib = ObservableBoolean(false)
    val haveZiLiao = ObservableBoolean(false)
    val haveSearchDate = ObservableBoolean(false)

    val mCourseList = ObservableArrayList<ClassItemWrapper>()
    val mMiniList = ObservableArrayList<MiniCourseItemWrapper>()
    val mBookList = ObservableArrayList<SearchLibraryItemWrapper>()

    fun search(key: String): Single<BaseJson<SearchResultEntity>> = repo.searchAll(key)

    // 用搜索结果替换各分类
    fun setResult(result: SearchResultEntity?) {
        mCourseList.clear()
        // orEmpty turns a null result or a null category into an empty list, so passing null
        // clears every list.
        mCourseList.addAll(result?.courses.orEmpty().map { ClassItemWrapper(it) })
        mMiniList.clear()
        mMiniList.addAll(result?.minis.orEmpty().map { MiniCourseItemWrapper(it) })
        mBookList.clear()
        mBookList.addAll(result?.books.orEmpty().map { it.toItem() })
        // The flags are set after all three lists are refilled, so they reflect the new result.
        haveKc.set(mCourseList.isNotEmpty())
        haveWK.set(mMiniList.isNotEmpty())
        haveLib.set(mBookList.isNotEmpty())
        // True if any of the three lists has rows. For example, books alone give true, and all
        // three empty gives false.
        haveSearchDate.set(haveKc.get() || haveWK.get() || haveLib.get())
    }
}
