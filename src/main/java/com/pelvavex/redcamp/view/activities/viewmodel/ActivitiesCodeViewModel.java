/*
 * Keeps one ActivitiesCodeWrapper for the whole life of the view model and hands it out through
 * getMInfo.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 活动码数据ViewModel
 *
 * @ClassName ActivitiesCodeViewModel
 */
public final class ActivitiesCodeViewModel extends BaseViewModel {
    @NotNull
    public final ActivitiesCodeWrapper mInfo=new ActivitiesCodeWrapper();

    /**
     * Always returns the same instance, because the field is final.
     */
    @NotNull
    public final ActivitiesCodeWrapper getMInfo()
    {
        return mInfo;
    }
}
