/*
 * Hosts a single dialog child inside a layout that takes the full size offered and draws a filled
 * triangular arrow from the dialog toward a target point. The target point is either a fixed
 * coordinate or an edge of an align view. onMeasure keeps the first child as the dialog and
 * measures it, then computes the arrow tip with madeXYFromAlignView and clamps it with limitXY.
 * onLayout places the child beside that tip, and onDraw paints the triangle at the same tip, so
 * mArrowX and mArrowY are shared by all three passes. A layout-change listener recomputes the tip
 * and re-lays out the child whenever the tip moves, and taps on the layout itself can be routed to
 * an onOutClickListener.
 */
package com.lorrovik.alib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovik.alib.R;

/**
 * 带箭头的对话框的布局
 */
public class DialogArrowLayout extends ViewGroup {

    /**
     * Read in onMeasure, onLayout and onDraw to choose which side of the dialog the arrow sits on;
     * set from XML or by setArrowParams.
     */
    private ArrowDirection mArrowDirection = ArrowDirection.topArrow;
    private onOutClickListener mOutClickListener;
    private View mDialogView;
    /**
     * Paint color for the triangle only; the dialog child draws its own background.
     */
    private int mArrowColor = Color.WHITE;
    /**
     * Kept for the resource lookups in getStatusBarHeight and setArrowSize.
     */
    private Context tContext;

    /**
     * Width is the triangle's base and height its depth, both in pixels; they stay 0 when no
     * attributes are given until setArrowSize is called. mArrowMargin is fixed at 6dp in initView.
     */
    private int mArrowWidth, mArrowHeight, mArrowMargin; //箭头的宽，高，以及箭头距离内容的最小值。
    /**
     * Arrow tip in this layout's coordinates; (0,0) also means "not set", which
     * madeXYFromAlignView replaces with an edge midpoint.
     */
    private int mArrowX, mArrowY;
    /**
     * Set only from the dialog_margin attribute, so it is 0 when no attributes are given.
     */
    private int mDialogMargin; //距离dec的最小距离

    /**
     * While non-null, its position replaces any coordinates passed to setArrowParams on every
     * measure and layout change.
     */
    private View mAlignView; //以该控件为依据，设置箭头坐标

    public DialogArrowLayout(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DialogArrowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DialogArrowLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        tContext = context;
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Old values are kept so that a layout pass which leaves the tip where it was does
                // not schedule another layout.
                int oldArrowX = mArrowX;
                int oldArrowY = mArrowY;
                // Runs after each layout so the tip follows the align view's current screen
                // position and this layout's new size.
                madeXYFromAlignView();
                limitXY();
                //布局大小变化导致内容的大小变化
                if (oldArrowX != mArrowX || oldArrowY != mArrowY) {
                    // onMeasure keeps exactly one child when any are present; with none, only the
                    // arrow is redrawn.
                    if (getChildCount() > 0)
                        getChildAt(0).requestLayout();
                    invalidate();
                }
            }
        });
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        mArrowX = 0;
        mArrowY = 0;
        // Minimum gap between the arrow and this layout's edges during clamping, e.g. 12px at
        // density 2.
        mArrowMargin = (int) (6 * density);
        // A ViewGroup skips onDraw by default, so without this the arrow would never be painted.
        setWillNotDraw(false);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DialogArrowLayout);
            if (ta != null) {
                mArrowColor = ta.getColor(R.styleable.DialogArrowLayout_arrow_color, mArrowColor);
                // A missing or unknown value becomes topArrow through getFromInt.
                mArrowDirection = ArrowDirection.getFromInt(ta.getInt(R.styleable.DialogArrowLayout_arrow_direction, 0));
                // Defaults are a 20dp by 10dp triangle and a 12dp margin; getDimension returns
                // float pixels, which the cast truncates.
                mArrowWidth = (int) ta.getDimension(R.styleable.DialogArrowLayout_arrow_width, 20 * density);
                mArrowHeight = (int) ta.getDimension(R.styleable.DialogArrowLayout_arrow_height, 10 * density);
                mDialogMargin = (int) ta.getDimension(R.styleable.DialogArrowLayout_dialog_margin, 12 * density);
                ta.recycle();
            }
        }
    }

    /**
     * 根据目标控件位置来确定箭头的xy坐标
     */
    private void madeXYFromAlignView() {
        if (mAlignView != null) {
            int[] xy = new int[2];
            // Absolute screen pixels are used directly as this layout's coordinates, which lines
            // up only when this layout's origin matches the screen's. Below KitKat, the status bar
            // height is subtracted from y.
            mAlignView.getLocationOnScreen(xy);
            switch (mArrowDirection) {
                // topArrow puts the tip at the view's bottom centre so the dialog hangs below it,
                // e.g. a view at (100,200) sized 80x40 gives (140,240).
                case topArrow:
                    xy[0] += mAlignView.getWidth() / 2;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        xy[1] += mAlignView.getHeight();
                    } else {
                        xy[1] += mAlignView.getHeight() - getStatusBarHeight();
                    }
                    break;
                // rightArrow keeps x at the view's left edge and takes its vertical centre, so the
                // dialog sits to the view's left.
                case rightArrow:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        xy[1] += mAlignView.getHeight() / 2;
                    } else {
                        xy[1] += mAlignView.getHeight() / 2 - getStatusBarHeight();
                    }
                    break;
                // bottomArrow puts the tip at the view's top centre so the dialog sits above it.
                case bottomArrow:
                    xy[0] += mAlignView.getWidth() / 2;
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                        xy[1] -= getStatusBarHeight();
                    }
                    break;
                // leftArrow puts the tip at the view's right edge and vertical centre so the
                // dialog sits to its right.
                case leftArrow:
                    xy[0] += mAlignView.getWidth();
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        xy[1] += mAlignView.getHeight() / 2;
                    } else {
                        xy[1] += mAlignView.getHeight() / 2 - getStatusBarHeight();
                    }
                    break;
            }
            mArrowX = xy[0];
            mArrowY = xy[1];
        } else if (mArrowX == 0 && mArrowY == 0) {
            switch (mArrowDirection) {
                case topArrow:
                    mArrowX = getWidth() / 2;
                    mArrowY = 0;
                    break;
                case rightArrow:
                    mArrowX = getWidth();
                    mArrowY = getHeight() / 2;
                    break;
                case bottomArrow:
                    mArrowX = getWidth() / 2;
                    mArrowY = getHeight();
                    break;
                case leftArrow:
                    mArrowX = 0;
                    mArrowY = getHeight() / 2;
                    break;
            }
        }
    }

    /**
     * 根据箭头坐标来限制坐标
     */
    private void limitXY() {
        // Without a dialog view there is nothing to keep the arrow beside, so it is left as it is.
        if (mDialogView == null)
            return;
        switch (mArrowDirection) { //限制箭头坐标必须在布局内
            case topArrow:
                // Keeps the whole base inside both margins: with width 1080, base 40, mArrowMargin
                // 12 and mDialogMargin 24, x is held between 56 and 1024, so 1070 becomes 1024.
                if (mArrowX + mArrowWidth / 2 > getMeasuredWidth() - (mArrowMargin + mDialogMargin)) {
                    mArrowX = getMeasuredWidth() - mArrowWidth / 2 - (mArrowMargin + mDialogMargin);
                }
                if (mArrowX - mArrowWidth / 2 < (mArrowMargin + mDialogMargin)) {
                    mArrowX = (mArrowMargin + mDialogMargin) + mArrowWidth / 2;
                }
                // Moves the tip up until the arrow depth plus dialog height fit above the bottom
                // margin; the next check runs afterwards and wins if the dialog is too tall.
                if (mArrowY + mDialogView.getMeasuredHeight() + mArrowHeight > getMeasuredHeight() - mDialogMargin) {
                    mArrowY = getMeasuredHeight() - mDialogMargin - mDialogView.getMeasuredHeight() - mArrowHeight;
                }
                if (mArrowY < mArrowMargin) {
                    mArrowY = mArrowMargin;
                }
                break;
            case rightArrow:
                // The dialog lies left of the tip, so x must leave room for dialog width, arrow
                // depth and margin; the right-edge bound is checked second and wins on conflict.
                if (mArrowX - mDialogView.getMeasuredWidth() - mArrowHeight < mDialogMargin) {
                    mArrowX = mDialogView.getMeasuredWidth() + mArrowHeight + mDialogMargin;
                }
                if (mArrowX > getMeasuredWidth() - mArrowMargin) {
                    mArrowX = getMeasuredWidth() - mArrowMargin;
                }
                // The vertical clamp mirrors the horizontal one used for top and bottom arrows.
                if (mArrowY - mArrowWidth / 2 < (mArrowMargin + mDialogMargin)) {
                    mArrowY = (mArrowMargin + mDialogMargin) + mArrowWidth / 2;
                }
                if (mArrowY + mArrowWidth / 2 > getMeasuredHeight() - (mArrowMargin + mDialogMargin)) {
                    mArrowY = getMeasuredHeight() - (mArrowMargin + mDialogMargin) - mArrowWidth / 2;
                }
                break;
            case bottomArrow:
                if (mArrowX + mArrowWidth / 2 > getMeasuredWidth() - (mArrowMargin + mDialogMargin)) {
                    mArrowX = getMeasuredWidth() - mArrowWidth / 2 - (mArrowMargin + mDialogMargin);
                }
                if (mArrowX - mArrowWidth / 2 < (mArrowMargin + mDialogMargin)) {
                    mArrowX = (mArrowMargin + mDialogMargin) + mArrowWidth / 2;
                }
                // Mirror of topArrow with the dialog above the tip: y must leave room for dialog
                // height, arrow depth and margin, and the bottom bound wins on conflict.
                if (mArrowY - mDialogView.getMeasuredHeight() - mArrowHeight < mDialogMargin) {
                    mArrowY = mDialogView.getMeasuredHeight() + mArrowHeight + mDialogMargin;
                }
                if (mArrowY > getMeasuredHeight() - mArrowMargin) {
                    mArrowY = getMeasuredHeight() - mArrowMargin;
                }
                break;
            case leftArrow:
                // The dialog lies right of the tip, so x is pulled left until dialog width, arrow
                // depth and margin fit; the mArrowMargin floor wins on conflict.
                if (mArrowX + mDialogView.getMeasuredWidth() + mArrowHeight > getMeasuredWidth() - mDialogMargin) {
                    mArrowX = getMeasuredWidth() - mDialogView.getMeasuredWidth() - mArrowHeight - mDialogMargin;
                }
                if (mArrowX < mArrowMargin) {
                    mArrowX = mArrowMargin;
                }
                if (mArrowY - mArrowWidth / 2 < (mArrowMargin + mDialogMargin)) {
                    mArrowY = (mArrowMargin + mDialogMargin) + mArrowWidth / 2;
                }
                if (mArrowY + mArrowWidth / 2 > getMeasuredHeight() - (mArrowMargin + mDialogMargin)) {
                    mArrowY = getMeasuredHeight() - (mArrowMargin + mDialogMargin) - mArrowWidth / 2;
                }
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only one dialog child is supported: when there are several, the first is kept and all
        // the others are removed.
        if (getChildCount() > 1) {
            mDialogView = getChildAt(0);
            removeAllViews();
            addView(mDialogView);
        } else if (getChildCount() == 1) {
            mDialogView = getChildAt(0);
        }
        // The inherited measure sizes this layout from the parent's specs alone, ignoring the
        // child, so it takes the full size offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The child is measured against the same specs through its LayoutParams; limitXY and
        // onLayout use that measured size.
        if (mDialogView != null)
            measureChild(mDialogView, widthMeasureSpec, heightMeasureSpec);

        // Runs last because limitXY reads both this layout's and the child's measured sizes.
        madeXYFromAlignView();
        limitXY();

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mDialogView != null) {
            // Far-edge limits that keep mDialogMargin free at the right and bottom; near-edge
            // margins are handled in each branch.
            int valid_width = getMeasuredWidth() - mDialogMargin;
            int valid_height = getMeasuredHeight() - mDialogMargin;
            int left = 0, top = 0, right = 0, bottom = 0;

            int width = mDialogView.getMeasuredWidth();
            int height = mDialogView.getMeasuredHeight();
            // Each case puts the child on one axis just past the arrow's base and centres it on
            // the tip along the other axis, unless that would cross a margin.
            switch (mArrowDirection) {
                case leftArrow:
                    // E.g. tip x 100, depth 20 and width 300 give a child from 120 to 420, cut at
                    // valid_width if wider.
                    left = mArrowX + mArrowHeight;
                    int temp_la_r = mArrowX + mArrowHeight + width;
                    if (temp_la_r > valid_width)
                        right = valid_width;
                    else
                        right = temp_la_r;
                    // Near the top, the child is pinned at mDialogMargin and bottom becomes height
                    // plus margin, so it keeps its full height, capped at valid_height.
                    if (mArrowY - height / 2 < mDialogMargin) {
                        top = mDialogMargin;
                        height = height + mDialogMargin;
                        if (height > valid_height) bottom = valid_height;
                        else bottom = height;
                    } else if (mArrowY + height / 2 > getMeasuredHeight() - mDialogMargin) {
                        // Near the bottom, the child ends at the bottom margin and extends upward,
                        // but never above mDialogMargin.
                        bottom = getMeasuredHeight() - mDialogMargin;
                        int temp_ra_t = bottom - height;
                        if (temp_ra_t < mDialogMargin)
                            top = mDialogMargin;
                        else
                            top = temp_ra_t;
                    } else {
                        // Centred case, e.g. tip y 500 and height 200 give 400 to 600; an odd
                        // height loses a pixel to integer halving.
                        top = mArrowY - (height / 2);
                        bottom = mArrowY + (height / 2);
                    }
                    break;
                // E.g. tip (540,240), child 400x300, depth 20 and a 1080x1920 layout with margin
                // 24 give left 340, right 740, top 260 and bottom 560.
                case topArrow:
                    if (mArrowX - width / 2 < mDialogMargin) {
                        left = mDialogMargin;
                        width = width + mDialogMargin;
                        if (width > valid_width)
                            right = valid_width;
                        else
                            right = width;
                    } else if (mArrowX + width / 2 > getMeasuredWidth() - mDialogMargin) {
                        right = getMeasuredWidth() - mDialogMargin;
                        int temp_ta_l = right - width;
                        if (temp_ta_l < mDialogMargin) {
                            left = mDialogMargin;
                        } else
                            left = temp_ta_l;
                    } else {
                        left = mArrowX - width / 2;
                        right = mArrowX + width / 2;
                    }
                    // The child starts at the triangle's base and is cut at valid_height if it
                    // would overflow.
                    top = mArrowY + mArrowHeight;
                    int temp_ta_b = mArrowY + mArrowHeight + height;
                    if (temp_ta_b > valid_height)
                        bottom = valid_height;
                    else
                        bottom = temp_ta_b;
                    break;
                case rightArrow:
                    // The child's right edge meets the triangle's base at mArrowX minus
                    // mArrowHeight; left is pulled in to mDialogMargin when the child is wider
                    // than the space.
                    int temp_ra_l = mArrowX - mArrowHeight - width;
                    if (temp_ra_l < mDialogMargin)
                        left = mDialogMargin;
                    else
                        left = temp_ra_l;
                    right = mArrowX - mArrowHeight;
                    if (mArrowY - height / 2 < mDialogMargin) {
                        top = mDialogMargin;
                        height = height + mDialogMargin;
                        if (height > valid_height) bottom = valid_height;
                        else bottom = height;
                    } else if (mArrowY + height / 2 > getMeasuredHeight() - mDialogMargin) {
                        bottom = getMeasuredHeight() - mDialogMargin;
                        int temp_ra_t = bottom - height;
                        if (temp_ra_t < mDialogMargin)
                            top = mDialogMargin;
                        else
                            top = temp_ra_t;
                    } else {
                        top = mArrowY - (height / 2);
                        bottom = mArrowY + (height / 2);
                    }
                    break;
                case bottomArrow:
                    if (mArrowX - width / 2 < mDialogMargin) {
                        left = mDialogMargin;
                        width = width + mDialogMargin;
                        if (width > valid_width)
                            right = valid_width;
                        else
                            right = width;
                    } else if (mArrowX + width / 2 > getMeasuredWidth() - mDialogMargin) {
                        right = getMeasuredWidth() - mDialogMargin;
                        int temp_ta_l = right - width;
                        if (temp_ta_l < mDialogMargin) {
                            left = mDialogMargin;
                        } else
                            left = temp_ta_l;
                    } else {
                        left = mArrowX - width / 2;
                        right = mArrowX + width / 2;
                    }
                    // The child ends at the triangle's base above the tip, and its top is held at
                    // mDialogMargin or lower.
                    int temp_ba_t = mArrowY - mArrowHeight - height;
                    if (temp_ba_t < mDialogMargin)
                        top = mDialogMargin;
                    else
                        top = temp_ba_t;
                    bottom = mArrowY - mArrowHeight;
                    break;
                default:
                    left = mDialogMargin;
                    top = mDialogMargin;
                    right = (width > getMeasuredWidth() ? getMeasuredWidth() : width) - mDialogMargin;
                    bottom = (height > getMeasuredHeight() ? getMeasuredHeight() : height) - mDialogMargin;
                    break;
            }
            // Clamped bounds can be smaller than the measured size; the child is not re-measured
            // here.
            mDialogView.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("####", "mArrowX = " + mArrowX + ";mArrowY = " + mArrowY);
        // Builds a triangle with its tip at (mArrowX, mArrowY) and its base, mArrowWidth wide,
        // mArrowHeight away toward the dialog, on the line where onLayout puts the child's edge.
        Paint p = new Paint();
        p.setColor(mArrowColor);
        p.setAntiAlias(true);
        p.setDither(true);
        Path path = new Path();

        switch (mArrowDirection) {
            case leftArrow:
                // E.g. tip (100,500), width 40 and height 20 give points (120,480), (100,500) and
                // (120,520).
                path.moveTo(mArrowX + mArrowHeight, mArrowY - mArrowWidth / 2);
                path.lineTo(mArrowX, mArrowY);
                path.lineTo(mArrowX + mArrowHeight, mArrowY + mArrowWidth / 2);
                break;
            case topArrow:
                path.moveTo(mArrowX - mArrowWidth / 2, mArrowY + mArrowHeight);
                path.lineTo(mArrowX, mArrowY);
                path.lineTo(mArrowX + mArrowWidth / 2, mArrowY + mArrowHeight);
                break;
            case rightArrow:
                path.moveTo(mArrowX - mArrowHeight, mArrowY - mArrowWidth / 2);
                path.lineTo(mArrowX, mArrowY);
                path.lineTo(mArrowX - mArrowHeight, mArrowY + mArrowWidth / 2);
                break;
            case bottomArrow:
                path.moveTo(mArrowX - mArrowWidth / 2, mArrowY - mArrowHeight);
                path.lineTo(mArrowX, mArrowY);
                path.lineTo(mArrowX + mArrowWidth / 2, mArrowY - mArrowHeight);
                break;
        }
        // Closing joins the base, so the default fill style paints a solid triangle.
        path.close();
        // onDraw runs before the children are drawn, so the dialog child paints over any overlap
        // with the arrow.
        canvas.drawPath(path, p);
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // The status_bar_height dimension is looked up by name in the platform's resources; 0 is
        // returned when it is absent.
        int result = 0;
        int resourceId = tContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = tContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Converts dp to pixels, rounding half up: 15dp at density 1.5 is 22.5 plus 0.5, giving 23.
     * The sizes take effect at the next measure and draw, and this method requests neither.
     */
    public void setArrowSize(int width, int height) {
        DisplayMetrics dm = tContext.getResources().getDisplayMetrics();
        float density = dm.density;
        mArrowWidth = (int) (width * density + 0.5f);
        mArrowHeight = (int) (height * density + 0.5f);
    }

    /**
     * 设置箭头的位置属性
     *
     * @param arrow_x
     * @param arrow_y
     */
    public void setArrowParams(int arrow_x, int arrow_y) {
        // Keeps the current direction and color; the null listener turns off outside-tap handling.
        setArrowParams(mArrowDirection, arrow_x, arrow_y, mArrowColor, null);
    }

    /**
     * 设置箭头的位置属性
     *
     * @param arrow_direction
     * @param arrow_x
     * @param arrow_y
     */
    public void setArrowParams(ArrowDirection arrow_direction, int arrow_x, int arrow_y) {
        setArrowParams(arrow_direction, arrow_x, arrow_y, mArrowColor, null);
    }

    /**
     * 设置箭头的位置属性
     *
     * @param arrow_x
     * @param arrow_y
     * @param listener
     */
    public void setArrowParams(int arrow_x, int arrow_y, onOutClickListener listener) {
        setArrowParams(mArrowDirection, arrow_x, arrow_y, mArrowColor, listener);
    }

    /**
     * 设置箭头的位置属性
     *
     * @param arrow_direction
     * @param arrow_x
     * @param arrow_y
     * @param listener
     */
    public void setArrowParams(ArrowDirection arrow_direction, int arrow_x, int arrow_y, onOutClickListener listener) {
        setArrowParams(arrow_direction, arrow_x, arrow_y, mArrowColor, listener);
    }

    /**
     * 设置箭头的位置属性
     *
     * @param arrow_direction
     * @param arrow_x
     * @param arrow_y
     * @param arrow_color
     * @param listener
     */
    public void setArrowParams(ArrowDirection arrow_direction, int arrow_x, int arrow_y, int arrow_color, onOutClickListener listener) {
        // Coordinates are stored as given and clamped by limitXY at the next measure; an align
        // view set earlier is not cleared and still replaces them.
        mArrowDirection = arrow_direction;
        mArrowX = arrow_x;
        mArrowY = arrow_y;
        mArrowColor = arrow_color;
        mOutClickListener = listener;
        // With no listener, the layout is no longer clickable, so it does not handle taps itself.
        if (mOutClickListener == null)
            setClickable(false);
        else {
            setClickable(true);
            // The callback reads mOutClickListener at tap time, so a later call that swaps the
            // listener redirects taps without registering again.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOutClickListener.onOutClick();
                }
            });
        }
    }

    /**
     * 设置箭头的位置属性
     *
     * @param view
     */
    public void setArrowParams(View view) {
        // The align-view overloads keep the current direction and color where not given, and pass
        // a null listener here.
        setArrowParams(mArrowDirection, view, null);
    }

    /**
     * 设置箭头的位置属性
     *
     * @param view
     * @param listener
     */
    public void setArrowParams(View view, onOutClickListener listener) {
        setArrowParams(mArrowDirection, view, listener);
    }

    /**
     * 设置箭头的位置属性
     *
     * @param arrow_direction
     * @param view
     */
    public void setArrowParams(ArrowDirection arrow_direction, View view) {
        setArrowParams(arrow_direction, view, mArrowColor, null);
    }

    /**
     * 设置箭头的位置属性
     *
     * @param arrow_direction
     * @param view
     * @param listener
     */
    public void setArrowParams(ArrowDirection arrow_direction, View view, onOutClickListener listener) {
        setArrowParams(arrow_direction, view, mArrowColor, listener);
    }

    /**
     * 设置箭头的位置属性
     *
     * @param arrow_direction
     * @param view
     * @param arrow_color
     * @param listener
     */
    public void setArrowParams(ArrowDirection arrow_direction, View view, int arrow_color, onOutClickListener listener) {
        // Leaves mArrowX and mArrowY untouched; madeXYFromAlignView replaces them from the view's
        // position on the next measure or layout change.
        mArrowDirection = arrow_direction;
        mAlignView = view;
        mArrowColor = arrow_color;
        mOutClickListener = listener;
        if (mOutClickListener == null)
            setClickable(false);
        else {
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOutClickListener.onOutClick();
                }
            });
        }
    }

    /**
     * Each constant carries the integer read from the arrow_direction attribute in initView.
     */
    public enum ArrowDirection {
        topArrow(0),
        rightArrow(1),
        bottomArrow(2),
        leftArrow(3);

        private int mValue;

        ArrowDirection(int value) {
            mValue = value;
        }

        /**
         * Linear search over the four constants; any unmatched value falls back to topArrow rather
         * than failing.
         */
        static public ArrowDirection getFromInt(int value) {
            for (ArrowDirection v : ArrowDirection.values()) {
                if (v.mValue == value) {
                    return v;
                }
            }
            return topArrow;
        }
    }

    /**
     * The tip as left by the last measure or layout-change clamp, in this layout's coordinates.
     */
    public int getArrowX() {
        return mArrowX;
    }

    public int getArrowY() {
        return mArrowY;
    }

    /**
     * 点击箭头布局外面的回调
     */
    public interface onOutClickListener {
        /**
         * Called when this layout handles a click itself; taps that a clickable dialog child
         * consumes never reach it.
         */
        void onOutClick();
    }
}
