package com.lorrovik.alib.ui.web;

import android.webkit.WebView;

/**
 * The JavaScript half of JSBridgeModule: after each page load it defines
 * JSInterface.callBack(name, ...args), through which the Java side answers a call by invoking the
 * page's global function of that name with the answer's arguments.
 */
class JSBridgeUtil {

    /**
     * The guard keeps an existing JSInterface when this runs again on the same page. A name that
     * is not a global function is ignored.
     */
    private static final String BRIDGE_JS = "if(!window.JSInterface){window.JSInterface={"
            + "callBack:function(name){var f=window[name];"
            + "if(typeof f==='function'){f.apply(window,Array.prototype.slice.call(arguments,1));}}};}";

    static void injectionJSBridge(WebView webView) {
        // No result callback is passed, because the script returns nothing of use.
        webView.evaluateJavascript(BRIDGE_JS, null);
    }
}
