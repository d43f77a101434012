/*
 * Runs a sign-up form. Phone, password, name and verification code come from observable fields on
 * RegisterViewModel that are bound to the layout. Most other fields are set through wheel pickers,
 * and the party organization comes back from SearchDangZuZhiActivity as a DangEvent. loadData
 * fetches one dictionary response whose groups fill the lists behind most pickers. Each pick
 * stores a code in a private field and calls setSubmitStyle, which recomputes isCanSubmit and
 * enables or disables the submit view; checkInputDataAndSubmit then validates the typed fields and
 * sends every stored value to userSignUp.
 */
package com.pelvavex.redcamp.view.login

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RegisterActivityBinding
import com.pelvavex.redcamp.event.DangEvent
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity
import com.pelvavex.redcamp.model.data.RegisterGangWeiEntity
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity
import com.pelvavex.redcamp.view.audit.SearchDangZuZhiActivity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel
import com.pelvavex.redcamp.view.widget.chat.StringUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : BaseActivity<RegisterActivityBinding>() {
    /**
     * Resolved lazily through Koin. Its observable fields hold the typed inputs and the
     * isRegisterSuccess flag, and initView hands it to the layout binding.
     */
    private val mViewModel: RegisterViewModel by viewModel()
    /**
     * Each picker stays null until its field is first tapped. It is then built once and reused, so
     * it keeps its configuration and listener for the life of the activity.
     */
    private var mMinZuPicker: SinglePicker<RegisterDictionaryEntity.MyNATION>? = null
    private var mXingZhengPicker: SinglePicker<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>? = null
    private var mRuDangPicker: DatePicker? = null
    private var mShengRiPicker: DatePicker? = null
    private var mZuZhiPicker: SinglePicker<RegisterOrgsEntity>? = null
    private var mZuZhiGuanXiPicker: SinglePicker<RegisterDictionaryEntity.ORGANIZATIONRELATION>? = null
    private var mMianMaoPicker: SinglePicker<RegisterDictionaryEntity.POLICITALSTATUS>? = null
    private var mSexPicker: SinglePicker<String>? = null
    private var mXueLiPicker: SinglePicker<RegisterDictionaryEntity.MyEDUCATION>? = null
    private var gangWeiPicker: SinglePicker<RegisterDictionaryEntity.MyJOB>? = null

    /**
     * Toggled by tapping registerArgueIv. It is the first condition setSubmitStyle checks, so the
     * form cannot be submitted until it is true.
     */
    private var isArgue = false
    /**
     * This caches the last result of setSubmitStyle. checkInputDataAndSubmit returns silently when
     * it is false, and the submit view's enabled state mirrors it.
     */
    private var isCanSubmit = false//是否可以提交

    // 提交参数
    private var mobile = ""
    private var tenantCode = ""
    /**
     * Set just before submission to the same phone value as mobile.
     */
    private var account = ""
    private var name = ""
    private var password = ""
    private var checkCode = ""
    private var nation = ""		// 民族
    private var organizationRelation = ""	// 组织关系
    /**
     * 0 means no pick yet. setSubmitStyle requires a non-zero value, and the picker fills it by
     * parsing the item's code with toInt.
     */
    private var administrativeLevel = 0	    // 行政级别
    /**
     * 0 means no pick yet. showGangWeiPicker fills it from the picked item's code via toLong, and
     * setSubmitStyle requires it to be non-zero.
     */
    private var stationId = 0L		//岗位ID
    private var birthday = ""	// 生日
    private var sex = ""	    //性别
    private var education = "" // 学历
    /**
     * 0 means no pick yet. The value 5 makes the party-time and organization-relation pickers
     * refuse to open, and it lets submission skip the party-time check.
     */
    private var politicalStatus: Int = 0  // 政治面貌；群众5
    /**
     * Stays empty when politicalStatus is 5 because showMianMaoPicker clears it. For any other
     * non-zero status, checkInputDataAndSubmit demands it.
     */
    private var partyTime : String = "" //入党时间
    /**
     * -1 means no organization chosen. onEventMyRegister sets it from the returned DangEvent, and
     * setSubmitStyle requires it to differ from -1.
     */
    private var orgId = -1L          //所在党组织ID

    // 基础数据
    private var minzuList: ArrayList<RegisterDictionaryEntity.MyNATION> = ArrayList()
    /**
     * loadData clears and refills these lists in place instead of reassigning them. The instances
     * handed to a picker at creation therefore remain the same objects the activity fills.
     */
    private var xingZhengList: ArrayList<RegisterDictionaryEntity.ADMINISTRATIVELEVEL> = ArrayList()
    private var mianmaoList: ArrayList<RegisterDictionaryEntity.POLICITALSTATUS> = ArrayList()
    private var zuzhiList: ArrayList<RegisterOrgsEntity> = ArrayList()
    /**
     * The picker shows these two strings, and its listener compares the picked item against them
     * to choose the sex code.
     */
    private var sexList: List<String> = listOf("男","女")
    private var gangweiList: ArrayList<RegisterGangWeiEntity> = ArrayList()
    private var jobList: ArrayList<RegisterDictionaryEntity.MyJOB> = ArrayList()
    private var xueLiList: ArrayList<RegisterDictionaryEntity.MyEDUCATION> = ArrayList()
    private var zuZhiGuanXiList: ArrayList<RegisterDictionaryEntity.ORGANIZATIONRELATION> = ArrayList()

    private var tempCurrentOrgId = -1L


    /**
     * Sets a white status bar with dark status icons and fits the content to the system windows,
     * so the layout starts below the bar.
     */
    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    /**
     * Binds the view model so the layout's input fields write into its observable fields.
     * setSubmitStyle runs once here so that the submit view starts disabled, because every
     * condition is still unmet.
     */
    override fun initView() {
        mBinding.vm = mViewModel
        setSubmitStyle()
    }

    /**
     * Routes clicks by view id. A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Both the top back icon and the back control shown after a successful sign-up close
            // the screen.
            R.id.register_back_iv,
            R.id.registerSubmitSuccessBackTv->{
                finish()
            }

            R.id.registerSubmitTv->{
                checkInputDataAndSubmit()
            }
            // Flips the agreement flag, swaps the checkbox icon to match, and recomputes whether
            // submit is allowed.
            R.id.registerArgueIv->{
                isArgue = !isArgue
                if (isArgue){
                    mBinding.registerArgueIv.setImageResource(R.drawable.ic_select_yes)
                }else{
                    mBinding.registerArgueIv.setImageResource(R.drawable.ic_select_no)
                }
                setSubmitStyle()
            }
            R.id.registerSexTv->{
                showSexPicker()
            }
            R.id.registerMinZuTv->{
                showMinZuPicker()
            }
            R.id.registerXueLiTv->{
                showXueLiPicker()
            }
            R.id.registerBirthdayTv->{
                showShengRiPicker()
            }
            R.id.registerMianMaoTv->{
                showMianMaoPicker()
            }
            R.id.registerRuDangTv->{
                showRuDangTimePicker()
            }
            // No result is read here. The chosen organization arrives later in onEventMyRegister.
            R.id.registerZuZhiTv->{
                // 选中的组织通过 DangEvent 回传
                startActivity(Intent(this, SearchDangZuZhiActivity::class.java))
            }
            R.id.registerZuZhiGuanXiTv->{         // 需要首先选择政治面貌
                showZuZhiGuanXiPicker()
            }
            R.id.registerXingZhengTv->{
                showXingZhengPicker()
            }
            R.id.registerGangWeiTv->{
                showGangWeiPicker()
            }
            // Sending a code needs only the phone number, not the rest of the form.
            R.id.registerCodeTv->{
                toGetRegisterCode()
            }

        }
    }

    /**
     * Checks that the phone field is non-empty and passes StringUtil.isElevenNumAndStartOne. Only
     * then does it request a code, and the loading dialog is dismissed on both the success and the
     * error path.
     */
    private fun toGetRegisterCode() {
        val codeName = mViewModel.registerTel.get()
        if (codeName.isNullOrEmpty()){
            toast("手机号不能为空")
            return
        }
        // The empty check above already returned on null, so the fallback to "" here only
        // satisfies the type.
        if (!StringUtil.isElevenNumAndStartOne(mViewModel.registerTel.get()?:"")) {
            toast("手机号格式不正确")
            return
        }

        DialogUtils.showLoadingDialog(mContext, msg = "请稍后")
        mViewModel.getRegisterCode(mViewModel.registerTel.get()?:"").requestBaseJson(this)
            .subscribe({
                DialogUtils.dismissLoadingDialog()
                toast("验证码发送成功")
                // Starts the countdown on the code view only after the server accepted the
                // request. A failed request leaves the view tappable.
                mBinding.registerCodeTv.countDown()
            },{
                DialogUtils.dismissLoadingDialog()
                toast(it.message.toString())
            })

    }


    /**
     * 检测输入数据，合格的情况下提交表单
     */
    private fun checkInputDataAndSubmit() {
        // The submit view is already disabled while this is false. This guard makes any other call
        // path equally silent.
        if (!isCanSubmit) return
        val tel = mViewModel.registerTel.get()
        if (tel.isNullOrEmpty()){
            toast("手机号不能为空")
            return
        }
        // Format errors use a long toast centred on screen, while the empty-field errors use the
        // shorter toast helper.
        if (!StringUtil.isElevenNumAndStartOne(mViewModel.registerTel.get()?:"")) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_LONG).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
            return
        }

        val pwd = mViewModel.registerPwd.get()
        if (pwd.isNullOrEmpty()){
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
            return
        }
        // The password must pass StringUtil.isNumAndLetter after the empty check.
        if (!StringUtil.isNumAndLetter(mViewModel.registerPwd.get()?:"")) {
            Toast.makeText(this, "密码格式不正确", Toast.LENGTH_LONG).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
            return
        }
        val userName = mViewModel.registerName.get()
        if (userName.isNullOrEmpty()){
            toast("姓名不能为空")
            return
        }
        val code = mViewModel.registerCode.get()
        if (code.isNullOrEmpty()){
            toast("验证码不能为空")
            return
        }

        // Only members need a party date. For example, a status of 1 with an empty partyTime stops
        // here, while a status of 5 skips the check. A status of 0 cannot reach this point,
        // because isCanSubmit already requires a non-zero value.
        if (politicalStatus != 0 && politicalStatus != 5){
            if (partyTime.isEmpty()){
                toast("请选择入党时间")
                return
            }
        }

        // 提交参数
        mobile = mViewModel.registerTel.get()?:""
        // The account is the phone number itself, read from the same observable field as mobile.
        account = mViewModel.registerTel.get()?:""
        name = mViewModel.registerName.get()?:""
        password = mViewModel.registerPwd.get()?:""
        checkCode = mViewModel.registerCode.get()?:""

        // The loading dialog is closed in both callbacks below, so a failed request does not leave
        // it on screen.
        DialogUtils.showLoadingDialog(mContext, msg = "提交中")

        // The arguments are positional and mix picker codes with typed text. Their order must
        // match RegisterViewModel.userSignUp exactly, and "3333" is passed as written.
        mViewModel.userSignUp(mobile, "3333", account, stationId, orgId,
            name, password, checkCode, nation,
            administrativeLevel, politicalStatus, birthday, partyTime,
            sex, organizationRelation, education)
            .requestBaseJson(this)
            .subscribe({
                DialogUtils.dismissLoadingDialog()

                // Success only sets this flag on the view model. The activity stays open until
                // registerSubmitSuccessBackTv or the back icon calls finish.
                mViewModel.isRegisterSuccess.set(true)
            },{
                DialogUtils.dismissLoadingDialog()
                toast(it.message.toString())
            })
    }

    /**
     * A single request returns every dictionary group. Each list is cleared and refilled only when
     * isSuccess is true, and a missing group becomes an empty list. A failed request is ignored,
     * so on first load the lists stay empty and the guarded pickers show the data-error toast
     * instead of opening.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.getRegisterDictionary().requestBaseJson(this)
            .subscribe({
                if (it.isSuccess){
                    minzuList.clear()
                    minzuList.addAll(it.data?.NATION?: arrayListOf())

                    xingZhengList.clear()
                    xingZhengList.addAll(it.data?.ADMINISTRATIVE_LEVEL?: arrayListOf())

                    mianmaoList.clear()
                    // Keeps only the items whose code is "1", "2" or "5". A group with codes 1
                    // through 5, for instance, yields three choices, and code 5 is the one the
                    // rest of the class treats specially.
                    mianmaoList.addAll(it.data?.POLICITAL_STATUS?.filter {
                        (it.code=="1"||it.code=="2"||it.code=="5")
                    } ?: arrayListOf())

                    jobList.clear()
                    jobList.addAll(it.data?.JOB?: arrayListOf())

                    zuZhiGuanXiList.clear()
                    // Drops code "03". Users cannot pick that value themselves, because
                    // showMianMaoPicker assigns it automatically when status 5 is chosen.
                    zuZhiGuanXiList.addAll(it.data?.ORGANIZATION_RELATION?.filter {
                        it.code!="03"//无组织
                    } ?: arrayListOf())

                    xueLiList.clear()
                    xueLiList.addAll(it.data?.EDUCATION?: arrayListOf())
                }
            },{

            })
    }
    /**
     * Opens the picker that fills nation. An empty list means the dictionary has not loaded, so a
     * toast is shown instead.
     */
    private fun showMinZuPicker() {
        if (minzuList.isNullOrEmpty()){
            toast("数据异常，请稍后再试")
            return
        }
        // Built on the first tap from minzuList. Later taps reuse the same picker, so its listener
        // and styling are set only once.
        if (mMinZuPicker == null){
            mMinZuPicker = SinglePicker(this, minzuList)
            mMinZuPicker?.run {
                setUseWeight(true)
                setDividerVisible(false)
                setLineVisible(true)
                // -0x1 is the signed form of 0xFFFFFFFF, which is opaque white.
                setTopBackgroundColor(-0x1)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setTitleText("请选择民族")
                setTitleTextColor(color(this@RegisterActivity, R.color.color_252525))
                setTitleTextSize(16)
                setCancelTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCancelTextSize(14)
                setSubmitTextColor(color(this@RegisterActivity, R.color.color_666660))
                setSubmitTextSize(14)
                setLineColor(color(this@RegisterActivity, R.color.line_gray))
                setSelectedTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCornerRadius(4f)
                // Stores the item's code as the value to submit, shows its name with the filled-in
                // text colour, and then rechecks whether submission is possible.
                setOnItemPickListener { _, item ->
                    nation = item.code
                    mBinding.registerMinZuTv.text = item.name
                    mBinding.registerMinZuTv.setTextColor(color(this@RegisterActivity,
                        R.color.color_111111))
                    setSubmitStyle()
                }

            }
        }
        mMinZuPicker?.show()
    }

    /**
     * Built from jobList, the dictionary's JOB group. Unlike the other dictionary pickers, it has
     * no empty-list check before it is created.
     */
    private fun showGangWeiPicker() {
        if (gangWeiPicker == null){
            gangWeiPicker = SinglePicker(this, jobList)
            gangWeiPicker?.run {
                setUseWeight(true)
                setDividerVisible(false)
                setLineVisible(true)
                setTopBackgroundColor(-0x1)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setTitleText("请选择岗位")
                setTitleTextColor(color(this@RegisterActivity, R.color.color_252525))
                setTitleTextSize(16)
                setCancelTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCancelTextSize(14)
                setSubmitTextColor(color(this@RegisterActivity, R.color.color_666660))
                setSubmitTextSize(14)
                setLineColor(color(this@RegisterActivity, R.color.line_gray))
                setSelectedTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCornerRadius(4f)
                // item.code has to be numeric, because it is parsed with toLong into stationId.
                setOnItemPickListener { _, item ->
                    stationId = item.code.toLong()
                    mBinding.registerGangWeiTv.text = item.name
                    mBinding.registerGangWeiTv.setTextColor(color(this@RegisterActivity,
                        R.color.color_111111))
                    setSubmitStyle()
                }
            }
        }
        gangWeiPicker?.show()
    }

    /**
     * Opens the picker whose numeric code becomes administrativeLevel.
     */
    private fun showXingZhengPicker() {
        if (xingZhengList.isNullOrEmpty()){
            toast("数据异常，请稍后再试")
            return
        }
        if (mXingZhengPicker == null){
            mXingZhengPicker = SinglePicker(this, xingZhengList)
            mXingZhengPicker?.run {
                setUseWeight(true)
                setDividerVisible(false)
                setLineVisible(true)
                setTopBackgroundColor(-0x1)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setTitleText("请选择行政职务")
                setTitleTextColor(color(this@RegisterActivity, R.color.color_252525))
                setTitleTextSize(16)
                setCancelTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCancelTextSize(14)
                setSubmitTextColor(color(this@RegisterActivity, R.color.color_666660))
                setSubmitTextSize(14)
                setLineColor(color(this@RegisterActivity, R.color.line_gray))
                setSelectedTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCornerRadius(4f)
                // The code is parsed with toInt, so a picked item with code "0" would leave
                // setSubmitStyle's check unmet.
                setOnItemPickListener { index, item ->
                    administrativeLevel = item.code.toInt()
                    mBinding.registerXingZhengTv.text = item.name
                    mBinding.registerXingZhengTv.setTextColor(color(this@RegisterActivity,
                        R.color.color_111111))
                    setSubmitStyle()
                }
            }
        }
        mXingZhengPicker?.show()
    }

    /**
     * Refuses to open until a political status is chosen, and also refuses for status 5. Otherwise
     * it opens a date picker that writes partyTime.
     */
    private fun showRuDangTimePicker(){
        if (politicalStatus == 0){
            toast("请先选择政治面貌")
            return
        }
        if (politicalStatus == 5){
            toast("群众不能选入党时间")
            return
        }

        if (mRuDangPicker == null){
            mRuDangPicker = DatePicker(this)
            mRuDangPicker?.run {
                setUseWeight(false)
                setLineVisible(true)
                setDividerVisible(false)
                setTopBackgroundColor(-0x1)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setTitleTextColor(color(this@RegisterActivity, R.color.color_252525))
                setTitleTextSize(16)
                setCancelTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCancelTextSize(14)
                setSubmitTextColor(color(this@RegisterActivity, R.color.color_666660))
                setSubmitTextSize(14)
                setLineColor(color(this@RegisterActivity, R.color.line_gray))
                setSelectedTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCornerRadius(4f)
                // Today's year, month and day are read by formatting the current time with
                // separate patterns and parsing each part as an Int.
                val nowTimestamp = System.currentTimeMillis()
                val currentYear = timeFormat(nowTimestamp, "yyyy").toInt()
                val currentMonth = timeFormat(nowTimestamp, "MM").toInt()
                val currentDay = timeFormat(nowTimestamp, "dd").toInt()
                setRange(currentYear, currentMonth, currentDay)
                // The selectable span runs from January 1 eighty years back to today. For a
                // current year Y, the earliest pick is Y−80, month 1, day 1.
                setRangeBegin(currentYear - 80, 1, 1)
                setRangeEnd(currentYear, currentMonth, currentDay)
                // This is passed to the picker library and is left at false in both date pickers.
                setResetWhileWheel(false)
                setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                    override fun onDatePicked(year: String, month: String, day: String) {
                        // The picker's year, month and day strings are joined with hyphens. The
                        // same text is stored for submission and shown in the field.
                        partyTime = "$year-$month-$day"
                        mBinding.registerRuDangTv.text = partyTime
                        mBinding.registerRuDangTv.setTextColor(color(this@RegisterActivity,
                            R.color.color_111111))
                        setSubmitStyle()
                    }
                })
                // These wheel callbacks are empty, so scrolling changes nothing until a date is
                // confirmed.
                setOnWheelListener(object : DatePicker.OnWheelListener {
                    override fun onYearWheeled(index: Int, year: String) {}
                    override fun onMonthWheeled(index: Int, month: String) {}
                    override fun onDayWheeled(index: Int, day: String) {}
                })
           }
        }
        mRuDangPicker?.show()
    }

    /**
     * Uses the same eighty-year range ending today as the party-date picker. It has no status
     * precondition, and it writes birthday.
     */
    private fun showShengRiPicker() {
        if (mShengRiPicker == null){
            mShengRiPicker = DatePicker(this)
            mShengRiPicker?.run {
                setUseWeight(false)
                setLineVisible(true)
                setDividerVisible(false)
                setTopBackgroundColor(-0x1)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setTitleTextColor(color(this@RegisterActivity, R.color.color_252525))
                setTitleTextSize(16)
                setCancelTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCancelTextSize(14)
                setSubmitTextColor(color(this@RegisterActivity, R.color.color_666660))
                setSubmitTextSize(14)
                setLineColor(color(this@RegisterActivity, R.color.line_gray))
                setSelectedTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCornerRadius(4f)
                val nowTimestamp = System.currentTimeMillis()
                val currentYear = timeFormat(nowTimestamp, "yyyy").toInt()
                val currentMonth = timeFormat(nowTimestamp, "MM").toInt()
                val currentDay = timeFormat(nowTimestamp, "dd").toInt()
                setRange(currentYear, currentMonth, currentDay)
                setRangeBegin(currentYear - 80, 1, 1)
                setRangeEnd(currentYear, currentMonth, currentDay)
                setResetWhileWheel(false)
                setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                    override fun onDatePicked(year: String, month: String, day: String) {
                        birthday = "$year-$month-$day"
                        mBinding.registerBirthdayTv.text = birthday
                        mBinding.registerBirthdayTv.setTextColor(color(this@RegisterActivity,
                            R.color.color_111111))
                        setSubmitStyle()
                    }
                })
                setOnWheelListener(object : DatePicker.OnWheelListener {
                    override fun onYearWheeled(index: Int, year: String) {}
                    override fun onMonthWheeled(index: Int, month: String) {}
                    override fun onDayWheeled(index: Int, day: String) {}
                })

            }
        }
        mShengRiPicker?.show()
    }

    /**
     * Opens only for a chosen status other than 5. For status 5, showMianMaoPicker has already set
     * the relation to "03" and shown it as "无".
     */
    private fun showZuZhiGuanXiPicker(){
        // 1.（群众不能选）需要选政治面貌并且2.组织关系没有无
        if (politicalStatus == 0){
            toast("请先选择政治面貌")
            return
        }
        if (politicalStatus == 5){
            toast("群众不能选组织关系")
            return
        }
        if (mZuZhiGuanXiPicker == null){
            mZuZhiGuanXiPicker = SinglePicker(this, zuZhiGuanXiList)
            mZuZhiGuanXiPicker?.run {
                setUseWeight(true)
                setDividerVisible(false)
                setLineVisible(true)
                setTopBackgroundColor(-0x1)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setTitleText("请选择组织关系")
                setTitleTextColor(color(this@RegisterActivity, R.color.color_252525))
                setTitleTextSize(16)
                setCancelTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCancelTextSize(14)
                setSubmitTextColor(color(this@RegisterActivity, R.color.color_666660))
                setSubmitTextSize(14)
                setLineColor(color(this@RegisterActivity, R.color.line_gray))
                setSelectedTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCornerRadius(4f)
                // A manual pick replaces whatever value showMianMaoPicker cleared or preset. The
                // list offers no "03" entry.
                setOnItemPickListener { _, item ->
                    organizationRelation = item.code
                    mBinding.registerZuZhiGuanXiTv.text = item.name
                    mBinding.registerZuZhiGuanXiTv.setTextColor(color(this@RegisterActivity,R.color.color_111111))
                    setSubmitStyle()
                }
            }
        }
        mZuZhiGuanXiPicker?.show()
    }

    /**
     * Opens the picker that fills education, guarded by the same empty-list check as the other
     * dictionary pickers.
     */
    private fun showXueLiPicker() {
        if (xueLiList.isNullOrEmpty()){
            toast("数据异常，请稍后再试")
            return
        }
        if (mXueLiPicker == null){
            mXueLiPicker = SinglePicker(this, xueLiList)
            mXueLiPicker?.run {
                setUseWeight(true)
                setDividerVisible(false)
                setLineVisible(true)
                setTopBackgroundColor(-0x1)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setTitleText("请选择学历")
                setTitleTextColor(color(this@RegisterActivity, R.color.color_252525))
                setTitleTextSize(16)
                setCancelTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCancelTextSize(14)
                setSubmitTextColor(color(this@RegisterActivity, R.color.color_666660))
                setSubmitTextSize(14)
                setLineColor(color(this@RegisterActivity, R.color.line_gray))
                setSelectedTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCornerRadius(4f)
                setOnItemPickListener { _, item ->
                    education = item.code
                    mBinding.registerXueLiTv.text = item.name
                    mBinding.registerXueLiTv.setTextColor(color(this@RegisterActivity,R.color.color_111111))
                    setSubmitStyle()
                }

            }
        }
        mXueLiPicker?.show()
    }

    /**
     * Maps the picked label to a sex code. "男" becomes "M", "女" becomes "W", and anything else
     * becomes "N" with the placeholder restored. setSubmitStyle accepts only "M" or "W", so "N"
     * keeps submit disabled.
     */
    private fun showSexPicker() {
        if (mSexPicker == null){
            mSexPicker = SinglePicker(this, sexList)
            mSexPicker?.run {
                setUseWeight(true)
                setDividerVisible(false)
                setLineVisible(true)
                setTopBackgroundColor(-0x1)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setTitleText("请选择性别")
                setTitleTextColor(color(this@RegisterActivity, R.color.color_252525))
                setTitleTextSize(16)
                setCancelTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCancelTextSize(14)
                setSubmitTextColor(color(this@RegisterActivity, R.color.color_666660))
                setSubmitTextSize(14)
                setLineColor(color(this@RegisterActivity, R.color.line_gray))
                setSelectedTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCornerRadius(4f)
                setOnItemPickListener { _, item ->
                    when {
                        TextUtils.equals("男", item) -> {
                            sex = "M"
                            mBinding.registerSexTv.text = "男"
                            mBinding.registerSexTv.setTextColor(color(this@RegisterActivity,
                                R.color.color_111111))
                        }
                        TextUtils.equals("女", item) -> {
                            sex = "W"
                            mBinding.registerSexTv.text = "女"
                            mBinding.registerSexTv.setTextColor(color(this@RegisterActivity,
                                R.color.color_111111))
                        }else ->{
                            sex = "N"
                            mBinding.registerSexTv.text = "请选择性别"
                            mBinding.registerSexTv.setTextColor(color(this@RegisterActivity, R.color.color_bcbcbc))
                        }
                    }
                    setSubmitStyle()
                }

            }
     }
        mSexPicker?.show()
    }

    /**
     * The picked code sets politicalStatus, and the dependent fields are reset to match. Status 5
     * clears partyTime and fixes the relation at "03". Any other status empties the relation,
     * which forces a new pick; for example, switching from 5 to 1 disables submit until a relation
     * is chosen again.
     */
    private fun showMianMaoPicker() {
        if (mianmaoList.isNullOrEmpty()){
            toast("数据异常，请稍后再试")
            return
        }
        if (mMianMaoPicker == null){
            mMianMaoPicker = SinglePicker(this, mianmaoList)
            mMianMaoPicker?.run {
                setUseWeight(true)
                setDividerVisible(false)
                setLineVisible(true)
                setTopBackgroundColor(-0x1)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setTitleText("请选择政治面貌")
                setTitleTextColor(color(this@RegisterActivity, R.color.color_252525))
                setTitleTextSize(16)
                setCancelTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCancelTextSize(14)
                setSubmitTextColor(color(this@RegisterActivity, R.color.color_666660))
                setSubmitTextSize(14)
                setLineColor(color(this@RegisterActivity, R.color.line_gray))
                setSelectedTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCornerRadius(4f)
                setOnItemPickListener { _, item ->
                    politicalStatus = item.code.toInt()
                    mBinding.registerMianMaoTv.text = item.name
                    mBinding.registerMianMaoTv.setTextColor(color(this@RegisterActivity,R.color.color_111111))
                    // Switching between two non-5 statuses keeps the party date already chosen.
                    // Only status 5 clears it.
                    if (politicalStatus == 5){
                        // 群众
                        partyTime = ""
                        mBinding.registerRuDangTv.text = ""
                        mBinding.registerRuDangTv.setTextColor(color(this@RegisterActivity, R.color.color_bcbcbc))

                        organizationRelation = "03"
                        mBinding.registerZuZhiGuanXiTv.text = "无"
                        mBinding.registerZuZhiGuanXiTv.setTextColor(color(this@RegisterActivity,R.color.color_111111))
                    }else{
                        organizationRelation = ""
                        mBinding.registerZuZhiGuanXiTv.text = ""
                        mBinding.registerZuZhiGuanXiTv.setTextColor(color(this@RegisterActivity, R.color.color_bcbcbc))
                    }
                    setSubmitStyle()
                }

            }
        }
        mMianMaoPicker?.show()
    }

    private fun showZuZhiPicker() {
        if (zuzhiList.isNullOrEmpty()){
            toast("数据异常，请稍后再试")
            return
        }
        if (mZuZhiPicker == null){
            mZuZhiPicker = SinglePicker(this, zuzhiList)
            mZuZhiPicker?.run {
                setUseWeight(true)
                setDividerVisible(false)
                setLineVisible(true)
                setTopBackgroundColor(-0x1)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setTitleText("请选择组织")
                setTitleTextColor(color(this@RegisterActivity, R.color.color_252525))
                setTitleTextSize(16)
                setCancelTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCancelTextSize(14)
                setSubmitTextColor(color(this@RegisterActivity, R.color.color_666660))
                setSubmitTextSize(14)
                setLineColor(color(this@RegisterActivity, R.color.line_gray))
                setSelectedTextColor(color(this@RegisterActivity, R.color.color_252525))
                setCornerRadius(4f)
                setOnItemPickListener { _, item ->
                    orgId = item.id.toLong()
                    mBinding.registerZuZhiTv.text = item.label
                    mBinding.registerZuZhiTv.setTextColor(color(this@RegisterActivity,R.color.color_111111))
                    setSubmitStyle()
                }

            }
        }
        mZuZhiPicker?.show()
    }

    private fun toGetGangWei() {
        if (orgId == 0L){
            toast("请先选择组织名称")
            return
        }
        // 组织未变且已有岗位数据时直接显示
        if (tempCurrentOrgId == orgId && gangweiList.isNotEmpty()){
            showGangWeiPicker()
        }else{
            tempCurrentOrgId = orgId
            DialogUtils.showLoadingDialog(mContext, msg = "请稍后")
            mViewModel.getRegisterStation(orgId).requestBaseJson(this)
                .subscribe({
                    DialogUtils.dismissLoadingDialog()
                    if (it.isSuccess){
                        gangweiList.clear()
                        gangweiList.addAll(it.data?:arrayListOf())
                        if (gangweiList.isNotEmpty())showGangWeiPicker()
                    }else{
                        toast(it.msg.toString())
                    }
                },{
                    DialogUtils.dismissLoadingDialog()
                    toast("获取岗位数据失败")
                })
        }
    }

    /**
     * Takes a View parameter, the shape an XML onClick handler uses. It opens the user agreement
     * page through intentToUrl with a fixed title and the "隐藏返回" flag.
     */
    fun onAgreeRegister(v: View) {
        intentToUrl("http://203.0.113.10/UserAgreement.html",
            "红色成长营用户协议", "隐藏返回")
    }

    /**
     * Opens the privacy policy page the same way as onAgreeRegister.
     */
    fun onPrivateRegister(v: View) {
        intentToUrl("http://203.0.113.10/PrivacyPolicy.html",
            "隐私政策", "隐藏返回")
    }

    /**
     * Receives every posted event object on the main thread, which is needed because it writes to
     * views. Only a DangEvent whose event field is "RegisterSelectDangZuZhi" is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMyRegister(event: Any){
        if (event is DangEvent){
            if (event.event == "RegisterSelectDangZuZhi"){
                // If idStr is not a number, toLong throws before anything is assigned. The catch
                // then leaves orgId, the label and the submit state unchanged.
                try {
                    orgId = event.idStr.toLong()

                    // The name is shown exactly as sent in the event, and the id goes into orgId,
                    // which setSubmitStyle checks against -1.
                    mBinding.registerZuZhiTv.text = event.dangZuZhiName
                    mBinding.registerZuZhiTv.setTextColor(color(this@RegisterActivity,
                        R.color.color_111111))

                    setSubmitStyle()
                }catch (e: Exception){

                }
            }
        }
    }

    override fun getLayoutId()= R.layout.register_activity

    /**
     * Recomputed after every pick, the agreement toggle and the organization event. All ten
     * conditions must hold: agreement on, sex "M" or "W", nation, education and birthday
     * non-empty, status non-zero, orgId not -1, relation non-empty, and a non-zero administrative
     * level and station. For example, a status-5 user gets "03" as the relation automatically, but
     * still needs every other field. Typed fields are not part of this check and are validated
     * only on submit.
     */
    private fun setSubmitStyle() {
        // 做按钮是否可提交的判断, 可提交=true
        isCanSubmit = isArgue
                && (TextUtils.equals(sex, "M") || TextUtils.equals(sex, "W"))
                && (nation.isNotEmpty())
                && (education.isNotEmpty())
                && (birthday.isNotEmpty())
                && (politicalStatus != 0)
                && (orgId != -1L)
                && (organizationRelation.isNotEmpty())
                && (administrativeLevel != 0)
                && (stationId != 0L)
        // The enabled state follows the flag, so the submit view stays greyed out until all the
        // picker conditions above pass.
        mBinding.registerSubmitTv.isEnabled = isCanSubmit
    }

}
