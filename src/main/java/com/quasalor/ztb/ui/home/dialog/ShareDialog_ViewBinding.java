/*
 * Binds a ShareDialog to its layout and sends taps on four views to the dialog's handlers: QQ
 * share, WeChat share, WeChat-circle share and close. The constructor looks up each view by id in
 * the source view, stores the share row in the dialog's field, and attaches a debouncing click
 * listener that calls the matching dialog method. Each clickable view is also kept in a field of
 * this binding so that unbind can detach its listener. After unbind the binding is spent, and a
 * second call throws.
 */
package com.quasalor.ztb.ui.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null and uses that to reject a second
   * call.
   */
  private ShareDialog target;

  /**
   * Kept only so unbind can take the click listener off this view again.
   */
  private View shareQqView;
  private View shareWechatView;
  private View shareWxcircleView;
  private View closeView;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    // Throws if the id is absent from the source view or the view is not a LinearLayout. The
    // quoted text names the field in that error message.
    target.shareLl = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.share_qq_ll, "method 'shareQQ'");
    shareQqView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous
    // debounced click has been handled, so a fast double tap shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQQ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_ll, "method 'shareWeChat'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWeChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wxcircle_ll, "method 'shareWXCircle'");
    shareWxcircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWXCircle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_bt, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // Copying target to a local before nulling the field lets the fields be cleared below while
    // any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareLl = null;

    // Removing the listeners drops the anonymous classes, which hold the dialog, so the views no
    // longer keep it reachable.
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareWxcircleView.setOnClickListener(null);
    shareWxcircleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
