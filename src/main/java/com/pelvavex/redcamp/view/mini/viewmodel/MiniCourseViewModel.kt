/*
 * Keeps the accumulated course cards and the current page number. It requests ten items per page
 * from GrowRepo and forwards like requests.
 */
package com.pelvavex.redcamp.view.mini.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 微党课 / 微视频列表
 */
class MiniCourseViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<MiniCourseItemWrapper>()
    /**
     * The page last requested. It starts at 1 and is stepped back when a load-more fails.
     */
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页；type "1" 微党课，其他为微视频
    fun getList(isRefresh: Boolean, type: String): Single<BaseJson<List<RedCourseEntity>>> {
        if (isRefresh) {
            // startLoad runs only on a refresh while nothing is shown, so refreshing a filled list
            // skips it.
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        // A failed load-more undoes the increment. If page 3 fails, pageNum goes back to 2, so the
        // next load-more asks for page 3 again.
        return repo.getMiniList(type, pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }

    /**
     * This only sends the request; updating the card's dianZan and likeCount is left to the
     * subscriber.
     */
    fun handleWeiKeDianZan(id: String): Single<BaseJson<Any>> = repo.handleWeiKeDianZan(id)
}
