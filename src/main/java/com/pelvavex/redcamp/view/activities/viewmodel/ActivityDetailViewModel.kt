/*
 * Fetches one activity and signs the user up for it, keeping the shown item for data binding.
 */
package com.pelvavex.redcamp.view.activities.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.ActivityInfoEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 活动详情：报名
 */
class ActivityDetailViewModel(val repo: GrowRepo) : BaseViewModel() {
    /**
     * Set by ActivityDetailActivity.show each time the details load.
     */
    val mInfo = ObservableField<ActivitiesItemWrapper>()

    fun getDetail(id: String): Single<BaseJson<ActivityInfoEntity>> = repo.getActivityDetail(id)

    fun join(id: String): Single<BaseJson<Any>> = repo.joinActivity(id)
}
