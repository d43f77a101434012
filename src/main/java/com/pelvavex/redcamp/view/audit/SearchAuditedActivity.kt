/*
 * Searches audited party member records in the current user's organisation by keyword and shows
 * them in a refreshable list. The keyboard search key, the submit button, pull-down refresh,
 * load-more and onRefresh all call pullData. pullData hides the keyboard, requests a page from the
 * view model and writes the results into mViewModel.mList, the same list the adapter draws.
 * Tapping a row opens PartyMemberInfoActivity with that record.
 */
package com.pelvavex.redcamp.view.audit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.databinding.SearchAuditedActivityBinding
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper
import com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditedViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description :搜索已审核 activity
 */
class SearchAuditedActivity : BaseActivity<SearchAuditedActivityBinding>(), ItemClickPresenter<PartyMemberCheckedWrapper>, LoadingInterface {

    private val mViewModel by viewModel<SearchAuditedViewModel>()

    private var selectId = ""

    /**
     * 已审核适配器
     */
    private val mAdapter: SingleTypeAdapter<PartyMemberCheckedWrapper> by lazy {
        // The adapter is handed mViewModel.mList itself, so the clear and addAll calls in pullData
        // are what change the visible rows. Being lazy, it is first built when initView assigns it
        // to the RecyclerView.
        SingleTypeAdapter(
            mContext,
            R.layout.item_party_member_checked, mViewModel.mList
        )
            .also { it.setItemPresenter(this) }
    }

    override fun getLayoutId(): Int = R.layout.search_audited_activity

    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        mImmersionBar = ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this

        //监听键盘的搜索事件
        mBinding.searchDzzInputEt.run {
            // Only IME_ACTION_SEARCH starts a search, and unlike the submit button it does not
            // reject an empty keyword. Returning false leaves the action unconsumed, so the
            // editor's default handling still runs.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        pullData(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return@setOnEditorActionListener false
            }
        }
        //RecyCleView生命
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SearchAuditedActivity)
        }

        //SmartRefreshLayout 监听
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Passing false keeps the rows already shown and appends the next page to them.
            pullData(false)   //上拉加载
        }
        mBinding.refreshLayout.setOnRefreshListener {
            pullData(true)     //下拉刷新
        }
    }


    override fun onClick(v: View?) {
        // Read once before the when, although only the submit branch uses it. A null value is not
        // equal to "", so it passes the empty check below.
        val contentInputStr = mViewModel.searchInputStr.get()
        when (v?.id) {
            R.id.search_dzz_back_tv -> {
                finish()
            }
            R.id.search_dzz_to_submit_tv -> {
                if (contentInputStr == "") {
                    toast("请输入搜索关键词")
                    return
                }
                pullData(true)
            }
            R.id.search_dzz_delete_iv -> {
                // Clears both the keyword and the rows without sending any request.
                mViewModel.searchInputStr.set("")
                mViewModel.mList.clear()
            }
        }
    }

    //这里写第一次进入的数据请求
    override fun loadData(isRefresh: Boolean) {
    }

    /**
     * 异步请求数据
     */
    private fun pullData(isRefresh: Boolean) {
        //1.加载时隐藏软键盘
        currentFocus?.let {
            val imm = mContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 2)
        }

        // With no logged-in user info the org id falls back to -1, and a null keyword is sent as
        // an empty string.
        mViewModel.getCheckedListByKey(
            isRefresh,
            AccountUtils.currentUserInfoVo?.orgId ?: -1L,
            mViewModel.searchInputStr.get() ?: ""
        )
            .requestBaseJson(this)
            .subscribe(
                {
                    // The loading state is stopped first on success and on failure, whatever the
                    // result holds.
                    mViewModel.stopLoad()

                    // A refresh replaces the results, so one that returns nothing empties them.
                    if (isRefresh) {
                        mViewModel.mList.clear()
                    }
                    it.data?.run {
                        if (!this.records.isNullOrEmpty()) {
                            // If records is null or empty nothing is appended, and
                            // setRefreshStatus below receives 0. A page of 10 records adds 10
                            // wrappers and passes 10.
                            mViewModel.mList.addAll(it.data!!.records!!.map {
                                PartyMemberCheckedWrapper(it)
                            })
                        }
                    }
                    mViewModel.setRefreshStatus(isRefresh, it.data?.records?.size ?: 0)
                },
                {
                    // On failure a refresh still empties the list. A failed load-more keeps its
                    // existing rows, so status -1 is set only when no rows remain.
                    mViewModel.stopLoad()
                    mViewModel.setToShopRefresh()
                    if (isRefresh) {
                        mViewModel.mList.clear()
                    }
                    if (mViewModel.mList.size <= 0) {
                        mViewModel.setStatus(-1)
                    }
                }
            )

    }

    /**
     * Runs the same refresh as pull-down, for the refresh handler bound in the layout.
     */
    override fun onRefresh() {
        pullData(true)
    }

    /**
     * 已审核列表点击事件回调
     */
    override fun onItemClick(view: View?, item: PartyMemberCheckedWrapper) {
        when (view?.id) {
            R.id.party_member_checked_cl -> {         // 进入已审核详情页面
                // The detail screen receives the wrapped entity as a Serializable, together with a
                // fixed audit status for this list.
                var mBundle = Bundle().apply {
                    putSerializable("Party_Member_Info", item.entity)
                    putInt("Party_Member_AuditStatus", 1)  // 1 = 已审核
                }
                startActivity(
                    Intent(
                        this@SearchAuditedActivity,
                        PartyMemberInfoActivity::class.java
                    ).apply {
                        putExtras(mBundle)
                    })
            }
        }
    }

}
