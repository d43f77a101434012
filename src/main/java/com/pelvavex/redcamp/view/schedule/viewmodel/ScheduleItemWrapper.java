/*
 * Wraps a schedule entity for display: the constructor reads its id, user id, date, start time,
 * creation time and content once into final fields, alongside a caller-given isFirst flag.
 * getTimeShow derives a short time label from the copied start time.
 */
package com.pelvavex.redcamp.view.schedule.viewmodel;

import com.pelvavex.redcamp.model.data.ScheduleItemEntity;

import java.io.Serializable;
import java.util.List;

import kotlin.text.StringsKt;

public final class ScheduleItemWrapper implements Serializable {
    public final ScheduleItemEntity entity;
    public final long id;
    public final long userId;
    public final String date;
    public final String startTime;
    public final String createTime;
    public final String content;
    public final boolean isFirst;

    /**
     * entity must be non-null because every getter on it is called right away.
     */
    public ScheduleItemWrapper(ScheduleItemEntity entity, boolean isFirst) {
        this.entity = entity;
        this.id = entity.getId();
        this.userId = entity.getUserId();
        this.date = entity.getDate();
        this.startTime = entity.getStartTime();
        this.createTime = entity.getCreateTime();
        this.content = entity.getContent();
        this.isFirst = isFirst;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getDate() {
        return this.date;
    }

    public final ScheduleItemEntity getEntity() {
        return this.entity;
    }

    public final long getId() {
        return this.id;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    /**
     * Start time shortened to "hours:minutes"; "00:00" when it has fewer than three parts or can't be split.
     */
    public final String getTimeShow() {
        String timeShow;
        try {
            // Split on ":" with no limit; e.g. "08:30:00" gives [08, 30, 00], size 3, so the
            // result is "08:30", while "08:30" gives size 2 and falls back.
            List list = StringsKt.split(this.startTime, new String[]{":"}, false, 0);
            timeShow = list.size() > 2 ? list.get(0) + ":" + list.get(1) : "00:00";
        } catch (Exception e) {
            timeShow = "00:00";
        }
        return timeShow;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }
}
