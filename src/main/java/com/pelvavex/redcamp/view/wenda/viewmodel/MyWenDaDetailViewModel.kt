/*
 * Fetches one question's detail by id straight from GrowRepo; the caller subscribes to the
 * returned Single and handles both success and failure.
 */
package com.pelvavex.redcamp.view.wenda.viewmodel

import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.QuestionEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 我的问答：问答详情
 */
class MyWenDaDetailViewModel(val repo: GrowRepo) : BaseViewModel() {

    fun getDetail(id: String): Single<BaseJson<QuestionEntity>> = repo.getQuestionDetail(id)
}
