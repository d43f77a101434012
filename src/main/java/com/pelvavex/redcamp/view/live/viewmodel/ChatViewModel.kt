package com.pelvavex.redcamp.view.live.viewmodel

import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 直播聊天面板
 */
class ChatViewModel : BaseViewModel()
