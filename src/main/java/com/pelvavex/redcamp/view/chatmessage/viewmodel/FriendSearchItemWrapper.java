/*
 * Wraps one FriendSearchItemEntity for binding. Id, name and avatar are read once, and status plus
 * its label become observables that FriendSearchActivity updates in place after a friend request
 * succeeds.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.pelvavex.redcamp.model.data.FriendSearchItemEntity;

import org.jetbrains.annotations.NotNull;

/**
 * One user found by the friend search (item_friend_search): status -1 shows the add button, any
 * other status the plain text ("等待验证" while the request waits, "已添加" once a friend).
 */
public final class FriendSearchItemWrapper {
    @NotNull
    public final FriendSearchItemEntity entity;
    public final long id;
    @NotNull
    public final String name;
    @NotNull
    public final String avatar;
    @NotNull
    public final ObservableInt status;
    @NotNull
    public final ObservableField<String> checkStatusResultStr;

    public FriendSearchItemWrapper(@NotNull FriendSearchItemEntity entity) {
        this.entity = entity;
        this.id = entity.getId();
        this.name = entity.getName();
        this.avatar = entity.getAvatar();
        // The observable status starts from the entity's value but is not tied to the label;
        // setting one never changes the other.
        this.status = new ObservableInt(entity.getStatus());
        String text;
        // Worked cases: status -1 gives "添加", 1 gives "已添加", and 0, 2 or any other value gives
        // "等待验证". That last label is the same one FriendSearchActivity sets when it moves a row to
        // status 0.
        switch (entity.getStatus()) {
            case -1:
                text = "添加";
                break;
            case 1:
                text = "已添加";
                break;
            default:
                text = "等待验证";
        }
        this.checkStatusResultStr = new ObservableField<>(text);
    }

    @NotNull
    public final FriendSearchItemEntity getEntity() {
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
