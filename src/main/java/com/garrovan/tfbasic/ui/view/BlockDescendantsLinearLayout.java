/*
 * Blocks focus and touch for everything inside the layout, so the layout itself handles both.
 */
package com.garrovan.tfbasic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A row that acts as one control: its children get neither focus nor touches, so a tap anywhere on
 * it reaches the row's own click listener (e.g. a read-only date field that opens a picker).
 */
public class BlockDescendantsLinearLayout extends LinearLayout {

    public BlockDescendantsLinearLayout(Context context) {
        this(context, null);
    }

    public BlockDescendantsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children cannot take focus, so an EditText inside, for example, cannot open the
        // keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch stream is taken here, so children never see it and this layout's own
        // onTouchEvent and click listener handle it.
        return true;
    }
}
