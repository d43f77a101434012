package com.pelvavex.redcamp.model.repo

import com.pelvavex.redcamp.model.remote.GrowApi

/**
 * 会议室模块
 */
class RoomRepo(val remote: GrowApi)
