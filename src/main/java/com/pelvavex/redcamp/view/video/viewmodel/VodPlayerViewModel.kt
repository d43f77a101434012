package com.pelvavex.redcamp.view.video.viewmodel

import androidx.databinding.ObservableBoolean
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 课程播放页：视频课（type "01"）显示播放器，音频课显示音频面板（mAudioInfo）
 */
class VodPlayerViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mAudioInfo = AudioInfo()
    val mIsVideo = ObservableBoolean(true)
}
