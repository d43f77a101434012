/*
 * Edit text that inserts an emoji as its key text with an ImageSpan over it, so the field shows
 * the image while its plain text keeps the key; the getters convert that plain text through
 * SpanResource for sending.
 */
package com.pelvavex.redcamp.view.widget.chat.view

import android.content.Context
import android.text.Spannable
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.pelvavex.redcamp.view.widget.chat.gif.SpanResource

/**
 * 直播聊天输入框（chat_fragment 的 chat_edittext）：表情以键插入，键上显示表情的图
 */
class ChatEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** 在光标后 offset 个字处插入表情的键 */
    fun insertAvatar(key: String?, offset: Int) {
        if (key.isNullOrEmpty()) return
        val editable = text ?: return
        // With no cursor selectionStart is -1 and counts as 0; the sum is clamped into the text,
        // so cursor 3 with offset 4 in five characters inserts at 5.
        val at = (selectionStart.coerceAtLeast(0) + offset).coerceIn(0, editable.length)
        editable.insert(at, key)
        SpanResource.getDrawable(key)?.let {
            val size = (textSize * 1.2f).toInt()
            it.setBounds(0, 0, size, size)
            // Exclusive at both ends, so characters typed next to the key do not take the image.
            editable.setSpan(ImageSpan(it, ImageSpan.ALIGN_BOTTOM), at, at + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setSelection(at + key.length)
    }

    /** 要发送的文字：键换成表情的文字 */
    fun getChatText(): String = SpanResource.convertToSendText(text.toString())

    /** 富文本：表情成 <img> */
    fun getRichText(): String = SpanResource.convertToSendRichText(text.toString())
}
