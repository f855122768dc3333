/*
 * Tracks page loads for a WebPageActivity and drives its error prompt. onPageStarted hides the
 * prompt and clears the failure flag, and onReceivedError for the main frame sets the flag and
 * shows the prompt. onPageFinished injects the JS bridge and hides the prompt unless the load
 * failed. The first finish or main-frame failure calls onFirstLoadOver once. URLs starting with
 * http load in the WebView, and the rest go to an Intent.
 */
package com.lorrovik.alib.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TWebViewClient extends WebViewClient {

    /**
     * Counts finished pages and received errors, sub-resource errors included.
     */
    private int loadEndCount = 0;
    private WebPageActivity webPageActivity;
    /**
     * True until the first load ends, by success or by main-frame failure.
     */
    private boolean isFirstLoadOver = true;
    private boolean loading;
    private boolean loadFailed;

    static TWebViewClient get(WebPageActivity webPageActivity) {
        return new TWebViewClient(webPageActivity);
    }

    private TWebViewClient(WebPageActivity webPageActivity) {
        this.webPageActivity = webPageActivity;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.e("######", url);
        webPageActivity.promptTv.setVisibility(View.GONE);
        loading = true;
        loadFailed = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadEndCount++;
        super.onPageFinished(view, url);
        // Injected after every finished page, since a newly loaded page starts without earlier
        // injected script.
        JSBridgeUtil.injectionJSBridge(view);
        loading = false;
        // A main page that failed keeps the prompt onReceivedError has just shown.
        if (!loadFailed) {
            webPageActivity.promptTv.setVisibility(View.GONE);
        }
        if (isFirstLoadOver) {
            isFirstLoadOver = false;
            webPageActivity.onFirstLoadOver();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        loadEndCount++;
        super.onReceivedError(view, request, error);
        // A failed image or script leaves the page itself loaded.
        if (!request.isForMainFrame()) {
            return;
        }
        loading = false;
        loadFailed = true;
        if (isFirstLoadOver) {
            isFirstLoadOver = false;
            webPageActivity.onFirstLoadOver();
        }
        webPageActivity.promptTv.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any URL beginning with http, which also covers https, loads in this WebView.
        if (url.startsWith("http") || url.startsWith("https")) {
            Log.e("######", "" + url);
            view.loadUrl(url);
        } else {
            try {
                // Other schemes are offered to other apps; if none can take it, the exception is
                // logged and the URL is dropped.
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                webPageActivity.startActivity(in);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // Returning true stops the WebView's own load, so URLs load only through the calls above.
        return true;
    }

}
