/*
 * Scans a text for bracketed codes and lays a 20 dp square image span over each code that Emotions
 * knows. Unknown codes stay plain text, and the characters are never changed; the spans only cover
 * them.
 */
package com.pelvavex.live.imkit.view.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Turns the emoticon codes of a text into image spans. */
public class EmojiSpanBuilder {
    /**
     * A code is one or more characters other than brackets between [ and ]: in "a[[b]c" the match
     * is "[b]".
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static CharSequence buildEmotionSpannable(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = CODE.matcher(text);
        // The size is truncated to whole pixels: at density 1.5 it is 30.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        while (matcher.find()) {
            int res = Emotions.getDrawableRes(matcher.group());
            Drawable drawable = res == 0 ? null : ContextCompat.getDrawable(context, res);
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
