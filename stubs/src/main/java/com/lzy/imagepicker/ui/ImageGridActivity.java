/*
 * Stand-in for the image picker's grid screen (com.lzy.imagepicker.ui.ImageGridActivity, ImagePicker
 * 0.6.x, on no registry this build reaches): it lists the images of the device's picture folder; a tap
 * picks one (single mode) or toggles it (multi mode, up to the select limit, "完成" hands them back).
 * The chosen ImageItem list goes back with RESULT_CODE_ITEMS under EXTRA_RESULT_ITEMS, as the library
 * does. The camera (extra "TAKE") is a device: there is none here, so that start ends cancelled.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageGridActivity extends Activity {

    private final ArrayList<ImageItem> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this extra the activity finishes at once and sets no result, so the caller gets
        // RESULT_CANCELED; the library's grid opens the camera instead.
        if (getIntent().getBooleanExtra("TAKE", false)) {
            finish();
            return;
        }
        // Only files directly in the public Pictures folder are listed, matched by extension, and
        // by name rather than thumbnail; the library queries MediaStore for images in every
        // folder.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<File> images = new ArrayList<>();
        if (files != null) {
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp"))) {
                    images.add(f);
                }
            }
        }
        images.sort((a, b) -> a.getName().compareTo(b.getName()));
        ImagePicker picker = ImagePicker.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> deliver());
        ListView list = new ListView(this);
        String[] names = new String[images.size()];
        for (int i = 0; i < names.length; i++) names[i] = images.get(i).getName();
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, Arrays.asList(names)));
        list.setChoiceMode(picker.isMultiMode() ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ImageItem item = new ImageItem();
            item.path = images.get(position).getAbsolutePath();
            // Single mode returns the item at once and never crops; the library first opens its
            // crop screen when crop is on.
            if (!picker.isMultiMode()) {
                selected.add(item);
                deliver();
                return;
            }
            boolean removed = selected.removeIf(s -> s.path.equals(item.path));
            if (!removed && (picker.getSelectLimit() <= 0 || selected.size() < picker.getSelectLimit())) {
                selected.add(item);
            }
            list.setItemChecked(position, !removed && selected.contains(item));
        });
        if (picker.isMultiMode()) root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void deliver() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selected);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
