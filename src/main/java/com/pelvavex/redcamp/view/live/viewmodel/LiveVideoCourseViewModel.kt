/*
 * Supplies the live classroom with its detail request, sets the user's own chat profile, and
 * reports watch time.
 */
package com.pelvavex.redcamp.view.live.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.helper.extens.asyncWithoutRes
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.LiveDetailEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 直播课堂
 */
class LiveVideoCourseViewModel(val repo: GrowRepo) : BaseViewModel() {
    /**
     * Not filled here; the screen sets it from getLiveDetail's result.
     */
    val mLiveDetail = ObservableField<LiveDetailEntity>()

    fun getLiveDetail(id: String): Single<BaseJson<LiveDetailEntity>> = repo.getLiveDetail(id)

    // 课堂里自己的昵称和头像用账号的
    fun setSelfNickAndHeader() = PreLiveChatFragViewModel.setSelfProfile()

    // 记录观看时长，不等结果
    fun recordUserLookLiveTime(id: String, seconds: Long) {
        // The result and any error are dropped, so a failed report is neither retried nor shown.
        repo.recordUserLookLiveTime(id, seconds).asyncWithoutRes()
    }
}
