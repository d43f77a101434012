/*
 * Keeps the received-notice list, the title bar text and the page number, and requests ten notices
 * per page.
 */
package com.pelvavex.redcamp.view.news.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.NewEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 我的通知：messageTitleStr 为标题栏标题
 */
class MyNoticeViewModel(val repo: GrowRepo) : BaseViewModel() {
    val messageTitleStr = ObservableField("")
    val mList = ObservableArrayList<NewsItemWrapper>()
    /**
     * The page last requested; a refresh resets it to 1.
     */
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun getList(isRefresh: Boolean): Single<BaseJson<List<NewEntity>>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        // If a load-more fails, pageNum steps back, for example from 4 to 3, so page 4 is asked
        // for again next time.
        return repo.getMyNoticeList(pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }
}
