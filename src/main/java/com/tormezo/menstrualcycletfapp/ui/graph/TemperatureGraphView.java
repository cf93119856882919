/*
 * Draws a daily temperature chart on a canvas. setData stores the per-day temperatures, the
 * interference entries and the column x positions, then computeGridLines and computePoints turn
 * them into pixel coordinates; onMeasure recomputes these once the height is known. onDraw paints
 * five horizontal grid lines, an optional dashed cover line, and the temperature points, joined
 * only between consecutive list positions. It then draws a bottom band holding temperature labels
 * and interference icons. While drawing it records a hit area for each interference with more than
 * one type, and a confirmed single tap inside one opens a popup listing all its icons.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import app.databinding.ImageContainerBindingBase;
import app.databinding.InterferenceDetailBinding;
import app.formatting.AppConstants;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;
import app.formatting.TypefaceCache;

import radius.FixedRadiusProvider;
import anchor.FixedAnchorProvider;

import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TemperatureGraphView extends View {
    private final int gridColor;
    private final int temperatureLineColor;
    private final int pointColor;
    private final int coverLineColor;
    private final int pointRadius;
    private final int margin;
    private final int badgeTextColor;
    /**
     * Keyed by 1-based column position and read in ascending key order, both to build
     * temperatureValues and to place labels; a value of zero or below gets no label and no point.
     */
    private TreeMap<Integer, Float> labelTemperatures;
    /**
     * Uses the same column keys; a key also becomes the hit area's position and is the lookup key
     * when a tap opens the detail popup.
     */
    private TreeMap<Integer, TemperatureInterference> interferences;
    private androidx.appcompat.app.AppCompatActivity mActivity;
    private int padding;
    private Paint gridLinePaint;
    private int interval;
    /**
     * Left x of each day column, indexed like temperatureValues; computePoints reads one entry per
     * temperature, so this needs at least as many entries as labelTemperatures.
     */
    private ArrayList<Integer> lineXs;
    private ArrayList<Integer> gridLineYs;
    /**
     * Rebuilt on every refreshLayout; only temperatures above zero get a point, so positions can
     * be skipped.
     */
    private ArrayList<GraphPoint> points;
    private Paint temperatureLinePaint;
    private Paint circlePaint;
    private Paint coverLinePaint;
    private Paint temperatureLabelPaint;
    private int labelTextSize;
    private Drawable defaultIconDrawable;
    private int interferenceIconSize;
    private IconDrawables iconDrawables;
    private Paint countPaint;
    private int countTextSize;
    private Paint badgePaint;
    private int badgeRadius;
    private int lineWidth;
    private float minTemperatureValue;
    private float maxTemperatureValue;
    /**
     * Zero or below hides the cover line.
     */
    private float coverTemperature;
    private ArrayList<Float> temperatureValues;
    /**
     * Last measured height from onMeasure, which computeGridLines spreads the grid over; it is 0
     * until the first measure.
     */
    private int height;
    private int coverY;
    private int dateCount;
    private boolean graphVisible;
    private GestureDetectorCompat detector;
    /**
     * Filled during onDraw and emptied at the start of each draw, so taps are tested against what
     * was last painted.
     */
    private List<GraphHitArea> interferenceTargets;
    private int leftPadding;

    /**
     * leftPadding offsets label and icon x positions and is added on both sides of the measured
     * width; lineWidth is the width of one day column and also the height of each of the two
     * bottom bands.
     */
    public TemperatureGraphView(Context context, int leftPadding, int lineWidth) {
        super(context);
        padding = DisplayUtils.dpToPx(getContext(), 20);
        gridLinePaint = new Paint();
        interval = DisplayUtils.dpToPx(getContext(), 20);
        gridColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.bg_graph_grid);
        lineXs = new ArrayList<>();
        gridLineYs = new ArrayList<>();
        points = new ArrayList<>();
        temperatureLinePaint = new Paint();
        temperatureLineColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.bg_graph_temperature);
        circlePaint = new Paint();
        pointRadius = DisplayUtils.dpToPx(getContext(), 3.5f);
        pointColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.bg_graph_temperature);
        coverLinePaint = new Paint();
        coverLineColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.bg_graph_cover_line);
        temperatureLabelPaint = new Paint();
        labelTextSize = DisplayUtils.dpToPx(getContext(), 7.5f);
        defaultIconDrawable = getResources().getDrawable(com.tormezo.trocandofraldas.R.drawable.ic_done_white_18dp);
        interferenceIconSize = DisplayUtils.dpToPx(getContext(), 22);
        countPaint = new Paint();
        countTextSize = DisplayUtils.dpToPx(getContext(), 6f);
        badgePaint = new Paint();
        badgeRadius = DisplayUtils.dpToPx(getContext(), 5);
        badgeTextColor = ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.chart_text_temp_interference);
        margin = DisplayUtils.dpToPx(getContext(), 1);

        // Default range until setData replaces it; temperatures map linearly from
        // maxTemperatureValue at the top grid line down to minTemperatureValue at the bottom one.
        minTemperatureValue = 35f;
        maxTemperatureValue = 39.99f;
        coverY = 0;
        graphVisible = true;
        interferenceTargets = new ArrayList<>();

        this.leftPadding = leftPadding;
        this.lineWidth = lineWidth;
        // set up paint styles and the gesture detector
        initPaints();
    }

    /**
     * Adds one inflated icon view to the popup's flex layout; a null drawable adds nothing and so
     * does not count toward row breaks.
     */
    private void addInterferenceIcon(FlexboxLayout boxLayout, Drawable drawable) {
        if(drawable == null) {
            return;
        }
        ImageContainerBindingBase iconContainer = ImageContainerBindingBase.inflate(LayoutInflater.from(getContext()));
        ImageBinder.loadDrawable(iconContainer.image, drawable);
        View view = iconContainer.getRoot();
        boxLayout.addView(view);
        // Example: the sixth add makes childCount 6, and (6 - 1) % 5 == 0 sets wrapBefore; the
        // seventh gives 6 % 5 != 0 and stays in that row. Every icon past the fifth gets the
        // larger top margin that spaces the rows.
        if(boxLayout.getChildCount() > 5) {
            FlexboxLayout.LayoutParams flexboxLayoutParams = (FlexboxLayout.LayoutParams) view.getLayoutParams();
            // start a new row every 5 icons
            if ((boxLayout.getChildCount() -1) % 5 == 0) {
                flexboxLayoutParams.setWrapBefore(true);
            }
            flexboxLayoutParams.topMargin = margin * 4;
            view.setLayoutParams(flexboxLayoutParams);
        }
    }

    /**
     * Writes the value with two decimals in the app's locale, centered on x at baseline y, e.g.
     * 36.5 becomes 36.50 with the locale's decimal separator.
     */
    private void drawTemperatureLabel(Canvas canvas, float x, float y, float label) {
        if(label > 0) {
            canvas.drawText(String.format(AppConstants.currentLocale(), "%.02f", label), x, y, temperatureLabelPaint);
        }
    }

    /**
     * Walks adjacent pairs and draws a segment only when their indexes are consecutive, so a day
     * without a positive temperature leaves a gap. Each step draws its first point and the final
     * step also draws the last, giving every point one circle; a single point is drawn after the
     * loop, and an empty list draws nothing.
     */
    private void drawTemperaturePoints(Canvas canvas) {
        for (int i = 0; i < points.size() - 1; i++) {
            GraphPoint point = points.get(i);
            GraphPoint nextPoint = points.get(i + 1);
            if(point.index == nextPoint.index - 1) { // if it's a consecutive day
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, temperatureLinePaint);
            }
            canvas.drawCircle(point.x, point.y, pointRadius, circlePaint);
            if(i == points.size() - 2) { // for last point
                canvas.drawCircle(nextPoint.x, nextPoint.y, pointRadius, circlePaint);
            }
        }
        if(points.size() == 1) {
            GraphPoint point = points.get(0);
            canvas.drawCircle(point.x, point.y, pointRadius, circlePaint);
        }
    }

    /**
     * Centers a square icon of interferenceIconSize on (x, y), using the drawable for the first
     * type or falling back to the tinted default. With more than one type it adds a white badge
     * near the cell's top-right corner reading +N for the extra types, e.g. three types show +2.
     * It also registers a hit area from the icon's left edge to the cell's right edge and from the
     * cell's top to the icon's bottom. Single-type entries get no hit area, so tapping them does
     * nothing.
     */
    private void drawInterference(Canvas canvas, float x, float y, TemperatureInterference interference, int position) {
        if(interference == null || interference.isEmpty() || interference.getTypes() == null || interference.getTypes().isEmpty()) {
            return;
        }
        float left = x - interferenceIconSize / 2f;
        float top = y - interferenceIconSize / 2f;
        float right = x + interferenceIconSize / 2f;
        float bottom = y + interferenceIconSize / 2f;
        Drawable icon = iconDrawables.getIconDrawable(interference.getTypes().get(0));
        if(icon == null) {
            icon = defaultIconDrawable;
        }
        icon.setBounds ((int) left, (int) top, (int) right, (int) bottom);
        icon.draw(canvas);
        if(interference.getTypes().size() > 1) {
            countPaint.setColor(badgeTextColor);
            float cX = x + (lineWidth / 2f) -badgeRadius - margin;
            float cY = (y - lineWidth / 2f) + badgeRadius + margin;
            canvas.drawCircle(cX, cY, badgeRadius, badgePaint);
            // The baseline is dropped by a third of the text size so the digits sit roughly
            // centered in the badge circle.
            canvas.drawText("+" + (interference.getTypes().size() - 1), cX, cY + countTextSize / 3f, countPaint);
            // Column 4 is the value showInterferenceDetails requires; any other column makes a tap
            // return without a popup.
            interferenceTargets.add(new GraphHitArea(position, 4, left, y - lineWidth / 2f, x + lineWidth / 2f, bottom));
        }
    }

    /**
     * Follows the MeasureSpec contract: AT_MOST caps the default at the offered size, EXACTLY
     * takes the offered size, and UNSPECIFIED takes the default.
     */
    private int getMeasuredDimension(int measureSpec, int defaultSize) {
        int result;
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int specMode = View.MeasureSpec.getMode(measureSpec);

        if (specMode == View.MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        } else if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = defaultSize;
        }
        return result;
    }

    private void initPaints() {

        // style for vertical and horizontal lines
        gridLinePaint.setStyle(Paint.Style.STROKE);
        gridLinePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 0.5f));
        gridLinePaint.setColor(gridColor);

        // Dashes of 15 px drawn and 15 px skipped, used only by the cover line.
        DashPathEffect dashPathEffect = new DashPathEffect(
                new float[]{15f, 15f, 15f, 15f},
                0);

        coverLinePaint.setAntiAlias(true);
        coverLinePaint.setStyle(Paint.Style.STROKE);
        coverLinePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1f));
        coverLinePaint.setColor(coverLineColor);
        coverLinePaint.setPathEffect(dashPathEffect);

        temperatureLinePaint.setAntiAlias(true);
        temperatureLinePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1f));
        temperatureLinePaint.setColor(temperatureLineColor);
        // circle color
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(pointColor);
        temperatureLabelPaint.setAntiAlias(true);
        temperatureLabelPaint.setTextSize(labelTextSize);
        temperatureLabelPaint.setTextAlign(Paint.Align.CENTER);
        temperatureLabelPaint.setStyle(Paint.Style.FILL);
        temperatureLabelPaint.setColor(ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.text_black_dark2));
        temperatureLabelPaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(com.tormezo.trocandofraldas.R.string.app_font_medium)));
        // mutate() gives this drawable its own state, so the multiply tint does not spread to
        // other users of the same resource.
        defaultIconDrawable.mutate().setColorFilter(ContextCompat.getColor(getContext(), com.tormezo.trocandofraldas.R.color.text_black_dark), PorterDuff.Mode.MULTIPLY);
        countPaint.setAntiAlias(true);
        countPaint.setTextSize(countTextSize);
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setStyle(Paint.Style.FILL);
        countPaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(com.tormezo.trocandofraldas.R.string.app_font_medium)));
        badgePaint.setStyle(Paint.Style.FILL);
        badgePaint.setColor(0xFFFFFFFF);
        new RectF();
        iconDrawables = new IconDrawables(getContext());
        // Taps reach this detector through onTouchEvent.
        detector = new GestureDetectorCompat(getContext(), new TapGestureListener());
    }

    private int getHorizontalGridNum() {
        // One gap between each pair of adjacent dates, e.g. 30 dates give 29 column widths.
        return dateCount - 1;
    }

    /**
     * The default is 0, so UNSPECIFIED yields a zero height and AT_MOST gives min(0, size) = 0;
     * only EXACTLY yields a usable height.
     */
    private int measureHeight(int heightMeasureSpec) {
        return getMeasuredDimension(heightMeasureSpec, 0);
    }

    /**
     * The default is lineWidth per gap plus leftPadding on both sides, e.g. lineWidth 60, 10 dates
     * and leftPadding 30 give 60 * 9 + 60 = 600 px.
     */
    private int measureWidth(int widthMeasureSpec) {
        int horizontalGridNum = getHorizontalGridNum();
        return getMeasuredDimension(widthMeasureSpec, lineWidth * horizontalGridNum + leftPadding * 2);
    }

    /**
     * Takes the first hit area containing the tap and converts its center to screen coordinates by
     * adding the view's on-screen origin. It shifts that point left and down by margin and anchors
     * the popup there.
     */
    private void handleTap(float x, float y) {
        for(GraphHitArea target : interferenceTargets) {
            if(target.contains(x, y)) {
                int[] parentLocation = new int[2];
                getLocationOnScreen(parentLocation);
                float parentX = parentLocation[0];
                float parentY = parentLocation[1];
                showInterferenceDetails(parentX + ((target.getLeft() + target.getRight()) / 2f) - margin, parentY + ((target.getTop() + target.getBottom()) / 2f) + margin, target.getPosition(), target.getColumn());
                break;
            }
        }
    }

    /**
     * Grid lines must come first, because computePoints scales temperatures between their smallest
     * and largest y.
     */
    private void refreshLayout() {
        computeGridLines(4);
        computePoints();
    }

    /**
     * Example: a grid from y 40 to 180 with range 35 to 39.99 gives pxPerGrad = 140 / 4.99 ≈
     * 28.06, so 36.5 lands at 40 + (int)(28.06 * 3.49) = 40 + 97 = 137. x is the column's left
     * edge plus half a column, and index is the 1-based list position. Before setData only the
     * clear runs.
     */
    private void computePoints() {
        points.clear();
        if(temperatureValues != null) {
            int min = Collections.min(gridLineYs);
            int max = Collections.max(gridLineYs);
            float pxPerGrad = (max - min) / (maxTemperatureValue - minTemperatureValue);
            for (int i = 0; i < temperatureValues.size(); i++) {
                if(temperatureValues.get(i) > 0) {
                    int x = lineXs.get(i) + lineWidth / 2;
                    int y = min + (int)(pxPerGrad * (maxTemperatureValue - (float)temperatureValues.get(i)));
                    points.add(new GraphPoint(x, y, i + 1));
                }
            }
            // Uses the same scale, so a cover temperature outside the range lands above or below
            // the grid.
            coverY = min + (int) (pxPerGrad * (maxTemperatureValue - coverTemperature));
        }
    }

    /**
     * Spreads gridNum + 1 lines from y = padding down to height - 2 * lineWidth, leaving two
     * column heights at the bottom for the date band. Example: height 300, padding 40 and
     * lineWidth 60 give spanH 140 and lines at 40, 75, 110, 145, 180. Dividing i * spanH as a
     * whole keeps integer rounding per line instead of accumulating it.
     */
    private void computeGridLines(int gridNum) {
        gridLineYs.clear();
        int spanH = (height - padding) - lineWidth * 2;
        for (int i = 0; i < gridNum + 1; i++) {
            gridLineYs.add(padding + i * spanH / gridNum);
        }
    }

    /**
     * Needs an activity from setData, and acts only for column 4 entries whose interference still
     * has types. It builds the detail view with one icon per type that has a drawable. It then
     * shows the view in a card tooltip anchored at (x, y), passing half a column plus 1 dp as the
     * fixed radius.
     */
    private void showInterferenceDetails(float x, float y, int position, int column) {
        if(mActivity == null || column != 4) {
            return;
        }
        TemperatureInterference interference = interferences.get(position);
        if(interference == null || interference.getTypes() == null || interference.getTypes().isEmpty()) {
            return;
        }
        InterferenceDetailBinding interferenceDetailBinding = InterferenceDetailBinding.inflate(LayoutInflater.from(getContext()));

        for(Integer type : interference.getTypes()) {
            Drawable drawable = iconDrawables.getIconDrawable(type);
            addInterferenceIcon(interferenceDetailBinding.interferenceIcons, drawable);
        }

        // The popup fits at most five icons per row at 24 dp plus a 4 dp margin each, and one such
        // step of height per row. Example: 7 icons give 5 * 28 + 12 = 152 dp wide and ceil(7 / 5)
        // = 2 rows, 2 * 28 + 12 = 68 dp tall.
        int popupPadding = DisplayUtils.dpToPx(getContext(), 12);
        int popupPaddingVert = DisplayUtils.dpToPx(getContext(), 12);
        int iv_w = DisplayUtils.dpToPx(getContext(), 24);
        int iv_lt_margin = DisplayUtils.dpToPx(getContext(), 4);
        // calculate popup size
        int wrapContentWidth = Math.min(interferenceDetailBinding.interferenceIcons.getChildCount(), 5) * (iv_w + iv_lt_margin) + popupPadding;
        int wrapContentHeight = (int)Math.ceil((float)interferenceDetailBinding.interferenceIcons.getChildCount() / 5) * (iv_w + iv_lt_margin) + popupPaddingVert;

        // Any exception from building or showing the tooltip is caught and dropped, so no popup
        // appears.
        try {
            new CardTooltipView.Builder(getContext())
                    .setAnchorProvider(new FixedAnchorProvider(new PointF(x, y)))
                    .setRadiusProvider(new FixedRadiusProvider(lineWidth / 2f + DisplayUtils.dpToPx(getContext(), 1)))
                    .setArrowViews(interferenceDetailBinding.getRoot(), interferenceDetailBinding.topArrow, interferenceDetailBinding.bottomArrow)
                    .setWidth(wrapContentWidth)
                    .setHeight(wrapContentHeight)
                    .build()
                    .showInActivity(mActivity);
        } catch(Exception exception) {
        }
    }

    /**
     * Spacing between the first two grid lines, or 0 before any layout has computed them.
     */
    public int getGridHeight() {
        if(gridLineYs.size() > 1) {
            return (gridLineYs.get(1) - gridLineYs.get(0));
        } else {
            return 0;
        }
    }

    /**
     * At this height every grid row equals interval: computeGridLines gets spanH = height -
     * padding - 2 * lineWidth = 4 * interval.
     */
    public int getVisibleGraphHeight() {
        return interval * 4 + padding  + lineWidth * 2;
    }

    /**
     * Keeps the passed maps and xVars by reference. Temperatures follow ascending key order, so
     * entry i lines up with xVars.get(i), and dateCount counts entries, not the highest key.
     * Layout is recomputed with the last measured height, and a redraw is posted.
     */
    public void setData(androidx.appcompat.app.AppCompatActivity activity, TreeMap<Integer, Float> labelTemperatures, TreeMap<Integer, TemperatureInterference> interferences, ArrayList<Integer> xVars, float minTemperature, float maxTemperature, float coverTemperature) {
        mActivity = activity;
        // get data
        lineXs = xVars;
        minTemperatureValue = minTemperature;
        maxTemperatureValue = maxTemperature;
        this.coverTemperature = coverTemperature;
        this.labelTemperatures = labelTemperatures;
        this.interferences = interferences;
        temperatureValues = new ArrayList<>();
        List <String> dates = new ArrayList<>();
        Set < Map.Entry < Integer, Float >> temperatures = labelTemperatures.entrySet();
        for (Map.Entry < Integer, Float > t: temperatures) {
            dates.add(String.valueOf(t.getKey()));
            float temperature = t.getValue();
            temperatureValues.add(temperature);
        }

        // refresh the graph
        dateCount = dates.size();
        refreshLayout();
        setMinimumWidth(0);
        postInvalidate();
    }

    /**
     * Draw order sets the layering: grid, cover line, points, then the bottom band. Labels and
     * icons are centered at leftPadding + lineWidth * (key - 1). Labels sit mid upper band, with
     * the baseline nudged by a quarter of the text size; icons sit mid lower band, lineWidth / 2
     * above the bottom edge.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Emptied even when hidden, so a hidden graph has no tap targets.
        interferenceTargets.clear();
        if(!graphVisible) {
            return;
        }

        // draw horizontal grid lines
        for (int i = 0; i < gridLineYs.size(); i++) {
            canvas.drawLine(0, gridLineYs.get(i), getWidth(), gridLineYs.get(i), gridLinePaint);
        }
        // draw cover line
        if(coverTemperature > 0) {
            canvas.drawLine(0, coverY, getWidth(), coverY, coverLinePaint);
        }
        // draw points
        drawTemperaturePoints(canvas);
        // draw date band
        float y1 = getHeight() - lineWidth * 2;
        canvas.drawLine(0, y1, getWidth(), y1, gridLinePaint);
        float y2 = y1 + lineWidth;
        canvas.drawLine(0, y2, getWidth(), y2, gridLinePaint);
        // draw temperature labels
        if(labelTemperatures != null) {
            float y_l = getHeight() - lineWidth *1.5f + labelTextSize / 4f;
            for (Map.Entry < Integer, Float > t : labelTemperatures.entrySet()) {
                drawTemperatureLabel(canvas, leftPadding + lineWidth * (t.getKey() - 1), y_l, t.getValue());
            }
        }
        // draw interferences
        if(interferences != null) {
            float y_ic = getHeight() - lineWidth / 2f;
            for (Map.Entry < Integer, TemperatureInterference > t : interferences.entrySet()) {
                drawInterference(canvas, leftPadding + lineWidth * (t.getKey() - 1), y_ic, t.getValue(), t.getKey());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // get sizes
        int width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        refreshLayout();
        setMeasuredDimension(width, height);
    }

    /**
     * Every touch goes to the detector, and its result decides whether this view keeps the
     * gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * A confirmed single tap, one not followed by a second tap, is checked against the
         * interference hit areas.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            handleTap(event.getX(), event.getY());
            return false;
        }

        /**
         * Returning true claims the gesture so the detector can later report onSingleTapConfirmed.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }
    }

    /**
     * Pixel position of one plotted temperature plus its 1-based list position, used to decide
     * whether two points are neighbouring days.
     */
    public class GraphPoint {
        int x, y, index;

        GraphPoint(int x, int y, int index) {
            this.x = x;
            this.y = y;
            this.index = index;
        }
    }

    /**
     * Switches between the full height from getVisibleGraphHeight and a 12 dp strip, then requests
     * layout; it reads the layout params, so the view must already be in a parent. Repeating the
     * current state does nothing, and while hidden onDraw paints nothing.
     */
    public void setGraphVisible(boolean visible) {
        if(graphVisible == visible) {
            return;
        }
        graphVisible = visible;
        if(graphVisible) {
            getLayoutParams().height = getVisibleGraphHeight();
        } else {
            getLayoutParams().height = DisplayUtils.dpToPx(getContext(), 12f);
        }
        requestLayout();
    }
}
