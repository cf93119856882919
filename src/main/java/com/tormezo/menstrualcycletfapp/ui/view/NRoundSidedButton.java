/*
 * Draws a pill-shaped button itself instead of using a background drawable. The constructor reads
 * the layout's attributes only to see whether the text colour and padding were given, and fills in
 * defaults where they were not. The fill colour is chosen on every draw from the pressed and
 * enabled state, and drawableStateChanged forces a redraw whenever that state moves.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.tormezo.trocandofraldas.R;

import app.util.AppUtils;

/**
 * Button drawn as a pill: a filled rounded rectangle whose corner radius is half the height, in
 * the accent colour (a darker shade while pressed, faded while disabled), with the label on top.
 */
public class NRoundSidedButton extends AppCompatButton {

    /**
     * Namespace of the framework attributes. A null attribute value from it means the layout left
     * that attribute out.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int color;
    private int pressedColor;

    public NRoundSidedButton(Context context) {
        this(context, null);
    }

    public NRoundSidedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context, attrs);
    }

    private void setUp(Context context, AttributeSet attrs) {
        // Removes the stock button background so only the pill drawn in onDraw shows behind the
        // label.
        setBackground(null);
        setAllCaps(false);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        // pressedColor is always derived from the accent colour here, and setColors can replace
        // both later.
        color = ContextCompat.getColor(context, R.color.colorAccent);
        pressedColor = darker(color);
        int horizontal = dpToPx(24);
        int vertical = dpToPx(10);
        // The 24dp/10dp default is used only when none of padding, paddingLeft and paddingStart is
        // set. A layout that sets only paddingRight or paddingEnd still gets it.
        if (attrs == null || (attrs.getAttributeValue(ANDROID_NS, "padding") == null
                && attrs.getAttributeValue(ANDROID_NS, "paddingLeft") == null
                && attrs.getAttributeValue(ANDROID_NS, "paddingStart") == null)) {
            setPadding(horizontal, vertical, horizontal, vertical);
        }
    }

    /**
     * Fill colours (colour values) for the normal and the pressed state.
     */
    public void setColors(int color, int pressedColor) {
        this.color = color;
        this.pressedColor = pressedColor;
        invalidate();
    }

    /**
     * Left and right padding, in dp.
     */
    public void setHorizontalPadding(int paddingDp) {
        int padding = dpToPx(paddingDp);
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }

    protected int dpToPx(float dp) {
        return AppUtils.dpToPx(getContext(), dp);
    }

    @Override
    protected void drawableStateChanged() {
        // Without this redraw, the fill would keep its old colour when the pressed or enabled
        // state changes.
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fillPaint.setColor(isPressed() ? pressedColor : color);
        if (!isEnabled()) {
            // The fade is always based on color's alpha, even if the pressed colour was chosen.
            // For example, an opaque colour gives 255 * 2 / 5 = 102.
            fillPaint.setAlpha(Color.alpha(color) * 2 / 5);
        }
        rect.set(0, 0, getWidth(), getHeight());
        // Half the height makes each end a semicircle. For example, a 96px tall button gets 48px
        // radii.
        float radius = getHeight() / 2.0f;
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        // The label is drawn after the fill, so it sits on top.
        super.onDraw(canvas);
    }

    private static int darker(int color) {
        // Scales each channel to four fifths with integer division and keeps alpha. For example,
        // red 200 becomes 160 and 255 becomes 204.
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5,
                Color.blue(color) * 4 / 5);
    }
}
