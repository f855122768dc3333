/*
 * Detail screen for the tool held in the shared ToolsFragment.detailingTool. initData fills the
 * icon, name, download count, price, a horizontal image row and the text sections from that tool,
 * and onResume refreshes the count. Two sections toggle between four lines and their full text.
 * The download and buy buttons first refresh the user, then check login and approval, and only
 * then open ToolsDownloadActivity or ToolsBuyCodeActivity; the buy screen reads the same shared
 * tool.
 */
package com.quasalor.ztb.ui.tools.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.ui.tools.ToolsFragment;
import com.quasalor.ztb.ui.tools.adapter.ToolsImgAdapter;
import com.quasalor.ztb.utils.user.RefreshUserCallback;
import com.quasalor.ztb.utils.user.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.StringFormatUtil;

/**
 * @Description: 单品详情界面
 */
public class ToolsDetailActivity extends BaseActivity {

    @BindView(R.id.logo_iv)
    RoundedImageView logoIv;

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.num_tv)
    TextView numTv;

    @BindView(R.id.price_tv)
    TextView priceTv;

    @BindView(R.id.img_rv)
    RecyclerView imgRv;

    @BindView(R.id.content_tv)
    TextView contentTv;

    @BindView(R.id.content_iv)
    ImageView contentIv;

    @BindView(R.id.news_tv)
    TextView newsTv;

    @BindView(R.id.news_iv)
    ImageView newsIv;

    @BindView(R.id.developer_tv)
    TextView developerTv;

    @BindView(R.id.type_tv)
    TextView typeTv;

    @BindView(R.id.update_tv)
    TextView updateTv;

    @BindView(R.id.version_tv)
    TextView versionTv;

    @BindView(R.id.size_tv)
    TextView sizeTv;

    @BindView(R.id.compatible_tv)
    TextView compatibleTv;

    @BindView(R.id.language_tv)
    TextView languageTv;

    /**
     * 简介是否展开
     */
    private boolean contentIsOpen = false;

    /**
     * 最新资讯是否展开
     */
    private boolean newsIsOpen = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tools_detail);
        // Binding must follow setContentView, and the RecyclerView set up below is one of the
        // bound fields.
        ButterKnife.bind(this);

        // A horizontal linear manager lays the tool images out in a single scrolling row.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgRv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the update if onResume runs before the views are bound. Reading the
        // count again from the shared tool makes any change made while another screen was on top
        // show on return.
        if (numTv != null) {
            numTv.setText(ToolsFragment.detailingTool.getDownLoadNumber() + "人已下载");
        }
    }

    @Override
    protected void initData() {
        // Same icon URL scheme and placeholder as the buy screen.
        Glide.with(this)
                .load(NetWork.getServerRoot() + "/www/upload/" + ToolsFragment.detailingTool.getGadgetIcon())
                .placeholder(R.mipmap.home_bg1)
                .dontAnimate()
                .into(logoIv);
        nameTv.setText(ToolsFragment.detailingTool.getGadgetName());
        numTv.setText(ToolsFragment.detailingTool.getDownLoadNumber() + "人已下载");
        // The price is shown with a "价格 ¥ " prefix, so a price of 99 reads "价格 ¥ 99".
        priceTv.setText("价格 ¥ " + ToolsFragment.detailingTool.getGadgetPrice());

        // 图片列表
        ToolsImgAdapter imgAdapter = new ToolsImgAdapter(this, ToolsFragment.detailingTool.gadgetImageList());
        // The adapter receives the tool's image list once; the row is not rebuilt if that list
        // changes later.
        imgRv.setAdapter(imgAdapter);

        // 简介
        contentTv.setText(ToolsFragment.detailingTool.getGadgetContent());
        // 最新资讯
        newsTv.setText(ToolsFragment.detailingTool.getRecentNews());
        // 开发商
        developerTv.setText(ToolsFragment.detailingTool.getDevelopers());
        // 分类
        typeTv.setText(ToolsFragment.detailingTool.getGadgetType());
        // 更新日期
        updateTv.setText(StringFormatUtil.dateFormat(ToolsFragment.detailingTool.getUpdateTime(), "yyyy-MM-dd HH:mm"));
        // 版本
        versionTv.setText(ToolsFragment.detailingTool.getVersions());
        // 文件大小
        sizeTv.setText(ToolsFragment.detailingTool.getGadgetSize());
        // 兼容性
        compatibleTv.setText(ToolsFragment.detailingTool.getCompatibility());
        // 语言
        languageTv.setText(ToolsFragment.detailingTool.getLanguage());
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.content_rl)
    public void onContentClick(View view) {
        // The flag starts false, so the first tap expands the section. Expanding sets 10000 lines
        // as an effectively unlimited height, collapsing returns it to 4, and the arrow icon flips
        // to match.
        if (contentIsOpen) {
            contentIsOpen = false;
            contentTv.setMaxLines(4);
            contentIv.setImageResource(R.mipmap.icon_down);
        } else {
            contentTv.setMaxLines(10000);
            contentIv.setImageResource(R.mipmap.icon_up);
            contentIsOpen = true;
        }
    }

    @OnClick(R.id.news_rl)
    public void onNewsClick(View view) {
        // Same toggle as the description section, with its own flag so the two sections open and
        // close separately.
        if (newsIsOpen) {
            newsIsOpen = false;
            newsTv.setMaxLines(4);
            newsIv.setImageResource(R.mipmap.icon_down);
        } else {
            newsTv.setMaxLines(10000);
            newsIv.setImageResource(R.mipmap.icon_up);
            newsIsOpen = true;
        }
    }

    @OnClick(R.id.download_tv)
    public void jumpToDownload(View view) {
        // The user is refreshed first and the check runs in the callback, so it uses current
        // account state. If the login check fails, the approval check is skipped. The approval
        // check is given the download-specific prompt strings.
        UserUtil.refreshUser(this, new RefreshUserCallback() {
            @Override
            public void callback() {
                boolean check = UserUtil.isLogin(ToolsDetailActivity.this)
                        && UserUtil.isAdopt(ToolsDetailActivity.this)
                        .promptIng(R.string.tools_download_prompt_examine_ing)
                        .promptRefuse(R.string.tools_download_prompt_examine_refuse)
                        .check();
                if (check) {
                    JumpIntent.jump(ToolsDetailActivity.this, ToolsDownloadActivity.class);
                }
            }
        });
    }

    @OnClick(R.id.buy_bt)
    public void jumpToBuy(View view) {
        // Same flow as download but with the purchase prompt strings. The buy screen reads
        // ToolsFragment.detailingTool, so it shows the tool displayed here.
        UserUtil.refreshUser(this, new RefreshUserCallback() {
            @Override
            public void callback() {
                boolean check = UserUtil.isLogin(ToolsDetailActivity.this)
                        && UserUtil.isAdopt(ToolsDetailActivity.this)
                        .promptIng(R.string.tools_buy_prompt_examine_ing)
                        .promptRefuse(R.string.tools_buy_prompt_examine_refuse)
                        .check();
                if (check) {
                    JumpIntent.jump(ToolsDetailActivity.this, ToolsBuyCodeActivity.class);
                }
            }
        });
    }
}
