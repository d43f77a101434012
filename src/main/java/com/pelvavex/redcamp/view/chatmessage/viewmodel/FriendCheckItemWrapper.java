/*
 * Wraps one FriendCheckItemEntity for binding. Id, name and avatar are fixed at construction,
 * while status and its button text are separate observables that both start from the entity's
 * status.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.pelvavex.redcamp.model.data.FriendCheckItemEntity;

import org.jetbrains.annotations.NotNull;

/**
 * One friend request of item_friend_check. status and its text are observable: accepting a request
 * sets status 1 and "已添加" in place, and the row swaps its accept button for the plain text.
 */
public final class FriendCheckItemWrapper {
    @NotNull
    public final FriendCheckItemEntity entity;
    public final long id;
    @NotNull
    public final String name;
    @NotNull
    public final String avatar;
    // 1 已添加，其余待处理
    @NotNull
    public final ObservableInt status;
    @NotNull
    public final ObservableField<String> checkStatusResultStr;

    public FriendCheckItemWrapper(@NotNull FriendCheckItemEntity entity) {
        this.entity = entity;
        this.id = entity.getId();
        this.name = entity.getName();
        this.avatar = entity.getAvatar();
        // Status and text are linked only here. A later change to status does not rewrite
        // checkStatusResultStr, so whoever accepts a request must set both.
        this.status = new ObservableInt(entity.getStatus());
        // For example, status 1 yields "已添加", while 0 or any other value yields "同意".
        this.checkStatusResultStr = new ObservableField<>(entity.getStatus() == 1 ? "已添加" : "同意");
    }

    @NotNull
    public final FriendCheckItemEntity getEntity() {
        return this.entity;
    }

    public final long getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getAvatar() {
        return this.avatar;
    }

    @NotNull
    public final ObservableInt getStatus() {
        return this.status;
    }

    @NotNull
    public final ObservableField<String> getCheckStatusResultStr() {
        return this.checkStatusResultStr;
    }
}
