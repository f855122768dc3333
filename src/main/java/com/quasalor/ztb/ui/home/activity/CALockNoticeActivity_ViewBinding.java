/*
 * Routes debounced clicks on a CALockNoticeActivity's confirm_bt to its jumpToBespeak method and
 * stores no view on the activity. unbind removes that listener and clears the saved view; a second
 * unbind throws IllegalStateException.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class CALockNoticeActivity_ViewBinding implements Unbinder {
    private CALockNoticeActivity target;

    /**
     * The only reference to the confirm button, which unbind needs in order to detach its
     * listener.
     */
    private View confirmBtBound;

    @UiThread
    public CALockNoticeActivity_ViewBinding(CALockNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CALockNoticeActivity_ViewBinding(final CALockNoticeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.confirm_bt, "method 'jumpToBespeak'");
        confirmBtBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToBespeak(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CALockNoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        confirmBtBound.setOnClickListener(null);
        confirmBtBound = null;
    }
}
