package com.jyall.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jyall.image.photoview.PhotoView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the jyall image library's image frame (a vendor library that no registry serves): a
 * frame holding a PhotoView that loadUrl fills, off the main thread, from a file path or an http(s)
 * url (a file decoded at most twice the screen's size).
 */
public class ImageViewWrapper extends FrameLayout {

    private final PhotoView mImageView;

    public ImageViewWrapper(Context context) {
        this(context, null);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new PhotoView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PhotoView getImageView() {
        return mImageView;
    }

    public View getRootContainerView() {
        return this;
    }

    public void loadUrl(final String pathOrUrl) {
        mImageView.setImageDrawable(null);
        setTag(pathOrUrl);
        if (pathOrUrl == null || pathOrUrl.isEmpty()) {
            return;
        }
        final int max = 2 * Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(pathOrUrl, max);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // a later loadUrl wins
                        if (bitmap != null && pathOrUrl.equals(getTag())) {
                            mImageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }, "ImageViewWrapper").start();
    }

    private static Bitmap decode(String pathOrUrl, int max) {
        boolean remote = pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://");
        try {
            if (!remote) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(pathOrUrl, bounds);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > max) {
                    options.inSampleSize *= 2;
                }
                return BitmapFactory.decodeFile(pathOrUrl, options);
            }
            try (InputStream in = new URL(pathOrUrl).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
