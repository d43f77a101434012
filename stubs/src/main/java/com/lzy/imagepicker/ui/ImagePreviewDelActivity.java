/*
 * Stand-in for the image picker's preview screen (com.lzy.imagepicker.ui.ImagePreviewDelActivity,
 * ImagePicker 0.6.x, on no registry this build reaches): it shows the picked image at
 * "selected_image_position" of "extra_image_items".
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class ImagePreviewDelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        Object items = getIntent().getSerializableExtra("extra_image_items");
        int position = getIntent().getIntExtra("selected_image_position", 0);
        if (items instanceof List && position >= 0 && position < ((List<?>) items).size()) {
            image.setImageBitmap(BitmapFactory.decodeFile(((ImageItem) ((List<?>) items).get(position)).path));
        }
        setContentView(image);
    }
}
