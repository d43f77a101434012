/*
 * Shows recent files page by page. loadData asks FolderDataViewModel for the first or next page,
 * rebuilds or extends its mList with ItemRecentDataWrapper rows, then updates status and refresh
 * state. Tapping a file opens its url through intentToUrl, with the file's title.
 */
package com.pelvavex.redcamp.view.folder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RecentDataFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel
import com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 最近的资料：图标按文件类型，下拉刷新、上拉加载更多；点资料在网页中打开（以资料名为标题）
 */
class RecentDataFragment : BaseFragment<RecentDataFragmentBinding>(), ItemClickPresenter<ItemRecentDataWrapper>, LoadingInterface {

    private val mViewModel: FolderDataViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.recent_data_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // A new adapter is created each time initView runs, always over the view model's mList.
        mBinding.recyclerView.adapter = SingleTypeAdapter<ItemRecentDataWrapper>(mContext, R.layout.item_recent_data, mViewModel.mList).apply {
            itemPresenter = this@RecentDataFragment
        }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getList(isRefresh).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // Clearing waits for a successful refresh, so a failure keeps the previous files.
            if (isRefresh) mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty().map { entity -> ItemRecentDataWrapper(entity) })
            // -2 is set only when a successful load leaves no rows, and -1 only when a failure
            // leaves none.
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-2)
            // Takes the count of this page only, for example 10 on a full page and 0 when data is
            // null.
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
        }, {
            mViewModel.stopLoad()
            mViewModel.setToShopRefresh()
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onItemClick(view: View?, item: ItemRecentDataWrapper) {
        intentToUrl(item.url, item.title)
    }
}
