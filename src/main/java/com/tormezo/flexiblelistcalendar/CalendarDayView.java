/*
 * Keeps two sets of integer marks: markedStates for date-picker selection and markers for the
 * calendar tab. Colours, paints and sets are all created afresh in init. Each draw first picks the
 * number's colour and weight from the marks, then draws the picker circle, then the tab's bands
 * and circles, then the number in the top square of the cell, and finally DayView's events. The
 * adders and clearMarkers invalidate the view. Apart from setTextColor, the colour setters and
 * setAllowSelect only take effect on the next draw.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.tormezo.trocandofraldas.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Month-calendar day cell drawn in layers: background layer, day markers, day number, foreground
 * layer (the day's events). It serves two ways of marking a day:
 * <ul>
 * <li>date pickers mark the chosen day with {@link #markSelected(int)} or
 * {@link #addMarkedState(int)} (state 21), drawn as a filled circle in the selected-view colour;
 * {@link #setAllowSelect(boolean)} false keeps a day from showing as selected;</li>
 * <li>the calendar tab adds markers with {@link #addMarker(int)}: 20 selected day, 21/22 period
 * (past/predicted), 23/24 fertile, 25/26 ovulation, 27/28 pregnancy, 30 end of a pregnancy,
 * 31/32 first/last period day, 33/34 first/last fertile day, 35/36 first/last day of a pregnancy
 * week, 41/42 day of a cycle with contraception / wish for pregnancy; and today with
 * {@link #addTodayMarker(int)}.</li>
 * </ul>
 * Marks stay until {@link #clearMarkers()} or {@link #init()}.
 */
public class CalendarDayView extends CalendarCell {

    /**
     * Both sets are replaced in init, so a cell reused by a grid starts without marks once init
     * has run.
     */
    private Set<Integer> markedStates;
    private Set<Integer> markers;
    private boolean allowSelect;
    /**
     * Set by setTextSize. While it is false, onSizeChanged sizes the text to the cell.
     */
    private boolean textSizeSet;
    /**
     * True while the paint holds colours taken from the marks, so a cell that loses its marks is
     * reset once rather than on every draw.
     */
    private boolean textStyled;
    /**
     * The number's plain colour, read from textPaint after DayView's init or set by setTextColor.
     * applyTextStyle starts from it on every marked draw.
     */
    private int textColor;
    /**
     * 0 means unset. Today then takes selectedViewColor, and DayView's state 12 alone does not
     * count as today.
     */
    private int todayTextColor;
    private int selectedViewColor;

    private Paint fillPaint;
    private Paint dashPaint;
    private RectF rect;

    public CalendarDayView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        markedStates = new HashSet<>(1);
        markers = new HashSet<>(4);
        allowSelect = true;
        textSizeSet = false;
        textColor = textPaint.getColor();
        todayTextColor = 0;
        selectedViewColor = ContextCompat.getColor(getContext(), R.color.colorAccent);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        // Stroke and dash lengths are scaled from dp so predicted bands keep the same look on any
        // density. drawBand insets by half of this stroke.
        dashPaint.setStrokeWidth(dpToPx(1.5f));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(4), dpToPx(3)}, 0));
        rect = new RectF();
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(int textSize) {
        textSizeSet = true;
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        // Stored as well as applied, because applyTextStyle resets the paint to textColor on each
        // marked draw.
        textPaint.setColor(color);
        invalidate();
    }

    public void setTodayTextColor(int color) {
        todayTextColor = color;
    }

    public void setSelectedViewColor(int color) {
        selectedViewColor = color;
    }

    public void setAllowSelect(boolean allowSelect) {
        this.allowSelect = allowSelect;
    }

    public void markSelected(int markedState) {
        addMarkedState(markedState);
    }

    public void addMarkedState(int markedState) {
        markedStates.add(markedState);
        invalidate();
    }

    public void addMarker(int marker) {
        markers.add(marker);
        invalidate();
    }

    /**
     * Puts the marker in the same set as addMarker; applyTextStyle treats 12 there as today.
     */
    public void addTodayMarker(int marker) {
        markers.add(marker);
        invalidate();
    }

    public void clearMarkers() {
        markers.clear();
        // Both kinds of mark are cleared, so picker selection and tab markers go together.
        markedStates.clear();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Small cells (the year overview) get a text size that fits them.
        if (!textSizeSet) {
            // For example, where dpToPx(15.0f) is 45, a 60 px cell gets min(45, 27) = 27 px, and a
            // 120 px cell is capped at 45.
            textPaint.setTextSize(Math.min(dpToPx(15.0f), Math.min(w, h) * 0.45f));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs before the number is drawn, because the text paint is shared and is only set here.
        applyTextStyle();
        drawBackgroundLayer(canvas);
        drawDayMarker(canvas);
        // A cell taller than wide (PeriodCalendarDayView) keeps its number in its top square, the
        // room under it is for the cell's circle.
        drawText(canvas, Math.min(getWidth(), getHeight()) / 2.0f);
        drawForegroundLayer(canvas);
    }

    /**
     * Colours the day number from the marks; a cell using none of them keeps the paint its owner
     * set.
     */
    private void applyTextStyle() {
        boolean selected = isSelectedDay();
        Set<Integer> states = getStateSet();
        boolean today = markers.contains(12) || (todayTextColor != 0 && states != null && states.contains(12));
        if (!selected && !today && markers.isEmpty() && markedStates.isEmpty()) {
            if (textStyled) {
                textPaint.setColor(textColor);
                textPaint.setTypeface(Typeface.DEFAULT);
                textStyled = false;
            }
            return;
        }
        textStyled = true;
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.DEFAULT);
        // Today is always bold, and it is coloured unless one of the filled marks 21, 23, 25, 27,
        // 28 or 30 is present. For example, markers {12, 22} give todayTextColor (or
        // selectedViewColor when that is 0), while {12, 21} keep textColor.
        if (today) {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            // On a filled band or circle today keeps the dark number, which reads on those fills.
            if (!(markers.contains(21) || markers.contains(23) || markers.contains(25)
                    || markers.contains(27) || markers.contains(28) || markers.contains(30))) {
                textPaint.setColor(todayTextColor != 0 ? todayTextColor : selectedViewColor);
            }
        }
        // Applied last so white bold wins over the today colour, standing out on the selected
        // circle.
        if (selected) {
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private boolean isSelectedDay() {
        // Marker 20 always selects; picker state 21 selects only while allowSelect is true.
        return markers.contains(20) || (allowSelect && markedStates.contains(21));
    }

    private float radius() {
        // Half the shorter side less 2 dp, capped at 16 dp and never below 1 px. For example,
        // where dpToPx(2) is 4 and dpToPx(16) is 32, a 40x56 px cell gets min(20 - 4, 32) = 16,
        // and a 100 px square is capped at 32.
        return Math.max(1, Math.min(Math.min(getWidth(), getHeight()) / 2.0f - dpToPx(2), dpToPx(16)));
    }

    /**
     * The chosen day of a date picker: a filled circle behind the number.
     */
    protected void drawBackgroundLayer(Canvas canvas) {
        // A cell with no number text gets no circle, and neither does one where selection is not
        // allowed.
        if (text == null || text.isEmpty() || !allowSelect || !markedStates.contains(21)) {
            return;
        }
        fillPaint.setColor(selectedViewColor);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius(), fillPaint);
    }

    /**
     * The calendar tab markers: pregnancy, fertile and period bands (rounded at their first and
     * last day, dashed when predicted), ovulation and end-of-pregnancy circles, then the selected
     * day on top.
     */
    protected void drawDayMarker(Canvas canvas) {
        if (text == null || text.isEmpty() || markers.isEmpty()) {
            return;
        }
        // In every colour choice below, contraception wins over the wish for pregnancy when both
        // are set.
        boolean contraception = markers.contains(41);
        boolean wantPregnancy = markers.contains(42);

        // Bands are drawn pregnancy first, then fertile, then period, so a later band paints over
        // an earlier one on the same day. The pregnancy band is always solid; only the lighter
        // colour marks 28.
        if (markers.contains(27) || markers.contains(28)) {
            drawBand(canvas, color(markers.contains(27) ? R.color.pregnancy_days : R.color.pregnancy_days_light),
                    true, markers.contains(35), markers.contains(36));
        }
        if (markers.contains(23) || markers.contains(24)) {
            int fill = color(contraception ? R.color.cal_fertile_contraception_day
                    : wantPregnancy ? R.color.cal_fertile_want_pregnancy_day : R.color.cal_fertile_day);
            int predicted = color(contraception ? R.color.cal_predicted_fertile_contraception_day
                    : wantPregnancy ? R.color.cal_predicted_fertile_want_pregnancy_day
                    : R.color.cal_predicted_fertile_day);
            boolean past = markers.contains(23);
            drawBand(canvas, past ? fill : predicted, past, markers.contains(33), markers.contains(34));
        }
        if (markers.contains(21) || markers.contains(22)) {
            boolean past = markers.contains(21);
            drawBand(canvas, color(past ? R.color.cal_period_day : R.color.cal_predicted_period_day), past,
                    markers.contains(31), markers.contains(32));
        }
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        // Ovulation circles go above the bands: 25 is filled, 26 is a dashed ring, and never both.
        if (markers.contains(25)) {
            fillPaint.setColor(color(contraception ? R.color.cal_ovulation_contraception_day
                    : wantPregnancy ? R.color.cal_ovulation_want_pregnancy_day : R.color.cal_ovulation_day));
            canvas.drawCircle(cx, cy, radius(), fillPaint);
        } else if (markers.contains(26)) {
            dashPaint.setColor(color(contraception ? R.color.cal_predicted_ovulation_contraception_day
                    : wantPregnancy ? R.color.cal_predicted_ovulation_want_pregnancy_day
                    : R.color.cal_predicted_ovulation_day));
            canvas.drawCircle(cx, cy, radius(), dashPaint);
        }
        if (markers.contains(30)) {
            fillPaint.setColor(color(R.color.cal_baby_birth_day));
            canvas.drawCircle(cx, cy, radius(), fillPaint);
        }
        // The selected circle is drawn last, over everything else. Its colour comes from the
        // strongest mark present: end of pregnancy, then pregnancy, then fertile or ovulation,
        // then period, else the normal colour.
        if (markers.contains(20)) {
            int selectedColor;
            if (markers.contains(30)) {
                selectedColor = R.color.cal_baby_birth_day;
            } else if (markers.contains(27) || markers.contains(28)) {
                selectedColor = R.color.cal_selected_pregnancy_day;
            } else if (markers.contains(23) || markers.contains(24) || markers.contains(25) || markers.contains(26)) {
                selectedColor = contraception ? R.color.cal_selected_fertile_contraception_day
                        : wantPregnancy ? R.color.cal_selected_fertile_want_pregnancy_day
                        : R.color.cal_selected_fertile_day;
            } else if (markers.contains(21) || markers.contains(22)) {
                selectedColor = R.color.cal_selected_period_day;
            } else {
                selectedColor = R.color.cal_selected_normal_day;
            }
            fillPaint.setColor(color(selectedColor));
            canvas.drawCircle(cx, cy, radius(), fillPaint);
        }
    }

    /**
     * The day's events, under the number.
     */
    protected void drawForegroundLayer(Canvas canvas) {
        drawEvents(canvas);
    }

    /**
     * A band through the middle of the cell, from edge to edge so neighbouring days join up. The
     * first day of a range starts it at the centre, the last day ends it there, with a round cap.
     */
    private void drawBand(Canvas canvas, int color, boolean filled, boolean first, boolean last) {
        // For example, on a 40 px wide first day the band runs from x = 20 to 40 and a circle at
        // the centre rounds its left end. A middle day spans 0 to 40, so it meets its neighbours.
        float r = radius();
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        float left = first ? cx : 0;
        float right = last ? cx : getWidth();
        if (filled) {
            fillPaint.setColor(color);
            canvas.drawRect(left, cy - r, right, cy + r, fillPaint);
            if (first || last) {
                canvas.drawCircle(cx, cy, r, fillPaint);
            }
        } else {
            dashPaint.setColor(color);
            // Lines sit half a stroke inside the band's edges so the dashes stay within the height
            // of a filled band.
            float inset = dashPaint.getStrokeWidth() / 2.0f;
            canvas.drawLine(left, cy - r + inset, right, cy - r + inset, dashPaint);
            canvas.drawLine(left, cy + r - inset, right, cy + r - inset, dashPaint);
            if (first || last) {
                rect.set(cx - r + inset, cy - r + inset, cx + r - inset, cy + r - inset);
                if (first && last) {
                    canvas.drawOval(rect, dashPaint);
                } else {
                    // Angles run clockwise from 3 o'clock. Starting at 90 (bottom) and sweeping
                    // 180 gives the left half for a first day; starting at 270 (top) gives the
                    // right half for a last day.
                    canvas.drawArc(rect, first ? 90 : 270, 180.0f, false, dashPaint);
                }
            }
        }
    }

    private int color(int colorRes) {
        // Looked up on every call, so each draw reads the current resource value.
        return ContextCompat.getColor(getContext(), colorRes);
    }
}
