/*
 * Lists the audited party members of the current user's organization, page by page, in a
 * pull-to-refresh list. getData asks the view model for a page, wraps each record, and appends it
 * to the view model's mList, which the adapter renders. The first load runs from lazyLoad once the
 * fragment is ready and visible. Later loads come from pull-down, load-more, onRefresh or a
 * "RefreshMemberAudit" event. Tapping an item stores it and opens its detail screen, and a later
 * "DeleteMemberSuccess" event removes that stored item.
 */
package com.pelvavex.redcamp.view.audit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PartyMemberAuditFragmentBinding
import com.pelvavex.redcamp.event.PartyMemberAuditEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper
import com.pelvavex.redcamp.view.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 审核管理-党员审核列表
 */
class PartyMemberAuditFragment : BaseFragment<PartyMemberAuditFragmentBinding>(),
    ItemClickPresenter<PartyMemberCheckedWrapper>, LoadingInterface {
    // viewmodel
    private val mViewModel by lazy { getViewModel<PartyMemberAuditViewModel>() }
    // adapter
    private val mAdapter by lazy {
        // The adapter is built over the view model's mList, so getData and the delete handler
        // change the rows by editing that list, not the adapter.
        SingleTypeAdapter<PartyMemberCheckedWrapper>(
            mContext,
            R.layout.item_party_member_checked,
            mViewModel.mList
        ).apply {
            this.setItemPresenter(this@PartyMemberAuditFragment)
        }
    }
    // 待删除的数据
    private var toDeleteItem: PartyMemberCheckedWrapper? = null

    // 获取数据
    private fun getData(isRefresh: Boolean) {
        // 1 判空和组织唯一标识
        val orgId: Long = AccountUtils.getCurrentUserInfoVo()?.orgId ?: -1
        // With no user info, orgId falls back to -1 and the request is still sent. On success, a
        // refresh clears the list only when the answer arrives, so old rows stay until replaced.
        // setRefreshStatus gets the page size, or 0 when records is null. On failure, a refresh
        // clears the list, and status -1 is set only if no rows remain, so a failed load-more
        // keeps the rows already shown.
        mViewModel.getCheckedList(isRefresh, orgId).requestBaseJson(this).subscribe({
            // 停止刷新
            mViewModel.stopLoad()
            // 判断刷新状态，如果是刷新，清空数据
            if (isRefresh) mViewModel.mList.clear()
            // 获取集合数据
            if (!it.data?.records.isNullOrEmpty()) {
                // 添加数据
                mViewModel.mList.addAll(it.data!!.records!!.map { entity ->
                    PartyMemberCheckedWrapper(
                        entity
                    )
                })
            }
            // 发送刷新状态
            mViewModel.setRefreshStatus(isRefresh, it.data?.records?.size ?: 0)
        }, {
            // 停止刷新
            mViewModel.stopLoad()
            // 判断刷新状态，如果是刷新，清空数据
            if (isRefresh) mViewModel.mList.clear()
            // 列表为空时设置加载失败状态
            if (mViewModel.mList.size <= 0) mViewModel.setStatus(-1)
        })

    }

    override fun getLayoutId() = R.layout.party_member_audit_fragment

    override fun initView() {
        // bind
        mBinding.vm = mViewModel
        // The layout's refresh variable is this fragment, whose onRefresh reloads the first page.
        mBinding.refresh = this
        // 初始化recyclerView
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // refreshLayout的加载更多数据
        mBinding.refreshLayout.setOnLoadMoreListener {
            // 获取数据
            getData(false)
        }
        // 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            // 获取数据
            getData(true)
        }
    }

    /**
     * Left empty because lazyLoad and the refresh layout listeners start every load.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    /**
     * 事件的处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: Any?) {
        // Null events are ignored, and other event types fall through without action.
        if (event == null) return
        // 党员审核事件
        if (event is PartyMemberAuditEvent) {
            // Any other event string is ignored. On "DeleteMemberSuccess" the count event is
            // posted even when no item was tapped, and only the item last stored by onItemClick is
            // removed.
            when (event.event) {
                "RefreshMemberAudit" -> {
                    // 刷新
                    getData(true)
                }
                "DeleteMemberSuccess" -> {
                    // 通知已审核数量减少
                    EventBus.getDefault()
                        .post(PartyMemberAuditEvent("YiShenNumCutDown"))
                    // 移除当前已审核项
                    toDeleteItem?.let { mViewModel.mList.remove(it) }
                }
            }
        }
    }

    override fun onRefresh() {
        getData(true)
    }

    /**
     * hasLoadOnce limits this automatic load to the first time the fragment is both prepared and
     * visible.
     */
    override fun lazyLoad() {
        // 加载数据
        if (isPrepared && visible && !hasLoadOnce) {
            // 设置加载标识
            hasLoadOnce = true
            // 加载列表数据
            getData(true)
        }
    }

    // 子项的点击事件
    override fun onItemClick(v: View?, item: PartyMemberCheckedWrapper) {
        // 如果点击了查看详情的父控件，跳转到党员的信息详情页
        if (v?.id == R.id.party_member_checked_cl) {
            // 记录下待删除的对象
            toDeleteItem = item
            // 跳转到个人信息界面
            activity?.apply {
                // intent bundle
                val bundle = Bundle().apply {
                    // Only taps on party_member_checked_cl reach here. The item is stored before
                    // the detail screen opens, so a "DeleteMemberSuccess" event sent afterwards
                    // can remove it from the list.
                    putSerializable("Party_Member_Info", item.entity)
                    putInt("Party_Member_AuditStatus", 1)
                }
                val intent = Intent(this, PartyMemberInfoActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }
}
