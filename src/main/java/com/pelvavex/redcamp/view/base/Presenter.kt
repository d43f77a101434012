/*
 * Click callback that the base classes bind as each layout's presenter; v may be null.
 */
package com.pelvavex.redcamp.view.base

import android.view.View

/**
 * 页面点击事件：布局中绑定了 presenter 的控件点击后回调到这里，以控件 id 区分
 */
interface Presenter {
    fun onClick(v: View?)
}
