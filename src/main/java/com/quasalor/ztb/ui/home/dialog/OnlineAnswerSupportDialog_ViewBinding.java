/*
 * Connects the support dialog to its layout. It binds the sliding panel field and wires the four
 * phone-number views to onClickCall through debouncing click listeners. The three group-number
 * views go to onLongClickQQGroup through long-click listeners. Each wired view is remembered here,
 * because the dialog holds no field for it, so unbind can remove its listener; unbind runs once,
 * clearing the panel field and every listener.
 */
package com.quasalor.ztb.ui.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class OnlineAnswerSupportDialog_ViewBinding implements Unbinder {
  private OnlineAnswerSupportDialog target;

  private View supportPhoneTv1View;

  private View supportPhoneTv2View;

  private View supportPhoneTv3View;

  private View supportPhoneTv4View;

  private View qqGroupTv1View;

  private View qqGroupTv2View;

  private View qqGroupTv3View;

  @UiThread
  public OnlineAnswerSupportDialog_ViewBinding(final OnlineAnswerSupportDialog target,
      View source) {
    this.target = target;

    View view;
    target.hintLl = Utils.findRequiredViewAsType(source, R.id.hint_ll, "field 'hintLl'", LinearLayout.class);
    // The description string goes into the error thrown when the id is missing, naming the method
    // that needs this view.
    view = Utils.findRequiredView(source, R.id.support_phone_tv1, "method 'onClickCall'");
    supportPhoneTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into the TextView that onClickCall declares. If the
        // view is another type, it fails with a message built from the method names and argument
        // indexes.
        target.onClickCall(Utils.castParam(p0, "doClick", 0, "onClickCall", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.support_phone_tv2, "method 'onClickCall'");
    supportPhoneTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCall(Utils.castParam(p0, "doClick", 0, "onClickCall", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.support_phone_tv3, "method 'onClickCall'");
    supportPhoneTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCall(Utils.castParam(p0, "doClick", 0, "onClickCall", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.support_phone_tv4, "method 'onClickCall'");
    supportPhoneTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCall(Utils.castParam(p0, "doClick", 0, "onClickCall", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_group_tv1, "method 'onLongClickQQGroup'");
    qqGroupTv1View = view;
    // Long presses use a plain listener, not a debouncing one, and the dialog's boolean result
    // tells the framework whether the press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClickQQGroup(Utils.castParam(p0, "onLongClick", 0, "onLongClickQQGroup", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_group_tv2, "method 'onLongClickQQGroup'");
    qqGroupTv2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClickQQGroup(Utils.castParam(p0, "onLongClick", 0, "onLongClickQQGroup", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_group_tv3, "method 'onLongClickQQGroup'");
    qqGroupTv3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClickQQGroup(Utils.castParam(p0, "onLongClick", 0, "onLongClickQQGroup", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAnswerSupportDialog target = this.target;
    // The target is set to null first, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintLl = null;

    // Each listener is removed with the same kind of setter that installed it, and then the
    // reference is dropped.
    supportPhoneTv1View.setOnClickListener(null);
    supportPhoneTv1View = null;
    supportPhoneTv2View.setOnClickListener(null);
    supportPhoneTv2View = null;
    supportPhoneTv3View.setOnClickListener(null);
    supportPhoneTv3View = null;
    supportPhoneTv4View.setOnClickListener(null);
    supportPhoneTv4View = null;
    qqGroupTv1View.setOnLongClickListener(null);
    qqGroupTv1View = null;
    qqGroupTv2View.setOnLongClickListener(null);
    qqGroupTv2View = null;
    qqGroupTv3View.setOnLongClickListener(null);
    qqGroupTv3View = null;
  }
}
