/*
 * GridView meant to sit inside a scrolling parent: it measures itself tall enough to show every
 * row, and can hand taps that land on empty grid space to a listener instead of handling them.
 */
package com.lorrovik.alib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class GridViewInScrollView extends GridView{

	private int mDownX, mDownY;
	private OnClickInvalidPositionListener onClickInvalidPositionListener;
	
	public interface OnClickInvalidPositionListener{
		boolean onClickInvalidPosition(int action);
	}
	
	public GridViewInScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewInScrollView(Context context) {
		super(context);
	}

	public GridViewInScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
		// fit; AT_MOST with this size lets the grid take the full height of all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(
	            Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
	public void setOnClickInvalidPositionListener(OnClickInvalidPositionListener l) {
		this.onClickInvalidPositionListener = l;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Without a listener the grid behaves as a plain GridView.
		if(onClickInvalidPositionListener == null)
			return super.onTouchEvent(ev);
		switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Remember our initial down event location.
            mDownX = (int) ev.getX();
            mDownY = (int) ev.getY();
            return super.onTouchEvent(ev);
        case MotionEvent.ACTION_UP:
        	// 防止在滑动后判断是否点击Invalid
        	if(Math.abs(ev.getX() - mDownX) > 20 || Math.abs(ev.getY() - mDownY) > 20)
        		return super.onTouchEvent(ev);
            // A tap that moved at most 20 px on each axis and ends outside every item goes to the
            // listener, whose return value becomes the result; it is passed ACTION_UP.
            if (pointToPosition((int)ev.getX(), (int)ev.getY()) == INVALID_POSITION) {
                return onClickInvalidPositionListener.onClickInvalidPosition(ev.getActionMasked());
            }
            return super.onTouchEvent(ev);
        default:
        	return super.onTouchEvent(ev);
        }
	}
	
}
