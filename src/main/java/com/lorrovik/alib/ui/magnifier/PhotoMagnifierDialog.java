/*
 * Full-screen dialog that pages through photos and animates the tapped image into and out of view.
 * Its settings arrive before it is shown, and it forwards most of them to its MagnifierAdapter;
 * when the view is created, the pager opens on the target page. On entry, assistPv is a separate
 * PhotoView drawn with the source image: it zooms from the source view's captured geometry and
 * then cross-fades into the pager. On dismissal, the current page shrinks back to the geometry of
 * the matching list item, or to the source view's geometry when the pager is still on the target
 * page. When no geometry is known, the pager fades and enlarges instead.
 */
package com.lorrovik.alib.ui.magnifier;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrovik.alib.R;
import com.lorrovik.alib.base.BaseDialog;
import com.lorrovik.alib.ui.magnifier.interfaces.HideViewGetter;
import com.lorrovik.alib.ui.magnifier.interfaces.PhotoLoader;
import com.lorrovik.alib.ui.magnifier.view.Info;
import com.lorrovik.alib.ui.magnifier.view.PhotoView;

public class PhotoMagnifierDialog extends BaseDialog {
    private RelativeLayout contentRl;
    private PhotoView assistPv;
    private ViewPager viewPager;
    /**
     * Share of the animation duration given to each cross-fade; with a 300 ms duration each fade
     * lasts 150 ms.
     */
    private float mAssistDurationPercent = 0.5f;
    private int photoCount;
    /**
     * The view the user tapped; its visibility is toggled during the animations so only one copy
     * of the image is seen.
     */
    ImageView showImageView;
    private Info showInfo;
    private int targetPosition;
    private HideViewGetter hideViewGetter;
    private PhotoLoader photoLoader;

    /**
     * Created together with the dialog object, so setters called before the view exists can
     * already forward to it.
     */
    private MagnifierAdapter magnifierAdapter = new MagnifierAdapter(this);

    private boolean saveAble;
    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        autoUnifyAnimationDuration=false;
        autoSetFillAfterToTrue=false;
        clickBackToDismiss=false ;
        clickOutToDismiss =false;
        // Back key events are consumed, but dismiss runs only on ACTION_UP, so one press triggers
        // a single animated dismissal through this class's dismiss.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_UP:
                            dismiss();
                            break;
                        default:
                            break;
                    }
                    return true;
                } else {
                    return false;
                }
            }

        });
        View view = inflater.inflate(R.layout.photo_magnifier_dialog, container, false);
        setShadowRes(R.color.black);
        initView(view);
        initListener();
        setAssistPv();
        return view;
    }

    private void initView(View view) {
        contentRl = view.findViewById(R.id.content_rl);
        assistPv = view.findViewById(R.id.assist_pv);
        viewPager = view.findViewById(R.id.pager);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(magnifierAdapter);
        // Relies on setTargetPosition having been called before the view is created; otherwise the
        // pager opens on page zero.
        viewPager.setCurrentItem(targetPosition);
    }

    private void initListener() {
        contentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnShowWithAnimStartListener(new OnShowWithAnimStartListener() {
            @Override
            public void OnShowWithAnimStart() {
                // Hides the source thumbnail so only the zooming copy is visible during entry.
                if (showImageView != null) {
                    showImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
        setOnDismissWithAnimStartListener(new OnDismissWithAnimStartListener() {
            @Override
            public void DismissWithAnimStart() {
                // When the user has paged away, the image shrinks toward a different item: the
                // original thumbnail is shown again and the destination item is hidden until the
                // animation ends.
                if (targetPosition != viewPager.getCurrentItem()) {
                    if (showImageView != null) {
                        showImageView.setVisibility(View.VISIBLE);
                    }
                    if (hideViewGetter != null) {
                        ImageView hide_view = hideViewGetter.getHideView(viewPager.getCurrentItem());
                        if (hide_view != null) {
                            hide_view.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
        setOnDismissWithAnimEndListener(new OnDismissWithAnimEndListener() {
            @Override
            public void onDismissWithAnimEnd() {
                // Restores whichever view the dismiss-start listener hid; a failed lookup here is
                // printed and ignored.
                try {
                    if (targetPosition == viewPager.getCurrentItem()) {
                        if (showImageView != null) {
                            showImageView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ImageView hide_view = hideViewGetter.getHideView(viewPager.getCurrentItem());
                        if (hide_view != null) {
                            hide_view.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void setAssistPv() {
        addAnimation(contentRl, null, null);
        assistPv.setAnimaDuring((int) tAnimationDuration);
        assistPv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The entry animation runs only when showWith captured geometry; otherwise the pager
        // simply appears.
        if (showInfo != null) {
            AlphaAnimation assist_pv_anim_in = new AlphaAnimation(1f, 0f);
            assist_pv_anim_in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    assistPv.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // assistPv fades out while the pager fades in, each over half the duration, e.g. 150
            // ms of a 300 ms animation.
            assist_pv_anim_in.setDuration((long) (tAnimationDuration * mAssistDurationPercent));
            AlphaAnimation view_pager_anim_in = new AlphaAnimation(0f, 1f);
            view_pager_anim_in.setDuration((long) (tAnimationDuration * mAssistDurationPercent));
            addAnimation(assistPv, assist_pv_anim_in, null);
            addAnimation(viewPager, view_pager_anim_in, null);
            // showWith gives an empty source view a transparent drawable, so assistPv always has a
            // drawable to copy here.
            assistPv.setImageDrawable(showImageView.getDrawable());
            assistPv.setVisibility(View.VISIBLE);
            assistPv.animaFrom(showInfo, null);
        }
    }

    @Override
    public void dismiss() {
        ImageView hide_view = null;
        Info hide_info = null;
        // Picks the destination: on the opened page it is the source view and its saved geometry;
        // otherwise hideViewGetter is asked for the current page's view, whose geometry is read
        // directly if it is a PhotoView or measured if it is a plain ImageView.
        if (targetPosition == viewPager.getCurrentItem()) {
            hide_view = showImageView;
            hide_info = showInfo;
        } else {
            if (hideViewGetter != null) {
                hide_view = hideViewGetter.getHideView(viewPager.getCurrentItem());
                if (hide_view != null) {
                    if(hide_view instanceof PhotoView){
                        hide_info = ((PhotoView) hide_view).getInfo();
                    }else {
                        hide_info = PhotoView.getImageViewInfo(hide_view);
                    }
                }
            }
        }
        if (hide_info != null) {
            AlphaAnimation assist_pv_anim_out = new AlphaAnimation(0f, 1f);
            assist_pv_anim_out.setDuration((long) (tAnimationDuration * mAssistDurationPercent));
            AlphaAnimation view_pager_anim_out = new AlphaAnimation(1f, 0f);
            view_pager_anim_out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    viewPager.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view_pager_anim_out.setDuration((long) (tAnimationDuration * mAssistDurationPercent));
            addAnimation(assistPv, null, assist_pv_anim_out);
            addAnimation(viewPager, null, view_pager_anim_out);
            // assistPv and the current page both animate toward hide_info while the pager fades
            // out and assistPv fades in, so the shrinking image stays visible as the pager
            // disappears.
            assistPv.setImageDrawable(hide_view.getDrawable());
            assistPv.setVisibility(View.VISIBLE);
            assistPv.animaTo(hide_info, null);
            magnifierAdapter.getCurrentItemView().animaTo(hide_info, null);
        } else {
            // With no destination geometry, the pager fades out while scaling from 1x to 1.5x
            // about its center over the full duration, and keeps that end state.
            AnimationSet view_pager_anim_out = new AnimationSet(true);
            view_pager_anim_out.setDuration(tAnimationDuration);
            view_pager_anim_out.setFillAfter(true);
            view_pager_anim_out.addAnimation(new AlphaAnimation(1f, 0f));
            view_pager_anim_out.addAnimation(new ScaleAnimation(1f, 1.5f, 1f, 1.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
            addAnimation(viewPager, null,view_pager_anim_out);
        }
        // Called after the exit animations are set up, so the base dialog can play them as it
        // closes.
        super.dismiss();
    }

    private int getStatusBarHeight() {
        int status_bar_height = 0;
        try {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                status_bar_height = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return status_bar_height;
    }

    public long getTAnimationDuration() {
        return tAnimationDuration;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        magnifierAdapter.setPhotoCount(photoCount);
    }

    /**
     * Also forwarded to the adapter, which uses it to pick the single page that plays the entry
     * zoom.
     */
    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
        magnifierAdapter.setTargetPosition(targetPosition);
    }

    public void showWith(ImageView showImageView) {
        if (showImageView != null) {
            this.showImageView = showImageView;
            // Gives an empty view a transparent drawable, so the entry animation's copy has
            // something to draw.
            if(showImageView.getDrawable()==null){
                showImageView.setImageResource(android.R.color.transparent);
            }
            // Geometry is captured now, while the view is still on screen, and shared with the
            // adapter for the first target page.
            if(showImageView instanceof PhotoView){
                showInfo = ((PhotoView) showImageView).getInfo();
            }else {
                showInfo = PhotoView.getImageViewInfo(showImageView);
            }
            magnifierAdapter.setShowInfo(showInfo);
        }
    }

    public void setHideViewGetter(HideViewGetter hideViewGetter) {
        this.hideViewGetter = hideViewGetter;
    }

    public void setPhotoLoader(PhotoLoader photoLoader) {
        this.photoLoader = photoLoader;
        magnifierAdapter.setPhotoLoader(photoLoader);
    }

    public void setSaveAble(boolean saveAble) {
        this.saveAble = saveAble;
        magnifierAdapter.setSaveAble(saveAble);
    }
}
