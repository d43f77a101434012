// Stands in for YCWebView's page listener (com.ycbjie.webviewlib; on no registry this build
// reaches): what X5WebViewClient and X5WebChromeClient tell the screen about the page.
package com.ycbjie.webviewlib;

public interface InterWebListener {

    /** The page has finished loading. */
    void hindProgressBar();

    /** The page failed to load; type is the web view's error code. */
    void showErrorView(int type);

    void showTitle(String title);

    /** Loading progress, 0 to 100. */
    void startProgress(int newProgress);
}
