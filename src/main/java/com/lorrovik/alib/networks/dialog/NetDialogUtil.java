package com.lorrovik.alib.networks.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.lorrovik.alib.networks.interfaces.NetDialog;

/**
 * The loading spinner. Not counted: one hide() closes it, however many show() calls came before.
 */
public class NetDialogUtil implements NetDialog {
    private static NetDialogUtil instance;
    private Dialog dialog;
    private Activity activity;

    public static NetDialogUtil getInstance() {
        if (instance == null) {
            instance = new NetDialogUtil();
        }
        return instance;
    }

    @Override
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && this.activity == activity) {
            return;
        }
        hide();
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    @Override
    public void hide() {
        // Once its activity is gone the dialog's window is gone too: only the reference is dropped.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
        activity = null;
    }
}
