/*
 * Connects AboutActivity's two TextView fields and its click handler to views found under a root
 * view, and removes that wiring in unbind. The constructor assigns the fields and attaches a click
 * listener to the QR-code view. unbind clears them and may run only once.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View wechatErCodeTvView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // When no root is given, the search runs from the activity window's decor view, so
    // setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.copyrightTv = Utils.findRequiredViewAsType(source, R.id.copyright_tv, "field 'copyrightTv'", TextView.class);
    // The activity has no field for this id, so only the view reference is kept here, for
    // detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.wechat_er_code_tv, "method 'showBigImage'");
    wechatErCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBigImage(Utils.castParam(p0, "doClick", 0, "showBigImage", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is set to null by the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.copyrightTv = null;

    wechatErCodeTvView.setOnClickListener(null);
    wechatErCodeTvView = null;
  }
}
