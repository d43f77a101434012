/*
 * Turns one FriendAddressItemEntity into fixed, bind-ready fields, reading each value from the
 * entity once in the constructor. Nothing refreshes them afterwards, so a changed entity needs a
 * new wrapper.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel;

import com.pelvavex.redcamp.model.data.FriendAddressItemEntity;

import org.jetbrains.annotations.NotNull;

/**
 * One contact row of item_friend_address; the local "new friends" entry shows the add-people icon
 * instead of an avatar.
 */
public final class FriendAddressItemWrapper {
    @NotNull
    public final FriendAddressItemEntity entity;
    @NotNull
    public final String account;
    @NotNull
    public final String name;
    @NotNull
    public final String avatar;
    public final boolean isLocalNewFriend;

    public FriendAddressItemWrapper(@NotNull FriendAddressItemEntity entity) {
        // The original entity stays reachable through getEntity alongside the fields read out of
        // it.
        this.entity = entity;
        // No null check is made here: the entity must supply a non-null account, name and avatar
        // to honour the NotNull fields.
        this.account = entity.getAccount();
        this.name = entity.getName();
        this.avatar = entity.getAvatar();
        this.isLocalNewFriend = entity.isLocalNewFriend();
    }

    @NotNull
    public final FriendAddressItemEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getAccount() {
        return this.account;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getAvatar() {
        return this.avatar;
    }

    public final boolean isLocalNewFriend() {
        return this.isLocalNewFriend;
    }
}
