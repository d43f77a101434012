/*
 * Holds the Mine page's observable fields and passes its info and promise requests through to
 * UserRepo. Nothing here stores those results, so whoever subscribes must set info and promise.
 */
package com.pelvavex.redcamp.view.mine.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.MineInfo
import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * "我的"页：学习统计、个人承诺、未读消息数
 */
class MineViewModel(val userRepo: UserRepo, val repo: GrowRepo) : BaseViewModel() {
    val info = ObservableField<MineInfo>()
    val promise = ObservableField<String>()
    /**
     * Set this only through setUnReadMessageNum, so that zero or negative counts become an empty
     * string: 3 gives "3", and -1 gives "".
     */
    val unReadMessageNumStr = ObservableField<String>()

    fun getMineInfo(): Single<BaseJson<MineInfo>> = userRepo.getMineInfo()

    fun loadPromise(): Single<BaseJson<UserApi.PromiseInfo>> = userRepo.getPromise()

    // 没有未读时不显示数字
    fun setUnReadMessageNum(num: Int) = unReadMessageNumStr.set(if (num > 0) num.toString() else "")
}
