/*
 * Draws one calendar day: the day number, restyled by state, and a small circle below the centre
 * whose fill, outline or dashes depend on the base view's state set (states 12 and 14), on the
 * marks added through addMarkedState (21 and 22) and on the allowAddPeriod flag. init() must run
 * before drawing or addMarkedState, since it creates the mark set and the circle paint. The
 * setters only store values, so changes show on the next draw.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.tormezo.flexiblelistcalendar.CalendarDayView;
import com.tormezo.trocandofraldas.R;

import app.formatting.TypefaceCache;

import java.util.HashSet;
import java.util.Set;

public class PeriodCalendarDayView extends CalendarDayView {

    /**
     * Not final because setTextSize can replace it; onDraw applies it again on every draw before
     * any state-12 enlargement.
     */
    private int textSize;
    private final int smallRadius;

    private final int selectedTextColor;
    private final int selectedTextSize;

    private final int periodColor;
    private final int pregnancyColor;
    private final int predictedPeriodColor;
    private final int outlineColor;
    private final int inactiveOutlineColor;
    /**
     * predictedTextColor and predictedPeriodColor are read from the same colour resource, so they
     * hold the same value.
     */
    private final int predictedTextColor;

    private Paint paint;
    private DashPathEffect dashEffect;
    /**
     * Marks only grow: addMarkedState adds and nothing here removes, so once added a mark lasts
     * for the view's life.
     */
    private Set<Integer> markedStates;

    private int circleYOffset;

    private boolean allowAddPeriod;

    public PeriodCalendarDayView(Context context) {
        super(context);

        // Dashes of 5 px drawn and 5 px gap, with phase 1; applied only to the state-14 circle.
        dashEffect = new DashPathEffect(new float[]{5, 5}, 1);

        smallRadius = dpToPx(7);
        selectedTextSize = dpToPx(18);
        textSize = dpToPx(15);

        selectedTextColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent);
        pregnancyColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.pregnancy_days);
        outlineColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.grey_500);
        inactiveOutlineColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.grey_350);
        predictedTextColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.predict_period_days);
        periodColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.period_days);
        predictedPeriodColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.predict_period_days);
    }

    @Override
    public void init() {
        super.init();

        // Created here, not in the constructor, so addMarkedState before init() would throw
        // NullPointerException.
        markedStates = new HashSet<>(1);
        textPaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(R.string.app_font)));

        paint = new Paint();
        paint.setAntiAlias(true);

        circleYOffset = dpToPx(10);
    }

    @Override
    protected void drawBackgroundLayer(Canvas canvas) {
    }

    @Override
    protected void drawForegroundLayer(Canvas canvas) {

    }

    /**
     * Draws no circle when the text is empty, when there is no state set, or when state 14 is
     * present and either allowAddPeriod is off or mark 22 is set. Otherwise, without state 14,
     * mark 21 gives a filled circle one dp larger than smallRadius and its absence a 1 dp outline;
     * with state 14 it is a dashed 1.5 dp outline.
     */
    @Override
    protected void drawDayMarker(Canvas canvas) {
        super.drawDayMarker(canvas);

        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Circle below the day number; its style depends on the day's states
        int size = 0;
        Set<Integer> currentStates = getStateSet();
        if (currentStates != null) {
            if (!allowAddPeriod && currentStates.contains(14)) {
                return;
            }

            if (markedStates.contains(22) && currentStates.contains(14)) {
                return;
            }

            if (!currentStates.contains(14)) {
                if (markedStates.contains(21)) {
                    paint.setColor(allowAddPeriod && !markedStates.contains(22) ? periodColor : predictedPeriodColor);
                    paint.setStyle(Paint.Style.FILL);

                    size = smallRadius + dpToPx(1);
                } else {
                    paint.setColor(!allowAddPeriod ? inactiveOutlineColor : outlineColor);
                    paint.setStrokeWidth(dpToPx(1));
                    paint.setStyle(Paint.Style.STROKE);

                    size = smallRadius;
                }
            } else {
                if (allowAddPeriod) {
                    paint.setPathEffect(dashEffect);
                    paint.setColor(markedStates.contains(21) ? predictedPeriodColor : outlineColor);
                    paint.setStrokeWidth(dpToPx(1.5f));
                    paint.setStyle(Paint.Style.STROKE);

                    size = smallRadius;
                }
            }

            if (size > 0) {
                // Centre is mid-width and circleYOffset below the middle, using integer division:
                // a 60 px tall cell with a 20 px offset gives y = 30 + 20 = 50.
                int y = getHeight() / 2 + circleYOffset;
                canvas.drawCircle(getWidth() / 2, y, size, paint);
            }
        }
    }

    public void addMarkedState(int markedState) {
        if (markedStates.contains(markedState)) {
            return;
        }

        markedStates.add(markedState);
    }

    /**
     * Resets the size each draw so a day without state 12 uses textSize. State 12 enlarges, bolds
     * and colours the number; mark 21 without state 14 or mark 22 then overrides only the colour,
     * so a selected day with mark 21 keeps the large bold face but takes periodColor or
     * predictedTextColor.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        textPaint.setTextSize(textSize);

        Set<Integer> states = getStateSet();
        if (states != null) {
            if (states.contains(12)) {
                textPaint.setTextSize(selectedTextSize);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                textPaint.setColor(markedStates.contains(22) ? pregnancyColor : selectedTextColor);
            }

            if (markedStates.contains(21)
                    && !states.contains(14) && !markedStates.contains(22)) {
                textPaint.setColor(allowAddPeriod ? periodColor : predictedTextColor);
            }
        }

        super.onDraw(canvas);
    }

    @Override
    protected int calculateHeight(int sizelPx) {
        // Cell height is 1.4 times the given size, truncated: 100 px gives 140, and 33 px gives 46
        // from 46.2.
        return (int) (sizelPx * 1.4);
    }

    /**
     * Only stores the flag; the next draw uses it for both the circle and the text colour.
     */
    public void setAllowAddPeriod(boolean allowAddPeriod) {
        this.allowAddPeriod = allowAddPeriod;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
