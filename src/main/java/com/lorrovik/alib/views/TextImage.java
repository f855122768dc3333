/*
 * A TextView that paints a rounded-rectangle background fill and border behind its text, with
 * their colours able to follow the view's drawable state. XML attributes are read once in initView
 * and routed through the init* helpers, which keep the stroke flag, colour and width consistent
 * with one another; the public setters call the same helpers and then request a redraw. On each
 * draw, onDraw can first recompute corner radii, minimum width and horizontal padding from the
 * measured height (the auto-circle mode). It then draws the fill, then the border, on a canvas
 * shifted by the scroll offset, and finally lets TextView draw the text on top. A single Paint,
 * Path and RectF are shared by both draw methods and reset before each use, and state changes
 * reach updateImageColors, which redraws only when a resolved colour actually changes.
 */
package com.lorrovik.alib.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.lorrovik.alib.R;
import com.lorrovik.alib.utils.StringFormatUtil;

/**
 * TextImage 加强版 TextView, 可绘制带圆角的边框和背景
 *
 * 1、圆角，按指定的左上，右上，右下，左下角半径，绘制圆角
 * 2、边框，按指定的边框宽度，边框色，绘制圆角边框
 * 3、背景，按指定的背景色，绘制圆角背景
 * 4、自适应圆，圆角半径跟随高度改变，并自动调整左右内边距
 */
public class TextImage extends AppCompatTextView{

    //自适应圆
    private boolean mRadiusAutoCircle;

    //边框
    private boolean mIsStroke;
    /**
     * Stroke colour list; it may be the text colours themselves when mStrokeEqualText is set.
     */
    private ColorStateList mStrokeColor;
    /**
     * True only when the stroke colour came from the text colours, either through
     * defaultStrokeColor or strokeEqualText(). While it is set, the setTextColor overrides copy
     * new text colours into the stroke; initStrokeColor clears it.
     */
    private boolean mStrokeEqualText;
    private float mStrokeWidth;
    /**
     * Eight values in the layout Path.addRoundRect expects: x and y radius pairs for top-left,
     * top-right, bottom-right and bottom-left. Every setter writes both values of a pair, so each
     * corner is a circular arc.
     */
    private float[] mStrokeRadiusArray = {0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Stroke colour last resolved for the current drawable state; updateImageColors compares
     * against it to decide whether a redraw is needed.
     */
    private int mCurStrokeColor;

    //背景
    private boolean mIsFill;
    private ColorStateList mFillColor;
    private float[] mFillRadiusArray = {0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Fill colour last resolved for the current drawable state, used the same way as
     * mCurStrokeColor.
     */
    private int mCurFillColor;

    //画笔边距
    private float mDrawMarginLeft;
    /**
     * Draw margins pull the painted shapes in from the view edges without moving the text, except
     * in auto-circle mode, where the left and right margins are added to the padding.
     */
    private float mDrawMarginRight;
    private float mDrawMarginTop;
    private float mDrawMarginBottom;

    //绘制工具
    private Paint mDrawPaint;
    /**
     * Created lazily on the first draw and shared by drawFill and drawBorder; each method resets
     * them first, so no state carries over between the two.
     */
    private Path mDrawPath;
    private RectF mDrawRectF;

    /**
     * Without attributes, initView only centres the gravity; the stroke and fill stay off until a
     * setter enables them.
     */
    public TextImage(Context context) {
        super(context);
        initView(context, null);
    }

    public TextImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TextImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs after the superclass constructor, so the centred gravity replaces any gravity that
     * constructor applied from XML.
     */
    private void initView(Context context, AttributeSet attrs){

        //居中，方便画圆
        setGravity(Gravity.CENTER);

        if(attrs != null){
            TypedArray attribute = context.obtainStyledAttributes(attrs, R.styleable.TextImage);
            // A null TypedArray skips attribute parsing, leaving every drawing option at its field
            // default.
            if(attribute != null){
                // The index loop visits only attributes actually present, in the order TypedArray
                // reports them. Its result does not depend on that order for stroke_width versus
                // stroke_color: defaultStrokeColor never overwrites a colour, and initStrokeColor
                // always replaces it.
                for(int i = 0; i < attribute.getIndexCount(); ++i){

                    int attr = attribute.getIndex(i);

                    // is_stroke=false clears the flag, but a stroke_color or stroke_width handled
                    // in the same loop sets it again.
                    if(attr == R.styleable.TextImage_is_stroke){
                        boolean isStroke = attribute.getBoolean(R.styleable.TextImage_is_stroke, false);
                        initIsStroke(isStroke);
                    }
                    else if(attr == R.styleable.TextImage_radius_auto_circle){
                        mRadiusAutoCircle = attribute.getBoolean(R.styleable.TextImage_radius_auto_circle, false);
                    }
                    else if(attr == R.styleable.TextImage_stroke_color){
                        ColorStateList colors = attribute.getColorStateList(R.styleable.TextImage_stroke_color);
                        initStrokeColor(colors);
                    }
                    else if(attr == R.styleable.TextImage_stroke_width){
                        // getDimension already returns pixels here, whereas setStrokeWidth takes
                        // dp and scales it itself.
                        float width = attribute.getDimension(R.styleable.TextImage_stroke_width, 1);
                        initStrokeWidth(width);
                    }
                    else if(attr == R.styleable.TextImage_stroke_radius_left_top){
                        float radius = attribute.getDimension(R.styleable.TextImage_stroke_radius_left_top, 0);
                        initStrokeRadiusLeftTop(radius);
                    }
                    else if(attr == R.styleable.TextImage_stroke_radius_right_top){
                        float radius = attribute.getDimension(R.styleable.TextImage_stroke_radius_right_top, 0);
                        initStrokeRadiusRightTop(radius);
                    }
                    else if(attr == R.styleable.TextImage_stroke_radius_right_bottom){
                        float radius = attribute.getDimension(R.styleable.TextImage_stroke_radius_right_bottom, 0);
                        initStrokeRadiusRightBottom(radius);
                    }
                    else if(attr == R.styleable.TextImage_stroke_radius_left_bottom){
                        float radius = attribute.getDimension(R.styleable.TextImage_stroke_radius_left_bottom, 0);
                        initStrokeRadiusLeftBottom(radius);
                    }
                    else if(attr == R.styleable.TextImage_stroke_radius){
                        // When both stroke_radius and a single-corner attribute are present,
                        // whichever the loop handles later decides that corner.
                        float radius = attribute.getDimension(R.styleable.TextImage_stroke_radius, 0);
                        initStrokeRadius(radius, radius, radius, radius);
                    }
                    else if(attr == R.styleable.TextImage_fill_color){
                        ColorStateList fillColor = attribute.getColorStateList(R.styleable.TextImage_fill_color);
                        initFillColor(fillColor);
                    }
                    else if(attr == R.styleable.TextImage_fill_radius_left_top){
                        float fillRadius = attribute.getDimension(R.styleable.TextImage_fill_radius_left_top, 0);
                        initFillRadiusLeftTop(fillRadius);
                    }
                    else if(attr == R.styleable.TextImage_fill_radius_right_top){
                        float fillRadius = attribute.getDimension(R.styleable.TextImage_fill_radius_right_top, 0);
                        initFillRadiusRightTop(fillRadius);
                    }
                    else if(attr == R.styleable.TextImage_fill_radius_right_bottom){
                        float fillRadius = attribute.getDimension(R.styleable.TextImage_fill_radius_right_bottom, 0);
                        initFillRadiusRightBottom(fillRadius);
                    }
                    else if(attr == R.styleable.TextImage_fill_radius_left_bottom){
                        float fillRadius = attribute.getDimension(R.styleable.TextImage_fill_radius_left_bottom, 0);
                        initFillRadiusLeftBottom(fillRadius);
                    }
                    else if(attr == R.styleable.TextImage_fill_radius){
                        float fillRadius = attribute.getDimension(R.styleable.TextImage_fill_radius, 0);
                        initFillRadius(fillRadius, fillRadius, fillRadius, fillRadius);
                    }

                    else if(attr == R.styleable.TextImage_draw_marginLeft){
                        mDrawMarginLeft = attribute.getDimension(R.styleable.TextImage_draw_marginLeft, 0);
                    }
                    else if(attr == R.styleable.TextImage_draw_marginRight){
                        mDrawMarginRight = attribute.getDimension(R.styleable.TextImage_draw_marginRight, 0);
                    }
                    else if(attr == R.styleable.TextImage_draw_marginTop){
                        mDrawMarginTop = attribute.getDimension(R.styleable.TextImage_draw_marginTop, 0);
                    }
                    else if(attr == R.styleable.TextImage_draw_marginBottom){
                        mDrawMarginBottom = attribute.getDimension(R.styleable.TextImage_draw_marginBottom, 0);
                    }
                    else if(attr == R.styleable.TextImage_draw_margin){
                        // draw_margin sets all four sides; a side attribute handled after it
                        // overrides that side.
                        mDrawMarginLeft = attribute.getDimension(R.styleable.TextImage_draw_margin, 0);
                        mDrawMarginRight = attribute.getDimension(R.styleable.TextImage_draw_margin, 0);
                        mDrawMarginTop = attribute.getDimension(R.styleable.TextImage_draw_margin, 0);
                        mDrawMarginBottom = attribute.getDimension(R.styleable.TextImage_draw_margin, 0);
                    }
                }
                // Recycling happens only after the loop, since the array is read on every pass.
                attribute.recycle();
            }
        }

    }

    /**
     * Turning the stroke on fills in a missing colour (from the text colours) and a zero width (1
     * pixel). Turning it off keeps the stored colour and width, so turning it on again restores
     * them.
     */
    private void initIsStroke(boolean isStroke){
        mIsStroke = isStroke;
        if(mIsStroke){
            defaultStrokeColor();
            defaultStrokeWidth();
        }
    }

    /**
     * Runs only when no stroke colour is stored, and it then links the stroke to the text colour.
     */
    private void defaultStrokeColor(){
        if(mStrokeColor == null){
            mStrokeColor = getTextColors();
            //边框颜色跟随文本颜色
            mStrokeEqualText = true;
        }
    }

    /**
     * The fallback is 1 raw pixel, not scaled by density.
     */
    private void defaultStrokeWidth(){
        if(mStrokeWidth == 0){
            mStrokeWidth = 1;
        }
    }

    /**
     * A null list turns the stroke off; a non-null one turns it on and ensures the width is not
     * zero. mStrokeEqualText is cleared in either case.
     */
    private void initStrokeColor(ColorStateList colors){
        mStrokeColor = colors;
        mIsStroke = mStrokeColor != null;
        //把与Text颜色一致的设置改为不一致
        mStrokeEqualText = false;
        if(mIsStroke){
            defaultStrokeWidth();
        }
    }

    /**
     * Always turns the stroke on. A width of 0 is stored as given, and Paint draws a zero stroke
     * width as a hairline.
     */
    private void initStrokeWidth(float width){
        mStrokeWidth = width;
        mIsStroke = true;
        defaultStrokeColor();
    }

    /**
     * Used by auto-circle mode to overwrite the stroke and fill radii for all corners with the
     * same value.
     */
    private void initRadius(float radius){
        initStrokeRadius(radius);
        initFillRadius(radius);
    }

    private void initStrokeRadius(float radius){
        initStrokeRadius(radius, radius, radius, radius);
    }

    private void initStrokeRadius(float leftTop, float rightTop, float rightBottom, float leftBottom){
        mStrokeRadiusArray[0] = leftTop;
        mStrokeRadiusArray[1] = leftTop;
        mStrokeRadiusArray[2] = rightTop;
        mStrokeRadiusArray[3] = rightTop;
        mStrokeRadiusArray[4] = rightBottom;
        mStrokeRadiusArray[5] = rightBottom;
        mStrokeRadiusArray[6] = leftBottom;
        mStrokeRadiusArray[7] = leftBottom;
    }

    private void initStrokeRadiusLeftTop(float leftTop){
        mStrokeRadiusArray[0] = leftTop;
        mStrokeRadiusArray[1] = leftTop;
    }

    private void initStrokeRadiusRightTop(float rightTop){
        mStrokeRadiusArray[2] = rightTop;
        mStrokeRadiusArray[3] = rightTop;
    }

    private void initStrokeRadiusRightBottom(float rightBottom){
        mStrokeRadiusArray[4] = rightBottom;
        mStrokeRadiusArray[5] = rightBottom;
    }

    private void initStrokeRadiusLeftBottom(float leftBottom){
        mStrokeRadiusArray[6] = leftBottom;
        mStrokeRadiusArray[7] = leftBottom;
    }

    private void initFillColor(ColorStateList colors){
        mFillColor = colors;
        mIsFill = mFillColor != null;
    }

    private void initFillRadius(float radius){
        initFillRadius(radius, radius, radius, radius);
    }

    private void initFillRadius(float leftTop, float rightTop, float rightBottom, float leftBottom){
        mFillRadiusArray[0] = leftTop;
        mFillRadiusArray[1] = leftTop;
        mFillRadiusArray[2] = rightTop;
        mFillRadiusArray[3] = rightTop;
        mFillRadiusArray[4] = rightBottom;
        mFillRadiusArray[5] = rightBottom;
        mFillRadiusArray[6] = leftBottom;
        mFillRadiusArray[7] = leftBottom;
    }

    private void initFillRadiusLeftTop(float leftTop){
        mFillRadiusArray[0] = leftTop;
        mFillRadiusArray[1] = leftTop;
    }

    private void initFillRadiusRightTop(float rightTop){
        mFillRadiusArray[2] = rightTop;
        mFillRadiusArray[3] = rightTop;
    }

    private void initFillRadiusRightBottom(float rightBottom){
        mFillRadiusArray[4] = rightBottom;
        mFillRadiusArray[5] = rightBottom;
    }

    private void initFillRadiusLeftBottom(float leftBottom){
        mFillRadiusArray[6] = leftBottom;
        mFillRadiusArray[7] = leftBottom;
    }

    /**
     * 绘制图案边框
     * @param canvas
     */
    private void drawBorder(Canvas canvas){
        // Needs both the flag and a colour; a null colour can remain after setTextColor or
        // strokeEqualText while text colours are null.
        if(mIsStroke && mStrokeColor != null){

            if(mDrawPaint == null){
                mDrawPaint = new Paint();
            }
            mDrawPaint.reset();
            mDrawPaint.setAntiAlias(true);
            mDrawPaint.setDither(true);
            //设置多种状态颜色值
            mCurStrokeColor = mStrokeColor.getColorForState(getDrawableState(), 0);
            mDrawPaint.setColor(mCurStrokeColor);
            mDrawPaint.setStyle(Paint.Style.STROKE);
            mDrawPaint.setStrokeWidth(mStrokeWidth);
            mDrawPaint.setStrokeJoin(Paint.Join.ROUND);

            if(mDrawRectF == null){
                mDrawRectF = new RectF();
            }
            mDrawRectF.setEmpty();
            // A stroke is centred on its path, so the rectangle is inset by half the stroke plus
            // an extra 0.5 pixel. For example, width 2 on a 100x40 view with no margins gives an
            // inset of 1.25, a rectangle from (1.25,1.25) to (98.75,38.75), and an outer edge that
            // stays inside the view.
            float strokeSpan = mStrokeWidth + 0.5f;
            mDrawRectF.left = mDrawMarginLeft + strokeSpan / 2;
            mDrawRectF.top = mDrawMarginTop + strokeSpan / 2;
            mDrawRectF.right = getWidth() - mDrawMarginRight - strokeSpan / 2;
            mDrawRectF.bottom = getHeight() - mDrawMarginBottom - strokeSpan / 2;

            if(mDrawPath == null){
                mDrawPath = new Path();
            }
            mDrawPath.reset();
            // The radii apply to the inset rectangle as given; they are not reduced by the inset.
            mDrawPath.addRoundRect(mDrawRectF, mStrokeRadiusArray, Path.Direction.CW);
            canvas.drawPath(mDrawPath, mDrawPaint);
        }
    }

    /**
     * 绘制图案背景
     * @param canvas
     */
    private void drawFill(Canvas canvas){
        if(mIsFill && mFillColor != null){

            if(mDrawPaint == null){
                mDrawPaint = new Paint();
            }
            mDrawPaint.reset();
            mDrawPaint.setAntiAlias(true);
            //设置多种状态颜色值
            mCurFillColor = mFillColor.getColorForState(getDrawableState(), 0);
            mDrawPaint.setColor(mCurFillColor);
            mDrawPaint.setStyle(Paint.Style.FILL);

            if(mDrawRectF == null){
                mDrawRectF = new RectF();
            }
            mDrawRectF.setEmpty();
            // When the fill and stroke colours differ, the fill shrinks by width−0.5. With width 2
            // the fill starts at 1.5 while the stroke's inner edge is at 2.25, so the overlap
            // leaves no gap, and the border drawn afterwards covers it. With equal colours, or
            // widths of 0.5 or less, the fill reaches the margins.
            float inset = 0.0f;
            //背景和边框颜色不同时，背景向内缩进，不压住边框
            if(mIsStroke && mStrokeColor != null){
                // The stroke colour is resolved here as well because drawFill runs before
                // drawBorder in onDraw, so the cached value may belong to an older state.
                mCurStrokeColor = mStrokeColor.getColorForState(getDrawableState(), 0);
                if(mCurFillColor != mCurStrokeColor){
                    float strokeInset = mStrokeWidth - 0.5f;
                    if(strokeInset > 0){
                        inset = strokeInset;
                    }
                }
            }
            mDrawRectF.left = mDrawMarginLeft + inset;
            mDrawRectF.top = mDrawMarginTop + inset;
            mDrawRectF.right = getWidth() - mDrawMarginRight - inset;
            mDrawRectF.bottom = getHeight() - mDrawMarginBottom - inset;

            if(mDrawPath == null){
                mDrawPath = new Path();
            }
            mDrawPath.reset();
            mDrawPath.addRoundRect(mDrawRectF, mFillRadiusArray, Path.Direction.CW);
            canvas.drawPath(mDrawPath, mDrawPaint);
        }
    }

    //多种状态颜色切换，颜色有变化时重绘
    private void updateImageColors(){
        // The cached colours are also refreshed by the draw methods; this method only decides
        // whether the new state needs a redraw.
        boolean changed = false;
        //设置多种状态颜色值
        if(mIsStroke && mStrokeColor != null){
            //selector的颜色不一样时区分一下
            int color = mStrokeColor.getColorForState(getDrawableState(), 0);
            if(color != mCurStrokeColor){
                mCurStrokeColor = color;
                changed = true;
            }
        }
        if(mIsFill && mFillColor != null){
            //selector的颜色不一样时区分一下
            int color = mFillColor.getColorForState(getDrawableState(), 0);
            if(color != mCurFillColor){
                mCurFillColor = color;
                changed = true;
            }
        }
        if(changed){
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // This runs on every draw, so any radii set through attributes or setters are overwritten
        // while the mode is on.
        if(mRadiusAutoCircle){
            // Without a usable fill, the stroke is forced on, which also defaults its colour and
            // width.
            if(!mIsFill || mFillColor == null){
                //如果不是填充图案， 或者 填充图案颜色为空的，都当做边框来做
                initIsStroke(true);
            }
            //自适应圆形
            float radius = getMeasuredHeight() / 2;
            initRadius(radius);
            // A min width of 0 or -1 is treated as unset and raised to the diameter, so short text
            // still yields a full circle.
            if(getMinWidth() == 0 || getMinWidth() == -1){
                setMinWidth((int)(radius * 2));
            }
            int paddingLeft;
            int paddingRight;
            float paddingPercent;

            //数字或字母内边距小些，其他文字内边距大些
            if(StringFormatUtil.isNumeric(getText().toString()) || StringFormatUtil.isLetter(getText().toString())){
                paddingPercent = 0.6f;
            }
            else{
                paddingPercent = 0.8f;
            }

            // The int cast truncates; a radius of 20.5 with 0.6 gives 12.
            paddingLeft = (int)(radius * paddingPercent + mDrawMarginLeft);
            paddingRight = (int)(radius * paddingPercent + mDrawMarginRight);

            // Padding is reset only when either side differs, which avoids calling setPadding, and
            // the layout it requests, on every draw once the values settle.
            if(paddingLeft != getPaddingLeft() || paddingRight != getPaddingRight()){
                setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
            }
        }

        // TextView draws into a canvas shifted by its scroll position. Translating back by the
        // scroll offset keeps the shapes fixed on the view, and restoring before super.onDraw lets
        // the text scroll normally.
        canvas.save();

        //抵消滚动偏移，图案固定在View上
        canvas.translate(getScrollX(), getScrollY());

        // Fill is drawn before the border so the border covers their overlap, and both are drawn
        // before the text so the text stays on top.
        drawFill(canvas);
        drawBorder(canvas);

        canvas.restore();

        super.onDraw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        //状态颜色改变
        if((mStrokeColor != null && mStrokeColor.isStateful())
                || (mFillColor != null && mFillColor.isStateful())){
            // Only stateful colour lists can resolve differently after a state change, so others
            // skip the comparison.
            updateImageColors();
        }
    }

    /**
     * 设置边框圆角半径
     *
     * @param radius
     */
    public void setStrokeRadius(float radius) {
        setStrokeRadius(radius, radius, radius, radius);
    }

    /**
     * 设置边框圆角半径
     *
     * @param leftTop
     * @param rightTop
     * @param rightBottom
     * @param leftBottom
     */
    public void setStrokeRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        initStrokeRadius(leftTop, rightTop, rightBottom, leftBottom);
        //修改了属性，准备重绘
        invalidate();
    }

    public void setStrokeRadiusLeftTop(float leftTop) {
        initStrokeRadiusLeftTop(leftTop);
        //修改了属性，准备重绘
        invalidate();
    }

    public void setStrokeRadiusRightTop(float rightTop) {
        initStrokeRadiusRightTop(rightTop);
        //修改了属性，准备重绘
        invalidate();
    }

    public void setStrokeRadiusRightBottom(float rightBottom) {
        initStrokeRadiusRightBottom(rightBottom);
        //修改了属性，准备重绘
        invalidate();
    }

    public void setStrokeRadiusLeftBottom(float leftBottom) {
        initStrokeRadiusLeftBottom(leftBottom);
        //修改了属性，准备重绘
        invalidate();
    }

    /**
     * 设置填充圆角半径
     *
     * @param radius
     */
    public void setFillRadius(float radius) {
        setFillRadius(radius, radius, radius, radius);
    }

    /**
     * 设置填充圆角半径
     *
     * @param leftTop
     * @param rightTop
     * @param rightBottom
     * @param leftBottom
     */
    public void setFillRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        initFillRadius(leftTop, rightTop, rightBottom, leftBottom);
        //修改了属性，准备重绘
        invalidate();
    }

    public void setFillRadiusLeftTop(float leftTop) {
        initFillRadiusLeftTop(leftTop);
        //修改了属性，准备重绘
        invalidate();
    }

    public void setFillRadiusRightTop(float rightTop) {
        initFillRadiusRightTop(rightTop);
        //修改了属性，准备重绘
        invalidate();
    }

    public void setFillRadiusRightBottom(float rightBottom) {
        initFillRadiusRightBottom(rightBottom);
        //修改了属性，准备重绘
        invalidate();
    }

    public void setFillRadiusLeftBottom(float leftBottom) {
        initFillRadiusLeftBottom(leftBottom);
        //修改了属性，准备重绘
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        // Replaces the stroke with a single colour, so any state-dependent stroke colours are
        // lost; drawBorder resolves the new value on the next draw.
        if(mStrokeEqualText){
            //跟随text改变
            mStrokeColor = ColorStateList.valueOf(color);
        }
        //设置文本颜色, 父类方法内部触发invalidate()
        super.setTextColor(color);
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        // A null list is ignored entirely: neither the stroke nor the text colour changes.
        if(colors != null){
            if(mStrokeEqualText){
                //跟随text改变
                mStrokeColor = colors;
            }
            //设置文本颜色, 父类方法内部触发invalidate()
            super.setTextColor(colors);
        }
    }

    /**
     * 设置是否有边框
     *
     * @param isStroke
     */
    public void setIsStroke(boolean isStroke) {
        // Re-applying the current value does nothing, so the colour and width defaults run only on
        // a real change.
        if (mIsStroke != isStroke) {
            initIsStroke(isStroke);
            invalidate();
        }
    }

    /**
     * 边框颜色跟随文本颜色改变
     */
    public void strokeEqualText(){
        // Copies the current text colours once; later setTextColor calls keep them in step. The
        // resolved colour is refreshed only when the stroke is enabled.
        mStrokeEqualText = true;
        mStrokeColor = getTextColors();
        updateImageColors();
    }

    /**
     * 设置默认边框颜色
     *
     * @param color
     */
    public void setStrokeColor(int color) {
        // Wraps a single colour in a list so every state resolves to it.
        setStrokeColor(ColorStateList.valueOf(color));
    }

    /**
     * 设置带有状态的颜色
     *
     * @param colors
     */
    public void setStrokeColor(ColorStateList colors) {
        // The redraw is requested unconditionally, so updateImageColors here mainly refreshes the
        // cached colours.
        initStrokeColor(colors);
        updateImageColors();
        //修改了属性，准备重绘
        invalidate();
    }

    /**
     * 设置边框宽度，单位dp
     *
     * @param width
     */
    public void setStrokeWidth(float width) {
        // Converts dp to pixels using density: 2 dp at a density of 3 becomes 6 pixels.
        final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        final float scale = metrics.density;
        initStrokeWidth(width * scale);
        invalidate();
    }

    /**
     * Shows the fill again only if a fill colour is still stored, and redraws only when visibility
     * actually changes.
     */
    public void showFill() {
        boolean isFill = mIsFill;
        mIsFill = mFillColor != null;
        if (mIsFill != isFill) {
            invalidate();
        }
    }

    /**
     * Keeps mFillColor, so a later showFill restores the same fill.
     */
    public void hideFill() {
        boolean isFill = mIsFill;
        mIsFill = false;
        if (isFill != mIsFill) {
            invalidate();
        }
    }

    public void setFillColor(int color) {
        // Wraps a single colour in a list so every state resolves to it.
        setFillColor(ColorStateList.valueOf(color));
    }

    public void setFillColor(ColorStateList colors) {
        // A null list turns the fill off, as in initFillColor; the redraw is always requested.
        initFillColor(colors);
        updateImageColors();
        //修改了属性，准备重绘
        invalidate();
    }

    /**
     * Takes effect on the next draw, since no redraw is requested here. Turning the mode off keeps
     * the radii, min width and padding set by the last auto-circle draw.
     */
    public void radiusAutoCircle(boolean radiusAutoCircle){
        mRadiusAutoCircle = radiusAutoCircle;
    }

}
