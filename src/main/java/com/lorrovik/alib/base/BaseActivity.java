package com.lorrovik.alib.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorrovik.alib.R;
import com.lorrovik.alib.base.interfaces.OnActivityResultListener;
import com.lorrovik.alib.utils.statusbar.StatusBarUtil;

/**
 * Base of every screen: sets up the status bar, then runs the four init steps.
 */
public abstract class BaseActivity extends AppCompatActivity {
    // Subclasses set this to false in their constructor, before onCreate reads it.
    protected boolean statusBarIsLight = true;
    private OnActivityResultListener onActivityResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Where dark status-bar icons cannot be applied, a dark status bar keeps them readable.
        if (statusBarIsLight && !StatusBarUtil.setStatusBarIsLight(this)) {
            setTheme(R.style.ThomasThemeDark);
        }
        super.onCreate(savedInstanceState);
        // Subclasses rely on this order: initControl creates the adapters that initData fills,
        // and initData runs before initListener attaches the listeners.
        initView();
        initControl();
        initData();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initControl();

    protected abstract void initListener();

    /**
     * Replaces any earlier listener.
     */
    public void setOnActivityResultListener(OnActivityResultListener onActivityResultListener) {
        this.onActivityResultListener = onActivityResultListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
