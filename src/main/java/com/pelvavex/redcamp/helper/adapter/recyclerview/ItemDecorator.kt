/*
 * Called after pending bindings execute, so the row views already show the item's data.
 */
package com.pelvavex.redcamp.helper.adapter.recyclerview

import androidx.databinding.ViewDataBinding

/**
 * 条目装饰：SingleTypeAdapter 绑定完每个条目后调用，可在此给条目加额外的监听或样式
 */
interface ItemDecorator {
    fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int)
}
