/*
 * Loads a member profile, several option lists and a list of branches from the view model, shows
 * the profile in bound views, lets the user change fields through wheel pickers, and sends the
 * edited values back. loadData starts three independent requests: the profile lands in bean and
 * initMyView copies its codes into the activity's string fields and its display names into the
 * labels; the dictionary response refills the lists the pickers draw from; the branch response
 * refills dangZhiBuList. Each picker is built on first open and reused, and a pick writes the
 * chosen code to an activity field, and for some fields into bean as well. The title bar's right
 * button runs toSubmit, which sends those fields, posts two EventBus events and closes the screen
 * on success.
 */
package com.pelvavex.redcamp.view.setting

import android.view.View

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyEditPartyMemberInfoActivityBinding
import com.pelvavex.redcamp.event.PartyMemberAuditEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.MyInfoEntity
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity
import com.pelvavex.redcamp.model.data.RegisterGangWeiEntity
import com.pelvavex.redcamp.model.data.SelectDangZhiBuEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.setting.viewmodel.MyEditPartyMemberInfoViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar

import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen state is spread over plain fields: dictionary lists, cached pickers, the loaded profile
 * in bean, and one string field per editable value holding the code that toSubmit sends.
 */
class MyEditPartyMemberInfoActivity : BaseActivity<MyEditPartyMemberInfoActivityBinding>() {
    /**
     * Supplied by Koin's viewModel delegate, so it is created on first access and kept for this
     * activity's lifetime.
     */
    private val mViewModel by viewModel<MyEditPartyMemberInfoViewModel>()

    /**
     * Binds the view model into the layout and wires the title bar: the left button closes the
     * screen without sending anything, the right button submits, and the other two callbacks do
     * nothing.
     */
    override fun initView() {
        mBinding.run {
            vm = mViewModel
            editPartyMemberTitle.setDelegate(object : CommonTitleBar.Delegate {
                override fun onClickTitleCtv() {

                }

                override fun onClickLeftCtv() {
                    finish()
                }

                override fun onClickRightCtv() {
                    toSubmit()
                }

                override fun onClickRightSecondaryCtv() {

                }
            })
        }
    }

    /**
     * Routes taps by view id to the matching picker; a null view or an id not listed here matches
     * no branch and is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.registerSexTv -> showSexPicker()
            R.id.registerMinZuTv -> showMinZuPicker()
            R.id.registerXueLiTv -> showXueLiPicker()
            R.id.registerBirthdayTv -> showShengRiPicker()
            R.id.edit_party_member_time_ll -> showRuDangTimePicker()
            R.id.edit_party_member_xz_ll -> showXingZhengPicker()
            R.id.edit_party_member_job_ll -> showJobPicker()
            R.id.edit_party_member_job_status_ll -> showJobStatusPicker()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.my_edit_party_member_info_activity
    }


    /**
     * The three requests run in parallel with no ordering between them. The loading dialog is
     * dismissed only in the dictionary request's callbacks, so it stays up until that request
     * ends, whatever the profile request does.
     */
    override fun loadData(isRefresh: Boolean) {

        DialogUtils.showLoadingDialog(mContext, message = "请稍后")
        mViewModel.myInfo.requestBaseJson(this)
            .subscribe({ json ->
                json.data?.let {
                    // bean has to be assigned before initMyView, which reads every value from it.
                    // The profile request's error handler is empty, so on failure bean stays null
                    // and toSubmit does nothing.
                    bean = it
                    initMyView()
                }
            }, {})

        mViewModel.getRegisterDictionary().requestBaseJson(this).subscribe({
            DialogUtils.dismissLoadingDialog()
            // Each list object is kept and refilled in place. A key missing from the response, or
            // a null data block, leaves that list empty, so its picker answers with the data-error
            // toast instead of opening.
            minzuList.clear()
            minzuList.addAll(it.data?.NATION ?: ArrayList<RegisterDictionaryEntity.MyNATION>())
            xingZhengList.clear()
            xingZhengList.addAll(
                it.data?.ADMINISTRATIVE_LEVEL ?: ArrayList<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>()
            )
            mianmaoList.clear()
            mianmaoList.addAll(it.data?.POLICITAL_STATUS ?: ArrayList<RegisterDictionaryEntity.POLICITALSTATUS>())
            jobList.clear()
            jobList.addAll(it.data?.JOB ?: (ArrayList<RegisterDictionaryEntity.MyJOB>()))
            jobStatusList.clear()
            jobStatusList.addAll(
                it.data?.POSITION_STATUS ?: (ArrayList<RegisterDictionaryEntity.MyPOSITIONSTATUS>())
            )
            xueLiList.clear()
            xueLiList.addAll(it.data?.EDUCATION ?: (ArrayList<RegisterDictionaryEntity.MyEDUCATION>()))

        }, {
            DialogUtils.dismissLoadingDialog()
            toast(it.message.toString())
        })

        // The branch list is replaced only when the response holds at least one entry; a null or
        // empty response leaves the previous contents untouched.
        mViewModel.getDangZhiBuList().requestBaseJson(this).subscribe({
            it.data?.let { it1 ->
                if (it1.isNotEmpty()) {
                    dangZhiBuList.clear()
                    dangZhiBuList.addAll(it.data ?: ArrayList<SelectDangZhiBuEntity>())
                }
            }
        }, { })
    }

    /**
     * Picker fields stay null until their picker is first opened; after that the same instance is
     * shown again, keeping the options, ranges and listener it was built with.
     */
    private var mXueLiPicker: SinglePicker<RegisterDictionaryEntity.MyEDUCATION>? = null
    private var mSexPicker: SinglePicker<String>? = null
    private var mShengRiPicker: DatePicker? = null
    private var mMinZuPicker: SinglePicker<RegisterDictionaryEntity.MyNATION>? = null
    private var mRuDangTimePicker: DatePicker? = null
    private var mXingZhengPicker: SinglePicker<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>? = null
    private var mMianMaoPicker: SinglePicker<RegisterDictionaryEntity.POLICITALSTATUS>? = null
    private var mZuZhiGuanXiPicker: SinglePicker<RegisterDictionaryEntity.ORGANIZATIONRELATION>? = null
    private var gangWeiPicker: SinglePicker<RegisterDictionaryEntity.MyJOB>? = null
    private var jobStatusPicker: SinglePicker<RegisterDictionaryEntity.MyPOSITIONSTATUS>? = null

    /**
     * Branch id sent as the last argument of the submit call; it is 0 until the profile or the
     * branch picker sets it.
     */
    private var dangZhiBuId = 0L

    /**
     * Null until the profile response arrives. The pickers for party time, administrative level,
     * organization relation, political status, station, position status and branch also write into
     * it, and toSubmit posts it in an event.
     */
    private var bean: MyInfoEntity? = null

    private var mDzbPicker: SinglePicker<SelectDangZhiBuEntity>? = null

    private var minzuList = ArrayList<RegisterDictionaryEntity.MyNATION>()
    /**
     * Display labels for the sex picker; the pick listener turns them back into the codes "M" and
     * "W".
     */
    private var sexList = listOf("男", "女")
    private var gangweiList = ArrayList<RegisterGangWeiEntity>()
    private var xueLiList = ArrayList<RegisterDictionaryEntity.MyEDUCATION>()

    private var xingZhengList = ArrayList<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>()
    private var mianmaoList = ArrayList<RegisterDictionaryEntity.POLICITALSTATUS>()

    private var tempMmList = ArrayList<RegisterDictionaryEntity.POLICITALSTATUS>()

    private var zuZhiGuanXiList = ArrayList<RegisterDictionaryEntity.ORGANIZATIONRELATION>()
    private var jobList = ArrayList<RegisterDictionaryEntity.MyJOB>()
    private var jobStatusList = ArrayList<RegisterDictionaryEntity.MyPOSITIONSTATUS>()
    private var dangZhiBuList = ArrayList<SelectDangZhiBuEntity>()


    /**
     * These hold codes, not display names, and are the values toSubmit sends. They start empty and
     * are set by initMyView and then by the pickers.
     */
    private var sex = ""
    private var nation = ""
    private var education = ""
    private var birthday = ""
    private var ruDangTimeStr = ""
    private var xingZhengZhiWuIdStr = ""
    private var zhengZhiMianMaoId = ""
    private var zuZhiGuanXiStrId = ""
    private var jobStrId = ""
    private var jobStatusStrId = ""

    private var name = ""
    /**
     * Copies the loaded profile's codes into the submit fields and its display names into the
     * labels. Political status and organization relation get a stored code but no label here.
     */
    private fun initMyView() {
        bean?.also {
            sex = it.sex
            // Any value other than "M" or "W" is rewritten to "N" and shows the placeholder, so
            // sex always holds one of three codes afterwards.
            if (sex == "M") {//性别
                mBinding?.registerSexTv?.text = "男"
            } else if (sex == "W") {
                sex = "W"
                mBinding?.registerSexTv?.text = "女"
            } else {
                sex = "N"
                mBinding?.registerSexTv?.text = "请选择性别"
            }

            nation = it.nation
            mBinding?.registerMinZuTv?.text = it.nationName //民族

            education = it.education
            mBinding?.registerXueLiTv?.text = it.educationName //学历

            birthday = it.birthday
            mBinding?.registerBirthdayTv?.text = it.birthday // 出生日期

            // A missing party time becomes an empty string, which is both shown and sent.
            ruDangTimeStr = bean?.partyTime ?: ""  //入党时间
            mBinding?.editPartyMemberTimeTv?.text = ruDangTimeStr

            // A missing organization id becomes 0, and the same id seeds dangZhiBuId, so until a
            // branch is picked both submitted ids are equal.
            dangZhiBuId = bean?.orgId ?: 0L
            xingZhengZhiWuIdStr = bean?.administrativeLevel.toString()
            mBinding?.editPartyMemberXzTv?.text = bean?.administrativeLevelName ?: ""


            // Kept only as the string form of the stored code; no view shows it.
            zhengZhiMianMaoId = it.politicalStatus.toString()//政治面貌

            zuZhiGuanXiStrId = bean?.organizationRelation ?: ""//组织关系

            // Station id is stored as text because toSubmit takes every code except the branch id
            // as a string.
            jobStrId = it.stationId.toString()     //岗位
            mBinding?.editPartyMemberJobTv?.text = bean?.stationName ?: ""

            // A missing position status becomes an empty string.
            jobStatusStrId = bean?.positionStatus ?: ""


            mBinding?.editPartyMemberJobStatusTv?.text = bean?.positionStatusName ?: ""


        }
    }

    /**
     * Builds the two-item picker once and shows it; the choice updates only the sex field and the
     * label, never bean.
     */
    private fun showSexPicker() {
        if (mSexPicker == null) {
            mSexPicker = SinglePicker(this, sexList).apply {
                setUseWeight(true)
                setCanLoop(true)
                // -1 as an ARGB int is opaque white.
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setTitleText("请选择性别")
                setSubmitTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4.0f)
                // The chosen label is mapped back to its code, e.g. picking "女" stores "W" and
                // shows "女" in the darker text color that marks a set value.
                setOnItemPickListener { index, item ->
                    when (item) {
                        "男" -> {
                            sex = "M"
                            mBinding?.registerSexTv?.text = "男"
                            mBinding?.registerSexTv?.setTextColor(color(R.color.color_111111))
                        }
                        "女" -> {
                            sex = "W"
                            mBinding?.registerSexTv?.text = "女"
                            mBinding?.registerSexTv?.setTextColor(color(R.color.color_111111))
                        }
                        else -> {
                            sex = "N"
                            mBinding?.registerSexTv?.text = "请选择性别"
                            mBinding?.registerSexTv?.setTextColor(color(R.color.color_bcbcbc))
                        }
                    }

                }
            }

        }
        mSexPicker?.show()
    }

    /**
     * Refuses to open while the nation list is empty, which happens before the dictionary response
     * arrives or when it failed.
     */
    private fun showMinZuPicker() {

        if (minzuList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }

        if (mMinZuPicker == null) {
            mMinZuPicker = SinglePicker<RegisterDictionaryEntity.MyNATION>(this, minzuList).apply {
                setUseWeight(true)
                setCanLoop(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setTitleText("请选择民族")
                setSubmitTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4.0f)
                // Stores the entry's code for submission and shows its name; bean keeps the loaded
                // nation.
                setOnItemPickListener { index, item ->
                    nation = item.code
                    mBinding?.registerMinZuTv?.text = item.name
                    mBinding?.registerMinZuTv?.setTextColor(color(R.color.color_111111))
                }
            }
        }
        mMinZuPicker?.show()
    }

    /**
     * Same pattern as the nation picker, reading the education list.
     */
    private fun showXueLiPicker() {

        if (xueLiList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }

        if (mXueLiPicker == null) {
            mXueLiPicker = SinglePicker<RegisterDictionaryEntity.MyEDUCATION>(this, xueLiList).apply {
                setUseWeight(true)
                setCanLoop(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setTitleText("请选择学历")
                setSubmitTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4.0f)
                // Only the education field and label change; bean keeps the loaded education.
                setOnItemPickListener { index, item ->
                    education = item.code
                    mBinding?.registerXueLiTv?.text = item.name
                    mBinding?.registerXueLiTv?.setTextColor(color(R.color.color_111111))
                }
            }
        }
        mXueLiPicker?.show()
    }

    /**
     * Birthday picker, built once. Its range and preselected day come from the clock at creation
     * time, so a screen left open past midnight keeps the earlier end date.
     */
    private fun showShengRiPicker() {
        if (mShengRiPicker == null) {
            mShengRiPicker = DatePicker(this@MyEditPartyMemberInfoActivity).apply {
                setUseWeight(false)
                setCanLoop(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setSubmitTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setTopHeight(50)
                setLineSpaceMultiplier(4.0f)

                val currentTimeMillis = System.currentTimeMillis()
                // timeFormat returns zero-padded text and toInt drops the padding, e.g. "05"
                // becomes 5 for the month.
                val year = timeFormat(currentTimeMillis, "yyyy").toInt()      //获取年月日
                val month = timeFormat(currentTimeMillis, "MM").toInt()
                val date = timeFormat(currentTimeMillis, "dd").toInt()

                // For a current year Y the earliest selectable date is January 1 of Y−80, and the
                // latest and preselected date is today.
                setRangeEnd(year, month, date)
                setRangeStart(year - 80, 1, 1)
                setSelectedItem(year, month, date)
                setResetWhileWheel(false)
                setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                    override fun onDatePicked(year: String, month: String, day: String) {
                        // The three picked strings are joined with hyphens in year-month-day
                        // order, replacing the loaded birthday in the field only; bean keeps the
                        // old value.
                        birthday = "$year-$month-$day"
                        mBinding?.registerBirthdayTv?.text = birthday
                        mBinding?.registerBirthdayTv?.setTextColor(color(R.color.color_111111))
                    }
                })
                setOnWheelListener(object : DatePicker.OnWheelListener {
                    override fun onYearWheeled(index: Int, year: String) {
                    }

                    override fun onMonthWheeled(index: Int, month: String) {
                    }

                    override fun onDayWheeled(index: Int, day: String) {
                    }
                })

            }
        }
        mShengRiPicker?.show()
    }


    /**
     * Party-time picker with the same range rules as the birthday picker.
     */
    private fun showRuDangTimePicker() {
        if (mRuDangTimePicker == null) {
            mRuDangTimePicker = DatePicker(this@MyEditPartyMemberInfoActivity).apply {
                setUseWeight(false)
                setCanLoop(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setSubmitTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setTopHeight(50)
                setLineSpaceMultiplier(4.0f)

                val currentTimeMillis = System.currentTimeMillis()
                val year = timeFormat(currentTimeMillis, "yyyy").toInt()      //获取年月日
                val month = timeFormat(currentTimeMillis, "MM").toInt()
                val date = timeFormat(currentTimeMillis, "dd").toInt()

                setRangeEnd(year, month, date)
                setRangeStart(year - 80, 1, 1)
                setSelectedItem(year, month, date)
                setResetWhileWheel(false)
                setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                    override fun onDatePicked(year: String, month: String, day: String) {
                        // Unlike the birthday picker, this also writes the value into bean, so the
                        // bean posted after a successful submit carries the new party time.
                        ruDangTimeStr = "$year-$month-$day"
                        bean?.partyTime = ruDangTimeStr
                        mBinding?.editPartyMemberTimeTv?.text = ruDangTimeStr
                    }
                })
                setOnWheelListener(object : DatePicker.OnWheelListener {
                    override fun onYearWheeled(index: Int, year: String) {
                    }

                    override fun onMonthWheeled(index: Int, month: String) {
                    }

                    override fun onDayWheeled(index: Int, day: String) {
                    }
                })
            }
        }
        mRuDangTimePicker?.show()
    }


    /**
     * Administrative-level picker; a pick updates the submit field, bean and the label.
     */
    private fun showXingZhengPicker() {

        if (xingZhengList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }

        if (mXingZhengPicker == null) {
            mXingZhengPicker = SinglePicker<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>(this, xingZhengList).apply {
                setUseWeight(true)
                setCanLoop(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setTitleText("请选择行政职务")
                setSubmitTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4.0f)
                setOnItemPickListener { index, item ->
                    xingZhengZhiWuIdStr = item.code
                    // The entry's code is parsed as an Int for bean; a code that is not a valid
                    // integer throws NumberFormatException inside the listener.
                    bean?.administrativeLevel = xingZhengZhiWuIdStr.toInt()
                    bean?.administrativeLevelName = item.name
                    mBinding?.editPartyMemberXzTv?.text = item.name
                }
            }
        }
        mXingZhengPicker?.show()
    }

    /**
     * Organization-relation picker; a pick sets the submit field and bean but updates no label.
     */
    private fun showZuZhiGuanXiPicker() {

        if (zuZhiGuanXiList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }

        if (mZuZhiGuanXiPicker == null) {
            mZuZhiGuanXiPicker =
                SinglePicker<RegisterDictionaryEntity.ORGANIZATIONRELATION>(this, zuZhiGuanXiList).apply {
                    setUseWeight(true)
                    setCanLoop(true)
                    setTopBackgroundColor(-1)
                    setTopLineVisible(false)
                    setTopHeight(50)
                    setTopLineColor(0x999999)
                    setCancelTextSize(14)
                    setSubmitTextSize(14)
                    setTitleTextColor(color(R.color.color_252525))
                    setTitleTextSize(16)
                    setTitleText("请选择组织关系")
                    setSubmitTextColor(color(R.color.color_252525))
                    setCancelTextColor(color(R.color.color_666660))
                    setDividerColor(color(R.color.line_gray))
                    setTextColor(color(R.color.color_252525))
                    setLineSpaceMultiplier(4.0f)
                    setOnItemPickListener { index, item ->
                        zuZhiGuanXiStrId = item.code
                        bean?.organizationRelation = zuZhiGuanXiStrId
                        bean?.organizationRelationName = item.name
                    }
                }
        }
        mZuZhiGuanXiPicker?.show()
    }

    /**
     * Political-status picker; the pick writes the code to the submit field and, parsed as an Int,
     * into bean, but updates no label.
     */
    private fun showMianMaoPicker() {
        if (mianmaoList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (mMianMaoPicker == null) {
            mMianMaoPicker = SinglePicker<RegisterDictionaryEntity.POLICITALSTATUS>(
                this,
                tempMmList
            ).apply {
                setUseWeight(true)
                setCanLoop(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setTitleText("请选择身份状态")
                setSubmitTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4.0f)
                setOnItemPickListener { index, item ->

                    zhengZhiMianMaoId = item.code
                    // A non-numeric code throws NumberFormatException here, as in the
                    // administrative-level picker.
                    bean?.politicalStatus = zhengZhiMianMaoId.toInt()  //政治面貌
                    bean?.politicalStatusName = item.name
                }
            }
        }
        mMianMaoPicker?.show()
    }


    /**
     * Station picker; a pick updates the submit field, bean and the job label.
     */
    private fun showJobPicker() {

        if (jobList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }

        if (gangWeiPicker == null) {
            gangWeiPicker = SinglePicker<RegisterDictionaryEntity.MyJOB>(this, jobList).apply {
                setUseWeight(true)
                setCanLoop(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setTitleText("请选择岗位")
                setSubmitTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4.0f)
                setOnItemPickListener { index, item ->
                    jobStrId = item.code
                    // The code is parsed as a Long for bean; a non-numeric code throws
                    // NumberFormatException.
                    bean?.stationId = jobStrId.toLong()
                    bean?.stationName = item.name
                    mBinding?.editPartyMemberJobTv?.text = item.name
                }
            }
        }

        gangWeiPicker?.show()
    }

    /**
     * Position-status picker; the code is stored as text in both the submit field and bean, so no
     * parsing can fail here.
     */
    private fun showJobStatusPicker() {

        if (jobStatusList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }

        if (jobStatusPicker == null) {
            jobStatusPicker = SinglePicker<RegisterDictionaryEntity.MyPOSITIONSTATUS>(this, jobStatusList).apply {
                setUseWeight(true)
                setCanLoop(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setTitleText("请选择工作状态")
                setSubmitTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4.0f)
                setOnItemPickListener { index, item ->
                    jobStatusStrId = item.code

                    bean?.positionStatus = jobStatusStrId
                    bean?.positionStatusName = item.name
                    mBinding?.editPartyMemberJobStatusTv?.text = item.name
                }
            }
        }

        jobStatusPicker?.show()
    }

    /**
     * Branch picker; a pick sets dangZhiBuId and bean's organization id and name together.
     */
    private fun showDangZhiBuPicker() {

        if (dangZhiBuList.isEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }

        if (mDzbPicker == null) {
            mDzbPicker = SinglePicker<SelectDangZhiBuEntity>(this, dangZhiBuList).apply {
                setUseWeight(true)
                setCanLoop(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setTitleText("请选择组织名称")
                setSubmitTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4.0f)
                setOnItemPickListener { index, item ->
                    dangZhiBuId = item.id.toLong()
                    bean?.orgId = item.id.toLong()
                    bean?.orgName = item.label
                }
            }
        }

        mDzbPicker?.show()
    }

    private fun toSubmit() {
        // Nothing is submitted, and no dialog shown, until the profile has loaded into bean.
        // userId, name and orgId come from bean, and the rest comes from the activity fields.
        bean?.let {
            DialogUtils.showLoadingDialog(mContext, message = "请稍后")
            // Arguments are positional and must keep this order against the view model's
            // parameters; every value is passed as a string except dangZhiBuId, which is a Long.
            mViewModel.submitPartyMemberEdit(
                it.userId.toString(), it.name, sex, nation, education, birthday,
                ruDangTimeStr, it.orgId.toString(), xingZhengZhiWuIdStr, zhengZhiMianMaoId,
                zuZhiGuanXiStrId, jobStrId, jobStatusStrId, dangZhiBuId

            ).requestBaseJson(this).subscribe({
                // The dialog is dismissed in both the success and error callbacks, so it never
                // outlives the request.
                DialogUtils.dismissLoadingDialog()
                toast("提交成功！")
                // Two events are posted in order: a refresh signal, then the profile. The posted
                // bean holds only the edits that pickers wrote into it; sex, nation, education and
                // birthday changes live only in the activity fields, so bean still carries the
                // loaded values for those.
                EventBus.getDefault().post(PartyMemberAuditEvent("RefreshMemberAudit"))

                EventBus.getDefault().post(
                    PartyMemberAuditEvent(
                        "UpdatePartyMemberInfo",
                        bean
                    )
                )
                // The screen closes only after a successful response.
                finish()
            }, {
                DialogUtils.dismissLoadingDialog()
                // On failure the screen stays open with the error message; a null message shows as
                // the text "null".
                toast(it.message.toString())
            })

        }
    }

}
