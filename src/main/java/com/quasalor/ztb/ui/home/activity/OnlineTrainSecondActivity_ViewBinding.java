/*
 * Binds an activity's title bar, refresh layout and list view from its view tree into the
 * activity's fields, and forwards list item taps to the activity's onItemClick method. The
 * constructor does every lookup at once. unbind undoes them and may run only once; after it, the
 * activity's fields are null.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TitleView;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;

public class OnlineTrainSecondActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so that a second call can be detected; unbind sets it to null.
     */
    private OnlineTrainSecondActivity target;

    /**
     * Kept apart from the activity's field because unbind clears that field before it detaches the
     * click listener.
     */
    private View onlineTrainLvView;

    @UiThread
    public OnlineTrainSecondActivity_ViewBinding(OnlineTrainSecondActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineTrainSecondActivity_ViewBinding(final OnlineTrainSecondActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TitleView.class);
        target.refreshSrl = Utils.findRequiredViewAsType(source, R.id.refresh_srl, "field 'refreshSrl'", SwipyRefreshLayout.class);
        // Found as a plain View first, so the same object can be cast into the field and also kept
        // for removing the listener later.
        view = Utils.findRequiredView(source, R.id.online_train_lv, "field 'onlineTrainLv' and method 'onItemClick'");
        target.onlineTrainLv = Utils.castView(view, R.id.online_train_lv, "field 'onlineTrainLv'", ListView.class);
        onlineTrainLvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                target.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineTrainSecondActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.refreshSrl = null;
        target.onlineTrainLv = null;

        ((AdapterView<?>) onlineTrainLvView).setOnItemClickListener(null);
        onlineTrainLvView = null;
    }
}
