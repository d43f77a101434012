package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 发起 / 编辑活动
 */
public final class CreateActivitiesViewModel extends BaseViewModel {
    @NotNull
    public final GrowRepo repo;

    public CreateActivitiesViewModel(@NotNull GrowRepo repo) {
        super();
        this.repo = repo;
    }

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }
}
