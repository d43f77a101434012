/*
 * Holds a fixed, unmodifiable emoticon list; getEmotions hands out that same list, and changing it
 * throws UnsupportedOperationException.
 */
package com.pelvavex.live.imkit.view.emotion;

import com.pelvavex.live.imkit.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The kit's emoticons. */
public class Emotions {
    private static final List<Emotion> EMOTIONS = Collections.unmodifiableList(Arrays.asList(
            new Emotion(R.drawable.oim_emotion_smile, "[微笑]"),
            new Emotion(R.drawable.oim_emotion_laugh, "[大笑]"),
            new Emotion(R.drawable.oim_emotion_sad, "[难过]"),
            new Emotion(R.drawable.oim_emotion_surprise, "[惊讶]")));

    public static List<Emotion> getEmotions() {
        return EMOTIONS;
    }

    /** The image of a code, or 0. */
    public static int getDrawableRes(String text) {
        // A linear scan in which the first equal code wins; a null or unknown code returns 0, the
        // value EmojiSpanBuilder treats as no image.
        for (Emotion emotion : EMOTIONS) {
            if (emotion.text.equals(text)) {
                return emotion.drawableRes;
            }
        }
        return 0;
    }
}
