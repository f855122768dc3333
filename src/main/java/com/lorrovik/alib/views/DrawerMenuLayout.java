/*
 * Implements a left-side sliding menu whose single menu child sits mostly off-screen to the left,
 * with only a strip of mDefaultDrawerWidth pixels showing; opening scrolls the layout to a
 * negative scrollX until the whole menu shows. mDrawerWidth tracks how much of the menu is visible
 * from the left edge, between mDefaultDrawerWidth (closed) and mMenuContentWidth +
 * mDefaultDrawerWidth (open), and each path that scrolls updates it with scrollX.
 * dispatchTouchEvent handles taps, onInterceptTouchEvent decides when a drag takes over, and
 * onTouchEvent follows and settles it; settling starts a Scroller animation that computeScroll
 * advances frame by frame.
 */
package com.lorrovik.alib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrovik.alib.R;

/**
 * 侧滑菜单控件
 **/
public class DrawerMenuLayout extends ViewGroup {

	/**
	 * Animates settling; its X values are scrollX values, 0 when closed and -mMenuContentWidth
	 * when fully open.
	 */
	private Scroller mScroller;
	/**
	 * Cover background color; while it is 0, computeScroll leaves the background unchanged.
	 */
	private int mCoverColor = 0;

    private boolean isFirstMeasure = true; // 是否是第一次measure
    /**
     * Width in pixels of the menu strip visible when closed; the drawer_width attribute, setMenu,
     * setDrawerWidth and the first measure with a drawer view can replace it.
     */
    private int mDefaultDrawerWidth = 80;
    private int mDrawerWidth = mDefaultDrawerWidth; // 当前drawer的width
    private int mMenuContentWidth = 300; // 菜单区域的宽度(排除drawer)
    private int mMenuWidth = 300; // 菜单view的宽度(包含drawer)
    private boolean mHaveDrawerView = false; // 是否有可以拖动展开的drawer view
    private Context tContext;
    
    /**
     * Set on an intercepted DOWN that falls inside the currently visible part of the menu; only
     * such a gesture can become a drag.
     */
    private boolean mDownInDrawer;
    /**
     * Set when a DOWN interrupts a settle animation, so the following UP is intercepted and
     * settled even without a drag.
     */
    private boolean mIsScrollingDown = false;
    /**
     * Set when DOWN lands to the right of an open menu; the matching UP in dispatchTouchEvent
     * closes the menu.
     */
    private boolean mIsShowingOutDown = false;
    /**
     * Set when DOWN lands on the drawer strip; if no drag starts, the UP toggles the menu open or
     * closed.
     */
    private boolean mIsDrawerDown = false;
    /**
     * True once a drag has been intercepted; onTouchEvent only scrolls on MOVE while it is set.
     */
    private boolean mIsMoving;
    
    private VelocityTracker mVelocityTracker;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private int mTouchSlop;
    private float mXDown;
    private float mXMove;
    private float mXLastMove;
    
    private View mMenuView;
    private View mDrawerView;
    private int mDrawerViewId = -2;
    
    private static final int MIN_FLING_VELOCITY = 200; // dips per second
    /**
     * One unit of the top (alpha) byte of an ARGB int, that is 2^24.
     */
    private static final int alphaOne = 0x1000000;
    
    /**
     * Receives, on each computeScroll, |scrollX| / mMenuContentWidth: 0 when closed, 1 when fully
     * open.
     */
    public interface OnComputeScrollListener{
    	public void onComputeScroll(float perStep);
    }
    private OnComputeScrollListener mOnComputeScrollListener = null;
    
	public DrawerMenuLayout(Context context) {
		super(context);
		initView(context, null);
	}

	public DrawerMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	
	public DrawerMenuLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}
	
	private void initView(Context context, AttributeSet attrs){
		tContext = context;
		mScroller = new Scroller(context);
		ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
		// 使用mTouchSlop和一gesture来做分割区别
		mTouchSlop = (int) (viewConfiguration.getScaledPagingTouchSlop() * 0.6);
		float density = context.getResources().getDisplayMetrics().density;
		// Example: at density 2.0 a release must exceed 400 px/s to count as a fling.
		mMinimumVelocity = (int) (MIN_FLING_VELOCITY * density);
		mMaximumVelocity = viewConfiguration.getScaledMaximumFlingVelocity();

		setBackgroundColor(mCoverColor);
		// Being clickable makes View.onTouchEvent return true, so this layout keeps receiving the
		// rest of a gesture it handles.
		setClickable(true);
		if(attrs != null){
			TypedArray tA = context.obtainStyledAttributes(attrs, R.styleable.DrawerMenuLayout);
			if(tA != null){
				mHaveDrawerView = tA.getBoolean(R.styleable.DrawerMenuLayout_have_drawer_view, false);
				// drawer_width is read as a pixel dimension; without it the 80 px default stays.
				mDrawerWidth = (int) tA.getDimension(R.styleable.DrawerMenuLayout_drawer_width, mDefaultDrawerWidth);
				mDefaultDrawerWidth = mDrawerWidth;
				tA.recycle();
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With no child, builds a placeholder menu: a 220 px text area and a drawer strip of
		// mDefaultDrawerWidth side by side, and marks the layout as having a drawer.
		if(getChildCount() == 0){
			mHaveDrawerView = true;
			mMenuView = new LinearLayout(tContext);
			((LinearLayout)mMenuView).setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams menu_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			//添加菜单
			TextView menuContentView = new TextView(tContext);
			menuContentView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Toast.makeText(tContext, "content", Toast.LENGTH_SHORT).show();
				}
			});
			menuContentView.setGravity(Gravity.CENTER);
			menuContentView.setText("未添加任何菜单内容布局");
			LinearLayout.LayoutParams menu_content_params = new LinearLayout.LayoutParams(220, LinearLayout.LayoutParams.MATCH_PARENT);
			((LinearLayout)mMenuView).addView(menuContentView, menu_content_params);
			//添加拖动展开view
			TextView drawerView = new TextView(tContext);
			drawerView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Toast.makeText(tContext, "drawer", Toast.LENGTH_SHORT).show();
				}
			});
			drawerView.setGravity(Gravity.CENTER);
			drawerView.setText("拖\n动\n展\n开");
			LinearLayout.LayoutParams drawer_params = new LinearLayout.LayoutParams(mDefaultDrawerWidth, LinearLayout.LayoutParams.MATCH_PARENT);
			((LinearLayout)mMenuView).addView(drawerView, drawer_params);
			//整体添加
			addView(mMenuView, menu_params);
		}else{
			// Only the first child is used; extra children are removed so layout and touch math
			// see a single menu.
			mMenuView = getChildAt(0);
			mMenuView.setClickable(true);
			if(getChildCount() > 1){
				removeAllViews();
				addView(mMenuView);
			}
		}
		//必须在之后
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measures the menu with the layout's own specs so onLayout can read its measured width.
		measureChild(mMenuView, widthMeasureSpec, heightMeasureSpec);
		
		// Runs once: after the first measure the drawer view's measured width becomes both the
		// closed and the current strip width. mDrawerView is only set through setDrawerView, so
		// without it the width from attributes or setters stays.
		if(mDrawerView != null){
			if(isFirstMeasure){
				isFirstMeasure = false;
				// 设置拖拽展开view的宽度
				setDrawerWidth(mDrawerView.getMeasuredWidth());
			}
		}
    }
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Places the menu's right edge at mDefaultDrawerWidth so only the strip shows at scrollX
		// 0. Example: a menu 300 wide with strip 80 gets bounds -220..80 and mMenuContentWidth
		// 220, so it is fully open at scrollX -220.
		mMenuWidth = mMenuView.getMeasuredWidth();
		
		if(mHaveDrawerView){
			mMenuContentWidth = mMenuWidth - mDefaultDrawerWidth;
			mMenuView.layout(mDefaultDrawerWidth - mMenuWidth, 0, mDefaultDrawerWidth, mMenuView.getMeasuredHeight());
		}else{
			// Without a drawer strip the whole menu sits left of the layout and nothing of it
			// shows while closed.
			mMenuContentWidth = mMenuWidth;
			mMenuView.layout(-mMenuWidth, 0, 0, mMenuView.getMeasuredHeight());
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen X is compared with widths measured from the left edge, giving three zones:
        // beyond the visible menu, the strip at its right edge, and the rest of the menu.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN: {
                mXDown = ev.getRawX();
                mXLastMove = mXDown;
                // 可及时判断是点在内容上还是drawer上
                // When open, a touch beyond the visible menu is marked so that UP closes the menu.
                // When closed, such a touch is not consumed, so it falls through to views below.
                if(mXDown > mDrawerWidth){
                	if(mDrawerWidth > mDefaultDrawerWidth){
                		// 在内容上面touch，需要第一时间判断
                    	mIsShowingOutDown = true;
                    	return super.dispatchTouchEvent(ev);
                    }
                	return false;
                }else if(mDrawerWidth - mDefaultDrawerWidth < mXDown && mXDown < mDrawerWidth){
                	// 在拖动展开view上
                	if(mDrawerView == null){
                		// Without a drawer view the full height of the strip counts as the drawer.
                		mIsDrawerDown = true;
                		return super.dispatchTouchEvent(ev);
                	}
                	// With a drawer view, the touch only counts when its raw Y lies strictly
                	// inside the view's window bounds; a touch above or below it passes on
                	// untouched.
                	float yDown = ev.getRawY();
                	int[] drawer_view_xy = new int[2];
                	mDrawerView.getLocationInWindow(drawer_view_xy);
                	Log.d("####", "drawer_top = " + drawer_view_xy[1] + 
                			"drawer_bottom = " + (drawer_view_xy[1] + mDrawerView.getHeight()) + "yDown = " + yDown);
        			//获取对于window的X、Y坐标
                	if(drawer_view_xy[1] < yDown && yDown < (drawer_view_xy[1] + mDrawerView.getHeight()) ) {
                		mIsDrawerDown = true;
                		return super.dispatchTouchEvent(ev);
                	}
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
            	mIsMoving = false;
            	if(mIsShowingOutDown){
            		mIsShowingOutDown = false;
            		//反正是只有展开的时候才需要
            		int delta = mDrawerWidth - mDefaultDrawerWidth;
        			mDrawerWidth = mDefaultDrawerWidth;
        			// Example: open at 300 with strip 80 gives delta 220, scrolling from -220 back
        			// to 0.
        			mScroller.startScroll(getScrollX(), 0, delta, 0);  
        			invalidate();
        			// Returning true keeps this UP from the children, so a tap outside the open
        			// menu only closes it.
        			return true;
            	}
            	// A drag clears this flag in onInterceptTouchEvent, so this branch only handles a
            	// tap on the strip.
            	if(mIsDrawerDown){
            		mIsDrawerDown = false;
            		//反正是只有展开的时候才需要
            		if(mDrawerWidth < (mMenuContentWidth + mDefaultDrawerWidth) /2){
            			// Below half the open width counts as closed, so the tap opens: closed at
            			// 80 with content 220 gives delta -220, scrolling from 0 to -220.
            			int delta = mDrawerWidth - (mMenuContentWidth + mDefaultDrawerWidth);
            			mDrawerWidth = (mMenuContentWidth + mDefaultDrawerWidth);
            			mScroller.startScroll(getScrollX(), 0, delta, 0);  
            			invalidate();  
            		}
            		else {
            			// Otherwise the tap closes the menu.
            			int delta = mDrawerWidth - mDefaultDrawerWidth;
            			mDrawerWidth = mDefaultDrawerWidth;
            			mScroller.startScroll(getScrollX(), 0, delta, 0);  
            			invalidate();  
            		}
            		return true;
            	}
            }
            break;
		default: break;
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Log.d("onInterceptTouchEvent", "onInterceptTouchEvent");
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// A DOWN during a settle animation freezes the menu where it is: mDrawerWidth is
			// rebuilt from the scroller's current X and the animation stops.
			if (!mScroller.isFinished()) {
				mIsScrollingDown = true;
				int currX = mScroller.getCurrX();
				mDrawerWidth = Math.abs(currX) + mDefaultDrawerWidth;
				mScroller.abortAnimation();
			}
			mXDown = ev.getRawX();
			// Anywhere inside the visible menu, strip included, can start a drag.
			mDownInDrawer = mXDown < mDrawerWidth;
			mXLastMove = mXDown;
			Log.d("onInterceptTouchEvent", "down:mXDown = " + mXDown + "mDrawerWidth = " + mDrawerWidth);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			Log.d("onInterceptTouchEvent", "move");
			mXMove = ev.getRawX();
			float diff = Math.abs(mXMove - mXDown);
			mXLastMove = mXMove;
			Log.d("onInterceptTouchEvent", "diff = " + diff + "mTouchSlop = " + mTouchSlop);
			// 当手指拖动值大于mTouchSlop值时，认为应该进行滚动
			if (diff > mTouchSlop && mDownInDrawer) {
				Log.d("onInterceptTouchEvent", "拦截move");
				// A drag is not a strip tap, so the UP toggle in dispatchTouchEvent must not run.
				mIsDrawerDown = false;
				// 滚动时不应该存在drawer上滑动
				mIsMoving = true;
				// From here on, MOVE and UP go to onTouchEvent.
				return true;
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			Log.d("onInterceptTouchEvent", "up");
			mIsMoving = false;
			// After a frozen animation the UP is taken even without a drag, so the menu settles
			// from where it stopped instead of staying part-way open.
			if (mIsScrollingDown) {
				Log.d("onInterceptTouchEvent", "拦截up");
				mIsScrollingDown = false;
				// 一个touch事件是完整的，之前在scroll过程中，但拦截了当前事件，无法流到onTouchEvent中，
				// 而速度跟踪器需要得到事件流，这里需要手动交给touch响应一下
				onTouchEvent(ev);
				return true;
			}
		
			break;
		}
		default:break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		Log.d("onTouchEvent", "onTouchEvent");
		// Created lazily, once per gesture.
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			Log.d("onTouchEvent", "down");
			mXDown = ev.getRawX();
			mXLastMove = mXDown;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			mXMove = ev.getRawX();
			// Positive when the finger moved left since the last event, which closes; negative
			// when it moved right, which opens.
			int scrolledX = (int) (mXLastMove - mXMove);
			Log.d("onTouchEvent", "move:mDrawerWidth = " + mDrawerWidth + 
					"mMenuContentWidth + mDefaultDrawerWidth = " + (mMenuContentWidth + mDefaultDrawerWidth) + 
					"scrolledX = " + scrolledX);
			if(mIsMoving){
				if (scrolledX < 0) {
					// 当手指左右跨度大于最大跨度时，scrollX始终不变
					if (mDrawerWidth < mMenuContentWidth + mDefaultDrawerWidth) {
						// The width grows by the finger's travel while scrollX falls by the same
						// amount, keeping the two in step.
						mDrawerWidth -= scrolledX;
						scrollBy(scrolledX, 0);
					} else {
						// Clamps the state to fully open.
						mDrawerWidth = mMenuContentWidth + mDefaultDrawerWidth;
						// 设置ScrollX到最右边
						scrollTo(-mMenuContentWidth, 0);
					}
				} else {
					if (mDrawerWidth > mDefaultDrawerWidth) {
						mDrawerWidth -= scrolledX;
						scrollBy(scrolledX, 0);
					} else {
						mDrawerWidth = mDefaultDrawerWidth;
						// 归位ScrollX为最左边
						scrollTo(0, 0);
					}
				}
			}
			mXLastMove = mXMove;
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			// Adds the final movement since the last MOVE so the settle decision uses the finger's
			// end position, and scrolls by it too so the width keeps matching the scroll.
			mDrawerWidth -= (int)(mXLastMove - ev.getRawX());
			scrollBy((int)(mXLastMove - ev.getRawX()), 0);
			mIsMoving = false;
			// Velocity in pixels per second, capped at the system's maximum fling speed.
			mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
			int initialVelocity = (int) mVelocityTracker.getXVelocity();
			Log.d("onTouchEvent", "up/cancel:initialVelocity = " + initialVelocity + 
					"mMaximumVelocity = " + mMaximumVelocity);
			// A fling faster than mMinimumVelocity is decided by direction alone: positive X
			// velocity (rightward) opens, anything else closes.
			if (Math.abs(initialVelocity) > mMinimumVelocity) {
				if(initialVelocity > 0){//right,open
					int delta = mDrawerWidth - (mMenuContentWidth + mDefaultDrawerWidth);
					mDrawerWidth = (mMenuContentWidth + mDefaultDrawerWidth);
					mScroller.startScroll(getScrollX(), 0, delta, 0);  
					invalidate();  
				}else{//left
					int delta = mDrawerWidth - mDefaultDrawerWidth;
					mDrawerWidth = mDefaultDrawerWidth;
					mScroller.startScroll(getScrollX(), 0, delta, 0);  
					invalidate();  
				}
			}else{
				// A slow release settles by position. Example: content 220 and strip 80 give open
				// width 300 and threshold 150; width 200 opens with delta -100, width 120 closes
				// with delta 40.
				if(mDrawerWidth > (mMenuContentWidth + mDefaultDrawerWidth)/2){
					int delta = mDrawerWidth - (mMenuContentWidth + mDefaultDrawerWidth);
					mDrawerWidth = (mMenuContentWidth + mDefaultDrawerWidth);
					mScroller.startScroll(getScrollX(), 0, delta, 0);  
					invalidate();  
				}
				else {
					int delta = mDrawerWidth - mDefaultDrawerWidth;
					mDrawerWidth = mDefaultDrawerWidth;
					mScroller.startScroll(getScrollX(), 0, delta, 0);  
					invalidate();  
				}
			}
			// Each gesture starts its own velocity tracking.
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			break;
		}
		default:break;
		} 
		return super.onTouchEvent(ev);
	}
	
	@Override
	public void computeScroll() {
		Log.w("computeScroll", "scroll: scrollX = " + Math.abs(getScrollX()) + "width = " + mMenuContentWidth);
		// 调用startScroll的时候scroller.computeScrollOffset()返回true，
        // 接着在onDraw中有调用computeScroll()，我们在这个方法中不断让view滑动
		float per_step = (float)Math.abs(getScrollX())/mMenuContentWidth;
		// Scales the color's count of alpha units by per_step while keeping its lower 24 bits, so
		// the cover strengthens as the menu opens.
		if(mCoverColor != 0){
			int old_alpha = mCoverColor / DrawerMenuLayout.alphaOne;
			int back_ground_color = mCoverColor - old_alpha * DrawerMenuLayout.alphaOne;
			int new_alpha = (int)(old_alpha * per_step);
			back_ground_color += new_alpha * DrawerMenuLayout.alphaOne;
			setBackgroundColor(back_ground_color);
		}
		if(mOnComputeScrollListener != null)
			mOnComputeScrollListener.onComputeScroll(per_step);
		// While the scroller runs, each frame jumps to its position and invalidates to request the
		// next frame.
		if (mScroller.computeScrollOffset()) {
			Log.w("computeScroll", "scroll: mScroller.getCurrX() = " + mScroller.getCurrX());
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			invalidate();
		}
	}
	
	// 显示
	public void showMenu(){
		// Scrolls by the remaining distance to fully open and records the open width, as the
		// drag-open paths do.
		int delta = mDrawerWidth - (mMenuContentWidth + mDefaultDrawerWidth);
		mDrawerWidth = mMenuContentWidth + mDefaultDrawerWidth;
		mScroller.startScroll(getScrollX(), 0, delta, 0);  
        mMenuView.requestLayout();
        invalidate();
	}
	
	// 关闭
	public void closeMenu(){
		// Example: open at 300 with strip 80 gives delta 220; when already closed delta is 0 and
		// the animation does not move.
		int delta = mDrawerWidth - mDefaultDrawerWidth;
		mDrawerWidth = mDefaultDrawerWidth;
		mScroller.startScroll(getScrollX(), 0, delta, 0);  
		mMenuView.requestLayout();
        invalidate();
	}
	
	//设置新的菜单布局
	public void setMenu(int layout, int drawer_width, boolean have_drawer_view){
		// Replaces the menu with the inflated layout; inflating with this parent but without
		// attaching gives it layout params generated by this layout.
		removeAllViews();
		mMenuView = LayoutInflater.from(tContext).inflate(layout, this, false);
		mMenuView.setClickable(true);
		addView(mMenuView);
		// The new strip width and mode are applied by the next onLayout.
		mDefaultDrawerWidth = drawer_width;
		mDrawerWidth = mDefaultDrawerWidth;
		mHaveDrawerView = have_drawer_view;
	}
	
	/**
	 * Same replacement as setMenu, keeping the current strip width and mode.
	 */
	public void setMenuLayout(int layout){
		removeAllViews();
		mMenuView = LayoutInflater.from(tContext).inflate(layout, this, false);
		mMenuView.setClickable(true);
		addView(mMenuView);
	}
	
	/**
	 * Sets the current width to the closed width as well as setting the closed width itself.
	 */
	public void setDrawerWidth(int drawerWidth) {
		mDefaultDrawerWidth = drawerWidth;
		mDrawerWidth = mDefaultDrawerWidth;
	}
	
	public void setHaveDrawerView(boolean haveDrawerView) {
		mHaveDrawerView = haveDrawerView;
	}
	
	public void setDrawerWidthAndHave(int drawerWidth, boolean haveDrawerView) {
		mDefaultDrawerWidth = drawerWidth;
		mDrawerWidth = mDefaultDrawerWidth;
		mHaveDrawerView = haveDrawerView;
	}

	public void setOnComputeScrollListener(OnComputeScrollListener l) {
		this.mOnComputeScrollListener = l;
	}
	
	public void setDrawerView(View drawerView) {
		mDrawerView = drawerView;
	}
	
	/**
	 * Looks the view up among this layout's current descendants, so the menu must be added first;
	 * a miss leaves mDrawerView null.
	 */
	public void setDrawerView(int drawerViewId) {
		mDrawerViewId = drawerViewId;
		mDrawerView = findViewById(mDrawerViewId);
	}
}
