/*
 * Builds a ListView over names and a cancel row inside a vertical LinearLayout, makes that the
 * whole dialog content, then docks the window to the bottom of the screen at full width.
 */
package com.pelvavex.redcamp.view.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.UiUtils

/**
 * 底部选择框：列出 names，点一项后关闭并回调 listener（position 为该项下标）；“取消”只关闭
 */
class SelectDialog(
    activity: Activity,
    private val listener: AdapterView.OnItemClickListener,
    names: List<String>
) : Dialog(activity, R.style.CustomDialog) {

    init {
        val list = ListView(activity).apply {
            setBackgroundColor(Color.WHITE)
            adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, names)
            setOnItemClickListener { parent, view, position, id ->
                dismiss()
                listener.onItemClick(parent, view, position, id)
            }
        }
        val cancel = TextView(activity).apply {
            text = "取消"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            // 14dp above and below the label; an 8dp top margin separates the cancel row from the
            // list.
            val padding = UiUtils.dip2px(activity, 14f)
            setPadding(0, padding, 0, padding)
            setOnClickListener { dismiss() }
        }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = UiUtils.dip2px(activity, 8f)
            })
        }
        setContentView(content)
        // Docks the window to the bottom and lets it span the full width while its height wraps
        // the list and the cancel row.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        /** 选头像：0 拍照，1 从相册选择 */
        @JvmStatic
        fun showPhotoDialog(activity: Activity, listener: AdapterView.OnItemClickListener): SelectDialog =
            SelectDialog(activity, listener, listOf("拍照", "从相册选择")).apply { show() }
    }
}
