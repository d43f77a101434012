/*
 * Screen for composing and publishing an activity: the user picks a date, start and end times, a
 * category, a question report and cover images, then submits. The form state lives in
 * CreateActivitiesViewModel; each picker's listener writes its choice into the view model, and the
 * binding set in initView shows it. Categories load in loadData, and again on a category tap if
 * the list is still empty. Each picker is built on its first tap and reused after that. Image
 * results from the grid and preview screens replace both imageList and the view model's list.
 * submit checks the info, the cover and the time order, calls create, and on success posts refresh
 * events and closes.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker
import cn.qqtheme.framework.picker.TimePicker
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewDelActivity
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.aop.annotation.SingleClick
import com.pelvavex.redcamp.databinding.CreateActiviesActivityBinding
import com.pelvavex.redcamp.event.EventActivityRefresh
import com.pelvavex.redcamp.event.JiFenEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressWarnings("unused")
class CreateActivitiesActivity : BaseActivity<CreateActiviesActivityBinding>(), ItemClickPresenter<ImageItem> {
    /**
     * Obtained through Koin's viewModel delegate; every picker, the image grid and submit read and
     * write this one instance.
     */
    private val mViewModel by viewModel<CreateActivitiesViewModel>()


    /**
     * The adapter is built on the view model's list itself, so the code below edits getList() and
     * not the adapter. Item clicks come back to onItemClick through setItemPresenter.
     */
    private val mAdapter: SingleTypeAdapter<ImageItem> by lazy {
        SingleTypeAdapter<ImageItem>(mContext, R.layout.item_image, mViewModel.getList()).apply {
            setItemPresenter(this@CreateActivitiesActivity)
        }
    }

    ////////////////////////////////////////////////////////
    //////////////////////ImagePicker//////////////////////
    ////////////////////////////////////////////////////////
    private val imageList: ArrayList<ImageItem> = arrayListOf()
    /**
     * Shared by the question screen and the image grid; onActivityResult tells them apart by
     * result code.
     */
    private val REQUEST_CODE_SELECT = 100
    private val REQUEST_CODE_PREVIEW = 101

    /**
     * isClick is true only when the user tapped the category row while the list was empty. In that
     * case a successful load opens the picker and a failure shows a network toast. The loading
     * dialog is dismissed in doFinally on both paths.
     */
    private fun getActivityCate(isClick: Boolean = false) {
        requestBaseJson(mViewModel.getActivityCate().doFinally {
            DialogUtils.dismissLoadingDialog()
        }, this).subscribe({

            // Unchecked cast of the response payload; a null payload skips the block and leads to
            // the empty-list toast below.
            var data = it.data as List<ClassTypeEntity>?
            if (!data.isNullOrEmpty()) {
                // Cleared before adding so repeated loads do not duplicate entries.
                mViewModel.activityCate.clear()
                // A leading "全部" (all) entry is dropped, so [全部, A, B] becomes [A, B]; a list with
                // only that entry becomes empty.
                if (data.first().title == "全部") {
                    data = data.subList(1, data.size)
                }
                mViewModel.activityCate.addAll(data)
                // Reopens the picker only for a user-triggered load; the background load from
                // loadData just fills the list.
                if (isClick && mViewModel.activityCate.isNotEmpty()) {
                    onClickActivityCate()
                }
            }
            // Checked on the raw payload, so this toast shows on background loads too, not just
            // after a tap.
            val list = it.data as List<*>?
            if (list == null || list.isNullOrEmpty()) {
                toast("活动类型列表为空！")
            }
        }, {
            // Failures of the background load are silent.
            if (isClick) {
                toast("网络异常，请稍后重试！")
            }
        })
    }

    /**
     * With no categories yet, shows a loading dialog and fetches with isClick = true; a successful
     * fetch calls this method again.
     */
    private fun onClickActivityCate() {
        if (mViewModel.activityCate.isEmpty()) {
            DialogUtils.showLoadingDialog(this)
            getActivityCate(true)
            return
        }
        // The picker is created once, from the category list as it is at that moment, and reused
        // on later taps.
        if (null == mSinglePicker) {
            mSinglePicker = SinglePicker(this, mViewModel.activityCate)
            mSinglePicker?.apply {
                setCanLoop(true)
                setCycleDisable(true)
                setWheelModeEnable(-1)
                setCyclic(false)
                setTextPadding(50)
                setLabelTextColor(0x999999)
                setTextSize(14)
                setTitleTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setLabelTextSize(16)
                setTitleText("活动类型")
                setTopLineColor(color(R.color.color_252525))
                setTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColorFocus(color(R.color.color_252525))
                cornerRadius = 4F

                // Stores the picked category in the info's category field; the index is unused.
                setOnItemPickListener { index, item ->
                    mViewModel.getMInfo().get()!!.getCategory().set(item)
                }
            }
        }
        mSinglePicker?.show()
    }


    /**
     * Each picker is created on its first tap and kept, so a reopened wheel starts at the user's
     * last choice.
     */
    private var mDataPicker: DatePicker? = null
    private var mSinglePicker: SinglePicker<ClassTypeEntity>? = null
    private var mStartTime: TimePicker? = null
    private var mEndTime: TimePicker? = null
    /**
     * Opens the activity date picker; only the date is picked here, and times come from the two
     * time pickers.
     */
    private fun onClickBirth() {
        if (null == mDataPicker) {
            mDataPicker = DatePicker(this).apply {
                setCanLoop(false)
                setCycleDisable(true)
                setWheelModeEnable(-1)
                setCyclic(false)
                setLabelTextColor(0x999999)
                setTextSize(14)
                setTitleTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setLabelTextSize(16)
                setTopLineColor(color(R.color.color_252525))
                setTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColorFocus(color(R.color.color_252525))
                setTextPadding(50)
                cornerRadius = 4F
                // The range runs from today to 31 December of the next year: a current year Y
                // gives an end of Y+1-12-31.
                val mills = System.currentTimeMillis()
                val year = mills.timeFormat("yyyy").toInt()
                val month = mills.timeFormat("MM").toInt()
                val day = mills.timeFormat("dd").toInt()
                setRangeEnd(year + 1, 12, 31)
                setRangeStart(year, month, day)
                setResetWhileWheel(false)
                setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                    override fun onDatePicked(year: String, month: String, day: String) {
                        // Passes the picked year, month and day strings to the view model.
                        mViewModel.getWeekOfDate(year, month, day)
                    }
                })
                // Shows the date being wheeled in the title
                setOnWheelListener(object : DatePicker.OnWheelListener {
                    override fun onYearWheeled(index: Int, year: String) {
                        // Only the wheeled part is new; selectedMonth and selectedDay still hold
                        // the other wheels' current values.
                        setTitleText(year + "-" + selectedMonth + "-" + selectedDay)
                    }

                    override fun onMonthWheeled(index: Int, month: String) {
                        setTitleText(selectedYear + "-" + month + "-" + selectedDay)
                    }

                    override fun onDayWheeled(index: Int, day: String) {
                        setTitleText(selectedYear + "-" + selectedMonth + "-" + day)
                    }
                })
            }
        }

        mDataPicker?.show()
    }

    /**
     * Start-time picker, which opens at 09:00 the first time.
     */
    private fun onClickStartTime() {
        if (mStartTime == null) {
            mStartTime = TimePicker(this).apply {
                setCanLoop(false)
                setCycleDisable(true)
                setWheelModeEnable(-1)
                setCyclic(false)
                setTextPadding(50)
                setLabelTextColor(0x999999)
                setTextSize(14)
                setTitleTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setLabelTextSize(16)
                setCurrentItem(9, 0)
                setTitleText("开始时间")
                setTopLineColor(color(R.color.color_252525))
                setTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColorFocus(color(R.color.color_252525))
                cornerRadius = 4F
                // Passes the picked hour and minute strings to the view model.
                setOnTimePickListener { start, end ->
                    mViewModel.setStartTime(start, end)
                }
            }
        }
        mStartTime?.show()
    }

    /**
     * End-time picker. It opens at the chosen start hour and minute if a start exists, otherwise
     * at 09:00. This is set only when the picker is first built, so changing the start later does
     * not move it.
     */
    private fun onClickEndTime() {
        if (mEndTime == null) {
            mEndTime = TimePicker(this).apply {
                setCanLoop(false)
                setCycleDisable(true)
                setWheelModeEnable(-1)
                setCyclic(false)
                setTextPadding(50)
                setLabelTextColor(0x999999)
                setTextSize(14)
                setTitleTextSize(14)
                setTitleTextColor(color(R.color.color_252525))
                setLabelTextSize(16)
                if (mViewModel.getStartHour().isNotEmpty()) {
                    setCurrentItem(mViewModel.getStartHour().toInt(), mViewModel.getStartMin().toInt())
                } else {
                    setCurrentItem(9, 0)
                }
                setTitleText("结束时间")
                setTopLineColor(color(R.color.color_252525))
                setTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColorFocus(color(R.color.color_252525))
                cornerRadius = 4F
                setOnTimePickListener { start, end ->
                    mViewModel.setEndTime(start, end)
                }
            }
        }
        mEndTime?.show()
    }


    /**
     * Wires the binding, the title bar, the image grid and the row click handlers; the grid's add
     * tile is seeded at the end.
     */
    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {

            }

            // The title bar's right button is the publish action.
            override fun onClickRightCtv() {
                submit()
            }

            override fun onClickRightSecondaryCtv() {

            }

            override fun onClickTitleCtv() {

            }
        })

        mBinding.recyclerView.apply {
            // Four image tiles per row.
            layoutManager = GridLayoutManager(mContext, 4)
            isFocusable = false
            adapter = mAdapter

        }



        mBinding.dateLl.setOnClickListener {
            onClickBirth()
        }
        mBinding.startTv.setOnClickListener {
            onClickStartTime()
        }
        mBinding.endTv.setOnClickListener {
            onClickEndTime()
        }
        mBinding.cateLl.setOnClickListener {
            onClickActivityCate()
        }
        mBinding.questionLl.setOnClickListener {
            // Opens the question screen with the current report's id, or null if none is chosen.
            // The result comes back under REQUEST_CODE_SELECT with result code 996.
            startActivityForResult(Intent(mContext, SelectQuestionActivity::class.java).apply {
                val entity: ClassTypeEntity? = mViewModel.getMInfo().get()!!.getReport().get()
                putExtra("intent_extra_normal", entity?.id)
            }, REQUEST_CODE_SELECT)
        }
        // Seeds an empty ImageItem; onItemClick treats its empty path as the add tile that opens
        // the image grid.
        mViewModel.getList().add(ImageItem())

    }

    /**
     * Refresh and first load both just fetch categories in the background.
     */
    override fun loadData(isRefresh: Boolean) {
        getActivityCate()
    }

    override fun getLayoutId(): Int {
        return R.layout.create_activies_activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_CODE_SELECT is used for both the question screen and the image grid, so the
        // result code is checked first to tell them apart. REQUEST_CODE_PREVIEW results come
        // back with the preview's back result code.
        if (resultCode == 996) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // Ignored unless the extra is a ClassTypeEntity, so a missing or wrong extra
                // leaves the report unchanged.
                val entity = data?.getSerializableExtra("intent_extra_normal")
                if (entity is ClassTypeEntity) {
                    mViewModel.getMInfo().get()!!.getReport().set(entity)
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The grid result replaces the whole selection. No empty add tile is appended
                // here, so the grid then holds only the picked images.
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? ArrayList<ImageItem>
                if (images != null) {
                    // imageList mirrors the real images, with no add tile, and supplies positions
                    // for preview and delete.
                    imageList.clear()
                    imageList.addAll(images)
                    mViewModel.getList().apply {
                        clear()
                        addAll(images)
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                val images = data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS) as? ArrayList<ImageItem>
                if (images != null) {
                    imageList.clear()
                    imageList.addAll(images)
                    mViewModel.getList().apply {
                        clear()
                        addAll(images)
                        // If every image was deleted in preview, the add tile is restored so the
                        // grid is not left empty.
                        if (images.isEmpty()) add(ImageItem())
                    }
                }
            }
        }
    }

    /**
     * Clears the view model's cache before the base teardown.
     */
    override fun onDestroy() {
        mViewModel.clearCache()
        super.onDestroy()
    }

    /*************************  adapter  *********************************/
    @SingleClick
    override fun onItemClick(v: View?, item: ImageItem) {
        // The tile's image and its close button share this handler; the clicked view's id picks
        // the action.
        when (v?.id) {
            R.id.iv_img -> {
                //点击图片，查看类型：查看图 or 选择图
                if (TextUtils.isEmpty(item.path)) {
                    // An empty path marks the add tile; the current selection is passed along so
                    // the grid can start from it.
                    val intent = Intent(this, ImageGridActivity::class.java)
                    intent.putExtra("IMAGES", imageList)
                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                } else {
                    val intent = Intent(this, ImagePreviewDelActivity::class.java)
                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageList)
                    // The preview opens at the tapped image's position in imageList, which holds
                    // no add tile.
                    intent.putExtra("selected_image_position", imageList.indexOf(item))
                    intent.putExtra("extra_from_items", true)
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW)
                }
            }

            // Deletes the tapped image.
            R.id.iv_close -> {
                //点击删除
                val position = imageList.indexOf(item)
                // Removes the same index from both lists. This relies on images sitting at equal
                // indices in both, with any add tile at the end of the view model's list.
                mViewModel.getList().removeAt(position)
                imageList.removeAt(position)
                // Equal sizes mean no add tile was left. For example, after a grid result of 3
                // images both lists hold 3; deleting one leaves 2 and 2, so an add tile is
                // appended. With a tile already present the sizes would be 3 and 2, and nothing is
                // added.
                if (mViewModel.getList().size == imageList.size) {
                    mViewModel.getList().add(ImageItem())
                }
            }
        }
    }


    /**
     * Validates and publishes. Every failed check shows a toast and leaves the screen open.
     */
    private fun submit() {
        val info = mViewModel.getMInfo().get()!!
        // isInfoInValid returning false means the info passed its own checks.
        if (!info.isInfoInValid()) {

            // The first grid item is the cover. When it is the add tile its path is empty, and the
            // flow falls to the incomplete-info toast.
            val cover = mViewModel.getList()[0]!!.path
            if (!cover.isNullOrEmpty()) {
                // All three values are numbers in yyyyMMddHHmm form. startTime and endTime are
                // built by joining the selected day string with the hour and minute strings, so
                // the comparisons hold only if that join yields the same digit layout.
                val nowTime = System.currentTimeMillis().timeFormat("yyyyMMddHHmm").toLong()
                val startTime = (mViewModel.getSelectDayTime() + mViewModel.getStartHour() + mViewModel.getStartMin()).toLong()
                val endTime = (mViewModel.getSelectDayTime() + mViewModel.getEndHour() + mViewModel.getEndMin()).toLong()
                nowTime.toString()
                startTime.toString()
                endTime.toString()
                // A start equal to the current minute is allowed, but the end must be strictly
                // after the start.
                if (startTime < nowTime) {
                    toast("活动开始时间应晚于当前时间")
                    return
                }
                if (endTime <= startTime) {
                    toast("结束时间得大于开始时间")
                    return
                }
                DialogUtils.showLoadingDialog(this, message = "请稍候")
                // The loading dialog shown just above is dismissed in doFinally, whether create
                // succeeds or fails.
                requestBaseJson(mViewModel.create().doFinally {
                    DialogUtils.dismissLoadingDialog()
                }, this)
                        .subscribe({
                            toast("发布成功")
                            // Tells other screens to refresh their activity lists, then posts a
                            // JiFenEvent with the tag and value shown.
                            EventBus.getDefault().post(EventActivityRefresh())
                            EventBus.getDefault().post(JiFenEvent("ReportJiFen", 17))
                            finish()
                        }, {
                            toast("发布失败：${it.message}")
                        })
                // Returning here skips the incomplete-info toast below.
                return
            }
        }
        // Reached when the info is invalid or when no cover image has been chosen.
        toast("信息不完整，请检查并修改")
    }
}
