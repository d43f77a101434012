/*
 * Lets the user edit one party member's record and submit the changes through the view model. A
 * Record passed in under the key "MyEditPartyMemberInfo" seeds a set of id fields and the text
 * rows in initView. loadData fills the option lists from a dictionary request and a branch-list
 * request. Each row opens a picker that is built on first use and reused after that. A pick writes
 * the chosen code into the matching id field and into the Record, and updates the row's text.
 * toSubmit sends the id fields, and on success it posts two events carrying the edited Record and
 * closes the screen.
 */
package com.pelvavex.redcamp.view.audit

import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.EditPartyMemberInfoActivityBinding
import com.pelvavex.redcamp.event.PartyMemberAuditEvent
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity
import com.pelvavex.redcamp.model.data.SelectDangZhiBuEntity
import com.pelvavex.redcamp.view.audit.viewmodel.EditPartyMemberInfoViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPartyMemberInfoActivity : BaseActivity<EditPartyMemberInfoActivityBinding>() {

    private val mViewModel: EditPartyMemberInfoViewModel by viewModel()
    /**
     * Built on first access from autoWired, with an empty Record as the fallback. Every picker
     * listener mutates this same instance, and toSubmit posts it as is, so the posted Record
     * reflects every pick made on this screen.
     */
    private val bean: PartyMemberCheckEntity.Record by lazy {
        autoWired("MyEditPartyMemberInfo", PartyMemberCheckEntity.Record())
    }
    /**
     * Each picker field stays null until its row is first tapped; the show methods build it once
     * and keep it, so the styling and listener are set up only once per screen.
     */
    var mRuDangTimePicker: DatePicker? = null //入党时间
    var mXingZhengPicker: SinglePicker<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>? = null //行政职务
    var mMianMaoPicker: SinglePicker<RegisterDictionaryEntity.POLICITALSTATUS>? = null //政治面貌
    var mZuZhiGuanXiPicker: SinglePicker<RegisterDictionaryEntity.ORGANIZATIONRELATION>? = null //组织关系
    var mDzbPicker: SinglePicker<SelectDangZhiBuEntity>? = null //党支部
    var gangWeiPicker: SinglePicker<RegisterDictionaryEntity.MyJOB>? = null //岗位
    var jobStatusPicker: SinglePicker<RegisterDictionaryEntity.MyPOSITIONSTATUS>? = null //工作状态

    val xingZhengList = mutableListOf<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>() //行政职务 数据
    val mianmaoList = mutableListOf<RegisterDictionaryEntity.POLICITALSTATUS>() //政治面貌 数据
    /**
     * The subset of mianmaoList that the political-status picker actually offers; loadData
     * reassigns it by filtering mianmaoList against the member's current status.
     */
    var tempMmList: MutableList<RegisterDictionaryEntity.POLICITALSTATUS> = mutableListOf() //改造后政治面貌
    val zuZhiGuanXiList = mutableListOf<RegisterDictionaryEntity.ORGANIZATIONRELATION>() //组织关系 数据
    val jobList = mutableListOf<RegisterDictionaryEntity.MyJOB>() //岗位 数据
    val jobStatusList = mutableListOf<RegisterDictionaryEntity.MyPOSITIONSTATUS>() //工作状态 数据
    val dangZhiBuList: MutableList<SelectDangZhiBuEntity> = mutableListOf() //党支部 数据

    var ruDangTimeStr: String = "" //入党时间


    /**
     * The id fields below hold the values toSubmit sends. initView seeds them from the Record, so
     * a field the user never touches is submitted with its original value.
     */
    var dangZhiBuId: Long = 0
    var xingZhengZhiWuIdStr: String = "" //行政id
    var zhengZhiMianMaoId: String = "" //政治面貌id
    var zuZhiGuanXiStrId: String = "" //组织关系id
    var jobStrId: String = "" //岗位id
    var jobStatusStrId: String = "" //工作状态id

    /**点击 */
    override fun onClick(v: View?) {
        // A null view or any id not listed here falls through and nothing happens.
        when (v?.id) {
            R.id.edit_party_member_time_ll -> showRuDangTimePicker() //入党时间
            R.id.edit_party_member_xz_ll -> showXingZhengPicker()  //行政职务
            R.id.edit_party_member_zzmm_ll -> showMianMaoPicker() //政治面貌
            R.id.edit_party_member_zzgx_ll -> showZuZhiGuanXiPicker() //组织关系
            R.id.edit_party_member_zzmc_ll -> showDangZhiBuPicker() //党支部
            R.id.edit_party_member_job_ll -> showJobPicker() //岗位
            R.id.edit_party_member_job_status_ll -> showJobStatusPicker() //工作状态
        }
    }

    /**选择岗位 岗位状态  */
    private fun showJobStatusPicker() {
        // jobStatusList is a non-null val, so this is a plain emptiness check; it is empty until
        // the dictionary request in loadData has succeeded.
        if (jobStatusList?.isEmpty()!!) {
            toast("数据异常，请稍后再试")
            return
        }
        if (null == jobStatusPicker) {
            // The picker is given jobStatusList itself, the same list object that loadData clears
            // and refills.
            jobStatusPicker = SinglePicker(this, jobStatusList)
            //弹窗样式
            jobStatusPicker!!.setUseWeight(true)
            jobStatusPicker!!.setCanLoop(true)
            // -1 as an ARGB colour int has every bit set, which is opaque white.
            jobStatusPicker!!.setTopBackgroundColor(-1)
            jobStatusPicker!!.setTopLineVisible(false)
            jobStatusPicker!!.setTopHeight(50)
            jobStatusPicker!!.setTopLineColor(0x999999)
            jobStatusPicker!!.setCancelTextSize(14)
            jobStatusPicker!!.setSubmitTextSize(14)
            jobStatusPicker!!.setTitleTextColor(color(this, R.color.color_252525))
            jobStatusPicker!!.setTitleTextSize(16)
            jobStatusPicker!!.setTitleText("请选择工作状态")
            jobStatusPicker!!.setSubmitTextColor(color(this, R.color.color_252525))
            jobStatusPicker!!.setCancelTextColor(color(this, R.color.color_666660))
            jobStatusPicker!!.setDividerColor(color(this, R.color.line_gray))
            jobStatusPicker!!.setTextColor(color(this, R.color.color_252525))
            jobStatusPicker!!.setLineSpaceMultiplier(4F)
            // pickedIndex is unused; the item's code becomes the submitted status id, and the code
            // and name are also copied into the Record so the posted Record matches what is shown.
            jobStatusPicker!!.setOnItemPickListener { pickedIndex, item ->
                jobStatusStrId = item.code
                bean.positionStatus = jobStatusStrId
                bean.positionStatusName = item.name
                mBinding.editPartyMemberJobStatusTv.setText(item.name)
            }
        }
        jobStatusPicker?.show()
    }

    /**选择岗位*/
    private fun showJobPicker() {
        if (jobList?.isEmpty()!!) {
            toast("数据异常，请稍后再试")
            return
        }
        if (null == gangWeiPicker) {
            gangWeiPicker = SinglePicker(this, jobList)
            //弹窗样式
            gangWeiPicker!!.setUseWeight(true)
            gangWeiPicker!!.setCanLoop(true)
            gangWeiPicker!!.setTopBackgroundColor(-1)
            gangWeiPicker!!.setTopLineVisible(false)
            gangWeiPicker!!.setTopHeight(50)
            gangWeiPicker!!.setTopLineColor(0x999999)
            gangWeiPicker!!.setCancelTextSize(14)
            gangWeiPicker!!.setSubmitTextSize(14)
            gangWeiPicker!!.setTitleTextColor(color(this, R.color.color_252525))
            gangWeiPicker!!.setTitleTextSize(16)
            gangWeiPicker!!.setTitleText("请选择岗位")
            gangWeiPicker!!.setSubmitTextColor(color(this, R.color.color_252525))
            gangWeiPicker!!.setCancelTextColor(color(this, R.color.color_666660))
            gangWeiPicker!!.setDividerColor(color(this, R.color.line_gray))
            gangWeiPicker!!.setTextColor(color(this, R.color.color_252525))
            gangWeiPicker!!.setLineSpaceMultiplier(4F)
            gangWeiPicker!!.setOnItemPickListener { pickedIndex, item ->
                jobStrId = item.code
                // item.code must parse as a Long here, because stationId is numeric; a non-numeric
                // code makes toLong throw inside the listener.
                bean.stationId = jobStrId.toLong()
                bean.stationName = item.name
                mBinding.editPartyMemberJobTv.setText(item.name)
            }
        }
        gangWeiPicker?.show()
    }

    /**选择 党支部*/
    private fun showDangZhiBuPicker() {
        if (dangZhiBuList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (null == mDzbPicker) {
            mDzbPicker = SinglePicker(this, dangZhiBuList)
            //弹窗样式
            mDzbPicker!!.setUseWeight(true)
            mDzbPicker!!.setCanLoop(true)
            mDzbPicker!!.setTopBackgroundColor(-1)
            mDzbPicker!!.setTopLineVisible(false)
            mDzbPicker!!.setTopHeight(50)
            mDzbPicker!!.setTopLineColor(0x999999)
            mDzbPicker!!.setCancelTextSize(14)
            mDzbPicker!!.setSubmitTextSize(14)
            mDzbPicker!!.setTitleTextColor(color(this, R.color.color_252525))
            mDzbPicker!!.setTitleTextSize(16)
            mDzbPicker!!.setTitleText("请选择组织名称")
            mDzbPicker!!.setSubmitTextColor(color(this, R.color.color_252525))
            mDzbPicker!!.setCancelTextColor(color(this, R.color.color_666660))
            mDzbPicker!!.setDividerColor(color(this, R.color.line_gray))
            mDzbPicker!!.setTextColor(color(this, R.color.color_252525))
            mDzbPicker!!.setLineSpaceMultiplier(4F)
            // dangZhiBuId and bean.orgId are both set from the same item; toSubmit sends both, so
            // they stay equal after any pick.
            mDzbPicker!!.setOnItemPickListener { pickedIndex, item ->
                dangZhiBuId = item.id.toLong() //组织ID
                bean.orgId = item.id.toLong() //组织ID
                bean.orgName = item.label
                mBinding.editPartyMemberZzmcTv.setText(item.label)
            }
        }
        mDzbPicker?.show()
    }

    /**选择 组织关系*/
    private fun showZuZhiGuanXiPicker() {
        if (zuZhiGuanXiList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (null == mZuZhiGuanXiPicker) {
            mZuZhiGuanXiPicker = SinglePicker(this, zuZhiGuanXiList)
            //弹窗样式
            mZuZhiGuanXiPicker!!.setUseWeight(true)
            mZuZhiGuanXiPicker!!.setCanLoop(true)
            mZuZhiGuanXiPicker!!.setTopBackgroundColor(-1)
            mZuZhiGuanXiPicker!!.setTopLineVisible(false)
            mZuZhiGuanXiPicker!!.setTopHeight(50)
            mZuZhiGuanXiPicker!!.setTopLineColor(0x999999)
            mZuZhiGuanXiPicker!!.setCancelTextSize(14)
            mZuZhiGuanXiPicker!!.setSubmitTextSize(14)
            mZuZhiGuanXiPicker!!.setTitleTextColor(color(this, R.color.color_252525))
            mZuZhiGuanXiPicker!!.setTitleTextSize(16)
            mZuZhiGuanXiPicker!!.setTitleText("请选择组织关系")
            mZuZhiGuanXiPicker!!.setSubmitTextColor(color(this, R.color.color_252525))
            mZuZhiGuanXiPicker!!.setCancelTextColor(color(this, R.color.color_666660))
            mZuZhiGuanXiPicker!!.setDividerColor(color(this, R.color.line_gray))
            mZuZhiGuanXiPicker!!.setTextColor(color(this, R.color.color_252525))
            mZuZhiGuanXiPicker!!.setLineSpaceMultiplier(4F)
            mZuZhiGuanXiPicker!!.setOnItemPickListener { pickedIndex, item ->
                zuZhiGuanXiStrId = item.code
                bean.organizationRelation = zuZhiGuanXiStrId
                bean.organizationRelationName = item.name
                mBinding.editPartyMemberZzgxTv.setText(item.name)
            }
        }
        mZuZhiGuanXiPicker?.show()
    }

    /**选择入党时间*/
    private fun showRuDangTimePicker() {
        if (null == mRuDangTimePicker) {
            mRuDangTimePicker = DatePicker(this)
            //弹窗样式
            mRuDangTimePicker!!.setUseWeight(false)
            mRuDangTimePicker!!.setCanLoop(true)
            mRuDangTimePicker!!.setTopBackgroundColor(-1)
            mRuDangTimePicker!!.setTopLineVisible(false)
            mRuDangTimePicker!!.setTopLineColor(0x999999)
            mRuDangTimePicker!!.setCancelTextSize(14)
            mRuDangTimePicker!!.setSubmitTextSize(14)
            mRuDangTimePicker!!.setTitleTextColor(color(this, R.color.color_252525))
            mRuDangTimePicker!!.setTitleTextSize(16)
            mRuDangTimePicker!!.setSubmitTextColor(color(this, R.color.color_252525))
            mRuDangTimePicker!!.setCancelTextColor(color(this, R.color.color_666660))
            mRuDangTimePicker!!.setDividerColor(color(this, R.color.line_gray))
            mRuDangTimePicker!!.setTextColor(color(this, R.color.color_252525))
            mRuDangTimePicker!!.setTopHeight(50)
            mRuDangTimePicker!!.setLineSpaceMultiplier(4F)
            // The current day is split into numeric parts via timeFormat so it can be the default
            // selection and the upper bound.
            val nowDate = System.currentTimeMillis() //当前时间
            val nowYear = timeFormat(nowDate,"yyyy").toInt() //当年
            val nowMonth = timeFormat(nowDate,"MM").toInt() //当前月
            val nowDay = timeFormat(nowDate,"dd").toInt() //当前日
            mRuDangTimePicker!!.setSelectedItem(nowYear, nowMonth, nowDay)
            // The allowed range is the 80 years before today. For example, in year Y the wheels
            // run from Y−80-01-01 up to today's date, so a future joining date cannot be picked.
            mRuDangTimePicker!!.setRangeStart(nowYear - 80, 1, 1) //最小年月日
            mRuDangTimePicker!!.setRangeEnd(nowYear, nowMonth, nowDay) //最大年月日
            mRuDangTimePicker!!.setResetWhileWheel(false)
            mRuDangTimePicker!!.setOnDatePickListener { year, month, day ->
                ruDangTimeStr = year + "-" + month + "-" + day
                bean.partyTime = ruDangTimeStr
                mBinding.editPartyMemberTimeTv.setText(ruDangTimeStr)
            }
            mRuDangTimePicker!!.setOnWheelListener(object : DatePicker.OnWheelListener {
                override fun onYearWheeled(index: Int, year: String) {
                }

                override fun onMonthWheeled(index: Int, month: String) {
                }

                override fun onDayWheeled(index: Int, day: String) {
                }
            })
        }
        mRuDangTimePicker?.show()
    }

    /**选择 行政职务*/
    private fun showXingZhengPicker() {
        if (xingZhengList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (null == mXingZhengPicker) {
            mXingZhengPicker = SinglePicker(this, xingZhengList)
            //弹窗样式
            mXingZhengPicker!!.setUseWeight(true)
            mXingZhengPicker!!.setCanLoop(true)
            mXingZhengPicker!!.setTopBackgroundColor(-1)
            mXingZhengPicker!!.setTopLineVisible(false)
            mXingZhengPicker!!.setTopHeight(50)
            mXingZhengPicker!!.setTopLineColor(0x999999)
            mXingZhengPicker!!.setCancelTextSize(14)
            mXingZhengPicker!!.setSubmitTextSize(14)
            mXingZhengPicker!!.setTitleTextColor(color(this, R.color.color_252525))
            mXingZhengPicker!!.setTitleTextSize(16)
            mXingZhengPicker!!.setTitleText("请选择行政职务")
            mXingZhengPicker!!.setSubmitTextColor(color(this, R.color.color_252525))
            mXingZhengPicker!!.setCancelTextColor(color(this, R.color.color_666660))
            mXingZhengPicker!!.setDividerColor(color(this, R.color.line_gray))
            mXingZhengPicker!!.setTextColor(color(this, R.color.color_252525))
            mXingZhengPicker!!.setLineSpaceMultiplier(4F)
            mXingZhengPicker!!.setOnItemPickListener { position, item ->
                xingZhengZhiWuIdStr = item.code
                // The code is parsed with toInt because administrativeLevel is numeric; a
                // non-numeric code throws here.
                bean.administrativeLevel = xingZhengZhiWuIdStr.toInt()
                bean.administrativeLevelName = item.name
                mBinding.editPartyMemberXzTv.setText(item.name)
            }
        }
        mXingZhengPicker?.show()
    }

    /**选择 政治面貌*/
    private fun showMianMaoPicker() {
        // The guard checks the full mianmaoList, but the picker below is built from the filtered
        // tempMmList.
        if (mianmaoList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (null == mMianMaoPicker) {
            // The picker receives whatever list tempMmList refers to at the moment it is built. A
            // later reassignment in loadData does not reach a picker that already exists.
            mMianMaoPicker = SinglePicker(this, tempMmList)
            //弹窗样式
            mMianMaoPicker!!.setUseWeight(true)
            mMianMaoPicker!!.setCanLoop(true)
            mMianMaoPicker!!.setTopBackgroundColor(-1)
            mMianMaoPicker!!.setTopLineVisible(false)
            mMianMaoPicker!!.setTopHeight(50)
            mMianMaoPicker!!.setTopLineColor(0x999999)
            mMianMaoPicker!!.setCancelTextSize(14)
            mMianMaoPicker!!.setSubmitTextSize(14)
            mMianMaoPicker!!.setTitleTextColor(color(this, R.color.color_252525))
            mMianMaoPicker!!.setTitleTextSize(16)
            mMianMaoPicker!!.setTitleText("请选择身份状态")
            mMianMaoPicker!!.setSubmitTextColor(color(this, R.color.color_252525))
            mMianMaoPicker!!.setCancelTextColor(color(this, R.color.color_666660))
            mMianMaoPicker!!.setDividerColor(color(this, R.color.line_gray))
            mMianMaoPicker!!.setTextColor(color(this, R.color.color_252525))
            mMianMaoPicker!!.setLineSpaceMultiplier(4F)
            mMianMaoPicker!!.setOnItemPickListener { i, item ->
                zhengZhiMianMaoId = item.code
                // politicalStatus is numeric, so the chosen code must parse as an Int.
                bean.politicalStatus = zhengZhiMianMaoId.toInt()
                bean.politicalStatusName = item.name
                mBinding.editPartyMemberZzmmTv.setText(item.name)
            }
        }
        mMianMaoPicker?.show()
    }

    override fun getLayoutId(): Int = R.layout.edit_party_member_info_activity

    /**
     * Every id field and text row is seeded from the Record here. This also sets
     * zhengZhiMianMaoId, which the political-status filter in loadData compares against.
     */
    override fun initView() {
        mBinding.vm = mViewModel
        // The numeric Record values are turned into strings with toString, so the id fields all
        // hold strings except dangZhiBuId.
        ruDangTimeStr = bean.partyTime
        mBinding.editPartyMemberTimeTv.setText(ruDangTimeStr)
        dangZhiBuId = bean.orgId
        mBinding.editPartyMemberZzmcTv.setText(bean.orgName)
        xingZhengZhiWuIdStr = bean.administrativeLevel.toString()
        mBinding.editPartyMemberXzTv.setText(bean.administrativeLevelName)
        zhengZhiMianMaoId = bean.politicalStatus.toString()
        mBinding.editPartyMemberZzmmTv.setText(bean.politicalStatusName)
        zuZhiGuanXiStrId = bean.organizationRelation
        mBinding.editPartyMemberZzgxTv.setText(bean.organizationRelationName)
        jobStrId = bean.stationId.toString()
        mBinding.editPartyMemberJobTv.setText(bean.stationName)
        jobStatusStrId = bean.positionStatus
        mBinding.editPartyMemberJobStatusTv.setText(bean.positionStatusName)
        // In the title bar, the left button closes the screen without saving and the right button
        // submits; the title and secondary buttons do nothing.
        mBinding.editPartyMemberTitle.setDelegate(object : CommonTitleBar.Delegate{
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickRightSecondaryCtv() {

            }

            override fun onClickTitleCtv() {
            }

            override fun onClickRightCtv() {
                toSubmit() //提交
            }
        })
    }


    /**加载字典及党支部数据*/
    override fun loadData(isRefresh: Boolean) {
        // The non-cancelable loading dialog covers only the dictionary request, which dismisses it
        // on both success and error. The branch-list request below runs alongside it without a
        // dialog.
        DialogUtils.showLoadingDialog(mContext, false, false, "请稍后")
        mViewModel.registerDictionary
            .requestBaseJson(this)
            .subscribe({
                DialogUtils.dismissLoadingDialog()
                xingZhengList.clear()
                // A null data payload or a missing group leaves that list empty, so the matching
                // picker later shows the error toast instead of opening.
                xingZhengList.addAll(it.data?.ADMINISTRATIVE_LEVEL ?: mutableListOf())
                mianmaoList.clear()
                mianmaoList.addAll(it.data?.POLICITAL_STATUS ?: mutableListOf())
                // Which political statuses may be chosen depends on the current one. If the
                // current id is "1", only code "1" is kept; otherwise only codes numerically below
                // it are kept. For example, with a current id of "3" and codes "1" to "4", only
                // "1" and "2" remain, so the current status itself is dropped. Both sides go
                // through toInt, so any non-numeric code throws.
                val tempPoAuditList = mianmaoList.filter { bean ->
                    if (zhengZhiMianMaoId == "1") {
                        bean.code == "1"
                    } else {
                        bean.code.toInt() < zhengZhiMianMaoId.toInt()
                    }
                }
                tempMmList = tempPoAuditList.toMutableList()
                zuZhiGuanXiList.clear()
                zuZhiGuanXiList.addAll(it.data?.ORGANIZATION_RELATION ?: mutableListOf())
                jobList.clear()
                jobList.addAll(it.data?.JOB ?: mutableListOf())
                jobStatusList.clear()
                jobStatusList.addAll(it.data?.POSITION_STATUS ?: mutableListOf())
            }, {
                // On failure the lists keep their previous contents, which are empty on first
                // load, and the error message is shown.
                DialogUtils.dismissLoadingDialog()
                toast(it.message.toString())
            })

        mViewModel.dangZhiBuList
            .requestBaseJson(this)
            .subscribe({
                // An empty or null branch list leaves the existing entries in place, and errors
                // from this request are ignored, so the branch picker may report no data.
                if (!it.data.isNullOrEmpty()) {
                    dangZhiBuList.clear()
                    dangZhiBuList.addAll(it.data!!)
                }
            }, {

            })

    }

    /**
     * The dialog is shown before the request and dismissed in both callbacks. Only the two submit
     * paths leave the loading state.
     */
    private fun toSubmit() {
        DialogUtils.showLoadingDialog(mContext, false, false, "请稍后")
        // Personal fields such as name, sex and birthday are read straight from the Record, since
        // this screen has no editor for them. The remaining arguments are the id fields set by
        // initView or the pickers.
        mViewModel.submitPartyMemberEdit(
            bean.userId.toString(),
            bean.name,
            bean.sex,
            bean.nation,
            bean.education,
            bean.birthday,
            ruDangTimeStr,
            bean.orgId.toString(),
            xingZhengZhiWuIdStr,
            zhengZhiMianMaoId,
            zuZhiGuanXiStrId,
            jobStrId,
            jobStatusStrId,
            dangZhiBuId
        ).requestBaseJson(this)
            .subscribe({
                DialogUtils.dismissLoadingDialog()
                toast("提交成功！")
                // Both events are posted before finish. The first is a plain refresh signal; the
                // second carries the mutated Record so subscribers can update their copy without
                // refetching.
                EventBus.getDefault().post(PartyMemberAuditEvent("RefreshMemberAudit"))
                EventBus.getDefault().post(PartyMemberAuditEvent("UpdatePartyMemberInfo", bean))
                finish()
            }, {
                DialogUtils.dismissLoadingDialog()
                toast(it.message.toString())
            })
    }
}
