package com.pelvavex.redcamp.view.folder.viewmodel;

import android.graphics.drawable.Drawable;

import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.extens.ViewExtensKt;
import com.pelvavex.redcamp.model.data.FileEntity;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ItemRecentDataWrapper {
    @NotNull
    public final FileEntity entity;
    @NotNull
    public final java.lang.String title;
    @NotNull
    public final java.lang.String url;
    public final int fileType;
    @NotNull
    public final Drawable fileDrawable;
    
    public ItemRecentDataWrapper(@NotNull
    FileEntity entity) {
        super();
        this.entity = entity;
        this.title = this.entity.getName();
        this.url = this.entity.getUrl();
        java.lang.String path = this.entity.getUrl();
        // 0 = no url (folder), 1 = word, 2 = excel, 3 = ppt, 4 = pdf, 5 = audio, 6 = video, 7 = other
        int type;
        if (path == null || path.length() == 0) {
            type = 0;
        } else if (StringsKt.endsWith(path, ".doc", true) || StringsKt.endsWith(path, ".docx", true)) {
            type = 1;
        } else if (StringsKt.endsWith(path, ".xls", true) || StringsKt.endsWith(path, ".xlsx", true)) {
            type = 2;
        } else if (StringsKt.endsWith(path, ".ppt", true) || StringsKt.endsWith(path, ".pptx", true)) {
            type = 3;
        } else if (StringsKt.endsWith(path, ".pdf", true)) {
            type = 4;
        } else if (StringsKt.endsWith(path, ".mp3", true) || StringsKt.endsWith(path, ".wmv", true)) {
            type = 5;
        } else if (StringsKt.endsWith(path, ".mp4", true) || StringsKt.endsWith(path, ".avi", true) || StringsKt.endsWith(path, ".flv", true)) {
            type = 6;
        } else {
            type = 7;
        }
        this.fileType = type;
        Drawable drawable;
        switch (this.fileType) {
            case 0:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_folder);
                break;
            case 1:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_word);
                break;
            case 2:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_excel);
                break;
            case 3:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_ppt);
                break;
            case 4:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_pdf);
                break;
            case 5:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_audio);
                break;
            case 6:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_video);
                break;
            default:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_other_file);
                break;
        }
        this.fileDrawable = drawable;
    }
    
    @NotNull
    public final FileEntity getEntity() {
        return entity;
    }
    
    @NotNull
    public final java.lang.String getTitle() {
        return title;
    }
    
    @NotNull
    public final java.lang.String getUrl() {
        return url;
    }
    
    public final int getFileType() {
        return fileType;
    }
    
    @NotNull
    public final Drawable getFileDrawable() {
        return fileDrawable;
    }
}
