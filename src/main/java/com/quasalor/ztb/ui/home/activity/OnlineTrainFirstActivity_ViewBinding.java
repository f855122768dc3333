/*
 * Fills OnlineTrainFirstActivity's tab strip and pager fields from a root view and clears them on
 * unbind. No listeners are attached, so unbind only nulls the two fields and marks the binding as
 * used; a second unbind throws.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class OnlineTrainFirstActivity_ViewBinding implements Unbinder {
    private OnlineTrainFirstActivity target;

    @UiThread
    public OnlineTrainFirstActivity_ViewBinding(OnlineTrainFirstActivity target) {
        // The one-argument form searches from the window's decor view, which holds the layout once
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineTrainFirstActivity_ViewBinding(OnlineTrainFirstActivity target, View source) {
        this.target = target;

        target.onlineTabs = Utils.findRequiredViewAsType(source, R.id.online_tabs, "field 'onlineTabs'", TabLayout.class);
        target.onlinePager = Utils.findRequiredViewAsType(source, R.id.online_pager, "field 'onlinePager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineTrainFirstActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.onlineTabs = null;
        target.onlinePager = null;

    }
}
