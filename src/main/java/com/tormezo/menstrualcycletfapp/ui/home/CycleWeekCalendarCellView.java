/*
 * Draws one day cell of a week calendar on top of BaseCalendarCellView. init sets up typefaces,
 * paints and a palette that depends on the theme, and addState and clearStates fill a set of
 * integer state codes. Drawing reads those codes together with the base class's own state set.
 * onDraw picks the text typeface and color before handing off to the base onDraw, while
 * drawDecorations paints a birth circle, a period bar, a fertile bar, a selection circle and a
 * tinted star, each layer over the ones before it. The palette lives in static fields, so every
 * instance shares the colors written by the latest applyColorScheme call.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.flexiblelistcalendar.BaseCalendarCellView;
import com.tormezo.menstrualcycletfapp.Injector;

import app.formatting.DisplayUtils;
import app.formatting.TypefaceCache;

import java.util.HashSet;
import java.util.Set;

/**
 * init must run before addState, clearStates or any drawing, because dayStates and every Paint
 * used here are created there and stay null until then.
 */
public class CycleWeekCalendarCellView extends BaseCalendarCellView {

    /**
     * Static, so one set of values serves all cells: applyColorScheme overwrites every one of them
     * from the current theme, and drawDecorations and onDraw only read them.
     */
    private static int periodDayColor;
    private static int predictedPeriodDayColor;
    private static int fertileDayColor;
    private static int predictedFertileDayColor;
    private static int fertileWantPregnancyDayColor;
    private static int predictedFertileWantPregnancyDayColor;
    private static int fertileContraceptionDayColor;
    private static int predictedFertileContraceptionDayColor;
    private static int ovulationDayColor;
    private static int ovulationWantPregnancyDayColor;
    private static int ovulationContraceptionDayColor;
    private static int predictedOvulationDayColor;
    private static int predictedOvulationWantPregnancyDayColor;
    private static int predictedOvulationContraceptionDayColor;
    private static int selectedPregnancyDayColor;
    private static int babyBirthDayColor;
    private static int selectedPeriodDayColor;
    private static int selectedFertileWantPregnancyDayColor;
    private static int selectedFertileContraceptionDayColor;
    private static int selectedFertileDayColor;
    private static int selectedNormalDayColor;

    /**
     * Integer state codes added through addState; drawing only tests membership, so the order of
     * adds and repeated codes make no difference.
     */
    private Set<Integer> dayStates;
    /**
     * Used for the text when dayStates holds 20; it is loaded from the same semi-bold font string
     * as semiBoldTypeface.
     */
    private Typeface selectedTypeface;
    private Typeface semiBoldTypeface;
    private Typeface regularTypeface;

    /**
     * Height of the period and fertile bars, centered on getTextYCenter; if dpToPx(32.0f) returns
     * 64 and the cell is 120 px tall, a bar spans y 28 to 92.
     */
    private final int rectHeight = dpToPx(32.0f);
    private Paint fillPaint;
    private Paint strokePaint;
    /**
     * Kept as an int so the fertile bar can inset its dashed lines and arc by strokeWidth / 2;
     * with a 3 px stroke the integer division gives a 1 px inset.
     */
    private int strokeWidth;
    /**
     * One Path reused for every dashed line; it is reset before each moveTo so segments already
     * drawn are not stroked again.
     */
    private Path path;

    /**
     * Same 16 dp as dotRadius, so the selection circle fully covers a rounded bar end or birth
     * circle drawn at the same center.
     */
    private final int selectedRadius = dpToPx(16.0f);
    private Paint circlePaint;

    private final int dotRadius = dpToPx(16.0f);

    private final int iconSize = dpToPx(30.0f);
    /**
     * Replaced by loadStarIcon on each drawDecorations pass that draws the star, with the previous
     * bitmap recycled first.
     */
    private Bitmap iconBitmap;
    private Paint iconPaint;
    /**
     * Star tint for days holding 20, read once in the constructor from cal_selected_ovulation_day;
     * applyColorScheme does not change it, so it stays the same across themes.
     */
    private int selectedIconTint;

    /**
     * Theme value saved by applyColorScheme; onDraw compares it with 2 and 3 to choose the text
     * color.
     */
    private int styleType;

    /**
     * Only the selected star tint is read here; every other color waits for applyColorScheme,
     * which init calls.
     */
    public CycleWeekCalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.selectedIconTint = ContextCompat.getColor(getContext(),
                com.tormezo.trocandofraldas.R.color.cal_selected_ovulation_day);
    }

    /**
     * Replaces iconBitmap with a freshly decoded star drawable. If dayStates holds 20 the result
     * is ic_star_cal. Otherwise a base state set containing 14 gives ic_star_cal_future, and any
     * other case, a null set included, gives ic_star_cal. The old bitmap is recycled before
     * decoding.
     */
    private void loadStarIcon() {
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            iconBitmap.recycle();
        }

        // Base-class state set; a null set is treated like one without 14.
        Set<Integer> states = getStateSet();

        // Checked before the base set, so a day holding 20 never gets the future drawable, even
        // when the base set holds 14.
        if (dayStates.contains(20)) {
            iconBitmap = DisplayUtils.decodeBitmap(getResources(), com.tormezo.trocandofraldas.R.drawable.ic_star_cal);
            return;
        }

        if (states != null && states.contains(14)) {
            iconBitmap = DisplayUtils.decodeBitmap(getResources(), com.tormezo.trocandofraldas.R.drawable.ic_star_cal_future);
        } else {
            iconBitmap = DisplayUtils.decodeBitmap(getResources(), com.tormezo.trocandofraldas.R.drawable.ic_star_cal);
        }
    }

    /**
     * Fills every static color field from the theme store's current theme: value 2 reads the
     * active_ resources, 3 the watercolor_ resources, and any other value the cal_ resources. The
     * theme is read again on each call, so a later call updates the palette for all cells at once.
     */
    private void applyColorScheme() {
        styleType = Injector.INSTANCE.appComponent().themeStore().getCurrentTheme();

        if (styleType == 2) {
            periodDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_period_day);
            predictedPeriodDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_predicted_period_day);
            fertileDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_fertile_day);
            predictedFertileDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_predicted_fertile_day);
            fertileWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_fertile_want_pregnancy_day);
            predictedFertileWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_predicted_fertile_want_pregnancy_day);
            fertileContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_fertile_contraception_day);
            predictedFertileContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_predicted_fertile_contraception_day);
            ovulationDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_ovulation_day);
            ovulationWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_ovulation_want_pregnancy_day);
            ovulationContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_ovulation_contraception_day);
            predictedOvulationDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_predicted_ovulation_day);
            predictedOvulationWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_predicted_ovulation_want_pregnancy_day);
            predictedOvulationContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_predicted_ovulation_contraception_day);
            babyBirthDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_baby_birth_day);
            selectedPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_selected_pregnancy_day);
            selectedPeriodDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_selected_period_day);
            selectedFertileWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_selected_fertile_want_pregnancy_day);
            selectedFertileContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_selected_fertile_contraception_day);
            selectedFertileDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_selected_fertile_day);
            selectedNormalDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_cal_selected_normal_day);
            babyBirthDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.active_week_cal_baby_birth_day);
        } else if (styleType == 3) {
            periodDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_period_day);
            predictedPeriodDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_predicted_period_day);
            fertileDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_fertile_day);
            predictedFertileDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_predicted_fertile_day);
            fertileWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_fertile_want_pregnancy_day);
            predictedFertileWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_predicted_fertile_want_pregnancy_day);
            fertileContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_fertile_contraception_day);
            predictedFertileContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_predicted_fertile_contraception_day);
            ovulationDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_ovulation_day);
            ovulationWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_ovulation_want_pregnancy_day);
            ovulationContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_ovulation_contraception_day);
            predictedOvulationDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_predicted_ovulation_day);
            predictedOvulationWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_predicted_ovulation_want_pregnancy_day);
            predictedOvulationContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_predicted_ovulation_contraception_day);
            babyBirthDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_baby_birth_day);
            selectedPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_selected_pregnancy_day);
            selectedPeriodDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_selected_period_day);
            selectedFertileWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_selected_fertile_want_pregnancy_day);
            selectedFertileContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_selected_fertile_contraception_day);
            selectedFertileDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_selected_fertile_day);
            selectedNormalDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.watercolor_cal_selected_normal_day);
        } else {
            periodDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_period_day);
            predictedPeriodDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_predicted_period_day);
            fertileDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_fertile_day);
            predictedFertileDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_predicted_fertile_day);
            fertileWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_fertile_want_pregnancy_day);
            predictedFertileWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_predicted_fertile_want_pregnancy_day);
            fertileContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_fertile_contraception_day);
            predictedFertileContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_predicted_fertile_contraception_day);
            ovulationDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_ovulation_day);
            ovulationWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_ovulation_want_pregnancy_day);
            ovulationContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_ovulation_contraception_day);
            predictedOvulationDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_predicted_ovulation_day);
            predictedOvulationWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_predicted_ovulation_want_pregnancy_day);
            predictedOvulationContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_predicted_ovulation_contraception_day);
            babyBirthDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_baby_birth_day);
            selectedPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_selected_pregnancy_day);
            selectedPeriodDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_selected_period_day);
            selectedFertileWantPregnancyDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_selected_fertile_want_pregnancy_day);
            selectedFertileContraceptionDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_selected_fertile_contraception_day);
            selectedFertileDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_selected_fertile_day);
            selectedNormalDayColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.cal_selected_normal_day);
        }
    }

    /**
     * Half the view height, the vertical center shared by the bars, circles and star; a 120 px
     * tall cell gives 60.0.
     */
    @Override
    protected float getTextYCenter() {
        return (float) (getHeight() / 2.0f);
    }

    /**
     * Builds the drawing state the other methods depend on: the dayStates set, three typefaces, a
     * 15 dp text size and the fill, dashed stroke, circle and icon paints. The palette is loaded
     * last, from the theme that is current at that moment.
     */
    @Override
    public void init() {
        super.init();
        dayStates = new HashSet<>(1);

        selectedTypeface = TypefaceCache.getTypeface(getContext(), getContext().getString(com.tormezo.trocandofraldas.R.string.app_font_semi_bold));
        semiBoldTypeface = TypefaceCache.getTypeface(getContext(), getContext().getString(com.tormezo.trocandofraldas.R.string.app_font_semi_bold));
        regularTypeface = TypefaceCache.getTypeface(getContext(), getContext().getString(com.tormezo.trocandofraldas.R.string.app_font));

        // Sets the default regular font; onDraw replaces the typeface on each draw whenever the
        // base state set is not null.
        textPaint.setTextSize(this.dpToPx(15.0f));
        textPaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(com.tormezo.trocandofraldas.R.string.app_font)));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        strokeWidth = this.dpToPx(1.5f);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // Dash pattern of 15 px on and 8 px off, in raw pixels rather than dp. It is used for both
        // bars whenever the base state set holds 14.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{15, 8, 15, 8}, 0));

        path = new Path();

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        iconPaint = new Paint();

        // Switches the view to a software layer when hardware acceleration is on, or when the
        // platform is below API 18. On those devices all of this cell's drawing, the dashed path
        // effect included, is then rendered in software.
        if (isHardwareAccelerated() || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Runs at the end of every init, so each new cell rewrites the shared static palette from
        // the current theme.
        applyColorScheme();
    }

    /**
     * Paints the colored shapes around the day text and draws nothing when text is empty. The
     * birth circle comes before the null check on the base state set, so it shows even when that
     * set is null. The bars, selection circle and star all need the set. Each shape is drawn over
     * the earlier ones, so the selection circle covers the middle of the bars and the star sits on
     * top.
     */
    @Override
    protected void drawDecorations(Canvas canvas) {
        super.drawDecorations(canvas);
        if (TextUtils.isEmpty(text)) {
            return;
        }

        int width = getWidth();

        // Draw baby birth.
        if (dayStates.contains(25) || dayStates.contains(26)) {
            circlePaint.setColor(babyBirthDayColor);
            // dotRadius is also the radius of the rounded bar ends, so a birth day under a bar end
            // gets a circle of the same size.
            canvas.drawCircle(width / 2.0f, getTextYCenter(), dotRadius, circlePaint);
        }

        // The 14 checks below need the base state set; without it, drawing stops after the birth
        // circle.
        Set<Integer> states = getStateSet();
        if (states == null) return;

        // Period bar; days with state 14 are drawn as dashed outlines instead of filled.
        if (dayStates.contains(21) && !dayStates.contains(24)) {

            // This bar is skipped when dayStates holds 24. fillPaint takes the solid color and
            // strokePaint the dashed one, and state 14 decides which of the two is used.
            fillPaint.setColor(periodDayColor);
            strokePaint.setColor(predictedPeriodDayColor);

            int top, bottom;
            int left = 0, right = width;
            int centerY;

            centerY = (int) getTextYCenter();

            // 29 makes the bar start at the horizontal center and 30 makes it end there; with
            // width 100 that gives left 50 or right 50. With both codes, left equals right, the
            // rectangle is empty and only the round end shows.
            if (dayStates.contains(29)) {
                left = width / 2;
            }
            if (dayStates.contains(30)) {
                right = width / 2;
            }
            // Halving rectHeight keeps top and bottom symmetric around centerY; with rectHeight 64
            // and centerY 60 they are 28 and 92.
            top = centerY - rectHeight / 2;
            bottom = centerY + rectHeight / 2;

            if (!states.contains(14)) {
                canvas.drawRect(left, top, right, bottom, fillPaint);
            } else {
                // Only the top and bottom edges are stroked, as two separate open paths, so the
                // vertical ends of the dashed bar stay unstroked.
                path.reset();
                path.moveTo(left, top);
                path.quadTo((right - left) / 2.0f, top, right, top);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(left, bottom);
                path.quadTo((right - left) / 2.0f, bottom, right, bottom);
                canvas.drawPath(path, strokePaint);
            }

            // A bar trimmed at the center gets a cap of dotRadius there. In the dashed case a half
            // arc replaces the circle, starting at 90 degrees (the bottom) for 29 and sweeping
            // clockwise through the left, or at 270 (the top) for 30 through the right. Either way
            // the open side faces the bar.
            if (dayStates.contains(29) || dayStates.contains(30)) {
                if (!states.contains(14)) {
                    canvas.drawCircle(width / 2.0f, centerY, dotRadius, fillPaint);
                } else {
                    RectF rect = new RectF();
                    rect.set(width / 2.0f - dotRadius,
                            centerY - dotRadius,
                            width / 2.0f + dotRadius,
                            centerY + dotRadius);
                    canvas.drawArc(rect,
                            dayStates.contains(29) ? 90 : 270,
                            180.0f,
                            false,
                            strokePaint);
                }
            }
        }

        // Fertile bar.
        if (dayStates.contains(22) || dayStates.contains(23)) {

            // 27 is checked before 28, so a day holding both gets the contraception pair, and
            // neither code gives the default fertile pair. This bar is drawn for 22 or 23, and
            // unlike the period bar it is not skipped for 24.
            if (dayStates.contains(27)) {
                fillPaint.setColor(fertileContraceptionDayColor);
                strokePaint.setColor(predictedFertileContraceptionDayColor);
            } else if (dayStates.contains(28)) {
                fillPaint.setColor(fertileWantPregnancyDayColor);
                strokePaint.setColor(predictedFertileWantPregnancyDayColor);
            } else {
                fillPaint.setColor(fertileDayColor);
                strokePaint.setColor(predictedFertileDayColor);
            }

            int top, bottom;
            int left = 0, right = width;
            int centerY;

            centerY = (int) getTextYCenter();

            // 31 and 32 trim this bar to start or end at the center, in the same way 29 and 30
            // trim the period bar.
            if (dayStates.contains(31)) {
                left = width / 2;
            }
            if (dayStates.contains(32)) {
                right = width / 2;
            }

            top = centerY - rectHeight / 2;
            bottom = centerY + rectHeight / 2;

            if (!states.contains(14)) {
                canvas.drawRect(left, top, right, bottom, fillPaint);
            } else {
                // Inset the dashed lines by half the stroke width.
                int strokeTop = top + strokeWidth / 2;
                int strokeBottom = bottom - strokeWidth / 2;

                path.reset();
                path.moveTo(left, strokeTop);
                path.quadTo((right - left) / 2.0f, strokeTop, right, strokeTop);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(left, strokeBottom);
                path.quadTo((right - left) / 2.0f, strokeBottom, right, strokeBottom);
                canvas.drawPath(path, strokePaint);
            }

            if (dayStates.contains(31) || dayStates.contains(32)) {
                if (!states.contains(14)) {
                    canvas.drawCircle(width / 2.0f, centerY, dotRadius, fillPaint);
                } else {
                    // The arc radius shrinks by the same half-stroke inset so the arc meets the
                    // inset dashed lines. With rectHeight 64, dotRadius 32 and strokeWidth 3, both
                    // the top line and the top of the arc sit at centerY - 31.
                    int radius = dotRadius - strokeWidth / 2;
                    RectF rect = new RectF();
                    rect.set(width / 2.0f - radius, centerY - radius, width / 2.0f + radius, centerY + radius);
                    canvas.drawArc(rect,
                            dayStates.contains(31) ? 90 : 270,
                            180.0f,
                            false,
                            strokePaint);
                }
            }
        }

        // Filled circle behind the selected day, drawn over the bars.
        if (dayStates.contains(20)) {

            // The circle color follows a fixed priority: 25 or 26, then 24, then 22 or 23 (with 27
            // before 28), then 21, else the normal selected color. A day holding both 21 and 22
            // therefore gets a fertile color.
            if (dayStates.contains(25) || dayStates.contains(26)) {
                circlePaint.setColor(babyBirthDayColor);
            } else if (dayStates.contains(24)) {
                circlePaint.setColor(selectedPregnancyDayColor);
            } else if (dayStates.contains(22) || dayStates.contains(23)) {
                circlePaint.setColor(dayStates.contains(27) ?
                        selectedFertileContraceptionDayColor :
                        dayStates.contains(28) ?
                                selectedFertileWantPregnancyDayColor : selectedFertileDayColor);
            } else if (dayStates.contains(21)) {
                circlePaint.setColor(selectedPeriodDayColor);
            } else {
                circlePaint.setColor(selectedNormalDayColor);
            }

            // Drawn after both bars, so it hides them within selectedRadius of the center while
            // the parts of the bars outside it stay visible.
            canvas.drawCircle(width / 2.0f, getTextYCenter(), selectedRadius, circlePaint);
        }

        // Draw the icon for ovulation
        if (dayStates.contains(23)) {
            int centerX = width / 2;
            // The star is centered 5 px above the text center, and its rect is widened by 1 px on
            // each side. A 60 px icon at center (50, 55) fills (19, 25) to (81, 85) and is scaled
            // into that 62 by 60 box.
            int centerY = (int) getTextYCenter() - 5;

            Rect iconRect = new Rect(centerX - iconSize / 2 - 1, centerY - iconSize / 2,
                    centerX + iconSize / 2 + 1, centerY + iconSize / 2);

            // Decodes the bitmap again on every draw of a cell holding 23, recycling the one from
            // the previous draw.
            loadStarIcon();

            // Tint priority is 20 first, then base state 14, then the plain colors, and within the
            // last two 27 wins over 28. SRC_IN keeps the star's alpha and replaces its color with
            // the tint.
            if (dayStates.contains(20)) {
                iconPaint.setColorFilter(new PorterDuffColorFilter(selectedIconTint, PorterDuff.Mode.SRC_IN));
            } else if (states.contains(14)) {
                iconPaint.setColorFilter(new PorterDuffColorFilter(dayStates.contains(27) ?
                        predictedOvulationContraceptionDayColor : dayStates.contains(28) ?
                        predictedOvulationWantPregnancyDayColor : predictedOvulationDayColor, PorterDuff.Mode.SRC_IN));
            } else {
                iconPaint.setColorFilter(new PorterDuffColorFilter(dayStates.contains(27) ?
                        ovulationContraceptionDayColor : dayStates.contains(28) ?
                        ovulationWantPregnancyDayColor : ovulationDayColor, PorterDuff.Mode.SRC_IN));
            }

            canvas.drawBitmap(iconBitmap, null, iconRect, iconPaint);
        }
    }

    /**
     * Adds a code for later draws; a code already present leaves the set unchanged. Nothing here
     * calls invalidate, so the change appears only when the view next draws.
     */
    public void addState(int state) {
        if (dayStates.contains(state)) {
            return;
        }
        dayStates.add(state);
    }

    /**
     * After this, with the base state set present, the cell draws no bars, circles or star, and
     * onDraw falls back to the regular typeface and the dark text color.
     */
    public void clearStates() {
        dayStates.clear();
    }

    /**
     * Sets textPaint's typeface and color from dayStates and styleType, then calls the base
     * onDraw. All of this is skipped when the base state set is null, which leaves textPaint as
     * last configured. In theme 2, a day holding 20 and 21 or 22, without 23 or 24, gets white
     * text. Otherwise a day holding 22 without 24 takes a selected fertile color, or one holding
     * 21 without 24 the selected period color, both in semi-bold. Theme 3 only turns the text
     * white on a day holding 20 and 21 or 22 without 23.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getStateSet() != null) {

            if (dayStates.contains(20)) {
                textPaint.setTypeface(selectedTypeface);
            } else {
                textPaint.setTypeface(regularTypeface);
            }
            // Reset to the dark default on every draw so a color picked for an earlier set of
            // codes does not carry over to this one.
            textPaint.setColor(ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.text_black_dark));

            // Checks run in order, so a day holding both 21 and 22 is colored by the fertile
            // branch and never reaches the period branch.
            if (styleType == 2) {
                if (dayStates.contains(20) &&
                        (dayStates.contains(21)
                                || dayStates.contains(22)) &&
                        !dayStates.contains(23) &&
                        !dayStates.contains(24)) {

                    textPaint.setColor(Color.WHITE);
                } else if (dayStates.contains(22) &&
                        !dayStates.contains(24)) {

                    textPaint.setColor(dayStates.contains(27) ?
                            selectedFertileContraceptionDayColor :
                            dayStates.contains(28) ?
                                    selectedFertileWantPregnancyDayColor : selectedFertileDayColor);

                    textPaint.setTypeface(semiBoldTypeface);
                } else if (dayStates.contains(21) &&
                        !dayStates.contains(24)) {
                    textPaint.setColor(selectedPeriodDayColor);
                    textPaint.setTypeface(semiBoldTypeface);
                }
            } else if (styleType == 3 &&
                    dayStates.contains(20) &&
                    (dayStates.contains(21)
                            || dayStates.contains(22)) &&
                    !dayStates.contains(23)) {
                textPaint.setColor(Color.WHITE);
            }
        }

        super.onDraw(canvas);
    }

    /**
     * Left empty, so no cell background is painted in this step; all colored shapes come from
     * drawDecorations.
     */
    @Override
    protected void drawCellBackground(Canvas canvas) {
        // Do not use base implementation.
    }

    /**
     * Left empty in the same way, so no foreground is painted over the cell.
     */
    @Override
    protected void drawCellForeground(Canvas canvas) {
        // Do not use base implementation.
    }

    /**
     * Returns the proposed width unchanged, so a cell keeps whatever width the base layout passes
     * in.
     */
    @Override
    protected int adjustWidth(int baseWidth) {
        return baseWidth;
    }

}
