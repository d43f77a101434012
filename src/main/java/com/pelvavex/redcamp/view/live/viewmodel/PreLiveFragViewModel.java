/*
 * Holds the GrowRepo given at construction and a data-binding flag named haveJieShao, both exposed
 * through getters; this class never reads or writes the flag itself.
 */
package com.pelvavex.redcamp.view.live.viewmodel;

import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class PreLiveFragViewModel extends BaseViewModel {
    @NotNull
    public final GrowRepo repo;
    @NotNull
    public final ObservableField<Boolean> haveJieShao = new ObservableField<>();

    public PreLiveFragViewModel(@NotNull GrowRepo repo) {
        super();
        this.repo = repo;
    }

    @NotNull
    public final ObservableField<Boolean> getHaveJieShao() {
        return this.haveJieShao;
    }

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }
}
