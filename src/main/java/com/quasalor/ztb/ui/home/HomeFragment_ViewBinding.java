/*
 * Binds the views of a HomeFragment layout to the fragment's fields and wires its click handlers,
 * then undoes both in unbind. The constructor looks up each required view by id in source and
 * stores the typed views in target fields. It registers item-click listeners on three adapter
 * views and debounced click listeners on seven other views, each of which forwards to a target
 * method. Every view that gets a listener is also kept in a private field, so unbind can detach
 * the listener and drop the reference. unbind may run only once per binding; a second call throws.
 */
package com.quasalor.ztb.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.GridViewInScrollView;
import com.lorrovik.alib.views.ListViewInScrollView;
import com.lorrovik.alib.views.ObservableScrollView;
import com.lorrovik.alib.views.TitleView;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, which unbind checks
   * first.
   */
  private HomeFragment target;

  /**
   * These fields keep only the views that received listeners, so unbind can reach them after the
   * target's own fields have been nulled.
   */
  private View newsLvView;
  private View offlineTrainGvView;
  private View onlineTrainGvView;
  private View offlineTrainTvView;
  private View offlineTrainAllTvView;
  private View onlineTrainTvView;
  private View onlineTrainAllTvView;
  private View doorToDoorTvView;
  private View caLockTvView;
  private View newsAllTvView;

  /**
   * Each Utils.findRequired* call fails when the id is absent or the view has the wrong type; the
   * quoted description names the field or method, so the error points at the right binding.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.refreshSrl = Utils.findRequiredViewAsType(source, R.id.refresh_srl, "field 'refreshSrl'", SwipyRefreshLayout.class);
    target.obScrollView = Utils.findRequiredViewAsType(source, R.id.ob_scroll_view, "field 'obScrollView'", ObservableScrollView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TitleView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.m_banner, "field 'mBanner'", Banner.class);
    // A view that both fills a field and gets a listener is looked up once as a plain View and
    // then cast, so the listener lands on the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.news_lv, "field 'newsLv' and method 'onNewsItemClick'");
    target.newsLv = Utils.castView(view, R.id.news_lv, "field 'newsLv'", ListViewInScrollView.class);
    newsLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onNewsItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_train_gv, "field 'offlineTrainGv' and method 'onOfflineItemClick'");
    target.offlineTrainGv = Utils.castView(view, R.id.offline_train_gv, "field 'offlineTrainGv'", GridViewInScrollView.class);
    offlineTrainGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onOfflineItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_train_gv, "field 'onlineTrainGv' and method 'onOnlineItemClick'");
    target.onlineTrainGv = Utils.castView(view, R.id.online_train_gv, "field 'onlineTrainGv'", GridViewInScrollView.class);
    onlineTrainGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onOnlineItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_train_tv, "method 'jumpToOfflineList'");
    offlineTrainTvView = view;
    // DebouncingOnClickListener calls doClick for a click and ignores further clicks that arrive
    // right after it, so a fast double tap does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOfflineList(p0);
      }
    });
    // This view and offline_train_tv both call jumpToOfflineList, so both open the same list; the
    // online pair below works the same way.
    view = Utils.findRequiredView(source, R.id.offline_train_all_tv, "method 'jumpToOfflineList'");
    offlineTrainAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOfflineList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_train_tv, "method 'jumpToOnlineList'");
    onlineTrainTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOnlineList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_train_all_tv, "method 'jumpToOnlineList'");
    onlineTrainAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOnlineList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_to_door_tv, "method 'jumpToDoorToDoor'");
    doorToDoorTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToDoorToDoor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ca_lock_tv, "method 'jumpToCALock'");
    caLockTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCALock(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_all_tv, "method 'jumpToNewsNotice'");
    newsAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToNewsNotice(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields bound as views are cleared here; the click-only views were never
    // assigned to the fragment.
    target.refreshSrl = null;
    target.obScrollView = null;
    target.mTitle = null;
    target.mBanner = null;
    target.newsLv = null;
    target.offlineTrainGv = null;
    target.onlineTrainGv = null;

    ((AdapterView<?>) newsLvView).setOnItemClickListener(null);
    newsLvView = null;
    ((AdapterView<?>) offlineTrainGvView).setOnItemClickListener(null);
    offlineTrainGvView = null;
    ((AdapterView<?>) onlineTrainGvView).setOnItemClickListener(null);
    onlineTrainGvView = null;
    offlineTrainTvView.setOnClickListener(null);
    offlineTrainTvView = null;
    offlineTrainAllTvView.setOnClickListener(null);
    offlineTrainAllTvView = null;
    onlineTrainTvView.setOnClickListener(null);
    onlineTrainTvView = null;
    onlineTrainAllTvView.setOnClickListener(null);
    onlineTrainAllTvView = null;
    doorToDoorTvView.setOnClickListener(null);
    doorToDoorTvView = null;
    caLockTvView.setOnClickListener(null);
    caLockTvView = null;
    newsAllTvView.setOnClickListener(null);
    newsAllTvView = null;
  }
}
