/*
 * Derives one red-education card's display values once from a RedCourseEntity: image, title, a
 * formatted start time, and a live state with its label. The entity is kept for the click handler.
 */
package com.pelvavex.redcamp.view.grow.viewmodel;

import com.pelvavex.redcamp.helper.extens.StringsKt;
import com.pelvavex.redcamp.model.data.RedCourseEntity;

import org.jetbrains.annotations.NotNull;

/**
 * One card of the red-education list on the grow page: the display strings are computed once from
 * the RedCourseEntity; liveState 2 (live now) picks the live look of item_red.
 */
public final class RedCourseWrapper {
    @NotNull
    public final RedCourseEntity entity;
    @NotNull
    public final String img;
    @NotNull
    public final String title;
    @NotNull
    public final String times;
    public final int liveState;
    @NotNull
    public final String liveText;

    public RedCourseWrapper(@NotNull RedCourseEntity entity) {
        this.entity = entity;
        // A null image URL becomes an empty string; title is copied without a check.
        this.img = entity.getImageUrl() == null ? "" : entity.getImageUrl();
        this.title = entity.getTitle();
        // timeFormat gets the pattern MM.dd HH:mm, so the card shows only month, day, hour and
        // minute.
        this.times = StringsKt.timeFormat(entity.getStartTime(), "MM.dd HH:mm");
        this.liveState = entity.getLiveStatus();
        // liveStatus: 1 未开始，2 直播中，3 已结束
        switch (this.liveState) {
            case 1:
                this.liveText = "未开始";
                break;
            case 2:
                this.liveText = "直播中";
                break;
            // Every state other than 1 and 2 lands here, so 3, 0 or any unknown value all read
            // "回放".
            default:
                this.liveText = "回放";
        }
    }

    @NotNull
    public final RedCourseEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getImg() {
        return this.img;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getTimes() {
        return this.times;
    }

    public final int getLiveState() {
        return this.liveState;
    }

    @NotNull
    public final String getLiveText() {
        return this.liveText;
    }
}
