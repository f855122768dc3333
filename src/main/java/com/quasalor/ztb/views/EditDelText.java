package com.quasalor.ztb.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.quasalor.ztb.R;

/**
 * An EditText with a clear button at its end: shown while the field has focus and text, and a
 * tap on it empties the field.
 */
public class EditDelText extends AppCompatEditText {
    private Drawable delDrawable;

    /**
     * Only this XML constructor exists, so the view is made from layouts.
     */
    public EditDelText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        delDrawable = ContextCompat.getDrawable(getContext(), R.drawable.edit_del_icon);
        // setCompoundDrawables draws with the drawable's own bounds; without these it would have
        // no size.
        delDrawable.setBounds(0, 0, delDrawable.getIntrinsicWidth(), delDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button appears only while the field has both focus and text.
                showDel(hasFocus() && s.length() > 0);
            }
        });
        // Starts hidden. This also clears any right drawable the layout set, so the right slot
        // only ever holds the clear button or nothing.
        showDel(false);
    }

    // Keeps the other compound drawables the layout gave the field.
    private void showDel(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? delDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the button even when text remains.
        showDel(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the clear button (the strip between it and the right edge) clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth()) {
            setText("");
        }
        // Always passed on, so focus and the cursor still work after a clear.
        return super.onTouchEvent(event);
    }
}
