/*
 * Connects ToolGenerateCodeActivity's fields and handlers to its layout. The constructor finds
 * each required view in a source view, stores it in the activity's field, and attaches click
 * listeners on machine_ti and registration_ti and long-click listeners on machine_tv and
 * registration_tv. The four listener views are kept here so that unbind can detach them after
 * clearing every field. unbind may run only once per instance.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrovik.alib.views.TextImage;

public class ToolGenerateCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ToolGenerateCodeActivity target;

    /**
     * The four views below are held only so unbind can remove the listeners set on them.
     */
    private View machineTiView;
    private View machineTvView;
    private View registrationTiView;
    private View registrationTvView;

    @UiThread
    public ToolGenerateCodeActivity_ViewBinding(ToolGenerateCodeActivity target) {
        // With no source given, the activity's window decor view is searched, so every id must be
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolGenerateCodeActivity_ViewBinding(final ToolGenerateCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.orderIconIv = Utils.findRequiredViewAsType(source, R.id.order_icon_iv, "field 'orderIconIv'", RoundedImageView.class);
        target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
        target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
        target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
        target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
        View view;
        // The lookup and the cast are separate steps because this view also needs a listener, and
        // the error text names both the field and the method.
        view = Utils.findRequiredView(source, R.id.machine_ti, "field 'machineTi' and method 'scanMachine'");
        target.machineTi = Utils.castView(view, R.id.machine_ti, "field 'machineTi'", TextImage.class);
        machineTiView = view;
        // The debouncing listener folds rapid repeated taps into one scanMachine call, so a double
        // tap does not start the scanner twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scanMachine(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.machine_tv, "field 'machineTv' and method 'copyCode'");
        target.machineTv = Utils.castView(view, R.id.machine_tv, "field 'machineTv'", TextView.class);
        machineTvView = view;
        // The listener returns copyCode's result, so the long press counts as consumed only when
        // text was actually copied.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.copyCode(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.registration_ti, "field 'registrationTi' and method 'generateRegistration'");
        target.registrationTi = Utils.castView(view, R.id.registration_ti, "field 'registrationTi'", TextImage.class);
        registrationTiView = view;
        // This is also debounced, so a double tap sends one registration request instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.generateRegistration(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.registration_tv, "field 'registrationTv' and method 'copyCode'");
        target.registrationTv = Utils.castView(view, R.id.registration_tv, "field 'registrationTv'", TextView.class);
        registrationTvView = view;
        // This is the same copyCode handler as for machine_tv; copyCode reads the text of
        // whichever view is passed in.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.copyCode(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolGenerateCodeActivity target = this.target;
        // A second unbind on the same binding throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds the views after unbinding.
        target.orderIconIv = null;
        target.orderNameTv = null;
        target.orderStateTv = null;
        target.orderIdTv = null;
        target.orderTimeTv = null;
        target.orderPriceTv = null;
        target.machineTi = null;
        target.machineTv = null;
        target.registrationTi = null;
        target.registrationTv = null;

        // The listeners are removed because each one holds the activity through target, and the
        // views could otherwise keep it alive.
        machineTiView.setOnClickListener(null);
        machineTiView = null;
        machineTvView.setOnLongClickListener(null);
        machineTvView = null;
        registrationTiView.setOnClickListener(null);
        registrationTiView = null;
        registrationTvView.setOnLongClickListener(null);
        registrationTvView = null;
    }
}
