/*
 * Plain holder of observable audio player state. isComplete alone is a plain var, so changing it
 * does not notify bound views.
 */
package com.pelvavex.redcamp.view.video.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * 音频播放状态：标题、封面、进度（百分比）、当前时间和总时长（秒）、是否在播放；isComplete 为本课时已播完
 */
class AudioInfo {
    val title = ObservableField<String>()
    val coverImg = ObservableField<String>()
    val progress = ObservableField(0)
    val currentTime = ObservableField(0)
    val duration = ObservableField(0)
    val isPlaying = ObservableBoolean(false)
    var isComplete = false
}
