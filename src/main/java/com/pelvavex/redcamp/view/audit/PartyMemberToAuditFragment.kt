/*
 * Shows a paged list of pending member audits and lets the user pass or refuse each entry. getData
 * loads pages into the view model's mList, which the adapter displays. Passing, refusing, or a
 * success event from the detail screen each end in removeAuditItem, after EventBus notifications
 * are posted. The first load runs once from lazyLoad; later loads come from pull-to-refresh and
 * load-more. selectDangZhiBuItem carries the clicked row from onItemClick to onHandleEvent.
 */
package com.pelvavex.redcamp.view.audit

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PartyMemberToAuditFragmentBinding
import com.pelvavex.redcamp.event.PartyMemberAuditEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberToAuditViewModel
import com.pelvavex.redcamp.view.base.BaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartyMemberToAuditFragment: BaseFragment<PartyMemberToAuditFragmentBinding>(),
    ItemClickPresenter<PartyMemberCheckedWrapper>, LoadingInterface {

    private val mViewModel by viewModel<PartyMemberToAuditViewModel>()

    /**
     * Built on first access, which initView triggers; it renders mViewModel.mList, so rows change
     * through that list, and it reports clicks back to onItemClick.
     */
    private val mAdapter: SingleTypeAdapter<PartyMemberCheckedWrapper> by lazy {
        val adapter = SingleTypeAdapter<PartyMemberCheckedWrapper>(
            mContext,
            R.layout.item_party_member_checking,
            mViewModel.mList
        )
        adapter.setItemPresenter(this)
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.party_member_to_audit_fragment
    }

    override fun loadData(isRefresh: Boolean) {

    }

    private fun getData(isRefresh: Boolean) {
        val currentUserInfoVo = AccountUtils.getCurrentUserInfoVo()
        // With no current user info the org id sent is -1L.
        requestBaseJson(mViewModel.getCheckPendingList(isRefresh, currentUserInfoVo?.orgId ?: -1L), this@PartyMemberToAuditFragment)
            .subscribe({
                mViewModel.stopLoad()
                // A refresh replaces the rows; an empty load-more page never clears rows already
                // shown.
                if (isRefresh) {
                    mViewModel.mList.clear()
                }
                if (it.data?.records!=null && it.data?.records?.isNotEmpty() == true) {
                    // Each record is wrapped in a PartyMemberCheckedWrapper; a null or empty
                    // records list adds nothing.
                    mViewModel.mList.addAll(it.data?.records!!.map { t -> PartyMemberCheckedWrapper(t) })
                }
                // Passes the size of this page's records, or 0 when records is null, together with
                // whether it was a refresh.
                mViewModel.setRefreshStatus(isRefresh, it.data?.records?.size ?: 0)
            },{e->
                mViewModel.stopLoad()
                if (isRefresh) {
                    mViewModel.mList.clear()
                }
                if (mViewModel.mList.size <= 0) {
                    mViewModel.status = -1
                }
            })
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.refreshLayout.setOnLoadMoreListener {
            getData(false)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            // Unlike onRefresh, this pull-to-refresh listener also posts ToRefreshCheckNum after
            // starting the reload.
            getData(true)
            EventBus.getDefault().post(PartyMemberAuditEvent("ToRefreshCheckNum"))
        }
    }

    override fun lazyLoad() {
        // hasLoadOnce limits the first getData(true) to a single call, made only once the view is
        // prepared and visible.
        if (isPrepared && visible && !hasLoadOnce) {
            hasLoadOnce = true
            getData(true)
        }
    }

    /**
     * Receives posted events of any type on the main thread; only a PartyMemberAuditEvent named
     * SelectDangZhiBuSuccess is acted on, and it removes the row in selectDangZhiBuItem when one
     * is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: Any?) {
        if (event == null) return
        if (event is PartyMemberAuditEvent && event.event == "SelectDangZhiBuSuccess") {
            toast("审核成功")
            toTongZhiMemberAuditRefresh()
            selectDangZhiBuItem?.let { removeAuditItem(it) }
        }
    }

    override fun onRefresh() {
        getData(true)
    }

    override fun onItemClick(v: View?, item: PartyMemberCheckedWrapper) {
        when (v?.id) {
            R.id.party_member_checking_cl -> {
                // 查看详情 - 党员信息；在详情中选择党支部通过后移除此项
                selectDangZhiBuItem = item
                activity?.let {
                    val bundle = Bundle()
                    // The detail screen receives the row's entity and an audit status of 0.
                    bundle.putSerializable("Party_Member_Info", item.getEntity())
                    bundle.putInt("Party_Member_AuditStatus", 0)
                    val intent = Intent(it, PartyMemberInfoActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
            // Pass and refuse send only item.userId to the server; the wrapper is kept so the row
            // can be removed on success.
            R.id.party_member_checking_pass -> {
                // 通过
                toPass(item.userId, item)
            }
            R.id.party_member_checking_no_pass -> {
                // 拒绝
                toNoPass(item.userId, item)
            }
        }
    }

    /**
     * The row is removed only when the response reports success; otherwise the server's msg is
     * toasted and the row stays.
     */
    private fun toNoPass(id: Long, wrapper: PartyMemberCheckedWrapper) {
        // 审核 - 拒绝
        requestBaseJson(mViewModel.partyMemberRefuseAudit(id), this@PartyMemberToAuditFragment)
            .subscribe({ baseJson ->
                if (baseJson.isSuccess()) {
                    toast("已拒绝")
                    toTongZhiMemberAuditRefresh()
                    removeAuditItem(wrapper)
                } else {
                    toast(baseJson.msg.toString())
                }
            }, { e ->
                toast("审核失败: " + e.localizedMessage)
            })
    }

    /**
     * Same flow as toNoPass, but it calls partyMemberPassAudit.
     */
    private fun toPass(id: Long, wrapper: PartyMemberCheckedWrapper) {
        // 审核 - 通过
        requestBaseJson(mViewModel.partyMemberPassAudit(id), this@PartyMemberToAuditFragment)
            .subscribe({ baseJson ->
                if (baseJson.isSuccess()) {
                    toast("审核通过")
                    toTongZhiMemberAuditRefresh()
                    removeAuditItem(wrapper)
                } else {
                    toast(baseJson.msg.toString())
                }
            }, { e ->
                toast("审核失败: " + e.localizedMessage)
            })
    }

    /**
     * Runs after every successful pass, refusal or detail-screen approval, before that row is
     * removed from the list.
     */
    private fun toTongZhiMemberAuditRefresh() {
        // 通知 - 审核列表刷新
        EventBus.getDefault().post(PartyMemberAuditEvent("RefreshMemberAudit"))
        // 通知 - 待审批数 - 减一
        EventBus.getDefault().post(PartyMemberAuditEvent("DaiShenNumCutDown"))
        // 通知 - 切换到审核页面
        EventBus.getDefault().post(PartyMemberAuditEvent("ChangePageToMemberAudit"))
    }

    private fun removeAuditItem(wrapper: PartyMemberCheckedWrapper) {
        // If the list becomes empty, status is set to -2, distinct from the -1 set by a failed
        // load.
        mViewModel.mList.remove(wrapper)
        if (mViewModel.mList.isNullOrEmpty()) {
            mViewModel.status = -2
        }
    }

    /**
     * Holds the row whose detail screen was last opened, so a later SelectDangZhiBuSuccess event
     * knows which row to remove.
     */
    var selectDangZhiBuItem: PartyMemberCheckedWrapper? = null

}
