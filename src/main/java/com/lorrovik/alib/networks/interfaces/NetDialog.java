/*
 * Contract for a dialog that an Activity can show and later hide.
 */
package com.lorrovik.alib.networks.interfaces;

import android.app.Activity;

public interface NetDialog {
    public abstract void show(Activity activity) ;
   public abstract void hide() ;
}
