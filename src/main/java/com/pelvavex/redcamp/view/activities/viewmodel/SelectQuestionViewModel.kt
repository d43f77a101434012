/*
 * Fetches the questionnaires that can be attached to an activity.
 */
package com.pelvavex.redcamp.view.activities.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 选择活动问卷
 */
class SelectQuestionViewModel(val repo: GrowRepo) : BaseViewModel() {
    /**
     * The same list is shared with the selection screen's adapter, so changes here update the
     * rows.
     */
    val mList = ObservableArrayList<QuestionItemWrapper>()

    fun getQuestionnaires(): Single<BaseJson<List<ClassTypeEntity>>> = repo.getQuestionnaires()
}
