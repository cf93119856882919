/*
 * Paints one blurred rounded rectangle. Elevation sets both the blur radius and the insets, so
 * setShadowElevation rebuilds the mask filter while colour and radius changes only redraw. A zero
 * or negative elevation draws nothing.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a soft shadow below where a card sits: a blurred dark rounded rectangle, offset down by
 * half the elevation, inside the view's bounds. Elevation and corner radius are in dp.
 */
public class ShadowView extends View {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float elevation;
    private float cornerRadius;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // BlurMaskFilter needs a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The default shadow is black at alpha 0x40.
        shadowPaint.setColor(Color.argb(0x40, 0, 0, 0));
        elevation = dpToPx(4.0f);
        cornerRadius = dpToPx(4.0f);
        // Builds the first blur from the default 4dp elevation. Without this, nothing would blur
        // until setShadowElevation is called.
        updateBlur();
    }

    /**
     * Binding adapter form of {@link #setShadowElevation(float)}.
     */
    public static void setShadowElevation(ShadowView view, float elevationDp) {
        view.setShadowElevation(elevationDp);
    }

    public static void setCornerRadius(ShadowView view, float radiusDp) {
        view.setCornerRadius(radiusDp);
    }

    public void setShadowElevation(float elevationDp) {
        elevation = dpToPx(elevationDp);
        // The blur radius is fixed inside the filter object, so a new elevation needs a new
        // filter.
        updateBlur();
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowPaint.setColor(color);
        invalidate();
    }

    public void setCornerRadius(float radiusDp) {
        cornerRadius = dpToPx(radiusDp);
        // The radius is not part of the filter, so only a redraw is needed.
        invalidate();
    }

    private void updateBlur() {
        // A filter is created only for a positive radius, and otherwise the filter is cleared.
        shadowPaint.setMaskFilter(elevation > 0 ? new BlurMaskFilter(elevation, BlurMaskFilter.Blur.NORMAL) : null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (elevation <= 0) {
            return;
        }
        // Insets the shape by the elevation on the sides, by 1.5 times it on top and by half of it
        // at the bottom. For example, an 8px elevation in a 200x100 view gives the rectangle 8,
        // 12, 192, 96.
        rect.set(elevation, elevation * 1.5f, getWidth() - elevation, getHeight() - elevation / 2.0f);
        // A view smaller than the insets draws nothing.
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
