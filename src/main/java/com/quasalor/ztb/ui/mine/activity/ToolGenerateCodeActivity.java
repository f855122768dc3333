/*
 * Shows one order passed in the intent extra "item" and lets the user scan a machine code, then
 * exchange it for a registration code. A tap on machine_ti starts ScanErCodeActivity with request
 * code 9. onActivityResult checks the scanned code's prefix against the order's product code and
 * puts an accepted code into machineTv. A tap on registration_ti reads that text back, sends a
 * GadgetRegistrationRequest, and on success shows the returned code, returns it to the caller with
 * result code 8 and disables both buttons. mOrderInfo is shared by every step, so initData must
 * run before any button is used.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.network.request.GadgetRegistrationRequest;
import com.quasalor.ztb.network.response.GadgetRegistrationResponse;
import com.quasalor.ztb.utils.order.OrderState;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.ui.simple.prompt.PromptDialog;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.views.TextImage;

public class ToolGenerateCodeActivity extends BaseActivity {

    @BindView(R.id.order_icon_iv)
    RoundedImageView orderIconIv;
    @BindView(R.id.order_name_tv)
    TextView orderNameTv;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.order_id_tv)
    TextView orderIdTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.machine_ti)
    TextImage machineTi;
    @BindView(R.id.machine_tv)
    TextView machineTv;
    @BindView(R.id.registration_ti)
    TextImage registrationTi;
    @BindView(R.id.registration_tv)
    TextView registrationTv;


    /**
     * Order read in initData from the "item" extra; it stays null when the extra is missing, and
     * scanMachine then closes the screen before a scan can start.
     */
    private OrderInfo mOrderInfo;

    @Override
    protected void initView() {
        // The layout must be set before binding, because ButterKnife looks the ids up in it to
        // fill the @BindView fields and attach the click handlers.
        setContentView(R.layout.activity_tool_generate_code);

        ButterKnife.bind(this);
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initData() {
        mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("item");

        // With no order, only a toast is shown and the views stay empty; the activity itself stays
        // open.
        if (mOrderInfo == null) {
            ToastUtils.show("订单信息错误");
            return;
        }
        // The image URL is the server root plus "/www/upload/" plus the order's image name, with
        // home_bg1 shown until it loads.
        Glide.with(this)
                .load(NetWork.getServerRoot() + "/www/upload/" + mOrderInfo.getOrder().getOrderImage())
                .placeholder(R.mipmap.home_bg1).dontAnimate().into(orderIconIv);

        orderNameTv.setText(mOrderInfo.getOrder().getGadgetName());
        // The numeric order state is mapped through OrderState to its display name.
        orderStateTv.setText(OrderState.getFromState(mOrderInfo.getOrder().getOrderState()).getName());
        orderIdTv.setText(mOrderInfo.getOrder().getOrderNumber());
        orderTimeTv.setText(StringFormatUtil.dateFormat(mOrderInfo.getOrder().getOrderTime(), "yyyy-MM-dd HH:mm:ss"));
        orderPriceTv.setText("¥" + mOrderInfo.getOrder().getOrderPrice());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with both request code 9 and result code 9 are handled; any other result,
        // such as a cancelled scan, leaves machineTv unchanged.
        if (requestCode == 9 && resultCode == 9) {
            String machine = data.getStringExtra("key");
            Log.e("###", "machine = " + machine);
            Log.e("###", "product = " + mOrderInfo.getOrder().getProductCode());
            // Because && binds tighter than ||, exactly two pairs pass: a machine code starting
            // "GXZ" with a product code starting "GXA", or "GXT" with "GXB". For example, "GXZ01"
            // with product "GXA7" is accepted, while "GXT01" with "GXA7" or an empty scan shows
            // the dialog.
            if (TextUtils.isEmpty(machine) ||
                    !(machine.startsWith("GXZ") && mOrderInfo.getOrder().getProductCode().startsWith("GXA")
                            || machine.startsWith("GXT") && mOrderInfo.getOrder().getProductCode().startsWith("GXB"))) {
                PromptDialog.get().prompt("请选择正确的二维码扫描").show(this);
            } else {
                // The accepted code is kept only as this view's text; generateRegistration reads
                // it back from here.
                machineTv.setText(machine);
            }
        }
    }

    @OnClick(R.id.machine_ti)
    public void scanMachine(View view) {
        // This check runs before the scanner starts, so that onActivityResult can later read the
        // product code.
        if (mOrderInfo == null || mOrderInfo.getOrder() == null || TextUtils.isEmpty(mOrderInfo.getOrder().getProductCode())) {
            ToastUtils.show("订单信息有误，请稍后重试");
            finish();
            return;
        }
        // Request code 9 here must match the check in onActivityResult.
        JumpIntent.jump(this, ScanErCodeActivity.class, 9);
    }

    @OnClick(R.id.registration_ti)
    public void generateRegistration(View view) {
        // This text is non-empty only after a scan that passed the prefix check, so an empty value
        // means no valid scan yet.
        final String machine = machineTv.getText().toString();
        if (TextUtils.isEmpty(machine)) {
            ToastUtils.show("请扫描机器码");
        } else {
            // The request carries the order's aoid and gid together with the scanned machine code.
            NetWork.request(
                    ToolGenerateCodeActivity.this,
                    new GadgetRegistrationRequest(mOrderInfo.getOrder().getAoid(), mOrderInfo.getOrder().getGid(), machine),
                    new OnSuccessResponse() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            // The registration code comes from getData and is both shown and
                            // returned to the caller.
                            GadgetRegistrationResponse response = (GadgetRegistrationResponse) baseResponse;
                            Intent data = new Intent();
                            data.putExtra("key", machine);
                            data.putExtra("msg",response.getData());
                            // Result code 8 with extras "key" (machine code) and "msg"
                            // (registration code) is delivered to the caller when this activity
                            // finishes.
                            setResult(8, data);
                            registrationTv.setText(response.getData());
                            // Both buttons are disabled and greyed after success, so the same
                            // order cannot be scanned or registered again on this screen.
                            machineTi.setClickable(false);
                            registrationTi.setClickable(false);
                            machineTi.setTextColor(ContextCompat.getColor(
                                    ToolGenerateCodeActivity.this, R.color.text_gray));
                            registrationTi.setTextColor(ContextCompat.getColor(
                                    ToolGenerateCodeActivity.this, R.color.text_gray));
                        }
                    },
                    new OnErrorResponse() {
                        @Override
                        public void onError(BaseResponse baseResponse) {
                            // On failure only a toast is shown; the buttons stay enabled so the
                            // user can retry.
                            ToastUtils.show("获取失败");
                        }
                    });
        }
    }

    /**
     * A single handler serves both code views, so the copied text is whichever view was
     * long-pressed.
     */
    @OnLongClick({R.id.machine_tv, R.id.registration_tv})
    public boolean copyCode(View view) {
        try {
            String copyContent = ((TextView) view).getText().toString();
            // Empty text falls through to false, so the long press is not consumed and nothing is
            // copied.
            if (!TextUtils.isEmpty(copyContent)) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text also serves as the clip's label.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(copyContent, copyContent));
                ToastUtils.show("已复制到剪贴板");
                return true;
            }
        } catch (Throwable throwable) {
            // Any failure during the copy is printed and reported as not handled.
            throwable.printStackTrace();
        }
        return false;
    }


}
