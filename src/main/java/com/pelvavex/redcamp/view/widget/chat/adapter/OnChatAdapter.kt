/*
 * List adapter that shows each chat message as one MyTextViewEx, passing the nickname plus a
 * full-width colon as prefix together with the message's rich text.
 */
package com.pelvavex.redcamp.view.widget.chat.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.pelvavex.redcamp.view.widget.chat.AbsChatMessage
import com.pelvavex.redcamp.view.widget.chat.view.MyTextViewEx

/**
 * 课堂聊天列表：每条“昵称：内容”，内容的表情成图
 */
class OnChatAdapter(private val activity: Activity?, private val list: List<AbsChatMessage>) : BaseAdapter() {

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Falls back to the parent's context when no activity was given; recycled views keep their
        // padding of 8dp at the sides and 4dp at top and bottom.
        val view = convertView as? MyTextViewEx ?: MyTextViewEx(activity ?: parent!!.context).apply {
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        val message = getItem(position)
        // A null nickname leaves only the colon.
        view.setRichText("${message.nickName ?: ""}：", message.rich)
        return view
    }
}
