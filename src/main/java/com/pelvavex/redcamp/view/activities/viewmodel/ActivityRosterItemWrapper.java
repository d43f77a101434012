/*
 * One row of the sign-up roster: an immutable name and mobile number, both declared non-null.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import org.jetbrains.annotations.NotNull;

/**
 * 活动报名名单的一行：姓名、手机号
 */
public final class ActivityRosterItemWrapper {
    @NotNull
    public final String name;
    @NotNull
    public final String mobile;

    public ActivityRosterItemWrapper(@NotNull String name, @NotNull String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getMobile() {
        return this.mobile;
    }
}
