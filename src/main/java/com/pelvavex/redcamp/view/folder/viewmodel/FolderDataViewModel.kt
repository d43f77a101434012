/*
 * Pages the recent file list ten at a time and keeps the rows the fragment binds.
 */
package com.pelvavex.redcamp.view.folder.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.FileEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.PagedViewModel
import io.reactivex.Single

/**
 * 资料：最近资料列表
 */
class FolderDataViewModel(val repo: GrowRepo) : PagedViewModel() {
    val mList = ObservableArrayList<ItemRecentDataWrapper>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun getList(isRefresh: Boolean): Single<BaseJson<List<FileEntity>>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            // Incremented before the request; doOnError reverts it for load-more only. A failed
            // request for page 3 therefore leaves pageNum at 2.
            pageNum++
        }
        return repo.getRecentFiles(pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }
}
