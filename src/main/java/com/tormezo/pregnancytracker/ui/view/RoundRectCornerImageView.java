/*
 * Clips drawing to a rounded rectangle only while a radius is positive. With both radii at zero,
 * it draws like a plain image view.
 */
package com.tormezo.pregnancytracker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to a rounded rectangle. The corner radii are in dp.
 */
public class RoundRectCornerImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Both start at 0, so there is no clipping until a setter runs.
     */
    private float radiusX;
    private float radiusY;

    public RoundRectCornerImageView(Context context) {
        super(context);
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binding adapter form of {@link #setCornerRadiusX(float)}.
     */
    public static void setCornerRadiusX(RoundRectCornerImageView view, float radiusDp) {
        view.setCornerRadiusX(radiusDp);
    }

    public static void setCornerRadiusY(RoundRectCornerImageView view, float radiusDp) {
        view.setCornerRadiusY(radiusDp);
    }

    public void setCornerRadiusX(float radiusDp) {
        radiusX = dpToPx(radiusDp);
        invalidate();
    }

    public void setCornerRadiusY(float radiusDp) {
        radiusY = dpToPx(radiusDp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips building the path when neither radius is positive.
        if (radiusX <= 0 && radiusY <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The path is reused, so the last frame's shape must be cleared first.
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        // radiusX shapes the corners horizontally and radiusY vertically. For example, 16 and 8
        // give flattened corners.
        clipPath.addRoundRect(rect, radiusX, radiusY, Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn after this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
