package com.pelvavex.redcamp.view.live.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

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
}
