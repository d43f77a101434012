/*
 * Shows the notice list as a paged, pull-to-refresh list from NewViewModel.getNoticeList, with
 * each entity wrapped in NewsItemWrapper. Refresh and load-more both go through loadData. On
 * refresh it replaces the list, otherwise it appends, and then it sets the status and refresh
 * state. The add button opens the add-notice page by URL, and tapping a notice opens its preview.
 * An EventNoticeRefresh delivered on the main thread reloads from page 1.
 */
package com.pelvavex.redcamp.view.news

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.CommitNoticeActivityBinding
import com.pelvavex.redcamp.event.EventNoticeRefresh
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.remote.GrowApiKt
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel
import com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 通知公告（党务人员）：已发布的通知，点通知预览；加号进入发布页，发布页通知刷新（EventNoticeRefresh）后重新加载
 */
class CommitNoticeActivity : BaseActivity<CommitNoticeActivityBinding>(), ItemClickPresenter<NewsItemWrapper>, LoadingInterface {

    private val mViewModel: NewViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.commit_notice_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // The layout's refresh binding targets this activity, whose onRefresh reloads the first
        // page.
        mBinding.refresh = this
        mBinding.titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = SingleTypeAdapter<NewsItemWrapper>(mContext, R.layout.item_tong_zhi_news, mViewModel.mList).apply {
            itemPresenter = this@CommitNoticeActivity
        }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getNoticeList(isRefresh).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // The list is cleared only after a successful response, so a failed refresh keeps the
            // items already shown.
            if (isRefresh) mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty().map { entity -> NewsItemWrapper(entity) })
            // Status -2 is set only when the list is still empty after this page has been merged.
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-2)
            // This passes the size of this page, not of the whole list; null data counts as 0.
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
        }, {
            mViewModel.stopLoad()
            // A failure never clears the list; status -1 is set only when nothing is shown.
            mViewModel.setToShopRefresh()
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Any other clicked view is ignored.
            R.id.add_ib -> intentToUrl(GrowApiKt.URL_ADD_NOTICE)
        }
    }

    override fun onItemClick(view: View?, item: NewsItemWrapper) {
        // The id is appended with no separator: id 42 adds "id=42" right after URL_PREVIEW_NOTICE.
        intentToUrl(GrowApiKt.URL_PREVIEW_NOTICE + "id=${item.id}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeRefresh(event: EventNoticeRefresh) {
        loadData(true)
    }
}
