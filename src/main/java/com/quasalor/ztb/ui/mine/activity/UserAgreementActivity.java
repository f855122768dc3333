/*
 * A static screen: initView sets the agreement layout, and the other three BaseActivity steps are
 * overridden as no-ops.
 */
package com.quasalor.ztb.ui.mine.activity;

import com.quasalor.ztb.R;
import com.lorrovik.alib.base.BaseActivity;

/**
 * 用户协议: shows the agreement text of the layout.
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }
}
