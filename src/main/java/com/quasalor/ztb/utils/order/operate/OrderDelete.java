/*
 * Deletes a cancelled or finished order after a yes/no prompt by sending DeleteOrderRequest with
 * the order's aoid. On success it shows a toast and removes the order through
 * OrderUtil.removeOrder. It then finishes the activity when OrderUtil.getDetailingOrder() is
 * non-null.
 */
package com.quasalor.ztb.utils.order.operate;

import android.text.TextUtils;
import android.view.View;

import com.quasalor.ztb.network.request.DeleteOrderRequest;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.ui.simple.prompt.OnDialogConfirmListener;
import com.lorrovik.alib.ui.simple.prompt.PromptYNDialog;
import com.lorrovik.alib.utils.ToastUtils;

/**
 * 删除订单
 */

public class OrderDelete extends OrderOperate {
    @Override
    protected boolean targetAble() {
        // A finished TOOLS order qualifies only once its registration is non-empty. For example, a
        // finished TOOLS order with a null or empty registration gets false here and true in
        // OrderToolCode, so for a FINISH order exactly one of the two applies.
        return mOrderState == OrderState.CANCEL ||
                (mOrderState == OrderState.FINISH &&
                        (mOrderType != OrderType.TOOLS || !TextUtils.isEmpty(mOrderInfo.getOrder().getRegistration())));
    }

    @Override
    public void onClick(View v) {
        PromptYNDialog.get().prompt("您确定要删除这个订单吗").callback(new
                OnDialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The request is sent only after the user confirms the prompt.
                        NetWork.request(mActivity, new DeleteOrderRequest(mOrderInfo.getOrder().getAoid())
                                , new OnSuccessResponse() {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        ToastUtils.show("删除成功");
                                        OrderUtil.removeOrder(mOrderInfo);
                                        if (OrderUtil.getDetailingOrder() != null) {
                                            mActivity.finish();
                                        }
                                    }
                                });
                    }
                }).show(mActivity);
    }
}
