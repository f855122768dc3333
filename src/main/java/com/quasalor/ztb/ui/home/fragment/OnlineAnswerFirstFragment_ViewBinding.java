/*
 * Binds OnlineAnswerFirstFragment to its layout. It fills the search box and list fields, forwards
 * the list's item clicks to onAnswerTypeItemClick, and sends taps on the search and support icons,
 * through debouncing listeners, to onClickSearch and showSupportDialog. Each view that has a
 * listener is kept here so unbind can detach it. unbind nulls the fragment's fields and works only
 * once.
 */
package com.quasalor.ztb.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class OnlineAnswerFirstFragment_ViewBinding implements Unbinder {
  private OnlineAnswerFirstFragment target;

  private View answerLvView;
  private View searchIvView;
  private View supportIvView;

  @UiThread
  public OnlineAnswerFirstFragment_ViewBinding(final OnlineAnswerFirstFragment target,
      View source) {
    this.target = target;

    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // One lookup serves both the answerLv field and the item-click handler. castView then checks
    // that the found view really is a ListView.
    View view = Utils.findRequiredView(source, R.id.answer_lv, "field 'answerLv' and method 'onAnswerTypeItemClick'");
    target.answerLv = Utils.castView(view, R.id.answer_lv, "field 'answerLv'", ListView.class);
    answerLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onAnswerTypeItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onClickSearch'");
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.support_iv, "method 'showSupportDialog'");
    supportIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSupportDialog(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAnswerFirstFragment target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.answerLv = null;

    ((AdapterView<?>) answerLvView).setOnItemClickListener(null);
    answerLvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    supportIvView.setOnClickListener(null);
    supportIvView = null;
  }
}
