/*
 * Wraps a JiFenDao for points records. A single insert is handed to asyncWithoutRes and nothing
 * comes back to the caller. Lookups and the batch insert return the DAO's Single unchanged for the
 * caller to subscribe to.
 */
package com.pelvavex.redcamp.model.repo;

import com.pelvavex.redcamp.dao.JiFenDao;
import com.pelvavex.redcamp.helper.extens.RxExtensKt;
import com.pelvavex.redcamp.model.data.JiFenEntity;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 积分存储
 */
public final class DaoRepo {
    @NotNull
    public final JiFenDao jf;

    public DaoRepo(@NotNull JiFenDao jf) {
        Intrinsics.checkNotNullParameter(jf, "jf");
        this.jf = jf;
    }

    @NotNull
    public final JiFenDao getJf() {
        return this.jf;
    }


    /**
     * The method is void, so a caller gets no result or completion signal for the insert.
     */
    public final void toInsertJiFenEvent(@NotNull JiFenEntity jiFenEntity) {
        Intrinsics.checkNotNullParameter(jiFenEntity, "jiFenEntity");
        RxExtensKt.asyncWithoutRes(jf.insert(jiFenEntity));

    }

    @NotNull
    public final Single<JiFenEntity> getOneDayJiFenByEventId(int eventId, long dayTime) {
        return jf.getOneDayJiFenByEventId(eventId, dayTime);

    }

    @NotNull
    public final Single<List<JiFenEntity>> getAllJiFenDataByDate(long dayTime) {
        return jf.getAllJiFenDataByDate(dayTime);

    }

    /**
     * Unlike toInsertJiFenEvent, this returns the insertAll Single directly, so the caller decides
     * how to subscribe and receives the List of Long it emits.
     */
    @NotNull
    public final Single<List<Long>> insertAllWithoutAsync(@NotNull List<JiFenEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return jf.insertAll(list);
    }

}
