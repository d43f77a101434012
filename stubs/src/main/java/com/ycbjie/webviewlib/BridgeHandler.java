// Stands in for YCWebView's JS-bridge handler (com.ycbjie.webviewlib; on no registry this build
// reaches): native code a page calls by name, with its data and a way to answer.
package com.ycbjie.webviewlib;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
