/*
 * Shows lock types fetched from the server, grouped by lock type, and returns the items the user
 * checked. initData reads the "type" and "list" extras and sends the request. Its callback copies
 * earlier quantities onto matching items, builds the groups and passes them to the adapter with
 * the apply type. That adapter is the one initControl creates. confirm takes the checked list from
 * the adapter and finishes with result code 3.
 */
package com.quasalor.ztb.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.CALockType;
import com.quasalor.ztb.network.request.CaLockTypeRequest;
import com.quasalor.ztb.network.response.CaLockTypeResponse;
import com.quasalor.ztb.ui.home.adapter.CALockTypeGroupAdapter;
import com.quasalor.ztb.ui.home.model.CALockApplyType;
import com.quasalor.ztb.ui.home.model.CALockTypeGroup;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;

import java.util.ArrayList;

public class CALockTypeActivity extends BaseActivity {
    private CALockApplyType mApplyType;

    @BindView(R.id.ca_lock_type_lv)
    ListView caLockTypeLv;

    /**
     * Items and quantities from the "list" extra; it is null when the caller sent none, which the
     * restore loop checks for.
     */
    private ArrayList<CALockType> mCheckedCALock;

    private CALockTypeGroupAdapter caLockTypeGroupAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_calock_type);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mApplyType = CALockApplyType.getFromType(getIntent().getStringExtra("type"));
        mCheckedCALock = getIntent().getParcelableArrayListExtra("list");
        NetWork.request(this, new CaLockTypeRequest(), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                CaLockTypeResponse response = (CaLockTypeResponse) baseResponse;
                ArrayList<CALockTypeGroup> groups = new ArrayList<>();
                for (CALockType item : response.getData()) {
                    // restore quantities chosen earlier
                    if (mCheckedCALock != null) {
                        for (CALockType checked : mCheckedCALock) {
                            // Matches on catid only. If the incoming list holds the same catid
                            // twice, the later entry's quantity wins because the loop does not
                            // stop at the first match.
                            if (TextUtils.equals(item.getCatid(), checked.getCatid())) item.setNum(checked.getNum());
                        }
                    }
                    // group items by lock type
                    boolean newType = true;
                    // Groups keep the order in which each lock type first appears: types A, B, A
                    // give groups A with the first and third items, then B with the second. Each
                    // group has a distinct type, so at most one group matches.
                    for (CALockTypeGroup group : groups) {
                        if (TextUtils.equals(item.getLockType(), group.getType())) {
                            newType = false;
                            group.getList().add(item);
                        }
                    }
                    if (newType) {
                        CALockTypeGroup newGroup = new CALockTypeGroup();
                        newGroup.setType(item.getLockType());
                        newGroup.getList().add(item);
                        groups.add(newGroup);
                    }
                }
                caLockTypeGroupAdapter.setApplyType(mApplyType);
                caLockTypeGroupAdapter.refresh(groups);
            }
        });
    }

    @Override
    protected void initControl() {
        caLockTypeGroupAdapter = new CALockTypeGroupAdapter(this);
        caLockTypeLv.setAdapter(caLockTypeGroupAdapter);
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.confirm_bt)
    public void confirm(View v) {
        ArrayList<CALockType> checkedCALock = caLockTypeGroupAdapter.getCheckedList();
        Intent returnIntent = new Intent();
        // The "list" extra is added only when something is checked, so the caller receives an
        // intent without it for an empty selection.
        if (checkedCALock.size() > 0) {
            returnIntent.putParcelableArrayListExtra("list", checkedCALock);
        }
        // Result code 3 is sent whether or not anything was checked.
        setResult(3, returnIntent);
        finish();
    }
}
