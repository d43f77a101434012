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

    // 空白内容不提交
    fun insertFeedBack(): Single<BaseJson<Any>> {
        val text = content.get()?.trim()
        return if (text.isNullOrEmpty()) Single.error(Throwable("请输入反馈内容")) else repo.insertFeedBack(text)
    }
}
