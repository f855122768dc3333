package com.quasalor.ztb.ui.mine.activity;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.mine.fragment.ChangePassByCodeFragment;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.SwitchFragmentUtil;

/**
 * 忘记密码: hosts the change-by-code form; on success the form closes this screen, which leaves
 * the user back on login.
 */
public class ForgetActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget);
        // The form fragment fills R.id.container in activity_forget. Everything else is left to
        // it.
        SwitchFragmentUtil.switchPage(this, R.id.container, ChangePassByCodeFragment.class);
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
