/*
 * Binds the seven detail views of OnlineTrainDetailInfoFragment by id into the fragment's fields,
 * checking each one's type. It adds no listeners, so unbind only nulls those fields. unbind works
 * once, and a second call throws.
 */
package com.quasalor.ztb.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OnlineTrainDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OnlineTrainDetailInfoFragment target;

  @UiThread
  public OnlineTrainDetailInfoFragment_ViewBinding(OnlineTrainDetailInfoFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the found view has a different type. The quoted
    // text names the field in that error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // The avatar must be a CircleImageView, because the fragment loads it with Glide.
    target.speakerHeadIv = Utils.findRequiredViewAsType(source, R.id.speaker_head_iv, "field 'speakerHeadIv'", CircleImageView.class);
    target.speakerNameTv = Utils.findRequiredViewAsType(source, R.id.speaker_name_tv, "field 'speakerNameTv'", TextView.class);
    target.speakerInfoTv = Utils.findRequiredViewAsType(source, R.id.speaker_info_tv, "field 'speakerInfoTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTrainDetailInfoFragment target = this.target;
    // The guard rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without keeping the view hierarchy
    // reachable.
    target.nameTv = null;
    target.numTv = null;
    target.priceTv = null;
    target.speakerHeadIv = null;
    target.speakerNameTv = null;
    target.speakerInfoTv = null;
    target.contentTv = null;
  }
}
