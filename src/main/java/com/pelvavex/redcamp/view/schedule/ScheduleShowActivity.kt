/*
 * Shows a calendar that marks the days having schedules and lists the selected day's schedules
 * beneath it. Month-change callbacks request each month once, group its items by date string and
 * add a marked Calendar per day to calendarSchemeDateMap, which is then pushed whole to the
 * calendar view. Clicking a day, pressing the today button or receiving a matching ScheduleEvent
 * sets selectYear, selectMonth and selectDay and then reloads oneDayDataList in the view model,
 * which the adapter renders. The selection fields must be set before getScheduleBySelectDate and
 * toCreatePage run, since both read them.
 */
package com.pelvavex.redcamp.view.schedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ScheduleShowActivityBinding
import com.pelvavex.redcamp.event.ScheduleEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.utils.MyTimeUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description: 日程展示:日历 + 只展示是有数据的日子的日期tag + 选中日期以后，对应的日程展示（单类型RecyclerView + 注册Event更新日期）【CommonTitleBar + 无数据时的空布局提醒】
 */
class ScheduleShowActivity : BaseActivity<ScheduleShowActivityBinding>(),
    CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener,
    ItemClickPresenter<ScheduleItemWrapper> {

    /**
     * Injected by Koin and bound to the layout in initView; it holds the shared list, the empty
     * flag and the title text.
     */
    val mViewModel: ScheduleShowViewModel by viewModel()

    /** 现在时间 */
    var nowYear = -1
    /**
     * Months here are 1-based, as set in setCalendarAbout; -1 means today has not been filled in
     * yet, which onClick checks.
     */
    var nowMonth = -1
    var nowDay = -1

    /** 选中时间 */
    var selectYear = -1
    /**
     * Set to today in setCalendarAbout, then changed by clicks, the today button or events; a null
     * selected calendar stores zeros.
     */
    var selectMonth = -1
    var selectDay = -1

    /**
     * 已经请求过的月份记录，格式是：年-月
     * 有记录的月份不再重复请求
     */
    var hadToRequestDataMonth = ArrayList<String>()

    /** 有日程的日期标记，key 为 Calendar.toString() */
    val calendarSchemeDateMap = HashMap<String, Calendar>()

    /**
     * 按月请求日程，给有数据的日子打标记；已请求过的月份不再请求
     */
    private fun getMonthStartAndEndTimeToRequest(
        year: Int,
        month: Int
    ) {
        // The record is not zero-padded, so month 3 gives a key ending in "-3"; only keys built
        // this same way match.
        val requestMonthRecord = "$year-$month"
        // The month is recorded before the request goes out, so repeated callbacks during loading
        // send nothing more; the error callback removes it again.
        if (hadToRequestDataMonth.contains(requestMonthRecord)) {
            return
        } else {
            hadToRequestDataMonth.add(requestMonthRecord)
        }
        // For a 30-day month dateEnd = dateStart + 30 × 86,400,000 − 1 = dateStart + 2,591,999,999
        // ms, the last millisecond before the next month starts.
        val monthDaysCount = CalendarUtil.getMonthDaysCount(year, month)
        // The month is padded to two digits to fit yyyy-MM-dd, so month 3 becomes "03" and the
        // string ends in "-03-01".
        val dateStart = MyTimeUtils.convert2long(
            "$year-${
                if (month < 10) ("0$month") else (month.toString())
            }-01", "yyyy-MM-dd"
        )
        // 当月最后一毫秒
        val dateEnd = monthDaysCount * 86400000L + dateStart - 1L
        /**
         * 1.先按日分组
         * 2.添加tag标记 -- 只管添加
         */
        mViewModel.getScheduleByDate(
            dateStart = dateStart,
            dateEnd = dateEnd
        )
            .requestBaseJson(this)
            .subscribe(
                {
                    // Grouping by the date string gives one mark per day, however many schedules
                    // that day has.
                    if (!it.data.isNullOrEmpty()) {
                        val groupScheduleItems =
                            it.data!!.groupBy { groupByDay ->
                                groupByDay.date
                            }
                        // Each date key is split on "-" into year, month and day; keying by the
                        // Calendar's toString overwrites an already marked day instead of
                        // duplicating it, and a key that doesn't parse as three numbers is skipped
                        // by the catch.
                        groupScheduleItems.forEach { entry ->
                            try {
                                entry.key.split("-").let { splitDate ->
                                    calendarSchemeDateMap[getSchemeCalendar(
                                        year = splitDate[0].toInt(),
                                        month = splitDate[1].toInt(),
                                        day = splitDate[2].toInt(),
                                        text = "HaveDataPoint"
                                    ).toString()] =
                                        getSchemeCalendar(
                                            year = splitDate[0].toInt(),
                                            month = splitDate[1].toInt(),
                                            day = splitDate[2].toInt(),
                                            text = "HaveDataPoint"
                                        )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // The whole map, holding every month loaded so far, goes to the calendar;
                    // nothing is pushed while it is still empty.
                    if (calendarSchemeDateMap.size > 0) {
                        mBinding.scheduleCalendarView.setSchemeDate(calendarSchemeDateMap)
                    }
                },
                {
                    // Dropping the record on failure lets the next month-change callback request
                    // the month again.
                    hadToRequestDataMonth.remove(requestMonthRecord)
                }
            )
    }

    /**
     * 每次选中日期时刷新项
     */
    private fun getScheduleBySelectDate() {
        // Builds the padded yyyy-MM-dd string of the selected day; dateEnd is then dateStart +
        // 86,399,999 ms, that day's last millisecond.
        val dateStart = MyTimeUtils.convert2long(
            "$selectYear-${
                if (selectMonth < 10) ("0$selectMonth") else (selectMonth.toString())
            }-${
                if (selectDay < 10) ("0$selectDay") else (selectDay.toString())
            }",
            "yyyy-MM-dd"
        )
        // 当天最后一毫秒
        val dateEnd = 86400000L + dateStart - 1L
        mViewModel.getScheduleByDate(
            dateStart = dateStart,
            dateEnd = dateEnd
        ).requestBaseJson(this)
            .subscribe(
                {
                    // The list is shared with the adapter, so it is cleared first to drop the
                    // previous day's items.
                    mViewModel.oneDayDataList.clear()
                    if (!it.data.isNullOrEmpty()) {
                        // Only the first item is wrapped with true, so three items get true,
                        // false, false.
                        it.data?.forEachIndexed { index, item ->
                            mViewModel.oneDayDataList.add(ScheduleItemWrapper(item, index == 0))
                        }
                    }
                    mViewModel.isNotHaveData.set(mViewModel.oneDayDataList.isNullOrEmpty())
                },
                {
                    // On failure the message is shown and the list emptied, which sets the
                    // empty-layout flag.
                    toast(it.message.toString())
                    mViewModel.oneDayDataList.clear()
                    mViewModel.isNotHaveData.set(true)
                }
            )
    }

    /**
     * 生成带标记的日历项
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, text: String): Calendar {
        // Only year, month, day and scheme are set; the result's toString is the key used in
        // calendarSchemeDateMap, and the scheme text is what marks the day.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    /**
     * Sets fixed mode and single selection, registers this activity for select and month-change
     * callbacks, defaults the selection to today and loads its list.
     */
    private fun setCalendarAbout() {
        mBinding.scheduleCalendarView.setFixMode()
        mBinding.scheduleCalendarView.setOnCalendarSelectListener(this)
        mBinding.scheduleCalendarView.setOnMonthChangeListener(this)
        mBinding.scheduleCalendarView.setSelectSingleMode()

        val nowCalendar = java.util.Calendar.getInstance()
        nowYear = nowCalendar.get(java.util.Calendar.YEAR)
        // java.util.Calendar counts months from 0, so one is added to match the 1-based months of
        // the calendar library.
        nowMonth = nowCalendar.get(java.util.Calendar.MONTH) + 1
        nowDay = nowCalendar.get(java.util.Calendar.DATE)


        // 默认选中日期
        selectYear = nowYear
        selectMonth = nowMonth
        selectDay = nowDay

        CalendarUtil.getMonthDaysCount(selectYear, selectMonth)

        val startYear = 2020
        val endYear = nowYear + 1

        startYear.toString()
        9.toString()
        1.toString()

        endYear.toString()
        12.toString()
        31.toString()

        // Selectable dates run from the first day of the current month to December 31 of next
        // year; a date outside them triggers onCalendarOutOfRange.
        mBinding.scheduleCalendarView.setRange(
            nowYear,
            nowMonth,
            1,
            endYear,
            12,
            31
        )
        // Only the day list is loaded here; month marks come through onMonthChange.
        getScheduleBySelectDate()
    }

    /**
     * 跳转到创建/编辑日程页
     * @param scheduleID 日程id
     */
    internal fun toCreatePage(
        isCreate: Int,
        scheduleID: Long,
        content: String = "",
        time: String = ""
    ) {
        // Extras for CreateScheduleActivity: the create flag, the id, the selected date for its
        // title and optional content and time.
        val bundle = Bundle()
        bundle.apply {
            putInt("CreateSchedule_IsCreate", isCreate)
            putLong("CreateSchedule_ID", scheduleID)

            // 创建页用到的是 选中时间
            putInt("CreateSchedule_TimeTitle_Year", selectYear)
            putInt("CreateSchedule_TimeTitle_Month", selectMonth)
            putInt("CreateSchedule_TimeTitle_Day", selectDay)
            putString("CreateSchedule_Content", content)
            putString("CreateSchedule_Time", time)
        }
        this@ScheduleShowActivity.apply {
            startActivity(
                Intent(
                    this@apply, CreateScheduleActivity::class.java
                ).also {
                    it.putExtras(bundle)
                }
            )
        }
    }

    /**
     * 在本地更新选中日子的标记，无须重新请求服务端
     * 1.增加一个 2.移除一个
     */
    internal fun toHandleRefreshCalendarShow(isAdd: Boolean) {
        // 新增
        if (isAdd) {
            // Adds a mark for the selected day only when its key is absent, then pushes the map,
            // so no server request is needed after a create.
            val getHadNow =
                getSchemeCalendar(
                    year = selectYear,
                    month = selectMonth,
                    day = selectDay,
                    text = "HaveDataPoint"
                )
            if (calendarSchemeDateMap[getHadNow.toString()] == null) {
                calendarSchemeDateMap[getSchemeCalendar(
                    year = selectYear,
                    month = selectMonth,
                    day = selectDay,
                    text = "HaveDataPoint"
                ).toString()] = getSchemeCalendar(
                    year = selectYear,
                    month = selectMonth,
                    day = selectDay,
                    text = "HaveDataPoint"
                )
                if (calendarSchemeDateMap.size > 0) {
                    mBinding.scheduleCalendarView.setSchemeDate(calendarSchemeDateMap)
                }
            }
        } else {
            // 删除
            val getHadNow =
                getSchemeCalendar(
                    year = selectYear,
                    month = selectMonth,
                    day = selectDay,
                    text = "HaveDataPoint"
                )
            // Removal is keyed the same way as adding, by the toString of a Calendar built from
            // the selection.
            if (calendarSchemeDateMap[getHadNow.toString()] != null) {
                calendarSchemeDateMap.remove(getHadNow.toString())
            }

            // Also when the map is now empty, so the last mark goes from the calendar.
            mBinding.scheduleCalendarView.setSchemeDate(calendarSchemeDateMap)
        }
    }

    /**
     * Passes false to setImmersionBarEnabled before the base setup, then sets light status bar
     * text if mImmersionBar exists.
     */
    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        mImmersionBar?.statusBarDarkFont(false)?.init()
    }

    /**
     * The adapter is attached before setCalendarAbout runs, so the first list load fills a list
     * that is already on screen.
     */
    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }

        mBinding.scheduleShowTitleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickTitleCtv() {
            }

            override fun onClickRightSecondaryCtv() {
            }

            // Create mode: isCreate 0 and id 0, with the selected date passed as the title.
            override fun onClickRightCtv() {
                // 创建
                toCreatePage(
                    isCreate = 0,
                    scheduleID = 0
                )
            }
        })

        setCalendarAbout()

    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
        toast("超出可选日期范围")
    }

    /**
     * 说明是否点击
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        // Only user clicks change the selection; other select callbacks are ignored.
        if (isClick) {
            selectYear = calendar?.year ?: 0
            selectMonth = calendar?.month ?: 0
            selectDay = calendar?.day ?: 0

            // 每次选中就应该去请求一下选中日子的内容，组装到adapter中
            getScheduleBySelectDate()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 滚动到现在
            R.id.scheduleShowTimeToday -> {
                // The -1 check covers a click before setCalendarAbout has filled today in; the
                // fields are set directly, then the list reloads.
                if (nowYear != -1 && nowMonth != -1 && nowDay != -1) {
                    mBinding.scheduleCalendarView.scrollToCalendar(nowYear, nowMonth, nowDay)
                    selectYear = nowYear
                    selectMonth = nowMonth
                    selectDay = nowDay

                    getScheduleBySelectDate()
                }
            }
        }
    }

    /**
     * 更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(msg: Any?) {
        // Only a ScheduleEvent named "CreateSchedulePageRefresh" whose year, month and day all
        // equal the selection reloads the list and adds the day's mark; anything else is ignored.
        if (msg == null) return

        when (msg) {
            is ScheduleEvent -> {
                // 判断事件类型
                when (msg.event) {
                    "CreateSchedulePageRefresh" -> {
                        // 先判断选中的是不是
                        if (selectYear == msg.year) {
                            if (selectMonth == msg.month) {
                                if (selectDay == msg.day) {
                                    getScheduleBySelectDate()
                                    toHandleRefreshCalendarShow(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The title is year and month joined by a dot with no padding, so month 3 ends in ".3".
     */
    override fun onMonthChange(year: Int, month: Int) {
        // 更新标题月份
        mViewModel.selectTime.set("$year.$month")

        // Every month-change callback, the first included, requests that month.
        // 判断 请求
        getMonthStartAndEndTimeToRequest(year, month)
    }

    /**
     * Adapter
     */
    private val mAdapter: SingleTypeAdapter<ScheduleItemWrapper> by lazy {
        // Renders the view model's oneDayDataList with item_schedule_list; clicks go to this
        // activity, and ScheduleItemDecorator gets both the activity and the adapter.
        SingleTypeAdapter<ScheduleItemWrapper>(
            mContext,
            R.layout.item_schedule_list,
            mViewModel.oneDayDataList
        ).apply {
            setItemPresenter(this@ScheduleShowActivity)
            setItemDecorator(
                ScheduleItemDecorator(
                    this@ScheduleShowActivity,
                    this
                )
            )
        }
    }

    override fun onItemClick(view: View?, item: ScheduleItemWrapper) {

    }

    override fun loadData(isRefresh: Boolean) {
    }

    /**
     * The layout whose binding provides the calendar, the list and the title bar used above.
     */
    override fun getLayoutId() = R.layout.schedule_show_activity
}
