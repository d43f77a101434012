/*
 * Shows one party member's details passed in through the intent, and offers delete, edit and
 * transfer actions. initView puts the incoming entity into the view model's observable info field,
 * which the layout binding reads. It also decides which buttons and title-bar action are visible.
 * Edit and transfer turn the current info into a PartyMemberCheckEntity.Record and open another
 * screen. onHandleEvent accepts UpdatePartyMemberInfo and SearchAndModifyDangZhiBuSuccess events,
 * rebuilds the entity from their record and replaces info. A successful delete posts
 * DeleteMemberSuccess and closes the screen.
 */
package com.pelvavex.redcamp.view.organization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.OrgPartyMemberInfoActivityBinding
import com.pelvavex.redcamp.event.PartyMemberAuditEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.DangYuanListItemEntity
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity
import com.pelvavex.redcamp.view.audit.EditPartyMemberInfoActivity
import com.pelvavex.redcamp.view.audit.SearchDangZhiBuActivity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.organization.viewmodel.OrgPartyMemberInfoViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OrgPartyMemberInfoActivity : BaseActivity<OrgPartyMemberInfoActivityBinding>(){
    /**
     * Read through autoWired under the key "Party_Member_Info", with an empty entity as the
     * fallback; lazy, so it is resolved on first use in initView.
     */
    private val bean:DangYuanListItemEntity by lazy {
        autoWired("Party_Member_Info",
                DangYuanListItemEntity()
        )
    }
    /**
     * Falls back to 0; the edit action is shown only when this is 1 and bean.state is 2.
     */
    private val auditStatus:Int by lazy {
        autoWired("Party_Member_AuditStatus",0)
    }

    /**
     * Uses bean.userId, the value from the intent, not mViewModel.info, so records received later
     * through events do not change which user is deleted. A non-success reply shows the server's
     * msg and keeps the screen open; a request error shows a generic failure toast.
     */
    private fun toDeletePartyMemberUser() {
        mViewModel.toDeletePartyMemberUser(bean.userId)
            .requestBaseJson(this)
            .subscribe({
                        if (it.isSuccess){
                            toast("删除成功")
                            // Posted before finish so subscribers elsewhere can drop the deleted
                            // member.
                            EventBus.getDefault().post(PartyMemberAuditEvent("DeleteMemberSuccess"))
                            finish()
                        }else{
                            toast(it.msg.toString())
                        }
            },{
                toast("删除失败")
            })
    }

    private val mViewModel: OrgPartyMemberInfoViewModel by lazy {
        getViewModel<OrgPartyMemberInfoViewModel>()
    }
    override fun getLayoutId(): Int =R.layout.org_party_member_info_activity

    override fun initView() {
        mBinding.vm=mViewModel
        // showDelete is always true here; only showDeleteAndOther depends on the member's data.
        mViewModel.showDelete.set(true)
        // For example, relation "01" with politicalStatus 2 shows the extra buttons; relation "02"
        // hides them and the right title action.
        if (bean.organizationRelation=="01"&&(bean.politicalStatus==1||bean.politicalStatus==2))
            mViewModel.showDeleteAndOther.set(true)
        else{
            mViewModel.showDeleteAndOther.set(false)
            mBinding.partyMemberInfoTitle.hiddenRightCtv()
        }
        // This check runs second and wins for the right action. For example, relation "02" hides
        // it above, but auditStatus 1 with state 2 shows it again here.
        if(auditStatus==1&&bean.state==2){
            mBinding.partyMemberInfoTitle.showRightCtv()
        }else{
            mBinding.partyMemberInfoTitle.hiddenRightCtv()
        }
        mBinding.partyMemberInfoTitle.delegate=object : CommonTitleBar.Delegate{
            override fun onClickTitleCtv() {
            }

            override fun onClickRightCtv() {
                // the edit page gets the record without job title
                val record = mViewModel.info.get()?.let {
                    // Built from mViewModel.info rather than bean, so changes applied by
                    // onHandleEvent reach the edit screen. If info is null, the bundle carries
                    // null.
                    PartyMemberCheckEntity.Record(it.account, it.administrativeLevel, it.administrativeLevelName,
                            it.avatar, it.birthday, it.createTime, it.mobile, it.name, it.nation, it.nationName,
                            it.orgId, it.orgName, it.partyTime, it.password, it.politicalStatus,
                            it.politicalStatusName, it.sex, it.state, it.stationId, it.stationName, it.userId,
                            it.positionStatus, it.positionStatusName, it.organizationRelation,
                            it.organizationRelationName, it.education, it.educationName)
                }
                val context: Context = this@OrgPartyMemberInfoActivity
                val bundle = Bundle()
                bundle.putSerializable("MyEditPartyMemberInfo", record)
                val intent = Intent(context, EditPartyMemberInfoActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickRightSecondaryCtv() {

            }

        }
        // Set after the delegate so the binding renders the entity as received; later events
        // replace it.
        mViewModel.info.set(bean)
        // Only "M" and "W" are mapped; any other value leaves the text view as the layout defines
        // it.
        if (TextUtils.equals(bean.sex,"M")){
            mBinding.partyMemberInfoSexTv.text="男"
        }else if (TextUtils.equals(bean.sex,"W")){
            mBinding.partyMemberInfoSexTv.text="女"
        }
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun onClick(v: View?) {
        val vId=v?.id
        // Both button ids lead to the same confirmation dialog, and deletion runs only from its
        // positive button.
        if(vId==R.id.party_member_info_delete||vId==R.id.party_member_info_likai ){
            MaterialDialog(mContext).show {
                title(text = "您确定要删除此用户信息吗？该用户所有数据将被清空且不可恢复，请谨慎操作。")
                positiveButton { toDeletePartyMemberUser()}
                negativeButton(text = "取消")
            }

        }else if (vId==R.id.party_member_info_zhuanru_other){
            // Unlike the edit path, this record also carries jobTitle, so the transfer screen
            // receives it.
            val record = mViewModel.info.get()?.let {
                PartyMemberCheckEntity.Record(it.account, it.administrativeLevel, it.administrativeLevelName,
                        it.avatar, it.birthday, it.createTime, it.mobile, it.name, it.nation, it.nationName,
                        it.orgId, it.orgName, it.partyTime, it.password, it.politicalStatus,
                        it.politicalStatusName, it.sex, it.state, it.stationId, it.stationName, it.userId,
                        it.positionStatus, it.positionStatusName, it.organizationRelation,
                        it.organizationRelationName, it.education, it.educationName, it.jobTitle)
            }
            val bundle = Bundle()
            bundle.putSerializable("SearchAndModifyUserOrgInfo", record)
            val intent = Intent(this, SearchDangZhiBuActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Runs on the main thread, so setting the observable info field updates the bound views
     * safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(message: Any?){
        if (message == null) return
        if (message is PartyMemberAuditEvent) {
            if(message.event== "UpdatePartyMemberInfo"){
                try {
                    // A payload that is not a Record throws here; the empty catch then leaves info
                    // unchanged.
                    val record=message.obj as PartyMemberCheckEntity.Record
                    // Maps the record back field by field, with a fixed 0L in the slot before
                    // jobTitle. bean itself is never replaced.
                    val member= DangYuanListItemEntity(record.account,record.administrativeLevel,record.administrativeLevelName,record.avatar,
                            record.birthday,record.createTime,record.mobile,record.name,record.nation,record.nationName,record.orgId,record.orgName,record.partyTime,
                            record.password,record.politicalStatus,record.politicalStatusName,record.sex, record.state,record.stationId,record.stationName,
                            record.userId,record.positionStatus,record.positionStatusName,record.organizationRelation,record.organizationRelationName,
                            record.education,record.educationName,0L,record.jobTitle)
                    mViewModel.info.set(member)
                }catch (e:Exception){

                }
            }else if (message.event=="SearchAndModifyDangZhiBuSuccess"){
                try {
                    val record=message.obj as PartyMemberCheckEntity.Record
                    val member= DangYuanListItemEntity(record.account,record.administrativeLevel,record.administrativeLevelName,record.avatar,
                            record.birthday,record.createTime,record.mobile,record.name,record.nation,record.nationName,record.orgId,record.orgName,record.partyTime,
                            record.password,record.politicalStatus,record.politicalStatusName,record.sex, record.state,record.stationId,record.stationName,
                            record.userId,record.positionStatus,record.positionStatusName,record.organizationRelation,record.organizationRelationName,
                            record.education,record.educationName,0L,record.jobTitle)
                    mViewModel.info.set(member)
                    // Only the transfer result posts RefreshMemberAudit; an UpdatePartyMemberInfo
                    // event just refreshes this screen.
                    EventBus.getDefault().post(PartyMemberAuditEvent("RefreshMemberAudit"))
                }catch (e:Exception){

                }

            }

        }

    }
}
