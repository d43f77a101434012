/*
 * Shows one category of search results, chosen by the search_type argument, which also picks the
 * row layout. The activity pushes the key in through search. loadData then asks the view model for
 * a first or next page, adds it to the shared mList through addPage and updates the empty, error
 * and refresh states. Row taps go to openSearchItem, which opens the matching player or reader
 * according to the wrapper's type.
 */
package com.pelvavex.redcamp.view.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SearchDataListFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.course.openCourse
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper
import com.pelvavex.redcamp.view.mini.MiniPlayActivity
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper
import com.pelvavex.redcamp.view.search.viewmodel.SearchDataListViewModel
import com.pelvavex.redcamp.view.search.viewmodel.SearchLibraryItemWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 一个分类的搜索结果（search_type：course 课程、mini 微课、book 图书），下拉刷新、上拉加载更多
 */
class SearchDataListFragment : BaseFragment<SearchDataListFragmentBinding>(), ItemClickPresenter<Any>, LoadingInterface {

    private val mViewModel: SearchDataListViewModel by viewModel()
    /**
     * A missing search_type falls back to course. Anything but mini or book, course included, uses
     * the class row layout.
     */
    private val mType by lazy { autoWired("search_type", "course") }
    private var mKey = ""

    private val mAdapter: SingleTypeAdapter<Any> by lazy {
        val layout = when (mType) {
            "mini" -> R.layout.item_mini_course
            "book" -> R.layout.item_search_library
            else -> R.layout.item_class
        }
        // The adapter is bound directly to the view model's mList, so whatever addPage puts there
        // is what the list shows.
        SingleTypeAdapter<Any>(mContext, layout, mViewModel.mList).apply {
            setItemPresenter(this@SearchDataListFragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.search_data_list_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        // Pull refresh restarts at the first page and load-more asks for the next one, both for
        // the current key.
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    // 搜索词变了：有页面时立即重新搜索，否则页面建好后再搜
    fun search(key: String) {
        mKey = key
        if (isPrepared) loadData(true)
    }

    override fun loadData(isRefresh: Boolean) {
        // Until the first search there is no key, so refresh and load-more do nothing.
        if (mKey.isEmpty()) return
        mViewModel.getList(isRefresh, mKey, mType).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // addPage's returned count is passed with the refresh flag to setRefreshStatus. Status
            // -2 is set only when nothing at all is listed.
            val size = mViewModel.addPage(isRefresh, it.data)
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-2)
            mViewModel.setRefreshStatus(isRefresh, size)
        }, {
            mViewModel.stopLoad()
            // A failure keeps the rows already shown; status -1 is set only when the list is
            // empty.
            mViewModel.setToShopRefresh()
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onItemClick(v: View?, item: Any) {
        // Taps are forwarded together with the clicked view, because mini rows react only to one
        // area.
        activity?.openSearchItem(v, item)
    }
}

/**
 * 点了一条搜索结果：课程进入课程播放，微课进入微课播放（点赞区不算），图书打开阅读页
 */
fun Activity.openSearchItem(v: View?, item: Any) {
    // Dispatch is by wrapper type; any other item type is ignored.
    when (item) {
        is ClassItemWrapper -> openCourse(item.entity, "")
        is MiniCourseItemWrapper -> if (v?.id == R.id.mini_cl) {
            if (item.videoUrl.isNullOrEmpty()) {
                toast("暂无视频可以播放！")
            } else {
                // The player receives the whole entity under intent_extra_normal.
                val bundle = Bundle().apply { putSerializable("intent_extra_normal", item.entity) }
                startActivity(Intent(this, MiniPlayActivity::class.java).putExtras(bundle))
            }
        }
        is SearchLibraryItemWrapper -> intentToUrl(item.url.orEmpty(), item.label)
    }
}
