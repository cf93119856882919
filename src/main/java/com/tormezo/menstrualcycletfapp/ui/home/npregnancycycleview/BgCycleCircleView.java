/*
 * Draws a plain white disk centred in a square view sized to the smaller measured side. onMeasure
 * must run before onDraw, because the disk's size comes from the radius it sets.
 */
package com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.formatting.DisplayUtils;

public class BgCycleCircleView extends View {
    public final int padding = DisplayUtils.dpToPx(getContext(), 20.0F);

    private int radius;
    private Paint paint;

    public BgCycleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - padding, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // radius is half the smaller side less 1.4 paddings, and onDraw takes off one more
        // padding: with a 400 px side and 50 px padding, radius is 130 and the disk is 80 px.
        radius = (int) (min / 2 - padding * 1.4);
        setMeasuredDimension(min, min);
    }
}
