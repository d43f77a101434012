/*
 * Shows a paged list of items for one tab id. The first page loads once, when the fragment is both
 * prepared and visible. After that, the list reloads on pull-to-refresh or on a matching
 * DynamicEvent, and load-more appends the next page. pullData writes each result into
 * mViewModel.mList, the list the adapter was built with, and then updates the view model's loading
 * and status state.
 */
package com.pelvavex.redcamp.view.dynamic

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DynamicTabFragmentBinding
import com.pelvavex.redcamp.event.DynamicEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.remote.GrowApiKt.URL_NEWS_DETAIL
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicTabViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 描述：    资讯题列表
 */
class DynamicTabFragment : BaseFragment<DynamicTabFragmentBinding>(), ItemClickPresenter<DynamicListItemWrapper>, LoadingInterface {

    override fun getLayoutId(): Int {
        return R.layout.dynamic_tab_fragment
    }

    /**
     * Defaults to "0", and a tab with id "0" reloads on every RefreshDynamicList event, whatever
     * its bizId.
     */
    private val dynamicTabId: String by lazy { autoWired("Dynamic_Tab_Id", "0") }
    private val mViewModel: DynamicTabViewModel by lazy { getViewModel(DynamicTabViewModel::class) }
    override fun initView() {

        mBinding.vm = mViewModel
        mBinding.refresh = this
        // mAdapter is lazy, so it is first built here, and that also builds mViewModel if nothing
        // has touched it yet.
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            pullData(false)
        }
    }

    private val mAdapter: SingleTypeAdapter<DynamicListItemWrapper> by lazy {
        SingleTypeAdapter<DynamicListItemWrapper>(mContext, R.layout.item_dynamic_list, mViewModel.mList)
            .apply {
                itemPresenter = this@DynamicTabFragment
            }
    }

    override fun lazyLoad() {//懒加载

        // hasLoadOnce stops repeat runs, so later visibility changes never reload the list; only
        // refresh, load-more and events do.
        if (!isPrepared() || !visible || hasLoadOnce) return
        hasLoadOnce = true

        pullData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: Any?) {

        if (event == null) {
            return
        }
        if (event is DynamicEvent) {
            if ("RefreshDynamicList" == event.event) {
                // For example, tab "3" reloads for bizId "3" but not for "5", while tab "0"
                // reloads for both.
                if (TextUtils.equals(event.bizId, dynamicTabId) || "0" == dynamicTabId) {
                    pullData(true)
                }
            }
        }
    }

    fun pullData(isRefresh: Boolean) {
        // Calls that arrive before the view is prepared are dropped, not queued.
        if (!isPrepared()) return

        mViewModel.getDynamicList(isRefresh, dynamicTabId).requestBaseJson(this)
            .subscribe({
                mViewModel.stopLoad()

                // A refresh replaces the items, so one that returns nothing empties the list.
                if (isRefresh) {
                    mViewModel.mList.clear()
                }
                if (it.data?.details?.isNotEmpty() == true) {
                    mViewModel.mList.addAll(it.data?.details!!.map { detail ->
                        DynamicListItemWrapper(detail)
                    })
                }
                // The page size is passed on, and is 0 when data or details is null.
                mViewModel.setRefreshStatus(isRefresh, it.data?.details?.size ?: 0)
            }, {
                mViewModel.stopLoad()
                // Error status is set only when nothing is shown, so a failed load-more keeps the
                // items already loaded.
                if (mViewModel.mList.size <= 0) {
                    mViewModel.setStatus(-1)

                }
            })
    }

    /**
     * Left empty; all loading goes through pullData.
     */
    override fun loadData(isRefresh: Boolean) {}

    override fun onRefresh() {
        pullData(true)
    }


    override fun onItemClick(view: View?, item: DynamicListItemWrapper) {

        // Only clicks on item_my_dynamic_list_cl open the detail page; any other view or a null
        // view is ignored.
        when (view?.id) {
            R.id.item_my_dynamic_list_cl -> {
                intentToUrl(URL_NEWS_DETAIL + "detailId=${item.entity.id}&noGuanDian=1")
            }
        }
    }

}
