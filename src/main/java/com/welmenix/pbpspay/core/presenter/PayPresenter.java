/*
 * Presenter for the module home page: recordWxPay starts the shared background WeChat order query
 * in BasePayPresenter for one trade number.
 */
package com.welmenix.pbpspay.core.presenter;

import com.welmenix.pbpspay.mvp.presenter.BasePayPresenter;

/**
 * 模块首页的 Presenter
 */
public class PayPresenter<V> extends BasePayPresenter<V> {
    public PayPresenter(V view) {
        super(view);
    }

    /**
     * 发起微信支付后查询订单
     */
    public void recordWxPay(String outTradeNo) {
        queryWxOrderState(outTradeNo);
    }
}
