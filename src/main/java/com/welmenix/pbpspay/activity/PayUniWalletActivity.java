/*
 * Launches a wallet link in an external app and reduces whatever comes back to one result code.
 * finishWith saves that code to preferences, then sends a broadcast restricted to this app's
 * package. Because the code is cleared first, a receiver reading it after the broadcast sees this
 * round's value.
 */
package com.welmenix.pbpspay.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.utils.SpUtils;

/**
 * 数字钱包支付：用 extra Url（dcep://uniwallet/…）拉起钱包。
 * 钱包返回后把结果码（返回数据的 resultCode；0001、0002 为未支付，没有结果时记 0002；没有钱包时 0001）
 * 存入 Sp spInfo/UniWalletResult，发出 PayUniWalletReturn 广播。
 */
public class PayUniWalletActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpUtils.clearUniWalletResult(this);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("Url")));
        if (intent.resolveActivity(getPackageManager()) == null) {
            finishWith("0001");
            return;
        }
        startActivityForResult(intent, 120);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned activity resultCode plays no part. Only the "resultCode" extra is read, or
        // failing that the URI query parameter of the same name.
        String result = data == null ? null : data.getStringExtra("resultCode");
        if (result == null && data != null && data.getData() != null) {
            result = data.getData().getQueryParameter("resultCode");
        }
        finishWith(result == null ? "0002" : result);
    }

    private void finishWith(String result) {
        LogUtil2.debug("uniwallet result: " + result);
        SpUtils.put(this, "spInfo", "UniWalletResult", result);
        sendBroadcast(new Intent("PayUniWalletReturn").setPackage(getPackageName()));
        finish();
    }
}
