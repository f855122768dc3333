/*
 * Shows a dialog that offers to save the pixels of a given ImageView to storage. The static show
 * method creates the dialog and stores the target view before the fragment is shown.
 * createDialogView inflates the layout, wires click handling and registers slide animations for
 * the content panel. A save click hands the activity and the stored view to SaveImageUtil and
 * dismisses at once, while cancel and the shadow only dismiss. Permission results are passed on to
 * PermissionUtil.
 */
package com.lorrovik.alib.ui.simple.saveimg;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrovik.alib.R;
import com.lorrovik.alib.base.BaseDialog;
import com.lorrovik.alib.utils.permission.PermissionUtil;

/**
 * 保存图片对话框
 */

public class SaveImageDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Backdrop view; a click on it dismisses just like the cancel button.
     */
    View shadow;
    LinearLayout contentLl;
    Button saveBt;
    Button cancelBt;
    /**
     * Assigned only in show; if it is null, a save click just dismisses, since saveImageViewFile
     * does nothing for a null view.
     */
    ImageView savingImageView;

    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.save_image_dialog, container, false);
        shadow = view.findViewById(R.id.shadow);
        saveBt = view.findViewById(R.id.save_bt);
        cancelBt = view.findViewById(R.id.cancel_bt);
        contentLl = view.findViewById(R.id.content_ll);
        // Listeners and animations use the fields found above, so these calls must come after the
        // lookups.
        initListener();
        initAnimation();
        return view;
    }

    private void initListener() {
        saveBt.setOnClickListener(this);
        shadow.setOnClickListener(this);
        cancelBt.setOnClickListener(this);
    }

    private void initAnimation() {
        // Slides the content panel up from one full own height below (y goes from 1 to 0 of its
        // height) over 100 ms; anim_out runs the same path in reverse.
        TranslateAnimation anim_in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        anim_in.setDuration(100);

        TranslateAnimation anim_out = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
        );
        anim_out.setDuration(100);
        // Hands the in and out animations for contentLl to BaseDialog.
        addAnimation(contentLl, anim_in, anim_out);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_bt) {
            // The file is written on a separate thread after this call returns, so the dialog is
            // gone before the result toast appears.
            SaveImageUtil.saveImageViewFile(getActivity(), savingImageView);
            dismiss();
        } else if (v.getId() == R.id.cancel_bt || v.getId() == R.id.shadow) {
            dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets PermissionUtil resolve any permission request made from this dialog.
        PermissionUtil.handleResult(requestCode, permissions, grantResults);
    }

    public static void show(Activity activity, ImageView imageView) {
        SaveImageDialog dialog = new SaveImageDialog();
        dialog.savingImageView = imageView;
        // Shown through the activity's platform fragment manager under a fixed tag.
        dialog.show(activity.getFragmentManager(), "SaveImageDialog");
    }

}
