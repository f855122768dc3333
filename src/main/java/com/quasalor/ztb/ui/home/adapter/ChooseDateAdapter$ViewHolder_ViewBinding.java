/*
 * Fills a calendar cell holder's single date TextImage from a cell view, and clears it on unbind,
 * which throws if called twice.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TextImage;

public class ChooseDateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseDateAdapter.ViewHolder target;

    @UiThread
    public ChooseDateAdapter$ViewHolder_ViewBinding(ChooseDateAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the cell layout has no date_ti view or if that view is not a TextImage.
        target.dateTi = Utils.findRequiredViewAsType(source, R.id.date_ti, "field 'dateTi'", TextImage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseDateAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTi = null;
    }
}
