/*
 * Stands in for YCWebView's X5WebChromeClient (com.ycbjie.webviewlib; on no registry this build
 * reaches): tells the screen's InterWebListener the page's progress and title, opens the system
 * file chooser for a page's file input (the screen hands the result back through uploadMessage /
 * uploadMessageForAndroid5 from onActivityResult), and reports a page's full-screen video to a
 * VideoWebListener (the video itself is not shown: no player).
 */
package com.ycbjie.webviewlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class X5WebChromeClient extends WebChromeClient {

    /** Request code of the chooser opened for openFileChooser (one file). */
    public static final int FILE_CHOOSER_RESULT_CODE = 0x5101;
    /** Request code of the chooser opened for onShowFileChooser. */
    public static final int FILE_CHOOSER_RESULT_CODE_5 = 0x5102;

    protected final WebView mWebView;
    protected final Activity mActivity;
    private InterWebListener mWebListener;
    private VideoWebListener mVideoWebListener;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    public X5WebChromeClient(WebView webView, Activity activity) {
        mWebView = webView;
        mActivity = activity;
    }

    public InterWebListener getWebListener() {
        return mWebListener;
    }

    public void setWebListener(InterWebListener listener) {
        mWebListener = listener;
    }

    public void setVideoWebListener(VideoWebListener listener) {
        mVideoWebListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mWebListener != null) {
            mWebListener.startProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mWebListener != null) {
            mWebListener.showTitle(title);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMessage = uploadMsg;
        openChooser(acceptType, FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams params) {
        mUploadMessageForAndroid5 = filePathCallback;
        String[] types = params == null ? null : params.getAcceptTypes();
        openChooser(types != null && types.length > 0 ? types[0] : null, FILE_CHOOSER_RESULT_CODE_5);
        return true;
    }

    private void openChooser(String acceptType, int requestCode) {
        if (mActivity == null) {
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                uploadMessage(null, Activity.RESULT_CANCELED);
            } else {
                uploadMessageForAndroid5(null, Activity.RESULT_CANCELED);
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        mActivity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    /** The chosen file (or none) for the page's openFileChooser. */
    public void uploadMessage(Intent intent, int resultCode) {
        if (mUploadMessage == null) {
            return;
        }
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
    }

    /** The chosen file (or none) for the page's onShowFileChooser. */
    public void uploadMessageForAndroid5(Intent intent, int resultCode) {
        if (mUploadMessageForAndroid5 == null) {
            return;
        }
        Uri uri = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        mUploadMessageForAndroid5.onReceiveValue(uri == null ? null : new Uri[]{uri});
        mUploadMessageForAndroid5 = null;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (mVideoWebListener != null) {
            mVideoWebListener.hindWebView();
            mVideoWebListener.showVideoFullView();
        }
    }

    @Override
    public void onHideCustomView() {
        if (mVideoWebListener != null) {
            mVideoWebListener.hindVideoFullView();
            mVideoWebListener.showWebView();
        }
    }
}
