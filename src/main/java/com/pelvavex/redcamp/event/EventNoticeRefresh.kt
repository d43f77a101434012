package com.pelvavex.redcamp.event

/**
 * 通知发布后刷新通知列表
 */
class EventNoticeRefresh
