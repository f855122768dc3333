/*
 * Connects SettingActivity's views and handlers. The constructor binds cacheTv and versionTv from
 * the root view. It then attaches debounced click listeners to the cache, version, share,
 * agreement and logout views, which call onClearCache, versionCheck, shareApp, jumpToUserAgreement
 * and logout. The one-argument constructor uses the window's decor view as the root. unbind clears
 * both fields and all five listeners, and may be called only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call throw.
   */
  private SettingActivity target;

  /**
   * These five views have no field in the activity and are kept here only so that unbind can
   * detach their listeners.
   */
  private View cacheLlView;

  private View versionLlView;

  private View shareTvView;

  private View userAgreementTvView;

  private View logoutBtView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // The quoted description is used in ButterKnife's error when the layout lacks this id, so a
    // missing view fails at binding time.
    view = Utils.findRequiredView(source, R.id.cache_ll, "method 'onClearCache'");
    cacheLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCache(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_ll, "method 'versionCheck'");
    versionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.versionCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'shareApp'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareApp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'jumpToUserAgreement'");
    userAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToUserAgreement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_bt, "method 'logout'");
    logoutBtView = view;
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
    // A repeated unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheTv = null;
    target.versionTv = null;

    // Removing the listeners drops the references they hold to the activity, along with the nulled
    // fields.
    cacheLlView.setOnClickListener(null);
    cacheLlView = null;
    versionLlView.setOnClickListener(null);
    versionLlView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    userAgreementTvView.setOnClickListener(null);
    userAgreementTvView = null;
    logoutBtView.setOnClickListener(null);
    logoutBtView = null;
  }
}
