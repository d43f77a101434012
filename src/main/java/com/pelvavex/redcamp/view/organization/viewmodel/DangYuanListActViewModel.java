/*
 * Holds paging state for a member list fetched per organization id from GrowRepo, and passes the
 * export call straight to the repository. getList moves pageNum before each request: a refresh
 * resets it to 1, while a load-more advances it by one and rolls back if that request fails. mList
 * is an observable list meant for binding, and the item wrappers are held there.
 */
package com.pelvavex.redcamp.view.organization.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.DangYuanListItemEntity;
import com.pelvavex.redcamp.model.data.FileEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DangYuanListActViewModel extends BaseViewModel {
    public DangYuanListActViewModel(@NotNull GrowRepo repo) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.mList = new ObservableArrayList<>();
        this.pageSize = 20;
        this.pageNum = 1;
    }

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }

    @NotNull
    public final GrowRepo repo;

    @NotNull
    public final ObservableArrayList<DangYuanListItemWrapper> getMList() {
        return this.mList;
    }

    @NotNull
    public final ObservableArrayList<DangYuanListItemWrapper> mList;

    @NotNull
    public final Single<BaseJson<List<DangYuanListItemEntity>>> getList(boolean isRefresh, long orgId) {
        if (isRefresh) {
            // startLoad runs only when refreshing while mList is empty.
            if (this.mList.size() == 0) startLoad();
            this.pageNum = 1;
        } else {
            this.pageNum++;
        }
        // The rollback makes a retried load-more ask for the same page. It happens only when the
        // returned Single is subscribed and errors.
        return this.repo.getDangYuanListList(orgId, this.pageNum, this.pageSize).doOnError(e -> { if (!isRefresh) this.pageNum--; });
    }

    public final int pageSize;

    /**
     * The page number is 1-based and changes before the request is sent, not after it succeeds.
     */
    public int pageNum;

    @NotNull
    public final Single<BaseJson<FileEntity>> getExportPartyInfo() {
        return this.repo.getExportPartyInfo();
    }
}
