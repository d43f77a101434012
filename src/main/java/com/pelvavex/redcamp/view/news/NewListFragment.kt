/*
 * Shows one news category, whose id comes from the intent_extra_from argument, as a paged list
 * loaded through NewViewModel.getNewsList. Views are found with findViewById on the binding root.
 * The SmartRefreshLayout follows the view model's refreshState LiveData. Unlike the notice
 * screens, loadData sets no empty or error status, and a failure only updates the refresh state.
 */
package com.pelvavex.redcamp.view.news

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.NewListFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.binds.setRefreshState
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.model.remote.GrowApiKt
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel
import com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 资讯的一个分类（参数 intent_extra_from 为分类 id）：下拉刷新、上拉加载更多；点资讯进入详情页
 */
class NewListFragment : BaseFragment<NewListFragmentBinding>(), ItemClickPresenter<NewsItemWrapper> {

    private val mViewModel: NewViewModel by viewModel()

    /**
     * Falls to "-1" when the argument is absent, and that value is sent to the repository as is.
     */
    private val categoryId: String by lazy { autoWired("intent_extra_from", "-1") }

    /**
     * This is a getter, not a cached field, so each access searches the current root view.
     */
    private val refreshLayout get() = mBinding.root.findViewById<SmartRefreshLayout>(R.id.refresh_layout)

    override fun getLayoutId(): Int = R.layout.new_list_fragment

    override fun initView() {
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = SingleTypeAdapter<NewsItemWrapper>(mContext, R.layout.item_news, mViewModel.mList).apply {
                itemPresenter = this@NewListFragment
            }
        }
        refreshLayout.setOnRefreshListener { loadData(true) }
        refreshLayout.setOnLoadMoreListener { loadData(false) }
        // Observed with the view lifecycle owner, so updates stop when the fragment's view is
        // destroyed.
        mViewModel.refreshState.observe(viewLifecycleOwner) { setRefreshState(refreshLayout, it) }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getNewsList(isRefresh, categoryId).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            if (isRefresh) mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty().map { entity -> NewsItemWrapper(entity) })
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
        }, {
            // The list is left as it was; a failed load-more has already had its page number
            // rolled back in NewViewModel.
            mViewModel.setToShopRefresh()
        })
    }

    override fun onItemClick(view: View?, item: NewsItemWrapper) {
        // The row is marked read locally before the detail URL opens, using the same query form as
        // MyNoticeActivity.
        item.hasRead.set(true)
        intentToUrl(GrowApiKt.URL_NEWS_DETAIL + "detailId=${item.id}&noGuanDian=1")
    }
}
