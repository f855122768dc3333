/*
 * Connects ToolsDetailActivity to its layout. The constructor looks up each required view by id
 * and writes it into the activity's fields, then attaches click listeners to four views that call
 * the activity's handler methods. It keeps those four views in its own fields so unbind can take
 * the listeners off again. unbind clears every field it set and can run only once per binding.
 */
package com.quasalor.ztb.ui.tools.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ToolsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private ToolsDetailActivity target;

  /**
   * These four clickable views have no matching field on the activity. They are kept here only so
   * unbind can remove their listeners.
   */
  private View contentLlView;
  private View newsLlView;
  private View downloadBtView;
  private View buyBtView;

  @UiThread
  public ToolsDetailActivity_ViewBinding(ToolsDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity window.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsDetailActivity_ViewBinding(final ToolsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and appears in the error raised when the id is
    // missing or the view has the wrong type.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", ImageView.class);
    target.newsTv = Utils.findRequiredViewAsType(source, R.id.news_tv, "field 'newsTv'", TextView.class);
    target.newsIv = Utils.findRequiredViewAsType(source, R.id.news_iv, "field 'newsIv'", ImageView.class);
    target.developerTv = Utils.findRequiredViewAsType(source, R.id.developer_tv, "field 'developerTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.update_tv, "field 'updateTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    target.compatibleTv = Utils.findRequiredViewAsType(source, R.id.compatible_tv, "field 'compatibleTv'", TextView.class);
    target.languageTv = Utils.findRequiredViewAsType(source, R.id.language_tv, "field 'languageTv'", TextView.class);
    // content_rl is bound only for its click, so it gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.content_rl, "method 'onContentClick'");
    contentLlView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onContentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_rl, "method 'onNewsClick'");
    newsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsClick(p0);
      }
    });
    // The download_tv id is wired to jumpToDownload.
    view = Utils.findRequiredView(source, R.id.download_tv, "method 'jumpToDownload'");
    downloadBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToDownload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_bt, "method 'jumpToBuy'");
    buyBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBuy(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsDetailActivity target = this.target;
    // A second call fails loudly here instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call hit the guard above.
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.logoIv = null;
    target.nameTv = null;
    target.numTv = null;
    target.priceTv = null;
    target.imgRv = null;
    target.contentTv = null;
    target.contentIv = null;
    target.newsTv = null;
    target.newsIv = null;
    target.developerTv = null;
    target.typeTv = null;
    target.updateTv = null;
    target.versionTv = null;
    target.sizeTv = null;
    target.compatibleTv = null;
    target.languageTv = null;

    // Taking the listeners off also drops each anonymous listener's captured reference to target.
    contentLlView.setOnClickListener(null);
    contentLlView = null;
    newsLlView.setOnClickListener(null);
    newsLlView = null;
    downloadBtView.setOnClickListener(null);
    downloadBtView = null;
    buyBtView.setOnClickListener(null);
    buyBtView = null;
  }
}
