/*
 * Turns one RedCourseEntity into values ready for a card. The text fields are worked out once in
 * the constructor and never change. The like flag and like count are observable, so a later like
 * can update the bound card in place. A null teacher or image becomes an empty string. The date is
 * formatted as yyyy-MM-dd, the play count gets a "人观看" suffix, and the like count is kept as text.
 */
package com.pelvavex.redcamp.view.mini.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.helper.extens.StringsKt;
import com.pelvavex.redcamp.model.data.RedCourseEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 微党课 / 微视频的一张卡片：显示文字由 RedCourseEntity 一次算好；点赞状态和点赞数可变，
 * 点赞后列表就地更新（likeStatus 1 为已点赞）
 */
public final class MiniCourseItemWrapper {
    /**
     * The source entity is kept, so handlers can reach fields that are not copied here.
     */
    @NotNull
    public final RedCourseEntity entity;
    @NotNull
    public final String id;
    /**
     * Copied as is, with no empty-string default, unlike author and image.
     */
    public final String videoUrl;
    @NotNull
    public final String title;
    @NotNull
    public final String author;
    @NotNull
    public final String image;
    @NotNull
    public final String date;
    @NotNull
    public final String videoTimes;
    @NotNull
    public final String lookCount;
    /**
     * True only when the entity's likeStatus was 1 at construction. It is mutable so the card can
     * show a later like without rebuilding the list.
     */
    @NotNull
    public final ObservableBoolean dianZan;
    @NotNull
    public final ObservableField<String> likeCount;

    public MiniCourseItemWrapper(@NotNull RedCourseEntity entity) {
        this.entity = entity;
        this.id = entity.getId();
        this.videoUrl = entity.getUrl();
        this.title = entity.getTitle();
        this.author = entity.getTeacher() == null ? "" : entity.getTeacher();
        this.image = entity.getImageUrl() == null ? "" : entity.getImageUrl();
        this.date = StringsKt.timeFormat(entity.getCreateTime(), "yyyy-MM-dd");
        // duration 为秒，例如 75 显示 "01:15"
        this.videoTimes = Item_modelKt.formatSeconds(entity.getDuration());
        // Plain concatenation: a count of 12 shows "12人观看".
        this.lookCount = entity.getPlaybackCount() + "人观看";
        this.dianZan = new ObservableBoolean(entity.getLikeStatus() == 1);
        // Held as text so the layout can bind it directly: a count of 5 becomes "5".
        this.likeCount = new ObservableField<>(String.valueOf(entity.getLikeCount()));
    }

    @NotNull
    public final RedCourseEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getAuthor() {
        return this.author;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    @NotNull
    public final String getVideoTimes() {
        return this.videoTimes;
    }

    @NotNull
    public final String getLookCount() {
        return this.lookCount;
    }

    @NotNull
    public final ObservableBoolean getDianZan() {
        return this.dianZan;
    }

    @NotNull
    public final ObservableField<String> getLikeCount() {
        return this.likeCount;
    }
}
