/*
 * Lets page JavaScript call methods of this class by name through postMessage, and sends results
 * back by evaluating script in the WebView. postMessage moves each call onto the Handler's thread,
 * then finds the method by reflection. Without a callback name the method takes one String;
 * otherwise it takes a String and a JSCallBack. When that callback fires, it builds a call to
 * JSInterface.callBack with the callback name and each argument as an escaped single-quoted
 * literal. evaluateJavascript runs that script on the WebView's thread.
 */
package com.lorrovik.alib.ui.web;

import android.os.Build;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * js调用桥
 */

public class JSBridgeModule {

    private WebView webView;
    /**
     * Created in the constructor, so it posts to the Looper of the thread that built this module.
     */
    private Handler mHandler;

    public JSBridgeModule(WebView webView) {
        this.webView = webView;
        mHandler = new Handler();
    }

    /**
     * JavaScript interface calls arrive on a WebView background thread; posting to mHandler runs
     * the lookup and the target method on the Handler's thread instead.
     */
    @JavascriptInterface
    public void postMessage(final String methodName, final String params, final String callBackName) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null callback name selects the one-String method; any non-null name, even an
                // empty one, selects the String plus JSCallBack method.
                if (callBackName == null) {
                    executeMethod(methodName, params);
                } else executeMethodCall(methodName, params, new JSCallBack() {
                    @Override
                    public void callBack(Object... args) {
                        System.out.print(args);
                        // Example: name cb and arguments a and b give
                        // JSInterface.callBack('cb','a','b').
                        evaluateJavascript("JSInterface.callBack('" + escapeJs(callBackName) + "'" + sumUp(args) + ")");
                    }
                });
            }
        });
    }

    public void evaluateJavascript(final String funName) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // WebView.evaluateJavascript exists only from KitKat; earlier versions run the
                // script as a javascript: URL.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    webView.loadUrl("javascript:" + funName);
                } else {
                    webView.evaluateJavascript(funName, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            //此处为 js 返回的结果
                            System.out.print("evaluateJavascript -> success");
                        }
                    });
                }
            }
        });
    }

    /**
     * Traced: no arguments give an empty string, one argument x gives ,'x' and two arguments x and
     * y give ,'x','y'. Each argument goes through toString.
     */
    private static String sumUp(Object... args) {
        // Each argument is a quoted string preceded by a comma; no arguments give "".
        String sum = args.length == 0 ? "" : ",'";
        for (int i = 0; i < args.length; i++) {
            if (i + 1 == args.length) {
                sum = sum + escapeJs(args[i].toString()) + "'";
                break;
            }
            sum = sum + escapeJs(args[i].toString()) + "','";
        }
        return sum;
    }

    private static String escapeJs(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void executeMethod(String methodName, Object... args) {
        Method m = null;
        try {
            // getDeclaredMethod on the runtime class finds only methods declared directly on that
            // class, not inherited ones; a missing name is only logged.
            m = this.getClass().getDeclaredMethod(methodName, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (m == null) {
            return;
        }
        String result = null;
        try {
            // args holds just the params string, matching the one String parameter; a void target
            // gives null here.
            result = (String) m.invoke(this, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        System.out.println(methodName + result);
    }

    private void executeMethodCall(String methodName, Object... args) {
        Method m = null;
        try {
            // Same lookup for a method taking the params String and a JSCallBack; args carries
            // both, in that order.
            m = this.getClass().getDeclaredMethod(methodName, String.class, JSCallBack.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (m == null) {
            return;
        }
        String result = null;
        try {
            // The target sends data back to the page only by calling the JSCallBack, at any later
            // time.
            result = (String) m.invoke(this, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        System.out.println(methodName + result);
    }

}
