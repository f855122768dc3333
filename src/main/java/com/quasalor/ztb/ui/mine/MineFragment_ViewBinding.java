/*
 * Wires MineFragment to its inflated layout. The constructor looks up each view the fragment
 * declares, stores it in the fragment's fields, and installs click listeners that forward to the
 * fragment's handler methods. Every clickable view is also kept in this object's own fields so
 * unbind can detach its listener later. unbind reverses all of it, nulling both the fragment's
 * fields and its own, and may succeed only once per instance.
 */
package com.quasalor.ztb.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.ObservableScrollView;
import com.lorrovik.alib.views.TextImage;
import com.lorrovik.alib.views.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the quoted text names the field in that error. The class passed must
        // match the field's declared type; for example, orderRejectNumTv is a TextImage.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TitleView.class);
        target.obScrollView = Utils.findRequiredViewAsType(source, R.id.ob_scroll_view, "field 'obScrollView'", ObservableScrollView.class);
        target.headCiv = Utils.findRequiredViewAsType(source, R.id.head_civ, "field 'headCiv'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.examineTv = Utils.findRequiredViewAsType(source, R.id.examine_tv, "field 'examineTv'", TextView.class);
        target.orderRejectNumTv = Utils.findRequiredViewAsType(source, R.id.order_reject_num_tv, "field 'orderRejectNumTv'", TextImage.class);
        target.orderWaitExamineNumTv = Utils.findRequiredViewAsType(source, R.id.order_wait_examine_num_tv, "field 'orderWaitExamineNumTv'", TextImage.class);
        target.orderWaitPayNumTv = Utils.findRequiredViewAsType(source, R.id.order_wait_pay_num_tv, "field 'orderWaitPayNumTv'", TextImage.class);
        target.orderPaidNumTv = Utils.findRequiredViewAsType(source, R.id.order_paid_num_tv, "field 'orderPaidNumTv'", TextImage.class);
        target.orderBegunNumTv = Utils.findRequiredViewAsType(source, R.id.order_begun_num_tv, "field 'orderBegunNumTv'", TextImage.class);
        target.orderFinishNumTv = Utils.findRequiredViewAsType(source, R.id.order_finish_num_tv, "field 'orderFinishNumTv'", TextImage.class);
        target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
        target.noLoginLl = Utils.findRequiredViewAsType(source, R.id.no_login_ll, "field 'noLoginLl'", LinearLayout.class);

        // One local is reused for each clickable view. Each view is copied into its own field
        // before the next lookup overwrites the local, since unbind needs all of them.
        View view;
        view = Utils.findRequiredView(source, R.id.login_bt, "method 'jumpToLogin'");
        this.loginBtView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the previous
        // click's handling has finished, so rapid taps call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_bt, "method 'jumpToRegister'");
        this.registerBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToRegister(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_ll, "method 'jumpToInfo'");
        this.titleLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToInfo(p0);
            }
        });
        // examine_click_ll forwards to showExaminePrompt, which reloads the user before deciding
        // which page to open.
        view = Utils.findRequiredView(source, R.id.examine_click_ll, "method 'showExaminePrompt'");
        this.examineClickLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showExaminePrompt(p0);
            }
        });
        // Eight views, order_all_rl and the seven state entries, each get their own listener but
        // call the same jumpToOrder, which tells them apart by view id. Each needs its own field
        // so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.order_all_rl, "method 'jumpToOrder'");
        this.orderAllRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToOrder(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_reject_tv, "method 'jumpToOrder'");
        this.orderRejectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToOrder(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_wait_examine_tv, "method 'jumpToOrder'");
        this.orderWaitExamineTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToOrder(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_wait_pay_tv, "method 'jumpToOrder'");
        this.orderWaitPayTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToOrder(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_paid_tv, "method 'jumpToOrder'");
        this.orderPaidTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToOrder(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_begun_tv, "method 'jumpToOrder'");
        this.orderBegunTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToOrder(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_finish_tv, "method 'jumpToOrder'");
        this.orderFinishTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToOrder(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_cancel_tv, "method 'jumpToOrder'");
        this.orderCancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToOrder(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.offline_tv, "method 'jumpToMyOffline'");
        this.offlineTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToMyOffline(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tools_tv, "method 'jumpToMyTools'");
        this.toolsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToMyTools(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'jumpToFeedBack'");
        this.feedbackTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToFeedBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_tv, "method 'jumpToSetting'");
        this.settingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToSetting(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_tv, "method 'jumpToAbout'");
        this.aboutTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToAbout(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before any cleanup. A second
        // call therefore finds null and throws IllegalStateException instead of touching views
        // again.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's view fields are nulled so it holds no reference to the old view tree.
        // MineFragment must not touch them after its onDestroyView calls unbind.
        target.mTitle = null;
        target.obScrollView = null;
        target.headCiv = null;
        target.nameTv = null;
        target.examineTv = null;
        target.orderRejectNumTv = null;
        target.orderWaitExamineNumTv = null;
        target.orderWaitPayNumTv = null;
        target.orderPaidNumTv = null;
        target.orderBegunNumTv = null;
        target.orderFinishNumTv = null;
        target.loginLl = null;
        target.noLoginLl = null;

        // Each clickable view loses its listener before its reference is dropped, so a view that
        // outlives this binding can no longer call back into the fragment.
        this.loginBtView.setOnClickListener(null);
        this.loginBtView = null;
        this.registerBtView.setOnClickListener(null);
        this.registerBtView = null;
        this.titleLlView.setOnClickListener(null);
        this.titleLlView = null;
        this.examineClickLlView.setOnClickListener(null);
        this.examineClickLlView = null;
        this.orderAllRlView.setOnClickListener(null);
        this.orderAllRlView = null;
        this.orderRejectTvView.setOnClickListener(null);
        this.orderRejectTvView = null;
        this.orderWaitExamineTvView.setOnClickListener(null);
        this.orderWaitExamineTvView = null;
        this.orderWaitPayTvView.setOnClickListener(null);
        this.orderWaitPayTvView = null;
        this.orderPaidTvView.setOnClickListener(null);
        this.orderPaidTvView = null;
        this.orderBegunTvView.setOnClickListener(null);
        this.orderBegunTvView = null;
        this.orderFinishTvView.setOnClickListener(null);
        this.orderFinishTvView = null;
        this.orderCancelTvView.setOnClickListener(null);
        this.orderCancelTvView = null;
        this.offlineTvView.setOnClickListener(null);
        this.offlineTvView = null;
        this.toolsTvView.setOnClickListener(null);
        this.toolsTvView = null;
        this.feedbackTvView.setOnClickListener(null);
        this.feedbackTvView = null;
        this.settingTvView.setOnClickListener(null);
        this.settingTvView = null;
        this.aboutTvView.setOnClickListener(null);
        this.aboutTvView = null;
    }

    /**
     * References to each view given a click listener, kept only so unbind can detach it; the
     * fragment never sees these fields.
     */
    private View loginBtView;
    private View registerBtView;
    private View titleLlView;
    private View examineClickLlView;
    private View orderAllRlView;
    private View orderRejectTvView;
    private View orderWaitExamineTvView;
    private View orderWaitPayTvView;
    private View orderPaidTvView;
    private View orderBegunTvView;
    private View orderFinishTvView;
    private View orderCancelTvView;
    private View offlineTvView;
    private View toolsTvView;
    private View feedbackTvView;
    private View settingTvView;
    private View aboutTvView;
}
