/*
 * Connects a MyToolsAdapter.ViewHolder to the ten views of its row: the rounded logo image, the
 * name text, and a label and a value text view each for machine, registration, generation time and
 * validity time. The constructor looks each one up by id, and unbind drops all ten references so
 * the holder no longer points at the row's views.
 */
package com.quasalor.ztb.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyToolsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyToolsAdapter.ViewHolder target;

  @UiThread
  public MyToolsAdapter$ViewHolder_ViewBinding(MyToolsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The logo must be a RoundedImageView, not just any ImageView, or the lookup fails when the
    // holder is built; the same type check holds for each id below.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.machineMarkTv = Utils.findRequiredViewAsType(source, R.id.machine_mark_tv, "field 'machineMarkTv'", TextView.class);
    target.machineTv = Utils.findRequiredViewAsType(source, R.id.machine_tv, "field 'machineTv'", TextView.class);
    target.registerMarkTv = Utils.findRequiredViewAsType(source, R.id.register_mark_tv, "field 'registerMarkTv'", TextView.class);
    target.registrationTv = Utils.findRequiredViewAsType(source, R.id.registration_tv, "field 'registrationTv'", TextView.class);
    target.generateTimeMarkTv = Utils.findRequiredViewAsType(source, R.id.generate_time_mark_tv, "field 'generateTimeMarkTv'", TextView.class);
    target.generateTimeTv = Utils.findRequiredViewAsType(source, R.id.generate_time_tv, "field 'generateTimeTv'", TextView.class);
    target.validityTimeMarkTv = Utils.findRequiredViewAsType(source, R.id.validity_time_mark_tv, "field 'validityTimeMarkTv'", TextView.class);
    target.validityTimeTv = Utils.findRequiredViewAsType(source, R.id.validity_time_tv, "field 'validityTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToolsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled here, a second unbind call hits the check above and throws.
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.machineMarkTv = null;
    target.machineTv = null;
    target.registerMarkTv = null;
    target.registrationTv = null;
    target.generateTimeMarkTv = null;
    target.generateTimeTv = null;
    target.validityTimeMarkTv = null;
    target.validityTimeTv = null;
  }
}
