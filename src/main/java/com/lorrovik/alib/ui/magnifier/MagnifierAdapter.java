/*
 * Supplies the ViewPager pages of the photo magnifier: each page is a zoomable, rotatable
 * PhotoView that the optional PhotoLoader fills for its position. The owning dialog sets count,
 * target position, source geometry, loader and save option through the setters before the pager is
 * attached. The pager reports its primary page through setPrimaryItem, and the dialog reads that
 * page back to animate it on dismissal. Only the first creation of the target page plays the
 * zoom-in from the source view's geometry.
 */
package com.lorrovik.alib.ui.magnifier;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorrovik.alib.ui.magnifier.interfaces.PhotoLoader;
import com.lorrovik.alib.ui.magnifier.view.Info;
import com.lorrovik.alib.ui.magnifier.view.PhotoView;
import com.lorrovik.alib.ui.simple.saveimg.SaveImageDialog;

class MagnifierAdapter extends PagerAdapter {

    /**
     * Updated by setPrimaryItem; currentItemView is the page that PhotoMagnifierDialog.dismiss
     * animates back toward its destination.
     */
    private int currentItemPosition;
    private PhotoView currentItemView;

    public MagnifierAdapter(PhotoMagnifierDialog photoMagnifierDialog) {
        this.photoMagnifierDialog = photoMagnifierDialog;
        photoCount = 1;
        targetPosition = 0;
        isFirstTarget = true;
    }

    private int photoCount;
    private Info showInfo;
    private int targetPosition;
    /**
     * Cleared once the target page has been built, so a target page recreated later (after
     * scrolling beyond the offscreen limit and back) appears without the entry animation.
     */
    private boolean isFirstTarget;
    private PhotoMagnifierDialog photoMagnifierDialog;
    private PhotoLoader photoLoader;
    private boolean saveAble;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentItemPosition = position;
        currentItemView = (PhotoView) object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page whenever a data set
        // change is notified, rather than keeping old views.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return photoCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final PhotoView my_image_view = new PhotoView(photoMagnifierDialog.getActivity());
        my_image_view.enable();
        my_image_view.enableRotate();
        // Page animations use the same duration as the dialog, so the pages and assistPv move in
        // step.
        my_image_view.setAnimaDuring((int) photoMagnifierDialog.getTAnimationDuration());
        my_image_view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        my_image_view.setMaxAnimFromWaitTime(1000);
        // Black placeholder shown until the loader supplies the real image.
        my_image_view.setImageResource(android.R.color.black);
        // Zoom-in runs only for the page the user opened, only once, and only when showWith
        // captured the source geometry.
        if (position == targetPosition && isFirstTarget && showInfo != null) {
            isFirstTarget = false;
            my_image_view.animaFrom(showInfo, null);
        }
        if (photoLoader != null) {
            photoLoader.load(my_image_view, position);
        }
        my_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoMagnifierDialog.dismiss();
            }
        });
        // The long-press save dialog is attached only when saving is enabled; otherwise a long
        // press does nothing special.
        if (saveAble) {
            my_image_view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SaveImageDialog.show(photoMagnifierDialog.getActivity(), (ImageView) v);
                    return true;
                }
            });
        }
        container.addView(my_image_view);
        return my_image_view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final PhotoView my_image_view = (PhotoView) object;
        if (my_image_view != null) {
            // Cancels any Glide request bound to this view before it leaves the container, so a
            // late load cannot land in a discarded page.
            Glide.clear(my_image_view);
            container.removeView(my_image_view);
        }
    }

    public PhotoView getCurrentItemView() {
        return currentItemView;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }

    public void setShowInfo(Info showInfo) {
        this.showInfo = showInfo;
    }

    public void setPhotoLoader(PhotoLoader photoLoader) {
        this.photoLoader = photoLoader;
    }

    public void setSaveAble(boolean saveAble) {
        this.saveAble = saveAble;
    }
}
