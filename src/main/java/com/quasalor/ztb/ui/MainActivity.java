/*
 * Hosts the three bottom tabs, swapping the fragment in R.id.container as the RadioGroup selection
 * changes, and keeps a red badge on the mine tab in step with the order count. It registers with
 * OrderUtil in initListener and unregisters in onDestroy; each onResume calls OrderUtil.request,
 * and onOrderUpdate reads the count back through getAppointOrderNum. It also shows the guide
 * dialog when the view is built, finishes on request 10 with result 10, and needs two back presses
 * within 2 seconds to close.
 */
package com.quasalor.ztb.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.HomeFragment;
import com.quasalor.ztb.ui.mine.MineFragment;
import com.quasalor.ztb.ui.tools.ToolsFragment;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.ui.simple.guide.GuideDialog;
import com.lorrovik.alib.utils.SwitchFragmentUtil;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.views.TextImage;

public class MainActivity extends BaseActivity
        implements OrderUtil.OnOrderUpdateListener {

    @BindView(R.id.main_rg)
    RadioGroup mainRg;
    @BindView(R.id.mine_rb)
    RadioButton mineRb;
    @BindView(R.id.mine_red_ti)
    TextImage mineRedTi;

    /**
     * Holds the instance from the first switchPage in initView so that clickHome can rerun its
     * initData; the tab listener's later switches do not update it.
     */
    HomeFragment homeFragment;

    public MainActivity() {
        this.statusBarIsLight = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        OrderUtil.request(this, false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        GuideDialog.get()
                .addGuide(
                        R.mipmap.guide_1,
                        R.mipmap.guide_2,
                        R.mipmap.guide_3,
                        R.mipmap.guide_4)
                .showSkip(true)
                .show(this);
        // switchPage returns the fragment it placed, which is kept here.
        homeFragment = SwitchFragmentUtil.switchPage(this,
                R.id.container, HomeFragment.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {
        mainRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.home_rb:
                        SwitchFragmentUtil.switchPage(MainActivity.this,
                                R.id.container, HomeFragment.class);
                        break;
                    case R.id.tools_rb:
                        SwitchFragmentUtil.switchPage(MainActivity.this,
                                R.id.container, ToolsFragment.class);
                        break;
                    case R.id.mine_rb:
                        SwitchFragmentUtil.switchPage(MainActivity.this,
                                R.id.container, MineFragment.class);
                        break;
                }
            }
        });
        // Paired with the removal in onDestroy so OrderUtil does not keep calling a destroyed
        // activity.
        OrderUtil.addOnOrderUpdateListener(this);
    }

    @OnClick(R.id.loading_layout)
    public void clickHome(View v){
        // Any error from reloading the home page, including a null homeFragment, is only printed,
        // so a tap here never crashes the activity.
        try{
            homeFragment.initData();
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onOrderUpdate() {
        // With no orders in any state the badge is hidden.
        if(OrderUtil.getAppointOrderNum(OrderState.ALL) == 0)
            mineRedTi.setVisibility(View.GONE);
        else {
            // The half-width uses integer division before the float multiply: a width of 200 gives
            // 100 * 0.82 = 82; a width of 101 gives 50 * 0.82 = 41.
            int right_margin = (int) (mineRb.getWidth() / 2 * 0.82f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    mineRedTi.getLayoutParams();
            // setLayoutParams triggers a new layout, so it is skipped when the margin already
            // matches.
            if(params.rightMargin != right_margin) {
                params.rightMargin = right_margin;
                mineRedTi.setLayoutParams(params);
            }
            mineRedTi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 10 for the main screen to close.
        if(requestCode == 10 && resultCode == 10){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no order update arrives while the activity is
        // being torn down.
        OrderUtil.removeOnOrderUpdateListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here; other keys fall through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            ExitApp();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long exitTime = 0;

    public void ExitApp() {
        // Example: a press at time t sets exitTime to t; a second press at t + 1500 is within 2000
        // ms and finishes, while one at t + 2500 shows the toast again and resets exitTime.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else
            finish();
    }
}
