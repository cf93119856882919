/*
 * Works out its width first, then asks FrameLayout to measure at exactly that width and a height
 * derived from it.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose height follows its width at a fixed ratio (square).
 */
public class RatioFrameLayout extends FrameLayout {

    private static final float RATIO = 1.0f;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width from the parent, an ordinary measure pass lets the children decide the
        // width.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            width = getMeasuredWidth();
        }
        // With a ratio of 1.0, a width of 300 gives a height of 300.
        int height = Math.round(width * RATIO);
        // EXACTLY specs make the children measure against the final square size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
