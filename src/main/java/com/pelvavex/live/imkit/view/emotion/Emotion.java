/*
 * Pairs a drawable resource with its bracketed code; Emotions finds the image by an equals match
 * on text.
 */
package com.pelvavex.live.imkit.view.emotion;

/** An emoticon: its image and the code that stands for it in a message, such as "[微笑]". */
public class Emotion {
    public final int drawableRes;
    public final String text;

    public Emotion(int drawableRes, String text) {
        this.drawableRes = drawableRes;
        this.text = text;
    }
}
