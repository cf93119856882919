/*
 * Draws a circular cycle chart: a coloured ring (in mode 2, up to four week-long arc segments and
 * a next-phase arc), an outer period band, and dots for the cycle days, period days, next-phase
 * days and due day. setData, setNextPhaseData and setPeriodData store their map and rebuild the
 * paths that read it, and each setter requests a redraw. onMeasure squares the view, sets radius
 * and the two pairs of bounding rects, then rebuilds the period and segment paths, so paths built
 * before the first measure use empty rects. onDraw picks ring and glow colours from selectedDay,
 * dueDay and mode, and draws a white disk with a shadow, then the bands and dots. Last, it erases
 * the disk's interior to transparent, so only the glow around it remains.
 */
package com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.trocandofraldas.R;

import app.formatting.DisplayUtils;

import java.util.SortedMap;
import java.util.TreeMap;

public class NPregnancyCycleCircleView extends View {
    /**
     * Width of each band, stroke width of the full ring, and roughly the diameter of each rounded
     * end cap.
     */
    public final int padding = DisplayUtils.dpToPx(getContext(), 20.0F);

    /**
     * Radius in pixels of every day dot.
     */
    private final int dotRadius = DisplayUtils.dpToPx(getContext(), 4.0F);

    /**
     * Colour fields start with the default theme's values; applyColorTheme, called from
     * initPaints, reassigns every one of them.
     */
    private int pregnancyDot = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_dot);
    private int pregnancyLight = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_light);
    private int pregnancyDark = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_dark);

    private int dueDateDot = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dot);
    private int dueDateDotBg = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dot_bg);
    private int dueDateLight = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_light);
    private int dueDateDark = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dark);

    private int periodDot = ContextCompat.getColor(getContext(), R.color.cycle_period_dot);
    private int periodBg = ContextCompat.getColor(getContext(), R.color.cycle_period_bg);
    private int periodBgSelected = ContextCompat.getColor(getContext(), R.color.cycle_period_bg_selected);
    private int periodLight = ContextCompat.getColor(getContext(), R.color.cycle_period_light);
    private int periodDark = ContextCompat.getColor(getContext(), R.color.cycle_period_dark);

    private int normalDot = ContextCompat.getColor(getContext(), R.color.cycle_normal_dot);
    private int normalLight = ContextCompat.getColor(getContext(), R.color.cycle_normal_light);
    private int normalDark = ContextCompat.getColor(getContext(), R.color.cycle_normal_dark);

    /**
     * Set by setEmpty. While true, onDraw falls to the normal colour state and skips the period
     * band and the period, next-phase and due-day dots; no member here sets it back to false.
     */
    private boolean empty = false;

    /**
     * Cycle days keyed by day number, iterated in ascending order; each point's x and y place its
     * dot and its angle places arc ends.
     */
    private TreeMap<Integer, cycle.CyclePoint> currentData = new TreeMap<>();

    /**
     * Only the first and last keys bound the period band, while onDraw tests selectedDay against
     * all its keys.
     */
    private SortedMap<Integer, cycle.CyclePoint> periodData = new TreeMap<>();

    /**
     * Its first key caps the last day used by the week segments in buildSegments.
     */
    private SortedMap<Integer, cycle.CyclePoint> nextPhaseData = new TreeMap<>();

    /**
     * Outer radius of the inner (B) band, set in onMeasure; it stays 0 until then, which makes
     * buildNextPhaseArcs and buildSegmentPath skip their end caps.
     */
    private int radius;
    private int dueDay;
    private int selectedDay;
    /**
     * 2 draws week segments instead of a full ring and colours current dots with pregnancyDot; 1
     * colours next-phase dots with pregnancyDot.
     */
    private int mode;

    private Paint ringPaint;
    private Paint shadowPaint;
    private Paint dotPaint;
    private Paint arcPaint;
    private Paint clearPaint;

    private Path periodPath;
    private Path firstSegmentPath;
    private Path secondSegmentPath;
    private Path thirdSegmentPath;
    private Path fourthSegmentPath;
    private Path nextPhasePath;

    /**
     * A rects bound the outer band used by the period path; B rects bound the inner band used by
     * segments and the next-phase arc. All are filled in onMeasure.
     */
    private RectF outerRectA;
    private RectF innerRectA;
    private RectF dotRect;
    private RectF outerRectB;
    private RectF innerRectB;
    /**
     * Scratch rect reused for every end cap, so each cap is added to its path before the rect is
     * set again.
     */
    private RectF tempRect;

    public NPregnancyCycleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    /**
     * Unsigned sweep, so every arc is traced from its start angle in the positive direction: start
     * 270 and end 330 give a 60-degree sweep from 270.
     */
    private float angleDelta(float startAngle, float endAngle) {
        return Math.abs(startAngle - endAngle);
    }

    private void drawCurrentDots(Canvas canvas) {
        dotPaint.setColor(mode == 2 ? pregnancyDot : normalDot);

        for (cycle.CyclePoint point : currentData.values()) {
            canvas.drawCircle(point.x, point.y, dotRadius, dotPaint);
        }
    }

    /**
     * Maps an angle (0 along +x, growing clockwise on screen since y points down) to the midline
     * of the B band, radius - padding / 2 from the centre; padding / 2 is integer division.
     */
    private float pointX(float angle, float centerX) {
        return (float) (Math.cos(Math.toRadians(angle)) * (radius - padding / 2) + centerX);
    }

    private float pointY(float angle, float centerY) {
        return (float) (Math.sin(Math.toRadians(angle)) * (radius - padding / 2) + centerY);
    }

    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(padding);

        // White fill whose shadow forms the glow around the cleared disk; onDraw resets the shadow
        // blur and colour on every pass.
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(padding / 2, 0f, 0f, pregnancyDark);
        // Shadow layers on non-text drawing need software rendering on older API levels. The
        // software layer also gives the view its own bitmap, so the clearing circle erases only
        // this view's pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint);

        dotPaint = new Paint();
        dotPaint.setColor(pregnancyLight);
        dotPaint.setStyle(Paint.Style.FILL);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.FILL);

        // SRC_OUT keeps the source only where the destination is empty and removes the destination
        // under the source; with a transparent source, a shape drawn with this paint erases
        // whatever lies beneath it.
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        periodPath = new Path();
        firstSegmentPath = new Path();
        secondSegmentPath = new Path();
        thirdSegmentPath = new Path();
        fourthSegmentPath = new Path();
        nextPhasePath = new Path();

        outerRectA = new RectF();
        innerRectA = new RectF();
        dotRect = new RectF();

        outerRectB = new RectF();
        innerRectB = new RectF();

        tempRect = new RectF();

        // Colours come from the current theme here; paints take their colours at draw time, so
        // nothing else needs updating.
        applyColorTheme();
    }

    /**
     * Builds a band on the B rects from the first to the last next-phase day, then adds round caps
     * at both ends once radius is known. Any exception leaves the path as built so far.
     */
    private void buildNextPhaseArcs() {
        nextPhasePath.reset();

        if (nextPhaseData == null || nextPhaseData.isEmpty()) {
            return;
        }

        try {
            cycle.CyclePoint startPoint = nextPhaseData.get(nextPhaseData.firstKey());
            cycle.CyclePoint endPoint = nextPhaseData.get(nextPhaseData.lastKey());

            if (startPoint == null || endPoint == null) {
                return;
            }

            float startAngle = startPoint.angle;
            float endAngle = endPoint.angle;
            float angleDelta = angleDelta(startAngle, endAngle);
            nextPhasePath.reset();
            // The outer arc runs forward and the inner arc back over the same angles; arcTo with
            // forceMoveTo false joins them with lines, and close seals the band between radius and
            // radius - padding.
            nextPhasePath.arcTo(outerRectB, startAngle, angleDelta, false);
            nextPhasePath.arcTo(innerRectB, startAngle + angleDelta, -angleDelta, false);
            nextPhasePath.close();

            if (radius > 0) {
                // A square of side twice this with equal corner radii is a circle, centred on the
                // band midline, that rounds off the arc end.
                int dotCornersRadius = padding / 2;

                float centerX = getWidth() / 2f;
                float centerY = getHeight() / 2f;

                float startX = pointX(startPoint.angle, centerX);
                float startY = pointY(startPoint.angle, centerY);
                tempRect.set(startX - dotCornersRadius, startY - dotCornersRadius, startX + dotCornersRadius, startY + dotCornersRadius);
                nextPhasePath.addRoundRect(tempRect, dotCornersRadius, dotCornersRadius, Path.Direction.CW);

                float endX = pointX(endPoint.angle, centerX);
                float endY = pointY(endPoint.angle, centerY);
                tempRect.set(endX - dotCornersRadius, endY - dotCornersRadius, endX + dotCornersRadius, endY + dotCornersRadius);
                nextPhasePath.addRoundRect(tempRect, dotCornersRadius, dotCornersRadius, Path.Direction.CW);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Same band-and-caps shape as buildNextPhaseArcs, for one given path. A null point returns
     * before the reset, so the path keeps its earlier contents; buildSegments resets all paths
     * first.
     */
    private void buildSegmentPath(cycle.CyclePoint startPoint, cycle.CyclePoint endPoint, Path path) {
        if (startPoint == null || endPoint == null || path == null) {
            return;
        }

        path.reset();

        // Identity test: when a segment starts and ends on the same point object, only the caps
        // are added, which draws a single round dot.
        if (startPoint != endPoint) {
            float startAngle = startPoint.angle;
            float endAngle = endPoint.angle;
            float angleDelta = angleDelta(startAngle, endAngle);
            path.arcTo(outerRectB, startAngle, angleDelta, false);
            path.arcTo(innerRectB, startAngle + angleDelta, -angleDelta, false);
            path.close();
        }

        if (radius > 0) {
            int dotCornersRadius = padding / 2;

            float centerX = getWidth() / 2f;
            float centerY = getHeight() / 2f;

            float startX = pointX(startPoint.angle, centerX);
            float startY = pointY(startPoint.angle, centerY);
            tempRect.set(
                    startX - dotCornersRadius,
                    startY - dotCornersRadius,
                    startX + dotCornersRadius,
                    startY + dotCornersRadius
            );
            path.addRoundRect(tempRect, dotCornersRadius, dotCornersRadius, Path.Direction.CW);

            float endX = pointX(endPoint.angle, centerX);
            float endY = pointY(endPoint.angle, centerY);
            tempRect.set(
                    endX - dotCornersRadius,
                    endY - dotCornersRadius,
                    endX + dotCornersRadius,
                    endY + dotCornersRadius
            );
            path.addRoundRect(tempRect, dotCornersRadius, dotCornersRadius, Path.Direction.CW);
        }
    }

    /**
     * Builds the period band on the A rects, from the first to the last period day. Its caps are
     * centred on those points' own x and y rather than on angle-derived positions. On null, empty
     * or missing points, or any exception, periodPath becomes a new empty Path.
     */
    private void buildPeriodPath() {
        boolean error = true;
        if (periodData != null && !periodData.isEmpty()) {
            try {
                cycle.CyclePoint startPoint = periodData.get(periodData.firstKey());
                cycle.CyclePoint endPoint = periodData.get(periodData.lastKey());
                if (startPoint != null && endPoint != null) {
                    float startAngle = startPoint.angle;
                    float endAngle = endPoint.angle;
                    float angleDelta = angleDelta(startAngle, endAngle);
                    periodPath.reset();
                    periodPath.arcTo(outerRectA, startAngle, angleDelta, false);
                    periodPath.arcTo(innerRectA, startAngle + angleDelta, -angleDelta, false);
                    periodPath.close();

                    int dotCornersRadius = padding / 2;
                    dotRect.set(
                            startPoint.x - dotCornersRadius,
                            startPoint.y - dotCornersRadius,
                            startPoint.x + dotCornersRadius,
                            startPoint.y + dotCornersRadius
                    );

                    periodPath.addRoundRect(dotRect, dotCornersRadius, dotCornersRadius, Path.Direction.CW);

                    dotRect.set(
                            endPoint.x - dotCornersRadius,
                            endPoint.y - dotCornersRadius,
                            endPoint.x + dotCornersRadius,
                            endPoint.y + dotCornersRadius
                    );

                    periodPath.addRoundRect(dotRect, dotCornersRadius, dotCornersRadius, Path.Direction.CW);
                    error = false;
                }
            } catch (Exception ignored) {

            }
        }

        if (error) {
            periodPath = new Path();
        }
    }

    /**
     * Splits the current days into consecutive seven-day segments starting at the first key, each
     * capped at maxDay, filling at most four paths. Only mode 2 with data builds anything;
     * otherwise every segment path stays reset.
     */
    private void buildSegments() {
        firstSegmentPath.reset();
        secondSegmentPath.reset();
        thirdSegmentPath.reset();
        fourthSegmentPath.reset();
        nextPhasePath.reset();

        if (currentData == null || currentData.isEmpty() || mode != 2) {
            return;
        }

        try {
            int maxDay = 0;
            // maxDay is the day before the next phase starts; it falls back to 28 with no next
            // phase or when that phase starts on day 1 or earlier.
            if (nextPhaseData != null && !nextPhaseData.isEmpty()) {
                maxDay = nextPhaseData.firstKey() - 1;
            }
            if (maxDay <= 0) {
                maxDay = 28;
            }

            // Example: first day 1 and a next phase from day 25 give maxDay 24 and segments 1-7,
            // 8-14, 15-21 and 22-24. A bound missing from currentData gives a null point, which
            // leaves that path empty.
            int start = currentData.firstKey();
            int end = start + 6; // add week
            buildSegmentPath(currentData.get(start), currentData.get(Math.min(end, maxDay)), firstSegmentPath);

            // Each segment starts right after the previous uncapped end and is skipped once that
            // start passes maxDay.
            start = end + 1;
            if (start <= maxDay) {
                end = start + 6;
                buildSegmentPath(currentData.get(start), currentData.get(Math.min(end, maxDay)), secondSegmentPath);

                start = end + 1;
                if (start <= maxDay) {
                    end = start + 6;
                    buildSegmentPath(currentData.get(start), currentData.get(Math.min(end, maxDay)), thirdSegmentPath);

                    start = end + 1;
                    if (start <= maxDay) {
                        end = start + 6;
                        buildSegmentPath(currentData.get(start), currentData.get(Math.min(end, maxDay)), fourthSegmentPath);
                    }
                }
            }

            // The next-phase arc is built only when the next phase starts between day 2 and day
            // 28.
            if (maxDay < 28) {
                buildNextPhaseArcs();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Reads the current theme number from the app component and reloads every colour field: 2 and
     * 3 each select their own set, and any other value selects the defaults. postInvalidate
     * requests the redraw that shows them and may be called off the UI thread.
     */
    public void applyColorTheme() {
        int theme = Injector.INSTANCE.appComponent().themeStore().getCurrentTheme();
        if (theme == 2) {
            pregnancyDot = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_pregnancy_dot);
            pregnancyLight = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_pregnancy_light);
            pregnancyDark = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_pregnancy_dark);

            dueDateDot = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_due_date_dot);
            dueDateDotBg = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_due_date_dot_bg);
            dueDateLight = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_due_date_light);
            dueDateDark = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_due_date_dark);

            periodDot = ContextCompat.getColor(getContext(), R.color.active_cycle_period_dot);
            periodBg = ContextCompat.getColor(getContext(), R.color.active_cycle_period_bg);
            periodBgSelected = ContextCompat.getColor(getContext(), R.color.active_cycle_period_bg_selected);
            periodLight = ContextCompat.getColor(getContext(), R.color.active_cycle_period_light);
            periodDark = ContextCompat.getColor(getContext(), R.color.active_cycle_period_dark);

            normalDot = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_dot);
            normalLight = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_light);
            normalDark = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_dark);
        } else if (theme == 3) {
            pregnancyDot = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_pregnancy_dot);
            pregnancyLight = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_pregnancy_light);
            pregnancyDark = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_pregnancy_dark);

            dueDateDot = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_due_date_dot);
            dueDateDotBg = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_due_date_dot_bg);
            dueDateLight = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_due_date_light);
            dueDateDark = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_due_date_dark);

            periodDot = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_dot);
            periodBg = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_bg);
            periodBgSelected = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_bg_selected);
            periodLight = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_light);
            periodDark = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_dark);

            normalDot = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_dot);
            normalLight = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_light);
            normalDark = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_dark);
        } else {
            pregnancyDot = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_dot);
            pregnancyLight = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_light);
            pregnancyDark = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_dark);

            dueDateDot = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dot);
            dueDateDotBg = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dot_bg);
            dueDateLight = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_light);
            dueDateDark = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dark);

            periodDot = ContextCompat.getColor(getContext(), R.color.cycle_period_dot);
            periodBg = ContextCompat.getColor(getContext(), R.color.cycle_period_bg);
            periodBgSelected = ContextCompat.getColor(getContext(), R.color.cycle_period_bg_selected);
            periodLight = ContextCompat.getColor(getContext(), R.color.cycle_period_light);
            periodDark = ContextCompat.getColor(getContext(), R.color.cycle_period_dark);

            normalDot = ContextCompat.getColor(getContext(), R.color.cycle_normal_dot);
            normalLight = ContextCompat.getColor(getContext(), R.color.cycle_normal_light);
            normalDark = ContextCompat.getColor(getContext(), R.color.cycle_normal_dark);
        }

        postInvalidate();
    }

    /**
     * Stores the caller's map itself. Segments also depend on nextPhaseData and the rects; they
     * are rebuilt here and on each measure pass.
     */
    public void setData(TreeMap<Integer, cycle.CyclePoint> data, int mode) {
        this.currentData = data;
        this.mode = mode;

        // Before the first measure the B rects are empty and radius is 0, so this builds
        // degenerate arcs without caps.
        buildSegments();

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // Colour state priority: a selected period day, then a selected due day, then pregnancy
        // mode, then normal. For example, selectedDay 3 present in periodData gives the period
        // light ring with the period dark glow.
        if (!empty && periodData != null && !periodData.isEmpty() && periodData.containsKey(selectedDay)) {
            ringPaint.setColor(periodLight);
            shadowPaint.setShadowLayer(padding / 2f, 0f, 0f, periodDark);
        } else if (!empty && selectedDay == dueDay) {
            arcPaint.setColor(dueDateLight);
            ringPaint.setColor(dueDateLight);
            shadowPaint.setShadowLayer(padding / 3f, 0f, 0f, dueDateDark);
        } else if (!empty && mode == 2) {
            arcPaint.setColor(pregnancyLight);
            ringPaint.setColor(pregnancyLight);
            shadowPaint.setShadowLayer(padding / 3f, 0f, 0f, pregnancyDark);
        } else {
            ringPaint.setColor(normalLight);
            shadowPaint.setShadowLayer(padding / 2f, 0f, 0f, normalDark);
        }

        if (mode != 2) {
            // A stroke of width padding centred at radius - padding / 2 covers the B band exactly,
            // from radius - padding to radius.
            canvas.drawCircle(centerX, centerY, radius - padding / 2f, ringPaint);
        } else {
            canvas.drawPath(firstSegmentPath, arcPaint);
            canvas.drawPath(secondSegmentPath, arcPaint);
            canvas.drawPath(thirdSegmentPath, arcPaint);
            canvas.drawPath(fourthSegmentPath, arcPaint);

            // After the segments take the state colour, the next-phase arc is drawn in the normal
            // colour.
            arcPaint.setColor(normalLight);
            canvas.drawPath(nextPhasePath, arcPaint);
        }

        // fill clearing circle with white
        canvas.drawCircle(centerX, centerY, radius - padding, shadowPaint);

        // Dots come after the white disk so they sit above it; later dot sets paint over earlier
        // ones where they share a position.
        drawCurrentDots(canvas);

        // The period band and its dots cover the day dots on shared days; the band takes the
        // selected shade when selectedDay falls in the period.
        if (!empty && periodPath != null && periodData != null && !periodData.isEmpty()) {
            arcPaint.setColor(periodData.containsKey(selectedDay) ? periodBgSelected : periodBg);
            canvas.drawPath(periodPath, arcPaint);

            dotPaint.setColor(periodDot);
            for (cycle.CyclePoint point : periodData.values()) {
                canvas.drawCircle(point.x, point.y, dotRadius, dotPaint);
            }
        }

        if (!empty && nextPhaseData != null && !nextPhaseData.isEmpty()) {
            // Next-phase dots use the pregnancy colour only in mode 1.
            dotPaint.setColor(mode == 1 ? pregnancyDot : normalDot);
            for (cycle.CyclePoint point : nextPhaseData.values()) {
                canvas.drawCircle(point.x, point.y, dotRadius, dotPaint);
            }
        }

        // The due-day dot is drawn after every other dot so it stays on top, and only when that
        // day exists in currentData.
        if (!empty && dueDay > 0 && currentData.containsKey(dueDay)) {
            cycle.CyclePoint point = currentData.get(dueDay);
            if (point != null) {
                dotPaint.setColor(dueDateDot);
                canvas.drawCircle(point.x, point.y, dotRadius, dotPaint);
            }
        }

        // fill clearing circle with transparent
        canvas.drawCircle(centerX, centerY, radius - padding, clearPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: with a 400 px side and 50 px padding, the A band spans radii 200 to 150. radius
        // is 200 - 70 = 130, so the B band spans 130 to 80, the radius where the shadow disk and
        // clearing circle sit.
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());

        outerRectA.set(0, 0, min, min);
        innerRectA.set(padding, padding, min - padding, min - padding);

        int center = min / 2;

        radius = (int) (center - padding * 1.4);
        outerRectB.set(center - radius, center - radius, center + radius, center + radius);
        innerRectB.set(center - radius + padding, center - radius + padding, center + radius - padding, center + radius - padding);

        // Both builders read the rects and radius just set, so their paths are rebuilt on every
        // measure.
        buildPeriodPath();
        buildSegments();

        setMeasuredDimension(min, min);
    }

    /**
     * Only onDraw reads dueDay, so a redraw is enough.
     */
    public void setDueDay(int day) {
        this.dueDay = day;

        postInvalidate();
    }

    /**
     * Replaces currentData and switches to the empty look without rebuilding segments; later draws
     * still show the new map's dots.
     */
    public void setEmpty(TreeMap<Integer, cycle.CyclePoint> map) {
        empty = true;

        this.currentData = map;

        postInvalidate();
    }

    /**
     * Segments are rebuilt because maxDay and the next-phase arc come from this map's first key.
     */
    public void setNextPhaseData(SortedMap<Integer, cycle.CyclePoint> map) {
        this.nextPhaseData = map;

        buildSegments();

        postInvalidate();
    }

    /**
     * The band's ends and caps come from this map, so the period path is rebuilt.
     */
    public void setPeriodData(SortedMap<Integer, cycle.CyclePoint> map) {
        this.periodData = map;

        buildPeriodPath();

        postInvalidate();
    }

    /**
     * selectedDay only picks draw colours, so a redraw is enough.
     */
    public void setSelectedDay(int day) {
        this.selectedDay = day;

        postInvalidate();
    }
}
