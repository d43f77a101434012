/*
 * Lists the notices the current user received, paged through MyNoticeViewModel.getList. It uses
 * the same item layout and wrapper as the notice screen. The title comes from the INTENT_TITLE
 * extra, with the my-notice string resource as the second argument. Refresh and load-more share
 * loadData. A tapped notice is marked read locally before its detail page opens.
 */
package com.pelvavex.redcamp.view.news

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyNoticeActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.remote.GrowApiKt
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.news.viewmodel.MyNoticeViewModel
import com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的通知：我收到的通知，下拉刷新、上拉加载更多；点通知进入详情页
 */
class MyNoticeActivity : BaseActivity<MyNoticeActivityBinding>(), ItemClickPresenter<NewsItemWrapper>, LoadingInterface {

    private val mViewModel: MyNoticeViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.my_notice_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        // A caller can pass its own title through INTENT_TITLE; the string resource is the second
        // argument to autoWired.
        mViewModel.messageTitleStr.set(autoWired(IntentUtil.INTENT_TITLE, getString(R.string.my_notice_title)))
        mBinding.titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = SingleTypeAdapter<NewsItemWrapper>(mContext, R.layout.item_tong_zhi_news, mViewModel.mList).apply {
            itemPresenter = this@MyNoticeActivity
        }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getList(isRefresh).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // The old items are replaced only when a refresh succeeds, so a failed refresh leaves
            // them on screen.
            if (isRefresh) mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty().map { entity -> NewsItemWrapper(entity) })
            // Status -2 marks a successful load that left the list empty.
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-2)
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
        }, {
            mViewModel.stopLoad()
            // Status -1 is set only when nothing is shown; a failed load-more keeps the existing
            // rows.
            mViewModel.setToShopRefresh()
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onItemClick(view: View?, item: NewsItemWrapper) {
        // Marking the item read updates the bound row right away; no request is sent here.
        item.hasRead.set(true)
        // An id of 7 appends "detailId=7&noGuanDian=1" to URL_NEWS_DETAIL.
        intentToUrl(GrowApiKt.URL_NEWS_DETAIL + "detailId=${item.id}&noGuanDian=1")
    }
}
