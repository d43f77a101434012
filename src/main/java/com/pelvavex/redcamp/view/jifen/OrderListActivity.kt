/*
 * Shows the user's orders in a RecyclerView whose adapter reads the view model's own mutable list.
 * Pull-to-refresh, load-more, the refresh callback, loadData and an EventBus refresh event all
 * call pullData. pullData requests a page, appends wrapped items and reports the row count so the
 * view model can update its paging state. Item clicks open a ticket page, a detail page or a file
 * URL, chosen from the order's fields.
 */
package com.pelvavex.redcamp.view.jifen

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.event.EventActivityRefresh
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.remote.GrowApiKt.URL_YMY_DETAIL_URL
import com.pelvavex.redcamp.model.remote.GrowApiKt.URL_YMY_TICKET_URL
import com.pelvavex.redcamp.databinding.OrderListActivityBinding
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderListActivity : BaseActivity<OrderListActivityBinding>(), ItemClickPresenter<OrderListItemEntityWrapper>, LoadingInterface {

    override fun getLayoutId(): Int = R.layout.order_list_activity

    private val mViewModel by viewModel<OrderListViewModel>()

    private val mAdapter by lazy {
        // The adapter is built over mViewModel.mList itself, not a copy, so the clear and addAll
        // calls in pullData change what it holds.
        SingleTypeAdapter<OrderListItemEntityWrapper>(mContext, R.layout.item_order_list, mViewModel.mList).apply {
            setItemPresenter(this@OrderListActivity)
        }
    }

    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.run {
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
        }?.init()
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this

        with(mBinding.recyclerView) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // Pull-to-refresh passes true and load-more passes false; only true clears the list before
        // the new rows are added.
        mBinding.refreshLayout.setOnRefreshListener {
            pullData(true)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            pullData(false)
        }
    }

    private fun pullData(isRefresh: Boolean) {
        // The activity is passed as the LoadingInterface it implements.
        mViewModel.toGetOrderList(isRefresh).requestBaseJson(this).subscribe({

            mViewModel.stopLoad()
            // The list is cleared once a refresh has returned, so the old items stay visible while
            // the request is pending and a refresh that returns no rows empties it.
            if (isRefresh) mViewModel.mList.clear()
            if (!it.data.isNullOrEmpty()) {
                mViewModel.mList.addAll(it.data!!.map { orderListItem ->
                    OrderListItemEntityWrapper(orderListItem)
                })
            }

            // A null data field counts as zero rows, so a refresh that returns nothing reports
            // (true, 0).
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
        }, {
            mViewModel.stopLoad()
            // Show the error state only when there is nothing to display
            if (mViewModel.mList.size <= 0)
                mViewModel.setStatus(-1)
        })
    }

    override fun loadData(isRefresh: Boolean) {
        pullData(true)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the list changes in pullData also
     * run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(obj: Any?) {
        when (obj) {
            // Null returns early, and any object other than EventActivityRefresh is ignored.
            null -> return
            is EventActivityRefresh -> pullData(true)
        }
    }

    override fun onRefresh() {
        pullData(true)
    }

    override fun onItemClick(view: View?, item: OrderListItemEntityWrapper) {
        // A click on the exchange view with extGoodsId above 0 stops at the first branch. The same
        // view with extGoodsId at 0 or below falls through to the fileType check. In both paths,
        // isExchanged values other than 0 and 1 open nothing.
        when {
            (view?.id == R.id.item_order_exchange) && item.extGoodsId > 0 -> {
                if (item.isExchanged == 0) {
                    // The URL is the base constant followed by "orderId=" and the id; id 42 gives
                    // base + "orderId=42".
                    intentToUrl(URL_YMY_TICKET_URL + "orderId=" + item.id)
                } else if (item.isExchanged == 1) {
                    intentToUrl(URL_YMY_DETAIL_URL + "orderId=" + item.id)
                }
            }
            item.fileType == 1 -> {
                when {
                    item.extGoodsId > 0 -> when (item.isExchanged) {
                        0 -> intentToUrl(URL_YMY_TICKET_URL + "orderId=" + item.id)
                        1 -> intentToUrl(URL_YMY_DETAIL_URL + "orderId=" + item.id)
                    }
                    // The file branch is reached only when extGoodsId is 0 or below, and a null
                    // fileName is passed as an empty string.
                    item.fileUrl.isNotEmpty() -> {
                        intentToUrl(item.fileUrl, item.fileName.orEmpty())
                    }
                }
            }
        }
    }
}
