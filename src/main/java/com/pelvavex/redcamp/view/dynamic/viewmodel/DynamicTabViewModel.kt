/*
 * Pages one category's dynamics ten at a time. The category id is passed on every call, while the
 * page counter lives in this view model.
 */
package com.pelvavex.redcamp.view.dynamic.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.DynamicListEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 某一分类的动态列表
 */
class DynamicTabViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<DynamicListItemWrapper>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun getDynamicList(isRefresh: Boolean, tabId: String): Single<BaseJson<DynamicListEntity>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        // A refresh resets the counter to 1. A load-more increments it first, and doOnError takes
        // it back: 3 becomes 4 and returns to 3 on failure.
        return repo.getDynamicList(tabId, pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }
}
