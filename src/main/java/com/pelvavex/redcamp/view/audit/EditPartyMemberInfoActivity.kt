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
import g.a.a.b.c
import g.a.a.b.h
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPartyMemberInfoActivity : BaseActivity<EditPartyMemberInfoActivityBinding>() {

    private val mViewModel: EditPartyMemberInfoViewModel by viewModel()
    /**
     * If the extra is absent, a blank Record is used. Every field read in initView then comes from
     * that default.
     */
    private val bean: PartyMemberCheckEntity.Record by lazy {
        autoWired("MyEditPartyMemberInfo", PartyMemberCheckEntity.Record())
    }
    var mRuDangTimePicker: c? = null //入党时间
    var mXingZhengPicker: h<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>? = null //行政职务
    var mMianMaoPicker: h<RegisterDictionaryEntity.POLICITALSTATUS>? = null //政治面貌
    var mZuZhiGuanXiPicker: h<RegisterDictionaryEntity.ORGANIZATIONRELATION>? = null //组织关系
    var mDzbPicker: h<SelectDangZhiBuEntity>? = null //党支部
    var gangWeiPicker: h<RegisterDictionaryEntity.MyJOB>? = null //岗位
    var jobStatusPicker: h<RegisterDictionaryEntity.MyPOSITIONSTATUS>? = null //工作状态

    val xingZhengList = mutableListOf<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>() //行政职务 数据
    val mianmaoList = mutableListOf<RegisterDictionaryEntity.POLICITALSTATUS>() //政治面貌 数据
    var tempMmList: MutableList<RegisterDictionaryEntity.POLICITALSTATUS> = mutableListOf() //改造后政治面貌
    val zuZhiGuanXiList = mutableListOf<RegisterDictionaryEntity.ORGANIZATIONRELATION>() //组织关系 数据
    val jobList = mutableListOf<RegisterDictionaryEntity.MyJOB>() //岗位 数据
    val jobStatusList = mutableListOf<RegisterDictionaryEntity.MyPOSITIONSTATUS>() //工作状态 数据
    val dangZhiBuList: MutableList<SelectDangZhiBuEntity> = mutableListOf() //党支部 数据

    var ruDangTimeStr: String = "" //入党时间


    var dangZhiBuId: Long = 0
    var xingZhengZhiWuIdStr: String = "" //行政id
    var zhengZhiMianMaoId: String = "" //政治面貌id
    var zuZhiGuanXiStrId: String = "" //组织关系id
    var jobStrId: String = "" //岗位id
    var jobStatusStrId: String = "" //工作状态id

    /**点击 */
    override fun onClick(v: View?) {
        // A null view, or an id not listed here, does nothing.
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
        if (jobStatusList?.isEmpty()!!) {
            toast("数据异常，请稍后再试")
            return
        }
        // Each picker is built once and cached. It keeps the list instance it was built with. The
        // emptiness check above stops it from being built before the dictionary request has filled
        // that list.
        if (null == jobStatusPicker) {
            jobStatusPicker = h(this, jobStatusList)
            //弹窗样式
            jobStatusPicker!!.b(true)
            jobStatusPicker!!.n(true)
            jobStatusPicker!!.e(-1)
            jobStatusPicker!!.h(false)
            jobStatusPicker!!.q(50)
            jobStatusPicker!!.v(0x999999)
            jobStatusPicker!!.l(14)
            jobStatusPicker!!.h(14)
            jobStatusPicker!!.n(color(this, R.color.color_252525))
            jobStatusPicker!!.o(16)
            jobStatusPicker!!.c("请选择工作状态")
            jobStatusPicker!!.k(color(this, R.color.color_252525))
            jobStatusPicker!!.g(color(this, R.color.color_666660))
            jobStatusPicker!!.u(color(this, R.color.line_gray))
            jobStatusPicker!!.A(color(this, R.color.color_252525))
            jobStatusPicker!!.b(4F)
            jobStatusPicker!!.setOnItemPickListener { pickedIndex, item ->
                jobStatusStrId = item.code
                bean.positionStatus = jobStatusStrId
                bean.positionStatusName = item.name
                mBinding.editPartyMemberJobStatusTv.setText(item.name)
            }
        }
        jobStatusPicker?.m()
    }

    /**选择岗位*/
    private fun showJobPicker() {
        if (jobList?.isEmpty()!!) {
            toast("数据异常，请稍后再试")
            return
        }
        if (null == gangWeiPicker) {
            gangWeiPicker = h(this, jobList)
            //弹窗样式
            gangWeiPicker!!.b(true)
            gangWeiPicker!!.n(true)
            gangWeiPicker!!.e(-1)
            gangWeiPicker!!.h(false)
            gangWeiPicker!!.q(50)
            gangWeiPicker!!.v(0x999999)
            gangWeiPicker!!.l(14)
            gangWeiPicker!!.h(14)
            gangWeiPicker!!.n(color(this, R.color.color_252525))
            gangWeiPicker!!.o(16)
            gangWeiPicker!!.c("请选择岗位")
            gangWeiPicker!!.k(color(this, R.color.color_252525))
            gangWeiPicker!!.g(color(this, R.color.color_666660))
            gangWeiPicker!!.u(color(this, R.color.line_gray))
            gangWeiPicker!!.A(color(this, R.color.color_252525))
            gangWeiPicker!!.b(4F)
            gangWeiPicker!!.setOnItemPickListener { pickedIndex, item ->
                jobStrId = item.code
                // The picked code must parse as Long, or this throws.
                bean.stationId = jobStrId.toLong()
                bean.stationName = item.name
                mBinding.editPartyMemberJobTv.setText(item.name)
            }
        }
        gangWeiPicker?.m()
    }

    /**选择 党支部*/
    private fun showDangZhiBuPicker() {
        if (dangZhiBuList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (null == mDzbPicker) {
            mDzbPicker = h(this, dangZhiBuList)
            //弹窗样式
            mDzbPicker!!.b(true)
            mDzbPicker!!.n(true)
            mDzbPicker!!.e(-1)
            mDzbPicker!!.h(false)
            mDzbPicker!!.q(50)
            mDzbPicker!!.v(0x999999)
            mDzbPicker!!.l(14)
            mDzbPicker!!.h(14)
            mDzbPicker!!.n(color(this, R.color.color_252525))
            mDzbPicker!!.o(16)
            mDzbPicker!!.c("请选择组织名称")
            mDzbPicker!!.k(color(this, R.color.color_252525))
            mDzbPicker!!.g(color(this, R.color.color_666660))
            mDzbPicker!!.u(color(this, R.color.line_gray))
            mDzbPicker!!.A(color(this, R.color.color_252525))
            mDzbPicker!!.b(4F)
            mDzbPicker!!.setOnItemPickListener { pickedIndex, item ->
                dangZhiBuId = item.id.toLong() //组织ID
                bean.orgId = item.id.toLong() //组织ID
                bean.orgName = item.label
                mBinding.editPartyMemberZzmcTv.setText(item.label)
            }
        }
        mDzbPicker?.m()
    }

    /**选择 组织关系*/
    private fun showZuZhiGuanXiPicker() {
        if (zuZhiGuanXiList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (null == mZuZhiGuanXiPicker) {
            mZuZhiGuanXiPicker = h(this, zuZhiGuanXiList)
            //弹窗样式
            mZuZhiGuanXiPicker!!.b(true)
            mZuZhiGuanXiPicker!!.n(true)
            mZuZhiGuanXiPicker!!.e(-1)
            mZuZhiGuanXiPicker!!.h(false)
            mZuZhiGuanXiPicker!!.q(50)
            mZuZhiGuanXiPicker!!.v(0x999999)
            mZuZhiGuanXiPicker!!.l(14)
            mZuZhiGuanXiPicker!!.h(14)
            mZuZhiGuanXiPicker!!.n(color(this, R.color.color_252525))
            mZuZhiGuanXiPicker!!.o(16)
            mZuZhiGuanXiPicker!!.c("请选择组织关系")
            mZuZhiGuanXiPicker!!.k(color(this, R.color.color_252525))
            mZuZhiGuanXiPicker!!.g(color(this, R.color.color_666660))
            mZuZhiGuanXiPicker!!.u(color(this, R.color.line_gray))
            mZuZhiGuanXiPicker!!.A(color(this, R.color.color_252525))
            mZuZhiGuanXiPicker!!.b(4F)
            mZuZhiGuanXiPicker!!.setOnItemPickListener { pickedIndex, item ->
                zuZhiGuanXiStrId = item.code
                bean.organizationRelation = zuZhiGuanXiStrId
                bean.organizationRelationName = item.name
                mBinding.editPartyMemberZzgxTv.setText(item.name)
            }
        }
        mZuZhiGuanXiPicker?.m()
    }

    /**选择入党时间*/
    private fun showRuDangTimePicker() {
        // There is no emptiness guard here, because the date picker needs no loaded data.
        if (null == mRuDangTimePicker) {
            mRuDangTimePicker = c(this)
            //弹窗样式
            mRuDangTimePicker!!.b(false)
            mRuDangTimePicker!!.n(true)
            mRuDangTimePicker!!.e(-1)
            mRuDangTimePicker!!.h(false)
            mRuDangTimePicker!!.v(0x999999)
            mRuDangTimePicker!!.l(14)
            mRuDangTimePicker!!.h(14)
            mRuDangTimePicker!!.n(color(this, R.color.color_252525))
            mRuDangTimePicker!!.o(16)
            mRuDangTimePicker!!.k(color(this, R.color.color_252525))
            mRuDangTimePicker!!.g(color(this, R.color.color_666660))
            mRuDangTimePicker!!.u(color(this, R.color.line_gray))
            mRuDangTimePicker!!.A(color(this, R.color.color_252525))
            mRuDangTimePicker!!.q(50)
            mRuDangTimePicker!!.b(4F)
            val nowDate = System.currentTimeMillis() //当前时间
            // Year, month and day are parsed as Int from the formatted current time. Month comes
            // out as 1 to 12.
            val nowYear = timeFormat(nowDate,"yyyy").toInt() //当年
            val nowMonth = timeFormat(nowDate,"MM").toInt() //当前月
            val nowDay = timeFormat(nowDate,"dd").toInt() //当前日
            mRuDangTimePicker!!.c(nowYear, nowMonth, nowDay)
            // The selectable range runs from January 1 eighty years before the current year up to
            // today. Example: if the current year is Y, the earliest date is Y-80, month 1, day 1.
            mRuDangTimePicker!!.d(nowYear - 80, 1, 1) //最小年月日
            mRuDangTimePicker!!.e(nowYear, nowMonth, nowDay) //最大年月日
            mRuDangTimePicker!!.o(false)
            mRuDangTimePicker!!.setOnDatePickListener { year, month, day ->
                ruDangTimeStr = year + "-" + month + "-" + day
                bean.partyTime = ruDangTimeStr
                mBinding.editPartyMemberTimeTv.setText(ruDangTimeStr)
            }
            mRuDangTimePicker!!.setOnWheelListener(object : c.g {
                override fun onYearWheeled(index: Int, year: String) {
                }

                override fun onMonthWheeled(index: Int, month: String) {
                }

                override fun onDayWheeled(index: Int, day: String) {
                }
            })
        }
        mRuDangTimePicker?.m()
    }

    /**选择 行政职务*/
    private fun showXingZhengPicker() {
        if (xingZhengList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (null == mXingZhengPicker) {
            mXingZhengPicker = h(this, xingZhengList)
            //弹窗样式
            mXingZhengPicker!!.b(true)
            mXingZhengPicker!!.n(true)
            mXingZhengPicker!!.e(-1)
            mXingZhengPicker!!.h(false)
            mXingZhengPicker!!.q(50)
            mXingZhengPicker!!.v(0x999999)
            mXingZhengPicker!!.l(14)
            mXingZhengPicker!!.h(14)
            mXingZhengPicker!!.n(color(this, R.color.color_252525))
            mXingZhengPicker!!.o(16)
            mXingZhengPicker!!.c("请选择行政职务")
            mXingZhengPicker!!.k(color(this, R.color.color_252525))
            mXingZhengPicker!!.g(color(this, R.color.color_666660))
            mXingZhengPicker!!.u(color(this, R.color.line_gray))
            mXingZhengPicker!!.A(color(this, R.color.color_252525))
            mXingZhengPicker!!.b(4F)
            mXingZhengPicker!!.setOnItemPickListener { position, item ->
                xingZhengZhiWuIdStr = item.code
                // The picked code must parse as Int, or this throws.
                bean.administrativeLevel = xingZhengZhiWuIdStr.toInt()
                bean.administrativeLevelName = item.name
                mBinding.editPartyMemberXzTv.setText(item.name)
            }
        }
        mXingZhengPicker?.m()
    }

    /**选择 政治面貌*/
    private fun showMianMaoPicker() {
        if (mianmaoList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        // The picker is built from the filtered tempMmList, while the guard above checks the
        // unfiltered mianmaoList.
        if (null == mMianMaoPicker) {
            mMianMaoPicker = h(this, tempMmList)
            //弹窗样式
            mMianMaoPicker!!.b(true)
            mMianMaoPicker!!.n(true)
            mMianMaoPicker!!.e(-1)
            mMianMaoPicker!!.h(false)
            mMianMaoPicker!!.q(50)
            mMianMaoPicker!!.v(0x999999)
            mMianMaoPicker!!.l(14)
            mMianMaoPicker!!.h(14)
            mMianMaoPicker!!.n(color(this, R.color.color_252525))
            mMianMaoPicker!!.o(16)
            mMianMaoPicker!!.c("请选择身份状态")
            mMianMaoPicker!!.k(color(this, R.color.color_252525))
            mMianMaoPicker!!.g(color(this, R.color.color_666660))
            mMianMaoPicker!!.u(color(this, R.color.line_gray))
            mMianMaoPicker!!.A(color(this, R.color.color_252525))
            mMianMaoPicker!!.b(4F)
            mMianMaoPicker!!.setOnItemPickListener { i, item ->
                zhengZhiMianMaoId = item.code
                // The picked code must parse as Int, or this throws.
                bean.politicalStatus = zhengZhiMianMaoId.toInt()
                bean.politicalStatusName = item.name
                mBinding.editPartyMemberZzmmTv.setText(item.name)
            }
        }
        mMianMaoPicker?.m()
    }

    override fun getLayoutId(): Int = R.layout.edit_party_member_info_activity

    /**
     * Every id field starts from the passed record. A field the user never picks is submitted
     * unchanged. Numeric fields are turned into strings here so that submit sends strings for
     * them.
     */
    override fun initView() {
        mBinding.vm = mViewModel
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
        DialogUtils.showLoadingDialog(mContext, false, false, "请稍后")
        mViewModel.registerDictionary
            .requestBaseJson(this)
            .subscribe({
                // The dialog is dismissed on both success and error, so it cannot stay open after
                // this request ends.
                DialogUtils.dismissLoadingDialog()
                xingZhengList.clear()
                xingZhengList.addAll(it.data?.ADMINISTRATIVE_LEVEL ?: mutableListOf())
                mianmaoList.clear()
                mianmaoList.addAll(it.data?.POLICITAL_STATUS ?: mutableListOf())
                // Only ranks below the member's current political status stay selectable, compared
                // as integers. If the current id is "1", only code "1" is kept. Example: current
                // id "3" keeps codes "1" and "2". Both the current id and every code must parse as
                // Int, or this throws. The filter reads zhengZhiMianMaoId as it is when the
                // response arrives.
                val tempPoAuditList = mianmaoList.filter { bean ->
                    if (zhengZhiMianMaoId == "1") {
                        bean.code == "1"
                    } else {
                        bean.code.toInt() < zhengZhiMianMaoId.toInt()
                    }
                }
                // tempMmList is replaced with a new instance here. The other dictionary lists are
                // refilled in place with clear/addAll.
                tempMmList = tempPoAuditList.toMutableList()
                zuZhiGuanXiList.clear()
                zuZhiGuanXiList.addAll(it.data?.ORGANIZATION_RELATION ?: mutableListOf())
                jobList.clear()
                jobList.addAll(it.data?.JOB ?: mutableListOf())
                jobStatusList.clear()
                jobStatusList.addAll(it.data?.POSITION_STATUS ?: mutableListOf())
            }, {
                DialogUtils.dismissLoadingDialog()
                toast(it.message.toString())
            })

        mViewModel.dangZhiBuList
            .requestBaseJson(this)
            .subscribe({
                // The branch list is replaced only when the response has items. An empty or failed
                // response leaves the previous list, and errors are ignored. This request does not
                // show or dismiss the loading dialog.
                if (!it.data.isNullOrEmpty()) {
                    dangZhiBuList.clear()
                    dangZhiBuList.addAll(it.data!!)
                }
            }, {

            })

    }

    private fun toSubmit() {
        DialogUtils.showLoadingDialog(mContext, false, false, "请稍后")
        // ruDangTimeStr is passed separately from bean.partyTime. Both hold the same value once a
        // date is picked. The org id goes in twice: as bean.orgId in string form and as
        // dangZhiBuId.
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
                // The refresh event is posted before the update event. The bean carried by the
                // update event has already been changed in place by the pickers, so it holds the
                // new names and ids.
                EventBus.getDefault().post(PartyMemberAuditEvent("RefreshMemberAudit"))
                EventBus.getDefault().post(PartyMemberAuditEvent("UpdatePartyMemberInfo", bean))
                // finish() runs only on success. On error the screen stays open with the user's
                // picks intact, so submit can be retried.
                finish()
            }, {
                DialogUtils.dismissLoadingDialog()
                toast(it.message.toString())
            })
    }
}
