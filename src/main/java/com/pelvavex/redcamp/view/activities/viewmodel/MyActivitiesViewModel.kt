/*
 * Loads the user's own activities ten at a time, keeping its own page counter.
 */
package com.pelvavex.redcamp.view.activities.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.ActivityInfoEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 我的活动列表（我发起的，分页）
 */
class MyActivitiesViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mActivitiesList = ObservableArrayList<ActivitiesItemWrapper>()
    private var pageNum = 1

    fun getActivities(isRefresh: Boolean): Single<BaseJson<List<ActivityInfoEntity>>> {
        // A refresh restarts at page 1; each load-more asks for the next page, for example 1, then
        // 2, then 3.
        pageNum = if (isRefresh) 1 else pageNum + 1
        return repo.getMyActivities(pageNum, 10)
    }
}
