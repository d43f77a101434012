/*
 * True for null or an empty character sequence, collection or map; false for every other value,
 * including zero.
 */
package com.pelvavex.redcamp.model.remote

object Utils {
    /**
     * 为空时返回 true：null、空字符串、空集合
     */
    fun check(any: Any?): Boolean = when (any) {
        null -> true
        is CharSequence -> any.isEmpty()
        is Collection<*> -> any.isEmpty()
        is Map<*, *> -> any.isEmpty()
        else -> false
    }
}
