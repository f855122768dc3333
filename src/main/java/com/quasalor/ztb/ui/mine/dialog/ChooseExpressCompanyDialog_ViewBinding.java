/*
 * Wires the express company dialog's list and close icon. It finds each required view, casts it
 * into the dialog's field, and attaches listeners that call chooseExpressCompany on an item tap
 * and close on a click. The raw views are also kept here so unbind can detach those listeners
 * after nulling the dialog's fields. A second unbind throws.
 */
package com.quasalor.ztb.ui.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class ChooseExpressCompanyDialog_ViewBinding implements Unbinder {
   private ChooseExpressCompanyDialog target;
   /**
    * Views held here as well as in the dialog, so their listeners can still be removed after the
    * dialog's fields are nulled.
    */
   private View expressLvView;
   private View closeIvView;

   @UiThread
   public ChooseExpressCompanyDialog_ViewBinding(final ChooseExpressCompanyDialog target, View source) {
      this.target = target;
      // One lookup serves both the field and the listener; the message names both, so a missing id
      // reports each use.
      View view = Utils.findRequiredView(source, R.id.express_lv, "field 'expressLv' and method 'chooseExpressCompany'");
      target.expressLv = Utils.castView(view, R.id.express_lv, "field 'expressLv'", ListView.class);
      this.expressLvView = view;
      ((AdapterView)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
         public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            target.chooseExpressCompany(parent, itemView, position, id);
         }
      });
      view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'close'");
      target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
      this.closeIvView = view;
      // Butter Knife's debouncing listener drops a second click arriving before the first has been
      // released, so a double tap calls close only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.close(v);
         }
      });
   }

   @CallSuper
   public void unbind() {
      ChooseExpressCompanyDialog target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.expressLv = null;
         target.closeIv = null;
         ((AdapterView)this.expressLvView).setOnItemClickListener(null);
         this.expressLvView = null;
         // Listeners are detached so the views no longer reference the dialog through the
         // anonymous classes.
         this.closeIvView.setOnClickListener(null);
         this.closeIvView = null;
      }
   }
}
