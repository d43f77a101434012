/*
 * Turns a RoomEntity into the fixed strings, color and flags a meeting row binds to, all computed
 * once in the constructor. The public fields and the getters return the same final values.
 */
package com.pelvavex.redcamp.view.room.viewmodel;

import com.pelvavex.redcamp.model.data.RoomEntity;

import org.jetbrains.annotations.NotNull;

/**
 * One meeting row of item_room (and the meeting shown by room_success_activity): the display values
 * are computed once from the RoomEntity. tabId is the list's tab ("0" all meetings, "1" the ones the
 * user created, where RoomActivity goes after creating one); only there can a meeting that has not
 * started be cancelled.
 */
public final class ItemRoomWrapper {
    // state 的文字颜色：未开始 蓝，进行中 主题红，已结束 灰
    private static final int COLOR_NOT_STARTED = 0xFF3A7BD5;
    /**
     * Colors are ARGB with full alpha, ready for use as a text color.
     */
    private static final int COLOR_RUNNING = 0xFFD42D26;
    private static final int COLOR_ENDED = 0xFF999999;

    @NotNull
    public final RoomEntity entity;
    @NotNull
    public final String tabId;
    @NotNull
    public final String title;
    @NotNull
    public final String code;
    @NotNull
    public final String date;
    // 1 未开始，2 进行中（可加入），3 已结束
    public final int state;
    @NotNull
    public final String stateText;
    public final int stateColor;
    /**
     * Fixed at construction, so a meeting that starts while it is listed keeps its cancel view
     * until the row is rebuilt.
     */
    public final boolean showCancelView;

    public ItemRoomWrapper(@NotNull RoomEntity entity, @NotNull String tabId) {
        this.entity = entity;
        this.tabId = tabId;
        this.title = entity.getTitle();
        this.code = entity.getRoomId();
        // An empty end time shows the start alone; otherwise start and end are joined by " - ".
        this.date = entity.getEndTime().isEmpty()
                ? entity.getStartTime() : entity.getStartTime() + " - " + entity.getEndTime();
        this.state = entity.getState();
        switch (this.state) {
            case 1:
                this.stateText = "未开始";
                this.stateColor = COLOR_NOT_STARTED;
                break;
            case 2:
                this.stateText = "进行中";
                this.stateColor = COLOR_RUNNING;
                break;
            // Any state other than 1 or 2, including unknown values, is shown as ended in grey.
            default:
                this.stateText = "已结束";
                this.stateColor = COLOR_ENDED;
        }
        // Both conditions are needed, tab "1" and state 1. The same meeting listed under tab "0",
        // or one already running, gets no cancel view.
        this.showCancelView = "1".equals(tabId) && this.state == 1;
    }

    @NotNull
    public final RoomEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    public final int getState() {
        return this.state;
    }

    @NotNull
    public final String getStateText() {
        return this.stateText;
    }

    public final int getStateColor() {
        return this.stateColor;
    }

    public final boolean getShowCancelView() {
        return this.showCancelView;
    }
}
