/*
 * Turns one RedCourseEntity into ready-made display values when the object is built: image URL,
 * title, start time formatted as "MM.dd HH:mm", a viewer-count label, a button text and a
 * clickable flag. All fields are final, and the getters only return them. The live status code
 * picks the count source, the text and the clickability, so later changes to the entity do not
 * show up here.
 */
package com.pelvavex.redcamp.view.live.viewmodel;

import com.pelvavex.redcamp.helper.extens.StringsKt;
import com.pelvavex.redcamp.model.data.RedCourseEntity;

import org.jetbrains.annotations.NotNull;

public final class ItemLiveWrapper {
    @NotNull
    public final RedCourseEntity entity;
    public final String imgUrl;
    public final String title;
    public final String time;
    public final int liveState;
    public final String peopleNums;
    public final String liveText;
    public final boolean canClick;

    public ItemLiveWrapper(@NotNull RedCourseEntity entity) {
        this.entity = entity;
        this.imgUrl = this.entity.getImageUrl();
        this.title = this.entity.getTitle();
        String timeSTar = StringsKt.timeFormat(this.entity.getStartTime(), new String("MM.dd HH:mm"));
        this.time = timeSTar;
        this.liveState = this.entity.getLiveStatus();
        // Status 2 shows the current viewer count; any other status shows the playback count, e.g.
        // a playback count of 15 gives "15人观看".
        if (this.liveState == 2) {
            this.peopleNums = this.entity.getPeopleNums() + "人观看";
        } else {
            this.peopleNums = this.entity.getPlaybackCount() + "人观看";
        }
        switch (this.liveState) {
            case 1:
                this.liveText = "敬请期待";
                break;
            case 3:
                // A null URL and an empty URL are treated alike, so status 3 then reads "回放生成中"
                // rather than "查看回放".
                boolean noReplayUrl = this.entity.getUrl() == null || this.entity.getUrl().length() == 0;
                this.liveText = noReplayUrl ? "回放生成中" : "查看回放";
                break;
            // Status 2 and any code other than 1 or 3 fall through to "进入直播".
            default:
                this.liveText = "进入直播";
        }
        // Status 2 is clickable whatever its URL; every other status, including 1, is clickable
        // only with a non-empty URL.
        this.canClick = (this.liveState == 2) || (!(this.entity.getUrl() == null || this.entity.getUrl().length() == 0));
    }

    public final boolean getCanClick() {
        return this.canClick;
    }

    @NotNull
    public final RedCourseEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final int getLiveState() {
        return this.liveState;
    }

    @NotNull
    public final String getLiveText() {
        return this.liveText;
    }

    @NotNull
    public final String getPeopleNums() {
        return this.peopleNums;
    }

    @NotNull
    public final String getTime() {
        return this.time;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
