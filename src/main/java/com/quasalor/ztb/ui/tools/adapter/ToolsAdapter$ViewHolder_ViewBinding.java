/*
 * Fills a row holder's six view fields from an inflated row by id, and clears them again on
 * unbind. Each lookup fails fast when a view is missing or has another type, and the error names
 * the field.
 */
package com.quasalor.ztb.ui.tools.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ToolsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; once it is null, the bindings count as cleared.
   */
  private ToolsAdapter.ViewHolder target;

  @UiThread
  public ToolsAdapter$ViewHolder_ViewBinding(ToolsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.imgIv1 = Utils.findRequiredViewAsType(source, R.id.img_iv1, "field 'imgIv1'", RoundedImageView.class);
    target.imgIv2 = Utils.findRequiredViewAsType(source, R.id.img_iv2, "field 'imgIv2'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsAdapter.ViewHolder target = this.target;
    // A second unbind call throws here rather than quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.numTv = null;
    target.priceTv = null;
    target.imgIv1 = null;
    target.imgIv2 = null;
  }
}
