/*
 * Shows one activity's details and lets the user sign up. loadData fetches the activity by id,
 * wraps it in ActivitiesItemWrapper and show() writes its texts into a container and sets the
 * sign-up button. join() posts EventActivityRefresh on success; this activity handles that event
 * itself to reload its own details, and list fragments reload too. When the caller marks the
 * activity as mine, the edit button and the roster link appear, and both pass the same id onward.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ActivityDetailActivityBinding
import com.pelvavex.redcamp.event.EventActivityRefresh
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.ActivityDetailViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 活动详情（intent_extra_from 为活动 id）：报名；本人发起的活动（intent_extra_normal 为 "1"）可看报名名单、可编辑
 */
class ActivityDetailActivity : BaseActivity<ActivityDetailActivityBinding>() {

    private val mViewModel: ActivityDetailViewModel by viewModel()
    /**
     * Defaults to an empty id when the extra is missing.
     */
    private val mId by lazy { autoWired("intent_extra_from", "") }
    /**
     * Only the exact string "1" counts as mine; any other value or a missing extra does not.
     */
    private val isMine by lazy { autoWired("intent_extra_normal", "") == "1" }

    override fun getLayoutId(): Int = R.layout.activity_detail_activity

    override fun initView() {
        val titleBar = findViewById<CommonTitleBar>(R.id.detail_title_bar)
        // Only the owner sees the right-hand edit action.
        if (!isMine) titleBar.hiddenRightCtv()
        titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()

            override fun onClickRightCtv() {
                startActivity(Intent(this@ActivityDetailActivity, EditActivitiesActivity::class.java).putExtra("intent_extra_from", mId))
            }
        })
        findViewById<TextView>(R.id.detail_roster_tv).apply {
            visibility = if (isMine) View.VISIBLE else View.GONE
            setOnClickListener {
                startActivity(Intent(this@ActivityDetailActivity, ActivityRosterActivity::class.java).putExtra("intent_extra_from", mId))
            }
        }
        findViewById<TextView>(R.id.detail_btn_tv).setOnClickListener { join() }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getDetail(mId).requestBaseJson(this).subscribe({
            // A response with null data leaves the screen as it was.
            it.data?.let { entity -> show(ActivitiesItemWrapper(entity)) }
        }, {
            toast(it.message ?: "活动加载失败")
        })
    }

    private fun show(item: ActivitiesItemWrapper) {
        mViewModel.mInfo.set(item)
        Glide.with(this).load(item.image).into(findViewById<ImageView>(R.id.detail_image))
        val texts = findViewById<LinearLayout>(R.id.detail_texts)
        // Old text rows are removed first, because event-driven reloads call show() again and
        // would otherwise stack duplicate rows.
        texts.removeAllViews()
        listOf(item.title, item.times, item.category, item.address, item.peopleNum, item.desc).forEach {
            texts.addView(TextView(this).apply { text = it })
        }
        findViewById<TextView>(R.id.detail_btn_tv).apply {
            text = item.btnStr
            // The button is enabled only when notClick is false and registerStatus is exactly 0L.
            // Any other status keeps it disabled while still showing btnStr.
            isEnabled = !item.notClick && item.registerStatus == 0L
        }
    }

    private fun join() {
        mViewModel.join(mId).requestBaseJson(this).subscribe({
            toast("报名成功")
            // The refresh event also reaches this activity's own handler below, which reloads the
            // details so the button reflects the new sign-up.
            EventBus.getDefault().post(EventActivityRefresh())
        }, {
            toast("报名失败：${it.message}")
        })
    }

    // 报名、编辑后重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: EventActivityRefresh) {
        // Reloads on every event, whether it follows a sign-up here or an edit saved from
        // EditActivitiesActivity.
        loadData(true)
    }
}
