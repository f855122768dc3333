/*
 * Drives the personal page: the logged-in user's avatar, name and audit state, badge counts of
 * orders per state, and links to order lists, login, registration, profile and other pages.
 * bindView inflates the layout and binds its views. initListener then registers the fragment with
 * UserUtil and OrderUtil, so onUserUpdate and onOrderUpdate redraw it. onDestroyView unregisters
 * both listeners before unbinding, so no callback reaches nulled views. Scrolling fades the title
 * bar in as the avatar moves up under it, and each resume asks UserUtil to reload the user.
 */
package com.quasalor.ztb.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.base.MyApplication;
import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.ui.mine.activity.AboutActivity;
import com.quasalor.ztb.ui.mine.activity.ChangeInfoActivity;
import com.quasalor.ztb.ui.mine.activity.ChangePassActivity;
import com.quasalor.ztb.ui.mine.activity.FeedBackActivity;
import com.quasalor.ztb.ui.mine.activity.LoginActivity;
import com.quasalor.ztb.ui.mine.activity.MyOfflineTrainActivity;
import com.quasalor.ztb.ui.mine.activity.MyToolsActivity;
import com.quasalor.ztb.ui.mine.activity.OrderActivity;
import com.quasalor.ztb.ui.mine.activity.RegisterActivity;
import com.quasalor.ztb.ui.mine.activity.SettingActivity;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.quasalor.ztb.utils.user.OnUserUpdateListener;
import com.quasalor.ztb.utils.user.RefreshUserCallback;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseFragment;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.views.ObservableScrollView;
import com.lorrovik.alib.views.TextImage;
import com.lorrovik.alib.views.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment implements OrderUtil.OnOrderUpdateListener, OnUserUpdateListener {

    // 控件
    @BindView(R.id.m_title)
    TitleView mTitle;
    @BindView(R.id.ob_scroll_view)
    ObservableScrollView obScrollView;
    @BindView(R.id.head_civ)
    CircleImageView headCiv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.examine_tv)
    TextView examineTv;
    /**
     * Badges over the order-state entries; onOrderUpdate shows a count here or hides the badge
     * when the count is zero.
     */
    @BindView(R.id.order_reject_num_tv)
    TextImage orderRejectNumTv;
    @BindView(R.id.order_wait_examine_num_tv)
    TextImage orderWaitExamineNumTv;
    @BindView(R.id.order_wait_pay_num_tv)
    TextImage orderWaitPayNumTv;
    @BindView(R.id.order_paid_num_tv)
    TextImage orderPaidNumTv;
    @BindView(R.id.order_begun_num_tv)
    TextImage orderBegunNumTv;
    @BindView(R.id.order_finish_num_tv)
    TextImage orderFinishNumTv;
    // 登录状态的LinearLayout，未登录-登录注册按钮的LinearLayout
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.no_login_ll)
    LinearLayout noLoginLl;

    /**
     * Returned by ButterKnife.bind in bindView and released in onDestroyView; after that every
     * bound view field is null.
     */
    Unbinder unbinder;

    @Override
    protected View bindView(LayoutInflater inflater) {
        // Views are inflated without a parent, then bound, so all @BindView fields and @OnClick
        // handlers are set. Binding must come before initListener, which reads obScrollView.
        View contentView = inflater.inflate(R.layout.fragment_mine, null);

        this.unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a login or profile change made on another page is reloaded when
        // the user comes back here.
        super.onResume();
        // 刷新用户信息
        UserUtil.refreshUser(getActivity(), false);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {
        // 用户、订单信息监听器
        UserUtil.addOnUserUpdateListener(this);
        OrderUtil.addOnOrderUpdateListener(this);
        // 滑动监听器
        obScrollView.setScrollChangeListener(new ObservableScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView view, int l, int t, int oldl, int oldt) {
                // The scroll offsets passed in are ignored. The alpha comes from where the avatar
                // sits on screen right now, so it depends only on position, not on scroll
                // direction or speed.
                float alpha = getTitleAlpha();
                int color = getTitleAlphaBg(alpha, ContextCompat.getColor(getActivity(), R.color.theme_color));
                mTitle.setContentBgColor(color);
                mTitle.setShameBgColor(color);
            }
        });
    }

    /**
     * 获取标题栏透明度
     */
    private float getTitleAlpha() {
        // The avatar's on-screen bottom is clamped between the title bar height and
        // headCiv.getBottom(), and the result is 1 minus its share of that gap. Example: title 100
        // px and getBottom() 300 px give original 200. An on-screen bottom of 300 gives current
        // 200, ratio 1, alpha 0. Scrolled to 200, current is 100 and alpha 0.5. Scrolled past the
        // bar, the bottom clamps to 100 and alpha is 1. The result stays in 0..1 only while
        // getBottom() exceeds the title height, because original is the divisor.
        int[] xy = new int[2];
        // 获取头像圆圈的相对屏幕位置
        headCiv.getLocationOnScreen(xy);
        // 获取头像圆圈的底部相对屏幕位置
        int h_bottom = xy[1] + headCiv.getHeight();
        // 判断当前位置低于标题栏底部时，取标题栏底部位置
        if (h_bottom < mTitle.getHeight()) {
            h_bottom = mTitle.getHeight();
        }
        // 判断当前位置高于头像圆圈底部时，取头像圆圈底部
        if (h_bottom > headCiv.getBottom()) {
            h_bottom = headCiv.getBottom();
        }
        // 空隙高度
        float original = headCiv.getBottom() - mTitle.getHeight();
        float current = h_bottom - mTitle.getHeight();

        float ratio = current / original;
        return 1 - ratio;
    }

    /**
     * 获取渐变背景色
     *
     * @return 按比例缩放原颜色透明度后的颜色
     */
    private int getTitleAlphaBg(float fraction, int color) {
        // Splits an ARGB int into its alpha byte (the unsigned shift keeps it 0..255) and its RGB
        // bits, scales the alpha with rounding, and puts it back. The parts don't overlap, so the
        // addition acts as OR. Example: 0xFF3366CC with fraction 0.5 gives 255*0.5+0.5, truncated
        // to 128, so 0x803366CC; fraction 0 gives a fully transparent color.
        int alpha1 = (color >>> 24);
        int color1 = (color & 0x00ffffff);
        int alpha2 = ((int) ((alpha1 * fraction) + 0.5f)) << 24;
        return color1 + alpha2;
    }

    @Override
    public void onDestroyView() {
        // 反注册用户、订单监听器
        UserUtil.removeOnUserUpdateListener(this);
        OrderUtil.removeOnOrderUpdateListener(this);

        super.onDestroyView();
        // Unbinding comes last, after both listeners are removed, because it nulls the view fields
        // that onUserUpdate and onOrderUpdate write to.
        this.unbinder.unbind();
    }

    /**
     * 获取审核状态文字
     */
    public CharSequence getExamineStateText(String user_examine_status) {
        // Code "1" (passed) is shown in white; "0" (not passed) and "2" (in review) are shown in
        // red. Any other code gets the same red not-passed text as "0". Each span covers the whole
        // string. A null status throws NullPointerException, since a switch on a String calls
        // hashCode on it.
        CharSequence text;
        switch (user_examine_status) {
            case "0":
                SpannableString no_pass_ss = new SpannableString("审核未通过");
                // 把字体改为红色
                ForegroundColorSpan no_pass_span = new ForegroundColorSpan(Color.RED);
                no_pass_ss.setSpan(no_pass_span, 0, no_pass_ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                text = no_pass_ss;
                break;
            case "1":
                SpannableString pass_ss = new SpannableString("审核通过");
                // 把字体改为白色
                ForegroundColorSpan pass_span = new ForegroundColorSpan(Color.WHITE);
                pass_ss.setSpan(pass_span, 0, pass_ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                text = pass_ss;
                break;
            case "2":
                SpannableString ing_ss = new SpannableString("审核中");
                // 把字体改为红色
                ForegroundColorSpan ing_span = new ForegroundColorSpan(Color.RED);
                ing_ss.setSpan(ing_span, 0, ing_ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                text = ing_ss;
                break;
            default:
                SpannableString default_ss = new SpannableString("审核未通过");
                // 把字体改为红色
                ForegroundColorSpan default_span = new ForegroundColorSpan(Color.RED);
                default_ss.setSpan(default_span, 0, default_ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                text = default_ss;
                break;
        }
        return text;
    }

    @OnClick(R.id.login_bt)
    public void jumpToLogin(View v) {
        JumpIntent.jump(getActivity(), LoginActivity.class);
    }

    @OnClick(R.id.register_bt)
    public void jumpToRegister(View v) {
        Bundle bundle = new Bundle();
        // RegisterActivity receives key "type" with this class's simple name, "MineFragment".
        bundle.putString("type", MineFragment.class.getSimpleName());
        JumpIntent.jump(getActivity(), RegisterActivity.class, bundle);
    }

    @OnClick(R.id.title_ll)
    public void jumpToInfo(View v) {
        // Login is checked through MyApplication here, whereas showExaminePrompt checks UserUtil
        // after a refresh. A logged-out tap opens LoginActivity instead of profile editing.
        if (MyApplication.isLogin()) {
            JumpIntent.jump(getActivity(), ChangeInfoActivity.class);
        } else {
            JumpIntent.jump(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.examine_click_ll)
    public void showExaminePrompt(View v) {
        // The check runs inside the refresh callback, so it reads the user as UserUtil holds it at
        // callback time. The prompt uses a string resource for the in-review message and the
        // user's descriptions for the refusal. ChangeInfoActivity opens only when check() returns
        // true.
        UserUtil.refreshUser(getActivity(), new RefreshUserCallback() {
            @Override
            public void callback() {
                if (!UserUtil.isLogin()) {
                    JumpIntent.jump(getActivity(), LoginActivity.class);
                } else {
                    boolean adopt = UserUtil.isAdopt(getActivity())
                            .title("审核结果")
                            .promptIng(R.string.user_examine_ing_prompt)
                            .promptRefuse(UserUtil.getLoginUser().getDescriptions())
                            .check();
                    // 检查通过后跳转到修改资料页面
                    if (adopt) {
                        JumpIntent.jump(getActivity(), ChangeInfoActivity.class);
                    }
                }
            }
        });
    }

    @OnClick({
            R.id.order_all_rl,
            R.id.order_reject_tv, R.id.order_wait_examine_tv, R.id.order_wait_pay_tv, R.id.order_paid_tv,
            R.id.order_begun_tv, R.id.order_finish_tv, R.id.order_cancel_tv
    })
    public void jumpToOrder(View v) {
        // One handler serves all eight order entries, and the clicked id picks the OrderState
        // string stored under "state". order_all_rl has no case, so it falls to default and
        // requests ALL.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.order_reject_tv:
                bundle.putString("state", OrderState.REJECT.getState());
                break;
            case R.id.order_wait_examine_tv:
                bundle.putString("state", OrderState.WAIT_EXAMINE.getState());
                break;
            case R.id.order_wait_pay_tv:
                bundle.putString("state", OrderState.WAIT_PAY.getState());
                break;
            case R.id.order_paid_tv:
                bundle.putString("state", OrderState.PAID.getState());
                break;
            case R.id.order_begun_tv:
                bundle.putString("state", OrderState.BEGUN.getState());
                break;
            case R.id.order_finish_tv:
                bundle.putString("state", OrderState.FINISH.getState());
                break;
            case R.id.order_cancel_tv:
                bundle.putString("state", OrderState.CANCEL.getState());
                break;
            default:
                bundle.putString("state", OrderState.ALL.getState());
                break;
        }
        JumpIntent.jump(getActivity(), OrderActivity.class, bundle);
    }

    @OnClick(R.id.offline_tv)
    public void jumpToMyOffline(View v) {
        JumpIntent.jump(getActivity(), MyOfflineTrainActivity.class);
    }

    @OnClick(R.id.tools_tv)
    public void jumpToMyTools(View v) {
        JumpIntent.jump(getActivity(), MyToolsActivity.class);
    }

    @OnClick(R.id.feedback_tv)
    public void jumpToFeedBack(View v) {
        JumpIntent.jump(getActivity(), FeedBackActivity.class);
    }

    @OnClick(R.id.setting_tv)
    public void jumpToSetting(View v) {
        // Started with code 10: MainActivity closes when settings answers with result 10.
        JumpIntent.jump(getActivity(), SettingActivity.class, 10);
    }

    @OnClick(R.id.about_tv)
    public void jumpToAbout(View v) {
        JumpIntent.jump(getActivity(), AboutActivity.class);
    }

    @Override
    public void onOrderUpdate() {
        // Each of the five badges is hidden at a count of 0 and otherwise shows the count as text;
        // "" + 3 becomes "3". Any Throwable is printed and swallowed, so badges updated before a
        // failure keep their new values while later ones keep their old values.
        try {
            if (OrderUtil.getAppointOrderNum(OrderState.WAIT_EXAMINE) == 0) {
                orderWaitExamineNumTv.setVisibility(View.GONE);
            } else {
                orderWaitExamineNumTv.setVisibility(View.VISIBLE);
                orderWaitExamineNumTv.setText("" + OrderUtil.getAppointOrderNum(OrderState.WAIT_EXAMINE));
            }
            if (OrderUtil.getAppointOrderNum(OrderState.REJECT) == 0) {
                orderRejectNumTv.setVisibility(View.GONE);
            } else {
                orderRejectNumTv.setVisibility(View.VISIBLE);
                orderRejectNumTv.setText("" + OrderUtil.getAppointOrderNum(OrderState.REJECT));
            }
            if (OrderUtil.getAppointOrderNum(OrderState.WAIT_PAY) == 0) {
                orderWaitPayNumTv.setVisibility(View.GONE);
            } else {
                orderWaitPayNumTv.setVisibility(View.VISIBLE);
                orderWaitPayNumTv.setText("" + OrderUtil.getAppointOrderNum(OrderState.WAIT_PAY));
            }
            if (OrderUtil.getAppointOrderNum(OrderState.PAID) == 0) {
                orderPaidNumTv.setVisibility(View.GONE);
            } else {
                orderPaidNumTv.setVisibility(View.VISIBLE);
                orderPaidNumTv.setText("" + OrderUtil.getAppointOrderNum(OrderState.PAID));
            }
            if (OrderUtil.getAppointOrderNum(OrderState.BEGUN) == 0) {
                orderBegunNumTv.setVisibility(View.GONE);
            } else {
                orderBegunNumTv.setVisibility(View.VISIBLE);
                orderBegunNumTv.setText("" + OrderUtil.getAppointOrderNum(OrderState.BEGUN));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onUserUpdate() {
        // With no user the page shows the logged-out state: an empty title right text, the default
        // avatar, the not-logged-in name and empty audit text. In each branch exactly one of
        // loginLl and noLoginLl is visible.
        User user = MyApplication.getLoginUser();
        if (user == null) {
            mTitle.setRightTv("", null);
            headCiv.setImageResource(R.mipmap.me_img_no_login);
            nameTv.setText("未登录");
            examineTv.setText("");
            loginLl.setVisibility(View.GONE);
            noLoginLl.setVisibility(View.VISIBLE);
        } else {
            mTitle.setRightTv("修改密码", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpIntent.jump(getActivity(), ChangePassActivity.class);
                }
            });
            // The avatar URL is the server root plus "/www/upload/" plus the user's head path, for
            // example root + "/www/upload/" + "a.png". The no-login image shows until the load
            // finishes, and dontAnimate sets the result without a transition.
            Glide.with(getActivity())
                    .load(NetWork.getServerRoot() + "/www/upload/" + user.getUserHead())
                    .placeholder(R.mipmap.me_img_no_login)
                    .dontAnimate()
                    .into(headCiv);
            nameTv.setText(user.getRealName());
            // The audit code goes through getExamineStateText, so an unexpected code shows as not
            // passed and a null one throws.
            examineTv.setText(getExamineStateText(user.getAuditState()));
            loginLl.setVisibility(View.VISIBLE);
            noLoginLl.setVisibility(View.GONE);
        }
    }
}
