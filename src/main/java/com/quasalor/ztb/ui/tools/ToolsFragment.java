/*
 * Shows tools loaded from the network and opens ToolsDetailActivity for the one tapped. initData
 * sends a GadgetInfoRequest, and its success callback replaces the adapter's contents.
 * Pull-to-refresh calls initData again. The tapped tool reaches the detail screen through the
 * static detailingTool field rather than through the intent. onResume calls notifyDataSetChanged
 * on toolsAdapter, so initControl must create the adapter before the fragment first resumes.
 */
package com.quasalor.ztb.ui.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.Tool;
import com.quasalor.ztb.network.request.GadgetInfoRequest;
import com.quasalor.ztb.network.response.GadgetInfoResponse;
import com.quasalor.ztb.ui.tools.activity.ToolsDetailActivity;
import com.quasalor.ztb.ui.tools.adapter.ToolsAdapter;
import com.lorrovik.alib.base.BaseFragment;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayoutDirection;

/**
 * 工具主页
 */
public class ToolsFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.refresh_srl)
    SwipyRefreshLayout refreshSrl;
    @BindView(R.id.tools_lv)
    ListView toolsLv;

    private ToolsAdapter toolsAdapter;
    /**
     * 正在详情的工具
     */
    public static Tool detailingTool = null;

    /**
     * 控件初始化
     *
     * @param inflater 布局解释器
     */
    @Override
    protected View bindView(LayoutInflater inflater) {
        View fragmentToolsView = inflater.inflate(R.layout.fragment_tools, null);
        unbinder = ButterKnife.bind(this, fragmentToolsView);
        return fragmentToolsView;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {

    }

    /**
     * 恢复逻辑
     */
    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from the adapter's current data each time the page comes back to the
        // foreground.
        toolsAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        NetWork.request(getActivity(), new GadgetInfoRequest(), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The cast assumes the library passes the response type that belongs to
                // GadgetInfoRequest; no failure callback is given here.
                GadgetInfoResponse response = (GadgetInfoResponse) baseResponse;
                toolsAdapter.refresh(response.getData());
            }
        });
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initControl() {
        toolsAdapter = new ToolsAdapter(getActivity());
        toolsLv.setAdapter(toolsAdapter);
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {
        //刷新控件
        refreshSrl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                //刷新网络
                ToolsFragment.this.initData();
                // The spinner stops right after the request is sent, before any data arrives.
                refreshSrl.setRefreshing(false);
            }
        });
    }

    /**
     * 控件销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 工具列表点击
     */
    @OnItemClick(R.id.tools_lv)
    public void onToolsItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before the jump so the detail activity can read the tool once it starts.
        detailingTool = toolsAdapter.getItem(position);
        JumpIntent.jump(getActivity(), ToolsDetailActivity.class);
    }

}
