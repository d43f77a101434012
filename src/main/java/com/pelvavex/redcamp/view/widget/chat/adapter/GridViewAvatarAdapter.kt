/*
 * Grid adapter over the emoji keys of SpanResource's brow map, in its insertion order, showing
 * each key's image and reporting a tap with the key and the drawable shown.
 */
package com.pelvavex.redcamp.view.widget.chat.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import com.pelvavex.redcamp.view.widget.chat.gif.SpanResource

/**
 * 表情面板：每格一个表情，点了交给 SelectAvatarInterface
 */
class GridViewAvatarAdapter(private val context: Context, private val select: SelectAvatarInterface) : BaseAdapter() {

    interface SelectAvatarInterface {
        fun selectAvatar(sAvatar: String?, resId: Drawable?)
    }

    /**
     * Read again on every access, so count and items always follow the map SpanResource currently
     * holds.
     */
    private val keys get() = SpanResource.getBrowSource().keys.toList()

    override fun getCount() = keys.size

    override fun getItem(position: Int): String = keys[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val size = (40 * context.resources.displayMetrics.density).toInt()
        // Recycled cells are reused as they are; new ones get a fixed 40dp square.
        val view = convertView as? ImageView ?: ImageView(context).apply {
            layoutParams = AbsListView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        val key = getItem(position)
        val drawable = SpanResource.getDrawable(key)
        view.setImageDrawable(drawable)
        view.contentDescription = key
        // Set on every bind, so a recycled cell reports the key it now shows, not the one it was
        // created for.
        view.setOnClickListener { select.selectAvatar(key, drawable) }
        return view
    }
}
