/*
 * Lets the user change the password in one of two ways, either by verification code or by the old
 * password, showing the matching fragment in the container view. Two TextImage views work as a
 * toggle: the selected one gets white text on the theme fill and the other is inverted. initView
 * selects code mode right after binding, so that mode is the default.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.mine.fragment.ChangePassByCodeFragment;
import com.quasalor.ztb.ui.mine.fragment.ChangePassByOldPassFragment;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.SwitchFragmentUtil;
import com.lorrovik.alib.views.TextImage;

public class ChangePassActivity extends BaseActivity {

	@BindView(R.id.code_ti)
	TextImage   codeTi;
	@BindView(R.id.old_ti)
	TextImage   oldTi;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_change_pass);
		ButterKnife.bind(this);
		// Must come after ButterKnife.bind because onCodeClick recolours both tabs; codeTi is
		// passed only to fit the click signature, since the parameter is not read.
		onCodeClick(codeTi);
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


	/**
	 * Selected tab gets white text on the theme colour and the other tab the reverse, then
	 * SwitchFragmentUtil swaps the code fragment into the container.
	 */
	@OnClick(R.id.code_ti)
	public void onCodeClick(View view) {
		codeTi.setTextColor(ContextCompat.getColor(this, R.color.white));
		codeTi.setFillColor(ContextCompat.getColor(this, R.color.theme_color));
		oldTi.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
		oldTi.setFillColor(ContextCompat.getColor(this, R.color.white));
		SwitchFragmentUtil.switchPage(this, R.id.container, ChangePassByCodeFragment.class);
	}

	/**
	 * Mirror of onCodeClick with the colours swapped and the old-password fragment placed in the
	 * container.
	 */
	@OnClick(R.id.old_ti)
	public void onOldClick(View view) {
		codeTi.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
		codeTi.setFillColor(ContextCompat.getColor(this, R.color.white));
		oldTi.setTextColor(ContextCompat.getColor(this, R.color.white));
		oldTi.setFillColor(ContextCompat.getColor(this, R.color.theme_color));
		SwitchFragmentUtil.switchPage(this, R.id.container, ChangePassByOldPassFragment.class);
	}

}
