/*
 * Opens the code-generation screen with request code 8 for a finished TOOLS order that has no
 * registration yet. A result with code 8 and data stores the "key" extra as the order's machine
 * and the "msg" extra as its registration, then calls OrderUtil.callUpdate.
 */
package com.quasalor.ztb.utils.order.operate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quasalor.ztb.ui.mine.activity.ToolGenerateCodeActivity;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.lorrovik.alib.base.interfaces.OnActivityResultListener;
import com.lorrovik.alib.utils.JumpIntent;

/**
 * 注册类
 */

public class OrderToolCode extends OrderOperate {
    @Override
    protected boolean targetAble() {
        return mOrderState == OrderState.FINISH &&
                mOrderType == OrderType.TOOLS &&
                TextUtils.isEmpty(mOrderInfo.getOrder().getRegistration());
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", mOrderInfo);
        JumpIntent.jump(mActivity, ToolGenerateCodeActivity.class, bundle, 8);
        mActivity.setOnActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 8 && resultCode == 8 && data != null) {
                    mOrderInfo.getOrder().setMachine(data.getStringExtra("key"));
                    // Once a non-empty "msg" is stored, targetAble here turns false and
                    // OrderDelete's turns true for this order. A missing extra gives null, which
                    // TextUtils.isEmpty still treats as empty.
                    mOrderInfo.getOrder().setRegistration(data.getStringExtra("msg"));
                    OrderUtil.callUpdate();
                }
            }
        });
    }

}
