/*
 * Draws a horizontally laid out chart of daily records. Each day is a column, centred at
 * startOffset plus cellSize times the day index, and each selected category code is a row of
 * height cellSize, stacked from the top. setData supplies the records, the ordered category codes
 * and the pill names, and then schedules a redraw. onMeasure turns those codes into a row count
 * and a height, and onDraw walks every day and code, dispatching to a draw helper. Each helper
 * paints an icon, a text value or a "+n" badge and may register a GraphHitArea. Taps go through
 * the GestureDetector to handleTap, which finds the hit area and opens a dialog or an icon tooltip
 * for that day and category.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.tormezo.menstrualcycletfapp.stm.model.Activities;
import com.tormezo.menstrualcycletfapp.stm.model.Contraceptives;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Digestion;
import com.tormezo.menstrualcycletfapp.stm.model.Emotions;
import com.tormezo.menstrualcycletfapp.stm.model.Exams;
import com.tormezo.menstrualcycletfapp.stm.model.HygieneProducts;
import com.tormezo.menstrualcycletfapp.stm.model.Illness;
import com.tormezo.menstrualcycletfapp.stm.model.Intercourse;
import com.tormezo.menstrualcycletfapp.stm.model.Medication;
import com.tormezo.menstrualcycletfapp.stm.model.MyBaby;
import com.tormezo.menstrualcycletfapp.stm.model.Notes;
import com.tormezo.menstrualcycletfapp.stm.model.OralContraceptives;
import com.tormezo.menstrualcycletfapp.stm.model.OvulationTest;
import com.tormezo.menstrualcycletfapp.stm.model.Pain;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.stm.model.PregnancyTest;
import com.tormezo.menstrualcycletfapp.stm.model.Sleep;
import com.tormezo.menstrualcycletfapp.stm.model.Spotting;
import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.tormezo.menstrualcycletfapp.stm.model.Ultrasound;
import com.tormezo.menstrualcycletfapp.stm.model.Vitamin;
import com.tormezo.menstrualcycletfapp.stm.model.Weight;
import com.tormezo.trocandofraldas.R;
import com.google.android.flexbox.FlexboxLayout;

import app.formatting.AppConstants;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;
import app.formatting.TypefaceCache;

import app.databinding.ExamsChartDialogBinding;
import app.databinding.ImageContainerBindingBase;
import app.databinding.InterferenceDetailBinding;
import app.databinding.UltrasoundDialogBinding;

import anchor.FixedAnchorProvider;
import radius.FixedRadiusProvider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * A View built in code rather than inflated, because its constructor takes the start offset and
 * cell size directly. It does not work fully until setData has given it an activity and a record
 * map.
 */
public class CycleGraphView extends View {

    /**
     * cellSize is both the column width and the row height in pixels, and startOffset is the x
     * centre used for day 1, so day d is centred at startOffset + cellSize*(d-1).
     */
    private int cellSize, startOffset;
    /**
     * Side of the square that every icon is drawn into, centred on the cell centre; it is set to
     * 22dp in the constructor.
     */
    private int iconSize;
    private Paint textPaint = new Paint();
    private Paint gridPaint = new Paint();
    /**
     * Field initializers run after super(context) has returned, so getContext() already holds the
     * constructor's context when these colours and dp sizes are resolved.
     */
    private final int gridColor = ContextCompat.getColor(getContext(), R.color.bg_graph_grid);
    /**
     * Day number to record; onDraw looks up keys 1 through size(), so the days are expected to be
     * numbered contiguously from 1.
     */
    private TreeMap<Integer, DayRecord> records;
    private IconDrawables iconDrawables;
    private Drawable defaultIcon;
    /**
     * Category codes in display order; the position of a code in this list decides which row it is
     * drawn in.
     */
    private List<Integer> selectedTypes;
    /**
     * Names used by code 51; each name gets its own row, matched against the text of each pill in
     * a day's record.
     */
    private List<String> pillNames;
    private Paint countPaint = new Paint();
    /**
     * Text size of the "+n" overflow badge; it is also used as the basis for the badge's baseline
     * offset of countTextSize/3.
     */
    private int countTextSize = DisplayUtils.dpToPx(getContext(), 6.0f);
    private Paint circlePaint = new Paint();
    private int circleRadius = DisplayUtils.dpToPx(getContext(), 5.0f);
    private final int countColor = ContextCompat.getColor(getContext(), R.color.chart_text_temp_interference);
    private final int sleepColor = ContextCompat.getColor(getContext(), R.color.chart_text_sleep);
    private final int weightColor = ContextCompat.getColor(getContext(), R.color.chart_text_my_weight);
    private final int ultrasoundColor = ContextCompat.getColor(getContext(), R.color.chart_text_ultrasound);
    private final int dayNameColor = ContextCompat.getColor(getContext(), R.color.chart_text_name_of_day);
    /**
     * Shared paint for every value-plus-unit label and the name-of-day letter; each draw helper
     * sets its own size and colour before measuring, because an earlier helper leaves different
     * values behind.
     */
    private Paint labelPaint = new Paint();
    private int smallTextSize = DisplayUtils.dpToPx(getContext(), 7.0f);
    private int largeTextSize = DisplayUtils.dpToPx(getContext(), 11.0f);
    private int mediumTextSize = DisplayUtils.dpToPx(getContext(), 4.0f);
    private int tinyTextSize = DisplayUtils.dpToPx(getContext(), 3.0f);
    /**
     * Scratch rectangle that getTextBounds overwrites on every call, so a width must be read into
     * a local before the next measurement.
     */
    private Rect textBounds;
    private final int spacing = DisplayUtils.dpToPx(getContext(), 1.0f);
    /**
     * Activity used to host the dialogs and tooltips; it stays null until setData, and every popup
     * path returns early while it is null.
     */
    private androidx.appcompat.app.AppCompatActivity dialogContext;
    private GestureDetectorCompat gestureDetector;
    /**
     * Tap targets collected during the latest onDraw; they are cleared at the start of each draw,
     * so a tap only matches what is currently on screen.
     */
    private List<GraphHitArea> hitAreas;
    /**
     * Number of grid rows computed in onMeasure; onDraw reads it to draw one horizontal grid line
     * per row.
     */
    private int rowCount;

    /**
     * The lists start empty so that a measure or draw before setData does not fail; records stays
     * null, and onDraw then draws only grid lines.
     */
    public CycleGraphView(Context context, int startOffset, int cellSize) {
        super(context);
        this.selectedTypes = new ArrayList<>();
        this.pillNames = new ArrayList<>();
        this.hitAreas = new ArrayList<>();
        this.startOffset = startOffset;
        this.cellSize = cellSize;
        iconSize = DisplayUtils.dpToPx(getContext(), 22.0f);
        // Configures every Paint, the default icon, the icon factory, the text scratch rect and
        // the gesture detector; later drawing and touch handling use these objects.
        initPaints();
    }

    /**
     * Draws only the first pregnancy-test result as an icon and registers no hit area, so this row
     * cannot be tapped.
     */
    private void drawPregnancyTest(Canvas canvas, float cx, float cy, DayRecord day) {
        PregnancyTest test = day.getPregnancyTest();
        if (test == null || test.isEmpty()) return;
        // The icon square is centred on the cell centre; with cx=100, cy=20 and iconSize=22 it is
        // 89,9,111,31, and the int casts truncate any fractional edges.
        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;
        Drawable icon = iconDrawables.pregnancyTest(test.getResults().get(0));
        // If the icon factory has no drawable for this result, the shared check-mark defaultIcon
        // is drawn in its place, so a marker still appears.
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);
    }

    /**
     * Inflates one icon cell into the tooltip's flex layout and skips null icons, so categories
     * without a drawable add nothing. Icons are arranged in rows of five: the 6th, 11th, 16th and
     * later first icons of a row wrap to a new line.
     */
    private void addIconToLayout(FlexboxLayout iconLayout, Drawable icon) {
        if (icon != null) {
            ImageContainerBindingBase binding = ImageContainerBindingBase.inflate(LayoutInflater.from(getContext()));
            ImageBinder.loadDrawable(binding.iconImage, icon);
            View iconView = binding.getRoot();
            iconLayout.addView(iconView);
            // The first five icons keep their default params. From the sixth on, every icon gets a
            // top margin of four times spacing so that wrapped rows are separated.
            if (iconLayout.getChildCount() > 5) {
                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) iconView.getLayoutParams();
                // Counting after the add, a count of 6 gives (6-1)%5 == 0 and forces a wrap, while
                // 7 through 10 stay on that row; a count of 11 wraps again.
                if (((iconLayout.getChildCount() - 1) % 5) == 0) params.setWrapBefore(true);
                params.topMargin = spacing * 4;
                iconView.setLayoutParams(params);
            }
        }
    }

    /**
     * Draws sleep in one of two styles. With a quality background, the duration goes into a small
     * badge at the bottom-right. Without one, the duration is drawn large in the middle of the
     * cell, followed by a unit string.
     */
    private void drawSleep(Canvas canvas, float cx, float cy, Sleep sleep) {
        if (sleep == null || sleep.isEmpty()) return;

        // Desenhar fundo/ícone da qualidade do sono
        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        // Good sleep is tested first, so if both flags are set, only the good-sleep background is
        // drawn.
        if (sleep.isGoodSleep()) {
            Drawable bg = getResources().getDrawable(R.drawable.icon_selected_sleep_good);
            bg.setBounds((int) left, (int) top, (int) right, (int) bottom);
            bg.draw(canvas);
        } else if (sleep.isDisturbedSleep()) {
            Drawable bg = getResources().getDrawable(R.drawable.icon_selected_sleep_disturbing);
            bg.setBounds((int) left, (int) top, (int) right, (int) bottom);
            bg.draw(canvas);
        }

        // Desenhar horas de sono se existirem
        if (sleep.isHasSleepHours()) {
            if (sleep.isGoodSleep() || sleep.isDisturbedSleep()) {
                // The "00" patterns pad both parts to two digits, so 7 hours 5 minutes becomes
                // "07:05".
                String time = new DecimalFormat("00").format(sleep.getSleepHours()) + ":" + new DecimalFormat("00").format(sleep.getSleepMinutes());
                labelPaint.setTextSize(tinyTextSize);
                labelPaint.getTextBounds(time, 0, time.length(), textBounds);
                float w = textBounds.width();

                labelPaint.setColor(sleepColor);
                // Posicionar no canto inferior direito da célula
                float tcx = cx + cellSize / 2f - circleRadius - spacing;
                float tcy = cy + cellSize / 2f - circleRadius - spacing;
                canvas.drawCircle(tcx, tcy, circleRadius, circlePaint);
                // labelPaint is left-aligned, so half the measured width is subtracted to centre
                // the text on the circle. The baseline is lowered by a third of the badge text
                // size to centre it roughly vertically.
                canvas.drawText(time, tcx - w / 2f, tcy + countTextSize / 3f, labelPaint);
            } else {
                String hours;
                // Whole hours are shown without padding, so 8h 0m gives "8". Any minutes switch to
                // the padded "08:15" form.
                if (sleep.getSleepMinutes() == 0) {
                    hours = String.valueOf(sleep.getSleepHours());
                } else {
                    hours = new DecimalFormat("00").format(sleep.getSleepHours()) + ":"
                            + new DecimalFormat("00").format(sleep.getSleepMinutes());
                }
                String unit = getContext().getString(R.string.sleep_hours_unit);

                // Strings longer than two characters, such as "08:15", use the smaller number and
                // unit sizes to fit the cell; "8" or "10" get the large number size with a small
                // unit.
                float h = hours.length() > 2 ? smallTextSize - spacing : largeTextSize;
                float u = hours.length() > 2 ? mediumTextSize : smallTextSize;
                float sp = spacing;

                labelPaint.setTextSize(h);
                labelPaint.getTextBounds(hours, 0, hours.length(), textBounds);
                float hw = textBounds.width();

                labelPaint.setTextSize(u);
                labelPaint.getTextBounds(unit, 0, unit.length(), textBounds);
                float uw = textBounds.width();

                labelPaint.setColor(sleepColor);
                labelPaint.setTextSize(h);
                // Centres the combined width hw + sp + uw on cx. For hw=20, uw=8 and sp=2 the
                // label starts 15px left of cx, and the unit begins at startX + 22.
                float startX = cx - hw / 2f - uw / 2f - sp / 2f;
                // Puts the baseline a third of the number's text size below the centre so that the
                // digits appear roughly centred vertically in the row.
                float y = cy + h / 3f;

                canvas.drawText(hours, startX, y, labelPaint);

                labelPaint.setTextSize(u);
                canvas.drawText(unit, startX + hw + sp, y, labelPaint);
            }
        }
    }

    /**
     * Uses only the first spotting type and the first colour, and colour 0 is passed when no
     * colour is recorded.
     */
    private void drawSpotting(Canvas canvas, float cx, float cy, Spotting spotting) {
        if (spotting == null) return;
        int type = 0;
        if (spotting.getTypes() != null && !spotting.getTypes().isEmpty()) {
            type = spotting.getTypes().get(0);
        }
        // A missing or non-positive first type means nothing is drawn, even if colours are
        // present.
        if (type <= 0) return;

        int color = 0;
        if (spotting.getColors() != null && !spotting.getColors().isEmpty()) {
            color = spotting.getColors().get(0);
        }

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.spotting(type, color);
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);
    }

    /**
     * Desenhar ultrassom
     *
     * @param canvas     objeto responsável por desenhar vetores
     * @param ultrasound necessário para verificar se quem chamou esse método inseriu alguma informação
     */
    private void drawUltrasound(Canvas canvas, float cx, float cy, Ultrasound ultrasound, int day) {
        // The guard uses isOthersEmpty rather than isEmpty. The same Ultrasound object also feeds
        // the weight and size rows that onDraw draws in the next two rows below.
        if (ultrasound == null || ultrasound.isOthersEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.ultrasound();
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        // The whole icon square is tappable with column 34, which showDetailPopup routes to the
        // ultrasound dialog.
        hitAreas.add(new GraphHitArea(day, 34, left, top, right, bottom));
    }

    private void drawVaginalRing(Canvas canvas, float cx, float cy, Contraceptives contraceptives) {
        // All three levels are checked before get(0) is called: contraceptives present, not empty,
        // and with a non-empty vaginal ring list. Only the first ring entry picks the icon.
        if (contraceptives == null || contraceptives.isEmpty() || contraceptives.getVaginalRing() == null || contraceptives.getVaginalRing().isEmpty())
            return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.vaginalRing(contraceptives.getVaginalRing().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);
    }

    /**
     * Shows the first vitamin type as the icon; when there are more, it adds a "+n" badge and a
     * tap target for the full list.
     */
    private void drawVitamin(Canvas canvas, float cx, float cy, Vitamin vitamin, int day) {
        if (vitamin == null || vitamin.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.vitamin(vitamin.getTypes().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        // The badge is a white circle inside the cell's top-right corner. Its text, centred by
        // countPaint, shows how many types are hidden: three types give "+2". Only when a badge is
        // drawn does the cell become tappable.
        if (vitamin.getTypes().size() > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (vitamin.getTypes().size() - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            // The tap area runs from the icon's left edge to the cell's right edge and from the
            // cell top to the icon bottom, which covers both the icon and the badge. Column 51 is
            // the code that createDetailLayout maps to the vitamin list.
            hitAreas.add(new GraphHitArea(day, 51, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    private void drawGridLine(Canvas canvas, int y) {
        // Spans the full current width of the view at the given y, using the half-dp stroke set up
        // in initPaints.
        canvas.drawLine(0, y, getWidth(), y, gridPaint);
    }

    /**
     * Builds the icon grid for a tooltip from one category of a day's record, chosen by the column
     * code of the hit area. It returns null when that category has no data or the code has no
     * case, and showDetailPopup then shows nothing.
     */
    private InterferenceDetailBinding createDetailLayout(DayRecord day, int interference) {
        InterferenceDetailBinding binding = InterferenceDetailBinding.inflate(LayoutInflater.from(getContext()));
        switch (interference) {
            case 4:
                TemperatureInterference tempInt = day.getTemperatureInterference();
                if (tempInt == null || tempInt.getTypes() == null || tempInt.getTypes().isEmpty())
                    return null;
                for (Integer i : tempInt.getTypes()) {
                    Drawable icon = iconDrawables.temperatureInterference(i);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            case 7:
                HygieneProducts products = day.getHygieneProducts();
                if (products == null || products.getTypes() == null || products.getTypes().isEmpty())
                    return null;
                for (Integer i : products.getTypes()) {
                    Drawable icon = iconDrawables.hygieneProduct(i);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            case 8:
                Pain pains = day.getPain();
                if (pains == null || pains.isEmpty()) return null;

                // The pain tooltip lists the mid-cycle and breast icons separately, each built
                // with one flag set, and then lists each other pain. A null drawable from any of
                // them is dropped by addIconToLayout.
                Drawable midCyclePains = iconDrawables.pain(pains, true, false, false);
                addIconToLayout(binding.iconLayout, midCyclePains);
                Drawable breastSymptoms = iconDrawables.pain(pains, false, true, false);
                addIconToLayout(binding.iconLayout, breastSymptoms);
                if (pains.getOtherPains() != null) {
                    for (Integer other : pains.getOtherPains()) {
                        Drawable otherPain = iconDrawables.otherPain(other);
                        addIconToLayout(binding.iconLayout, otherPain);
                    }
                }
                break;
            case 9:
                OralContraceptives contraceptives = day.getOralContraceptives();
                if (contraceptives == null || contraceptives.getTypes() == null || contraceptives.getTypes().isEmpty())
                    return null;

                for (Integer type : contraceptives.getTypes()) {
                    Drawable icon = iconDrawables.oralContraceptive(type);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            case 10:
                Intercourse intercourse = day.getIntercourse();
                if (intercourse == null || intercourse.isEmpty()) return null;

                // Intercourse types and sex drives are appended in that order into the same grid,
                // matching the count that drawIntercourse puts in its badge.
                if (intercourse.getTypes() != null) {
                    for (Integer type : intercourse.getTypes()) {
                        Drawable icon = iconDrawables.intercourseType(type);
                        addIconToLayout(binding.iconLayout, icon);
                    }
                }
                if (intercourse.getSexDrives() != null) {
                    for (Integer type : intercourse.getSexDrives()) {
                        Drawable icon = iconDrawables.sexDrive(type);
                        addIconToLayout(binding.iconLayout, icon);
                    }
                }
                break;
            case 13:
                Illness illness = day.getIllness();
                if (illness == null || illness.getTypes() == null || illness.getTypes().isEmpty())
                    return null;

                for (Integer type : illness.getTypes()) {
                    Drawable icon = iconDrawables.illness(type);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            case 14:
                Medication medication = day.getMedication();
                if (medication == null || medication.getTypes() == null || medication.getTypes().isEmpty())
                    return null;

                for (Integer type : medication.getTypes()) {
                    Drawable icon = iconDrawables.medication(type);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            case 17:
                Emotions emotions = day.getEmotions();
                if (emotions == null || emotions.getTypes() == null || emotions.getTypes().isEmpty())
                    return null;

                for (Integer type : emotions.getTypes()) {
                    Drawable icon = iconDrawables.emotion(type);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            case 18:
                Activities activities = day.getActivities();
                if (activities == null || activities.getTypes() == null || activities.getTypes().isEmpty())
                    return null;

                for (Integer type : activities.getTypes()) {
                    Drawable icon = iconDrawables.activity(type);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            case 19:
                Digestion digestion = day.getDigestion();
                if (digestion == null || digestion.getTypes() == null || digestion.getTypes().isEmpty())
                    return null;

                for (Integer type : digestion.getTypes()) {
                    Drawable icon = iconDrawables.digestion(type);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            case 31:
                MyBaby myBaby = day.getMyBaby();
                // Kicking and hiccup are added as separate icons after the movement list; each is
                // requested with movement code 0 and its own flag.
                if (myBaby == null || myBaby.isMovementsEmpty()) return null;

                if (myBaby.getMovements() != null) {
                    for (int type : myBaby.getMovements()) {
                        Drawable icon = iconDrawables.babyMovement(type, false, false);
                        addIconToLayout(binding.iconLayout, icon);
                    }
                }
                if (myBaby.isKicking()) {
                    Drawable icon = iconDrawables.babyMovement(0, true, false);
                    addIconToLayout(binding.iconLayout, icon);
                }
                if (myBaby.isHiccup()) {
                    Drawable icon = iconDrawables.babyMovement(0, false, true);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            case 32:
                // Reuses the pains variable from case 8; discomforts live on the same Pain object
                // but have their own emptiness check.
                pains = day.getPain();
                if (pains == null || pains.isDiscomfortsEmpty()) return null;

                for (int i : pains.getDiscomforts()) {
                    Drawable icon = iconDrawables.discomfort(i);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            case 51:
                Vitamin vitamin = day.getVitamin();
                if (vitamin == null || vitamin.isEmpty()) return null;

                for (int type : vitamin.getTypes()) {
                    Drawable icon = iconDrawables.vitamin(type);
                    addIconToLayout(binding.iconLayout, icon);
                }
                break;
            // Codes that draw a single icon with no list, and the dialog codes handled earlier in
            // showDetailPopup, fall here and give no tooltip.
            default:
                return null;
        }
        return binding;
    }

    private void initPaints() {
        // textPaint is centre-aligned at 11dp in the medium app font.
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 11.0f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark));
        textPaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        gridPaint.setStyle(Paint.Style.STROKE);
        // The grid stroke is half a dp wide, so the lines stay thin on every density.
        gridPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 0.5f));
        gridPaint.setColor(gridColor);

        defaultIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_done_white_18dp);
        // mutate gives this Drawable its own state, so the multiply colour filter does not tint
        // other users of the same check-mark resource.
        defaultIcon.mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.text_black_dark), PorterDuff.Mode.MULTIPLY);

        // The badge paint is centre-aligned so that drawText can take the circle's centre x
        // directly.
        countPaint.setAntiAlias(true);
        countPaint.setTextSize(countTextSize);
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setStyle(Paint.Style.FILL);
        countPaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE);

        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(smallTextSize);
        // Left alignment is why the label helpers compute a start x themselves instead of passing
        // the centre.
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        iconDrawables = new IconDrawables(getContext());
        textBounds = new Rect();
        // The detector must exist before the first touch, because onTouchEvent hands every event
        // to it without a null check.
        gestureDetector = new GestureDetectorCompat(getContext(), new TapListener());
    }

    /**
     * Scans the hit areas from the latest draw in insertion order and opens the popup for the
     * first one containing the tap point. It converts the area's centre from view coordinates to
     * screen coordinates for the tooltip anchor.
     */
    private void handleTap(float x, float y) {
        for (GraphHitArea area : hitAreas) {
            if (area.contains(x, y)) {
                int[] location = new int[2];
                getLocationOnScreen(location);
                // Adds the view's on-screen origin to the area's centre. For an origin at (0,
                // 300), an area spanning x 89..120 and y 0..31, and spacing 2, the anchor becomes
                // (102.5, 317.5) after the one-spacing nudges.
                float cx = location[0] + (area.getLeft() + area.getRight()) / 2f - spacing;
                float cy = location[1] + (area.getTop() + area.getBottom()) / 2f + spacing;
                showDetailPopup(cx, cy, area.getPosition(), area.getColumn());
                // Stops at the first match, so when areas overlap, the one registered earliest in
                // the draw wins.
                break;
            }
        }
    }

    /**
     * Shows a plain title-and-message dialog. It does nothing if no activity has been set or if
     * DisplayUtils reports the activity as unusable.
     */
    private void showTextDialog(@NonNull String title, @NonNull String message) {
        if (dialogContext == null) return;
        if (!DisplayUtils.isActivityValid(dialogContext)) return;
        new BbtChartInfoDialog.BbtChartInfoDialogBuilder(dialogContext)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .show();
    }

    /**
     * Fills the exams dialog one row per exam. For each exam, only the first code in its list is
     * read and turned into a text label; an unknown code or an empty list hides that exam's row.
     */
    private void showExamsDialog(Exams exams, long time) {
        if (dialogContext == null) return;
        if (!DisplayUtils.isActivityValid(dialogContext)) return;
        if (exams == null || exams.isEmpty()) return;
        ExamsChartDialogBinding binding = ExamsChartDialogBinding.inflate(LayoutInflater.from(getContext()));
        // Beta HCG is shown truncated to an int, so 12.7 appears as "12" with its unit, and a
        // value of zero or less hides row four.
        if (exams.getBetaHCG() > 0f) {
            binding.labelThree.setText(((int) exams.getBetaHCG()) + " " + getContext().getString(R.string.beta_HCG_unit));
        } else {
            binding.rowFour.setVisibility(View.GONE);
        }
        if (exams.getBloodType() != null && !exams.getBloodType().isEmpty()) {
            // Here codes 1 to 4 select the blood-type strings; in the other exams, 5 and 6 mean
            // positive and negative, 7 and 8 normal and abnormal, 9 and 10 high and low, 11 and 12
            // immune and not immune, and 13 waiting, as the switches below show.
            switch (exams.getBloodType().get(0)) {
                case 1:
                    binding.labelSeven.setText(R.string.blood_type_A);
                    break;
                case 2:
                    binding.labelSeven.setText(R.string.blood_type_B);
                    break;
                case 3:
                    binding.labelSeven.setText(R.string.blood_type_AB);
                    break;
                case 4:
                    binding.labelSeven.setText(R.string.blood_type_O);
                    break;
                default:
                    binding.rowEight.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowEight.setVisibility(View.GONE);
        }
        if (exams.getRhesusFactor() != null && !exams.getRhesusFactor().isEmpty()) {
            switch (exams.getRhesusFactor().get(0)) {
                case 5:
                    binding.labelSeventeen.setText(R.string.positive);
                    break;
                case 6:
                    binding.labelSeventeen.setText(R.string.negative);
                    break;
                default:
                    binding.rowNineteen.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowNineteen.setVisibility(View.GONE);
        }
        if (exams.getHemogram() != null && !exams.getHemogram().isEmpty()) {
            switch (exams.getHemogram().get(0)) {
                case 7:
                    binding.labelTwelve.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelTwelve.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelTwelve.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowFourteen.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowFourteen.setVisibility(View.GONE);
        }
        if (exams.getBloodPressure() != null && !exams.getBloodPressure().isEmpty()) {
            switch (exams.getBloodPressure().get(0)) {
                case 7:
                    binding.labelFive.setText(R.string.normal);
                    break;
                case 9:
                    binding.labelFive.setText(R.string.high);
                    break;
                case 10:
                    binding.labelFive.setText(R.string.low);
                    break;
                default:
                    binding.rowSix.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowSix.setVisibility(View.GONE);
        }
        if (exams.getAids() != null && !exams.getAids().isEmpty()) {
            switch (exams.getAids().get(0)) {
                case 5:
                    binding.labelOne.setText(R.string.positive);
                    break;
                case 6:
                    binding.labelOne.setText(R.string.negative);
                    break;
                case 13:
                    binding.labelOne.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowTwo.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowTwo.setVisibility(View.GONE);
        }
        if (exams.getRubella() != null && !exams.getRubella().isEmpty()) {
            switch (exams.getRubella().get(0)) {
                case 11:
                    binding.labelEighteen.setText(R.string.immune);
                    break;
                case 12:
                    binding.labelEighteen.setText(R.string.not_immune);
                    break;
                case 13:
                    binding.labelEighteen.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowTwenty.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowTwenty.setVisibility(View.GONE);
        }
        if (exams.getHepatitis() != null && !exams.getHepatitis().isEmpty()) {
            switch (exams.getHepatitis().get(0)) {
                case 11:
                    binding.labelThirteen.setText(R.string.immune);
                    break;
                case 12:
                    binding.labelThirteen.setText(R.string.not_immune);
                    break;
                case 13:
                    binding.labelThirteen.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowFifteen.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowFifteen.setVisibility(View.GONE);
        }
        if (exams.getCytomegalovirus() != null && !exams.getCytomegalovirus().isEmpty()) {
            switch (exams.getCytomegalovirus().get(0)) {
                case 11:
                    binding.labelEight.setText(R.string.immune);
                    break;
                case 12:
                    binding.labelEight.setText(R.string.not_immune);
                    break;
                case 13:
                    binding.labelEight.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowCytomegalovirus.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowCytomegalovirus.setVisibility(View.GONE);
        }
        if (exams.getToxoplasmose() != null && !exams.getToxoplasmose().isEmpty()) {
            switch (exams.getToxoplasmose().get(0)) {
                case 11:
                    binding.labelTwentyOne.setText(R.string.immune);
                    break;
                case 12:
                    binding.labelTwentyOne.setText(R.string.not_immune);
                    break;
                case 13:
                    binding.labelTwentyOne.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowTwentyThree.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowTwentyThree.setVisibility(View.GONE);
        }
        if (exams.getSyphilis() != null && !exams.getSyphilis().isEmpty()) {
            switch (exams.getSyphilis().get(0)) {
                case 5:
                    binding.labelTwenty.setText(R.string.positive);
                    break;
                case 6:
                    binding.labelTwenty.setText(R.string.negative);
                    break;
                case 13:
                    binding.labelTwenty.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowTwentyTwo.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowTwentyTwo.setVisibility(View.GONE);
        }
        if (exams.getBloodSugar() != null && !exams.getBloodSugar().isEmpty()) {
            switch (exams.getBloodSugar().get(0)) {
                case 7:
                    binding.labelSix.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelSix.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelSix.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowSeven.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowSeven.setVisibility(View.GONE);
        }
        if (exams.getUrinaryInfection() != null && !exams.getUrinaryInfection().isEmpty()) {
            switch (exams.getUrinaryInfection().get(0)) {
                case 5:
                    binding.labelTwentyTwo.setText(R.string.positive);
                    break;
                case 6:
                    binding.labelTwentyTwo.setText(R.string.negative);
                    break;
                case 13:
                    binding.labelTwentyTwo.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowTwentyFour.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowTwentyFour.setVisibility(View.GONE);
        }
        if (exams.getPapanicolaou() != null && !exams.getPapanicolaou().isEmpty()) {
            switch (exams.getPapanicolaou().get(0)) {
                case 7:
                    binding.labelFourteen.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelFourteen.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelFourteen.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowSixteen.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowSixteen.setVisibility(View.GONE);
        }
        if (exams.getStreptococcusB() != null && !exams.getStreptococcusB().isEmpty()) {
            switch (exams.getStreptococcusB().get(0)) {
                case 7:
                    binding.labelNineteen.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelNineteen.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelNineteen.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowTwentyOne.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowTwentyOne.setVisibility(View.GONE);
        }
        if (exams.getFeces() != null && !exams.getFeces().isEmpty()) {
            switch (exams.getFeces().get(0)) {
                case 7:
                    binding.labelEleven.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelEleven.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelEleven.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowThirteen.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowThirteen.setVisibility(View.GONE);
        }
        if (exams.getAmniocentesis() != null && !exams.getAmniocentesis().isEmpty()) {
            switch (exams.getAmniocentesis().get(0)) {
                case 7:
                    binding.labelTwo.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelTwo.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelTwo.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowThree.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowThree.setVisibility(View.GONE);
        }
        if (exams.getEchocardiography() != null && !exams.getEchocardiography().isEmpty()) {
            switch (exams.getEchocardiography().get(0)) {
                case 7:
                    binding.labelTen.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelTen.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelTen.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowTwelve.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowTwelve.setVisibility(View.GONE);
        }
        if (exams.getDopplerVelocimetry() != null && !exams.getDopplerVelocimetry().isEmpty()) {
            switch (exams.getDopplerVelocimetry().get(0)) {
                case 7:
                    binding.labelNine.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelNine.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelNine.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowEleven.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowEleven.setVisibility(View.GONE);
        }
        if (exams.getBiopsyVilocorial() != null && !exams.getBiopsyVilocorial().isEmpty()) {
            switch (exams.getBiopsyVilocorial().get(0)) {
                case 7:
                    binding.labelFour.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelFour.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelFour.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowFive.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowFive.setVisibility(View.GONE);
        }
        if (exams.getProfileFetalBiophysical() != null && !exams.getProfileFetalBiophysical().isEmpty()) {
            switch (exams.getProfileFetalBiophysical().get(0)) {
                case 7:
                    binding.labelSixteen.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelSixteen.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelSixteen.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowEighteen.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowEighteen.setVisibility(View.GONE);
        }
        if (exams.getPCR() != null && !exams.getPCR().isEmpty()) {
            switch (exams.getPCR().get(0)) {
                case 7:
                    binding.labelFifteen.setText(R.string.normal);
                    break;
                case 8:
                    binding.labelFifteen.setText(R.string.abnormal);
                    break;
                case 13:
                    binding.labelFifteen.setText(R.string.waiting_for_result);
                    break;
                default:
                    binding.rowSeventeen.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.rowSeventeen.setVisibility(View.GONE);
        }
        // Besides the per-exam rows, two further rows are hidden whenever Exams reports its common
        // or its additional group as empty.
        if (exams.isCommonExamsEmpty()) binding.rowNine.setVisibility(View.GONE);
        if (exams.isAdditionalExamsEmpty()) binding.rowOne.setVisibility(View.GONE);
        // The dialog title combines the localized exams label with the record's date, formatted
        // from milliseconds by DateFormats.
        new BbtChartInfoDialog.BbtChartInfoDialogBuilder(dialogContext)
                .setTitle(getContext().getString(R.string.exams) + ": " + DateFormats.formatLocalDate(time))
                .setCustomView(binding.getRoot()).setCancelable(true).show();
    }

    /**
     * Routes a tap by category code. Codes 15 and 36 open text dialogs, 34 the ultrasound dialog
     * and 33 the exams dialog. Every other code builds an icon grid shown in a card tooltip
     * anchored at the screen point (cx, cy).
     */
    private void showDetailPopup(float cx, float cy, int day, int interference) {
        if (dialogContext == null) {
            return;
        }
        // The day comes from the hit area, so the record is looked up again here; if it has since
        // left the map, the tap is ignored.
        DayRecord dayRecord = records.get(day);
        if (dayRecord == null) return;

        if(interference == 15) {
            Notes notes = dayRecord.getNotes();
            if (notes == null || notes.isEmpty()) return;
            showTextDialog(getContext().getString(R.string.title_notes) + ": " +
                    DateFormats.formatLocalDate(dayRecord.getDayInMillis()), notes.getText());
            return;
        } else if(interference == 36) {
            MyBaby myBaby = dayRecord.getMyBaby();
            // The name-of-day dialog opens only for a non-empty name, and the method returns in
            // either case, so code 36 never reaches the icon tooltip.
            if(myBaby != null && myBaby.getNameOfDay() != null && !myBaby.getNameOfDay().isEmpty()) {
                showTextDialog(getContext().getString(R.string.name_of_the_day) + ": " +
                        DateFormats.formatLocalDate(dayRecord.getDayInMillis()), myBaby.getNameOfDay());
            }
            return;
        } else if (interference == 34) {
            showUltrasoundDialog(dayRecord.getUltrasound(), dayRecord.getDayInMillis());
            return;
        } else if (interference == 33) {
            showExamsDialog(dayRecord.getExams(), dayRecord.getDayInMillis());
            return;
        }

        // Returns before any sizing when the category is empty or unsupported, so no empty tooltip
        // is shown.
        InterferenceDetailBinding binding = createDetailLayout(dayRecord, interference);
        if (binding == null) {
            return;
        }

        int padding = DisplayUtils.dpToPx(getContext(), 12.0f);
        int paddingV = DisplayUtils.dpToPx(getContext(), 12.0f);
        // This local 24dp size, used only to size the tooltip, shadows the 22dp field used for
        // drawing in the chart.
        int iconSize = DisplayUtils.dpToPx(getContext(), 24.0f);
        int iconSpacing = DisplayUtils.dpToPx(getContext(), 4.0f);
        // The tooltip size follows the five-per-row wrapping of addIconToLayout. Seven icons give
        // 5 columns and 2 rows, which at density 1 is 5*28+12 = 152 wide and 2*28+12 = 68 high.
        int columns = Math.min(binding.iconLayout.getChildCount(), 5);
        int rows = (int) Math.ceil(binding.iconLayout.getChildCount() / 5f);
        int width = columns * (iconSize + iconSpacing) + padding;
        int height = rows * (iconSize + iconSpacing) + paddingV;

        // Any exception thrown while building or showing the tooltip is caught and dropped, so a
        // failed tooltip leaves the chart running.
        try {
            new CardTooltipView.Builder(getContext())
                    .setAnchorProvider(new FixedAnchorProvider(new PointF(cx, cy)))
                    .setRadiusProvider(new FixedRadiusProvider(cellSize / 2f + DisplayUtils.dpToPx(getContext(), 1.0f)))
                    .setArrowViews(binding.getRoot(), binding.arrowUp, binding.arrowDown)
                    .setWidth(width)
                    .setHeight(height)
                    .build()
                    .showInActivity(dialogContext);
        } catch (Exception ignore) {
        }
    }

    /**
     * Fills the ultrasound dialog from one record. Numeric rows are formatted with the app locale,
     * and the code lists switch on marker views. Each field with no value hides its row.
     */
    private void showUltrasoundDialog(Ultrasound record, long time) {
        if (dialogContext == null) return;
        if (!DisplayUtils.isActivityValid(dialogContext)) return;
        if (record == null || record.isEmpty()) return;
        UltrasoundDialogBinding binding = UltrasoundDialogBinding.inflate(LayoutInflater.from(getContext()));
        if (record.getBabySize() > 0f) {
            // "%.02f" always prints two decimals in the app's current locale, so 12.5 cm reads
            // "12.50" with the localized centimetre unit.
            binding.babySizeText.setText(String.format(AppConstants.currentLocale(), "%.02f", record.getBabySize()) + " " + getContext().getString(R.string.centimeter));
        } else {
            binding.rowBabySize.setVisibility(View.GONE);
        }
        if (record.getBabyWeight() > 0f) {
            binding.babyWeightText.setText(String.format(AppConstants.currentLocale(), "%.02f", record.getBabyWeight()) + " " + getContext().getString(R.string.gram));
        } else {
            binding.rowBabyWeight.setVisibility(View.GONE);
        }
        if (record.getGender() != null && !record.getGender().isEmpty()) {
            // Each listed code makes its matching marker view visible, several can be shown at
            // once, and codes without a case are ignored. Views for codes not in the list keep
            // whatever visibility the layout gives them.
            for (int gender : record.getGender()) {
                switch (gender) {
                    case 1:
                        binding.genderOne.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.genderTwo.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        binding.genderThree.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            binding.rowGender.setVisibility(View.GONE);
        }
        if (record.getPosition() != null && !record.getPosition().isEmpty()) {
            for (int position : record.getPosition()) {
                switch (position) {
                    case 1:
                        binding.positionOne.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.positionTwo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            binding.rowPosition.setVisibility(View.GONE);
        }
        if (record.getMovements() != null && !record.getMovements().isEmpty()) {
            for (int movement : record.getMovements()) {
                switch (movement) {
                    case 1:
                        binding.movementOne.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.movementTwo.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        binding.movementThree.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        binding.movementFour.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        binding.movementFive.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        binding.movementSix.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            binding.rowMovements.setVisibility(View.GONE);
        }
        if (record.getNuchalScan() != null && !record.getNuchalScan().isEmpty()) {
            // Code 1 (normal) is checked before code 2 (abnormal), so a list holding both shows
            // normal. A list with neither leaves the row visible with the layout's default text.
            if (record.getNuchalScan().contains(1)) {
                binding.nuchalScanText.setText(R.string.normal);
            } else if (record.getNuchalScan().contains(2)) {
                binding.nuchalScanText.setText(R.string.abnormal);
            }
        } else {
            binding.rowNuchalScan.setVisibility(View.GONE);
        }
        if (record.getAmnioticLiquid() != null && !record.getAmnioticLiquid().isEmpty()) {
            if (record.getAmnioticLiquid().contains(1)) {
                binding.amnioticLiquidText.setText(R.string.normal);
            } else if (record.getAmnioticLiquid().contains(2)) {
                binding.amnioticLiquidText.setText(R.string.abnormal);
            }
        } else {
            binding.rowAmnioticLiquid.setVisibility(View.GONE);
        }

        new BbtChartInfoDialog.BbtChartInfoDialogBuilder(dialogContext)
                .setTitle(getContext().getString(R.string.ultrasound) + ": " + DateFormats.formatLocalDate(time))
                .setCustomView(binding.getRoot()).setCancelable(true).show();
    }

    /**
     * Same pattern as the other list categories: the first activity's icon, then a "+n" badge and
     * a tap target with column 18 when more than one is recorded.
     */
    private void drawActivities(Canvas canvas, float cx, float cy, Activities activities, int day) {
        if (activities == null || activities.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        // Only the first type chooses the icon, because a cell has room for one; the rest are
        // reached by tapping the badge.
        Drawable icon = iconDrawables.activity(activities.getTypes().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        if (activities.getTypes().size() > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (activities.getTypes().size() - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(day, 18, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    /**
     * Draws the baby size value with a centimetre unit, using the same centring and size rules as
     * the weight label; zero or negative sizes draw nothing.
     */
    private void drawBabySize(Canvas canvas, float cx, float cy, Ultrasound ultrasound) {
        if (ultrasound == null || ultrasound.getBabySize() <= 0f)
            return;

        String unit = getContext().getString(R.string.centimeter);
        // "#0.##" keeps at least one integer digit and at most two decimals, without trailing
        // zeros: 8.0 gives "8" and 12.5 gives "12.5", and a four-character value like that
        // switches to the smaller text sizes.
        String value = new DecimalFormat("#0.##").format(ultrasound.getBabySize());

        float h = value.length() > 2 ? smallTextSize - spacing : largeTextSize;
        float u = value.length() > 2 ? mediumTextSize : smallTextSize;
        float sp = spacing;

        labelPaint.setTextSize(h);
        labelPaint.getTextBounds(value, 0, value.length(), textBounds);
        float wh = textBounds.width();

        labelPaint.setTextSize(u);
        labelPaint.getTextBounds(unit, 0, unit.length(), textBounds);
        float uw = textBounds.width();

        labelPaint.setColor(ultrasoundColor);
        labelPaint.setTextSize(h);
        float startX = cx - wh / 2f - uw / 2f - sp / 2f;
        float y = cy + h / 3f;

        canvas.drawText(value, startX, y, labelPaint);

        labelPaint.setTextSize(u);
        canvas.drawText(unit, startX + wh + sp, y, labelPaint);
    }

    /**
     * Draws the ultrasound weight in grams, or in kilograms once it reaches 100.
     */
    private void drawBabyWeight(Canvas canvas, float cx, float cy, Ultrasound ultrasound) {
        if (ultrasound == null || ultrasound.getBabyWeight() <= 0f)
            return;

        float weight = ultrasound.getBabyWeight();
        String unit = getContext().getString(R.string.weight_g_unit);
        // Values of 100 or more are divided by 1000 and labelled in kilograms: 250 becomes "0.25"
        // kg, while 85 stays "85" g.
        if (weight >= 100f) {
            weight = weight / 1000;
            unit = getContext().getString(R.string.weight_kg_unit);
        }
        String value = new DecimalFormat("#0.##").format(weight);

        float h = value.length() > 2 ? smallTextSize - spacing : largeTextSize;
        float u = value.length() > 2 ? mediumTextSize : smallTextSize;
        float sp = spacing;

        labelPaint.setTextSize(h);
        labelPaint.getTextBounds(value, 0, value.length(), textBounds);
        float wh = textBounds.width();

        labelPaint.setTextSize(u);
        labelPaint.getTextBounds(unit, 0, unit.length(), textBounds);
        float uw = textBounds.width();

        labelPaint.setColor(ultrasoundColor);
        labelPaint.setTextSize(h);
        float startX = cx - wh / 2f - uw / 2f - sp / 2f;
        float y = cy + h / 3f;

        canvas.drawText(value, startX, y, labelPaint);

        labelPaint.setTextSize(u);
        canvas.drawText(unit, startX + wh + sp, y, labelPaint);
    }

    /**
     * Cervical mucus is a single code on the day record; zero or a negative value means nothing
     * recorded, and no hit area is added.
     */
    private void drawCervicalMucus(Canvas canvas, float cx, float cy, int type) {
        if (type <= 0) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.cervicalMucus(type);
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);
    }

    /**
     * Works like the cervical mucus row, but picks the icon from the cervical position code.
     */
    private void drawCervicalPosition(Canvas canvas, float cx, float cy, int type) {
        if (type <= 0) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.cervicalPosition(type);
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);
    }

    /**
     * One digestion icon, with a badge and a column-19 tap target when there are several types;
     * createDetailLayout's case 19 lists them all.
     */
    private void drawDigestion(Canvas canvas, float cx, float cy, Digestion digestion, int day) {
        if (digestion == null || digestion.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.digestion(digestion.getTypes().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        if (digestion.getTypes().size() > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (digestion.getTypes().size() - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(day, 19, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    /**
     * Discomforts are read from the Pain object and have their own emptiness check, so this row
     * can show something while the pain row is empty and the reverse also holds.
     */
    private void drawDiscomforts(Canvas canvas, float cx, float cy, Pain pain, int day) {
        if (pain == null || pain.isDiscomfortsEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.discomfort(pain.getDiscomforts().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        if (pain.getDiscomforts().size() > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (pain.getDiscomforts().size() - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            // Column 32 makes the tooltip list only the discomfort icons, not the rest of the pain
            // data.
            hitAreas.add(new GraphHitArea(day, 32, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    /**
     * Desenhar emoções
     *
     * @param canvas   objeto responsável por desenhar vetores
     * @param emotions necessário para verificar se quem chamou esse método inseriu alguma informação
     */
    private void drawEmotions(Canvas canvas, float cx, float cy, Emotions emotions, int day) {
        // The first emotion picks the icon. Additional emotions are counted in the badge, and
        // column 17 opens the full list.
        if (emotions == null || emotions.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.emotion(emotions.getTypes().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        if (emotions.getTypes().size() > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (emotions.getTypes().size() - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(day, 17, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    private void drawExams(Canvas canvas, float cx, float cy, Exams exams, int day) {
        // Shows only a generic exams icon; the detail is in the dialog that column 33 opens.
        if (exams == null || exams.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.exams();
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        // Unlike the list categories, the tap target is the icon square only and is added whenever
        // the icon is drawn.
        hitAreas.add(new GraphHitArea(day, 33, left, top, right, bottom));
    }

    private void drawHygieneProducts(Canvas canvas, float cx, float cy, HygieneProducts hygieneProducts, int day) {
        if (hygieneProducts == null || hygieneProducts.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.hygieneProduct(hygieneProducts.getTypes().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        // The count is read once and reused for both the threshold test and the "+n" text; two
        // products give "+1".
        int count = hygieneProducts.getTypes().size();
        if (count > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (count - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(day, 7, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    private void drawIllness(Canvas canvas, float cx, float cy, Illness illness, int day) {
        // Illness follows the list pattern, with tap column 13 matching case 13 in
        // createDetailLayout.
        if (illness == null || illness.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.illness(illness.getTypes().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        if (illness.getTypes().size() > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (illness.getTypes().size() - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(day, 13, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    private void drawInjection(Canvas canvas, float cx, float cy, Contraceptives contraceptives) {
        // The injection row reads the first injection entry of the shared Contraceptives object;
        // the patch and ring rows read other lists of the same object.
        if (contraceptives == null || contraceptives.isEmpty() || contraceptives.getInjection() == null || contraceptives.getInjection().isEmpty())
            return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.injection(contraceptives.getInjection().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);
    }

    private void drawIntercourse(Canvas canvas, float cx, float cy, DayRecord day, int dayNumber) {
        Intercourse intercourse = day.getIntercourse();
        if (intercourse == null || intercourse.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        // The icon is built from the whole Intercourse object with both flags set, while the count
        // below adds types and sex drives together.
        Drawable icon = iconDrawables.intercourse(intercourse, true, true);
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        // One type and one sex drive give a count of 2 and a "+1" badge; either list may be null
        // and then adds nothing.
        int count = 0;
        if (intercourse.getTypes() != null) {
            count += intercourse.getTypes().size();
        }
        if (intercourse.getSexDrives() != null) {
            count += intercourse.getSexDrives().size();
        }
        if (count > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (count - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(dayNumber, 10, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    private void drawTemperatureInterference(Canvas canvas, float cx, float cy, TemperatureInterference temperatureInterference, int day) {
        // Temperature interference uses tap column 4, which createDetailLayout expands into one
        // icon per type.
        if (temperatureInterference == null || temperatureInterference.isEmpty())
            return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.temperatureInterference(temperatureInterference.getTypes().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        if (temperatureInterference.getTypes().size() > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (temperatureInterference.getTypes().size() - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(day, 4, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    /**
     * Medication follows the list pattern with tap column 14.
     */
    private void drawMedication(Canvas canvas, float cx, float cy, Medication medication, int day) {
        if (medication == null || medication.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.medication(medication.getTypes().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        if (medication.getTypes().size() > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (medication.getTypes().size() - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(day, 14, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    private void drawBabyMovements(Canvas canvas, float cx, float cy, MyBaby myBaby, int day) {
        if (myBaby == null) return;
        // Draws nothing when the movements list is missing or empty and neither kicking nor hiccup
        // is set; any one of the three is enough to draw.
        if (!(myBaby.getMovements() != null && !myBaby.getMovements().isEmpty())
                && !myBaby.isKicking() && !myBaby.isHiccup()) {
            return;
        }

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        // The icon is derived from the whole MyBaby object rather than from a single movement
        // code.
        Drawable icon = iconDrawables.myBaby(myBaby);
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        // Kicking and hiccup each count as one item: movements [1] plus kicking gives 2 and "+1";
        // adding hiccup gives 3 and "+2".
        int count = 0;
        if (myBaby.getMovements() != null) {
            count += myBaby.getMovements().size();
        }
        if (myBaby.isKicking()) {
            count += 1;
        }
        if (myBaby.isHiccup()) {
            count += 1;
        }
        if (count > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (count - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(day, 31, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    /**
     * Draws the recorded weight in kilograms as a centred value-plus-unit label; it registers no
     * tap target.
     */
    private void drawWeight(Canvas canvas, float cx, float cy, Weight weight) {
        if (weight == null || weight.isEmpty()) return;

        String value = new DecimalFormat("#0.##").format(weight.getWeight());
        String unit = getContext().getString(R.string.weight_kg_unit);

        // "72.5" has four characters and so uses the smaller number size, whereas "72" has two and
        // gets the large size.
        float h = value.length() > 2 ? smallTextSize - spacing : largeTextSize;
        float u = value.length() > 2 ? mediumTextSize : smallTextSize;
        float sp = spacing;

        labelPaint.setTextSize(h);
        labelPaint.getTextBounds(value, 0, value.length(), textBounds);
        float wh = textBounds.width();

        labelPaint.setTextSize(u);
        labelPaint.getTextBounds(unit, 0, unit.length(), textBounds);
        float uw = textBounds.width();

        labelPaint.setColor(weightColor);
        labelPaint.setTextSize(h);
        float startX = cx - wh / 2f - uw / 2f - sp / 2f;
        float y = cy + h / 3f;

        canvas.drawText(value, startX, y, labelPaint);

        labelPaint.setTextSize(u);
        canvas.drawText(unit, startX + wh + sp, y, labelPaint);
    }

    /**
     * Shows only the first character of the day's name, centred in the cell, and makes the
     * icon-sized square around it open the full name.
     */
    private void drawNameOfDay(Canvas canvas, float cx, float cy, MyBaby myBaby, int day) {
        if (myBaby == null || TextUtils.isEmpty(myBaby.getNameOfDay())) return;
        // TextUtils.isEmpty has already ruled out null and "", so substring(0, 1) always has a
        // character to take.
        String nameOfDay = myBaby.getNameOfDay().substring(0, 1);

        float h = largeTextSize;

        labelPaint.setTextSize(h);
        labelPaint.getTextBounds(nameOfDay, 0, nameOfDay.length(), textBounds);
        float wh = textBounds.width();

        labelPaint.setColor(dayNameColor);
        labelPaint.setTextSize(h);
        float startX = cx - wh / 2f;
        float y = cy + h / 3;

        canvas.drawText(nameOfDay, startX, y, labelPaint);

        float halfIconSize = iconSize / 2f;
        // Column 36 makes showDetailPopup show the complete name in a text dialog rather than a
        // tooltip.
        hitAreas.add(new GraphHitArea(day, 36, cx - halfIconSize, cy - halfIconSize, cx + halfIconSize, cy + halfIconSize));
    }

    private void drawNotes(Canvas canvas, float cx, float cy, Notes notes, int day) {
        // The notes icon is drawn for any non-empty notes, and column 15 opens the text in a
        // dialog.
        if (notes == null || notes.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.notes();
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        hitAreas.add(new GraphHitArea(day, 15, left, top, right, bottom));
    }

    /**
     * Takes the whole DayRecord, like drawPain and drawIntercourse, and receives the day number
     * separately for the tap target with column 9.
     */
    private void drawOralContraceptives(Canvas canvas, float cx, float cy, DayRecord day, int dayNumber) {
        OralContraceptives contraceptives = day.getOralContraceptives();
        if (contraceptives == null || contraceptives.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.oralContraceptive(contraceptives.getTypes().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        if (contraceptives.getTypes().size() > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (contraceptives.getTypes().size() - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(dayNumber, 9, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    private void drawOvulationTest(Canvas canvas, float cx, float cy, DayRecord day) {
        // Only the first ovulation-test result chooses the icon; the row has no badge and no tap
        // target.
        OvulationTest test = day.getOvulationTest();
        if (test == null || test.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.ovulationTest(test.getResults().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);
    }

    /**
     * Draws one combined pain icon and counts mid-cycle and breast symptoms as one item each, plus
     * every other pain, for the badge.
     */
    private void drawPain(Canvas canvas, float cx, float cy, DayRecord day, int dayNumber) {
        Pain pain = day.getPain();
        if (pain == null || pain.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.pain(pain, true, true, true);
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        // Mid-cycle pain plus two other pains gives a count of 3 and a "+2" badge, and a tap
        // target with column 8 that lists them separately.
        int count = 0;
        if (pain.getMidCyclePains() != null && !pain.getMidCyclePains().isEmpty()) {
            count += 1;
        }
        if (pain.getBreastSymptoms() != null && !pain.getBreastSymptoms().isEmpty()) {
            count += 1;
        }
        if (pain.getOtherPains() != null) {
            count += pain.getOtherPains().size();
        }
        if (count > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (count - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
            hitAreas.add(new GraphHitArea(dayNumber, 8, left, cy - cellSize / 2f, cx + cellSize / 2f, bottom));
        }
    }

    private void drawPatch(Canvas canvas, float cx, float cy, Contraceptives contraceptives) {
        // The patch row reads the first patch entry of the shared Contraceptives object, with the
        // same guard as the injection and ring rows.
        if (contraceptives == null || contraceptives.isEmpty() || contraceptives.getPatch() == null || contraceptives.getPatch().isEmpty())
            return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.patch(contraceptives.getPatch().get(0));
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);
    }

    private void drawPeriodStrength(Canvas canvas, float cx, float cy, int type) {
        // Period strength is a single code on the record; only positive codes are drawn.
        if (type <= 0) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.periodStrength(type);
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);
    }

    /**
     * Draws the pill row for one name. It keeps only pills whose text equals the name and that are
     * marked taken, shows the first match's icon and badges any extra matches.
     */
    private void drawPills(Canvas canvas, float cx, float cy, Pills pills, String name) {
        if (pills == null || pills.isEmpty() || TextUtils.isEmpty(name)) return;

        List<Pills.Pill> pillList = new ArrayList<>();
        // Several taken pills with the same name on one day all count: three matches give "+2".
        for (Pills.Pill pill : pills.getPills()) {
            if (pill.getText().equals(name) && pill.isTaken()) {
                pillList.add(pill);
            }
        }
        if (pillList.isEmpty()) return;

        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float right = cx + iconSize / 2f;
        float bottom = cy + iconSize / 2f;

        Drawable icon = iconDrawables.pill(pillList.get(0).getIconType());
        if (icon == null) icon = defaultIcon;
        icon.setBounds((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);

        // This badge adds no hit area, so pill rows cannot be tapped.
        if (pillList.size() > 1) {
            countPaint.setColor(countColor);
            float rectLeft = cx + cellSize / 2f - circleRadius - spacing;
            float rectTop = cy - cellSize / 2f + circleRadius + spacing;
            canvas.drawCircle(rectLeft, rectTop, circleRadius, circlePaint);
            canvas.drawText("+" + (pillList.size() - 1), rectLeft, rectTop + countTextSize / 3f, countPaint);
        }
    }

    /**
     * Stores the host activity, the record map and the selections, replacing a null list with an
     * empty one so that onMeasure and onDraw can iterate without checks. The map is held by
     * reference, not copied.
     */
    public void setData(@NonNull androidx.appcompat.app.AppCompatActivity context, TreeMap<Integer, DayRecord> records,
                        @Nullable List<Integer> selectedInterferences,
                        @Nullable List<String> selectedPillNames) {
        this.dialogContext = context;
        this.records = records;
        this.selectedTypes = selectedInterferences;
        if (this.selectedTypes == null) this.selectedTypes = new ArrayList<>();
        this.pillNames = selectedPillNames;
        if (this.pillNames == null) this.pillNames = new ArrayList<>();
        // postInvalidate only schedules a redraw; the row count and height change on the next
        // layout pass, when onMeasure runs again.
        postInvalidate();
    }

    /**
     * Draws every day column and every selected row, registering tap targets as it goes, and then
     * draws the horizontal grid lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clearing first keeps taps in step with this frame; areas from rows no longer selected or
        // days no longer present cannot be hit.
        hitAreas.clear();

        if (records != null) {
            // Visits keys 1 to size(): a map with keys 1, 2 and 5 has size 3, so days 1 and 2 are
            // drawn and day 5 is not.
            for (int day = 1; day <= records.size(); day++) {
                DayRecord dayRecord = records.get(day);
                if (dayRecord == null) continue;

                // With startOffset 20 and cellSize 40, day 3 is centred at x = 100.
                float cx = startOffset + cellSize * (day - 1);
                // Every column starts at the middle of the first row and moves down by one cell
                // for each row it consumes.
                float cy = cellSize / 2f;

                // Rows are laid out in the order of selectedTypes; each known code takes at least
                // one row, even when that day has nothing to draw in it.
                for (int type : selectedTypes) {
                    boolean shouldDraw = true;
                    switch (type) {
                        case 2:
                            drawCervicalMucus(canvas, cx, cy, dayRecord.getCervicalMucusType());
                            break;
                        case 3:
                            drawCervicalPosition(canvas, cx, cy, dayRecord.getCervicalPositionType());
                            break;
                        case 4:
                            drawTemperatureInterference(canvas, cx, cy, dayRecord.getTemperatureInterference(), day);
                            break;
                        case 5:
                            drawSpotting(canvas, cx, cy, dayRecord.getSpotting());
                            break;
                        case 6:
                            drawPeriodStrength(canvas, cx, cy, dayRecord.getPeriodStrengthType());
                            break;
                        case 7:
                            drawHygieneProducts(canvas, cx, cy, dayRecord.getHygieneProducts(), day);
                            break;
                        case 8:
                            drawPain(canvas, cx, cy, dayRecord, day);
                            break;
                        case 9:
                            drawOralContraceptives(canvas, cx, cy, dayRecord, day);
                            break;
                        case 10:
                            drawIntercourse(canvas, cx, cy, dayRecord, day);
                            break;
                        case 11:
                            drawOvulationTest(canvas, cx, cy, dayRecord);
                            break;
                        case 12:
                            drawPregnancyTest(canvas, cx, cy, dayRecord);
                            break;
                        case 13:
                            drawIllness(canvas, cx, cy, dayRecord.getIllness(), day);
                            break;
                        case 14:
                            drawMedication(canvas, cx, cy, dayRecord.getMedication(), day);
                            break;
                        case 15:
                            drawNotes(canvas, cx, cy, dayRecord.getNotes(), day);
                            break;
                        case 16:
                            drawSleep(canvas, cx, cy, dayRecord.getSleep());
                            break;
                        case 17:
                            drawEmotions(canvas, cx, cy, dayRecord.getEmotions(), day);
                            break;
                        case 18:
                            drawActivities(canvas, cx, cy, dayRecord.getActivities(), day);
                            break;
                        case 19:
                            drawDigestion(canvas, cx, cy, dayRecord.getDigestion(), day);
                            break;
                        case 31:
                            drawBabyMovements(canvas, cx, cy, dayRecord.getMyBaby(), day);
                            break;
                        case 32:
                            drawDiscomforts(canvas, cx, cy, dayRecord.getPain(), day);
                            break;
                        case 33:
                            drawExams(canvas, cx, cy, dayRecord.getExams(), day);
                            break;
                        case 34:
                            drawUltrasound(canvas, cx, cy, dayRecord.getUltrasound(), day);
                            // Code 34 takes three rows: the ultrasound icon, then the baby weight
                            // one row down, then the baby size one more row down. The final step
                            // comes from the shared increment after the switch.
                            cy += cellSize;
                            drawBabyWeight(canvas, cx, cy, dayRecord.getUltrasound());
                            cy += cellSize;
                            drawBabySize(canvas, cx, cy, dayRecord.getUltrasound());
                            break;
                        case 36:
                            drawNameOfDay(canvas, cx, cy, dayRecord.getMyBaby(), day);
                            break;
                        case 51:
                            // Code 51 takes one row per pill name. The loop advances once per
                            // name, and the step after the loop is undone so that the shared
                            // increment does not add an extra row.
                            for (String name : pillNames) {
                                drawPills(canvas, cx, cy, dayRecord.getPills(), name);
                                cy += cellSize;
                            }
                            // With no pill names, this subtraction and the shared increment cancel
                            // out, so code 51 takes no rows, matching the rowCount decrement in
                            // onMeasure.
                            cy -= cellSize;
                            break;
                        case 52:
                            drawInjection(canvas, cx, cy, dayRecord.getContraceptives());
                            break;
                        case 53:
                            drawPatch(canvas, cx, cy, dayRecord.getContraceptives());
                            break;
                        case 54:
                            drawVaginalRing(canvas, cx, cy, dayRecord.getContraceptives());
                            break;
                        case 71:
                            drawVitamin(canvas, cx, cy, dayRecord.getVitamin(), day);
                            break;
                        case 72:
                            drawWeight(canvas, cx, cy, dayRecord.getWeight());
                            break;
                        default:
                            // Unknown codes take no row in this loop, so later rows move up.
                            shouldDraw = false;
                    }
                    if (shouldDraw) {
                        cy += cellSize;
                    }
                }
            }
        }

        // Lines are drawn at the bottom of each row, at y = cellSize, 2*cellSize, up to
        // rowCount*cellSize, using the row count from the latest measure.
        int offset = cellSize;
        for (int i = 0; i < rowCount; i++) {
            drawGridLine(canvas, offset);
            offset += cellSize;
        }
    }

    /**
     * Computes the height from the selected codes: one row each, two extra for code 34, and one
     * row per pill name for code 51 (none when there are no names).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rowCount = selectedTypes.size();
        // Three codes [2, 34, 51] with two pill names give 3 + 2 + (2 - 1) = 6 rows.
        if (selectedTypes.contains(34)) {
            rowCount = rowCount + 2;
        }
        if (selectedTypes.contains(51)) {
            if (pillNames.size() > 0) {
                rowCount = rowCount + pillNames.size() - 1;
            } else {
                // Code 51 with no pill names gives up its row, because onDraw draws nothing for it
                // in that case.
                rowCount--;
            }
        }
        // The extra spacing below the last row leaves room for the final grid line at
        // rowCount*cellSize to fall inside the view.
        setMeasuredDimension(widthMeasureSpec, rowCount * cellSize + spacing);
    }

    /**
     * Every touch event goes to the gesture detector, and its result tells the framework whether
     * this view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Turns confirmed single taps into handleTap calls using view-local coordinates.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown makes the view claim the gesture, without which the
            // detector never sees the later events that confirm a tap.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // onSingleTapConfirmed fires only once the double-tap timeout has passed without a
            // second tap, so the popup opens slightly after the finger lifts.
            handleTap(e.getX(), e.getY());
            return false;
        }
    }
}
