// Stands in for the androidx data-binding adapters (androidx.databinding:databinding-adapters, served
// by no registry): the View setter for android:background.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
