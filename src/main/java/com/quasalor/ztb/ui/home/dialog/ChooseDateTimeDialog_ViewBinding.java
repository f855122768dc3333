/*
 * Connects the date-and-time dialog to its inflated layout. The constructor looks up each view by
 * id and stores it in the dialog's fields. It wires clicks on the previous and next arrows, the
 * confirm button and the close icon, plus item clicks on the time grid, to the matching dialog
 * methods. It keeps its own reference to each view that got a listener, so unbind can detach those
 * listeners later; unbind clears the dialog's fields and the listeners in one pass and may run
 * only once.
 */
package com.quasalor.ztb.ui.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class ChooseDateTimeDialog_ViewBinding implements Unbinder {
  private ChooseDateTimeDialog target;

  private View lastIvView;

  private View nextIvView;

  private View timeGvView;

  private View confirmBtView;

  private View closeIvView;

  @UiThread
  public ChooseDateTimeDialog_ViewBinding(final ChooseDateTimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.last_iv, "field 'lastIv' and method 'lastMonth'");
    target.lastIv = Utils.castView(view, R.id.last_iv, "field 'lastIv'", ImageView.class);
    lastIvView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches lastMonth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lastMonth(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'nextMonth'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    nextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextMonth(v);
      }
    });
    target.dateVp = Utils.findRequiredViewAsType(source, R.id.date_vp, "field 'dateVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.time_gv, "field 'timeGv' and method 'onTimeItemClick'");
    target.timeGv = Utils.castView(view, R.id.time_gv, "field 'timeGv'", GridView.class);
    timeGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onTimeItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'confirm'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm(v);
      }
    });
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    // The close icon has no field in the dialog, only the close method, so this reference exists
    // only to remove its listener on unbind.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'close'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDateTimeDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently
    // returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastIv = null;
    target.titleTv = null;
    target.nextIv = null;
    target.dateVp = null;
    target.timeGv = null;
    target.confirmBt = null;
    target.msgTv = null;

    lastIvView.setOnClickListener(null);
    lastIvView = null;
    nextIvView.setOnClickListener(null);
    nextIvView = null;
    ((AdapterView<?>) timeGvView).setOnItemClickListener(null);
    timeGvView = null;
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
