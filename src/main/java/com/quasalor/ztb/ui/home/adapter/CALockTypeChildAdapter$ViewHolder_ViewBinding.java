/*
 * Fills a row holder's name and price text views and its three TextImage controls (minus, count,
 * plus) from a row view, and clears all of them on unbind.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TextImage;

public class CALockTypeChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CALockTypeChildAdapter.ViewHolder target;

    @UiThread
    public CALockTypeChildAdapter$ViewHolder_ViewBinding(CALockTypeChildAdapter.ViewHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // All three controls must be TextImage instances; a missing id or another view type makes
        // the lookup throw with this field description.
        target.subTi = Utils.findRequiredViewAsType(source, R.id.sub_ti, "field 'subTi'", TextImage.class);
        target.numTi = Utils.findRequiredViewAsType(source, R.id.num_ti, "field 'numTi'", TextImage.class);
        target.addTi = Utils.findRequiredViewAsType(source, R.id.add_ti, "field 'addTi'", TextImage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CALockTypeChildAdapter.ViewHolder target = this.target;
        // Calling unbind again throws rather than clearing a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.priceTv = null;
        target.subTi = null;
        target.numTi = null;
        target.addTi = null;
    }
}
