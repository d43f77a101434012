/*
 * Holds two LiveData integers that screens observe: the page state and the pull-to-refresh state,
 * each starting at 0. Callers move the page state through startLoad, stopLoad and setStatus. The
 * refresh state is set from the size of a fetched page, or through setToShopRefresh when a request
 * fails.
 */
package com.pelvavex.redcamp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the screens' view models: the page state that layout_state shows and the state of the
 * pull-to-refresh layout (NormalBindKt.setRefreshState). Both are set on the main thread.
 */
public class BaseViewModel extends ViewModel {

    // 页面状态：0 加载中，1 加载完成（隐藏状态布局），-1 加载失败，-2 暂无数据
    @NotNull
    private final MutableLiveData<Integer> loading = new MutableLiveData<>(0);

    // 刷新状态：1 结束刷新，2 刷新完成可加载更多，3 加载更多完成，4 没有更多数据，6 刷新完成且没有更多数据
    @NotNull
    private final MutableLiveData<Integer> refreshState = new MutableLiveData<>(0);

    @NotNull
    public final MutableLiveData<Integer> getLoading() {
        return loading;
    }

    @NotNull
    public final MutableLiveData<Integer> getRefreshState() {
        return refreshState;
    }

    // 开启页面加载动画
    public final void startLoad() {
        loading.setValue(0);
    }

    // 加载结束，隐藏状态布局
    public final void stopLoad() {
        loading.setValue(1);
    }

    public final int getStatus() {
        Integer status = loading.getValue();
        // Returns 0 when the LiveData holds null, so callers always get a number.
        return status == null ? 0 : status;
    }

    // -1 加载失败，-2 暂无数据
    public final void setStatus(int status) {
        loading.setValue(status);
    }

    public final void setRefreshStatus(boolean isRefresh, Integer size) {
        // Uses a page size of 10.
        setRefreshStatus(isRefresh, size, 10);
    }

    /**
     * A page shorter than pageSize is the last one. A missing size counts as an empty page.
     */
    public final void setRefreshStatus(boolean isRefresh, Integer size, int pageSize) {
        // With pageSize 10, a size of 7 or null sets noMore and a size of 10 does not.
        boolean noMore = (size == null ? 0 : size) < pageSize;
        if (isRefresh) {
            // A refresh sets 6 when the first page is also the last one, else 2.
            refreshState.setValue(noMore ? 6 : 2);
        } else {
            // Loading more sets 4 when nothing remains, else 3; for example, size 3 with pageSize
            // 10 gives 4.
            refreshState.setValue(noMore ? 4 : 3);
        }
    }

    // 请求失败时结束刷新
    public final void setToShopRefresh() {
        refreshState.setValue(1);
    }
}
