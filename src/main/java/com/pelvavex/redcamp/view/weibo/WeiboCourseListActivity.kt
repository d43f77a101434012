/*
 * Lets the user pick a course. The search field sets the keyword and reloads from page 1, and
 * pull-to-refresh and load-more page through WeiboCourseListViewModel. loadData merges each page
 * into mList and sets the empty, error and refresh states. Tapping a row returns it to the caller
 * with RESULT_COURSE_ID and closes the page.
 */
package com.pelvavex.redcamp.view.weibo

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.WeiboCourseListActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.data.WeiboCourseEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel
import com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择发布话题时关联的课程：按名称搜索，点一门课程把它带回发布页
 */
class WeiboCourseListActivity : BaseActivity<WeiboCourseListActivityBinding>(), ItemClickPresenter<WeiboCourseEntity>, LoadingInterface {

    private val mViewModel: WeiboCourseListViewModel by viewModel()

    private val mAdapter: SingleTypeAdapter<WeiboCourseEntity> by lazy {
        SingleTypeAdapter<WeiboCourseEntity>(mContext, R.layout.item_weibo_course, mViewModel.mList).apply {
            setItemPresenter(this@WeiboCourseListActivity)
        }
    }

    override fun getLayoutId(): Int = R.layout.weibo_course_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        })
        // Returns true only for the search action, which consumes it. Other editor actions keep
        // their default handling.
        mBinding.searchEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is stored before loadData so that getList reads the new one.
                mViewModel.searchKey.set(v.text.toString().trim())
                loadData(true)
            }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    override fun loadData(isRefresh: Boolean) {
        // On success the loading view is hidden. A refresh replaces the rows and a load-more
        // appends them. setRefreshStatus then ends refresh or load-more based on this page's size.
        mViewModel.getList(isRefresh).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            if (isRefresh) mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty())
            // -2 only when nothing is listed at all, so an empty later page keeps the earlier rows
            // on screen.
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-2)
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
        }, {
            // On failure the rows already shown are kept, and the error status -1 is used only
            // when the list is empty.
            mViewModel.stopLoad()
            mViewModel.setToShopRefresh()
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onItemClick(v: View?, item: WeiboCourseEntity) {
        // The chosen entity travels as an extra under intent_extra_normal. The posting page reads
        // it back as a WeiboCourseEntity.
        setResult(PostWeiboViewModel.RESULT_COURSE_ID, Intent().putExtra("intent_extra_normal", item))
        finish()
    }
}
