package com.jyall.image.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Stand-in for the jyall image library's zoomable image view (a vendor library that no registry
 * serves), on Chris Banes' PhotoView 1.2.4 (Maven Central): pinch and double-tap zoom, and taps on
 * the photo reported to the jyall listener.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        setOnPhotoTapListener(listener == null ? null : new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                listener.onPhotoTap(PhotoView.this, x, y);
            }
        });
    }
}
