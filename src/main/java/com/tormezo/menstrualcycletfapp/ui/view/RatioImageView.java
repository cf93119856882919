/*
 * Lets the image view measure normally, then overwrites only the height.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose height follows its width at a fixed ratio (square).
 */
public class RatioImageView extends AppCompatImageView {

    private static final float RATIO = 1.0f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Whatever heightMeasureSpec asked for is ignored. For example, a measured width of 240
        // gives a height of 240.
        setMeasuredDimension(width, Math.round(width * RATIO));
    }
}
