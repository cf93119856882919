/*
 * Stacks four child views vertically, a header, a temperature view, a day-count view and a notes
 * view, split by two thin separators, and draws vertical grid lines plus a shaded column for
 * today. setRecordsAtIndex is the data entry point: it copies the day map, derives per-day
 * temperature, interference, date and bleeding lists, rebuilds the column x positions and passes
 * them with the data to the children. onMeasure sizes the width from the number of day columns and
 * the height from the children's summed heights, which drawColumns then uses as the length of each
 * line.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import cycle.logic.CycleHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.formatting.DisplayUtils;

import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GraphicalCycleValueView extends LinearLayout {
    private final int todayColor;
    private final int gridColor;
    /**
     * Keyed by day offset from the cycle start; a TreeMap keeps iteration in ascending day order,
     * which the derived lists and columns depend on.
     */
    private TreeMap<Integer, DayRecord> dayRecords = new TreeMap<>();
    private CycleCalendarView headerView;
    private DayNumberView daysView;
    private int graphHeight;
    private CycleGraphView notesView;
    private TemperatureGraphView bbtValueView;
    /**
     * Field initializers run after super(context, attrs), so getContext() is already available
     * here.
     */
    private int gridPadding = DisplayUtils.dpToPx(getContext(), 12);
    private Paint todayPaint;
    private Paint gridPaint;
    private int gridWidth = DisplayUtils.dpToPx(getContext(), 26);

    /**
     * Left x of each grid column in pixels, rebuilt on every data update and shared with the
     * temperature view.
     */
    private ArrayList<Integer> columnPositions = new ArrayList<>();
    /**
     * One-based: column i is shaded when todayIndex equals i + 1, so 0 shades nothing.
     */
    private int todayIndex = 0;

    /**
     * Constructor called from XML
     */
    public GraphicalCycleValueView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final int gridHeight = DisplayUtils.dpToPx(getContext(), 15);
        todayPaint = new Paint();
        // Colors are read before setupViews(), which copies them into the paints, so this order
        // must be kept.
        todayColor = ContextCompat.getColor(getContext(), R.color.bg_graph_today);
        gridPaint = new Paint();
        gridColor = ContextCompat.getColor(getContext(), R.color.bg_graph_grid);
        setupViews();
    }

    private void addSeparator() {
        final View separator = new View(getContext());
        separator.setLayoutParams(
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(getContext(), 0.5f)
                )
        );
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_graph_separator));
        addView(separator);
    }

    private void drawColumns(Canvas canvas) {
        for (int i = 0; i < columnPositions.size(); i++) {
            // shade the column of the current day
            if (i + 1 == todayIndex) {

                canvas.drawRect(new Rect(columnPositions.get(i), 0,
                        columnPositions.get(i) + gridWidth,
                        graphHeight),
                        todayPaint);
            }

            // onDraw runs before the children are drawn, so these lines and the shaded rectangle
            // end up beneath the child views.
            canvas.drawLine(columnPositions.get(i), 0, columnPositions.get(i), graphHeight, gridPaint);
        }
    }

    /**
     * AT_MOST caps the content size at the spec, EXACTLY forces the spec size and the unspecified
     * mode returns the content size unchanged.
     */
    private int resolveMeasuredSize(int measureSpec, int contentSize) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

        int result;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(contentSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                result = contentSize;
        }

        return result;
    }

    private void setupViews() {
        // The children are added in display order, so the order of the addView calls below is the
        // top-to-bottom order on screen.
        setOrientation(VERTICAL);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setColor(todayColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 0.5f));
        gridPaint.setColor(gridColor);
        headerView = new CycleCalendarView(getContext(), gridPadding, gridWidth);
        headerView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        addView(headerView);

        bbtValueView = new TemperatureGraphView(getContext(), gridPadding, gridWidth);
        // Unlike the other children, this one gets a fixed height from the view itself instead of
        // WRAP_CONTENT.
        LayoutParams lpValueView = new LayoutParams(LayoutParams.MATCH_PARENT, bbtValueView.getVisibleGraphHeight());
        bbtValueView.setLayoutParams(lpValueView);
        addView(bbtValueView);

        addSeparator();

        daysView = new DayNumberView(getContext(), gridPadding, gridWidth);
        daysView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        addView(daysView);

        addSeparator();

        notesView = new CycleGraphView(getContext(), gridPadding, gridWidth);
        notesView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        addView(notesView);
    }

    private int measureHeight(int heightMeasureSpec) {
        // Content size 0 means only an EXACTLY spec gives a non-zero height; AT_MOST and
        // unspecified both give 0.
        return resolveMeasuredSize(heightMeasureSpec, 0);
    }

    private int measureWidth(int widthMeasureSpec) {
        final int padding = gridPadding;
        int horizontalGrids = getHorizontalGridNum();
        // With 29 records there are 28 grids, so with a padding of 12 and grid width of 26 the
        // width is 28 * 26 + 24 = 752.
        int contentWidth = horizontalGrids * gridWidth + padding * 2;
        return resolveMeasuredSize(widthMeasureSpec, contentWidth);
    }

    private void buildColumnPositions(int numberOfColumns) {
        columnPositions.clear();
        // Two extra positions beyond the count are made, and each is shifted left by half a grid
        // so the lines sit between day centres: with padding 12 and width 26 the first values are
        // -1, 25 and 51.
        for (int i = 0; i < numberOfColumns + 2; i++) {
            columnPositions.add(gridPadding + gridWidth * i - gridWidth / 2);
        }
    }

    private int getHorizontalGridNum() {
        // An empty map gives -1, which still yields one column position and a content width of two
        // paddings minus one grid.
        return dayRecords.size() - 1;
    }

    public float getBBTValueGridHeight() {
        return bbtValueView.getGridHeight();
    }

    public float getBBTValueViewHeight() {
        return bbtValueView.getMeasuredHeight();
    }

    public float getBBTValueViewY() {
        return bbtValueView.getY();
    }

    public float getDaysViewHeight() {
        return daysView.getMeasuredHeight();
    }

    public float getGridWidth() {
        return gridWidth;
    }

    public void setRecordsAtIndex(final androidx.appcompat.app.AppCompatActivity activity, long startDate, TreeMap<Integer, DayRecord> dayRecords,
                                  int todayIndex,
                                  final boolean showAverageBbtValues,
                                  final float bbtMinValue,
                                  final float bbtMaxValue,
                                  final float bbtGridStep,
                                  long todayDateTime,
                                  long lastDateOfCurrentCycle,
                                  long ovulationPredictionDay,
                                  boolean canEstProcessed,
                                  List<Integer> pillTypes, List<String> drawPillOlderThan
            , int dateDescription) {

        // The map is copied so later changes to the caller's map do not alter this view's columns
        // or width.
        this.dayRecords.clear();
        this.dayRecords.putAll(dayRecords);
        this.todayIndex = todayIndex;

        TreeMap<Integer, Float> bbtMap = new TreeMap<>();
        TreeMap<Integer, TemperatureInterference> temperatureInterferences = new TreeMap<>();
        List<Long> allDays = new ArrayList<>();
        List<Long> bleedingDays = new ArrayList<>();

        for (Map.Entry<Integer, DayRecord> dayRecord : dayRecords.entrySet()) {
            DayRecord record = dayRecord.getValue();
            // A missing record or a missing temperature is stored as 0 so every day key has an
            // entry for the temperature view.
            bbtMap.put(dayRecord.getKey(), (float) (record != null && record.getBbt() != null ? record.getBbt().getCelsius() : 0));
            temperatureInterferences.put(dayRecord.getKey(), record != null ? record.getTemperatureInterference() : null);
            long dayDateTime = CycleHelper.addDays(startDate, dayRecord.getKey());
            allDays.add(dayDateTime);
            if (record != null && record.isPeriodStatusActive()) {
                bleedingDays.add(dayDateTime);
            }
        }

        // Positions must be rebuilt before setData below, which receives this list.
        buildColumnPositions(getHorizontalGridNum());
        bbtValueView.setData(activity, bbtMap, temperatureInterferences, columnPositions, bbtMinValue, bbtMaxValue, bbtGridStep);
        if (showAverageBbtValues) {
            bbtValueView.setGraphVisible(true);
        } else {
            bbtValueView.setGraphVisible(false);
        }
        List<Long> daysAfterToday = new ArrayList<>();
        if (todayDateTime > 0) {
            // Steps by 86,400,000 ms (one day) and includes the last date, so with the last date
            // two days after today three entries are added; a today value of 0 or less adds none.
            for (long dayAfterToday = todayDateTime; dayAfterToday <= lastDateOfCurrentCycle; dayAfterToday += 86400000L) {
                daysAfterToday.add(dayAfterToday);
            }
        }
        headerView.setData(allDays, todayIndex, bleedingDays, daysAfterToday, ovulationPredictionDay, canEstProcessed, dateDescription);
        daysView.setTotalDays(allDays.size());
        // The notes view gets the caller's map, not the copy kept in this view.
        notesView.setData(activity, dayRecords, pillTypes, drawPillOlderThan);
        // postInvalidate can be called from any thread and schedules a redraw so the new grid
        // columns are drawn.
        this.postInvalidate();
    }

    public void setRecords(final androidx.appcompat.app.AppCompatActivity activity, long startDate, TreeMap<Integer, DayRecord> dayRecords, boolean showAverageBbtValues, float bbtMinValue, float bbtMaxValue,
                           float bbtGridStep, long todayDateTime, long lastDateOfCurrentCycle,
                           long ovulationPredictionDay,
                           boolean canEstProcessed,
                           List<Integer> pillTypes, List<String> drawPillOlderThan, int dateDescription) {
        // Passes 0 as todayIndex, so no column is shaded on this path.
        setRecordsAtIndex(activity, startDate, dayRecords, 0, showAverageBbtValues, bbtMinValue, bbtMaxValue, bbtGridStep, todayDateTime, lastDateOfCurrentCycle, ovulationPredictionDay, canEstProcessed, pillTypes, drawPillOlderThan, dateDescription);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawColumns(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calling super first measures the children, so their measured heights below are current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = heightMeasureSpec;
        int measuredWidth = widthMeasureSpec;

        int measuredWidthResult = measureWidth(measuredWidth);
        graphHeight = 0;

        if (bbtValueView != null && headerView != null && daysView != null && notesView != null) {
            // The two separators are not included, so the lines stop 1dp short of the full stacked
            // height.
            graphHeight = bbtValueView.getMeasuredHeight() + headerView.getMeasuredHeight() + daysView.getMeasuredHeight() + notesView.getMeasuredHeight();
        }
        // Falls back to the height spec when the children report nothing or the notes view has no
        // height yet.
        if (graphHeight == 0 || notesView != null && notesView.getMeasuredHeight() == 0) {
            graphHeight = measureHeight(measuredHeight);
        }
        setMeasuredDimension(measuredWidthResult, graphHeight);
    }
}
