/*
 * Lists all live courses from RedViewModel as ItemLiveWrapper rows, with pull-to-refresh and
 * load-more both routed through loadData. A successful load replaces the list on refresh and
 * appends otherwise, then sets the empty status and refresh state. A failure sets status -1 only
 * when nothing is shown. Tapping a course opens PreLiveActivity with the course id and a fixed
 * operation tag.
 */
package com.pelvavex.redcamp.view.red

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RedActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.live.PreLiveActivity
import com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper
import com.pelvavex.redcamp.view.red.viewmodel.RedViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 红色大讲堂：全部直播课程，下拉刷新、上拉加载更多；点课程进入直播前页面（同成长页的推荐直播）
 */
class RedActivity : BaseActivity<RedActivityBinding>(), ItemClickPresenter<ItemLiveWrapper>, LoadingInterface {

    private val mViewModel: RedViewModel by viewModel()

    /**
     * Lazy, so the adapter is built when initView first assigns it, bound to the view model's
     * list.
     */
    private val mAdapter: SingleTypeAdapter<ItemLiveWrapper> by lazy {
        SingleTypeAdapter<ItemLiveWrapper>(mContext, R.layout.item_red_course, mViewModel.mList).apply {
            setItemPresenter(this@RedActivity)
        }
    }

    override fun getLayoutId(): Int = R.layout.red_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // The layout's refresh binding calls back into onRefresh, which reloads the first page.
        mBinding.refresh = this
        mBinding.titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getList(isRefresh).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // The list is cleared only after a refresh succeeds, so a failed refresh keeps the
            // courses already shown.
            if (isRefresh) mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty().map { entity -> ItemLiveWrapper(entity) })
            // Status -2 marks a successful load that still left the list empty.
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-2)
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

    override fun onItemClick(v: View?, item: ItemLiveWrapper) {
        val bundle = Bundle().apply {
            // The course id goes under the intent_extra_normal key, and the operation key carries
            // the fixed value JiFen_Operation_RedDaJiangTang for this entry point.
            putString("intent_extra_normal", item.entity.id)
            putString("intent_enter_operation_extra", "JiFen_Operation_RedDaJiangTang")
        }
        // Both values travel as one Bundle added to the intent's extras.
        startActivity(Intent(this, PreLiveActivity::class.java).putExtras(bundle))
    }
}
