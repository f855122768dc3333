/*
 * Handles the courier step for a paid CA lock order. It opens CALockAgentActivity with the order
 * under "item" and request code 7, then copies the courier company and tracking number from the
 * returned "model" into the held order in place.
 */
package com.quasalor.ztb.utils.order.operate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.ui.mine.activity.CALockAgentActivity;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.lorrovik.alib.base.interfaces.OnActivityResultListener;
import com.lorrovik.alib.utils.JumpIntent;

/**
 * 告诉快递类
 */

public class OrderCaAgent extends OrderOperate {
    @Override
    protected boolean targetAble() {
        // Both conditions must hold, so a paid order of any other type is excluded.
        return mOrderState == OrderState.PAID && mOrderType == OrderType.CA_LOCK;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", mOrderInfo);
        JumpIntent.jump(mActivity, CALockAgentActivity.class, bundle, 7);
        mActivity.setOnActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Both the result code and non-null data are checked because the returned
                // OrderInfo is read from the data extras.
                if (requestCode == 7 && resultCode == 7 && data != null) {
                    OrderInfo model = (OrderInfo) data.getSerializableExtra("model");
                    // A missing "model" extra leaves both courier fields unchanged.
                    if (model != null) {
                        mOrderInfo.getOrder().setCourierCompany(model.getOrder().getCourierCompany());
                        mOrderInfo.getOrder().setCourierNumber(model.getOrder().getCourierNumber());
                    }
                }
            }
        });
    }
}
