/*
 * Base screen hosting a WebView with a title bar, progress bar and error prompt, with hooks for
 * subclasses. initView sets the layout and finds the views, initControl configures the WebView,
 * runs the subclass hooks and loads the URL, and initListener installs the clients. The back key
 * and the title back button go first to onBackDown, then to WebView history, then to a
 * double-press exit. Subclasses call setLoadUrl or setCustomLayout before initView needs them, for
 * example from beforeWebViewCreate.
 */
package com.lorrovik.alib.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrovik.alib.R;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.views.TitleView;

import java.io.File;

/**
 * webView页面显示用
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class WebPageActivity extends BaseActivity {

    protected WebView tWebView;
    protected TitleView title;
    ProgressBar webProgress;
    /**
     * Package-private so TWebViewClient can show and hide it.
     */
    TextView promptTv;

    private TWebViewClient tWebViewClient;
    private TWebChromeClient tWebChromeClient;

    private boolean isCustomLayout = false;
    private int customLayoutRes;
    private int containerId;

    private String mWebUrl;
    /**
     * Read in initView; setShowDefaultTitle also applies it at once when the title is already
     * found.
     */
    private boolean showDefaultTitle = true;

    protected void setShowDefaultTitle(boolean is_show) {
        showDefaultTitle = is_show;
        // Only ever hides; passing true after hiding does not show the title again.
        if (title != null && !showDefaultTitle) {
            title.setVisibility(View.GONE);
        }
    }

    protected final void setLoadUrl(String url) {
        mWebUrl = url;
    }

    /**
     * Wraps the standard web layout inside a subclass layout: activity_web_page fills the
     * container with container_id, and the result becomes the content view. Call it before
     * initView, which then skips its own setContentView and still finds the web views inside the
     * container.
     */
    protected final void setCustomLayout(@LayoutRes int layout, int container_id) {
        isCustomLayout = true;
        customLayoutRes = layout;
        containerId = container_id;
        LayoutInflater inflater = LayoutInflater.from(this);
        View newContentView = inflater.inflate(customLayoutRes, null);
        ViewGroup containerView = newContentView.findViewById(containerId);
        View oldContentView = inflater.inflate(R.layout.activity_web_page, null);
        ViewGroup.LayoutParams oldContentViewParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerView.addView(oldContentView, oldContentViewParams);
        setContentView(newContentView);
    }

    /**
     * Hook run first in initView, before any view lookup; a place to call setCustomLayout or
     * setLoadUrl.
     */
    protected void beforeWebViewCreate() {

    }

    @Override
    protected void initView() {
        beforeWebViewCreate();
        if (!isCustomLayout) {
            setContentView(R.layout.activity_web_page);
        }

        title = findViewById(R.id.t_web_title);
        if (!showDefaultTitle) {
            title.setVisibility(View.GONE);
        }
        webProgress = findViewById(R.id.t_web_progress);
        tWebView = findViewById(R.id.t_web_view);
        promptTv = findViewById(R.id.t_prompt_tv);

        // Hardware acceleration is set for the window, while initControl puts the WebView itself
        // on a software layer.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initControl() {
        tWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebPageUtil.initThomasWebSetting(tWebView);
        // Subclass setup, JS interface registration and cookies all run before the first loadUrl,
        // so they apply to the first page.
        onWebViewCreated();
        initJSInterface();
        addCookies();
        // With no URL set, a fixed default address is loaded.
        if (TextUtils.isEmpty(mWebUrl)) {
            mWebUrl = "https://www.baidu.com";
        }

        tWebView.loadUrl(mWebUrl);
    }


    @Override
    protected void initListener() {
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webBack();
            }
        });

        // The client gets this activity so it can reach promptTv and onFirstLoadOver.
        tWebViewClient = TWebViewClient.get(this);
        tWebView.setWebViewClient(tWebViewClient);

        tWebChromeClient = TWebChromeClient.get(this);
        tWebView.setWebChromeClient(tWebChromeClient);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @SuppressLint("JavascriptInterface")
    protected void initJSInterface() {
    }

    public void onFirstLoadOver() {
    }

    protected void addCookies() {

    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // webBack runs only if the chrome client has not taken the back key; the key always
            // returns true, so it never finishes the activity directly.
            if (!tWebChromeClient.isHandleBack()) {
                webBack();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void webBack() {
        // Order: the subclass's onBackDown first, then WebView history, then the exit check.
        boolean disposed = onBackDown();
        if (!disposed) {
            if (tWebView.canGoBack()) {
                tWebView.goBack();
            } else {
                ExitWebPage();
            }
        }
    }

    public void ExitWebPage() {
        // The first press, or any press more than 2000 ms after the last, only shows a toast and
        // records the time; a second press within 2000 ms finishes. exitTime starts at 0, so the
        // first press always shows the toast.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.show("再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * 清理缓存和cookie
     */
    public void clearCacheAndCookie() {
        tWebView.clearCache(true);
        CookieManager.getInstance().removeAllCookie();
        // After cache and cookies, the WebView data folder for this package is removed as well.
        File appCacheDir = new File("data/data/" + getPackageName() + "/app_webview");
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    // 删除文件夹和文件夹里面的文件
    public void deleteFile(File file) {
        // Deletes depth first: a directory's contents are removed before the directory itself.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * Subclasses return true to handle back themselves, skipping history and the exit check.
     */
    protected boolean onBackDown() {
        return false;
    }

    protected abstract void onWebViewCreated();

}
