package com.example.elecpaysdk;

/**
 * Stand-in for the e-CNY wallet pay SDK's result callback (the SDK is not served by any registry):
 * status "03" = paid.
 */
public interface PaySuccessCallback {
    void onComplete(String status);
}
