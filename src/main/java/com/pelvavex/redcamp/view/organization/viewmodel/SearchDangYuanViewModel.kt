/*
 * Keeps the search text, the accumulated results and the current page, and requests pages of
 * results for a given organisation and key.
 */
package com.pelvavex.redcamp.view.organization.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.DangYuanListItemEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 搜索组织内党员：searchInputStr 为输入框内容；每页 20 条，从 1 起
 */
class SearchDangYuanViewModel(val repo: GrowRepo) : BaseViewModel() {
    val searchInputStr = ObservableField<String>("")
    val mList = ObservableArrayList<DangYuanListItemWrapper>()
    private var pageNum = 1

    fun getList(isRefresh: Boolean, orgId: Long, key: String): Single<BaseJson<List<DangYuanListItemEntity>>> {
        if (isRefresh) {
            // startLoad runs only on a refresh while no results are shown.
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        // A failed load-more steps pageNum back, for example from 2 to 1, so the next attempt asks
        // for page 2 again.
        return repo.searchDangYuanList(orgId, key, pageNum, 20).doOnError { if (!isRefresh) pageNum-- }
    }
}
