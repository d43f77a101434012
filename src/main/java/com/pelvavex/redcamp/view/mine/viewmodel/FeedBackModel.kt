/*
 * Keeps the feedback text bound to the input box and sends it to UserRepo when asked.
 */
package com.pelvavex.redcamp.view.mine.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 意见反馈：content 与输入框双向绑定
 */
class FeedBackModel(val repo: UserRepo) : BaseViewModel() {
    val content = ObservableField("")

    /**
     * A null field value is sent as an empty string, so the repository never gets null.
     */
    fun insertFeedBack(): Single<BaseJson<Any>> = repo.insertFeedBack(content.get() ?: "")
}
