/*
 * Shows one fragment of the requested class in a container and hides the fragment that was visible
 * before. Each call reuses the instance tagged with the class's simple name, or creates one
 * through its no-argument constructor. The two overloads do the same steps: one works inside a
 * parent fragment's child manager and the other inside an activity's support manager. Any failure
 * is printed and the method returns null.
 */
package com.lorrovik.alib.utils;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class SwitchFragmentUtil {

    public static <T extends Fragment> T switchPage(Fragment
                                                            parent, @IdRes int container_id, Class<T> clazz) {

        try {
            FragmentManager fm = parent.getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null)
                for (Fragment fragment : fragments)
                    if (fragment != null && fragment.isVisible()) {
                        transaction.hide(fragment);
                        fragment.onPause();
                        break;
                    }
            // The simple name is the tag, so a later call with the same class finds the instance
            // that an earlier call added.
            String tag = clazz.getSimpleName();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.show(fragment);
                fragment.onResume();
            } else {
                // A class without an accessible no-argument constructor throws here, and the
                // method then returns null.
                fragment = clazz.newInstance();
                transaction.add(container_id, fragment, tag);
            }
            // commit only schedules the transaction, so the returned fragment may not be attached
            // yet when the caller gets it.
            transaction.commit();
            return (T) fragment;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as the overload above, using the activity's support FragmentManager.
     */
    public static <T extends Fragment> T switchPage(FragmentActivity
                                                            parent, @IdRes int container_id, Class<T> clazz) {

        try {
            FragmentManager fm = parent.
                    getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null)
                for (Fragment fragment : fragments)
                    if (fragment != null && fragment.isVisible()) {
                        transaction.hide(fragment);
                        fragment.onPause();
                        break;
                    }
            String tag = clazz.getSimpleName();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.show(fragment);
                fragment.onResume();
            } else {
                fragment = clazz.newInstance();
                transaction.add(container_id, fragment, tag);
            }
            transaction.commit();
            return (T) fragment;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
