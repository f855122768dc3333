/*
 * Connects ToolsFragment to its inflated layout for ButterKnife.bind. It assigns the refresh
 * layout and list fields and forwards list item clicks to onToolsItemClick. It keeps the list view
 * so unbind can remove the listener.
 */
package com.quasalor.ztb.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;

public class ToolsFragment_ViewBinding implements Unbinder {
  private ToolsFragment target;

  private View toolsLvView;

  @UiThread
  public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the message names the field.
    target.refreshSrl = Utils.findRequiredViewAsType(source, R.id.refresh_srl, "field 'refreshSrl'", SwipyRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tools_lv, "field 'toolsLv' and method 'onToolsItemClick'");
    target.toolsLv = Utils.castView(view, R.id.tools_lv, "field 'toolsLv'", ListView.class);
    toolsLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onToolsItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsFragment target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshSrl = null;
    target.toolsLv = null;

    ((AdapterView<?>) toolsLvView).setOnItemClickListener(null);
    toolsLvView = null;
  }
}
