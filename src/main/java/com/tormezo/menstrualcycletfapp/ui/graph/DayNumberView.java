/*
 * Draws the numbers 1 to totalDays in one row, one every dayWidth pixels starting at originX, in a
 * view whose fixed height is the text size plus equal top and bottom padding.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.trocandofraldas.R;

import app.formatting.DisplayUtils;
import app.formatting.TypefaceCache;

public class DayNumberView extends View {
    private int originX;
    private int dayWidth;
    private int totalDays;
    private Paint paint = new Paint();
    private int textSize = DisplayUtils.dpToPx(getContext(), 8);
    private int topPadding = DisplayUtils.dpToPx(getContext(), 8);

    public DayNumberView(Context context, int originX, int dayWidth) {
        super(context);
        this.originX = originX;
        this.dayWidth = dayWidth;
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_light6));
        paint.setTypeface(TypefaceCache.getTypeface(getContext(),
                getContext().getString(R.string.app_font_medium)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each number is centred at originX + (i-1)*dayWidth, with its baseline textSize below the
        // top padding; a totalDays of 0 draws nothing.
        for (int i = 1; i <= totalDays; i++) {
            canvas.drawText(String.valueOf(i),
                    originX + (i - 1) * dayWidth,
                    topPadding + textSize,
                    paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height does not depend on totalDays.
        setMeasuredDimension(widthMeasureSpec,
                textSize + topPadding * 2);
    }

    /**
     * Only schedules a redraw; the measured height is not affected.
     */
    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
        postInvalidate();
    }
}
