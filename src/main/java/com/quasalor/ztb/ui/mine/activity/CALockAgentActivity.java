/*
 * Shows the agent returned by the consignor-info request: name, phone, company, address, an ID
 * image and two payment QR codes. It also shows the order's combined price and collects a courier
 * company and tracking number to submit for the order. The order arrives as the "item" extra.
 * After a successful submission it goes back to the caller with its courier fields filled. The
 * confirm button is enabled only while both courier fields are non-empty and the checkbox is
 * ticked, and every text or check change re-evaluates this through refreshConfirmStyle.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.CAAgent;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.network.request.CaLockConsignorInfoRequest;
import com.quasalor.ztb.network.request.CaLockExpressInfoRequest;
import com.quasalor.ztb.network.response.CaLockConsignorInfoResponse;
import com.quasalor.ztb.ui.mine.dialog.ChooseExpressCompanyDialog;
import com.quasalor.ztb.views.EditDelText;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.ui.magnifier.PhotoMagnifier;
import com.lorrovik.alib.ui.magnifier.interfaces.PhotoLoader;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;

public class CALockAgentActivity extends BaseActivity {

	@BindView(R.id.hint_ll)
	LinearLayout hintLl;
	@BindView(R.id.agent_name_tv)
	TextView agentNameTv;
	@BindView(R.id.agent_phone_tv)
	TextView agentPhoneTv;
	@BindView(R.id.company_name_tv)
	TextView companyNameTv;
	@BindView(R.id.agent_address_tv)
	TextView agentAddressTv;
	@BindView(R.id.id_card_iv)
	ImageView idCardIv;
	@BindView(R.id.price_tv)
	TextView priceTv;
	@BindView(R.id.er_code_wechat_iv)
	ImageView erCodeWechatIv;
	@BindView(R.id.er_code_alipay_iv)
	ImageView erCodeAlipayIv;
	@BindView(R.id.check_cb)
	CheckBox checkCb;
	@BindView(R.id.express_company_tv)
	TextView expressCompanyTv;
	@BindView(R.id.express_id_et)
	EditDelText expressIdEt;
	@BindView(R.id.confirm_bt)
	Button confirmBt;

	/**
	 * Set from the "item" extra in initData. confirm reads it again, writes the submitted courier
	 * fields into its order and returns it to the caller.
	 */
	private OrderInfo mOrderInfo;
	/**
	 * Stays null until the consignor-info request succeeds. showBigImage checks it, so a tap that
	 * comes before the data loads shows nothing new.
	 */
	private CAAgent mCAAgent;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_calock_agent);
		ButterKnife.bind(this);
		// This must come after ButterKnife.bind, because attaching a click listener there makes
		// the button clickable again. From here on, refreshConfirmStyle decides when it is
		// clickable.
		confirmBt.setClickable(false);
	}

	@Override
	protected void initControl() {

	}

	@Override
	protected void initData() {
		mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("item");

		// Without the order there is nothing to show or submit, so the screen closes after a toast
		// and no request is sent.
		if (mOrderInfo == null) {
			ToastUtils.show("订单信息错误");
			finish();
		} else {
			NetWork.request(this, new CaLockConsignorInfoRequest(), new OnSuccessResponse() {
				@Override
				public void onSuccess(BaseResponse baseResponse) {
					mCAAgent = ((CaLockConsignorInfoResponse) baseResponse).getData();
					// A successful response that carries no agent also closes the screen, after a
					// toast.
					if (mCAAgent == null) {
						ToastUtils.show("暂无可委托的代理人，请稍后再试");
						finish();
					} else {
						agentNameTv.setText(mCAAgent.getDoLockName());
						agentPhoneTv.setText(mCAAgent.getDoLockPhone());
						companyNameTv.setText(mCAAgent.getDoLockCompany());
						agentAddressTv.setText(mCAAgent.getTakeAddress());
						// Each agent image is a file name appended to the server root plus
						// /www/upload/. showBigImage rebuilds the same URLs for the enlarged view.
						Glide.with(CALockAgentActivity.this)
								.load(NetWork.getServerRoot() + "/www/upload/" + mCAAgent.getIdImage())
								.into(idCardIv);

						double lock_price = 0;
						double chapter_price = 0;
						// Both prices are parsed in one try block. If either one is missing or not
						// a number, both fall back to 0 and the total shows 0. For example, "12.5"
						// and "30" add up to 42.5 before rounding.
						try {
							lock_price = Double.parseDouble(mOrderInfo.getOrder().getLockPrice());
							chapter_price = Double.parseDouble(mOrderInfo.getOrder().getChapterPrice());
						} catch (Throwable e) {
							e.printStackTrace();
							lock_price = 0;
							chapter_price = 0;
						}
						priceTv.setText("¥" + StringFormatUtil.doubleRounding(lock_price + chapter_price) + "元");

						Glide.with(CALockAgentActivity.this)
								.load(NetWork.getServerRoot() + "/www/upload/" + mCAAgent.getWeiXinPay())
								.into(erCodeWechatIv);
						Glide.with(CALockAgentActivity.this)
								.load(NetWork.getServerRoot() + "/www/upload/" + mCAAgent.getAlipayPay())
								.into(erCodeAlipayIv);

						// The courier fields are prefilled only when the order already has both a
						// company and a number. Each setText also fires onTextChange through the
						// bound text watchers.
						if (!TextUtils.isEmpty(mOrderInfo.getOrder().getCourierCompany())
								&& !TextUtils.isEmpty(mOrderInfo.getOrder().getCourierNumber())) {
							expressCompanyTv.setText(mOrderInfo.getOrder().getCourierCompany());
							expressIdEt.setText(mOrderInfo.getOrder().getCourierNumber());
						}
					}
				}
			});
		}
	}

	@Override
	protected void initListener() {

	}

	@OnClick(R.id.close_hint_iv)
	public void closeHintLl(View v) {
		hintLl.setVisibility(View.GONE);
	}

	@OnClick({R.id.er_code_wechat_iv, R.id.er_code_alipay_iv, R.id.id_card_iv})
	public void showBigImage(final ImageView v) {
		PhotoMagnifier.with(this)
				.showWith(v)
				.loader(new PhotoLoader() {
					@Override
					public void load(ImageView imageView, int position) {
						if (mCAAgent != null) {
							final String imageUrl;
							Drawable drawable;
							String img_url = NetWork.getServerRoot() + "/www/upload/";
							// Any id other than the first two, including the third bound id, falls
							// through to the last case.
							switch (v.getId()) {
								case R.id.id_card_iv:
									// The thumbnail's current drawable is shown at once and reused
									// as Glide's placeholder, so the enlarged view has content
									// while the full image loads.
									imageView.setImageDrawable(idCardIv.getDrawable());
									drawable = idCardIv.getDrawable();
									img_url += mCAAgent.getIdImage();
									break;
								case R.id.er_code_wechat_iv:
									imageView.setImageDrawable(erCodeWechatIv.getDrawable());
									drawable = erCodeWechatIv.getDrawable();
									img_url += mCAAgent.getWeiXinPay();
									break;
								case R.id.er_code_alipay_iv:
								default:
									imageView.setImageDrawable(erCodeAlipayIv.getDrawable());
									drawable = erCodeAlipayIv.getDrawable();
									img_url += mCAAgent.getAlipayPay();
									break;
							}
							imageUrl = img_url;
							final Drawable placeholder = drawable;

							// A Handler on the current thread's looper runs the full-size load 380
							// ms later. Glide then replaces the placeholder with the downloaded
							// image.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									Glide.with(CALockAgentActivity.this).load(imageUrl).placeholder(placeholder)
											.into(imageView);
								}
							}, 380);
						}
					}
				})
				.show();
	}

	@OnClick(R.id.express_company_tv)
	public void chooseExpressCompany(TextView v) {
		// The chosen company goes into expressCompanyTv, whose text watcher then re-evaluates the
		// confirm button.
		ChooseExpressCompanyDialog.show(CALockAgentActivity.this, new ChooseExpressCompanyDialog.ChooseCallback() {
			@Override
			public void onChoose(String express) {
				expressCompanyTv.setText(express);
			}
		});
	}

	@OnCheckedChanged(R.id.check_cb)
	public void onCheckedRead(CompoundButton buttonView, boolean isChecked) {
		refreshConfirmStyle();
	}

	@OnClick(R.id.flow_tv)
	public void jumpToFlow(View v) {
		JumpIntent.jump(this, CALockAgentFlowActivity.class);
	}

	@OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = {R.id.express_company_tv,
			R.id.express_id_et})
	public void onTextChange(Editable s) {
		refreshConfirmStyle();
	}

	/**
	 * The button's look and its clickability change together, so it never looks enabled while
	 * ignoring taps, or the other way round.
	 */
	private void refreshConfirmStyle() {
		String express_company = expressCompanyTv.getText().toString();
		String express_id = expressIdEt.getText().toString();
		// Any single missing condition disables the button. For example, with both fields filled
		// but the box unticked, it stays disabled.
		if (TextUtils.isEmpty(express_company)
				|| TextUtils.isEmpty(express_id)
				|| !checkCb.isChecked()) {
			confirmBt.setBackgroundResource(R.drawable.button_theme_round_nor);
			confirmBt.setTextColor(ContextCompat.getColor(this, R.color.white_tran));
			confirmBt.setClickable(false);
		} else {
			confirmBt.setBackgroundResource(R.drawable.button_theme_round_bg);
			confirmBt.setTextColor(ContextCompat.getColor(this, R.color.white));
			confirmBt.setClickable(true);
		}
	}

	@OnClick(R.id.confirm_bt)
	public void confirm(View v) {
		final String express_company = expressCompanyTv.getText().toString();
		if (TextUtils.isEmpty(express_company)) {
			ToastUtils.show("请选择快递公司");
		} else {
			final String express_id = expressIdEt.getText().toString();
			if (TextUtils.isEmpty(express_id)) {
				ToastUtils.show("请填写快递单号");
			} else {
				// The order's aoid tells the server which order the courier company and number
				// belong to.
				NetWork.request(CALockAgentActivity.this, new CaLockExpressInfoRequest(mOrderInfo.getOrder().getAoid
						(), express_company, express_id), new OnSuccessResponse() {
					@Override
					public void onSuccess(BaseResponse baseResponse) {
						ToastUtils.show("提交成功");

						// The local order is updated only after the request succeeds, so the
						// object handed back matches the values that were submitted.
						mOrderInfo.getOrder().setCourierCompany(express_company);
						mOrderInfo.getOrder().setCourierNumber(express_id);

						Intent intent = new Intent();
						intent.putExtra("model", mOrderInfo);
						// The caller receives result code 7, with the updated order under the
						// "model" extra.
						setResult(7, intent);
						finish();
					}
				});
			}
		}
	}
}
