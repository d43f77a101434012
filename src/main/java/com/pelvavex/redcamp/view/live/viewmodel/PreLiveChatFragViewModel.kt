package com.pelvavex.redcamp.view.live.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 直播前聊天页
 */
class PreLiveChatFragViewModel(val repo: GrowRepo) : BaseViewModel()
