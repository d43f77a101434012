/*
 * Stand-in for ImagePicker's crop view (com.lzy.imagepicker, on no registry this build reaches): only
 * the crop-box shapes that the app chooses in the picker's settings.
 */
package com.lzy.imagepicker.view;

/**
 * A plain class here, while the library's CropImageView is an ImageView.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
