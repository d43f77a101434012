/*
 * Collects a new meeting's topic, date and start and end times through pickers that write into
 * CreateRoomViewModel, and submits it from the title bar's right button. The date picker fills
 * year, month, day and weekday. The end-time picker reads the chosen start time to set its lower
 * bound. On success the screen posts two refresh events, hands the returned RoomEntity to
 * RoomSuccessActivity as the "room" extra and closes itself.
 */
package com.pelvavex.redcamp.view.room

import android.content.Intent
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.TimePicker
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.CreateRoomActivityBinding
import com.pelvavex.redcamp.event.EventRoomRefresh
import com.pelvavex.redcamp.event.RoomEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * 创建会议：主题、类型、日期、起止时间、内容；成功后通知会议首页并打开创建成功页
 */
class CreateRoomActivity : BaseActivity<CreateRoomActivityBinding>() {

    private val mViewModel by lazy(CreateRoomViewModelProvider(this))
    // 从会议首页进入为“其他会议”，不显示类型一栏
    private val mFrom: String by lazy { autoWired("intent_extra_from", "") }

    override fun getLayoutId(): Int = R.layout.create_room_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // The type row is hidden only when the caller passed "QiTaHuiYi". The category entity set
        // next, built from the same extra, is what createRoom later sends as the category id.
        mViewModel.toShowHuiYiType.set(mFrom != "QiTaHuiYi")
        mViewModel.roomCate.set(ClassTypeEntity("其他会议", mFrom))
        mBinding.titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
            override fun onClickRightCtv() = submit()
        })
        mBinding.dateLl.setOnClickListener { showDatePicker() }
        mBinding.startTimeLl.setOnClickListener { showTimePicker(true) }
        mBinding.endTimeLl.setOnClickListener { showTimePicker(false) }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    private fun showDatePicker() {
        val today = Calendar.getInstance()
        DatePicker(this).apply {
            // Calendar months count from 0 while the picker counts from 1, hence the +1 here and
            // the -1 when the picked date is turned back into a Calendar. The range starts today,
            // so past dates cannot be picked.
            setRangeStart(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
            setOnDatePickListener { year, month, day ->
                val picked = Calendar.getInstance().apply { set(year.toInt(), month.toInt() - 1, day.toInt()) }
                mViewModel.dateYear.set(year)
                mViewModel.dateMon.set(month)
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // the array: a picked Wednesday gives 4 and maps to 周三.
                mViewModel.week.set(arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")[picked.get(Calendar.DAY_OF_WEEK) - 1])
                mViewModel.dateDay.set(day)
            }
        }.show()
    }

    // 开始时间默认下一个整点；结束时间不早于开始时间，默认其后一小时（至多 23:59）
    private fun showTimePicker(start: Boolean) {
        val begin = mViewModel.startTime.get().orEmpty()
        TimePicker(this).apply {
            if (start || begin.isEmpty()) {
                // At 14:20 the default is 15:00. From 23:00 on, minOf keeps the hour at 23 instead
                // of an invalid 24.
                setSelectedItem(minOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1, 23), 0)
            } else {
                // startTime holds hour and minute joined by a colon, as the listener below stores
                // it. A start of 22:30 bounds the picker at 22:30 and preselects 23:30, while a
                // start of 23:15 preselects 23:59.
                val (h, m) = begin.split(":").map { it.toInt() }
                setRangeStart(h, m)
                if (h < 23) setSelectedItem(h + 1, m) else setSelectedItem(23, 59)
            }
            setOnTimePickListener { h, m ->
                if (start) mViewModel.startTime.set("$h:$m") else mViewModel.endTime.set("$h:$m")
            }
        }.show()
    }

    private fun submit() {
        // Checks run in field order and only the first missing field is reported. The request is
        // sent only when all four are present.
        when {
            mViewModel.title.get().isNullOrBlank() -> toast("请输入会议主题")
            mViewModel.dateDay.get().isNullOrEmpty() -> toast("请选择会议日期")
            mViewModel.startTime.get().isNullOrEmpty() -> toast("请选择开始时间")
            mViewModel.endTime.get().isNullOrEmpty() -> toast("请选择结束时间")
            else -> mViewModel.createRoom().requestBaseJson(this).subscribe({
                // Both events are posted before this screen finishes, so their listeners can
                // reload while the success page opens.
                EventBus.getDefault().post(EventRoomRefresh())
                EventBus.getDefault().post(RoomEvent("RoomCreateSuccess"))
                startActivity(Intent(this, RoomSuccessActivity::class.java).putExtra("room", it.data))
                finish()
            }, { toast(it.message ?: "创建失败") })
        }
    }
}
