/*
 * Binds the type dialog's list view and arrow container from the inflated layout by id, throwing
 * if either is missing. unbind sets both fields to null and throws if called a second time.
 */
package com.quasalor.ztb.ui.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.DialogArrowLayout;

public class ChooseTypeDialog_ViewBinding implements Unbinder {
  private ChooseTypeDialog target;

  @UiThread
  public ChooseTypeDialog_ViewBinding(ChooseTypeDialog target, View source) {
    this.target = target;

    target.typeLv = Utils.findRequiredViewAsType(source, R.id.type_lv, "field 'typeLv'", ListView.class);
    target.contentDal = Utils.findRequiredViewAsType(source, R.id.content_dal, "field 'contentDal'", DialogArrowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind hit the exception above.
    this.target = null;

    target.typeLv = null;
    target.contentDal = null;
  }
}
