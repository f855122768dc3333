package com.lorrovik.alib.base;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Full-screen dialog that draws its own shadow and animates its views in and out.
 * The views and their animations are registered with addAnimation.
 */
public abstract class BaseDialog extends DialogFragment {
    protected long tAnimationDuration = 300;
    protected View tDialogShadow;
    protected boolean clickBackToDismiss = true;
    protected boolean clickOutToDismiss = true;
    protected boolean autoUnifyAnimationDuration = true;
    protected boolean autoSetFillAfterToTrue = true;

    private final ArrayList<AnimationEntry> animations = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean shown;
    private boolean dismissing;
    private boolean ended;
    private OnShowWithAnimStartListener onShowWithAnimStartListener;
    private OnDismissWithAnimStartListener onDismissWithAnimStartListener;
    private OnDismissWithAnimEndListener onDismissWithAnimEndListener;

    protected abstract View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Installed before createDialogView, so a subclass may put its own key listener in place.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (clickBackToDismiss && event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every showing starts afresh: its own animations, shown and dismissed once.
        animations.clear();
        shown = false;
        dismissing = false;
        ended = false;
        FrameLayout root = new FrameLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The shadow exists before createDialogView, which may change it.
        tDialogShadow = new View(getActivity());
        tDialogShadow.setBackgroundColor(0x80000000);
        tDialogShadow.setClickable(true);
        tDialogShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickOutToDismiss) {
                    dismiss();
                }
            }
        });
        root.addView(tDialogShadow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View content = createDialogView(inflater, root, savedInstanceState);
        if (content != null) {
            root.addView(content);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Full screen from (0,0), transparent, no system dim: the shadow view is the dim.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        if (!shown) {
            shown = true;
            for (AnimationEntry entry : animations) {
                if (entry.in != null) {
                    entry.view.startAnimation(entry.in);
                }
            }
            startShadowAnimation(0f, 1f);
            if (onShowWithAnimStartListener != null) {
                onShowWithAnimStartListener.OnShowWithAnimStart();
            }
        }
    }

    /**
     * Registers a view with its in and out animations; either may be null.
     */
    protected void addAnimation(View view, Animation in, Animation out) {
        animations.add(new AnimationEntry(view, in, out));
    }

    protected void setShadowRes(int colorRes) {
        tDialogShadow.setBackgroundColor(ContextCompat.getColor(getActivity(), colorRes));
    }

    public void setClickBackToDismiss(boolean clickBackToDismiss) {
        this.clickBackToDismiss = clickBackToDismiss;
    }

    public void setClickOutToDismiss(boolean clickOutToDismiss) {
        this.clickOutToDismiss = clickOutToDismiss;
    }

    /**
     * Plays the out animations, then closes the dialog and calls onDismissWithAnimEnd.
     */
    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        if (onDismissWithAnimStartListener != null) {
            onDismissWithAnimStartListener.DismissWithAnimStart();
        }
        for (AnimationEntry entry : animations) {
            if (entry.out != null) {
                if (autoUnifyAnimationDuration) {
                    entry.out.setDuration(tAnimationDuration);
                }
                if (autoSetFillAfterToTrue) {
                    entry.out.setFillAfter(true);
                }
                entry.view.startAnimation(entry.out);
            }
        }
        startShadowAnimation(1f, 0f);
        // A timer rather than onAnimationEnd: it fires even when the views are never drawn.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                superDismiss();
            }
        }, tAnimationDuration);
    }

    /**
     * Closes the dialog at once, without animation, and calls onDismissWithAnimEnd once.
     */
    public void superDismiss() {
        dismissing = true;
        if (getFragmentManager() != null && isAdded()) {
            dismissAllowingStateLoss();
        }
        if (!ended) {
            ended = true;
            if (onDismissWithAnimEndListener != null) {
                onDismissWithAnimEndListener.onDismissWithAnimEnd();
            }
        }
    }

    private void startShadowAnimation(float from, float to) {
        if (tDialogShadow == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(tAnimationDuration);
        animation.setFillAfter(true);
        tDialogShadow.startAnimation(animation);
    }

    public void setOnShowWithAnimStartListener(OnShowWithAnimStartListener onShowWithAnimStartListener) {
        this.onShowWithAnimStartListener = onShowWithAnimStartListener;
    }

    public void setOnDismissWithAnimStartListener(OnDismissWithAnimStartListener onDismissWithAnimStartListener) {
        this.onDismissWithAnimStartListener = onDismissWithAnimStartListener;
    }

    public void setOnDismissWithAnimEndListener(OnDismissWithAnimEndListener onDismissWithAnimEndListener) {
        this.onDismissWithAnimEndListener = onDismissWithAnimEndListener;
    }

    public interface OnShowWithAnimStartListener {
        void OnShowWithAnimStart();
    }

    public interface OnDismissWithAnimStartListener {
        void DismissWithAnimStart();
    }

    public interface OnDismissWithAnimEndListener {
        void onDismissWithAnimEnd();
    }

    private static class AnimationEntry {
        final View view;
        final Animation in;
        final Animation out;

        AnimationEntry(View view, Animation in, Animation out) {
            this.view = view;
            this.in = in;
            this.out = out;
        }
    }
}
