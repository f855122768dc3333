package com.lorrovik.alib.ui.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient of WebPageActivity: drives the page's progress bar, shows the page's title in
 * the title bar, grants the geolocation WebPageUtil enables, and shows a page's full-screen view
 * (a video) over the activity until Back or the page hides it.
 */
public class TWebChromeClient extends WebChromeClient {

    private WebPageActivity webPageActivity;
    private View customView;
    private CustomViewCallback customViewCallback;

    static TWebChromeClient get(WebPageActivity webPageActivity) {
        return new TWebChromeClient(webPageActivity);
    }

    private TWebChromeClient(WebPageActivity webPageActivity) {
        this.webPageActivity = webPageActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        webPageActivity.webProgress.setProgress(newProgress);
        // The bar is hidden only once loading reaches 100 and shown again for any lower value.
        webPageActivity.webProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null title keeps the title bar's current text.
        if (title != null) {
            webPageActivity.title.setTitle(title);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one full-screen view is shown at a time. A second request is ended at once by
        // telling its callback it is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) webPageActivity.getWindow().getDecorView()).addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        ((ViewGroup) webPageActivity.getWindow().getDecorView()).removeView(customView);
        // The view is cleared before the callback runs. A nested onHideCustomView from that
        // callback then returns early at the null check.
        customView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    /**
     * Back leaves a full-screen view first: returns true when it did so, false when the page
     * should handle Back itself.
     */
    boolean isHandleBack() {
        // Hiding a full-screen view uses up this Back press.
        if (customView != null) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
