/*
 * Wires MainActivity to its layout: three required views go into the activity's fields, and the
 * loading layout gets a click listener that calls clickHome. unbind reverses this and can run only
 * once. The loading layout has no field on the activity, so its view is kept here just so unbind
 * can detach its listener.
 */
package com.quasalor.ztb.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TextImage;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View loadingLayoutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, lookups run against the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainRg = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'mainRg'", RadioGroup.class);
    target.mineRb = Utils.findRequiredViewAsType(source, R.id.mine_rb, "field 'mineRb'", RadioButton.class);
    target.mineRedTi = Utils.findRequiredViewAsType(source, R.id.mine_red_ti, "field 'mineRedTi'", TextImage.class);
    // A missing view makes the lookup throw, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.loading_layout, "method 'clickHome'");
    loadingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRg = null;
    target.mineRb = null;
    target.mineRedTi = null;

    loadingLayoutView.setOnClickListener(null);
    loadingLayoutView = null;
  }
}
