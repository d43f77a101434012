/*
 * Shows the combined search result as three lists (courses, mini courses and library books), each
 * bound to an observable list in SearchZongHeViewModel so the view model's changes reach the
 * adapters. The activity hands in the keyword through search(). loadData sends the request only
 * once a keyword is set. Success and failure both pass the result, or null, to setResult and end
 * the pull-to-refresh. Row taps go to the activity's openSearchItem, and each "all" link asks
 * MySearchActivity to switch to a page number.
 */
package com.pelvavex.redcamp.view.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SearchZongHeFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.search.viewmodel.SearchZongHeViewModel
import androidx.databinding.ObservableArrayList
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 综合搜索：每个有结果的分类显示前几条，“全部”转到该分类的标签页
 */
class SearchZongHeFragment : BaseFragment<SearchZongHeFragmentBinding>(), ItemClickPresenter<Any> {

    private val mViewModel: SearchZongHeViewModel by viewModel()
    /**
     * Empty until search() is called, and loadData does nothing while it stays empty.
     */
    private var mKey = ""

    override fun getLayoutId(): Int = R.layout.search_zong_he_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        show(mBinding.searchZhKcRv, R.layout.item_class, mViewModel.mCourseList)
        show(mBinding.searchZhWkRv, R.layout.item_mini_course, mViewModel.mMiniList)
        show(mBinding.searchZhLibRv, R.layout.item_search_library, mViewModel.mBookList)
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /**
     * One helper for all three lists: a vertical layout, and an adapter that reads the given
     * observable list and sends row clicks back to this fragment.
     */
    private fun <T : Any> show(rv: RecyclerView, layout: Int, list: ObservableArrayList<T>) {
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = SingleTypeAdapter<T>(mContext, layout, list).apply { setItemPresenter(this@SearchZongHeFragment) }
    }

    // 搜索词变了：有页面时立即重新搜索，否则页面建好后再搜
    fun search(key: String) {
        mKey = key
        // isPrepared comes from BaseFragment. When it is false, the key is only stored for the
        // next loadData.
        if (isPrepared) loadData(true)
    }

    override fun loadData(isRefresh: Boolean) {
        if (mKey.isEmpty()) return
        mViewModel.search(mKey).requestBaseJson(this).subscribe({
            mViewModel.setResult(it.data)
            mViewModel.setToShopRefresh()
        }, {
            // setResult(null) clears all three lists, so results from an earlier keyword are not
            // left on screen after a failed search.
            mViewModel.setResult(null)
            mViewModel.setToShopRefresh()
        })
    }

    override fun onClick(v: View?) {
        val page = when (v?.id) {
            // These are the page numbers passed to showPage. Any other id returns before the
            // activity is touched.
            R.id.search_zh_kc_all_tv -> 1
            R.id.search_zh_wk_all_tv -> 2
            R.id.search_zh_lib_all_tv -> 3
            else -> return
        }
        (activity as? MySearchActivity)?.showPage(page)
    }

    override fun onItemClick(v: View?, item: Any) {
        activity?.openSearchItem(v, item)
    }
}
