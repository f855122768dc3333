/*
 * Binds all 15 view fields of the offline-training detail activity, and sends taps on the address
 * icon, the cancel button and the apply button to jumpToMap, cancelApply and confirmApply. The
 * constructor resolves each view under the given root and keeps the three tapped views so unbind
 * can remove their listeners. unbind nulls every field and listener reference, and it refuses to
 * run a second time.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.ListViewInScrollView;

public class OfflineTrainDetailActivity_ViewBinding implements Unbinder {
  private OfflineTrainDetailActivity target;

  private View addressIvView;

  private View cancelApplyBtView;

  private View confirmApplyBtView;

  @UiThread
  public OfflineTrainDetailActivity_ViewBinding(OfflineTrainDetailActivity target) {
    // Searches the whole activity window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineTrainDetailActivity_ViewBinding(final OfflineTrainDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the error message
    // names the field.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.length_tv, "field 'lengthTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.speakerTv = Utils.findRequiredViewAsType(source, R.id.speaker_tv, "field 'speakerTv'", TextView.class);
    target.applyNumTv = Utils.findRequiredViewAsType(source, R.id.apply_num_tv, "field 'applyNumTv'", TextView.class);
    target.limitNumTv = Utils.findRequiredViewAsType(source, R.id.limit_num_tv, "field 'limitNumTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // address_iv is both the addressIv field and the jumpToMap click target, so it is found once,
    // then cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.address_iv, "field 'addressIv' and method 'jumpToMap'");
    target.addressIv = Utils.castView(view, R.id.address_iv, "field 'addressIv'", ImageView.class);
    addressIvView = view;
    // A debouncing listener ignores further taps that arrive before the pending one has been
    // handled, so one burst of taps runs a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMap(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.speakerInfoTv = Utils.findRequiredViewAsType(source, R.id.speaker_info_tv, "field 'speakerInfoTv'", TextView.class);
    // The applicant list uses the library's ListViewInScrollView type, so a plain ListView at this
    // id would fail the type check.
    target.applyLv = Utils.findRequiredViewAsType(source, R.id.apply_lv, "field 'applyLv'", ListViewInScrollView.class);
    // cancel_apply_bt is bound like address_iv: one lookup serves both the field and the
    // cancelApply handler.
    view = Utils.findRequiredView(source, R.id.cancel_apply_bt, "field 'cancelApplyBt' and method 'cancelApply'");
    target.cancelApplyBt = Utils.castView(view, R.id.cancel_apply_bt, "field 'cancelApplyBt'", Button.class);
    cancelApplyBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelApply(p0);
      }
    });
    // confirm_apply_bt follows the same pattern for the confirmApply handler.
    view = Utils.findRequiredView(source, R.id.confirm_apply_bt, "field 'confirmApplyBt' and method 'confirmApply'");
    target.confirmApplyBt = Utils.castView(view, R.id.confirm_apply_bt, "field 'confirmApplyBt'", Button.class);
    confirmApplyBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmApply(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineTrainDetailActivity target = this.target;
    // target goes null on the first unbind, so a second call throws here and does not reach the
    // view references below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.lengthTv = null;
    target.addressTv = null;
    target.speakerTv = null;
    target.applyNumTv = null;
    target.limitNumTv = null;
    target.priceTv = null;
    target.addressIv = null;
    target.contentTv = null;
    target.speakerInfoTv = null;
    target.applyLv = null;
    target.cancelApplyBt = null;
    target.confirmApplyBt = null;

    // Detaching the listeners stops the anonymous handlers, which hold target, from keeping the
    // activity alive through its views.
    addressIvView.setOnClickListener(null);
    addressIvView = null;
    cancelApplyBtView.setOnClickListener(null);
    cancelApplyBtView = null;
    confirmApplyBtView.setOnClickListener(null);
    confirmApplyBtView = null;
  }
}
