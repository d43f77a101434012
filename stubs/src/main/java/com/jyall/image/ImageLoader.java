package com.jyall.image;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for the jyall image library's loader (a vendor library that no registry serves): shows
 * a drawable resource and starts it when it is animated.
 */
public class ImageLoader {
    private static ImageLoader sInstance;

    public static synchronized ImageLoader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ImageLoader();
        }
        return sInstance;
    }

    public void displayByRes(ImageView view, int resId, Object options) {
        if (view == null) {
            return;
        }
        view.setImageResource(resId);
        Drawable drawable = view.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
