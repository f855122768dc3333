/*
 * Offers booking again for a rejected order, opening the door-to-door or CA lock booking screen
 * according to the order type and passing the current order under the key "item". Each jump uses
 * its own request code, 4 for door-to-door and 5 for CA lock. Each jump also installs a result
 * listener on the activity that calls OrderUtil.request only when the returned result code equals
 * that same number.
 */
package com.quasalor.ztb.utils.order.operate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasalor.ztb.ui.home.activity.CALockBespeakActivity;
import com.quasalor.ztb.ui.home.activity.DoorToDoorBespeakActivity;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.lorrovik.alib.base.interfaces.OnActivityResultListener;
import com.lorrovik.alib.utils.JumpIntent;

/**
 * 预约，重预约
 */

public class OrderBespeak extends OrderOperate {

    @Override
    protected boolean targetAble() {
        // Only REJECT qualifies, so a rejected order also meets the conditions in OrderCancel and
        // OrderResult.
        return mOrderState == OrderState.REJECT;
    }

    @Override
    public void onClick(View v) {
        switch (mOrderType) {
            case DOOR_TO_DOOR:
                jumpToDoorBespeak();
                break;
            case CA_LOCK:
                jumpToCALockBespeak();
                break;
            // Other order types, including TOOLS, do nothing on click.
            default:
                break;
        }
    }

    /**
     * 跳转到上门配送预约界面
     */
    private void jumpToDoorBespeak() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", mOrderInfo);
        JumpIntent.jump(mActivity, DoorToDoorBespeakActivity.class, bundle, 4);
        mActivity.setOnActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Any other result code, such as the standard cancelled result, leaves
                // OrderUtil.request uncalled.
                if (requestCode == 4 && resultCode == 4) {
                    OrderUtil.request(mActivity);
                }
            }
        });
    }

    /**
     * 跳转到CA锁预约界面
     */
    private void jumpToCALockBespeak() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", mOrderInfo);
        JumpIntent.jump(mActivity, CALockBespeakActivity.class, bundle, 5);
        mActivity.setOnActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 5 && resultCode == 5) {
                    OrderUtil.request(mActivity);
                }
            }
        });
    }

}
