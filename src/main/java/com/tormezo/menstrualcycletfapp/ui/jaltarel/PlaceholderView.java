/*
 * Draws a static placeholder grid for the day-info screen: four rows of filled circles, each
 * followed by a thin separator line across the full width. Sizes come from dp values converted on
 * each draw, so the pattern scales with screen density.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.formatting.DisplayUtils;

import com.tormezo.trocandofraldas.R;

public class PlaceholderView extends View {

    /**
     * These initializers call getContext(); they run after the View superclass constructor, so the
     * context is already set.
     */
    private final int circleColor = ContextCompat.getColor(getContext(), R.color.signal_icon_placeholder);
    private final int lineColor = ContextCompat.getColor(getContext(), R.color.bg_add_day_info_screen);
    private final int horizontalPadding = DisplayUtils.dpToPx(getContext(), 16.0f);
    private final int rowOffset = DisplayUtils.dpToPx(getContext(), 50.0f);
    private Paint circlePaint;
    private Paint linePaint;
    private int circleRadius;

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(circleColor);
        circleRadius = DisplayUtils.dpToPx(getContext(), 25.f);

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1.2f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The first circle's centre sits one radius in from the 16 dp padding, and the first row
        // is 50 dp plus one radius from the top.
        int startX = horizontalPadding + circleRadius;
        int currentY = circleRadius + rowOffset;

        int horizontalOffset = DisplayUtils.dpToPx(getContext(), 66.f);
        int viewWidth = getWidth();

        int N = 4;
        for (int i = 0; i < N; i++) {
            int currentX = startX;
            int j = 0;
            // The check uses the previous circle's position, so one extra circle is drawn past the
            // last one that fits. At density 1 and width 360 px, centres land at 41, 107, 173,
            // 239, 305 and 371, and the last is clipped. A view of width 0 draws no circles.
            while ((currentX + circleRadius) < viewWidth) {
                currentX = horizontalOffset * j + startX;
                canvas.drawCircle(currentX, currentY, circleRadius, circlePaint);
                j++;
            }

            // The line sits 73 dp below the row's circle centres, and the next row starts 74 dp
            // further down, so rows are 147 dp apart.
            currentY += DisplayUtils.dpToPx(getContext(), 73.f);
            canvas.drawLine(0, currentY, viewWidth, currentY, linePaint);
            currentY += DisplayUtils.dpToPx(getContext(), 74.f);
        }
    }
}
