package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

/**
 * Butter Knife binder for SettingActivity; links the two labels and five click targets, each of
 * which must exist in activity_setting.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296336;

  private View view2131296830;

  private View view2131296691;

  private View view2131296825;

  private View view2131296523;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view, so the content view has to be set before this binder is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // cache_ll has no field on the activity; only its click is bound and kept for unbind.
    view = Utils.findRequiredView(source, R.id.cache_ll, "method 'onClearCache'");
    view2131296336 = view;
    // Debounced, so a fast double tap clears the cache only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCache(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_ll, "method 'versionCheck'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.versionCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'shareApp'");
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareApp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'jumpToUserAgreement'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToUserAgreement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_bt, "method 'logout'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheTv = null;
    target.versionTv = null;

    // Each stored view drops its listener so the anonymous handlers no longer hold the activity.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
