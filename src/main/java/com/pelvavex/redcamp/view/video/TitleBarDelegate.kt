/*
 * Lets any activity close itself from the title bar's left button by passing itself in.
 */
package com.pelvavex.redcamp.view.video

import android.app.Activity
import com.pelvavex.redcamp.view.widget.CommonTitleBar

/**
 * 标题栏：左侧返回关闭页面，其余无操作
 */
class TitleBarDelegate(private val activity: Activity) : CommonTitleBar.SimpleDelegate() {
    override fun onClickLeftCtv() = activity.finish()
}
