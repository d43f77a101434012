/*
 * Turns one ActivityInfoEntity into display-ready strings and flags, all worked out once in the
 * constructor, so each getter only returns a stored value. Start and end times go through
 * StringsKt.timeFormat with fixed patterns, and most labels get a fixed Chinese prefix. Expiry is
 * judged against the device clock when the wrapper is built. The button text and the click lock
 * both come from that expiry and the entity's registration status. Since nothing is recomputed, a
 * new wrapper is needed once the entity changes or the end time passes.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.helper.extens.StringsKt;
import com.pelvavex.redcamp.model.data.ActivityInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 活动条目包装类
 *
 * @ClassName ActivitiesItemWrapper
 */
public final class ActivitiesItemWrapper {
    /**
     * 真实数据
     */
    @NotNull
    public final ActivityInfoEntity entity;
    /**
     * 活动标题
     */
    @NotNull
    public final String title;
    /**
     * 活动封面图片链接
     */
    @NotNull
    public final String image;
    /**
     * 活动日期；格式为：yyyy-MM-dd
     */
    @NotNull
    public final String date;
    /**
     * 活动时间
     */
    @NotNull
    public final String times;
    /**
     * 活动类型
     */
    @NotNull
    public final String category;
    /**
     * 活动地址
     */
    @NotNull
    public final String address;
    /**
     * 报名人数
     */
    @NotNull
    public final String peopleNum;
    /**
     * 活动描述
     */
    @NotNull
    public final String desc;
    /**
     * 活动报名问卷ID
     */
    @NotNull
    public final String questionnaireId;
    /**
     * 报名状态
     */
    public final long registerStatus;
    /**
     * 是否已经失效
     */
    public final boolean isExpired ;
    /**
     * 按钮文本
     */
    @NotNull
    public final String btnStr;
    /**
     * 是否不可点击
     */
    public final boolean notClick;

    public ActivitiesItemWrapper(@NotNull ActivityInfoEntity entity)
    {
        this.entity=entity;
        this.title=this.entity.getName();
        this.image=this.entity.getPhoto();
        this.date= StringsKt.timeFormat(this.entity.getStartTime(),"yyyy-MM-dd");
        // The start shows month, day and clock time, but the end shows only hours and minutes,
        // giving "MM.dd HH:mm - HH:mm" followed by a trailing space.
        this.times="活动时间："+StringsKt.timeFormat(this.entity.getStartTime(),"MM.dd HH:mm")+
                " - "+StringsKt.timeFormat(this.entity.getEndTime(),"HH:mm")+" ";
        this.category="活动类型："+this.entity.getCategoryName();
        this.address="活动地点："+this.entity.getLocation();
        this.peopleNum ="报名人数："+this.entity.getRegisterCount();
        this.desc=this.entity.getInfo();
        this.questionnaireId =this.entity.getQuestionnaireId();
        this.registerStatus=this.entity.getRegisterStatus();
        // Both sides are epoch milliseconds. At exactly the end instant the activity still counts
        // as not expired, because the test is strictly greater.
        this.isExpired=System.currentTimeMillis()>this.entity.getEndTime();
        // Expiry is checked first, so an expired activity shows the expired label even if the user
        // registered. Otherwise status 0 gives the sign-up label, and any other status gives the
        // registered label.
        this.btnStr =this.isExpired?"活动已过期":(registerStatus==0?"立即报名":"已报名");
        // Disabled when expired or when status equals 1; any other status leaves the button
        // clickable.
        this.notClick=this.isExpired||registerStatus==1;

    }

    @NotNull
    public final ActivityInfoEntity getEntity() {
        return entity;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public final String getImage() {
        return image;
    }

    @NotNull
    public final String getDate() {
        return date;
    }

    @NotNull
    public final String getTimes() {
        return times;
    }

    @NotNull
    public final String getCategory() {
        return category;
    }

    @NotNull
    public final String getAddress() {
        return address;
    }

    @NotNull
    public final String getPeopleNum() {
        return peopleNum;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }

    @NotNull
    public final String getQuestionnaireId() {
        return questionnaireId;
    }

    public final long getRegisterStatus() {
        return registerStatus;
    }

    /**
     * Returns the expiry fixed at construction, not the current time.
     */
    public final boolean isExpired() {
        return isExpired;
    }

    @NotNull
    public final String getBtnStr() {
        return btnStr;
    }

    public final boolean getNotClick() {
        return notClick;
    }
}
