/*
 * Pages through knowledge-base courses ten at a time for KnowledgeActivity, keeping the rows and
 * the page counter.
 */
package com.pelvavex.redcamp.view.course.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 知识库：课程（分页）
 */
class KnowledgeViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<ClassItemWrapper>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun getList(isRefresh: Boolean): Single<BaseJson<List<RedCourseEntity>>> {
        if (isRefresh) {
            // startLoad fires only for a refresh on an empty list, so a pull-to-refresh over
            // existing rows skips it.
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        // doOnError undoes only a load-more's increment; a failed refresh leaves pageNum at 1.
        return repo.getKnowledgeList(pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }
}
