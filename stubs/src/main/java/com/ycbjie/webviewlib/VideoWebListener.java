// Stands in for YCWebView's full-screen video listener (com.ycbjie.webviewlib; on no registry this
// build reaches): a page's video asks for full screen (the page is hidden) and gives it back.
package com.ycbjie.webviewlib;

public interface VideoWebListener {

    void showVideoFullView();

    void hindVideoFullView();

    void showWebView();

    void hindWebView();
}
