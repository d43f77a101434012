/*
 * Keeps a text view within a maximum number of lines by cutting the text and appending "..."
 * itself instead of using the platform ellipsize, then colouring and bolding everything from the
 * first "#" onward. Text set from outside is kept as fullText and marks the view stale, as does a
 * new line limit. On the next draw, resetText builds StaticLayouts at the current content width,
 * shortens the text until it fits, and writes the result back with programmaticChange raised so
 * that fullText keeps the uncut text. Listeners hear only when the cut or uncut state flips.
 */
package com.pelvavex.redcamp.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 超过最大行数时截断文本，并在末尾拼接 "..."。
 * 文本中从第一个 "#" 开始到末尾的内容以 spColor 对应的颜色加粗显示。
 */
class EllipsizingTextView : TextView {

    var isEllipsized = false
        private set
    private var isStale = false
    private var programmaticChange = false
    private var fullText: String? = null
    /**
     * -1 turns truncation off; otherwise this mirrors the value last passed to setMaxLines, which
     * the XML constructors read with a default of 2.
     */
    var maxLine = -1 // 最大行数，用于限行
        private set
    /**
     * Kept so that the measuring layouts in createWorkingLayout use the same extra spacing as the
     * displayed text.
     */
    private var lineAdditionalVerticalPadding = 0.0f
    private val ellipsizeListeners = ArrayList<EllipsizeListener>()


    // 高亮文字颜色的资源 id
    var spColor: Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines))
        setMaxLines(array.getInt(0, 2))
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines))
        setMaxLines(array.getInt(0, 2))
        array.recycle()
    }

    /**
     * System ellipsizing is ignored so that only resetText shortens the text; onDraw calls
     * super.setEllipsize(null) directly to clear it.
     */
    override fun setEllipsize(where: TextUtils.TruncateAt) {
        // 不使用系统的省略方式，省略由 resetText 处理
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        this.maxLine = maxLines
        isStale = true
    }

    fun addEllipsizeListener(listener: EllipsizeListener?) {
        if (listener == null) {
            // Null listeners are rejected at once rather than failing later during notification.
            throw NullPointerException()
        }
        ellipsizeListeners.add(listener)
    }

    fun removeEllipsizeListener(listener: EllipsizeListener) {
        ellipsizeListeners.remove(listener)
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        this.lineAdditionalVerticalPadding = add
        super.setLineSpacing(add, mult)
    }


    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        // Text written back by resetText must not overwrite fullText, or the next pass would cut
        // an already cut string.
        if (!programmaticChange) {
            fullText = text.toString()
            isStale = true
        }
    }


    /**
     * Truncation waits for drawing because createWorkingLayout needs getWidth(), which is only
     * meaningful once the view has been laid out.
     */
    override fun onDraw(canvas: Canvas) {
        if (isStale) {
            super.setEllipsize(null);
            resetText()
        }
        super.onDraw(canvas)
    }

    private fun resetText() {
        val maxLine = this.maxLine
        var workingText = fullText
        var ellipsized = false
        if (maxLine != -1) {
            var layout = createWorkingLayout(workingText)
            if (layout.lineCount > maxLine) {
                // Cuts the full text at the end offset of the last allowed line; for maxLine 2
                // this is getLineEnd(1), the offset just past the second line.
                var lineEnd = layout.getLineEnd(maxLine - 1)
                var truncated = fullText!!.substring(0, lineEnd).trim()
                layout = createWorkingLayout(truncated + ELLIPSIS)
                // Appending "..." can wrap onto a further line, so each pass drops the last two
                // characters and measures again.
                while (layout.lineCount > maxLine) {
                    // With two or fewer characters left the loop gives up, and the result may
                    // still exceed maxLine.
                    if (truncated.length <= 2) {
                        break
                    }

                    val lastSpace = truncated.length - 1
                    truncated = truncated.substring(0, lastSpace - 1)
                    layout = createWorkingLayout(truncated + ELLIPSIS)
                }
                ellipsized = true
                workingText = truncated + ELLIPSIS
            }
        }
        if (workingText != null) {
            programmaticChange = true
            try {
                // When "#" survives the cut, the highlight runs through the appended "..." as
                // well.
                if (workingText.indexOf("#", 0) >= 0) {
                    text = generateSp(context, workingText, workingText.indexOf("#", 0), spColor)
                } else
                    text = workingText
            } finally {
                programmaticChange = false
            }
        }
        // 文本已按当前设置刷新
        isStale = false
        // Listeners are called only when the state changes, not on every redraw.
        if (ellipsized != isEllipsized) {
            isEllipsized = ellipsized
            ellipsizeListeners.onEach {
                it.ellipsizeStateChanged(ellipsized)
            }
        }
    }

    private fun createWorkingLayout(workingText: String?): Layout {
        return StaticLayout(workingText, paint, getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineAdditionalVerticalPadding, false)
    }

    /**
     * Counts the lines of the uncut text at the current width, whatever maxLine is.
     */
    val textLines: Int
        get() = createWorkingLayout(fullText).lineCount

    // ---- 从 start 到末尾着色并加粗 ----
    private fun generateSp(context: Context, content: String, start: Int, resId: Int): SpannableString {
        val end = content.length
        val spannableString: SpannableString = SpannableString(content)
        // The colour span is inclusive at its start, while the bold span is exclusive at both
        // ends.
        spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, resId)),//高亮文字的颜色
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    interface EllipsizeListener {
        fun ellipsizeStateChanged(ellipsized: Boolean)
    }


    companion object {
        private val ELLIPSIS = "..."
    }
}
