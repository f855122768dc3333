/*
 * Applies WebSettings presets to a WebView; both methods do nothing for null.
 * initThomasWebSetting, used by WebPageActivity, is the fuller set: wide viewport, no file access,
 * plugins, database storage, and geolocation with a private database folder. initSimpleWebSettings
 * keeps text autosizing, zoom, no cache, JavaScript, DOM storage and the mixed-content rule. It
 * leaves the wide viewport off and does not set file access, databases, plugins or geolocation.
 */
package com.lorrovik.alib.ui.web;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorrovik.alib.base.BaseApplication;

public class WebPageUtil {

    public static void initThomasWebSetting(WebView webView) {
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);//自适应分辨率

            webSettings.setSupportZoom(true);           // 是否可以缩放（支持下面两项）
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);   // 支持缩放
            webSettings.setDisplayZoomControls(false);  // 是否显示缩放按钮

            // Blocks file access and scripts in file URLs from reading other files.
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);

            // Loads always go to the network and skip the cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setNeedInitialFocus(false);// 当webview调用requestFocus时为webview设置节点

            webSettings.setPluginState(WebSettings.PluginState.ON);

            webSettings.setJavaScriptEnabled(true);     //支持js -- JavascriptInterface
            webSettings.setDatabaseEnabled(true);

            // The geolocation database path is set only when BaseApplication returns an
            // application; geolocation is enabled either way.
            Context appContext = BaseApplication.getApplication();
            if (appContext != null) {
                String dir = appContext.getDir("database", Context.MODE_PRIVATE).getPath();
                webSettings.setGeolocationDatabasePath(dir);
            }
            webSettings.setGeolocationEnabled(true);    //定位，需要配置权限ACCESS_COARSE_LOCATION

            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("UTF-8");// 设置文件编码

            // setMixedContentMode exists only from Lollipop; older versions keep their defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); // 不允许 Https 页面混入 Http 内容
            }
        }
    }

    public static void initSimpleWebSettings(WebView webView) {
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);//自适应分辨率

            webSettings.setSupportZoom(true);           // 是否可以缩放（支持下面两项）
            // With the wide viewport off, pages are laid out to the WebView's own width and a
            // page's viewport meta tag is not used.
            webSettings.setUseWideViewPort(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);   // 支持缩放
            webSettings.setDisplayZoomControls(false);  // 是否显示缩放按钮

            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setNeedInitialFocus(false);// 当webview调用requestFocus时为webview设置节点

            webSettings.setJavaScriptEnabled(true);     //支持js -- JavascriptInterface

            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("UTF-8");// 设置文件编码

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); // 不允许 Https 页面混入 Http 内容
            }
        }
    }
}
