/*
 * Binds OnlineAnswerSecondActivity's title bar and answer list from a root view and forwards list
 * item clicks to onAnswerItemClick with the listener's arguments unchanged. The list view is also
 * kept here so unbind can remove its item-click listener. unbind also nulls the two activity
 * fields and refuses to run twice.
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

public class OnlineAnswerSecondActivity_ViewBinding implements Unbinder {
    private OnlineAnswerSecondActivity target;

    private View onlineAnswerLvView;

    @UiThread
    public OnlineAnswerSecondActivity_ViewBinding(OnlineAnswerSecondActivity target) {
        // The decor view contains the content view, so this lookup needs setContentView to have
        // run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineAnswerSecondActivity_ViewBinding(final OnlineAnswerSecondActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.online_answer_lv, "field 'onlineAnswerLv' and method 'onAnswerItemClick'");
        target.onlineAnswerLv = Utils.castView(view, R.id.online_answer_lv, "field 'onlineAnswerLv'", ListView.class);
        onlineAnswerLvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p1, View p2, int p3, long p4) {
                target.onAnswerItemClick(p1, p2, p3, p4);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineAnswerSecondActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes the check above reject any repeated
        // unbind.
        this.target = null;

        target.mTitle = null;
        target.onlineAnswerLv = null;

        ((AdapterView<?>) onlineAnswerLvView).setOnItemClickListener(null);
        onlineAnswerLvView = null;
    }
}
