/*
 * Connects OrderFragment to its inflated layout and ButterKnife.bind in OrderFragment builds it.
 * The constructor looks up each id in source, checks the view's type, writes it straight into the
 * fragment's package-visible fields and attaches two listeners. The item-click listener forwards
 * to onOrderItemClick and the debounced click listener forwards to refresh. It keeps the list and
 * refresh_ti views so unbind can remove those listeners after clearing the fields.
 */
package com.quasalor.ztb.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View orderLvView;

  private View refreshTiView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the message names the field.
    target.refreshSrl = Utils.findRequiredViewAsType(source, R.id.refresh_srl, "field 'refreshSrl'", SwipyRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.order_lv, "field 'orderLv' and method 'onOrderItemClick'");
    target.orderLv = Utils.castView(view, R.id.order_lv, "field 'orderLv'", ListView.class);
    orderLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onOrderItemClick(p0, p1, p2, p3);
      }
    });
    target.listEmptyLl = Utils.findRequiredViewAsType(source, R.id.list_empty_ll, "field 'listEmptyLl'", LinearLayout.class);
    target.listNoNetworkLl = Utils.findRequiredViewAsType(source, R.id.list_no_network_ll, "field 'listNoNetworkLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_ti, "method 'refresh'");
    refreshTiView = view;
    // The debouncing listener drops further clicks until the main thread re-enables clicks, so a
    // fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind call throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshSrl = null;
    target.orderLv = null;
    target.listEmptyLl = null;
    target.listNoNetworkLl = null;

    ((AdapterView<?>) orderLvView).setOnItemClickListener(null);
    orderLvView = null;

    refreshTiView.setOnClickListener(null);
    refreshTiView = null;
  }
}
