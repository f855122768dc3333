/*
 * Connects a NewsNoticeActivity to its layout. The constructor looks up the refresh layout and the
 * news list by id and stores them in the activity's fields. It also forwards list item clicks to
 * the activity's onNewsItemClick. unbind undoes all of this exactly once.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;

public class NewsNoticeActivity_ViewBinding implements Unbinder {
  private NewsNoticeActivity target;

  /**
   * Keeps the list view so that unbind can still detach its item listener after the activity's
   * field has been set to null.
   */
  private View newsLvView;

  @UiThread
  public NewsNoticeActivity_ViewBinding(NewsNoticeActivity target) {
    // The one-argument form searches the whole window decor view, so it only finds the views once
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsNoticeActivity_ViewBinding(final NewsNoticeActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not a SwipyRefreshLayout, so a layout change
    // fails at bind time rather than later.
    target.refreshSrl = Utils.findRequiredViewAsType(source, R.id.refresh_srl, "field 'refreshSrl'", SwipyRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.news_lv, "field 'newsLv' and method 'onNewsItemClick'");
    target.newsLv = Utils.castView(view, R.id.news_lv, "field 'newsLv'", ListView.class);
    newsLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onNewsItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNoticeActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshSrl = null;
    target.newsLv = null;

    ((AdapterView<?>) newsLvView).setOnItemClickListener(null);
    newsLvView = null;
  }
}
