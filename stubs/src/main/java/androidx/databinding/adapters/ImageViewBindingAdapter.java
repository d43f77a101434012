// Stands in for the androidx data-binding adapters (androidx.databinding:databinding-adapters, served
// by no registry): the ImageView setter for android:src.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
