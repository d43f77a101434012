/*
 * Shows one party member's record, which arrives in the intent together with an audit status, and
 * turns the bottom buttons and the title bar into either review actions or management actions.
 * initView puts the record into the view model's info field, which the layout binds to. The edit
 * and move screens always receive a copy of whatever info holds at that moment. Refuse and delete
 * go through the view model to the repository; on success they post PartyMemberAuditEvent messages
 * so list screens reload, then close the page. Events coming back from the edit, search and select
 * screens either close this page or replace info.
 */
package com.pelvavex.redcamp.view.audit

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PartyMemberInfoActivityBinding
import com.pelvavex.redcamp.event.PartyMemberAuditEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberInfoViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 党员详情：待审核（0）的党员可通过（选择党支部）或拒绝；已审核（1）的党员可编辑、删除、转入其他支部
 */
class PartyMemberInfoActivity : BaseActivity<PartyMemberInfoActivityBinding>() {

    private val mViewModel by viewModel<PartyMemberInfoViewModel>()

    /**
     * The record arrives as a serializable extra; when the extra is missing an empty Record is
     * used, so bean is never null.
     */
    private val bean: PartyMemberCheckEntity.Record by lazy { autoWired("Party_Member_Info", PartyMemberCheckEntity.Record()) }

    /**
     * Defaults to 0, so a page opened without this extra behaves as the pending-review view.
     */
    private val auditStatus: Int by lazy { autoWired("Party_Member_AuditStatus", 0) }

    override fun getLayoutId(): Int = R.layout.party_member_info_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mViewModel.info.set(bean)
        // The codes "M" and "W" map to display text; any other value, null included, is shown as
        // it stands.
        mBinding.partyMemberInfoSexTv.text = when (bean.sex) { "M" -> "男"; "W" -> "女"; else -> bean.sex }
        mViewModel.showDelete.set(true)
        if (auditStatus == 0) {
            // 待审核：两个按钮为拒绝、通过
            mViewModel.showDeleteAndOther.set(true)
            mBinding.partyMemberInfoLikai.setText(R.string.audit_no_pass)
            mBinding.partyMemberInfoZhuanruOther.setText(R.string.audit_pass)
            mBinding.partyMemberInfoTitle.hiddenRightCtv()
        } else {
            // Audited members show the second pair of buttons only when organizationRelation is
            // "01" and politicalStatus is 1 or 2.
            mViewModel.showDeleteAndOther.set(bean.organizationRelation == "01" && (bean.politicalStatus == 1 || bean.politicalStatus == 2))
            // The title bar's right action, which opens the edit screen, is offered only for state
            // 2.
            if (bean.state == 2) mBinding.partyMemberInfoTitle.showRightCtv() else mBinding.partyMemberInfoTitle.hiddenRightCtv()
        }
        mBinding.partyMemberInfoTitle.delegate = object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()

            // The edit screen gets a copy, so edits there change the shown record only when an
            // UpdatePartyMemberInfo event comes back.
            override fun onClickRightCtv() = open(EditPartyMemberInfoActivity::class.java, "MyEditPartyMemberInfo")
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        // Branch order matters: the two auditStatus == 0 cases come first, so in pending mode
        // likai refuses instead of opening the delete dialog, and zhuanru_other opens
        // SelectDangZhiBuActivity instead of the search screen.
        when {
            // Only the userId is passed; the approval completes on that screen, which posts
            // SelectDangZhiBuSuccess back here.
            auditStatus == 0 && v?.id == R.id.party_member_info_zhuanru_other ->
                startActivity(Intent(this, SelectDangZhiBuActivity::class.java).putExtra("Select_Dang_Zhi_Bu_UserID", bean.userId))
            auditStatus == 0 && v?.id == R.id.party_member_info_likai -> toRefuse()
            // In audited mode both the delete button and likai open the same confirmation, and
            // deletion runs only from its positive button.
            v?.id == R.id.party_member_info_delete || v?.id == R.id.party_member_info_likai ->
                MaterialDialog(this).show {
                    title(text = "您确定要删除此用户信息吗？该用户所有数据将被清空且不可恢复，请谨慎操作。")
                    positiveButton { toDelete() }
                    negativeButton(text = "取消")
                }
            v?.id == R.id.party_member_info_zhuanru_other -> open(SearchDangZhiBuActivity::class.java, "SearchAndModifyUserOrgInfo")
        }
    }

    private fun open(screen: Class<*>, key: String) {
        // info is set in initView before any click can arrive, so the !! holds; the receiving
        // screen gets a copy under key.
        startActivity(Intent(this, screen).putExtras(Bundle().apply { putSerializable(key, mViewModel.info.get()!!.copy()) }))
    }

    private fun toRefuse() {
        // On success, RefreshMemberAudit and ToRefreshCheckNum go out so the pending list and its
        // counts reload before the page closes; a refused request shows the server's msg, and a
        // failed one shows the exception text.
        mViewModel.partyMemberRefuseAudit(bean.userId).requestBaseJson(this).subscribe({
            if (it.isSuccess()) {
                toast("已拒绝")
                EventBus.getDefault().post(PartyMemberAuditEvent("RefreshMemberAudit"))
                EventBus.getDefault().post(PartyMemberAuditEvent("ToRefreshCheckNum"))
                finish()
            } else {
                toast(it.msg.toString())
            }
        }, { toast("审核失败: " + it.localizedMessage) })
    }

    private fun toDelete() {
        // Success posts DeleteMemberSuccess and closes; a refused request shows the server's msg,
        // while any error shows a fixed text without detail.
        mViewModel.toDeletePartyMemberUser(bean.userId).requestBaseJson(this).subscribe({
            if (it.isSuccess()) {
                toast("删除成功")
                EventBus.getDefault().post(PartyMemberAuditEvent("DeleteMemberSuccess"))
                finish()
            } else {
                toast(it.msg.toString())
            }
        }, { toast("删除失败") })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: PartyMemberAuditEvent) {
        // An event whose obj is not a Record is ignored, so info keeps its current value.
        when (event.event) {
            // 已选择党支部并通过审核
            "SelectDangZhiBuSuccess" -> finish()
            "UpdatePartyMemberInfo", "SearchAndModifyDangZhiBuSuccess" ->
                (event.obj as? PartyMemberCheckEntity.Record)?.let { mViewModel.info.set(it) }
        }
    }
}
