/*
 * Pages through questions from GrowRepo ten per page, keeping the current page in pageNum between
 * calls; mList is the list the caller fills and shows.
 */
package com.pelvavex.redcamp.view.wenda.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.QuestionEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 我的问答：问答列表
 */
class MyWenDaListViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<QuestionEntity>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun getList(isRefresh: Boolean): Single<BaseJson<List<QuestionEntity>>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        // pageNum is moved before the request is made, so a failed load-more steps it back and the
        // next try asks for the same page again.
        return repo.getMyQuestionList(pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }
}
