/*
 * Stand-in for the image picker's preview screen (com.lzy.imagepicker.ui.ImagePreviewDelActivity, on
 * no registry this build reaches): it shows the image at "selected_image_position" of
 * "extra_image_items" full screen; back closes it and hands the images back, as none is deleted here.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class ImagePreviewDelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        List<?> items = (List<?>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        int position = getIntent().getIntExtra("selected_image_position", 0);
        if (items != null && position >= 0 && position < items.size()) {
            image.setImageBitmap(BitmapFactory.decodeFile(((ImageItem) items.get(position)).path));
        }
        setContentView(image);
    }

    @Override
    public void onBackPressed() {
        // The list it was given goes back unchanged; the library's screen lets the user delete
        // images and returns what is left.
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS,
                getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS)));
        super.onBackPressed();
    }
}
