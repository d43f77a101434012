package com.pelvavex.redcamp.model.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 本地积分记录：某天(dayTime)某事件(eventId)获得的积分数
 */
@Entity(tableName = "jifen")
data class JiFenEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val dayTime: Long,
    val eventId: Int,
    val toDayJiFenNum: Int
)
