/*
 * RelativeLayout that sets its own height to the visible window area after each global layout, so
 * its content shrinks above a soft keyboard and grows back when it hides.
 */
package com.lorrovik.alib.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class NoStateBarRaletive extends RelativeLayout {

	public NoStateBarRaletive(Context context) {
		super(context);
		init();
	}

	public NoStateBarRaletive(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NoStateBarRaletive(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setFitsSystemWindows(false);
        setClipToPadding(false);
		// Recomputes after every global layout but only changes the height when the visible bottom
		// changes, which usableHeightPrevious (initially 0) tracks.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				getWindowVisibleDisplayFrame(r);

				int usableHeightNow;
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			        // When SDK Level >= 19 (Android 4.4)
					usableHeightNow = r.bottom;
				}else{
			        // When SDK Level < 19
					usableHeightNow = r.height();
				}
				if (usableHeightNow != usableHeightPrevious) {
					
					int usableHeightSansKeyboard = getRootView().getHeight();
			        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
			        if (heightDifference > 0) {
			        	// Example: a root 1920 px high with visible bottom 1100 gives a difference
			        	// of 820, so the height becomes 1100; with no positive difference it is
			        	// the root height.
			        	getLayoutParams().height=usableHeightSansKeyboard - heightDifference;
			        } else {
			        	getLayoutParams().height=usableHeightSansKeyboard;
			        }
					requestLayout();
					usableHeightPrevious = usableHeightNow;
				}
			}
		});
	}
	
	private int usableHeightPrevious;
}
