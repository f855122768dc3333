/*
 * Draws a vertical column of letters along the right edge of the view and reports which group the
 * finger is over. onMeasure fits the letters to the view's height, and both onDraw and
 * dispatchTouchEvent use the item height and vertical padding it computes. sortModel must run
 * first to fill mData. Touch handling uses mData to turn a letter slot into an index among the
 * non-empty groups. While a letter is chosen, a centered pop showing it is drawn over the view.
 */
package com.lorrovik.alib.views.contacts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.lorrovik.alib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ContactsSideBar extends View {
    private static final String TAG = ContactsSideBar.class.getSimpleName();

    // 首字母集合
    private List<String> mLetters = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    /**
     * One group per entry of mLetters, in the same order and including empty groups; only
     * sortModel fills it.
     */
    private List<SideParent> mData = new ArrayList<>();
    /**
     * Index into mLetters under the finger, or -1 when no touch is active; drawLetters highlights
     * this letter and draws the pop only for it.
     */
    private int mChoose = -1;

    // 右侧边栏绘制
    private Paint mLettersTextPaint = new Paint();
    private int mLettersColor;          // 未选择状态字母颜色
    private int mSelectedLettersColor;  // 选中状态字母颜色
    private float mSideBarWidth;        // 右侧边栏宽度 根据尺寸配置
    private float mItemHeight;          // 每一个字母的平均高度 根据总长度计算后赋值
    private float mItemMaxHeight;       // item_max_height   默认13dp
    private float mPaddingVertical;     // padding_vertical  默认3dp
    private float mPaddingVerticalDefault;// 默认的vertical值
    private float mLettersTextSize;     // 字母文字大小

    // 选中显示内容绘制
    private float mPopTextSize;         // 选中内容文字的大小
    private float mPopWidth;            // pop 的宽度
    private float mPopHeight;           // pop 的高度
    private int mPopTextColor;          // 选中内容文字颜色
    private Paint mPopTextPaint = new Paint();
    private Paint mPopPaint = new Paint();
    /**
     * Drawable resource id for the pop background, or -1 to draw a rounded rectangle instead.
     */
    private int mPopBackground;

    private float density;

    private OnTouchLetterChangeListener listener;

    public ContactsSideBar(Context context) {
        this(context, null);

        init(context, null);
    }

    public ContactsSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        init(context, attrs);
    }

    public ContactsSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    /**
     * Reads the styled attributes and converts each dp default to pixels with the screen density,
     * then sets up the pop paints; the letter paint is rebuilt for each letter in drawLetters.
     */
    private void init(Context context, AttributeSet attrs) {
        int theme_color = ContextCompat.getColor(context, R.color.theme_color);
        int theme_press = ContextCompat.getColor(context, R.color.theme_press);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ContactsSideBar);
        // A null attrs (a view built in code) reads every default below.
        mItemMaxHeight = typedArray.getDimension(R.styleable.ContactsSideBar_item_max_height, 13 * density);
        mPaddingVertical = typedArray.getDimension(R.styleable.ContactsSideBar_padding_vertical, 3 * density);
        // Kept apart because onMeasure may enlarge mPaddingVertical to center the letters and
        // needs the configured value again on the next pass.
        mPaddingVerticalDefault = mPaddingVertical;
        mLettersColor = typedArray.getColor(R.styleable.ContactsSideBar_letters_color, theme_color);
        mSelectedLettersColor = typedArray.getColor(R.styleable.ContactsSideBar_selected_letters_color, theme_press);
        mPopTextColor = typedArray.getColor(R.styleable.ContactsSideBar_pop_text_color, Color.WHITE);
        mSideBarWidth = typedArray.getDimension(R.styleable.ContactsSideBar_side_bar_width, 27 * density);

        mLettersTextSize = typedArray.getDimension(R.styleable.ContactsSideBar_letters_text_size, 10 * density);
        mPopTextSize = typedArray.getDimension(R.styleable.ContactsSideBar_pop_text_size, 32 * density);
        mPopBackground = typedArray.getResourceId(R.styleable.ContactsSideBar_pop_bg, -1); //指定图片会覆盖颜色
        mPopWidth = typedArray.getDimension(R.styleable.ContactsSideBar_pop_width, 56 * density);
        mPopHeight = typedArray.getDimension(R.styleable.ContactsSideBar_pop_height, 56 * density);

        typedArray.recycle();

        mPopPaint.setAntiAlias(true);
        mPopPaint.setColor(ContextCompat.getColor(context, R.color.shadow_bg));


        mPopTextPaint.setAntiAlias(true);
        mPopTextPaint.setColor(mPopTextColor);
        mPopTextPaint.setStyle(Paint.Style.FILL);
        mPopTextPaint.setTextSize(mPopTextSize);
        mPopTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured height, less the default padding top and bottom, is shared evenly by the
        // letters; e.g. 600 px at density 2 gives (600 - 12) / 27 ≈ 21.8 px, under the 26 px cap,
        // so the default padding stays.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**
         * 获取实际发生值
         */
        mItemHeight = (getMeasuredHeight() - mPaddingVerticalDefault * 2) / mLetters.size();

        // 如果单个字母平均高度大于最大值 item_max_height 则取此值，默认13dp
        if (mItemHeight > mItemMaxHeight) {
            // Capped case: 1000 px tall gives about 36.6 px per letter, so it drops to 26 and the
            // leftover (1000 - 26 × 27) / 2 = 149 px goes above and below, centering the column.
            mItemHeight = mItemMaxHeight;
            mPaddingVertical = (getMeasuredHeight() - mItemHeight * mLetters.size()) / 2;
        } else {
            // Needed because an earlier, taller measure may have left a larger centering padding.
            mPaddingVertical = mPaddingVerticalDefault;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制字母
        drawLetters(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of a gesture that started in the strip coming to this
        // view.
        float y = event.getY();
        float x = event.getX();
        // Maps the touch y to a letter slot; e.g. y = 200 with padding 6 and item height 21.8
        // gives 8.9, cut to 8, the ninth letter. Slots outside 0..size-1 are ignored below.
        int nowChoose = (int) ((y - mPaddingVertical) / mItemHeight);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches in the rightmost mSideBarWidth pixels start a gesture; a down
                // inside the strip falls through to the move case, so the letter under it is
                // picked at once.
                if (x < getWidth() - mSideBarWidth) {
                    // 如果位置不在边栏，则不消耗事件
                    return false;
                }
            case MotionEvent.ACTION_MOVE: // 当前所在位置与之前所在位置不同
                // Acts only when the slot changes, so holding on one letter reports it once.
                if (mChoose != nowChoose && nowChoose >= 0 && nowChoose < mLetters.size()) {
                    mChoose = nowChoose;
                    // mData is indexed with mChoose, so it must hold one group per letter in
                    // mLetters order, as sortModel builds it; setLetters empties it until sortModel
                    // runs again.
                    if (listener != null && mData.size() > 0 && mData.get(mChoose).getModels().size() > 0) {
                        // 统计选中位置之前的空分组数量，换算成非空分组中的下标
                        int zero_size = 0;
                        // The chosen group is non-empty, so this counts the empty groups before
                        // it; e.g. groups A(2), B(0), C(3) with C chosen gives 2 - 1 = 1, C's
                        // position in the list sortModel returned.
                        for (int i = 0; i <= mChoose; i++) {
                            if (mData.get(i).getModels().size() == 0) {
                                zero_size++;
                            }
                        }
                        listener.onLetterChange(mChoose - zero_size);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the choice removes the pop and the highlight on the redraw below.
                mChoose = -1;
                break;
        }
        invalidate();
        return true;
    }

    private void drawLetters(Canvas canvas) {
        // 字母x坐标
        float x = getWidth() - mSideBarWidth / 2;
        // Letters are centered in the strip, and the paint is reset and rebuilt each pass so the
        // chosen letter's color does not carry over to the next.
        for (int i = 0; i < mLetters.size(); i++) {
            // reset paint
            mLettersTextPaint.reset();

            // 设置画笔
            mLettersTextPaint.setAntiAlias(true);
            mLettersTextPaint.setTextSize(mLettersTextSize);
            mLettersTextPaint.setTextAlign(Paint.Align.CENTER);

            // 计算每一个字母的baseline
            Paint.FontMetrics fontMetrics = mLettersTextPaint.getFontMetrics();
            // Works out to padding + itemHeight × (i + 0.5), the middle of slot i, minus half of
            // (top + bottom) from the font metrics, which centers the glyphs there; e.g. i = 0,
            // padding 6, item 21.8 centers at 16.9.
            float baseline = (mItemHeight * (i + 1) + mItemHeight * i + mPaddingVertical * 2 - fontMetrics.bottom - fontMetrics.top) / 2;

            // The pop is drawn before the chosen letter, so that letter stays on top where they
            // overlap.
            if (i == mChoose) {
                mLettersTextPaint.setColor(mSelectedLettersColor);

                // 绘制 pop
                drawPop(canvas);
            } else {
                mLettersTextPaint.setColor(mLettersColor);
            }

            // 绘制第i个字符
            canvas.drawText(mLetters.get(i), x, baseline, mLettersTextPaint);
        }
    }

    /**
     * 绘制选中字母的 pop
     *
     * @param canvas
     */
    private void drawPop(Canvas canvas) {
        // 计算起始绘制位置（居中）
        float x = getWidth() / 2;
        // Both center coordinates come from integer division, so they round down to whole pixels.
        float y = getHeight() / 2;

        // 绘制背景
        if (mPopBackground == -1) {
            // pop 圆角背景
            RectF pop = new RectF();
            // A mPopWidth by mPopHeight rectangle around the center, with corners from the
            // dialog_radius dimension.
            pop.left = x - mPopWidth / 2;
            pop.right = mPopWidth / 2 + x;
            pop.top = y - mPopHeight / 2;
            pop.bottom = mPopHeight / 2 + y;

            float r = getContext().getResources().getDimension(R.dimen.dialog_radius);
            canvas.drawRoundRect(pop, r, r, mPopPaint);
        } else {
            // The drawable is loaded and painted into a new bitmap on every draw of the pop; the
            // size is rounded to the nearest pixel, and an alpha-capable config is used unless the
            // drawable reports itself opaque.
            Drawable drawable = ContextCompat.getDrawable(getContext(), mPopBackground);
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;


            Bitmap bitmap = Bitmap.createBitmap((int) (mPopWidth + 0.5f), (int) (mPopHeight + 0.5f), config);
            Canvas popCanvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(popCanvas);

            canvas.drawBitmap(bitmap, x - mPopWidth / 2, y - mPopHeight / 2, mPopPaint);
        }

        String target = mLetters.get(mChoose);
        Paint.FontMetrics fontMetrics = mPopTextPaint.getFontMetrics();
        // Centers the text vertically in the whole view, matching the pop's center.
        float baseline = (getHeight() - fontMetrics.bottom - fontMetrics.top) / 2;

        canvas.drawText(target, x, baseline, mPopTextPaint);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    public List<String> getLetters() {
        return mLetters;
    }

    /**
     * The new list takes effect on the next measure. The groups from the last sortModel no longer
     * match it, so they are dropped here until sortModel runs again.
     */
    public void setLetters(List<String> letters) {
        this.mLetters = letters;
        mData = new ArrayList<>();
        requestLayout();
    }

    /**
     * 将给定的集合 转换成 以首字母分类的二维集合
     *
     * @param list
     * @return
     */
    public <T extends SideParent.SideModel> List<SideParent<T>> sortModel(List<T> list) {
        // mData gets one group per letter, empty ones included, while only the non-empty groups
        // are returned, in the same letter order. Each letter scans the whole input and keeps
        // input order within its group. Items whose initial matches no letter, or is null, land in
        // no group.
        mData = new ArrayList<>();
        LinkedList<SideParent<T>> group_list = new LinkedList<>();
        // 有序的 首字母 集合
        for (String letter : mLetters) {

            SideParent<T> group = new SideParent<>();
            group.setInitial(letter);
            for (T item : list) {
                // 将对应首字母的数据 加入组集合中
                if (letter.equals(item.getInitial())) {
                    group.addModel(item);
                }
            }

            mData.add(group);
            if (group.getModels().size() > 0) {
                group_list.add(group);
            }
        }
        return group_list;
    }

    public interface OnTouchLetterChangeListener {
        /**
         * index is the touched letter group's position among the non-empty groups from the last
         * sortModel.
         */
        void onLetterChange(int index);
    }
}
