package com.quasalor.ztb.ui.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasalor.ztb.R;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.ui.magnifier.PhotoMagnifier;
import com.lorrovik.alib.ui.magnifier.interfaces.PhotoLoader;
import com.lorrovik.alib.utils.PhoneUtil;

import java.util.Calendar;

public class AboutActivity extends BaseActivity {

	@BindView(R.id.version_tv)
	TextView versionTv;
	@BindView(R.id.copyright_tv)
	TextView copyrightTv;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_about);
		ButterKnife.bind(this);
	}

	@Override
	protected void initControl() {

	}

	@Override
	protected void initData() {
		// "V" is put in front of whatever version name PhoneUtil reports; for example, 1.2.0 is
		// shown as V1.2.0.
		versionTv.setText("V" + PhoneUtil.getVersionName(this));

		String copyright = getString(R.string.copyright_info);
		String year = Calendar.getInstance().get(Calendar.YEAR) + "";
		// Every "yyyy" in the string resource becomes the device's current year. If the resource
		// has no placeholder, the text is shown unchanged.
		copyrightTv.setText(copyright.replace("yyyy", year));
	}

	@Override
	protected void initListener() {

	}

	@OnClick(R.id.wechat_er_code_tv)
	public void showBigImage(final ImageView v) {
		PhotoMagnifier.with(this)
				.showWith(v)
				.loader(new PhotoLoader() {
					@Override
					public void load(ImageView imageView, int position) {
						imageView.setImageResource(R.mipmap.about_erweima);
					}
				})
				.show();
	}
}
