/*
 * Binds each widget field of an order list row holder to its view in the row layout, and clears
 * those fields again on unbind. The constructor looks up fourteen views by resource id, each one
 * required and cast to the field's declared type, so a layout lacking one of them fails right at
 * binding with a message naming the field. Unbinding is allowed once per binding.
 */
package com.quasalor.ztb.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.ListViewInScrollView;
import com.lorrovik.alib.views.TextImage;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder being filled; set to null by unbind, which is also how a second unbind is detected.
    */
   private OrderAdapter.ViewHolder target;

   @UiThread
   public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
      this.target = target;
      // The quoted text is used only in the failure message when the id is absent from the source
      // view or the view has a different type.
      target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
      target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
      target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
      target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
      target.caContentLv = Utils.findRequiredViewAsType(source, R.id.ca_content_lv, "field 'caContentLv'", ListViewInScrollView.class);
      target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
      target.caAgentTi = Utils.findRequiredViewAsType(source, R.id.ca_agent_ti, "field 'caAgentTi'", TextImage.class);
      target.toolCodeTi = Utils.findRequiredViewAsType(source, R.id.tool_code_ti, "field 'toolCodeTi'", TextImage.class);
      target.completeTi = Utils.findRequiredViewAsType(source, R.id.complete_ti, "field 'completeTi'", TextImage.class);
      target.payTi = Utils.findRequiredViewAsType(source, R.id.pay_ti, "field 'payTi'", TextImage.class);
      target.resultTi = Utils.findRequiredViewAsType(source, R.id.result_ti, "field 'resultTi'", TextImage.class);
      target.bespeakTi = Utils.findRequiredViewAsType(source, R.id.bespeak_ti, "field 'bespeakTi'", TextImage.class);
      target.cancelTi = Utils.findRequiredViewAsType(source, R.id.cancel_ti, "field 'cancelTi'", TextImage.class);
      target.deleteTi = Utils.findRequiredViewAsType(source, R.id.delete_ti, "field 'deleteTi'", TextImage.class);
   }

   @CallSuper
   public void unbind() {
      OrderAdapter.ViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Target is cleared before the fields, so any later call to unbind sees null and throws
         // instead of clearing an already released holder.
         this.target = null;
         target.orderNameTv = null;
         target.stateTv = null;
         target.iconIv = null;
         target.contentTv = null;
         target.caContentLv = null;
         target.priceTv = null;
         target.caAgentTi = null;
         target.toolCodeTi = null;
         target.completeTi = null;
         target.payTi = null;
         target.resultTi = null;
         target.bespeakTi = null;
         target.cancelTi = null;
         target.deleteTi = null;
      }
   }
}
