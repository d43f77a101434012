package com.example.elecpaysdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the e-CNY wallet pay SDK (not served by any registry). payOrder hands the order to the
 * wallet app for a result, as an ACTION_VIEW of elecpay://pay?order=&amp;scheme= (no wallet: nothing
 * happens); handleIntentAndCallBack reads the wallet's answer for the order (the returned intent's
 * extra "order", else the last order handed over). Billing: every order answers "02" (unpaid) unless
 * a test's own call markPaid(order) has marked it paid ("03").
 */
public class ElecPay {
    private static final ElecPay INSTANCE = new ElecPay();
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();
    private volatile String lastOrder;

    public static ElecPay getInstance() {
        return INSTANCE;
    }

    public void payOrder(Activity activity, String order, String scheme, int requestCode) {
        lastOrder = order;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("elecpay://pay?order=" + Uri.encode(order)
                + "&scheme=" + Uri.encode(scheme)));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // no wallet app
        }
    }

    public void handleIntentAndCallBack(Intent data, PaySuccessCallback callback) {
        String order = data != null && data.hasExtra("order") ? data.getStringExtra("order") : lastOrder;
        callback.onComplete(order != null && PAID.contains(order) ? "03" : "02");
    }

    /** A test's own call: the wallet has taken the payment of this order. */
    public static void markPaid(String order) {
        PAID.add(order);
    }

    public static void reset() {
        PAID.clear();
    }
}
