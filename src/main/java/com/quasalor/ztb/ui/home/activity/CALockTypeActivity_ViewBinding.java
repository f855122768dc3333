/*
 * Assigns the list view of a CALockTypeActivity to caLockTypeLv and routes debounced clicks on
 * confirm_bt to its confirm method. unbind nulls that field and removes the click listener through
 * the saved view. It throws IllegalStateException if the bindings were already cleared.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class CALockTypeActivity_ViewBinding implements Unbinder {
    private CALockTypeActivity target;

    private View confirmBtBound;

    @UiThread
    public CALockTypeActivity_ViewBinding(CALockTypeActivity target) {
        // Searches for ids under the window's decor view, which needs the activity's content view
        // to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CALockTypeActivity_ViewBinding(final CALockTypeActivity target, View source) {
        this.target = target;

        target.caLockTypeLv = Utils.findRequiredViewAsType(source, R.id.ca_lock_type_lv, "field 'caLockTypeLv'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.confirm_bt, "method 'confirm'");
        confirmBtBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CALockTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's caLockTypeLv is null, so any later use of it needs a new
        // binding.
        target.caLockTypeLv = null;

        confirmBtBound.setOnClickListener(null);
        confirmBtBound = null;
    }
}
