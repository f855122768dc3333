/*
 * Connects an OfflineTrainActivity to its layout. The constructor finds the refresh layout and
 * training list and stores them in the activity. It routes list item clicks to onTrainItemClick.
 * It routes clicks on the three filter buttons to chooseTrainType, choosePriceType and
 * chooseStatusType, each receiving the button as a RadioButton. Each view that gets a listener is
 * kept in a field so that unbind can detach every listener after clearing the activity's fields.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;

public class OfflineTrainActivity_ViewBinding implements Unbinder {
  private OfflineTrainActivity target;

  /**
   * This and the three fields below keep the views that received listeners, so unbind can remove
   * them.
   */
  private View offlineTrainLvView;

  private View trainTypeView;

  private View priceTypeView;

  private View statusTypeView;

  @UiThread
  public OfflineTrainActivity_ViewBinding(OfflineTrainActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineTrainActivity_ViewBinding(final OfflineTrainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a SwipyRefreshLayout.
    target.refreshSrl = Utils.findRequiredViewAsType(source, R.id.refresh_srl, "field 'refreshSrl'", SwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.offline_train_lv, "field 'offlineTrainLv' and method 'onTrainItemClick'");
    target.offlineTrainLv = Utils.castView(view, R.id.offline_train_lv, "field 'offlineTrainLv'", ListView.class);
    offlineTrainLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onTrainItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_type_rb, "method 'chooseTrainType'");
    trainTypeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam throws if the clicked view is not a RadioButton, because the handler expects
        // one.
        target.chooseTrainType(Utils.castParam(p0, "doClick", 0, "chooseTrainType", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.price_type_rb, "method 'choosePriceType'");
    priceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePriceType(Utils.castParam(p0, "doClick", 0, "choosePriceType", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.status_type_rb, "method 'chooseStatusType'");
    statusTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseStatusType(Utils.castParam(p0, "doClick", 0, "chooseStatusType", 0, RadioButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineTrainActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshSrl = null;
    target.offlineTrainLv = null;

    ((AdapterView<?>) offlineTrainLvView).setOnItemClickListener(null);
    offlineTrainLvView = null;
    // Clicks are detached from each button so they no longer reach an activity whose bindings have
    // been cleared.
    trainTypeView.setOnClickListener(null);
    trainTypeView = null;
    priceTypeView.setOnClickListener(null);
    priceTypeView = null;
    statusTypeView.setOnClickListener(null);
    statusTypeView = null;
  }
}
