/*
 * Turns each text set on the view into a spannable: emoticon codes become images through
 * EmojiSpanBuilder, then Linkify marks web addresses, and each URLSpan it made is swapped for one
 * that asks the listener before opening. The listener is read at click time, so one set after the
 * text still applies.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvavex.live.imkit.view.emotion.EmojiSpanBuilder;

/**
 * Message text: emoticon codes show as images and web links are tappable; a tap on a link goes to
 * the LinkClickListener first, and opens the link only when the listener does not take it.
 */
public class ZGLLinkTextView extends AppCompatTextView {

    public interface LinkClickListener {
        boolean onLinkClick(String link);
    }

    private LinkClickListener mLinkClickListener;

    public ZGLLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkClickListener(LinkClickListener listener) {
        mLinkClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null, empty text and the layout editor's preview skip the span work and show the text as
        // given.
        if (text == null || text.length() == 0 || isInEditMode()) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(EmojiSpanBuilder.buildEmotionSpannable(getContext(), text.toString()));
        if (Linkify.addLinks(builder, Linkify.WEB_URLS)) {
            for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                builder.removeSpan(span);
                builder.setSpan(new URLSpan(span.getURL()) {
                    @Override
                    public void onClick(View widget) {
                        // A listener that returns true takes the click; with no listener, or a
                        // false return, the span opens the link as usual.
                        if (mLinkClickListener == null || !mLinkClickListener.onLinkClick(getURL())) {
                            super.onClick(widget);
                        }
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod routes a tap to a span's onClick; it is set only when links were
            // found, and it stays in place for later texts.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The type argument is ignored, because the spans need a SPANNABLE buffer.
        super.setText(builder, BufferType.SPANNABLE);
    }
}
