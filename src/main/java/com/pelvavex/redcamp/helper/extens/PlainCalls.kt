package com.pelvavex.redcamp.helper.extens

import android.content.Context
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.redcamp.model.data.BaseJson
import io.reactivex.Single

/**
 * 扩展方法的普通调用形式：页面里写作 color(context, id)、timeFormat(time, format)、requestBaseJson(single, owner) 的调用
 */

fun color(context: Context, @ColorRes id: Int): Int = context.color(id)

fun timeFormat(time: Long, format: String): String = time.timeFormat(format)

fun <T> requestBaseJson(single: Single<BaseJson<T>>, owner: LifecycleOwner) = single.requestBaseJson(owner)
