/*
 * Lets the user enter schedule content and pick a time for one day, then sends a create-or-edit
 * request. The date, content, preset time and schedule id are read lazily through autoWired.
 * initView fills the view model's content and timeStr from them. The time picker's listener
 * updates timeStr together with the hour and minute fields, which toSubmit joins with the date
 * into a timestamp. On success an EventBus event carrying that date is posted and the screen
 * closes.
 */
package com.pelvavex.redcamp.view.schedule

import android.view.View

import cn.qqtheme.framework.picker.TimePicker

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.CreateScheduleActivityBinding
import com.pelvavex.redcamp.event.ScheduleEvent
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.utils.MyTimeUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 创建日程页面
 */
class CreateScheduleActivity : BaseActivity<CreateScheduleActivityBinding>() {

    /**
     * Built on the first tap of the time row and kept, so later taps reopen the same picker.
     */
    private var mStartTime: TimePicker? = null

    private val isCreate: Int by lazy { autoWired("CreateSchedule_IsCreate", 0) }
    //待编辑日程id
    private val scheduleId: Long by lazy { autoWired("CreateSchedule_ID", 0L) }
    private val year: Int by lazy { autoWired("CreateSchedule_TimeTitle_Year", 0) }
    private val month: Int by lazy { autoWired("CreateSchedule_TimeTitle_Month", 0) }
    private val day: Int by lazy { autoWired("CreateSchedule_TimeTitle_Day", 0) }
    private val inputContent: String by lazy { autoWired("CreateSchedule_Content", "") }
    private val sTime: String by lazy { autoWired("CreateSchedule_Time", "") }
    /**
     * toSubmit builds the timestamp from these fields, not from timeStr, so every path that sets
     * timeStr also sets them.
     */
    private var hour=""
    private var minute=""
    private val mViewModel: CreateScheduleViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.create_schedule_activity
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // Year, month and day default to 0 when not passed in, so the title is only replaced when
        // all three are non-zero.
        if (year != 0 && month != 0 && day != 0) {
            mBinding.titleBar.setTitleText("$year" + "年" + "$month" + "月" + "$day" + "日")
        }
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickRightCtv() {
                toSubmit()
            }

            override fun onClickRightSecondaryCtv() {

            }

            override fun onClickTitleCtv() {

            }

        })
        if(inputContent.length>0){
            mViewModel.content.set(inputContent)
        }
        // A preset such as 14:30 is split on the colon and the first two pieces fill timeStr, hour
        // and minute; a value with no colon throws on nTime[1] and leaves them unchanged.
        if(sTime.length>0){
            try {
                val nTime = sTime.split(":")
                mViewModel.timeStr.set(nTime[0]+":"+nTime[1])
                hour=nTime[0]
                minute=nTime[1]
            }catch (e:Exception){
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.create_schedule_time_ll -> {
                onClickTime()
            }
        }
    }

    private fun onClickTime() {
        if (mStartTime == null) {
            mStartTime = TimePicker(this).apply {
                setUseWeight(false)
                setCycleDisable(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)

                setCancelTextSize(14)
                setSubmitTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setTextSize(16)
                // Preselects hour 9, minute 0 for the picker's first showing.
                setSelectedItem(9, 0)
                setTitleText("开始时间")

                setCancelTextColor(color(R.color.color_252525))
                setSubmitTextColor(color(R.color.color_666660))
                setLineColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4f)

                // hour and minute are strings here and are concatenated directly; they shadow the
                // activity fields, hence the qualified assignments.
                setOnTimePickListener { hour, minute ->
                    mViewModel.timeStr.set(hour+":"+minute)
                    this@CreateScheduleActivity.hour=hour
                    this@CreateScheduleActivity.minute=minute
                }
            }
        }
        mStartTime?.show()
    }

    //        提交按钮，判断数据合法性
    private fun toSubmit() {
        // Content is checked before time, and each failure shows a toast and returns before any
        // request or dialog.
        if(mViewModel.content.get().isNullOrEmpty()){
            toast("内容不能为空")
            return
        }
        if(mViewModel.timeStr.get().isNullOrEmpty()){
            toast("时间不能为空")
            return
        }


//        yyyy-MM-dd HH:mm:ss
        val mTime="${year}-${month}-${day} ${hour}:${minute}:00"
        val tTime=MyTimeUtils.convert2long(mTime, "yyyy-MM-dd HH:mm:ss")
        tTime.toString()
        DialogUtils.showLoadingDialog(mContext, msg = "提交中")
        // scheduleId is 0 when none was passed in, and null content falls back to an empty string;
        // doFinally closes the loading dialog on both success and error.
        mViewModel.createOrEditSchedule(  tTime, mViewModel.content.get()?:"",scheduleId).doFinally {
            DialogUtils.dismissLoadingDialog()
        }.requestBaseJson(this).subscribe({
            toast("提交成功！")
            // The event carries the same year, month and day, so listeners can refresh that date
            // before this screen finishes.
            EventBus.getDefault().post(ScheduleEvent("CreateSchedulePageRefresh",year,month,day))
            finish()
        }, {
            toast("提交失败，请重新提交")
        })
    }

}
