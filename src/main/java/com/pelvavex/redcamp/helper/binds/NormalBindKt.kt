/*
 * Data-binding adapters that format text, load images and drive a SmartRefreshLayout from layout
 * attributes. Each public function is registered under its @BindingAdapter attribute names and
 * runs whenever those bound values change. None of them calls another, and they share no state.
 * The text adapters build plain or spanned strings and assign them to the TextView, while
 * setRefreshState maps an integer list state to finish calls and footer swaps.
 */
@file:JvmName("NormalBindKt")

package com.pelvavex.redcamp.helper.binds

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.RegularUtil
import com.pelvavex.redcamp.helper.utils.UiUtils
import com.pelvavex.redcamp.view.widget.EllipsizingTextView
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@BindingAdapter("url")
fun bindUrl(imageView: ImageView, url: String?) {
    // Glide loads url into the view through a request started from the view's own context.
    GlideApp.with(imageView.context).load(url).into(imageView)
}

/**
 * 匹配目标关键字符串，设置颜色并加粗
 */
private fun generateSp(
    context: Context,
    text: String,
    keywords: List<String>,
    spColor: Int
): SpannableString {
    // Each non-empty keyword is searched for as '#' plus the keyword, and every occurrence gets a
    // colour span and a bold span over the same range.
    val sp = SpannableString(text)
    keywords.forEach { keyword ->
        if (!TextUtils.isEmpty(keyword)) {
            val key = "#$keyword"
            var start = text.indexOf(key, 0)
            while (start > -1) {
                val end = start + key.length
                // spColor is a colour resource id, resolved through ContextCompat again for each
                // match.
                sp.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, spColor)),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                sp.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching again from end steps past the match just styled, so text "#a#a" with
                // keyword "a" styles 0..2 and 2..4, and then indexOf returns -1 and the loop
                // stops.
                start = text.indexOf(key, end)
            }
        }
    }
    return sp
}

@BindingAdapter("content", "keywords", "spColor")
fun setClickableText(
    textView: TextView,
    content: String = "",
    keywords: List<String>?,
    spColor: Int
) {
    // With no keyword list the content is shown as given, and spColor is not passed on.
    if (keywords == null) {
        textView.text = content
        return
    }
    // Each non-empty keyword is appended as a space, '#' and the keyword, so content "Hi" with
    // ["a", "", "b"] becomes "Hi #a #b".
    val str = StringBuilder(content)
    keywords.forEach {
        if (!TextUtils.isEmpty(it)) {
            str.append(" #$it")
        }
    }
    // Only an EllipsizingTextView receives spColor; this adapter adds no spans itself, and the
    // text it sets is a plain String.
    if (textView is EllipsizingTextView) {
        textView.spColor = spColor
    }
    textView.text = str.toString()
}

/**
 * 高亮显示电话号码，点击拨号
 */
@BindingAdapter("highlight")
fun setHighlightClickableText(textView: TextView, highlight: String) {
    // The branch taken depends only on how many numbers RegularUtil.getNumbers finds in highlight.
    val list = RegularUtil.getNumbers(highlight)
    when (list.size) {
        0 -> {
            textView.text = highlight
        }
        1 -> {
            val ss = SpannableString(highlight)
            // Each span starts at the first occurrence of its number and covers 11 characters; 33
            // is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE.
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + list[0])
                    textView.context.startActivity(intent)
                }

                // Draws the link in red and underlined, on top of the default drawing state.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.RED
                    ds.isUnderlineText = true
                }
            }, highlight.indexOf(list[0], 0), highlight.indexOf(list[0], 0) + 11, 33)
            textView.text = ss
        }
        2 -> {
            val ss = SpannableString(highlight)
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + list[0])
                    textView.context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.RED
                    ds.isUnderlineText = true
                }
            }, highlight.indexOf(list[0], 0), highlight.indexOf(list[0], 0) + 11, 33)

            // The second span uses list[1] both for its range and for the number it dials.
            ss.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + list[1])
                    textView.context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.RED
                    ds.isUnderlineText = true
                }
            }, highlight.indexOf(list[1], 0), highlight.indexOf(list[1], 0) + 11, 33)
            textView.text = ss
        }
    }
    // LinkMovementMethod lets taps reach the ClickableSpans; without it onClick would never fire.
    textView.movementMethod = LinkMovementMethod.getInstance()
}


@BindingAdapter("num")
fun setNum(textView: TextView, num: Int = 0) {
    // Negative counts show "--". From 10000 up, the count is shown in units of 10000 with one
    // decimal, so 12345 gives 1.2345 and "1.2W", and 10000 gives "1.0W".
    val tempStr = if (num < 0) {
        "--"
    } else {
        if (num < 10000) {
            num.toString()
        } else {
            val data = num / 10000f
            // String.format uses the default locale, so the decimal separator may not be a dot.
            String.format("%.1f", data) + "W"
        }
    }

    textView.text = tempStr
}

/**
 * adapter RefreshLayout
 * 根据列表状态结束刷新/加载并切换底部样式
 */
@BindingAdapter("state")
fun setRefreshState(refreshLayout: SmartRefreshLayout, state: Int = 0) {
    // Values outside 0 to 6 change nothing. States 0 and 1 only end the refresh animation, and 3
    // only ends a load-more.
    when (state) {

        1 -> refreshLayout.finishRefresh()

        // Shows an arrowless classic footer and ends the load in the no-more-data state. The reset
        // runs first, so the flag that remains is no more data.
        4 -> {
            // 允许上拉刷新
            refreshLayout.resetNoMoreData()
            // The footer height is 40dp, turned into pixels by UiUtils.dip2px.
            refreshLayout.setRefreshFooter(
                ClassicsFooter(refreshLayout.context).apply { setArrowDrawable(null) },
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dip2px(refreshLayout.context, 40f)
            )
            refreshLayout.finishLoadMoreWithNoMoreData()
        }

        3 -> refreshLayout.finishLoadMore()

        0 -> refreshLayout.finishRefresh()

        // Ends the refresh, puts back the ball-pulse footer in the theme colour and clears the
        // no-more-data flag so load-more works again.
        2 -> {
            refreshLayout.finishRefresh()
            refreshLayout.setRefreshFooter(
                BallPulseFooter(refreshLayout.context).apply {
                    setNormalColor(refreshLayout.context.resources.getColor(R.color.color_theme))
                    setAnimatingColor(refreshLayout.context.resources.getColor(R.color.color_theme))
                },
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dip2px(refreshLayout.context, 40f)
            )

            // 允许上拉刷新
            refreshLayout.resetNoMoreData()
        }

        // Uses the same footer and reset as state 2, but leaves any running refresh alone.
        5 -> {
            refreshLayout.setRefreshFooter(
                BallPulseFooter(refreshLayout.context).apply {
                    setNormalColor(refreshLayout.context.resources.getColor(R.color.color_theme))
                    setAnimatingColor(refreshLayout.context.resources.getColor(R.color.color_theme))
                },
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dip2px(refreshLayout.context, 40f)
            )

            // 允许上拉刷新
            refreshLayout.resetNoMoreData()
        }
        // Like state 4, but it also ends the refresh.
        6 -> {
            // 允许上拉刷新
            refreshLayout.resetNoMoreData()
            refreshLayout.finishRefresh()

            refreshLayout.setRefreshFooter(
                ClassicsFooter(refreshLayout.context).apply { setArrowDrawable(null) },
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dip2px(refreshLayout.context, 40f)
            )
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}


@BindingAdapter("textContent", "textSpace")
fun setTextSpace(textView: TextView, textContent: String?, textSpace: Int) {
    // A null textContent is treated as empty.
    val textContentNew = textContent ?: ""
    if (textSpace > 0) {
        // textSpace copies of one character go before the text and are coloured transparent, so
        // they take up width but are not seen. The span range 0..textSpace covers exactly those
        // copies, so textSpace 2 with "abc" gives "正正abc" with only "abc" visible.
        val stringBuilder = SpannableStringBuilder()
        if (textSpace > 0) {
            val tv = "正"
            for (i in 0 until textSpace) {
                stringBuilder.append(tv)
            }
        }
        stringBuilder.append(textContentNew)// 开始添加
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.TRANSPARENT), 0, textSpace,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = stringBuilder
    } else {
        // Only this branch trims; with padding, the content keeps its own leading and trailing
        // spaces.
        textView.text = textContentNew.trim()
    }
}

@BindingAdapter("underLine")
fun setTextViewUnderLine(textView: TextView, underLine: Boolean = true) {
    if (underLine) {
        // The assignment leaves the underline flag as the paint's only flag, and passing false
        // leaves the paint as it was.
        textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }
}
