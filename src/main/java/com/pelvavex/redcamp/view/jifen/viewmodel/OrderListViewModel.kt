/*
 * Pages through points-mall orders ten at a time and keeps the page counter in step with what the
 * caller has loaded.
 */
package com.pelvavex.redcamp.view.jifen.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.OrderListItemEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 积分商城订单列表
 */
class OrderListViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<OrderListItemEntityWrapper>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun toGetOrderList(isRefresh: Boolean): Single<BaseJson<List<OrderListItemEntity>>> {
        if (isRefresh) {
            // The loading state shows only when nothing is on screen yet; a refresh over existing
            // rows skips it.
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        // A failed next-page request steps the counter back. For example, if page 3 fails, pageNum
        // returns to 2 and the next try asks for 3 again.
        return repo.getOrderList(pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }
}
