/*
 * Main-screen view model that exposes an exit flag and a checked position as data-binding
 * observables. It forwards points record queries and inserts to DaoRepo and points reporting to
 * GrowRepo. It also rewrites the points storage keys held in Constants so that each carries the
 * current user's id. exit turns changes of exitEvent into a Flowable and clears the flag after
 * each item. refreshJiFenSpKey changes process-wide state: the Constants keys and the static
 * baseJiFenSpKeys snapshot are shared by every instance, so the first call fixes the unprefixed
 * values for all later calls.
 */
package com.pelvavex.redcamp.view.main.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.redcamp.Constants;
import com.pelvavex.redcamp.helper.extens.RxExtensKt;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.JiFenEntity;
import com.pelvavex.redcamp.model.data.ReportJiFenEntity;
import com.pelvavex.redcamp.model.data.UserInfoVo;
import com.pelvavex.redcamp.model.repo.DaoRepo;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MainViewModel extends BaseViewModel {
    @NotNull
    public final GrowRepo repo;
    @NotNull
    public final DaoRepo dao;
    @NotNull
    public final ObservableBoolean exitEvent = new ObservableBoolean(false);
    /**
     * Starts at 0; callers read and set it through getCheckedPosition, and nothing in this class
     * changes it.
     */
    @NotNull
    public final ObservableInt checkedPosition = new ObservableInt(0);
    // Unprefixed points keys, captured on the first refreshJiFenSpKey call in this process.
    private static String[] baseJiFenSpKeys;

    public MainViewModel(@NotNull GrowRepo repo, @NotNull DaoRepo dao) {
        super();
        this.repo = repo;
        this.dao = dao;
    }

    public final Flowable<Boolean> exit() {
        // ObservableBoolean notifies only when its value actually changes, so resetting exitEvent
        // to false after each item lets the next set(true) fire again; the 2000L argument is
        // passed to RxExtensKt.async unchanged.
        return RxExtensKt.async(RxExtensKt.toFlowable(this.exitEvent), 2000L)
                .doOnNext(b -> getExitEvent().set(false));

    }

    @NotNull
    public final Single<List<JiFenEntity>> getAllJiFenData(long dayTime) {
        return this.dao.getAllJiFenDataByDate(dayTime);
    }

    @NotNull
    public final ObservableInt getCheckedPosition() {
        return this.checkedPosition;
    }

    @NotNull
    public final ObservableBoolean getExitEvent() {
        return this.exitEvent;
    }

    @NotNull
    public final Single<JiFenEntity> getOneDayJiFenByEventId(int eventId, long dayTime) {
        return this.dao.getOneDayJiFenByEventId(eventId, dayTime);
    }

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }

    @NotNull
    public final Single<List<Long>> insertAllWithoutAsync(@NotNull List<JiFenEntity> l) {
        return this.dao.insertAllWithoutAsync(l);
    }

    // Prefixes every points key with the current user's id.
    public final void refreshJiFenSpKey() {
        UserInfoVo currentUserInfoVo = AccountUtils.INSTANCE.getCurrentUserInfoVo();
        // String concatenation turns a null UserInfoVo or a null id into the prefix "null_"; an id
        // of 42 gives "42_".
        Constants.INSTANCE.setJiFenSpKeyPrefix((currentUserInfoVo == null ? null : currentUserInfoVo.getId()) + "_");
        // Each key is the prefix plus its unprefixed value, captured on the first call, so a
        // repeated call does not stack prefixes. The prefix must be set above first, because
        // every line below reads it.
        if (baseJiFenSpKeys == null) {
            // This order fixes the indices read below, from base[0] for the login key through
            // base[10] for the FaBuDynamic key, so adding a key means extending both lists in
            // step.
            baseJiFenSpKeys = new String[]{
                    Constants.INSTANCE.getJiFenLoginSpKey(),
                    Constants.INSTANCE.getJiFenRedDaJiangTangSpKey(),
                    Constants.INSTANCE.getJiFenXianFengSchoolSpKey(),
                    Constants.INSTANCE.getJiFenTongShiYuanSpKey(),
                    Constants.INSTANCE.getJiFenWeiDangKeSpKey(),
                    Constants.INSTANCE.getJiFenWeiShiPinSpKey(),
                    Constants.INSTANCE.getJiFenDynamicLookNewSpKey(),
                    Constants.INSTANCE.getJiFenTongXinFaBuDynamicSpKey(),
                    Constants.INSTANCE.getJiFenFaBuShiPinHuiYiSpKey(),
                    Constants.INSTANCE.getJiFenFaBuHuoDongSpKey(),
                    Constants.INSTANCE.getJiFenFaBuDynamicSpKey()};
        }
        // With a captured login key "login", a first call for user 42 sets "42_login", and a later
        // call for user 7 sets "7_login", not "7_42_login".
        String[] base = baseJiFenSpKeys;
        Constants.INSTANCE.setJiFenLoginSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[0]);
        Constants.INSTANCE.setJiFenRedDaJiangTangSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[1]);
        Constants.INSTANCE.setJiFenXianFengSchoolSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[2]);
        Constants.INSTANCE.setJiFenTongShiYuanSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[3]);
        Constants.INSTANCE.setJiFenWeiDangKeSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[4]);
        Constants.INSTANCE.setJiFenWeiShiPinSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[5]);
        Constants.INSTANCE.setJiFenDynamicLookNewSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[6]);
        Constants.INSTANCE.setJiFenTongXinFaBuDynamicSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[7]);
        Constants.INSTANCE.setJiFenFaBuShiPinHuiYiSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[8]);
        Constants.INSTANCE.setJiFenFaBuHuoDongSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[9]);
        Constants.INSTANCE.setJiFenFaBuDynamicSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + base[10]);
    }

    public final void toInsertJiFenEvent(@NotNull JiFenEntity jiFenEntity) {
        // Returns void, so unlike insertAllWithoutAsync the caller gets no Single to observe for
        // this insert.
        this.dao.toInsertJiFenEvent(jiFenEntity);
    }

    @NotNull
    public final Single<BaseJson<ReportJiFenEntity>> toReportJiFen(int eventId, int count) {
        // Passes eventId and count straight to GrowRepo and returns its Single unchanged.
        return this.repo.toReportJiFen(eventId, count);
    }
}
