/*
 * Fills a time row holder's single TextImage from a row view, and clears it on unbind, which
 * throws if called twice.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TextImage;

public class ChooseTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseTimeAdapter.ViewHolder target;

    @UiThread
    public ChooseTimeAdapter$ViewHolder_ViewBinding(ChooseTimeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no time_ti view or if that view is not a TextImage.
        target.timeTi = Utils.findRequiredViewAsType(source, R.id.time_ti, "field 'timeTi'", TextImage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseTimeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTi = null;
    }
}
