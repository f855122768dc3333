/*
 * Shows a pop-up list of labelled choices, anchored by an arrow to a view or to screen
 * coordinates, and reports the picked item through ChooseTypeCallback. Callers build it with a
 * static with factory, add entries with addType, set a callback, then call show; createDialogView
 * later reads the stored anchor and lists. Each entry is a flag and name pair kept at the same
 * index in flagList and nameList, so a tapped row's position selects both.
 */
package com.quasalor.ztb.ui.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.adapter.ChooseTypeAdapter;
import com.lorrovik.alib.base.BaseDialog;
import com.lorrovik.alib.views.DialogArrowLayout;

import java.util.ArrayList;

/**
 * 选择类型
 */
public class ChooseTypeDialog<T> extends BaseDialog {

    /**
     * Above this many entries the list is held to a fixed height instead of its layout height.
     */
    private static final int MAX_SHOW_SIZE = 13;//最多显示个数
    @BindView(R.id.type_lv)
    ListView typeLv;
    @BindView(R.id.content_dal)
    DialogArrowLayout contentDal;
    Unbinder unbinder;
    ArrayList<T> flagList;
    ArrayList<String> nameList;
    ChooseTypeCallback<T> onConfirmCallback;
    View alignView;
    int alignX;
    int alignY;

    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tAnimationDuration = 150;
        View view = inflater.inflate(R.layout.dialog_choose_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A non-null alignView takes precedence; the coordinates are used only by the integer
        // factories, which set alignView to null.
        if (alignView != null)
            contentDal.setArrowParams(alignView);
        else
            contentDal.setArrowParams(alignX, alignY);
        // The adapter gets only the names; flags stay here and are looked up by position on click.
        // nameList must already exist here, which the factories and addType ensure.
        ChooseTypeAdapter chooseTypeAdapter = new ChooseTypeAdapter(getActivity(), nameList);
        // Example: with 20 types the list height becomes 13.5 item heights, so half a row shows at
        // the bottom to hint that it scrolls. With 13 or fewer, the layout's own height is left
        // alone.
        if (nameList.size() > MAX_SHOW_SIZE) {
            ViewGroup.LayoutParams params = typeLv.getLayoutParams();
            params.height = (int) (getResources().getDimension(R.dimen.item_height_small) * 13.5f);
            typeLv.setLayoutParams(params);
        }
        typeLv.setAdapter(chooseTypeAdapter);
        typeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick is not delivered at once. It is registered as the
                // dismiss-with-animation-end listener and reaches onConfirm from there, after
                // dismiss has already called onClose. With no callback, a tap only dismisses.
                if (onConfirmCallback != null)
                    setOnDismissWithAnimEndListener(new OnDismissWithAnimEndListener() {
                        @Override
                        public void onDismissWithAnimEnd() {
                            onConfirmCallback.onConfirm(position, flagList.get(position), nameList.get(position));
                        }
                    });
                dismiss();
            }
        });
        setShadowRes(R.color.shadow_light_bg);
        return view;
    }

    @Override
    public void dismiss() {
        // onClose runs on every dismiss, including the one that follows a pick.
        if(onConfirmCallback!=null){
            onConfirmCallback.onClose();
        }
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in createDialogView, so this relies on the view having been
        // created.
        unbinder.unbind();
    }

    public static ChooseTypeDialog<String> with(View align_view) {
        return with(align_view, String.class);
    }

    /**
     * clazz only fixes the type parameter E; its value is never read.
     */
    public static <E> ChooseTypeDialog<E> with(View align_view, Class<E> clazz) {
        ChooseTypeDialog<E> dialog = new ChooseTypeDialog<>();
        dialog.alignView = align_view;
        dialog.flagList = new ArrayList<>();
        dialog.nameList = new ArrayList<>();
        return dialog;
    }

    public static ChooseTypeDialog<String> with(int align_x, int align_y) {
        return with(align_x, align_y, String.class);
    }

    public static <E> ChooseTypeDialog<E> with(int align_x, int align_y, Class<E> clazz) {
        ChooseTypeDialog<E> dialog = new ChooseTypeDialog<>();
        dialog.alignView = null;
        dialog.alignX = align_x;
        dialog.alignY = align_y;
        dialog.flagList = new ArrayList<>();
        dialog.nameList = new ArrayList<>();
        return dialog;
    }

    /**
     * Adds the flag and the name together, keeping both lists the same length; missing lists are
     * created for instances not made by a factory.
     */
    public ChooseTypeDialog<T> addType(T flag, String name) {
        if (flagList == null)
            flagList = new ArrayList<>();
        flagList.add(flag);
        if (nameList == null)
            nameList = new ArrayList<>();
        nameList.add(name);
        return this;
    }

    /**
     * Replaces any earlier callback; null leaves taps to just dismiss.
     */
    public ChooseTypeDialog<T> callback(ChooseTypeCallback<T> callback) {
        onConfirmCallback = callback;
        return this;
    }

    public void show(Activity activity) {
        show(activity.getFragmentManager(), "ChooseTypeDialog");
    }

}
