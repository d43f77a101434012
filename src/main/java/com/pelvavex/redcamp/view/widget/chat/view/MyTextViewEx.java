/*
 * Shows chat text in which the rich part's emoticon codes become images through
 * SpanResource.convertToSpanned, placed after an unchanged prefix. A static map shared by every
 * instance holds drawables stored per resource id.
 */
package com.pelvavex.redcamp.view.widget.chat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvavex.redcamp.view.widget.chat.gif.SpanResource;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示聊天富文本的 TextView，表情成图；GIF 表情的图按资源缓存
 */
public class MyTextViewEx extends AppCompatTextView {
    private static final Map<Integer, Drawable> GIF_CACHE = new HashMap<>();

    public MyTextViewEx(Context context) {
        this(context, null);
    }

    public MyTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void putGifDrawableCache(int resId, Drawable drawable) {
        GIF_CACHE.put(resId, drawable);
    }

    /** prefix 原样，rich 的表情成图（与字一样高） */
    public void setRichText(CharSequence prefix, String rich) {
        // Image size is the text size times 1.2, truncated: a 40 px text size gives 48 px images.
        int size = (int) (getTextSize() * 1.2f);
        setText(new SpannableStringBuilder(prefix).append(SpanResource.convertToSpanned(rich, size)));
    }
}
