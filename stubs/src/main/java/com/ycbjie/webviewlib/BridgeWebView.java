/*
 * Stands in for YCWebView's BridgeWebView (com.ycbjie.webviewlib; on no registry this build
 * reaches): Tencent's X5 web view (com.tencent.smtt.sdk.WebView, from the registry; with no X5 core
 * it runs on the system WebView) with a JS bridge between the page and native handlers.
 *
 * The page side: once a page has loaded, X5WebViewClient injects window.WebViewJavascriptBridge
 * (callHandler(name, data, callback), registerHandler(name, fn)) and fires the document event
 * "WebViewJavascriptBridgeReady". A page's callHandler reaches sendToNative through a JavaScript
 * interface; the handler registered under that name runs on the main thread, and its answer goes to
 * the page's callback. callHandler here runs the page's handler of that name, whose answer comes back
 * through respondToNative to the callback given.
 */
package com.ycbjie.webviewlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String JS_INTERFACE = "YCWebViewBridge";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0,n=window." + JS_INTERFACE + ";"
            + "function str(d){return d==null?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var id=null;"
            + "if(typeof data==='function'){cb=data;data=null;}"
            + "if(cb){id='page_'+(++seq);callbacks[id]=cb;}n.sendToNative(name,str(data),id);},"
            + "_handleResponseFromNative:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb){cb(data);}},"
            + "_handleMessageFromNative:function(name,data,id){var h=handlers[name];"
            + "var respond=function(r){if(id){n.respondToNative(id,str(r));}};"
            + "if(h){h(data,respond);}else{respond(null);}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private long mNextCallbackId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, JS_INTERFACE);
    }

    /** The native handler a page reaches under name. */
    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            mHandlers.put(name, handler);
        }
    }

    /** Runs the page's handler of that name with data; its answer reaches callback. */
    public void callHandler(String name, String data, CallBackFunction callback) {
        String id = null;
        if (callback != null) {
            id = "native_" + (++mNextCallbackId);
            mCallbacks.put(id, callback);
        }
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(name) + "," + quote(data) + "," + quote(id) + ");", null);
    }

    /** Puts the page side of the bridge into the loaded page. */
    public void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /** From the page: run the handler registered under name; its answer goes to the page's callbackId. */
    @JavascriptInterface
    public void sendToNative(final String name, final String data, final String callbackId) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = mHandlers.get(name);
                if (handler == null) {
                    return;
                }
                handler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String response) {
                        if (callbackId != null) {
                            evaluateJavascript("WebViewJavascriptBridge._handleResponseFromNative("
                                    + quote(callbackId) + "," + quote(response) + ");", null);
                        }
                    }
                });
            }
        });
    }

    /** From the page: the answer of its handler to a native callHandler. */
    @JavascriptInterface
    public void respondToNative(final String callbackId, final String data) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                CallBackFunction callback = mCallbacks.remove(callbackId);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            }
        });
    }

    private static String quote(String s) {
        return s == null ? "null" : JSONObject.quote(s);
    }
}
