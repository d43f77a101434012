/*
 * ClassTypeEntity is a mutable category; toString returns only the title, so anything printing it
 * shows the title.
 */
package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * 分类（文章、活动等）：标题和 id
 */
data class ClassTypeEntity(var title: String, var id: String) : Serializable {
    override fun toString(): String = title
}
