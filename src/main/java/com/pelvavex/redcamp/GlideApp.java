/*
 * Forwards to Glide.with, so every load gets the lifecycle Glide works out for it: a View ties
 * requests to its fragment or activity, and a Context ties them to its activity or else to the
 * application.
 */
package com.pelvavex.redcamp;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to Glide: the image loads start here. It hands back Glide's own RequestManager
 * (no annotation processor runs in this build to generate a typed one).
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        return Glide.with(view);
    }
}
