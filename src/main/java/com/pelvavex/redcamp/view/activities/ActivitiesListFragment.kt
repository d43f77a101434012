/*
 * Shows one category's activities as a paged list with pull-to-refresh and load-more. The
 * RecyclerView adapter shares the view model's ObservableArrayList, so rows change only through
 * that list. A refresh asks the view model for page 1 and replaces the rows on success; load-more
 * asks for the next page and appends. An EventActivityRefresh posted elsewhere also triggers a
 * full reload.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ActivitiesListFragmentBinding
import com.pelvavex.redcamp.event.EventActivityRefresh
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel
import com.pelvavex.redcamp.view.base.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 一个活动类型的活动列表（intent_extra_from 为标签页 1 / 2，intent_extra_normal 为类型 id），下拉刷新、上拉加载更多；点一条进入详情
 */
class ActivitiesListFragment : BaseFragment<ActivitiesListFragmentBinding>(), LoadingInterface,
    ItemClickPresenter<ActivitiesItemWrapper> {

    private val mViewModel: ActivitiesListViewModel by viewModel()
    /**
     * The tab type and category id come from the arguments set by ActListFragment; the defaults
     * apply only when they are missing.
     */
    private val mType by lazy { autoWired("intent_extra_from", 1) }
    private val mCateId by lazy { autoWired("intent_extra_normal", "0") }
    private val mAdapter by lazy {
        // Bound to mViewModel.mList itself, so clearing or adding to that list updates the rows.
        SingleTypeAdapter<ActivitiesItemWrapper>(mContext, R.layout.item_activities, mViewModel.mList).apply {
            setItemPresenter(this@ActivitiesListFragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.activities_list_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    override fun loadData(isRefresh: Boolean) {
        // The full-screen loading state is shown only for a refresh of an empty list.
        // Pull-to-refresh over existing rows keeps them visible.
        if (isRefresh && mViewModel.mList.isEmpty()) mViewModel.startLoad()
        mViewModel.getList(isRefresh, mType, mCateId).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // Old rows are cleared only after a refresh succeeds, so a failed refresh keeps what
            // was shown.
            if (isRefresh) mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty().map { entity -> ActivitiesItemWrapper(entity) })
            // Status -2 is set only when a successful load leaves no rows at all.
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-2)
            // Receives the refresh flag and this page's own row count, which is 0 when data is
            // null.
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
        }, {
            mViewModel.stopLoad()
            mViewModel.setToShopRefresh()
            // Status -1 is set only when nothing is on screen; a failed load-more keeps the rows
            // already loaded.
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-1)
        })
    }

    // 报名、发布、编辑后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: EventActivityRefresh) {
        // Events that arrive before the view is prepared are ignored.
        if (isPrepared) loadData(true)
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onItemClick(v: View?, item: ActivitiesItemWrapper) {
        // Only the activity id is passed, under intent_extra_from. Because intent_extra_normal is
        // not set, the detail screen opens in its not-mine mode.
        startActivity(Intent(mContext, ActivityDetailActivity::class.java).putExtra("intent_extra_from", item.entity.id))
    }
}
