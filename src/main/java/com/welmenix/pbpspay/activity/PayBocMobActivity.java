/*
 * Launches a mobile-bank link in an external app and turns what comes back into either code 111 or
 * RESULT_OK with the answer saved in preferences. The saved result is wiped before launch, so
 * after RESULT_OK the key holds only this round's value.
 */
package com.welmenix.pbpspay.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.utils.SpUtils;

/**
 * 手机银行支付：用 extra Url（bocmobile://…）拉起手机银行。
 * 手机银行返回后把结果（Y 成功，N 超时，U 未知；返回数据的 result）存入 Sp spInfo/bocmobileResult；
 * 没有手机银行或用户取消时 resultCode 为 111。
 */
public class PayBocMobActivity extends Activity {
    public static final int RESULT_PAY_CANCEL = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpUtils.clearBocMobileResult(this);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("Url")));
        // No installed app handles the link, so the page returns 111 at once without launching
        // anything.
        if (intent.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_PAY_CANCEL);
            finish();
            return;
        }
        startActivityForResult(intent, 110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the "result" extra first and, failing that, the query parameter of the returned
        // URI.
        String result = data == null ? null : data.getStringExtra("result");
        if (result == null && data != null && data.getData() != null) {
            result = data.getData().getQueryParameter("result");
        }
        LogUtil2.debug("bocmobile result: " + result);
        // Only a cancel with no result at all counts as 111. Any other outcome, even a cancel that
        // carries a result, is stored, and a missing result is recorded as "U".
        if (result == null && resultCode == RESULT_CANCELED) {
            setResult(RESULT_PAY_CANCEL);
        } else {
            SpUtils.put(this, "spInfo", "bocmobileResult", result == null ? "U" : result);
            setResult(RESULT_OK);
        }
        finish();
    }
}
