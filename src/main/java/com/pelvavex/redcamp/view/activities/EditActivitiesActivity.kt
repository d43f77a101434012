/*
 * Edits an existing activity: it loads the record by the id passed in the intent, lets the user
 * change date, start and end time, category, linked questionnaire and photo, then sends an update.
 * Chosen values are written into the view model, whose wrapper in mInfo is bound to the layout, so
 * pickers and result callbacks only change that shared state. Dialog pickers are built on first
 * tap and then reused. Photos are tracked twice: imageList holds real picks, while the view
 * model's list backs the grid and may end with an empty ImageItem that acts as the add tile, so
 * both must be changed together. A successful save posts a refresh event on EventBus and closes
 * the screen.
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
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivityWrapper
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Screen host that also receives item clicks from the photo grid adapter, which routes them to
 * onItemClick.
 */
class EditActivitiesActivity : BaseActivity<CreateActiviesActivityBinding>(), ItemClickPresenter<ImageItem> {

    private val mViewModel: CreateActivitiesViewModel by viewModel()
    /**
     * Id of the activity to edit, read once on first use under the key shown, with an empty string
     * as the fallback.
     */
    private val mId by lazy {
        autoWired("intent_extra_from", "")
    }
    /**
     * Pickers stay null until their field is first tapped; after that the same instance is shown
     * again, keeping the last selection.
     */
    var mDataPicker: DatePicker? = null
    var mStartTime: TimePicker? = null
    var mEndTime: TimePicker? = null
    var mSinglePicker: SinglePicker<ClassTypeEntity>? = null
    /**
     * The adapter is bound directly to the view model's list, so every add, remove or clear on
     * that list is what the grid shows.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<ImageItem>(mContext, R.layout.item_image, mViewModel.list).apply {
            setItemPresenter(this@EditActivitiesActivity)
        }
    }
    override fun getLayoutId(): Int = R.layout.create_activies_activity
    val imageList = arrayListOf<ImageItem>()
    /**
     * One request code serves both the gallery and the questionnaire screen, so onActivityResult
     * tells them apart by result code.
     */
    val REQUEST_CODE_SELECT = 100
    val REQUEST_CODE_PREVIEW = 101
    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickTitleCtv() {
            }

            // Only the right title button does anything here; it starts validation and submission.
            override fun onClickRightCtv() {
                submit()
            }

            override fun onClickRightSecondaryCtv() {
            }

            override fun onClickLeftCtv() {
            }

        })

        mBinding.recyclerView.run {
            // Four photo tiles per row; making the grid non-focusable keeps it from taking focus
            // from the rest of the form.
            layoutManager = GridLayoutManager(mContext, 4)
            this.isFocusable = false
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

        //选择问卷调查
        mBinding.questionLl.setOnClickListener {
            val intent = Intent(mContext, SelectQuestionActivity::class.java)
            intent.putExtra("intent_extra_normal", mViewModel.mInfo.get()!!.report.get()?.id)
            startActivityForResult(intent, REQUEST_CODE_SELECT)
        }
    }

    /**
     * Fetches the category list into the view model. isClick is true only when a tap found the
     * list empty, in which case the picker opens once data arrives and a network error is shown to
     * the user.
     */
    private fun getActivityCate(isClick: Boolean = false) {
        mViewModel.getActivityCate().doFinally {
            DialogUtils.dismissLoadingDialog()
        }.requestBaseJson(this@EditActivitiesActivity).subscribe({
            it.data?.let { list ->
                mViewModel.activityCate.clear()
                // Drops a leading catch-all entry so it cannot be picked: a reply of [全部, A, B] is
                // stored as [A, B], while [A, B] is kept as it is.
                val res = if (list.first().title == "全部") {
                    list.subList(1, list.size)
                } else list
                mViewModel.activityCate.addAll(res)
                if (isClick && mViewModel.activityCate.isNotEmpty()) {
                    onClickActivityCate()
                }
            }

            // This message is shown even for the silent load started by loadData.
            if (it.data.isNullOrEmpty()) {
                toast("活动类型列表为空！")
            }

        }, {
            //网络异常
            if (isClick) {
                toast("网络异常，请稍后重试！")
            }
        })
    }

    private fun onClickActivityCate() {
        // With no categories yet, the loading dialog is shown, the list is fetched, and this
        // method runs again from the fetch callback instead of opening an empty picker.
        if (mViewModel.activityCate.isEmpty()) {
            DialogUtils.showLoadingDialog(this)
            getActivityCate(true)
            return
        }
        if (mSinglePicker == null) {
            val requestList = mViewModel.activityCate
            // The picker is given the view model's list itself, so it sees the data present when
            // it is first built.
            mSinglePicker = SinglePicker<ClassTypeEntity>(this, requestList).apply {
                setCanceledOnTouchOutside(true)
                setUseWeight(true)
                setBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setCancelTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                //标题
                setTitleText("会议类型")
                setSubmitTextColor(color(R.color.color_252525))
                setTitleTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4F)
                // A confirmed pick writes the entity into the bound info, which updates the form.
                setOnItemPickListener { _, item ->
                    mViewModel.mInfo.get()!!.category.set(item)
                }
            }
        }
        mSinglePicker?.show()
    }

    private fun onClickBirth() {
        if (mDataPicker == null) {
            mDataPicker = DatePicker(this).apply {
                setCanceledOnTouchOutside(false)
                setUseWeight(true)
                setBackgroundColor(-1)
                setTopLineVisible(false)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setCancelTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                setSubmitTextColor(color(R.color.color_252525))
                setTitleTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setTopHeight(50)
                setLineSpaceMultiplier(4F)
                // The current year, month and day are read as text and parsed so the wheel opens
                // on today; if the year is Y, the selectable range ends on 31 December of Y+1.
                val current = System.currentTimeMillis()
                val yearValue = timeFormat(current, "yyyy").toInt()
                val monthValue = timeFormat(current, "MM").toInt()
                val dayValue = timeFormat(current, "dd").toInt()
                // 可选范围到明年年底，默认选中今天
                setRangeEnd(yearValue + 1, 12, 31)
                setSelectedItem(yearValue, monthValue, dayValue)
                setResetWhileWheel(false)
                setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                    // The picked parts are passed to the view model as strings, and it derives the
                    // stored date and weekday from them.
                    override fun onDatePicked(year: String, month: String, day: String) {
                        mViewModel.getWeekOfDate(year, month, day)
                    }
                })
                // While the wheels turn, the title shows the date being formed, mixing the wheel
                // just moved with the current values of the other two.
                setOnWheelListener(object : DatePicker.OnWheelListener {
                    override fun onYearWheeled(index: Int, year: String) {
                        setTitleText("$year-$selectedMonth-$selectedDay")
                    }

                    override fun onMonthWheeled(index: Int, month: String) {
                        setTitleText("$selectedYear-$month-$selectedDay")
                    }

                    override fun onDayWheeled(index: Int, day: String) {
                        setTitleText("$selectedYear-$selectedMonth-$day")
                    }
                })
            }
        }
        mDataPicker?.show()
    }

    private fun onClickEndTime() {
        if (mEndTime == null) {
            mEndTime = TimePicker(this).apply {
                setCanceledOnTouchOutside(false)
                setUseWeight(true)
                setBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setCancelTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                // 有开始时间时从开始时间起选，否则从9点开始
                if (mViewModel.startHour.isNotEmpty()) {
                    setRangeStart(mViewModel.startHour.toInt(), mViewModel.startMin.toInt())
                } else {
                    setRangeStart(9, 0)
                }
                //标题
                setTitleText("结束时间")
                setSubmitTextColor(color(R.color.color_252525))
                setTitleTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4F)
                setOnTimePickListener { hour, minute ->
                    mViewModel.setEndTime(hour, minute)
                }
            }
        }

        mEndTime?.show()
    }

    private fun onClickStartTime() {
        if (mStartTime == null) {
            mStartTime = TimePicker(this).apply {
                setCanceledOnTouchOutside(false)
                setUseWeight(true)
                setBackgroundColor(-1)
                setTopLineVisible(false)
                setTopHeight(50)
                setTopLineColor(0x999999)
                setCancelTextSize(14)
                setSubmitTextSize(14)
                setCancelTextColor(color(R.color.color_252525))
                setTitleTextSize(16)
                // The start picker always begins its range at 9:00, whatever end time is already
                // set.
                setRangeStart(9, 0)//从9点开始
                //标题
                setTitleText("开始时间")
                setSubmitTextColor(color(R.color.color_252525))
                setTitleTextColor(color(R.color.color_666660))
                setDividerColor(color(R.color.line_gray))
                setTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4F)
                setOnTimePickListener { hour, minute ->
                    mViewModel.setStartTime(hour, minute)
                }

            }
        }
        mStartTime?.show()
    }

    /**
     * 组合提交数据到接口
     */
    private fun submit() {
        val mInfo = mViewModel.mInfo.get()!!
        // The first grid entry must carry a path, so the placeholder tile alone does not count as
        // a photo.
        if (mInfo.isInfoInValid() || mViewModel.list[0]!!.path.isNullOrEmpty()) {
            toast("信息不完整，请检查并修改")
            return
        }
        // Hours are compared first and minutes only when the hours match: 10:30 to 10:15 is
        // rejected by the second check, and 11:00 to 10:45 by this one.
        if (mViewModel.endHour < mViewModel.startHour) {
            toast("结束时间得大于开始时间")
            return
        }
        if (mViewModel.endHour == mViewModel.startHour && mViewModel.endMin <= mViewModel.startMin) {
            toast("结束时间得大于开始时间")
            return
        }
        DialogUtils.showLoadingDialog(this@EditActivitiesActivity, message = "正在编辑请稍候")
        // doFinally closes the loading dialog whether the update succeeds or fails.
        mViewModel.update().doFinally {
            DialogUtils.dismissLoadingDialog()
        }.requestBaseJson(this@EditActivitiesActivity).subscribe({
            toast("编辑成功")
            // The refresh event lets other screens reload their lists before this one finishes.
            EventBus.getDefault().post(EventActivityRefresh())
            finish()
        }, {
            toast("编辑失败：${it.message}")
        })
    }

    override fun loadData(isRefresh: Boolean) {
        // Categories load alongside the detail without a loading dialog, so the category picker
        // usually opens at once later.
        mViewModel.startLoad()
        //获取会议类型
        getActivityCate()
        mViewModel.getActivityDetail(mId).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // The loaded entity is wrapped and stored in the observable field, then setDateInfo
            // fills the view model's date and time fields from it, which the time checks in submit
            // rely on.
            mViewModel.mInfo.set(CreateActivityWrapper(it.data!!))
            mViewModel.setDateInfo()
            // The stored photo becomes the only ImageItem, added to both lists so the grid shows
            // it as the first tile.
            val info = ImageItem().apply {
                path = it.data!!.photo
            }
            imageList.add(info)
            mViewModel.list.addAll(imageList)

        }, {
            // Failure sets status -1 on the view model, and the server message is shown when there
            // is one.
            mViewModel.setStatus(-1)
            it.message?.let { message -> toast(message) }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result ImagePicker.RESULT_CODE_ITEMS with data is the image gallery; 996 below is the question selection. Both
        // use REQUEST_CODE_SELECT.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) { //添加图片返回
            if (requestCode == REQUEST_CODE_SELECT) {
                data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS).let {
                    if (it is java.util.ArrayList<*>) {
                        // The gallery result replaces both lists with the new picks, so they keep
                        // the same order and indexes.
                        val images = it as java.util.ArrayList<ImageItem>
                        imageList.clear()
                        imageList.addAll(
                            images
                        )
                        mViewModel.list.clear()
                        mViewModel.list.addAll(
                            images
                        )
                    }
                }


            }
        } else if (resultCode == 996) { //选择问卷返回
            if (requestCode == REQUEST_CODE_SELECT) {
                // The chosen questionnaire comes back under the same extra key used to send the
                // current one; other payload types are ignored.
                data?.getSerializableExtra("intent_extra_normal").let {
                    when (it) {
                        is ClassTypeEntity -> {
                            mViewModel.mInfo.get()!!.report.set(it)
                        }
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW && data != null) { //预览返回
            (data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS) as? java.util.ArrayList<ImageItem>)?.let { images ->
                imageList.clear()
                imageList.addAll(images)
                mViewModel.list.clear()
                mViewModel.list.addAll(images)
                // If every photo was deleted in preview, an empty ImageItem is added back so the
                // grid still shows the add tile.
                if (images.isEmpty()) mViewModel.list.add(ImageItem())
            }
        }
    }

    override fun onDestroy() {
        // The view model's cached form state is cleared before the activity is torn down.
        mViewModel.clearCache()
        super.onDestroy()
    }

    /**
     * 选择图片
     */
    @SingleClick
    override fun onItemClick(v: View?, item: ImageItem) {
        when (v?.id) {
            R.id.iv_img ->
                if (!TextUtils.isEmpty(item.path) && File(item.path).exists()) { //如果是已经选好的图片则是进入全屏预览
                    val intent = Intent(this, ImagePreviewDelActivity::class.java)
                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageList)
                    // The preview opens at the tapped photo's index within imageList.
                    intent.putExtra("selected_image_position", imageList.indexOf(item))
                    intent.putExtra("extra_from_items", true)
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW)
                } else { //如果是待选图片，则进入相册选择
                    val intent = Intent(this, ImageGridActivity::class.java)
                    intent.putExtra("IMAGES", if (item.path != null && File(item.path).exists()) imageList else arrayListOf<ImageItem>())

                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                }
            R.id.iv_close -> { //删除图片
                // The index is taken from imageList and removed from both lists, which relies on
                // both holding the real photos in the same order.
                val positionToRemove = imageList.indexOf(item)
                imageList.removeAt(positionToRemove)
                mViewModel.list.removeAt(positionToRemove)
                // Equal sizes mean the grid has no add tile left; for example, removing the only
                // photo leaves both lists empty, so a placeholder is added back.
                if (mViewModel.list.size == imageList.size) {
                    mViewModel.list.add(ImageItem()) //补回添加图片的占位项
                }
            }
        }

    }

}
