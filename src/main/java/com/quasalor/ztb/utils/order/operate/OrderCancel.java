/*
 * Cancels an order after the user confirms a yes/no prompt, choosing the cancel request by order
 * type. Door-to-door, CA lock and tools orders each have their own request keyed by the order's
 * aoid. On success, the order's state is set to CANCEL in the held OrderInfo and
 * OrderUtil.callUpdate is called. Any other type sends a delete request instead, which removes the
 * order through OrderUtil and may finish the activity. Nothing is sent unless the prompt is
 * confirmed.
 */
package com.quasalor.ztb.utils.order.operate;

import android.view.View;

import com.quasalor.ztb.network.request.CaLockOrderRequest;
import com.quasalor.ztb.network.request.DeleteOrderRequest;
import com.quasalor.ztb.network.request.GadgetOrderRequest;
import com.quasalor.ztb.network.request.VisitingOrderRequest;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.ui.simple.prompt.OnDialogConfirmListener;
import com.lorrovik.alib.ui.simple.prompt.PromptYNDialog;
import com.lorrovik.alib.utils.ToastUtils;

/**
 * 取消类
 */

public class OrderCancel extends OrderOperate {
    @Override
    protected boolean targetAble() {
        // Applies in three states: WAIT_EXAMINE, REJECT and WAIT_PAY, so PAID, BEGUN, FINISH and
        // CANCEL orders are excluded.
        return mOrderState == OrderState.WAIT_EXAMINE ||
                mOrderState == OrderState.REJECT ||
                mOrderState == OrderState.WAIT_PAY;
    }

    @Override
    public void onClick(View v) {
        PromptYNDialog.get().prompt("您确定要取消这个订单吗").callback(new
                OnDialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The switch runs only inside onConfirm, so the network call starts only
                        // after the user accepts the prompt.
                        switch (mOrderType) {
                            case DOOR_TO_DOOR:
                                requestCancelDoorToDoor();
                                break;
                            case CA_LOCK:
                                requestCancelCALock();
                                break;
                            case TOOLS:
                                requestCancelTool();
                                break;
                            // Types outside the three handled ones fall through to a delete, not a
                            // cancel.
                            default:
                                requestDeleteOrder();
                                break;
                        }
                    }
                }).show(mActivity);
    }

    /**
     * 上门配送取消请求
     */
    private void requestCancelDoorToDoor() {
        NetWork.request(mActivity, new VisitingOrderRequest(mOrderInfo.getOrder().getAoid())
                , new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The state is changed only in the success callback, and before
                        // OrderUtil.callUpdate, so the update is triggered after mOrderInfo
                        // already holds CANCEL.
                        mOrderInfo.getOrder().setOrderState(OrderState.CANCEL.getState());
                        OrderUtil.callUpdate();
                    }
                });
    }

    /**
     * CA证书取消请求
     */
    private void requestCancelCALock() {
        NetWork.request(mActivity, new CaLockOrderRequest(mOrderInfo.getOrder().getAoid())
                , new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mOrderInfo.getOrder().setOrderState(OrderState.CANCEL.getState());
                        OrderUtil.callUpdate();
                    }
                });
    }

    /**
     * 工具取消请求
     */
    private void requestCancelTool() {
        NetWork.request(mActivity, new GadgetOrderRequest(mOrderInfo.getOrder().getAoid())
                , new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mOrderInfo.getOrder().setOrderState(OrderState.CANCEL.getState());
                        OrderUtil.callUpdate();
                    }
                });
    }


    /**
     * 请求删除订单
     */
    private void requestDeleteOrder() {
        NetWork.request(mActivity, new DeleteOrderRequest(mOrderInfo.getOrder().getAoid())
                , new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Unlike the cancel paths, a successful delete drops the order through
                        // OrderUtil.removeOrder instead of changing its state.
                        ToastUtils.show("删除成功");
                        OrderUtil.removeOrder(mOrderInfo);
                        // The activity is finished only when OrderUtil.getDetailingOrder() returns
                        // non-null after the removal.
                        if (OrderUtil.getDetailingOrder() != null) {
                            mActivity.finish();
                        }
                    }
                });
    }
}
