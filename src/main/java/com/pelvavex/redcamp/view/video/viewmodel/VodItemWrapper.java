/*
 * Turns a lesson entity into the display values for one row of a video list. The constructor
 * derives a one-based position label, the title and a formatted duration. It also builds three
 * observables: progress seeded from the lesson's rate, a selected flag set when the lesson id
 * equals poolId, and a flag set when the lesson type equals "01". Only the observables can change
 * after construction, and the plain strings stay as derived.
 */
package com.pelvavex.redcamp.view.video.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.redcamp.helper.utils.FormatUtil;
import com.pelvavex.redcamp.model.data.LessonEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VodItemWrapper {
    public final int pos;
    @NotNull
    public final LessonEntity entity;
    @NotNull
    public final String poolId;
    @NotNull
    public final String position;
    @NotNull
    public final String title;
    @NotNull
    public final String time;
    @NotNull
    public final ObservableInt progress;
    @NotNull
    public final ObservableBoolean isSelected;
    @NotNull
    public final ObservableBoolean isVideo;

    public VodItemWrapper(int pos, @NotNull LessonEntity entity, @NotNull String poolId) {
        this.pos = pos;
        this.entity = entity;
        this.poolId = poolId;
        // pos is zero-based for the label, e.g. pos 0 shows "1" and pos 9 shows "10".
        this.position = String.valueOf(this.pos + 1);
        this.title = this.entity.getLabel();
        this.time = FormatUtil.formatTime(this.entity.getDuration());
        // The entity's rate is only the starting value, and this class never writes later progress
        // changes back to the entity.
        this.progress = new ObservableInt(this.entity.getRate());
        // areEqual tolerates null, so a null lesson id leaves the row unselected, because poolId
        // is non-null.
        this.isSelected = new ObservableBoolean(Intrinsics.areEqual(this.entity.getId(), this.poolId));
        this.isVideo = new ObservableBoolean(Intrinsics.areEqual(this.entity.getType(), "01"));
    }

    // Default-argument constructor: poolId falls back to "" when bit 4 of the mask is set.
    public VodItemWrapper(int pos, LessonEntity entity, String poolId, int mask, DefaultConstructorMarker marker) {
        // Only the mask bit with value 4 is checked, pos and entity pass through unchanged, and
        // marker is never read.
        this(pos, entity, (mask & 4) != 0 ? "" : poolId);
    }

    @NotNull
    public final LessonEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getPoolId() {
        return this.poolId;
    }

    public final int getPos() {
        return this.pos;
    }

    @NotNull
    public final String getPosition() {
        return this.position;
    }

    @NotNull
    public final ObservableInt getProgress() {
        return this.progress;
    }

    @NotNull
    public final String getTime() {
        return this.time;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final ObservableBoolean isSelected() {
        return this.isSelected;
    }

    @NotNull
    public final ObservableBoolean isVideo() {
        return this.isVideo;
    }
}
