package com.pelvavex.redcamp.event

/**
 * 退出点播页
 */
class EventVodQuit
