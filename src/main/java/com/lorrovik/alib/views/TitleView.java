/*
 * A reusable title bar that inflates R.layout.title_custom into itself and keeps references to its
 * parts: a status-bar spacer, a content row holding back, left, title and right slots, and a
 * bottom divider. Each part can be set up in two ways. The XML attributes in R.styleable.TitleView
 * are read once in initView, and the public setters can be called at any time afterwards. Most
 * setters make their target view VISIBLE before setting text, an image or a listener, so calling
 * one is enough to show that slot. The view's Context is kept so that resources can be resolved
 * and so that the back button can end the hosting activity.
 */
package com.lorrovik.alib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrovik.alib.R;
import com.lorrovik.alib.utils.statusbar.StatusBarUtil;

@SuppressWarnings("unused")
public class TitleView extends RelativeLayout {
    /**
     * Spacer above the content row; when the shame_bar attribute is on, it is sized to the status
     * bar height and can have its own background, alpha or colour.
     */
    View shameBar;
    LinearLayout parentLl;
    TextView nameTv;
    ImageView imgIv;
    TextView backTv;
    ImageView leftIv;
    TextView leftTv;
    TextView rightTv;
    TextView rightTwoTv;
    ImageView rightIv;
    ImageView rightTwoIv;
    View bottomLine;
    /**
     * Kept for ContextCompat lookups, and cast to AppCompatActivity by the default back-button
     * handlers, so those handlers require the view to be created with an activity context.
     */
    private Context context;

    /**
     * Created from code, with no attributes, so every child keeps the visibility and content the
     * inflated layout gives it until a setter is called.
     */
    public TitleView(Context context) {
        super(context);
        initView(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /*初始化view*/
    private void initView(Context context, AttributeSet attrs) {
        // Inflation comes first because every findViewById below, and every styled attribute
        // applied after that, needs the children to exist already.
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become direct children of this
        // RelativeLayout and can be found through this view's own findViewById.
        inflater.inflate(R.layout.title_custom, this, true);

        shameBar = findViewById(R.id.title_shame_bar);
        parentLl = findViewById(R.id.title_parent_ll);
        nameTv = findViewById(R.id.title_name_tv);
        imgIv = findViewById(R.id.title_img_iv);
        backTv = findViewById(R.id.title_back_tv);
        leftIv = findViewById(R.id.title_left_iv);
        leftTv = findViewById(R.id.title_left_tv);
        rightTv = findViewById(R.id.title_right_tv);
        rightTwoTv = findViewById(R.id.title_right_two_tv);
        rightIv = findViewById(R.id.title_right_iv);
        rightTwoIv = findViewById(R.id.title_right_two_iv);
        bottomLine = findViewById(R.id.title_bottom_line);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            if (typedArray != null) {

                // When shame_bar is false, the spacer keeps the visibility the layout gives it,
                // and shame_bg is not read.
                boolean shame_bar = typedArray.getBoolean(R.styleable.TitleView_shame_bar, false);
                if (shame_bar) {
                    shameBar.setVisibility(VISIBLE);
                    StatusBarUtil.setViewToStatusBarHeight(context, shameBar);
                    // -2 means "not set". Valid resource IDs are positive, so this sentinel cannot
                    // clash with a real drawable or colour resource.
                    int shame_bg = typedArray.getResourceId(R.styleable.TitleView_shame_bg, -2);
                    if (shame_bg != -2) {
                        shameBar.setBackgroundResource(shame_bg);
                    }
                }

                // has_back defaults to true, so a TitleView declared in XML shows a back button
                // that finishes the activity unless has_back="false" is given.
                boolean has_back = typedArray.getBoolean(R.styleable.TitleView_has_back, true);
                setBackListener(has_back);
                if (has_back) {
                    String back_text = typedArray.getString(R.styleable.TitleView_back_text);
                    // setBack clears backTv's text before adding the icon, so back_text is applied
                    // afterwards; with both set, the button shows the icon on the left and the
                    // text beside it.
                    int back_left = typedArray.getResourceId(R.styleable.TitleView_back_left, -2);
                    if (back_left != -2) {
                        setBack(back_left);
                    }
                    if (!TextUtils.isEmpty(back_text)) {
                        backTv.setText(back_text);
                    }
                }


                // Here -2 is a colour value, not a resource ID, so a colour whose ARGB int equals
                // -2 is treated the same as an unset attribute.
                int content_tc = typedArray.getColor(R.styleable.TitleView_content_tc, -2);
                if (content_tc != -2) {
                    nameTv.setTextColor(content_tc);
                    backTv.setTextColor(content_tc);
                    leftTv.setTextColor(content_tc);
                    rightTv.setTextColor(content_tc);
                    rightTwoTv.setTextColor(content_tc);
                }
                int content_bg = typedArray.getResourceId(R.styleable.TitleView_content_bg, -2);
                if (content_bg != -2) {
                    parentLl.setBackgroundResource(content_bg);
                }

                // The image is applied first and the text second. If both title_img and title_text
                // are set, the text branch hides imgIv again and the text title is shown.
                int title_img = typedArray.getResourceId(R.styleable.TitleView_title_img, -2);
                if (title_img != -2) {
                    nameTv.setVisibility(GONE);
                    imgIv.setImageResource(title_img);
                    imgIv.setVisibility(VISIBLE);
                }
                String title_text = typedArray.getString(R.styleable.TitleView_title_text);
                if (!TextUtils.isEmpty(title_text)) {
                    nameTv.setText(title_text);
                    nameTv.setVisibility(VISIBLE);
                    imgIv.setVisibility(GONE);
                }


                // The left and right slots are filled through the public setters, which also make
                // each slot VISIBLE, so a slot appears only when its attribute is present.
                int left_img = typedArray.getResourceId(R.styleable.TitleView_left_img, -2);
                if (left_img != -2) {
                    setLeftIv(left_img);
                }
                String left_text = typedArray.getString(R.styleable.TitleView_left_text);
                if (!TextUtils.isEmpty(left_text)) {
                    setLeftTv(left_text);
                }

                String right_text = typedArray.getString(R.styleable.TitleView_right_text);
                if (!TextUtils.isEmpty(right_text)) {
                    setRightTv(right_text);
                }
                int right_img = typedArray.getResourceId(R.styleable.TitleView_right_img, -2);
                if (right_img != -2) {
                    setRightIv(right_img);
                }

                int right_two_img = typedArray.getResourceId(R.styleable.TitleView_right_two_img, -2);
                if (right_two_img != -2) {
                    setRightTwoIv(right_two_img);
                }

                // The bottom line defaults to visible. bottom_line_bg is read only when the line
                // is shown; setting has_bottom_line="false" forces the line GONE.
                boolean has_bottom_line = typedArray.getBoolean(R.styleable.TitleView_has_bottom_line, true);
                if (has_bottom_line) {
                    bottomLine.setVisibility(VISIBLE);
                    int bottom_line_bg = typedArray.getResourceId(R.styleable.TitleView_bottom_line_bg, -2);
                    if (bottom_line_bg != -2) {
                        bottomLine.setBackgroundResource(bottom_line_bg);
                    }
                } else {
                    bottomLine.setVisibility(GONE);
                }
                // The TypedArray is recycled only after its last read; any new attribute must be
                // read before this call.
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height passes its size through but uses UNSPECIFIED mode, so the RelativeLayout
        // measures to its children's content height rather than being capped. For example, a
        // parent offering AT_MOST 48px still lets a taller title measure at its full height.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                        MeasureSpec.UNSPECIFIED));
    }

    /**
     * Clears any text and places the drawable in the left compound slot at its intrinsic size; the
     * top, right and bottom compound slots are set to null.
     */
    public void setBack(@DrawableRes int back_left) {
        if (backTv != null) {
            backTv.setText("");
            Drawable left_drawable = ContextCompat.getDrawable(context, back_left);
            backTv.setCompoundDrawablesWithIntrinsicBounds(left_drawable, null, null, null);
        }
    }

    /**
     * 设置返回按钮监听
     */
    public void setBackListener(boolean isBack) {
        // When shown, the back button also gives leftTv 25px of right padding and a click handler
        // that finishes the hosting activity. When isBack is false, the button is hidden, and the
        // listener and padding stay as they were.
        if (isBack && backTv != null) {
            backTv.setVisibility(VISIBLE);
            leftTv.setPadding(0, 0, 25, 0);
            backTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AppCompatActivity) context).finish();
                }
            });
        } else {
            if (backTv != null) {
                backTv.setVisibility(GONE);
            }
        }
    }
    /**
     * Same as the one-argument form, but the handler calls setResult(resultCode) before finish(),
     * so the caller of startActivityForResult receives that code.
     */
    public void setBackListener(boolean isBack, final int resultCode) {
        if (isBack && backTv != null) {
            backTv.setVisibility(VISIBLE);
            leftTv.setPadding(0, 0, 25, 0);
            backTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AppCompatActivity) context).setResult(resultCode);
                    ((AppCompatActivity) context).finish();
                }
            });
        } else {
            if (backTv != null) {
                backTv.setVisibility(GONE);
            }
        }
    }

    /**
     * Always shows the back button, whatever has_back was, and replaces the default finish handler
     * with the caller's listener.
     */
    public void setBackListener(OnClickListener listener) {
        if (backTv != null) {
            backTv.setVisibility(VISIBLE);
            leftTv.setPadding(0, 0, 25, 0);
            backTv.setOnClickListener(listener);
        }
    }

    /**
     * 设置左边ImageView图标
     *
     * @param res
     */
    public void setLeftIv(int res) {
        // res is a drawable resource ID passed to setImageResource; no click listener is changed.
        if (leftIv != null) {
            leftIv.setVisibility(VISIBLE);
            leftIv.setImageResource(res);
        }
    }

    public void setLeftIv(OnClickListener listener) {
        if (leftIv != null) {
            leftIv.setVisibility(VISIBLE);
            leftIv.setOnClickListener(listener);
        }
    }

    /**
     * Image and listener are set together; calling setLeftIv(int) on its own later keeps this
     * listener.
     */
    public void setLeftIv(int res, OnClickListener listener) {
        if (leftIv != null) {
            leftIv.setVisibility(VISIBLE);
            leftIv.setImageResource(res);
            leftIv.setOnClickListener(listener);
        }

    }

    /**
     * 设置左边TextView文字
     *
     * @param msg
     */
    public void setLeftTv(String msg) {
        if (leftTv != null) {
            leftTv.setVisibility(VISIBLE);
            leftTv.setText(msg);
        }
    }

    public void setLeftTv(OnClickListener listener) {
        if (leftTv != null) {
            leftTv.setVisibility(VISIBLE);
            leftTv.setOnClickListener(listener);
        }
    }

    public void setLeftTv(String msg, OnClickListener listener) {
        if (leftTv != null) {
            leftTv.setVisibility(VISIBLE);
            leftTv.setText(msg);
            leftTv.setOnClickListener(listener);
        }
    }

    /**
     * 设置中间标题栏文字
     *
     * @param msg
     */
    public void setTitle(String msg) {
        // Only nameTv's visibility is changed; imgIv keeps whatever state the title_img attribute
        // gave it.
        if (nameTv != null) {
            nameTv.setVisibility(VISIBLE);
            nameTv.setText(msg);
        }
    }

    public void setRightTv(String msg, OnClickListener listener) {
        if (rightTv != null) {
            rightTv.setVisibility(VISIBLE);
            rightTv.setText(msg);
            rightTv.setOnClickListener(listener);
        }
    }

    public void setRightTv(String msg, @DrawableRes int imageRes, OnClickListener listener) {
        if (rightTv != null) {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(msg);
            rightTv.setOnClickListener(listener);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first. The drawable goes in the left slot, and the other three
            // slots are cleared.
            Drawable drawable = getResources().getDrawable(imageRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightTv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setRightTv(String msg, @ColorRes int colorRes, @DrawableRes int imageRes, OnClickListener listener) {
        if (rightTv != null) {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(msg);
            // colorRes is a colour resource ID resolved through ContextCompat, unlike
            // setContentTcColor, which takes a colour int directly.
            rightTv.setTextColor(ContextCompat.getColor(context, colorRes));
            rightTv.setOnClickListener(listener);
            Drawable drawable = getResources().getDrawable(imageRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightTv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 设置右边TextView文字
     *
     * @param msg string
     */
    public void setRightTv(String msg) {
        if (rightTv != null) {
            rightTv.setVisibility(VISIBLE);
            rightTv.setText(msg);
        }
    }

    /**
     * Changes only clickability and colour; the text and listener stay as they were, for example
     * to grey out an action without removing it.
     */
    public void setRightTv(boolean click_able, int colorRes) {
        if (rightTv != null) {
            rightTv.setVisibility(VISIBLE);
            rightTv.setClickable(click_able);
            rightTv.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    public void setRightTv(OnClickListener listener) {
        if (rightTv != null) {
            rightTv.setVisibility(VISIBLE);
            rightTv.setOnClickListener(listener);
        }
    }

    /**
     * 设置右边TextView文字颜色
     *
     * @param msg string
     */
    public void setRightTv(String msg, @ColorRes int colorRes) {
        if (rightTv != null) {
            rightTv.setVisibility(VISIBLE);
            rightTv.setText(msg);
            rightTv.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    /**
     * setEnabled also changes the enabled state used by state-list text colours or backgrounds,
     * which setClickable alone does not.
     */
    public void setRightTv(String msg, boolean enable) {
        if (rightTv != null) {
            rightTv.setEnabled(enable);
            rightTv.setVisibility(VISIBLE);
            rightTv.setText(msg);
        }
    }

    /**
     * Unlike the setRightTv overloads, this does not change visibility, so the icon shows only
     * once rightTv is already visible.
     */
    public void setRightTvLeftDrawable(@DrawableRes int imageRes) {
        if (rightTv != null) {
            Drawable drawable = getResources().getDrawable(imageRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightTv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setRightTvTextColor(@ColorRes int colorRes) {
        if (rightTv != null) {
            rightTv.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    public void setRightTvClickAble(boolean clickAble) {
        if (rightTv != null) {
            rightTv.setClickable(clickAble);
        }
    }

    /**
     * The second right-hand text slot follows the same rules as rightTv: each setter shows it, and
     * an argument it does not take leaves that property as it was.
     */
    public void setRightTwoTv(String msg) {
        if (rightTwoTv != null) {
            rightTwoTv.setVisibility(VISIBLE);
            rightTwoTv.setText(msg);
        }
    }

    public void setRightTwoTv(String msg, OnClickListener listener) {
        if (rightTwoTv != null) {
            rightTwoTv.setVisibility(VISIBLE);
            rightTwoTv.setText(msg);
            rightTwoTv.setOnClickListener(listener);
        }
    }

    public void setRightTwoTv(String msg, @ColorRes int colorRes) {
        if (rightTwoTv != null) {
            rightTwoTv.setVisibility(VISIBLE);
            rightTwoTv.setText(msg);
            rightTwoTv.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    public void setRightTwoTvTextColor(@ColorRes int colorRes) {
        if (rightTwoTv != null) {
            rightTwoTv.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    public void setRightTwoTvClickAble(boolean clickAble) {
        if (rightTwoTv != null) {
            rightTwoTv.setClickable(clickAble);
        }
    }

    /**
     * 设置右边ImageView图标
     *
     * @param res
     */
    public void setRightIv(int res) {
        if (rightIv != null) {
            rightIv.setVisibility(VISIBLE);
            rightIv.setImageResource(res);
        }
    }

    public void setRightIv(OnClickListener listener) {
        if (rightIv != null) {
            rightIv.setVisibility(VISIBLE);
            rightIv.setOnClickListener(listener);
        }
    }

    public void setRightIv(@DrawableRes int res, OnClickListener listener) {
        if (rightIv != null) {
            rightIv.setVisibility(VISIBLE);
            rightIv.setImageResource(res);
            rightIv.setOnClickListener(listener);
        }
    }

    /**
     * Exposes the right ImageView itself, so callers can change properties that no setter here
     * covers.
     */
    public ImageView getRightIv() {
        return rightIv;
    }

    /**
     * 设置右二ImageView图标
     *
     * @param res
     */
    public void setRightTwoIv(@DrawableRes int res) {
        if (rightTwoIv != null) {
            rightTwoIv.setVisibility(VISIBLE);
            rightTwoIv.setImageResource(res);
        }
    }

    public void setRightTwoIv(OnClickListener listener) {
        if (rightTwoIv != null) {
            rightTwoIv.setVisibility(VISIBLE);
            rightTwoIv.setOnClickListener(listener);
        }
    }

    public void setRightTwoIv(@DrawableRes int res, OnClickListener listener) {
        if (rightTwoIv != null) {
            rightTwoIv.setVisibility(VISIBLE);
            rightTwoIv.setImageResource(res);
            rightTwoIv.setOnClickListener(listener);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hiding the icon also frees its space in the layout.
     */
    public void setRightTwoIv(boolean visible) {
        if (rightTwoIv != null) {
            if (visible) {
                rightTwoIv.setVisibility(VISIBLE);
            } else {
                rightTwoIv.setVisibility(GONE);
            }
        }
    }


    /**
     * 设置背景
     *
     * @param res
     */
    public void setContentBg(int res) {
        // res is a drawable or colour resource ID for the content row only; the status-bar spacer
        // keeps its own background, set through setShameBg.
        parentLl.setBackgroundResource(res);
    }

    public void setContentBgColor(int color) {
        parentLl.setBackgroundColor(color);
    }

    /**
     * Takes a colour int, not a resource ID, and applies it to the same five text views that the
     * content_tc attribute covers.
     */
    public void setContentTcColor(int color) {
        nameTv.setTextColor(color);
        backTv.setTextColor(color);
        leftTv.setTextColor(color);
        rightTv.setTextColor(color);
        rightTwoTv.setTextColor(color);
    }

    /**
     * 设置沉浸区域背景
     *
     * @param res
     */
    public void setShameBg(int res) {
        // Changes only the spacer's background; whether it is visible and how tall it is are
        // decided in initView.
        shameBar.setBackgroundResource(res);
    }

    public void setShameBgColor(int color) {
        shameBar.setBackgroundColor(color);
    }

    public void setBottomLineColor(int color) {
        bottomLine.setBackgroundColor(color);
    }

    /**
     * Fades the content row and the status-bar spacer together, for example for a title that fades
     * in while scrolling; the bottom line keeps its own alpha.
     */
    public void setTAlpha(float alpha) {
        parentLl.setAlpha(alpha);
        shameBar.setAlpha(alpha);
    }
}
