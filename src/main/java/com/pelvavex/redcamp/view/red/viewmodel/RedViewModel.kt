/*
 * Loads live Red-lecture courses ten per page for the list held in mList, and keeps the page to
 * request next in pageNum.
 */
package com.pelvavex.redcamp.view.red.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 红色大讲堂：直播课程（分页）
 */
class RedViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<ItemLiveWrapper>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun getList(isRefresh: Boolean): Single<BaseJson<List<RedCourseEntity>>> {
        if (isRefresh) {
            // The loading state starts only when nothing is on screen yet, so a refresh over
            // existing rows does not show it.
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        // A failed load-more steps the page back: if page 3 fails, pageNum returns to 2 and the
        // next attempt asks for 3 again. A failed refresh leaves it at 1.
        return repo.getRedCourseAll(pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }
}
