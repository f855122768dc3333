/*
 * Fills a group row holder's title text and its nested lock type list from a row view, and clears
 * both on unbind, which throws if called a second time.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.ListViewInScrollView;

public class CALockTypeGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CALockTypeGroupAdapter.ViewHolder target;

    @UiThread
    public CALockTypeGroupAdapter$ViewHolder_ViewBinding(CALockTypeGroupAdapter.ViewHolder target, View source) {
        this.target = target;

        target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
        // The nested list must be a ListViewInScrollView; any other type or a missing id makes the
        // lookup throw.
        target.caLockTypeLv = Utils.findRequiredViewAsType(source, R.id.ca_lock_type_lv, "field 'caLockTypeLv'", ListViewInScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CALockTypeGroupAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupNameTv = null;
        target.caLockTypeLv = null;
    }
}
