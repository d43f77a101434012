package com.pelvavex.redcamp.model.data

/**
 * 课程详情：课程信息与它的课时列表
 */
data class CourseInfoEntity(val courseInfo: RedCourseEntity = RedCourseEntity(), val poolList: List<LessonEntity> = emptyList())
