/*
 * Fills a list row holder's name, price and count text views from a row view, and clears them on
 * unbind, which throws if called twice.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class CALockTypeBespeakAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CALockTypeBespeakAdapter.ViewHolder target;

    @UiThread
    public CALockTypeBespeakAdapter$ViewHolder_ViewBinding(CALockTypeBespeakAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view is not a TextView; the
        // quoted text goes into that error message.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CALockTypeBespeakAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.priceTv = null;
        target.numTv = null;
    }
}
