/*
 * Lists knowledge-base courses page by page with the same flow as ClassActivity. Pull-to-refresh
 * asks KnowledgeViewModel for page one and load-more for the next, and the results rebuild or
 * extend mList before status and refresh state are updated. Unlike ClassActivity it sets no title
 * here, and a tapped course opens with an empty operation string.
 */
package com.pelvavex.redcamp.view.course

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.KnowledgeActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper
import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 应知应会：知识库课程，下拉刷新、上拉加载更多；点课程进入课程播放
 */
class KnowledgeActivity : BaseActivity<KnowledgeActivityBinding>(), ItemClickPresenter<ClassItemWrapper>, LoadingInterface {

    private val mViewModel: KnowledgeViewModel by viewModel()

    private val mAdapter: SingleTypeAdapter<ClassItemWrapper> by lazy {
        SingleTypeAdapter<ClassItemWrapper>(mContext, R.layout.item_class, mViewModel.mList).apply {
            setItemPresenter(this@KnowledgeActivity)
        }
    }

    override fun getLayoutId(): Int = R.layout.knowledge_activity

    override fun initView() {
        mBinding.vm = mViewModel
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
            // Runs in both outcomes before anything else, ending whatever startLoad began in
            // getList.
            mViewModel.stopLoad()
            // Old rows are cleared only after a refresh succeeds; a failed refresh leaves them in
            // place.
            if (isRefresh) mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty().map { entity -> ClassItemWrapper(entity) })
            // -2 only after a successful load leaves the list empty, -1 only after a failure with
            // no rows; otherwise status is not touched here.
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-2)
            // Passes the size of this page alone: a second page of 4 rows passes 4, not 14.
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

    override fun onItemClick(v: View?, item: ClassItemWrapper) {
        // The empty operation string goes through to the player unchanged.
        openCourse(item.entity, "")
    }
}
