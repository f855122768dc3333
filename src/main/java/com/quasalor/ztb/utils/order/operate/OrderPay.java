/*
 * Starts payment for an order awaiting payment by opening PayActivity with the order under "item"
 * and request code 6. When a result with code 6 comes back, it selects item 0 on an OrderActivity
 * host and then calls OrderUtil.request.
 */
package com.quasalor.ztb.utils.order.operate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasalor.ztb.ui.mine.activity.OrderActivity;
import com.quasalor.ztb.ui.mine.activity.PayActivity;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.lorrovik.alib.base.interfaces.OnActivityResultListener;
import com.lorrovik.alib.utils.JumpIntent;

/**
 * 支付类
 */

public class OrderPay extends OrderOperate {
    @Override
    protected boolean targetAble() {
        return mOrderState == OrderState.WAIT_PAY;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", mOrderInfo);
        JumpIntent.jump(mActivity, PayActivity.class, bundle, 6);
        mActivity.setOnActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 6 && resultCode == 6) {
                    // The host may be another activity type; the instanceof check skips
                    // setCurrentItem for those, and the request still runs.
                    if (mActivity instanceof OrderActivity) {
                        ((OrderActivity) mActivity).setCurrentItem(0);
                    }
                    OrderUtil.request(mActivity);
                }
            }
        });
    }
}
