/*
 * Page-side loading hooks that default to doing nothing, so a page overrides only what it shows.
 */
package com.welmenix.pbpspay.mvp.view;

/**
 * 页面
 */
public interface PayView {
    default void showLoading() {
    }

    default void hideLoading() {
    }
}
