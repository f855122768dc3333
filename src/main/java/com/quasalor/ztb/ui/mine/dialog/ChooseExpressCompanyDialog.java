/*
 * Dialog that lists a fixed set of express company names and reports the tapped one through a
 * callback. show creates the dialog, stores the callback and displays it through the activity's
 * fragment manager. createDialogView inflates the layout, binds the views and fills the list from
 * the array. A tap passes the name on and dismisses only when a callback is set, while the close
 * icon dismisses without a choice. Bindings are released in onDestroyView.
 */
package com.quasalor.ztb.ui.mine.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.mine.adapter.ChooseExpressCompanyAdapter;
import com.lorrovik.alib.base.BaseDialog;

import java.util.Arrays;

public class ChooseExpressCompanyDialog extends BaseDialog {

    private ChooseExpressCompanyAdapter chooseExpressCompanyAdapter;

    @BindView(R.id.express_lv)
    ListView expressLv;
    @BindView(R.id.close_iv)
    ImageView closeIv;

    Unbinder unbinder;

    /**
     * Nine names, listed in display order; a tapped position maps back into this list through the
     * adapter. The trailing comma is legal in a Java array initializer.
     */
    private String[] expressArray
            = {"百世汇通", "德邦快递", "顺丰快递", "申通快递", "天天快递", "韵达快递", "中通快递", "中国邮政", "圆通快递", };

    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_express_company, container, false);
        unbinder = ButterKnife.bind(this, view);

        chooseExpressCompanyAdapter = new ChooseExpressCompanyAdapter(getActivity(), Arrays.asList(expressArray));
        expressLv.setAdapter(chooseExpressCompanyAdapter);
        return view;
    }

    @OnItemClick(R.id.express_lv)
    public void chooseExpressCompany(AdapterView<?> parent, View view, int position, long id) {
        // Without a callback the tap does nothing and the dialog stays open.
        if (chooseCallback != null) {
            chooseCallback.onChoose(chooseExpressCompanyAdapter.getItem(position));
            dismiss();
        }
    }

    @OnClick(R.id.close_iv)
    public void close(View v) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base class's teardown drops the view references so the dialog does
        // not hold the destroyed view tree.
        unbinder.unbind();
    }

    public interface ChooseCallback {
        void onChoose(String expressCompany);
    }

    /**
     * Set only by show, not kept in the arguments; a dialog the system recreates runs the default
     * constructor, so this field stays null there.
     */
    private ChooseCallback chooseCallback;

    public static void show(Activity activity, ChooseCallback chooseCallback) {
        ChooseExpressCompanyDialog dialog = new ChooseExpressCompanyDialog();
        // The callback is assigned before show so it is in place by the time the list can be
        // tapped.
        dialog.chooseCallback = chooseCallback;
        dialog.show(activity.getFragmentManager(), "ChooseExpressCompanyDialog");
    }
}
