/*
 * Shows the price of the order passed in as the "item" extra and pays it with Alipay or WeChat, as
 * chosen in the radio group. A pay tap asks the server for signed pay parameters, hands them to
 * the chosen SDK and marks the payment as started. Results come back through aliPayResult on the
 * UI thread or through the public wechatPayResult. While a started payment has no success yet,
 * onResume calls OrderUtil.request, and for WeChat onOrderUpdate reads the order's state. Success
 * opens PaySuccessActivity, sets result code 6 and finishes; failure shows a toast and clears the
 * started flag.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.network.request.AlipayPayRequest;
import com.quasalor.ztb.network.request.WxPrePayRequest;
import com.quasalor.ztb.network.response.AlipayPayResponse;
import com.quasalor.ztb.network.response.WxPrePayResponse;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;

import java.util.Map;

/**
 * 支付界面
 */

public class PayActivity extends BaseActivity implements OrderUtil.OnOrderUpdateListener {
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.pay_type_rg)
    RadioGroup payTypeRg;
    @BindView(R.id.ali_pay_rb)
    RadioButton aliPayRb;
    @BindView(R.id.wechat_pay_rb)
    RadioButton wechatPayRb;
    private double orderPrice;
    private int payType = 1;//1:支付宝 2:微信
    /**
     * Set once pay parameters reach an SDK; onResume and onOrderUpdate act only while it is set,
     * and payFailed clears it.
     */
    private boolean alreadyStartPay = false;
    /**
     * Stays true after the first success, so paySuccess jumps and finishes only once even if both
     * the SDK callback and the order refresh report success.
     */
    private boolean alreadyPaySuccess = false;
    private OrderInfo mOrderInfo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("item");
        if (mOrderInfo == null) {
            ToastUtils.show("订单信息错误");
            finish();
            return;
        }

        // Catching Throwable also covers a null order or price string: a price of "abc" or null
        // shows a toast and closes the screen, while "12.5" gives orderPrice 12.5.
        try {
            orderPrice = Double.parseDouble(mOrderInfo.getOrder().getOrderPrice());
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.show("价格非法");
            finish();
            return;
        }
        priceTv.setText("¥" + StringFormatUtil.doubleRounding(orderPrice));
    }

    @Override
    protected void initControl() {


    }

    @Override
    protected void initListener() {
        payTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ali_pay_rb:
                        payType = 1;
                        break;
                    case R.id.wechat_pay_rb:
                        payType = 2;
                        break;
                }
            }
        });

        // Removed again in onDestroy, so order refreshes reach onOrderUpdate only while this
        // screen exists.
        OrderUtil.addOnOrderUpdateListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (alreadyStartPay && !alreadyPaySuccess) {
            OrderUtil.request(this);
        }
    }

    @Override
    public void onOrderUpdate() {
        // Only WeChat payments are settled from the refreshed order; an order that is no longer
        // found, or is in any state other than PAID or FINISH, counts as failed.
        if (alreadyStartPay && !alreadyPaySuccess && payType == 2) {
            OrderInfo temp = OrderUtil.getAppointOrderByNumber(mOrderInfo.getOrder().getOrderNumber());
            if (temp != null && temp.getOrder() != null) {
                mOrderInfo = temp;
                OrderState state = OrderState.getFromState(mOrderInfo.getOrder().getOrderState());
                if (state == OrderState.PAID || state == OrderState.FINISH) {
                    paySuccess();
                } else {
                    payFailed();
                }
            } else {
                payFailed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        OrderUtil.removeOnOrderUpdateListener(this);
        super.onDestroy();
    }

    private void paySuccess() {
        if (!alreadyPaySuccess) {
            alreadyPaySuccess = true;
            alreadyStartPay = false;
            // The order type decides whether the success screen shows the tools hint, and this
            // screen's own "msg" extra is passed on unchanged for that screen's order button.
            Bundle bundle = new Bundle();
            bundle.putString("type", mOrderInfo.getOrder().getOrderType());
            bundle.putString("msg", getIntent().getStringExtra("msg"));
            JumpIntent.jump(this, PaySuccessActivity.class, bundle);
            setResult(6);
            finish();
        }
    }

    private void payFailed() {
        alreadyStartPay = false;
        ToastUtils.show("支付失败");
    }

    @OnClick(R.id.pay_bt)
    public void startPay(View v) {
        // A zero price skips both SDKs: a TOOLS order succeeds at once, and a zero-price order of
        // any other type leaves the screen as it is.
        if (orderPrice == 0) {
            if (OrderType.getFromType(mOrderInfo.getOrder().getOrderType()) == OrderType.TOOLS) {
                paySuccess();
            }
        } else {
            // Any payType other than 2 falls through to Alipay.
            switch (payType) {
                case 2:
                    //微信支付
                    requestWechatPayInfo();
                    break;
                case 1:
                default:
                    //支付宝支付
                    requestAlipayInfo();
                    break;
            }
        }
    }

    private void requestAlipayInfo() {
        NetWork.request(this, new AlipayPayRequest(mOrderInfo.getOrder().getOrderNumber(), mOrderInfo.getOrder().getOrderPrice(), mOrderInfo.getOrder().getOrderType()), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                AlipayPayResponse response = (AlipayPayResponse) baseResponse;
                aliPay(response.getData());
                // aliPay returns right after starting its worker thread, so the flag is already
                // true when the result arrives.
                alreadyStartPay = true;
            }
        });
    }

    private void requestWechatPayInfo() {
        NetWork.request(this, new WxPrePayRequest(mOrderInfo.getOrder().getOrderNumber(), mOrderInfo.getOrder().getOrderPrice()), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                WxPrePayResponse response = (WxPrePayResponse) baseResponse;
                wechatPay(response.getData());
                alreadyStartPay = true;
            }
        });
    }

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread; the status
     * then goes back to the UI thread because paySuccess starts an activity and finishes this one.
     */
    private void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(PayActivity.this);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                final String result0 = result.get("result");
                final String resultStatus = result.get("resultStatus");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        aliPayResult(resultStatus);
                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wechatPay(JSONObject payParams) {
        try {
            // If a key is missing from payParams or the SDK throws, the error is printed and
            // nothing else happens, so no result callback follows.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = payParams.getString("partnerid");
            request.prepayId = payParams.getString("prepayid");
            request.packageValue = payParams.getString("package");
            request.nonceStr = payParams.getString("noncestr");
            request.timeStamp = payParams.getString("timestamp");
            request.sign = payParams.getString("sign");
            msgApi.sendReq(request);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void aliPayResult(String resultStatus) {
        Log.d("支付宝支付结果", "resultStatus = " + resultStatus);
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // Any other status, including null when the map has no such key, goes to payFailed.
            paySuccess();
        } else {
            payFailed();
        }
    }

    public void wechatPayResult(BaseResp baseResp) {
        Log.d("支付宝支付结果", "errCode = " + baseResp.errCode);
        // 5: pay response type
        if (baseResp.getType() == 5) {
            // Responses of other types are ignored; for a pay response, errCode 0 is success and
            // every other code is failure.
            if (baseResp.errCode == 0) {
                paySuccess();
            } else {
                payFailed();
            }
        }
    }
}
