/*
 * Turns one lesson's data into the texts and visibility flags bound by the pre-live page. setInfo
 * must run before toPlay or playback, since it stores mInfo, which the activity's play() reads.
 */
package com.pelvavex.redcamp.view.live.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.LiveDetailEntity
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 直播前页面：直播名称、时间、讲师、等待提示，以及播放器、封面、播放按钮、等待提示、标签页的显示
 */
class PreLiveActViewModel(val repo: GrowRepo) : BaseViewModel() {
    val liveName = ObservableField<String>()
    val liveTime = ObservableField<String>()
    val liveTeacher = ObservableField<String>()
    val waitTvStr = ObservableField<String>()

    val showPlayView = ObservableBoolean(false)
    val showCoverIv = ObservableBoolean(false)
    val showToPlayIv = ObservableBoolean(false)
    val showWaitTv = ObservableBoolean(false)
    val showChangeTab = ObservableBoolean(false)

    /**
     * Stays null until the first successful setInfo.
     */
    var mInfo: RedCourseEntity? = null

    fun getLiveInfo(id: String): Single<BaseJson<RedCourseEntity>> = repo.getLiveInfo(id)

    fun getLiveDetail(id: String): Single<BaseJson<LiveDetailEntity>> = repo.getLiveDetail(id)

    /**
     * 按直播状态显示：未开始（1）显示等待提示；直播中（2）或有回放地址的已结束直播（3）显示播放按钮；
     * 没有回放地址的已结束直播提示回放生成中
     */
    fun setInfo(info: RedCourseEntity) {
        mInfo = info
        liveName.set(info.title)
        // startTime is formatted as year-month-day hour:minute after the label.
        liveTime.set("直播时间：" + info.startTime.timeFormat("yyyy-MM-dd HH:mm"))
        liveTeacher.set("主讲人：" + (info.teacher ?: ""))
        showCoverIv.set(true)
        // Each load resets to cover-shown, player-hidden.
        showPlayView.set(false)
        // Status 3 with an empty url gives canPlay false, so the wait text shows "回放生成中". Status 2
        // gives canPlay true, the play button shows, and the wait text is empty.
        val canPlay = info.liveStatus == 2 || (info.liveStatus == 3 && !info.url.isNullOrEmpty())
        showToPlayIv.set(canPlay)
        showWaitTv.set(!canPlay)
        // Statuses other than 1, 2 and 3 also fall to the replay message.
        waitTvStr.set(if (info.liveStatus == 1) "直播尚未开始，请稍后进入！" else if (canPlay) "" else "回放生成中")
    }

    // 点了播放：封面和提示让给播放器
    fun toPlay() {
        showCoverIv.set(false)
        showToPlayIv.set(false)
        showWaitTv.set(false)
        showPlayView.set(true)
    }
}
