/*
 * Loads one category's activities ten at a time and keeps the page counter that
 * ActivitiesListFragment relies on for refresh and load-more.
 */
package com.pelvavex.redcamp.view.activities.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.ActivityInfoEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 活动列表（一个活动类型，分页）
 */
class ActivitiesListViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<ActivitiesItemWrapper>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun getList(isRefresh: Boolean, type: Int, cateId: String): Single<BaseJson<List<ActivityInfoEntity>>> {
        // A refresh resets the counter to 1; each later load-more advances it. For example,
        // refresh, then two load-mores, asks for pages 1, 2 and 3.
        pageNum = if (isRefresh) 1 else pageNum + 1
        return repo.getActivityList(type, cateId, pageNum, 10)
    }
}
