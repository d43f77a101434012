/*
 * Holds the player page's state (audio panel, video flag, tab titles and current lesson), and
 * passes course-info and progress calls on to GrowRepo.
 */
package com.pelvavex.redcamp.view.video.viewmodel

import androidx.databinding.ObservableBoolean
import com.pelvavex.redcamp.helper.extens.asyncWithoutRes
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.CourseInfoEntity
import com.pelvavex.redcamp.model.data.LessonEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 课程播放页：视频课（type "01"）显示播放器，音频课显示音频面板（mAudioInfo）
 */
class VodPlayerViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mAudioInfo = AudioInfo()
    val mIsVideo = ObservableBoolean(true)

    // 标签页，顺序同页面：0 课程介绍，1 课程目录
    val mTabList = listOf("介绍", "目录")

    // 正在播放的课时（出第一帧后才设置）与它开始播放的时间
    var mCurrentPlayItem: LessonEntity? = null
    var mLastTime = 0L

    fun getCourseInfo(id: String): Single<BaseJson<CourseInfoEntity>> = repo.getCourseInfo(id)

    /**
     * 上报正在播放的课时学到的位置（毫秒，按秒上报）；complete 为 true 时该课时学完。没有在播的课时不上报
     */
    fun uploadProgress(id: String, position: Int, planId: String, complete: Boolean = false) {
        // Returns early when no lesson is current, for example before the first frame.
        val item = mCurrentPlayItem ?: return
        // Integer division turns milliseconds into whole seconds, so 65400 ms sends 65. The call
        // is started through asyncWithoutRes and nothing is returned to the caller.
        repo.uploadProgress(id, item.id, position / 1000, planId, complete).asyncWithoutRes()
    }
}
