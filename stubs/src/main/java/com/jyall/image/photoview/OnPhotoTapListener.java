package com.jyall.image.photoview;

import android.widget.ImageView;

/** Stand-in for the jyall image library's photo tap listener (a vendor library that no registry serves). */
public interface OnPhotoTapListener {

    /** x and y are the tap's place in the photo, each from 0 to 1. */
    void onPhotoTap(ImageView view, float x, float y);
}
