/*
 * Fetches the sign-up roster for one activity and holds its rows in the list that the roster
 * screen's adapter shares.
 */
package com.pelvavex.redcamp.view.activities.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.ActivityRosterEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 活动报名名单
 */
class ActivityRosterViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<ActivityRosterItemWrapper>()

    fun getRoster(id: String): Single<BaseJson<List<ActivityRosterEntity>>> = repo.getActivityRoster(id)
}
