/*
 * JiFenSpSaveEntity is a mutable holder without constructor parameters; both fields stay zero
 * until assigned.
 */
package com.pelvavex.redcamp.model.data

/**
 * 积分用学习时长在 SP 中的记录：哪一天（当天零点）与尚未折算成积分的秒数
 */
class JiFenSpSaveEntity {
    var dayTime: Long = 0
    var studyTime: Long = 0
}
