/*
 * Binds PaySuccessActivity's hint text and its two TextImage buttons to views of its layout, and
 * routes their taps to jumpToHome and jumpToOrder.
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
import com.lorrovik.alib.views.TextImage;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View homeTiView;

  private View orderTiView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolsHintTv = Utils.findRequiredViewAsType(source, R.id.tools_hint_tv, "field 'toolsHintTv'", TextView.class);
    // Each button is looked up once and used both as a field, after a checked cast to TextImage,
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.home_ti, "field 'homeTi' and method 'jumpToHome'");
    target.homeTi = Utils.castView(view, R.id.home_ti, "field 'homeTi'", TextImage.class);
    // The view is kept apart from the field, so unbind can still detach its listener after the
    // field is cleared.
    homeTiView = view;
    // A tap on the home button calls jumpToHome with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_ti, "field 'orderTi' and method 'jumpToOrder'");
    target.orderTi = Utils.castView(view, R.id.order_ti, "field 'orderTi'", TextImage.class);
    orderTiView = view;
    // A tap on the order button calls jumpToOrder with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOrder(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Throws when called twice; otherwise the fields and click listeners are cleared so that this
    // binding no longer holds the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolsHintTv = null;
    target.homeTi = null;
    target.orderTi = null;

    homeTiView.setOnClickListener(null);
    homeTiView = null;
    orderTiView.setOnClickListener(null);
    orderTiView = null;
  }
}
