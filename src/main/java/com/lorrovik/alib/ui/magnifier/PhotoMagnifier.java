/*
 * Fluent builder that collects the settings for a full-screen photo viewer and hands them to a new
 * PhotoMagnifierDialog. Callers start with with(activity), chain count, target, showWith,
 * hideWith, loader and saveAble, then call show. show copies every setting onto the dialog and
 * displays it under a fixed fragment tag. Defaults are one photo, target zero and saving enabled.
 * The static helper maps an adapter position to the matching ImageView among the visible children
 * of a list or RecyclerView; hideWith(id, parent) uses it to find where the viewer should shrink
 * back to.
 */
package com.lorrovik.alib.ui.magnifier;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.lorrovik.alib.ui.magnifier.interfaces.HideViewGetter;
import com.lorrovik.alib.ui.magnifier.interfaces.PhotoLoader;

public class PhotoMagnifier {
    private int photoCount;
    private Activity mActivity;
    private int targetPosition;
    private ImageView showImageView;
    private HideViewGetter hideViewGetter;
    private PhotoLoader photoLoader;
    private boolean saveAble;
    /**
     * Private so instances come only from with(activity).
     */
    private PhotoMagnifier(Activity activity) {
        this.mActivity = activity;
        photoCount = 1;
        targetPosition = 0;
        saveAble=true;
    }

    public static PhotoMagnifier with(Activity activity) {
        return new PhotoMagnifier(activity);
    }

    /**
     * Returns the view with the given id inside the item at adapter position hide_position, or
     * null when parent is null or that item is not currently laid out. Child indices count from
     * the first visible position. With first_position 5 and 4 children the visible range is 5..8,
     * so position 7 maps to child 2 and position 9 returns null. A plain ViewGroup keeps
     * first_position 0.
     */
    public static ImageView getImageViewWithPositionAndId(ViewGroup parent, int hide_position, int id) {
        if (parent == null) {
            return null;
        }
        int first_position = 0;
        int last_position;
        if (parent instanceof AdapterView<?>) {
            AdapterView<?> adapterView = (AdapterView<?>) parent;
            first_position = adapterView.getFirstVisiblePosition();
        }
        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                first_position = lm.findFirstVisibleItemPosition();
            }
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager lm = (GridLayoutManager) layoutManager;
                first_position = lm.findFirstVisibleItemPosition();
            }
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) layoutManager;
                // Staggered grids report one first-visible position per span; the first span's
                // value is used as the offset.
                int first_positions[] = lm.findFirstVisibleItemPositions(null);
                first_position = first_positions[0];
            }
        }
        last_position = first_position + parent.getChildCount() - 1;
        int child_position = hide_position - first_position;
        View item_view = null;
        if (first_position <= hide_position && hide_position <= last_position) {
            item_view = parent.getChildAt(child_position);
        } else {
            return null;
        }
        // findViewById returns null when the item holds no view with this id.
        return item_view.findViewById(id);
    }

    public PhotoMagnifier count(final int count) {
        this.photoCount = count;
        return this;
    }

    public PhotoMagnifier target(final int target) {
        this.targetPosition = target;
        return this;
    }

    public PhotoMagnifier showWith(final ImageView image) {
        this.showImageView = image;
        return this;
    }

    /**
     * The lookup runs lazily at dismiss time, so it reflects the list's scroll position then, not
     * when the builder was set up.
     */
    public PhotoMagnifier hideWith(final int id, final ViewGroup parent) {
        hideViewGetter = new HideViewGetter() {
            @Override
            public ImageView getHideView(int position) {
                return getImageViewWithPositionAndId(parent, position, id);
            }
        };
        return this;
    }

    public PhotoMagnifier hideWith(final HideViewGetter hideViewGetter) {
        this.hideViewGetter = hideViewGetter;
        return this;
    }

    public PhotoMagnifier loader(final PhotoLoader photoLoader) {
        this.photoLoader = photoLoader;
        return this;
    }

    public PhotoMagnifier saveAble(boolean saveAble) {
        this.saveAble = saveAble;
        return this;
    }

    /**
     * Every setter runs before show because the dialog reads these values when it builds its view.
     */
    public void show() {
        PhotoMagnifierDialog photoMagnifierDialog = new PhotoMagnifierDialog();
        photoMagnifierDialog.setPhotoCount(photoCount);
        photoMagnifierDialog.setTargetPosition(targetPosition);
        photoMagnifierDialog.showWith(showImageView);
        photoMagnifierDialog.setHideViewGetter(hideViewGetter);
        photoMagnifierDialog.setPhotoLoader(photoLoader);
        photoMagnifierDialog.setSaveAble(saveAble);
        // Removes any dialog left under the same tag before adding the new one; a failure here is
        // printed and the new dialog is still shown.
        try {
            FragmentManager fm = mActivity.getFragmentManager();
            Fragment fragment = fm.findFragmentByTag("PhotoMagnifierDialog");
            if (fragment != null) {
                FragmentTransaction ft =fm.beginTransaction();
                ft.remove(fragment);
                ft.commit();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        photoMagnifierDialog.show(mActivity.getFragmentManager(), "PhotoMagnifierDialog");
    }
}
