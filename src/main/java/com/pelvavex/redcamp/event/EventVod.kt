package com.pelvavex.redcamp.event

import com.pelvavex.redcamp.model.data.LessonEntity

/**
 * 在课程目录中选了一节课，播放页播放它
 */
class EventVod(val entity: LessonEntity)
