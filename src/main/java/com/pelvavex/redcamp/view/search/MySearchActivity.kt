/*
 * Runs one keyword search across four result pages at once. A search trims the input, records it
 * in history, switches the view model to results and hands the key to every fragment in the pager.
 * It then jumps to the combined page or, when opened from the two micro-course entries, to the
 * micro-course page. History words are redrawn from the view model after each change, and tapping
 * one searches for it.
 */
package com.pelvavex.redcamp.view.search

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MySearchActivityBinding
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.search.viewmodel.MySearchViewModel
import com.pelvavex.redcamp.view.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 搜索：输入关键字搜索，结果分为综合、课程、微课、图书馆几页；搜索前显示搜索历史。
 * 从微党课、微视频进来（EnterSearchType）时先显示微课
 */
class MySearchActivity : BaseActivity<MySearchActivityBinding>() {

    private val mViewModel: MySearchViewModel by viewModel()
    private val mEnterType by lazy { autoWired("EnterSearchType", "") }
    private val mPagerAdapter by lazy { MySearchPagerAdapter(supportFragmentManager) }

    // 标签页，顺序同 mPagerAdapter：综合，然后每个分类一页
    private val mTitles by lazy {
        // Titles must stay in the same order as the fragments added in initView, because the
        // navigator and the pager share indexes. Index 2 is the micro-course page that search
        // jumps to.
        listOf(getString(R.string.search_zong_he), getString(R.string.search_course), getString(R.string.search_wei_ke), getString(R.string.grow_library))
    }

    override fun getLayoutId(): Int = R.layout.my_search_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // Returning true only for the search action consumes that action; other actions fall
        // through to the default handling.
        mBinding.mySearchInputEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        showHistory()

        // The combined page comes first, then one list per type. The type strings are what
        // SearchDataListFragment reads as search_type.
        mPagerAdapter.list.add(SearchZongHeFragment())
        listOf("course", "mini", "book").forEach { type ->
            mPagerAdapter.list.add(SearchDataListFragment().apply { arguments = Bundle().apply { putString("search_type", type) } })
        }
        mBinding.viewPager.adapter = mPagerAdapter
        // A limit equal to the page count keeps all four fragments alive, so each page keeps its
        // results while the user swipes between them.
        mBinding.viewPager.offscreenPageLimit = mTitles.size

        val navigator = CommonNavigator(this)
        // Adjust mode spreads the four titles evenly across the bar, and no indicator is drawn.
        // Tapping a title selects its page.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitles.size

            override fun getIndicator(context: Context): IPagerIndicator? = null

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context).apply {
                    normalColor = context.resources.getColor(R.color.color_indicator_normal)
                    selectedColor = context.resources.getColor(R.color.color_indicator_selected)
                    text = mTitles[index]
                    gravity = Gravity.CENTER
                    setOnClickListener { showPage(index) }
                }
            }
        }
        mBinding.searchResultTab.navigator = navigator
        ViewPagerHelper.bind(mBinding.searchResultTab, mBinding.viewPager)
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.my_search_back_iv -> finish()
            R.id.my_search_to_search_tv -> search()
            // Clears only the input text; the results shown stay as they are.
            R.id.my_search_delete_iv -> mViewModel.searchInputStr.set("")
            R.id.my_search_history_delete_iv -> {
                // The history view is rebuilt right after clearing, so it shows empty at once.
                mViewModel.clearHistory()
                showHistory()
            }
        }
    }

    fun showPage(index: Int) {
        mBinding.viewPager.currentItem = index
    }

    private fun search() {
        // Surrounding spaces are dropped before the empty check, so a key of only spaces shows the
        // hint and searches nothing.
        val key = mViewModel.searchInputStr.get().orEmpty().trim()
        if (key.isEmpty()) {
            toast(getString(R.string.search_hint))
            return
        }
        mViewModel.addHistory(key)
        showHistory()
        mViewModel.showResult()
        // Every page receives the key, not just the visible one. List pages not yet prepared store
        // it without loading.
        mPagerAdapter.list.forEach {
            when (it) {
                is SearchZongHeFragment -> it.search(key)
                is SearchDataListFragment -> it.search(key)
            }
        }
        val fromMini = mEnterType == "EnterSearchType_WeiDangKe" || mEnterType == "EnterSearchType_WeiShiPin"
        // Entering from micro party lessons or micro videos opens page 2, the micro-course list;
        // every other entry opens the combined page.
        showPage(if (fromMini) 2 else 0)
    }

    // 历史词，点一个就搜它
    private fun showHistory() {
        // All history views are removed and recreated from getHistory, so the order shown is the
        // view model's order.
        mBinding.mySearchHistoryView.removeAllViews()
        mViewModel.getHistory().forEach { word ->
            mBinding.mySearchHistoryView.addView(TextView(this).apply {
                text = word
                setOnClickListener {
                    // The word goes into the input before searching, so the key is read from the
                    // same field as for a typed search.
                    mViewModel.searchInputStr.set(word)
                    search()
                }
            })
        }
    }
}
