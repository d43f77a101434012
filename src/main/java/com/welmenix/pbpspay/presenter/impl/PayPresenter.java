/*
 * Presenter for the custom home page: checkWxPayOrder starts the shared background WeChat order
 * query in BasePayPresenter for one trade number.
 */
package com.welmenix.pbpspay.presenter.impl;

import com.welmenix.pbpspay.mvp.presenter.BasePayPresenter;

/**
 * 定制首页的 Presenter
 */
public class PayPresenter<V> extends BasePayPresenter<V> {
    public PayPresenter(V view) {
        super(view);
    }

    /**
     * 发起微信支付后查询订单
     */
    public void checkWxPayOrder(String outTradeNo) {
        queryWxOrderState(outTradeNo);
    }
}
