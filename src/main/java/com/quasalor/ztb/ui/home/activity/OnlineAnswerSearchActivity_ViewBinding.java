/*
 * Connects an OnlineAnswerSearchActivity to its views. The constructor looks up the search box,
 * answer list, empty-state text and confirm button in a root view and stores them in the
 * activity's fields. It then routes text changes, list item clicks and confirm clicks to the
 * activity's handler methods. The views that carry listeners, and the text watcher, are also kept
 * in this object so unbind can detach exactly those listeners later. unbind clears the activity's
 * fields and listeners, and a second call throws.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class OnlineAnswerSearchActivity_ViewBinding implements Unbinder {
    private OnlineAnswerSearchActivity target;

    private View searchEtView;
    private TextWatcher searchEtTextWatcher;
    private View onlineAnswerLvView;

    @UiThread
    public OnlineAnswerSearchActivity_ViewBinding(OnlineAnswerSearchActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; findRequiredView throws if an id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineAnswerSearchActivity_ViewBinding(final OnlineAnswerSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onSearchTextChange'");
        target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
        searchEtView = view;
        // The watcher is held in a field because removeTextChangedListener needs the same
        // instance. Only afterTextChanged forwards, passing the Editable after the edit.
        searchEtTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
                target.onSearchTextChange(p1);
            }
        };
        ((TextView) view).addTextChangedListener(searchEtTextWatcher);
        view = Utils.findRequiredView(source, R.id.online_answer_lv, "field 'onlineAnswerLv' and method 'onAnswerItemClick'");
        target.onlineAnswerLv = Utils.castView(view, R.id.online_answer_lv, "field 'onlineAnswerLv'", ListView.class);
        onlineAnswerLvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p1, View p2, int p3, long p4) {
                target.onAnswerItemClick(p1, p2, p3, p4);
            }
        });
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClickSearch'");
        confirmTvView = view;
        // The debouncing listener suppresses repeated clicks delivered in rapid succession, so a
        // quick double tap reaches onClickSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClickSearch(p1);
            }
        });
    }

    private View confirmTvView;

    @Override
    @CallSuper
    public void unbind() {
        OnlineAnswerSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind call hit the exception
        // above.
        this.target = null;

        target.searchEt = null;
        target.onlineAnswerLv = null;
        target.emptyTv = null;

        ((TextView) searchEtView).removeTextChangedListener(searchEtTextWatcher);
        searchEtTextWatcher = null;
        searchEtView = null;
        ((AdapterView<?>) onlineAnswerLvView).setOnItemClickListener(null);
        onlineAnswerLvView = null;
        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
    }
}
