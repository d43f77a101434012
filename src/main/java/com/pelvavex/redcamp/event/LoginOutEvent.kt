package com.pelvavex.redcamp.event

/**
 * 退出登录
 */
class LoginOutEvent
