/*
 * Wraps one news entity for list display. The constructor copies its id, title, photo, handler
 * URL, author and department into final fields. It shortens the creation time to its leading part
 * and turns the read flag and top status into ObservableBoolean holders. The string fields are
 * fixed once built. hasRead and isTop are observable holders whose value can be set later, so
 * views bound to them update in place. The source entity stays reachable through getEntity.
 */
package com.pelvavex.redcamp.view.news.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.redcamp.model.data.NewEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewsItemWrapper {
    public NewsItemWrapper(@NotNull NewEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.entity = entity;
        this.id = this.entity.getId();
        this.title = this.entity.getTitle();
        this.image = this.entity.getPhoto();
        this.url = this.entity.getHandlerUrl();
        this.author = this.entity.getAuthor();
        this.department = this.entity.getDepartment();
        // keep only the part of the creation time before the first space
        this.date = (StringsKt.contains(this.entity.getCreateTime(), " ", false) ? StringsKt.split(this.entity.getCreateTime(), new String[]{" "}, false, 0).get(0) : this.entity.getCreateTime());
        // The read flag is copied once. Later changes to the entity's flag do not reach this
        // holder.
        this.hasRead = new ObservableBoolean(this.entity.isRead());
        // isTop starts true only when the top status is exactly 1. Any other value, including 0,
        // gives false.
        this.isTop = new ObservableBoolean(this.entity.getTopStatus() == 1);
    }

    @NotNull
    public final NewEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final NewEntity entity;

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getAuthor() {
        return this.author;
    }

    @NotNull
    public final String getDepartment() {
        return this.department;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    @NotNull
    public final String id;

    @NotNull
    public final String title;

    /**
     * Image is the only field annotated as nullable, taken from the entity's photo.
     */
    @Nullable
    public final String image;

    @NotNull
    public final String url;

    @NotNull
    public final String author;

    @NotNull
    public final String department;

    @NotNull
    public final String date;

    @NotNull
    public final ObservableBoolean getHasRead() {
        return this.hasRead;
    }

    @NotNull
    public final ObservableBoolean hasRead;

    @NotNull
    public final ObservableBoolean isTop() {
        return this.isTop;
    }

    @NotNull
    public final ObservableBoolean isTop;
}
