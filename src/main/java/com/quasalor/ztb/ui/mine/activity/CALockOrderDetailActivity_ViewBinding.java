/*
 * Connects CALockOrderDetailActivity's fields to the views of its layout for
 * ButterKnife.bind(this). The constructor looks up each field's view by id under a root view,
 * checks its type, and writes it into the activity's package-private field. unbind later sets
 * every one of those fields back to null and drops the activity. An instance binds once and can be
 * unbound once.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.ListViewInScrollView;
import com.lorrovik.alib.views.TextImage;

public class CALockOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private CALockOrderDetailActivity target;

  @UiThread
  public CALockOrderDetailActivity_ViewBinding(CALockOrderDetailActivity target) {
    // Searches the whole window by using its decor view as the root, so the content view must be
    // set first, as initView does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CALockOrderDetailActivity_ViewBinding(CALockOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is missing under
    // source or the view has another type; these ids must match the @BindView ids on the activity.
    target.caLockTypeLv = Utils.findRequiredViewAsType(source, R.id.ca_lock_type_lv, "field 'caLockTypeLv'", ListViewInScrollView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.lockPriceTv = Utils.findRequiredViewAsType(source, R.id.lock_price_tv, "field 'lockPriceTv'", TextView.class);
    target.sealPriceTv = Utils.findRequiredViewAsType(source, R.id.seal_price_tv, "field 'sealPriceTv'", TextView.class);
    target.agentPriceTv = Utils.findRequiredViewAsType(source, R.id.agent_price_tv, "field 'agentPriceTv'", TextView.class);
    target.agentRoleTv = Utils.findRequiredViewAsType(source, R.id.agent_role_tv, "field 'agentRoleTv'", TextView.class);
    target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'contactNameTv'", TextView.class);
    target.contactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'contactPhoneTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.contactAddressTv = Utils.findRequiredViewAsType(source, R.id.contact_address_tv, "field 'contactAddressTv'", TextView.class);
    target.invoiceTypeTv = Utils.findRequiredViewAsType(source, R.id.invoice_type_tv, "field 'invoiceTypeTv'", TextView.class);
    target.invoiceHeadTv = Utils.findRequiredViewAsType(source, R.id.invoice_head_tv, "field 'invoiceHeadTv'", TextView.class);
    target.invoiceContentTv = Utils.findRequiredViewAsType(source, R.id.invoice_content_tv, "field 'invoiceContentTv'", TextView.class);
    target.taxpayerIdTv = Utils.findRequiredViewAsType(source, R.id.taxpayer_id_tv, "field 'taxpayerIdTv'", TextView.class);
    target.invoiceLl = Utils.findRequiredViewAsType(source, R.id.invoice_ll, "field 'invoiceLl'", LinearLayout.class);
    target.completeTi = Utils.findRequiredViewAsType(source, R.id.complete_ti, "field 'completeTi'", TextImage.class);
    target.payTi = Utils.findRequiredViewAsType(source, R.id.pay_ti, "field 'payTi'", TextImage.class);
    target.resultTi = Utils.findRequiredViewAsType(source, R.id.result_ti, "field 'resultTi'", TextImage.class);
    target.bespeakTi = Utils.findRequiredViewAsType(source, R.id.bespeak_ti, "field 'bespeakTi'", TextImage.class);
    target.cancelTi = Utils.findRequiredViewAsType(source, R.id.cancel_ti, "field 'cancelTi'", TextImage.class);
    target.deleteTi = Utils.findRequiredViewAsType(source, R.id.delete_ti, "field 'deleteTi'", TextImage.class);
    target.caAgentTi = Utils.findRequiredViewAsType(source, R.id.ca_agent_ti, "field 'caAgentTi'", TextImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the views are released.
    CALockOrderDetailActivity target = this.target;
    // A second call, or a call after the target was cleared, is rejected instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the views; any later use of these
    // fields sees null.
    target.caLockTypeLv = null;
    target.orderStateTv = null;
    target.orderIdTv = null;
    target.orderTimeTv = null;
    target.lockPriceTv = null;
    target.sealPriceTv = null;
    target.agentPriceTv = null;
    target.agentRoleTv = null;
    target.contactNameTv = null;
    target.contactPhoneTv = null;
    target.companyNameTv = null;
    target.contactAddressTv = null;
    target.invoiceTypeTv = null;
    target.invoiceHeadTv = null;
    target.invoiceContentTv = null;
    target.taxpayerIdTv = null;
    target.invoiceLl = null;
    target.completeTi = null;
    target.payTi = null;
    target.resultTi = null;
    target.bespeakTi = null;
    target.cancelTi = null;
    target.deleteTi = null;
    target.caAgentTi = null;
  }
}
