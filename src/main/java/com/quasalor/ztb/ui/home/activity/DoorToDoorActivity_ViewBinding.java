/*
 * Assigns four views of a DoorToDoorActivity to its fields and routes debounced clicks on
 * confirm_bt to jumpToDoorToDoorBespeak. The confirm button has no field on the activity, so only
 * confirmBtBound holds it for unbind. unbind nulls the four fields, removes the listener and
 * throws IllegalStateException on a second call.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class DoorToDoorActivity_ViewBinding implements Unbinder {
    private DoorToDoorActivity target;

    private View confirmBtBound;

    @UiThread
    public DoorToDoorActivity_ViewBinding(DoorToDoorActivity target) {
        // Uses the window's decor view as the root for the id lookups below, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoorToDoorActivity_ViewBinding(final DoorToDoorActivity target, View source) {
        this.target = target;

        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // Each lookup throws if its id is missing or its view has a different class, naming the
        // field in the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.confirm_bt, "method 'jumpToDoorToDoorBespeak'");
        confirmBtBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // One tap reaches the activity method once, because the debouncing listener
                // filters rapid repeats.
                target.jumpToDoorToDoorBespeak(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoorToDoorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIv = null;
        target.nameTv = null;
        target.priceTv = null;
        // The activity's webView field is nulled here too, though the WebView itself stays in the
        // layout.
        target.webView = null;

        // The listener is removed through the saved view because the activity keeps no field for
        // this button.
        confirmBtBound.setOnClickListener(null);
        confirmBtBound = null;
    }
}
