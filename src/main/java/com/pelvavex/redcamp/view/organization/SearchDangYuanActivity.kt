/*
 * Searches members of the current user's organisation by name, in pages of 20, through
 * SearchDangYuanViewModel. The keyboard search action, pull-to-refresh and the submit and
 * search-icon clicks start a first-page search, while load-more fetches the next page. The delete
 * icon clears both the input and the results. loadData is empty, so nothing loads until a search
 * is triggered. Tapping a row opens OrgPartyMemberInfoActivity only when the current user's type
 * is 2.
 */
package com.pelvavex.redcamp.view.organization

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SearchDangYuanActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListItemWrapper
import com.pelvavex.redcamp.view.organization.viewmodel.SearchDangYuanViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 搜索本组织的党员（按姓名）：点行看详情（党务人员）
 */
class SearchDangYuanActivity : BaseActivity<SearchDangYuanActivityBinding>(), ItemClickPresenter<DangYuanListItemWrapper>, LoadingInterface {

    private val mViewModel by viewModel<SearchDangYuanViewModel>()

    private val mAdapter by lazy {
        // Built lazily, on first access in initView, where it is set on the RecyclerView.
        SingleTypeAdapter(mContext, R.layout.item_dang_yuan_list, mViewModel.mList).also { it.setItemPresenter(this) }
    }

    override fun getLayoutId(): Int = R.layout.search_dang_yuan_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.searchDzzInputEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) pullData(true)
            // Returning false leaves the editor's default action handling in place. The keyboard
            // path does no blank-input check before searching.
            false
        }
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.refreshLayout.setOnLoadMoreListener { pullData(false) }
        mBinding.refreshLayout.setOnRefreshListener { pullData(true) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_dzz_back_tv -> finish()
            R.id.search_dzz_to_submit_tv, R.id.search_dzz_input_iv -> {
                // Blank or null input stops here with a toast, so these two buttons never search
                // with an empty key.
                if (mViewModel.searchInputStr.get().isNullOrBlank()) {
                    toast("请输入搜索关键词")
                    return
                }
                pullData(true)
            }
            R.id.search_dzz_delete_iv -> {
                mViewModel.searchInputStr.set("")
                mViewModel.mList.clear()
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onRefresh() {
        pullData(true)
    }

    private fun pullData(isRefresh: Boolean) {
        // With no current user info, the request goes out with orgId -1.
        val orgId = AccountUtils.currentUserInfoVo?.orgId ?: -1L
        // The key is trimmed, so "  ab " becomes "ab", and null input becomes an empty string.
        mViewModel.getList(isRefresh, orgId, mViewModel.searchInputStr.get()?.trim() ?: "").requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            if (isRefresh) mViewModel.mList.clear()
            it.data?.let { list -> mViewModel.mList.addAll(list.map { e -> DangYuanListItemWrapper(e) }) }
            if (mViewModel.mList.isEmpty()) mViewModel.status = -2
            // The third argument, 20, matches the page size that SearchDangYuanViewModel requests.
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0, 20)
        }, {
            mViewModel.stopLoad()
            mViewModel.setToShopRefresh()
            // Unlike the other list screens, a failed refresh clears the old results, so status -1
            // then always applies.
            if (isRefresh) mViewModel.mList.clear()
            if (mViewModel.mList.isEmpty()) mViewModel.status = -1
        })
    }

    override fun onItemClick(view: View?, item: DangYuanListItemWrapper) {
        if (AccountUtils.getCurrentUserInfoVo()?.type == 2) {
            // Passes the row's entity and a Party_Member_AuditStatus of 1 as extras.
            startActivity(Intent(this, OrgPartyMemberInfoActivity::class.java)
                .putExtra("Party_Member_Info", item.entity).putExtra("Party_Member_AuditStatus", 1))
        }
    }
}
