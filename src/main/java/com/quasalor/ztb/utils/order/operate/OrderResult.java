/*
 * Shows the audit text of a rejected order in a prompt dialog; it sends no request and changes no
 * state.
 */
package com.quasalor.ztb.utils.order.operate;

import android.view.View;

import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.lorrovik.alib.ui.simple.prompt.PromptDialog;

/**
 * 拒绝反馈类
 */

public class OrderResult extends OrderOperate {
    @Override
    protected boolean targetAble() {
        // Shares the REJECT condition with OrderBespeak.
        return mOrderState == OrderState.REJECT;
    }

    @Override
    public void onClick(View v) {
        PromptDialog.get().prompt(mOrderInfo.getOrder().getOrderAuditInfo())
                .show(mActivity);
    }
}
