/*
 * Draws one horizontal strip of a cycle chart, with one column per entry of cycleDays, each
 * dayWidth pixels wide. Every column shows its day-of-month number, month names run along the top,
 * and coloured bands mark the period, the fertile window and ovulation, or four week bars when
 * showWeeks is set. setData stores the lists and the current day index, then requests a redraw.
 * onMeasure fixes the height and the text baseline rowY, empties every marker rectangle and
 * rebuilds them through the layout methods, so onDraw always paints the layout from the last
 * measure pass. Days up to currentDayIndex are filled and later days get a second, predicted
 * style.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.trocandofraldas.R;

import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.TypefaceCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CycleCalendarView extends View {
    private int originX;
    private int dayWidth;
    /**
     * Field initializers run after super(context) returns, so getContext() is already set when
     * these dp sizes are converted.
     */
    private int bottomPadding = DisplayUtils.dpToPx(getContext(), 6);
    /**
     * Baseline of the day numbers, set in onMeasure; the vertical position of every marker is
     * derived from it.
     */
    private float rowY;
    private Paint labelPaint = new Paint();
    private Paint dayPaint = new Paint();
    /**
     * Takes the height of the digits "00" in dayPaint, set once in initPaints; it feeds the
     * measured height, the month-name baseline and the vertical centring of markers.
     */
    private int labelHeight = 0;
    private int gapSize = DisplayUtils.dpToPx(getContext(), 6);
    /**
     * Height of each band and diameter of its rounded ends; half of it is the corner radius used
     * by every draw method.
     */
    private int markerSize = DisplayUtils.dpToPx(getContext(), 18);

    private int periodColor;
    private int predictedPeriodColor;
    private int fertileColor;
    private int predictedFertileColor;
    private int fertileWantPregnancyColor;
    private int predictedFertileWantPregnancyColor;
    private int fertileContraceptionColor;
    private int predictedFertileContraceptionColor;
    private int ovulationColor;
    private int ovulationWantPregnancyColor;
    private int ovulationContraceptionColor;
    private int predictedOvulationColor;
    private int predictedOvulationWantPregnancyColor;
    private int predictedOvulationContraceptionColor;
    private int pregnancyColor;
    private int predictedPregnancyColor;

    /**
     * Marker rectangles in view pixels. onMeasure empties them and only the layout methods fill
     * them, so an empty one draws nothing.
     */
    private RectF periodRect;
    private RectF predictedPeriodRect;
    private RectF fertileRect;
    private RectF predictedFertileRect;
    private RectF ovulationRect;
    private RectF weekOneRect;
    private RectF weekTwoRect;
    private RectF weekThreeRect;
    private RectF weekFourRect;
    /**
     * Scratch shapes reused on each draw of a band that is split into past and predicted parts.
     */
    private RectF arcRect;
    private Rect clipRect;
    private Paint fillPaint;
    private Paint strokePaint;

    private List<Long> cycleDays;
    /**
     * 1-based column of the current day, compared with the 1-based indexes built as indexOf(...) +
     * 1; each method treats 0 as its own case.
     */
    private int currentDayIndex;
    private List<Long> periodDays;
    private List<Long> fertileDays;
    /**
     * A value looked up in cycleDays; 0 or less means no ovulation marker.
     */
    private long ovulationDay;
    private boolean showWeeks;
    /**
     * 1 selects the want-pregnancy colours, 3 the contraception colours, and any other value the
     * default colours.
     */
    private int calendarType;

    /**
     * originX is added only to the x of day numbers and the ovulation marker; period, fertile and
     * week bands are placed from x 0.
     */
    public CycleCalendarView(Context context, int originX, int dayWidth) {
        super(context);
        this.originX = originX;
        this.dayWidth = dayWidth;
        initPaints();
    }

    /**
     * When both past and predicted fertile days exist, the filled part keeps a rounded left end
     * and a square right end. The dashed outline has no left edge and a rounded right end, so
     * together they read as one capsule.
     */
    private void drawFertileRange(Canvas canvas) {
        if (fertileDays != null && fertileDays.size() != 0) {
            if (!fertileRect.isEmpty()) {
                int fillColor = 0;
                if (calendarType == 1) {
                    fillColor = fertileWantPregnancyColor;
                } else if (calendarType == 3) {
                    fillColor = fertileContraceptionColor;
                } else {
                    fillColor = fertileColor;
                }
                fillPaint.setColor(fillColor);
                // The plain rectangle starts half a marker in from the left, so it covers the
                // right-hand rounded corners of the round rect drawn next but not the left ones.
                // roundOut widens the rectangle outward to whole pixels.
                if (!predictedFertileRect.isEmpty()) {
                    fertileRect.roundOut(clipRect);
                    clipRect.left += markerSize / 2;
                    canvas.drawRect(clipRect, fillPaint);
                }

                canvas.drawRoundRect(fertileRect, markerSize / 2.0f, markerSize / 2.0f, fillPaint);
            }

            if (!predictedFertileRect.isEmpty()) {
                int strokeColor = 0;
                if (calendarType == 1) {
                    strokeColor = predictedFertileWantPregnancyColor;
                } else if (calendarType == 3) {
                    strokeColor = predictedFertileContraceptionColor;
                } else {
                    strokeColor = predictedFertileColor;
                }
                strokePaint.setColor(strokeColor);

                if (!fertileRect.isEmpty()) {
                    // Only the top and bottom edges are dashed, and each stops half a marker short
                    // of the right edge, where the arc takes over. No left edge is drawn, so the
                    // outline opens onto the filled part.
                    canvas.drawLine(predictedFertileRect.left, predictedFertileRect.top,
                            predictedFertileRect.right - markerSize / 2.0f, predictedFertileRect.top,
                            strokePaint);
                    canvas.drawLine(predictedFertileRect.left, predictedFertileRect.bottom,
                            predictedFertileRect.right - markerSize / 2.0f, predictedFertileRect.bottom,
                            strokePaint);

                    // arcRect is the rightmost markerSize-wide slice. Sweeping 180 degrees
                    // clockwise from 270 (top) through 0 to 90 (bottom) draws its right half.
                    arcRect.set(predictedFertileRect.right - markerSize, predictedFertileRect.top,
                            predictedFertileRect.right, predictedFertileRect.bottom);
                    canvas.drawArc(arcRect, 270, 180, false, strokePaint);
                } else {
                    // With no past part, the predicted range is a complete dashed capsule.
                    canvas.drawRoundRect(predictedFertileRect, markerSize / 2.0f, markerSize / 2.0f,
                            strokePaint);
                }
            }
        }
    }

    private void drawOvulation(Canvas canvas) {
        if (ovulationDay > 0) {
            // Example: ovulation at list index 13 gives viewDay 14, which is predicted with
            // currentDayIndex 10 and past with 14. A date missing from cycleDays gives 0 and
            // leaves ovulationRect empty.
            int viewDay = cycleDays.indexOf(ovulationDay) + 1; // 1-based, 0 if not found
            Log.d("------", "drawOvulationDay: " + (viewDay > currentDayIndex));
            int fillColor = 0;
            if (calendarType == 3) {
                fillColor = viewDay > currentDayIndex ? predictedOvulationContraceptionColor : ovulationContraceptionColor;
            } else if (calendarType == 1) {
                fillColor = viewDay > currentDayIndex ? predictedOvulationWantPregnancyColor : ovulationWantPregnancyColor;
            } else {
                fillColor = viewDay > currentDayIndex ? predictedOvulationColor : ovulationColor;
            }
            fillPaint.setColor(fillColor);

            canvas.drawRoundRect(ovulationRect, markerSize / 2.0f, markerSize / 2.0f, fillPaint);
        }
    }

    /**
     * Same scheme as drawFertileRange with one pair of colours: a filled past segment and a dashed
     * predicted outline, joined into one capsule when both are present.
     */
    private void drawPeriod(Canvas canvas) {
        if (periodDays != null && periodDays.size() != 0) {
            if (!periodRect.isEmpty()) {
                fillPaint.setColor(periodColor);
                if (!predictedPeriodRect.isEmpty()) {
                    periodRect.roundOut(clipRect);
                    clipRect.left += markerSize / 2;
                    canvas.drawRect(clipRect, fillPaint);
                }

                canvas.drawRoundRect(periodRect, markerSize / 2.0f, markerSize / 2.0f, fillPaint);
            }

            if (!predictedPeriodRect.isEmpty()) {
                strokePaint.setColor(predictedPeriodColor);

                if (!periodRect.isEmpty()) {
                    canvas.drawLine(predictedPeriodRect.left, predictedPeriodRect.top,
                            predictedPeriodRect.right - markerSize / 2.0f, predictedPeriodRect.top,
                            strokePaint);
                    canvas.drawLine(predictedPeriodRect.left, predictedPeriodRect.bottom,
                            predictedPeriodRect.right - markerSize / 2.0f, predictedPeriodRect.bottom,
                            strokePaint);

                    arcRect.set(predictedPeriodRect.right - markerSize, predictedPeriodRect.top,
                            predictedPeriodRect.right, predictedPeriodRect.bottom);
                    canvas.drawArc(arcRect, 270, 180, false, strokePaint);
                } else {
                    canvas.drawRoundRect(predictedPeriodRect, markerSize / 2.0f, markerSize / 2.0f,
                            strokePaint);
                }
            }
        }
    }

    /**
     * A bar takes the pregnancy colour once currentDayIndex reaches the bar's first column (8, 15
     * or 22 for weeks two to four, and any index of 0 or more for week one); 0 marks all four as
     * past. Example: currentDayIndex 10 gives weeks one and two in the past colour and weeks three
     * and four in the predicted colour.
     */
    private void drawWeekBars(Canvas canvas) {
        if (!weekOneRect.isEmpty()) {
            fillPaint.setColor(currentDayIndex >= 0 ? pregnancyColor : predictedPregnancyColor);
            canvas.drawRoundRect(weekOneRect, markerSize / 2.0f, markerSize / 2.0f, fillPaint);
        }

        if (!weekTwoRect.isEmpty()) {
            fillPaint.setColor(currentDayIndex == 0 ||
                    currentDayIndex > 7 ? pregnancyColor : predictedPregnancyColor);
            canvas.drawRoundRect(weekTwoRect, markerSize / 2.0f, markerSize / 2.0f, fillPaint);
        }

        if (!weekThreeRect.isEmpty()) {
            fillPaint.setColor(currentDayIndex == 0 ||
                    currentDayIndex > 14 ? pregnancyColor : predictedPregnancyColor);
            canvas.drawRoundRect(weekThreeRect, markerSize / 2.0f, markerSize / 2.0f, fillPaint);
        }

        if (!weekFourRect.isEmpty()) {
            fillPaint.setColor(currentDayIndex == 0 ||
                    currentDayIndex > 21 ? pregnancyColor : predictedPregnancyColor);
            canvas.drawRoundRect(weekFourRect, markerSize / 2.0f, markerSize / 2.0f, fillPaint);
        }
    }

    /**
     * Builds the paints and the reusable rectangles; the rectangles must exist before the first
     * onMeasure, which empties and fills them.
     */
    private void initPaints() {
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 8));
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark));
        labelPaint.setTypeface(TypefaceCache.getTypeface(getContext(),
                getContext().getString(R.string.app_font_medium)));

        dayPaint.setAntiAlias(true);
        dayPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 8));
        // Centred, so each day number sits on its column's x.
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setStyle(Paint.Style.FILL);
        dayPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark2));
        dayPaint.setTypeface(TypefaceCache.getTypeface(getContext(),
                getContext().getString(R.string.app_font_medium)));

        Rect rect = new Rect();

        // Only digits are measured, so labelHeight is the digit height of dayPaint, and the month
        // names are positioned by it as well. It starts at 0, so the check always takes the
        // measured height.
        dayPaint.getTextBounds("00", 0, 2, rect);
        if (labelHeight < rect.height()) {
            labelHeight = rect.height();
        }

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);

        periodRect = new RectF();
        fertileRect = new RectF();
        ovulationRect = new RectF();

        float strokeWidth = DisplayUtils.dpToPx(getContext(), 1f);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // Dash lengths are raw pixels, 15 on and 8 off, not converted from dp like the other
        // sizes.
        strokePaint.setPathEffect(new DashPathEffect(new float[] {15f, 8f, 15f, 8f}, 0));

        predictedPeriodRect = new RectF();
        predictedFertileRect = new RectF();

        weekOneRect = new RectF();
        weekTwoRect = new RectF();
        weekThreeRect = new RectF();
        weekFourRect = new RectF();

        arcRect = new RectF();
        clipRect = new Rect();

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_graph_screen));
        // Colours are read only here, during construction, so a theme change affects only views
        // created afterwards.
        applyThemeColors();
    }

    /**
     * Sorting fertileDays in place (the list given to setData) makes its first and last entries
     * the ends of the window. currentDayIndex of 0, or at or after the end, gives one past band.
     * Before the start it gives one predicted band, and otherwise the band splits after the
     * current column.
     */
    private void layoutFertile() {
        if (fertileDays == null || fertileDays.size() == 0) {
            return;
        }

        Collections.sort(fertileDays);
        float strokeWidth = DisplayUtils.dpToPx(getContext(), 1f);
        int startIndex = cycleDays.indexOf(fertileDays.get(0)) + 1; // 1-based, 0 if not found
        int endIndex = cycleDays.indexOf(fertileDays.get(fertileDays.size() - 1)) + 1; // 1-based, 0 if not found
        // Both ends must be columns of this row; otherwise both rectangles stay empty from
        // onMeasure.
        if (startIndex > 0 && endIndex > 0) {
            if (currentDayIndex >= endIndex || currentDayIndex == 0) {
                // The band spans columns startIndex..endIndex, inset by one stroke at each side.
                // Example: start 10, end 15, dayWidth 40, stroke 3 give left 3 + 40*9 = 363, width
                // 6*40 - 6 = 234, right 597.
                float width = (endIndex - startIndex + 1) * dayWidth - strokeWidth * 2;

                fertileRect.left = strokeWidth +
                        dayWidth * (startIndex - 1);
                fertileRect.right = fertileRect.left + width;
                // rowY - labelHeight/2 is the mid-height of the digits, so the band is centred on
                // them, shifted down 1 dp.
                fertileRect.top = rowY - labelHeight / 2.0f - markerSize / 2.0f +
                        DisplayUtils.dpToPx(getContext(), 1);

                fertileRect.bottom = fertileRect.top + markerSize;
            } else if (currentDayIndex < startIndex) {
                float width = (endIndex - startIndex + 1) * dayWidth - strokeWidth * 2;

                predictedFertileRect.left = strokeWidth +
                        dayWidth * (startIndex - 1);
                predictedFertileRect.right = predictedFertileRect.left + width;
                predictedFertileRect.top = rowY - labelHeight / 2.0f - markerSize / 2.0f +
                        DisplayUtils.dpToPx(getContext(), 1);
                predictedFertileRect.bottom = predictedFertileRect.top + markerSize;
            } else {
                // The past part covers startIndex..currentDayIndex and the predicted part runs
                // from the next column to endIndex. Example: start 10, end 15, current 12,
                // dayWidth 40, stroke 3 give a past part from 363 to 477 and a predicted part from
                // 40*12 = 480 with width 3*40 - 6 = 114, ending at 594.
                int barStartIndex = currentDayIndex + 1;

                float width = (currentDayIndex - startIndex + 1) * dayWidth - strokeWidth * 2;

                fertileRect.left = strokeWidth +
                        dayWidth * (startIndex - 1);
                fertileRect.right = fertileRect.left + width;
                fertileRect.top = rowY - labelHeight / 2.0f - markerSize / 2.0f +
                        DisplayUtils.dpToPx(getContext(), 1);
                fertileRect.bottom = fertileRect.top + markerSize;

                float predictedWidth = (endIndex - barStartIndex + 1) * dayWidth - strokeWidth * 2;

                predictedFertileRect.left =
                        dayWidth * (barStartIndex - 1);
                predictedFertileRect.right = predictedFertileRect.left + predictedWidth;
                // Moving the top down one stroke and shortening the height by two strokes keeps
                // the dashed stroke, centred on its path, within the height of the filled band.
                predictedFertileRect.top = rowY - labelHeight / 2.0f - markerSize / 2.0f +
                        DisplayUtils.dpToPx(getContext(), 1) + strokeWidth;
                predictedFertileRect.bottom = predictedFertileRect.top + markerSize - strokeWidth * 2;
            }
        }
    }

    private void layoutOvulation() {
        if (ovulationDay > 0) {
            // The marker is a square of side markerSize minus 3 dp. The markerSize/2 radius in
            // drawOvulation is larger than half that side, so it draws as a round dot.
            float barWidth = markerSize / 2.0f - DisplayUtils.dpToPx(getContext(), 1.5f);
            int viewIndex = cycleDays.indexOf(ovulationDay) + 1; // 1-based, 0 if not found
            if (viewIndex > 0) {
                // Centred on originX + dayWidth*(index-1), the same x at which that column's day
                // number is drawn, and vertically on the same centre as the bands.
                ovulationRect.left = originX + dayWidth * (viewIndex - 1) - barWidth;
                ovulationRect.right = ovulationRect.left + barWidth * 2;

                ovulationRect.top = rowY - labelHeight / 2.0f - barWidth +
                        DisplayUtils.dpToPx(getContext(), 1);
                ovulationRect.bottom = ovulationRect.top + barWidth * 2;
            }
        }
    }

    /**
     * Only the size of periodDays is used, and the period is placed at columns 1..size. With
     * currentDayIndex from 1 to size-1 the band splits after the current column; with 0, or size
     * or more, the whole period is one past band.
     */
    private void layoutPeriod() {
        if (periodDays == null || periodDays.size() == 0) {
            return;
        }

        Collections.sort(periodDays);

        float strokeWidth = DisplayUtils.dpToPx(getContext(), 1f);
        // Example: size 5, current 2, dayWidth 40, stroke 3 give a past band from 3 to 83 and a
        // predicted band starting at column 3, x 80, with width 3*40 - 6 = 114, ending at 194.
        if (currentDayIndex < periodDays.size() && currentDayIndex != 0) {
            int barEndIndex = currentDayIndex + 1;

            float width = (currentDayIndex - 0) * dayWidth;

            periodRect.left = strokeWidth +
                    dayWidth * 0;
            periodRect.right = periodRect.left + width;
            periodRect.top = rowY - labelHeight / 2.0f - markerSize / 2.0f + DisplayUtils.dpToPx(getContext(), 1);
            periodRect.bottom = periodRect.top + markerSize;

            float predictedWidth = (periodDays.size() - barEndIndex + 1) * dayWidth - strokeWidth * 2;

            predictedPeriodRect.left =
                    dayWidth * (barEndIndex - 1);
            predictedPeriodRect.right = predictedPeriodRect.left + predictedWidth;
            predictedPeriodRect.top = rowY - labelHeight / 2.0f - markerSize / 2.0f +
                    DisplayUtils.dpToPx(getContext(), 1) + strokeWidth;
            predictedPeriodRect.bottom = predictedPeriodRect.top + markerSize - strokeWidth * 2;
        } else {
            float width = (periodDays.size() - 0) * dayWidth - strokeWidth * 2;

            periodRect.left = strokeWidth +
                    dayWidth * 0;
            periodRect.right = periodRect.left + width;
            periodRect.top = rowY - labelHeight / 2.0f - markerSize / 2.0f + DisplayUtils.dpToPx(getContext(), 1);
            periodRect.bottom = periodRect.top + markerSize;
        }
    }

    /**
     * Same geometry as the fertile band, spanning the columns of the slice's first and last
     * entries; rect stays empty if either is not found in cycleDays.
     */
    private void layoutWeek(List<Long> weekDays, RectF rect) {
        if (weekDays == null || weekDays.size() == 0) {
            return;
        }

        float strokeWidth = DisplayUtils.dpToPx(getContext(), 1f);
        int startIndex = cycleDays.indexOf(weekDays.get(0)) + 1; // 1-based, 0 if not found
        int endIndex = cycleDays.indexOf(weekDays.get(weekDays.size() - 1)) + 1; // 1-based, 0 if not found
        if (startIndex > 0 && endIndex > 0) {
            float width = (endIndex - startIndex + 1) * dayWidth - strokeWidth * 2;

            rect.left = strokeWidth +
                    dayWidth * (startIndex - 1);
            rect.right = rect.left + width;
            rect.top = rowY - labelHeight / 2.0f - markerSize / 2.0f +
                    DisplayUtils.dpToPx(getContext(), 1);
            rect.bottom = rect.top + markerSize;
        }
    }

    /**
     * Cuts cycleDays into consecutive slices of seven columns (1-7, 8-14, 15-21, 22-28); columns
     * after 28 get no bar. Example: 10 days give week one over columns 1-7 and week two over 8-10,
     * and weeks three and four stay empty.
     */
    private void layoutWeeks() {
        if (cycleDays == null || cycleDays.size() == 0) {
            return;
        }

        // Sorts the list passed to setData in place, so the columns onDraw walks are in ascending
        // order as well.
        Collections.sort(cycleDays);
        List<Long> weekOne = new ArrayList<>();
        List<Long> weekTwo = new ArrayList<>();
        List<Long> weekThree = new ArrayList<>();
        List<Long> weekFour = new ArrayList<>();
        if (cycleDays.size() > 0) {
            weekOne = cycleDays.subList(0, Math.min(7, cycleDays.size()));
        }

        if (cycleDays.size() > 7) {
            weekTwo = cycleDays.subList(7,
                    Math.min(14, cycleDays.size()));
        }

        if (cycleDays.size() > 14) {
            weekThree = cycleDays.subList(14,
                    Math.min(21, cycleDays.size()));
        }

        if (cycleDays.size() > 21) {
            weekFour = cycleDays.subList(21,
                    Math.min(28, cycleDays.size()));
        }

        layoutWeek(weekOne, weekOneRect);
        layoutWeek(weekTwo, weekTwoRect);
        layoutWeek(weekThree, weekThreeRect);
        layoutWeek(weekFour, weekFourRect);
    }

    /**
     * The theme store, reached through Injector.INSTANCE, must be ready when the view is
     * constructed. Theme 2 and theme 3 each pick their own palette, and any other id uses the
     * default one.
     */
    private void applyThemeColors() {
        int themeId = Injector.INSTANCE.appComponent().themeStore().getCurrentTheme();
        if (themeId == 2) {
            periodColor = ContextCompat.getColor(getContext(), R.color.active_cal_period_day);
            predictedPeriodColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_period_day);
            fertileColor = ContextCompat.getColor(getContext(), R.color.active_cal_fertile_day);
            predictedFertileColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_fertile_day);
            fertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_fertile_want_pregnancy_day);
            predictedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_fertile_want_pregnancy_day);
            fertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.active_cal_fertile_contraception_day);
            predictedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_fertile_contraception_day);
            ovulationColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_fertile_day);
            ovulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_fertile_want_pregnancy_day);
            ovulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.active_cal_ovulation_contraception_day);
            predictedOvulationColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_fertile_day);
            predictedOvulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_fertile_want_pregnancy_day);
            predictedOvulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.active_cal_ovulation_contraception_day);
            pregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_pregnancy_day);
            predictedPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_pregnancy_day);
            ContextCompat.getColor(getContext(), R.color.active_cal_baby_birth_day);
        } else if (themeId == 3) {
            periodColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_period_day);
            predictedPeriodColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_period_day);
            fertileColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_fertile_day);
            predictedFertileColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_fertile_day);
            fertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_fertile_want_pregnancy_day);
            predictedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_fertile_want_pregnancy_day);
            fertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_fertile_contraception_day);
            predictedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_fertile_contraception_day);
            ovulationColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_ovulation_day);
            ovulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_ovulation_want_pregnancy_day);
            ovulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_ovulation_contraception_day);
            predictedOvulationColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_ovulation_day);
            predictedOvulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_ovulation_want_pregnancy_day);
            predictedOvulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_ovulation_contraception_day);
            pregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_pregnancy_day);
            predictedPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_pregnancy_day);
            ContextCompat.getColor(getContext(), R.color.watercolor_cal_baby_birth_day);
        } else {
            periodColor = ContextCompat.getColor(getContext(), R.color.cal_period_day);
            predictedPeriodColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_period_day);
            fertileColor = ContextCompat.getColor(getContext(), R.color.cal_fertile_day);
            predictedFertileColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_fertile_day);
            fertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_fertile_want_pregnancy_day);
            predictedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_fertile_want_pregnancy_day);
            fertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.cal_fertile_contraception_day);
            predictedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_fertile_contraception_day);
            ovulationColor = ContextCompat.getColor(getContext(), R.color.cal_ovulation_day);
            ovulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_ovulation_want_pregnancy_day);
            ovulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.cal_ovulation_contraception_day);
            predictedOvulationColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_ovulation_day);
            predictedOvulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_ovulation_want_pregnancy_day);
            predictedOvulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_ovulation_contraception_day);
            pregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_pregnancy_day);
            predictedPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_pregnancy_day);
            ContextCompat.getColor(getContext(), R.color.cal_baby_birth_day);
        }
    }

    /**
     * The lists are kept by reference, and the layout methods later sort periodDays, fertileDays
     * and, with showWeeks, cycleDays in place. postInvalidate only schedules onDraw; the
     * rectangles are rebuilt at the next onMeasure.
     */
    public void setData(List<Long> cycleDays, int currentDayIndex, List<Long> periodDays,
                        List<Long> fertileDays, long ovulationDay, boolean showWeeks, int calendarType) {
        this.cycleDays = cycleDays;
        this.currentDayIndex = currentDayIndex;
        this.periodDays = periodDays;
        this.fertileDays = fertileDays;
        this.ovulationDay = ovulationDay;
        this.showWeeks = showWeeks;
        this.calendarType = calendarType;

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (cycleDays == null) {
            return;
        }

        // The bands are painted first, so the day numbers drawn in the loop below appear on top of
        // them.
        drawPeriod(canvas);
        drawFertileRange(canvas);
        drawOvulation(canvas);

        drawWeekBars(canvas);

        for (int i = 0; i < cycleDays.size(); i++) {
            String monthDay = DateFormats.formatDayOfMonth(cycleDays.get(i));
            int day = 0;
            try {
                day = Integer.parseInt(monthDay);
            } catch (NumberFormatException e) {
                // not a number, treated as day 0
            }

            // A month name appears on each 1st and on column 0 unless that day is the 26th or
            // later, because then the next 1st is at most six columns away. A string that fails to
            // parse counts as 0 and so labels column 0. Example: a row starting on the 28th has no
            // name at column 0 and shows the next month's name at the column of the 1st.
            if (day == 1 || (i == 0 && day < 26)) {
                // The last column never gets a month name.
                if (i < cycleDays.size() - 1) {
                    // Drawn left-aligned at dayWidth*i without originX, with the baseline at
                    // labelHeight so the name fills the top strip.
                    canvas.drawText(DateFormats.formatMonthName(cycleDays.get(i)),
                    dayWidth * i, labelHeight, labelPaint);
                }
            }

            // Centred on originX + dayWidth*i, the same x as the ovulation marker.
            canvas.drawText(monthDay, originX + (dayWidth) * (i), rowY, dayPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height stacks the label strip, the gap, the marker row and the bottom padding.
        int height = labelHeight + gapSize + markerSize + bottomPadding;
        setMeasuredDimension(widthMeasureSpec, height);

        // Puts the digits' mid-height, rowY - labelHeight/2, at bottomPadding + markerSize/2 + 0.2
        // dp above the bottom, near the marker centre, which the layouts set 1 dp lower. Example:
        // labelHeight 12, gap 6, marker 18 and padding 6 give height 42 and rowY = 42 - 6 - 9 + 6
        // = 33, less the 0.2 dp.
        rowY = height - bottomPadding - markerSize / 2.0f + labelHeight / 2.0f -
                DisplayUtils.dpToPx(getContext(), 0.2f);
        // Emptying every rectangle first stops markers from earlier data, or from the other mode,
        // from being drawn, since the layout methods only ever fill rectangles.
        periodRect.setEmpty();
        predictedPeriodRect.setEmpty();
        fertileRect.setEmpty();
        predictedFertileRect.setEmpty();
        ovulationRect.setEmpty();
        weekOneRect.setEmpty();
        weekTwoRect.setEmpty();
        weekThreeRect.setEmpty();
        weekFourRect.setEmpty();
        // Only one of the two marker sets is laid out, so week bars and period, fertile and
        // ovulation markers never appear together.
        if (!showWeeks) {
            layoutPeriod();
            layoutFertile();
            layoutOvulation();
        } else {
            layoutWeeks();
        }
    }
}
