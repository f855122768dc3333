/*
 * Confirms completion of a begun order by sending AffirmAccomplishOrderRequest with the order's
 * aoid, without any confirmation prompt. On success, the held order's state becomes FINISH and
 * OrderUtil.callUpdate is called.
 */
package com.quasalor.ztb.utils.order.operate;

import android.view.View;

import com.quasalor.ztb.network.request.AffirmAccomplishOrderRequest;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;

/**
 * 完成订单
 */

public class OrderComplete extends OrderOperate {
    @Override
    protected boolean targetAble() {
        return mOrderState == OrderState.BEGUN;
    }

    @Override
    public void onClick(View v) {
        NetWork.request(mActivity, new AffirmAccomplishOrderRequest(mOrderInfo.getOrder().getAoid())
                , new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The state is set only here, in the success callback, so reaching FINISH
                        // locally depends on the server accepting the request.
                        mOrderInfo.getOrder().setOrderState(OrderState.FINISH.getState());
                        OrderUtil.callUpdate();
                    }
                });
    }
}
