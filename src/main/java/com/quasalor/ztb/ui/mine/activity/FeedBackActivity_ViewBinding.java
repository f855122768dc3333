/*
 * Connects FeedBackActivity's annotated fields and handlers to views found under a root view, and
 * undoes that wiring in unbind. The constructor looks up each id once, casts it, and assigns it to
 * the activity field. It also keeps the raw view in a private field and attaches a listener that
 * forwards to the annotated method: six click listeners to onCheckType, a TextWatcher to
 * afterContentTextChange, and a click listener to onConfirm. unbind can succeed only once. It
 * nulls the activity's fields, then uses the kept views and watcher to detach every listener the
 * constructor attached.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TextImage;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where null also serves as the marker that the bindings were already
     * released.
     */
    private FeedBackActivity target;

    /**
     * The raw views are kept apart from the target's fields because unbind nulls those fields
     * before it removes the listeners.
     */
    private View offlineTiView;
    private View onlineTiView;
    private View doorToDoorTiView;
    private View caLockTiView;
    private View toolsTiView;
    private View otherTiView;
    private View contentEtView;
    /**
     * Kept because removeTextChangedListener needs the very instance that was added.
     */
    private TextWatcher contentEtTextWatcher;
    private View confirmBtView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity window; the layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.offline_ti, "field 'offlineTi' and method 'onCheckType'");
        // castView throws if the found view is not a TextImage, so a layout change to a different
        // widget fails here at bind time.
        target.offlineTi = Utils.castView(view, R.id.offline_ti, "field 'offlineTi'", TextImage.class);
        offlineTiView = view;
        // The debouncing listener drops clicks that arrive before its posted reset runs, so a
        // quick double tap calls onCheckType once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, and onCheckType casts it back to
                // TextImage to read its label.
                target.onCheckType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.online_ti, "field 'onlineTi' and method 'onCheckType'");
        target.onlineTi = Utils.castView(view, R.id.online_ti, "field 'onlineTi'", TextImage.class);
        onlineTiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.door_to_door_ti, "field 'doorToDoorTi' and method 'onCheckType'");
        target.doorToDoorTi = Utils.castView(view, R.id.door_to_door_ti, "field 'doorToDoorTi'", TextImage.class);
        doorToDoorTiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ca_lock_ti, "field 'caLockTi' and method 'onCheckType'");
        target.caLockTi = Utils.castView(view, R.id.ca_lock_ti, "field 'caLockTi'", TextImage.class);
        caLockTiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tools_ti, "field 'toolsTi' and method 'onCheckType'");
        target.toolsTi = Utils.castView(view, R.id.tools_ti, "field 'toolsTi'", TextImage.class);
        toolsTiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_ti, "field 'otherTi' and method 'onCheckType'");
        target.otherTi = Utils.castView(view, R.id.other_ti, "field 'otherTi'", TextImage.class);
        otherTiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_et, "field 'contentEt' and method 'afterContentTextChange'");
        target.contentEt = Utils.castView(view, R.id.content_et, "field 'contentEt'", EditText.class);
        contentEtView = view;
        // Only afterTextChanged forwards, because the handler is declared for the
        // AFTER_TEXT_CHANGED callback; it runs on every edit, including deletions.
        contentEtTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterContentTextChange(p0);
            }
        };
        ((TextView) view).addTextChangedListener(contentEtTextWatcher);
        view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onConfirm'");
        target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
        confirmBtView = view;
        // The confirm button gets the same debouncing, so rapid taps reach onConfirm once per
        // reset instead of once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind fails fast here instead of hitting the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any handler of the activity that still runs would see null views.
        target.offlineTi = null;
        target.onlineTi = null;
        target.doorToDoorTi = null;
        target.caLockTi = null;
        target.toolsTi = null;
        target.otherTi = null;
        target.contentEt = null;
        target.confirmBt = null;

        // Each listener is detached before its view reference is dropped, because afterwards there
        // is no handle left to detach it with.
        offlineTiView.setOnClickListener(null);
        offlineTiView = null;
        onlineTiView.setOnClickListener(null);
        onlineTiView = null;
        doorToDoorTiView.setOnClickListener(null);
        doorToDoorTiView = null;
        caLockTiView.setOnClickListener(null);
        caLockTiView = null;
        toolsTiView.setOnClickListener(null);
        toolsTiView = null;
        otherTiView.setOnClickListener(null);
        otherTiView = null;
        ((TextView) contentEtView).removeTextChangedListener(contentEtTextWatcher);
        contentEtTextWatcher = null;
        contentEtView = null;
        confirmBtView.setOnClickListener(null);
        confirmBtView = null;
    }
}
