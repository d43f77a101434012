/*
 * Searches pending party members by keyword within the current user's organization and lets each
 * row be opened, approved or refused. Requests go through
 * SearchAuditViewModel.getCheckPendingList, which owns the page number. This screen merges each
 * returned page into mList, which the adapter shows, and sets the empty or error status. A refresh
 * starts again from page 1 and replaces the rows, while load-more appends. Approving or refusing
 * removes the row locally and posts events so the other audit screens reload.
 */
package com.pelvavex.redcamp.view.audit

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SearchAuditActivityBinding
import com.pelvavex.redcamp.event.PartyMemberAuditEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper
import com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 搜索待审核党员：点行看详情，通过、拒绝同待审核列表
 */
class SearchAuditActivity : BaseActivity<SearchAuditActivityBinding>(), ItemClickPresenter<PartyMemberCheckedWrapper>, LoadingInterface {

    private val mViewModel by viewModel<SearchAuditViewModel>()

    private val mAdapter by lazy {
        // The adapter shares mList, so adding to or removing from the view model's list is exactly
        // what the RecyclerView shows; row clicks come back through onItemClick.
        SingleTypeAdapter(mContext, R.layout.item_party_member_checking, mViewModel.mList).also { it.setItemPresenter(this) }
    }

    override fun getLayoutId(): Int = R.layout.search_audit_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        // The keyboard's search key refreshes even when the input is empty, unlike the submit
        // button; returning false leaves the editor's own action handling to run as well.
        mBinding.searchDzzInputEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) pullData(true)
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
            R.id.search_dzz_to_submit_tv -> {
                // Only an exactly empty string is rejected, so input made of spaces still
                // searches.
                if (mViewModel.searchInputStr.get() == "") {
                    toast("请输入搜索关键词")
                    return
                }
                pullData(true)
            }
            R.id.search_dzz_delete_iv -> {
                // Clearing the input also empties the results without sending a request.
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
        // orgId falls back to -1L when there is no current user info, and a null input is sent as
        // "".
        mViewModel.getCheckPendingList(isRefresh, AccountUtils.currentUserInfoVo?.orgId ?: -1L, mViewModel.searchInputStr.get() ?: "")
            .requestBaseJson(this)
            .subscribe({
                mViewModel.stopLoad()
                val records = it.data?.records
                // The list is cleared only once a refresh has succeeded, so the old rows stay
                // visible until new ones arrive.
                if (isRefresh) mViewModel.mList.clear()
                if (!records.isNullOrEmpty()) mViewModel.mList.addAll(records.map { r -> PartyMemberCheckedWrapper(r) })
                // An empty list after a successful load sets status -2; the failure branch below
                // uses -1.
                if (mViewModel.mList.isEmpty()) mViewModel.status = -2
                // A missing records list counts as 0 rows.
                mViewModel.setRefreshStatus(isRefresh, records?.size ?: 0)
            }, {
                // For a failed load-more, the view model has already stepped pageNum back in
                // doOnError, so the next load-more asks for the same page again.
                mViewModel.stopLoad()
                mViewModel.setToShopRefresh()
                // A failed refresh also clears the rows, so results from an earlier keyword do not
                // stay under a new one.
                if (isRefresh) mViewModel.mList.clear()
                if (mViewModel.mList.isEmpty()) mViewModel.status = -1
            })
    }

    override fun onItemClick(v: View?, item: PartyMemberCheckedWrapper) {
        when (v?.id) {
            // The detail page opens with audit status 0, which puts it in pending-review mode.
            R.id.party_member_checking_cl -> startActivity(Intent(this, PartyMemberInfoActivity::class.java)
                .putExtra("Party_Member_Info", item.entity).putExtra("Party_Member_AuditStatus", 0))
            R.id.party_member_checking_pass -> audit(mViewModel.partyMemberPassAudit(item.userId), item, "审核通过")
            R.id.party_member_checking_no_pass -> audit(mViewModel.partyMemberRefuseAudit(item.userId), item, "已拒绝")
        }
    }

    /**
     * Shared by approve and refuse, with done as the success text. On success the clicked wrapper
     * is removed from mList, and RefreshMemberAudit and DaiShenNumCutDown are posted. Approving
     * from here sends only the userId, unlike the detail page, which goes through branch
     * selection.
     */
    private fun audit(request: Single<BaseJson<Any>>, item: PartyMemberCheckedWrapper, done: String) {
        request.requestBaseJson(this).subscribe({
            if (it.isSuccess()) {
                toast(done)
                mViewModel.mList.remove(item)
                EventBus.getDefault().post(PartyMemberAuditEvent("RefreshMemberAudit"))
                EventBus.getDefault().post(PartyMemberAuditEvent("DaiShenNumCutDown"))
            } else {
                toast(it.msg.toString())
            }
        }, { toast("审核失败: " + it.localizedMessage) })
    }
}
