package com.pelvavex.redcamp.view.mine.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.MineInfo
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * "我的"页：学习统计、个人承诺、未读消息数
 */
class MineViewModel(val userRepo: UserRepo, val repo: GrowRepo) : BaseViewModel() {
    val info = ObservableField<MineInfo>()
    val promise = ObservableField<String>()
    val unReadMessageNumStr = ObservableField<String>()
}
