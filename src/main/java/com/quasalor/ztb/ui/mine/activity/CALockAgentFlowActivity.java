package com.quasalor.ztb.ui.mine.activity;

import com.quasalor.ztb.R;
import com.lorrovik.alib.base.BaseActivity;

/**
 * 代办流程: a static page that explains how the CA lock agent service works.
 */
public class CALockAgentFlowActivity extends BaseActivity {

    @Override
    protected void initView() {
        // Shows the layout only; there is no data, control or listener setup.
        setContentView(R.layout.activity_calock_agent_flow);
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
