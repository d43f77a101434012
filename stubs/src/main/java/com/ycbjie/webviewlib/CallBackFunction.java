// Stands in for YCWebView's JS-bridge answer (com.ycbjie.webviewlib; on no registry this build
// reaches): the data one side of the bridge sends back to the other's call.
package com.ycbjie.webviewlib;

public interface CallBackFunction {

    void onCallBack(String data);
}
