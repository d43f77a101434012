/*
 * Adds a WeChat order query to BasePayPresenter: queryWxOrder passes the trade number unchanged to
 * queryWxOrderState. The view is forwarded to the base constructor.
 */
package com.welmenix.pbpspay.business.presenter;

import com.welmenix.pbpspay.mvp.presenter.BasePayPresenter;

/**
 * 全渠道支付页的 Presenter
 */
public class PayPresenter<V> extends BasePayPresenter<V> {
    public PayPresenter(V view) {
        super(view);
    }

    /**
     * 发起微信支付后查询订单
     */
    public void queryWxOrder(String outTradeNo) {
        queryWxOrderState(outTradeNo);
    }
}
