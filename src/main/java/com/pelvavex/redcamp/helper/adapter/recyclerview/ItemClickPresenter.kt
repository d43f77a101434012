package com.pelvavex.redcamp.helper.adapter.recyclerview

import android.view.View

/**
 * 封装点击Presenter 带参数与不带参数
 * @param T
 */
interface ItemClickPresenter<T> {
    /**
     * v defaults to null, so callers with no view can call onItemClick(item = x). Implementations
     * must handle a null view.
     */
    fun onItemClick(v: View? = null, item: T)
}
