/*
 * Lists offline training courses, filtered by three choices made through radio-button dialogs:
 * training type, price and course status. Each choice is held in a field that defaults to ALL. Any
 * change, and any update reported by OfflineTrainUtil, calls refreshTrainList. That method asks
 * the util for the list filtered by all three choices together and hands it to the adapter.
 * Pull-to-refresh asks the util for fresh data, and the registered update listener then redraws
 * the list. An item click opens that course's detail through the util.
 */
package com.quasalor.ztb.ui.home.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.adapter.OfflineTrainAdapter;
import com.quasalor.ztb.ui.home.dialog.ChooseTypeCallback;
import com.quasalor.ztb.ui.home.dialog.ChooseTypeDialog;
import com.quasalor.ztb.utils.offlinetrain.OfflineState;
import com.quasalor.ztb.utils.offlinetrain.OfflineTrainUtil;
import com.quasalor.ztb.utils.offlinetrain.OnOfflineTrainUpdateListener;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayoutDirection;

public class OfflineTrainActivity extends BaseActivity implements OnOfflineTrainUpdateListener {

    @BindView(R.id.refresh_srl)
    SwipyRefreshLayout refreshSrl;
    @BindView(R.id.offline_train_lv)
    ListView offlineTrainLv;


    /**
     * refreshTrainList uses this adapter, so it must exist before any filter choice or update
     * arrives.
     */
    private OfflineTrainAdapter offlineTrainAdapter;
    /**
     * Holds either a training type id from the util's type list or ALL's state string. The ALL
     * string is the "no type filter" value.
     */
    private String trainType = OfflineState.ALL.getState();
    /**
     * The price filter: ALL, FREE or CHARGE.
     */
    private OfflineState priceType = OfflineState.ALL;
    /**
     * The status filter: ALL, BEGUN, NOT_BEGIN or OVER.
     */
    private OfflineState statusType = OfflineState.ALL;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_offline_train);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initControl() {
        offlineTrainAdapter = new OfflineTrainAdapter(this);
        offlineTrainLv.setAdapter(offlineTrainAdapter);
    }

    @Override
    protected void initListener() {
        refreshSrl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                OfflineTrainUtil.request(OfflineTrainActivity.this);
                // Stops the spinner right after calling request. The list itself changes later,
                // through onOfflineTrainUpdate.
                refreshSrl.setRefreshing(false);
            }
        });
        // Paired with the removal in onDestroy.
        OfflineTrainUtil.addOnOfflineTrainUpdateListener(this);
    }

    private void refreshTrainList() {
        // Applies all three current filters at once, so changing one keeps the other two.
        offlineTrainAdapter.refresh(OfflineTrainUtil.getFilterOfflineTrain(trainType, priceType, statusType));
    }

    /**
     * 选择类型
     */
    @OnClick(R.id.train_type_rb)
    public void chooseTrainType(final RadioButton v) {
        // The dialog is anchored on the tapped radio button.
        ChooseTypeDialog<String> dialog = ChooseTypeDialog.with(v);

        // The first entry is always "all", so the user can clear the type filter.
        dialog.addType(OfflineState.ALL.getState(), OfflineState.ALL.getName());
        // When the util has no type list, the dialog offers only "all".
        if (OfflineTrainUtil.getTrainTypeList() != null) {
            for (int i = 0; i < OfflineTrainUtil.getTrainTypeList().size(); i++) {
                dialog.addType(OfflineTrainUtil.getTrainTypeList().get(i).getOftid(), OfflineTrainUtil.getTrainTypeList().get(i).getTypeName());
            }
        }

        dialog.callback(new ChooseTypeCallback<String>() {
                    @Override
                    public void onConfirm(int position, String flag, String name) {
                        // flag is the chosen type id, or ALL's state string. The button text
                        // becomes the chosen name.
                        trainType = flag;
                        v.setText(name);
                        refreshTrainList();
                    }

                    // Closing the dialog clears the group's checked state so the button does not
                    // stay selected. This needs the button's parent to be a RadioGroup.
                    @Override
                    public void onClose() {
                        ((RadioGroup) v.getParent()).clearCheck();
                    }
                }).show(this);
    }

    /**
     * 报名价格
     */
    @OnClick(R.id.price_type_rb)
    public void choosePriceType(final RadioButton v) {
        // The price dialog's flags are OfflineState values, so the choice is stored without
        // conversion.
        ChooseTypeDialog.with(v, OfflineState.class)
                .addType(OfflineState.ALL, OfflineState.ALL.getName())
                .addType(OfflineState.FREE, OfflineState.FREE.getName())
                .addType(OfflineState.CHARGE, OfflineState.CHARGE.getName())
                .callback(new ChooseTypeCallback<OfflineState>() {
                    @Override
                    public void onConfirm(int position, OfflineState flag, String name) {
                        priceType = flag;
                        v.setText(name);
                        refreshTrainList();
                    }

                    @Override
                    public void onClose() {
                        ((RadioGroup) v.getParent()).clearCheck();
                    }
                }).show(this);
    }

    /**
     * 课程状态
     */
    @OnClick(R.id.status_type_rb)
    public void chooseStatusType(final RadioButton v) {
        // The status dialog offers four options, starting with ALL.
        ChooseTypeDialog.with(v, OfflineState.class)
                .addType(OfflineState.ALL, OfflineState.ALL.getName())
                .addType(OfflineState.BEGUN, OfflineState.BEGUN.getName())
                .addType(OfflineState.NOT_BEGIN, OfflineState.NOT_BEGIN.getName())
                .addType(OfflineState.OVER, OfflineState.OVER.getName())
                .callback(new ChooseTypeCallback<OfflineState>() {
                    @Override
                    public void onConfirm(int position, OfflineState flag, String name) {
                        statusType = flag;
                        v.setText(name);
                        refreshTrainList();
                    }

                    @Override
                    public void onClose() {
                        ((RadioGroup) v.getParent()).clearCheck();
                    }
                }).show(this);
    }

    @OnItemClick(R.id.offline_train_lv)
    public void onTrainItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current filtered list, so the item opened matches
        // what is on screen.
        OfflineTrainUtil.jumpDetail(this, offlineTrainAdapter.getItem(position));
    }

    @Override
    public void onOfflineTrainUpdate() {
        // Called by OfflineTrainUtil when its data changes. It reapplies the current filters to
        // the new data.
        refreshTrainList();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so the util stops calling into this activity.
        OfflineTrainUtil.removeOnOfflineTrainUpdateListener(this);
        super.onDestroy();
    }
}
