/*
 * Confirms a finished payment and offers two ways on: to a fresh main screen, or to the orders.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.MainActivity;
import com.quasalor.ztb.utils.order.OrderType;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.views.TextImage;

/**
 * 支付成功提示界面
 */

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tools_hint_tv)
    TextView toolsHintTv;
    @BindView(R.id.home_ti)
    TextImage homeTi;
    @BindView(R.id.order_ti)
    TextImage orderTi;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        // The "type" extra holds the paid order's type; only TOOLS shows the tools hint, and any
        // other result hides it.
        OrderType order_type = OrderType.getFromType(type);
        if (order_type == OrderType.TOOLS) {
            toolsHintTv.setVisibility(View.VISIBLE);
        } else {
            toolsHintTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.home_ti)
    public void jumpToHome(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        // These flags start MainActivity in a new task and clear the old one, so Back does not
        // return to this screen or those beneath it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.order_ti)
    public void jumpToOrder(View v) {
        // Here the "msg" extra, not the type, picks the target: if it equals the TOOLS type
        // string, OrderActivity opens and this screen stays; otherwise this screen just closes.
        if (TextUtils.equals(getIntent().getStringExtra("msg"), OrderType.TOOLS.getType())) {
            JumpIntent.jump(this, OrderActivity.class);
        } else {
            finish();
        }
    }
}
