/*
 * Opens VodPlayerActivity for a course. It packs four intent extras: the course id, its type, the
 * entity with content blanked, and the caller's operation string.
 */
package com.pelvavex.redcamp.view.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.view.video.VodPlayerActivity

/**
 * 打开课程播放页，课程卡片点开时的参数同成长页的学院课程：课程 id、类型、课程信息（不带描述）、积分操作
 */
fun Context.openCourse(entity: RedCourseEntity, operation: String) {
    val bundle = Bundle().apply {
        putString("intent_extra_normal", entity.id)
        putString(IntentUtil.INTENT_CONTENT, entity.type)
        // copy leaves the caller's entity untouched; only the serialized copy carries an empty
        // content.
        putSerializable("intent_extra_from_0", entity.copy(content = ""))
        putString("intent_enter_operation_extra", operation)
    }
    startActivity(Intent(this, VodPlayerActivity::class.java).putExtras(bundle))
}
