package com.pelvavex.redcamp.view.folder.viewmodel;

import android.graphics.drawable.Drawable;

import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.extens.ViewExtensKt;
import com.pelvavex.redcamp.model.data.FileEntity;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u000f\u001a\u00020\u0010\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0011\u0010\u0013\u001a\u00020\u0010\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0012\u00a8\u0006\u0015"}, d2 = {"Lcom/pelvavex/redcamp/view/folder/viewmodel/ItemRecentDataWrapper;", "", "entity", "Lcom/pelvavex/redcamp/model/data/FileEntity;", "(Lcom/pelvavex/redcamp/model/data/FileEntity;)V", "getEntity", "()Lcom/pelvavex/redcamp/model/data/FileEntity;", "fileDrawable", "Landroid/graphics/drawable/Drawable;", "getFileDrawable", "()Landroid/graphics/drawable/Drawable;", "fileType", "", "getFileType", "()I", "title", "", "getTitle", "()Ljava/lang/String;", "url", "getUrl", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
