/*
 * Binds the online answer detail activity's title bar and WebView fields to views under a root.
 * There are no click handlers. unbind nulls both fields, and a second call throws.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TitleView;

public class OnlineAnswerDetailActivity_ViewBinding implements Unbinder {
  private OnlineAnswerDetailActivity target;

  @UiThread
  public OnlineAnswerDetailActivity_ViewBinding(OnlineAnswerDetailActivity target) {
    // Uses the window's decor view, so both ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineAnswerDetailActivity_ViewBinding(OnlineAnswerDetailActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type, naming the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TitleView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAnswerDetailActivity target = this.target;
    // Clearing target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.webView = null;
  }
}
