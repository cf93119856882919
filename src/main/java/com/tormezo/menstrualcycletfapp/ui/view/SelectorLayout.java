/*
 * Draws its own rounded box in onDraw, below its children. The selection flag alone decides
 * between a tinted accent fill with an accent outline and a plain grey outline. The corner radius
 * is kept in pixels and clamped at draw time, so a radius too large for the view still gives round
 * ends.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.tormezo.trocandofraldas.R;

/**
 * A selectable option box: a rounded rectangle outlined in grey, filled with a light tint of the
 * accent colour and outlined in the accent colour while selected. Selection passes down to the
 * children, so their selectors follow it.
 */
public class SelectorLayout extends LinearLayout {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;

    public SelectorLayout(Context context) {
        this(context, null);
    }

    public SelectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, and without this the box would never be drawn.
        setWillNotDraw(false);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Defaults are a 1dp outline and an 8dp radius. The radius can be changed later, but the
        // stroke width cannot.
        strokePaint.setStrokeWidth(dpToPx(1.0f));
        radius = dpToPx(8.0f);
    }

    /**
     * Binding adapter form of {@link #setRadius(float)}.
     */
    public static void setRadius(SelectorLayout view, float radiusDp) {
        view.setRadius(radiusDp);
    }

    /**
     * Another binding-adapter name for setRadius, with the same effect.
     */
    public static void setCornerRadius(SelectorLayout view, float radiusDp) {
        view.setRadius(radiusDp);
    }

    /**
     * Corner radius in dp.
     */
    public void setRadius(float radiusDp) {
        radius = dpToPx(radiusDp);
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // The ViewGroup passes the new state to its children, and the redraw swaps the box style.
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The accent is read from the context on every draw rather than cached.
        int accent = ContextCompat.getColor(getContext(), R.color.colorAccent);
        // Insetting by half the stroke keeps the whole outline inside the view. For example, a 2px
        // stroke gives a 1px inset on each side.
        float inset = strokePaint.getStrokeWidth() / 2.0f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Caps the radius at half the shorter side. For example, a 24px radius on a 40px tall view
        // becomes 20px.
        float r = Math.min(radius, Math.min(getWidth(), getHeight()) / 2.0f);
        if (isSelected()) {
            fillPaint.setColor(accent);
            // setAlpha replaces the accent's alpha with 0x26 (38 of 255), giving the light tint.
            fillPaint.setAlpha(0x26);
            canvas.drawRoundRect(rect, r, r, fillPaint);
            strokePaint.setColor(accent);
        } else {
            strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_350));
        }
        // The outline is drawn after the fill, so it stays visible over the tint.
        canvas.drawRoundRect(rect, r, r, strokePaint);
        super.onDraw(canvas);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
