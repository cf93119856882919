/*
 * Draws a square cycle ring with a shaded inner disc, one dot per day, and filled bands for the
 * period and fertile ranges, plus a tinted star on one fertile day. Callers push CyclePoint maps
 * through the setters. The period and fertile setters rebuild their closed Paths at once, and
 * onMeasure rebuilds both after recomputing the arc bounds from the square side, so the bands
 * follow the current size. onDraw only reads the cached maps, paths and colors: the selected key
 * picks the ring color, and the map size picks dot size, star size, and whether per-day dots or
 * thin edge bands are drawn. Colors come from the current theme and the contraception flag through
 * updateColors, and every setter ends in postInvalidate.
 */
package com.tormezo.menstrualcycletfapp.ui.home.ncycleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.trocandofraldas.R;

import androidx.core.content.ContextCompat;

import cycle.CyclePoint;

import app.formatting.DisplayUtils;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Home 页的周期环形图：用 Android Canvas/Path 画出环、经期段与易孕期段。
 */
public class NCycleCircleView extends View {

    /**
     * Thickness of the main ring stroke and of each band. Half of it is also the shadow blur
     * radius and the radius of the band end caps.
     */
    public final int strokeWidth = DisplayUtils.dpToPx(getContext(), 20f);

    // 各状态（普通 / 经期 / 备孕 / 易孕）的颜色缓存，由 updateColors() 填充

    private int selectedDayOfMonth;

    /**
     * When this is 1, the fertile band, its dots, its star and the selected ring color use the
     * pregnancy set, and setMode loads the pregnancy star drawable. Any other value, including the
     * default 0, uses the fertile set.
     */
    private int mode;

    /**
     * dotColor fills the normalData dots. normalColor is the ring stroke whenever the selected key
     * is in neither the period nor the fertile map.
     */
    private int dotColor;
    private int normalColor;
    private int normalShadowColor;

    /**
     * periodColor and periodShadowColor style the ring when the selected key is a period key. The
     * two Bg colors fill periodPath, using the selected variant when that key is in periodData.
     * periodDotColor draws the per-day dots, or the edge path in dense mode.
     */
    private int periodColor;
    private int periodBgColor;
    private int periodBgSelectedColor;
    private int periodShadowColor;
    private int periodDotColor;

    /**
     * These play the same roles for the fertile band as the period colors do. updateColors swaps
     * between the contraception and plain resources depending on contraceptionEnabled.
     */
    private int fertileColor;
    private int fertileBgColor;
    private int fertileBgSelectedColor;
    private int fertileShadowColor;
    private int fertileDotColor;

    private int pregnancyColor; // 备孕模式（want pregnancy）的颜色
    /**
     * Each pregnancy color replaces its fertile counterpart whenever mode == 1.
     */
    private int pregnancyBgColor;
    private int pregnancyBgSelectedColor;
    private int pregnancyShadowColor;
    private int pregnancyDotColor;

    /**
     * Starts false and is changed only by setFertileData, which reloads the colors only when the
     * value flips.
     */
    private boolean contraceptionEnabled;

    // 核心画笔
    private Paint strokePaint; // 画“圈”
    private Paint shadowPaint; // 给圈加阴影
    private Paint dotPaint; // 点（点模式）
    private Paint pathPaint; // 条（段模式，画 periodPath / cyclePath）
    private Paint bitmapPaint; // 星星图标绘制

    // 段模式（Path 替代点数组）
    private Path periodPath;
    private Path periodEdgePath; // 段模式 dense 下“线状边”
    /**
     * Holds the fertile band; cycleEdgePath is its thin edge band, used in dense mode.
     */
    private Path cyclePath;
    private Path cycleEdgePath;

    private final int ringOffset = DisplayUtils.dpToPx(getContext(), 4f); // 段模式边线环偏移，也是默认点半径
    // 星星位图：标记 selectedDay 那一天
    private Bitmap starBitmap;
    /**
     * Reused on each frame and repositioned around the point that matches selectedDay before the
     * star is drawn into it.
     */
    private Rect starRect;

    private RectF outerBounds; // 段路径外弧
    private RectF innerBounds; // 段路径内弧
    /**
     * Scratch rectangle reused for every end cap in both build methods, so it holds no lasting
     * state.
     */
    private RectF dotBounds;  // 段路径端点圆
    private RectF outerRingBounds; // 段模式线状边
    private RectF innerRingBounds;

    private final int starSize = DisplayUtils.dpToPx(getContext(), 18f);
    /**
     * Used instead of ringOffset as the dot radius once normalData has at least 51 entries.
     */
    private final int dotRadius = DisplayUtils.dpToPx(getContext(), 3f);
    private final int compactStarSize = DisplayUtils.dpToPx(getContext(), 12f); // 长周期小图标
    /**
     * setEmpty sets this and only setNormalData clears it. While it is true the ring keeps normal
     * colors and neither band is drawn, but the normalData dots still are.
     */
    private boolean empty = false; // 空数据模式

    // 数据输入
    private TreeMap<Integer, CyclePoint> normalData = new TreeMap<>();
    private SortedMap<Integer, CyclePoint> periodData = new TreeMap<>(); // 经期每天的点
    private SortedMap<Integer, CyclePoint> fertileData = new TreeMap<>(); // 易孕期每天的点
    private CyclePoint selectedDay; // 画星星图标的那一天

    /**
     * initPaints runs before any setter can be called, so every Paint, Path and RectF exists by
     * then. The bounds stay all zero until the first onMeasure.
     */
    public NCycleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private float absDiff(float a, float b) {
        return Math.abs(a - b);
    }

    /**
     * Draws every normalData point in dotColor at the radius onDraw chose. It overwrites
     * dotPaint's color, so each later dot pass sets its own color first.
     */
    private void drawDots(Canvas canvas, int r) {
        dotPaint.setColor(dotColor);
        for (CyclePoint point : normalData.values()) {
            canvas.drawCircle(point.x, point.y, r, dotPaint);
        }
    }

    /**
     * Creates every paint, path and bounds object before updateColors runs. The build methods and
     * onDraw use these objects without null checks, except for the paths.
     */
    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // 阴影画笔：给内层圆圈加阴影。
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.WHITE);
        // onDraw sets the shadow layer again on every frame with the color it picks, so the color
        // given here is replaced before anything is shown.
        shadowPaint.setShadowLayer(strokeWidth / 2f, 0, 0, normalShadowColor);
        // shadowLayer 需要软件层
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint);

        dotPaint = new Paint();
        // onDraw sets dotPaint's color before each use, so this initial color is not what appears
        // on screen.
        dotPaint.setColor(normalColor);
        dotPaint.setStyle(Paint.Style.FILL);

        pathPaint = new Paint();
        // Anti-aliasing and dithering smooth the curved edges of the filled bands.
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setStyle(Paint.Style.FILL);
        periodPath = new Path();
        cyclePath = new Path();
        periodEdgePath = new Path();
        cycleEdgePath = new Path();

        // setMode recycles this bitmap and decodes a new one, so this one lasts only until the
        // first mode change.
        starBitmap = DisplayUtils.decodeBitmap(getResources(), R.drawable.ic_star_cycle);
        starRect = new Rect();
        bitmapPaint = new Paint();

        outerBounds = new RectF();
        innerBounds = new RectF();
        dotBounds = new RectF();
        outerRingBounds = new RectF();
        innerRingBounds = new RectF();

        updateColors();
    }

    /**
     * The band runs from the first to the last key in map order. The sweep is the absolute angle
     * difference, so the arc always starts at the first entry's angle and sweeps positive. For
     * angles 90 and 150 the outer arc goes 90 to 150, the inner arc goes back from 150 to 90, and
     * close() joins them into a ring segment. A single entry gives sweep 0, so only the end caps
     * show. The bounds come from the last onMeasure, and paths are rebuilt when data is set and on
     * each measure pass.
     */
    private void buildCyclePath() {
        // Stays false if the map is null or empty, if either end entry is null, or if anything in
        // the block throws. Then both paths become fresh empty Paths, so onDraw draws nothing for
        // the band instead of a stale shape.
        boolean built = false;
        if (fertileData != null && !fertileData.isEmpty()) {
            try {
                CyclePoint start = fertileData.get(fertileData.firstKey());
                CyclePoint end = fertileData.get(fertileData.lastKey());
                if (start != null && end != null) {
                    float startAngle = start.angle;
                    float startX = start.x;
                    float startY = start.y;
                    float endAngle = end.angle;
                    float endX = end.x;
                    float endY = end.y;
                    float sweep = absDiff(startAngle, endAngle);

                    cyclePath.reset();
                    // 厚条：用外弧 + 内弧拼接得到封闭区域
                    cyclePath.arcTo(outerBounds, startAngle, sweep, false);
                    cyclePath.arcTo(innerBounds, startAngle + sweep, -sweep, false);
                    cyclePath.close();

                    // The caps are discs whose diameter equals the band thickness, centred on each
                    // end point's x,y. They round the band ends only when those points lie on the
                    // band's mid radius.
                    int radius = strokeWidth / 2;
                    // 端点圆口
                    dotBounds.set(startX - radius, startY - radius, startX + radius, startY + radius);
                    cyclePath.addOval(dotBounds, Path.Direction.CW);
                    dotBounds.set(endX - radius, endY - radius, endX + radius, endY + radius);
                    cyclePath.addOval(dotBounds, Path.Direction.CW);

                    // Same two-arc construction on the ring bounds, which give a band 2 *
                    // ringOffset thick centred on the main band's midline.
                    cycleEdgePath.reset();
                    cycleEdgePath.arcTo(outerRingBounds, startAngle, sweep, false);
                    cycleEdgePath.arcTo(innerRingBounds, startAngle + sweep, -sweep, false);
                    cycleEdgePath.close();

                    // The edge caps use ringOffset as radius, so their diameter matches the edge
                    // band's thickness.
                    int edgeRadius = ringOffset;
                    dotBounds.set(startX - edgeRadius, startY - edgeRadius, startX + edgeRadius, startY + edgeRadius);
                    cycleEdgePath.addOval(dotBounds, Path.Direction.CW);
                    dotBounds.set(endX - edgeRadius, endY - edgeRadius, endX + edgeRadius, endY + edgeRadius);
                    cycleEdgePath.addOval(dotBounds, Path.Direction.CW);
                    built = true;
                }
            } catch (Exception ignored) {
            }
        }

        // Assigning new Path objects, rather than calling reset, also clears any half-built path
        // left by an exception.
        if (!built) {
            cyclePath = new Path();
            cycleEdgePath = new Path();
        }
    }

    /**
     * Builds periodPath and periodEdgePath from periodData the same way buildCyclePath builds the
     * fertile band. The caps here come from addRoundRect with a corner radius of half the square's
     * side, which yields a circle. setPeriodData and onMeasure call it.
     */
    private void buildPeriodPath() {
        boolean built = false;
        if (periodData != null && !periodData.isEmpty()) {
            try {
                CyclePoint start = periodData.get(periodData.firstKey());
                CyclePoint end = periodData.get(periodData.lastKey());
                if (start != null && end != null) {
                    float startAngle = start.angle;
                    float endAngle = end.angle;
                    float sweep = absDiff(startAngle, endAngle);

                    periodPath.reset();
                    // 经期：从首点到尾点拼成一条带端点圆口的厚条
                    periodPath.arcTo(outerBounds, startAngle, sweep, false);
                    periodPath.arcTo(innerBounds, startAngle + sweep, -sweep, false);
                    periodPath.close();

                    // A radius of strokeWidth / 2 makes each cap's square exactly as wide as the
                    // band, for example 60 by 60 when strokeWidth is 60.
                    int radius = strokeWidth / 2;
                    // 首尾端点圆口
                    dotBounds.set(start.x - radius, start.y - radius, start.x + radius, start.y + radius);
                    periodPath.addRoundRect(dotBounds, radius, radius, Path.Direction.CW);
                    dotBounds.set(end.x - radius, end.y - radius, end.x + radius, end.y + radius);
                    periodPath.addRoundRect(dotBounds, radius, radius, Path.Direction.CW);

                    periodEdgePath.reset();
                    periodEdgePath.arcTo(outerRingBounds, startAngle, sweep, false);
                    periodEdgePath.arcTo(innerRingBounds, startAngle + sweep, -sweep, false);
                    periodEdgePath.close();

                    int edgeRadius = ringOffset;
                    dotBounds.set(start.x - edgeRadius, start.y - edgeRadius, start.x + edgeRadius, start.y + edgeRadius);
                    periodEdgePath.addRoundRect(dotBounds, edgeRadius, edgeRadius, Path.Direction.CW);
                    dotBounds.set(end.x - edgeRadius, end.y - edgeRadius, end.x + edgeRadius, end.y + edgeRadius);
                    periodEdgePath.addRoundRect(dotBounds, edgeRadius, edgeRadius, Path.Direction.CW);
                    built = true;
                }
            } catch (Exception ignored) {
            }
        }

        // An empty or failed build leaves empty Paths, so onDraw fills nothing even though it
        // still checks periodData.
        if (!built) {
            periodPath = new Path();
            periodEdgePath = new Path();
        }
    }

    // 按当前主题和避孕开关更新各种颜色。
    public void updateColors() {

        // 当前主题决定读取哪一套 R.color.*_cycle_* 颜色
        int selected = Injector.INSTANCE.appComponent().themeStore().getCurrentTheme();
        // Theme id 2 reads the active_cycle_* resources, 3 reads watercolor_*, and any other id
        // reads the base cycle_* set. Each branch assigns all eighteen color fields, so no color
        // keeps a value from an earlier theme.
        if (selected == 2) {
            dotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_dot);
            normalColor = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_light);
            normalShadowColor = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_dark);

            periodColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_light);
            periodShadowColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_dark);
            periodDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_dot);
            periodBgColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_bg);
            periodBgSelectedColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_bg_selected);

            pregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_want_pregnancy_light);
            pregnancyShadowColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_want_pregnancy_dark);
            pregnancyDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_want_pregnancy_dot);
            pregnancyBgColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_want_pregnancy_bg);
            pregnancyBgSelectedColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_want_pregnancy_bg_selected);

            // Only the five fertile colors depend on contraceptionEnabled; the flag must be set
            // before this method runs.
            if (contraceptionEnabled) {
                fertileColor = ContextCompat.getColor(getContext(), R.color.active_cycle_contraception_fertile_light);
                fertileShadowColor = ContextCompat.getColor(getContext(), R.color.active_cycle_contraception_fertile_dark);
                fertileDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_contraception_fertile_dot);
                fertileBgColor = ContextCompat.getColor(getContext(), R.color.active_cycle_contraception_fertile_bg);
                fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.active_cycle_contraception_fertile_bg_selected);
            } else {
                fertileColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_light);
                fertileShadowColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_dark);
                fertileDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_dot);
                fertileBgColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_bg);
                fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_bg_selected);
            }
        } else if (selected == 3) {
            dotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_dot);
            normalColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_light);
            normalShadowColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_dark);

            periodColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_light);
            periodShadowColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_dark);

            pregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_want_pregnancy_light);
            pregnancyShadowColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_want_pregnancy_dark);

            periodDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_dot);
            periodBgColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_bg);
            periodBgSelectedColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_bg_selected);

            if (contraceptionEnabled) {
                fertileColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_contraception_fertile_light);
                fertileShadowColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_contraception_fertile_dark);
                fertileDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_contraception_fertile_dot);
                fertileBgColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_contraception_fertile_bg);
                fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_contraception_fertile_bg_selected);
            } else {
                fertileColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_light);
                fertileShadowColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_dark);
                fertileDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_dot);
                fertileBgColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_bg);
                fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_bg_selected);
            }

            pregnancyDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_want_pregnancy_dot);
            pregnancyBgColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_want_pregnancy_bg);
            pregnancyBgSelectedColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_want_pregnancy_bg_selected);
        } else {
            dotColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_dot);
            normalColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_light);
            normalShadowColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_dark);

            periodColor = ContextCompat.getColor(getContext(), R.color.cycle_period_light);
            periodShadowColor = ContextCompat.getColor(getContext(), R.color.cycle_period_dark);

            pregnancyColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_want_pregnancy_light);
            pregnancyShadowColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_want_pregnancy_dark);

            periodDotColor = ContextCompat.getColor(getContext(), R.color.cycle_period_dot);
            periodBgColor = ContextCompat.getColor(getContext(), R.color.cycle_period_bg);
            periodBgSelectedColor = ContextCompat.getColor(getContext(), R.color.cycle_period_bg_selected);

            pregnancyDotColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_want_pregnancy_dot);
            pregnancyBgColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_want_pregnancy_bg);
            pregnancyBgSelectedColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_want_pregnancy_bg_selected);

            if (contraceptionEnabled) {
                fertileColor = ContextCompat.getColor(getContext(), R.color.cycle_contraception_fertile_light);
                fertileShadowColor = ContextCompat.getColor(getContext(), R.color.cycle_contraception_fertile_dark);
                fertileDotColor = ContextCompat.getColor(getContext(), R.color.cycle_contraception_fertile_dot);
                fertileBgColor = ContextCompat.getColor(getContext(), R.color.cycle_contraception_fertile_bg);
                fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.cycle_contraception_fertile_bg_selected);
            } else {
                fertileColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_light);
                fertileShadowColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_dark);
                fertileDotColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_dot);
                fertileBgColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_bg);
                fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_bg_selected);
            }
        }

        // postInvalidate queues a redraw, so callers need not be on the UI thread.
        postInvalidate();
    }

    /**
     * Replaces the dot map but leaves the empty flag as it is, unlike setNormalData.
     */
    public void setDayData(int cycleNumber, TreeMap<Integer, CyclePoint> data) {
        normalData = data;
        postInvalidate();
    }

    // 设置易孕期段数据，并按避孕开关的变化更新颜色
    public void setFertileData(SortedMap<Integer, CyclePoint> data, CyclePoint selectedDay, boolean contraception) {
        // The fertile path is rebuilt against the bounds from the last onMeasure. Before the first
        // measure those bounds are zero, and onMeasure rebuilds the path later.
        this.fertileData = data;
        this.selectedDay = selectedDay;
        buildCyclePath();

        // The flag is stored before updateColors runs because updateColors reads it. Colors are
        // reloaded only when the flag actually changes.
        if (this.contraceptionEnabled != contraception) {
            this.contraceptionEnabled = contraception;
            updateColors();
        }

        postInvalidate();
    }

    /**
     * Clears the empty flag so the bands and the selected-day ring colors return.
     */
    public void setNormalData(TreeMap<Integer, CyclePoint> data) {
        empty = false;
        normalData = data;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();

        // 天数多时用更小的点和星星
        int r = normalData != null && normalData.size() >= 51 ? dotRadius : ringOffset;
        // With 50 entries the dots use ringOffset and the star uses starSize. With 51 to 60
        // entries both shrink to dotRadius and compactStarSize and dots are still drawn. From 61
        // entries dense is true, no per-day dots are drawn, and the edge paths are drawn instead.
        int size = normalData != null && normalData.size() >= 51 ? compactStarSize : starSize;
        // 天数更多时走 dense 模式：不画每天的点，改画边线路径
        boolean dense = normalData != null && normalData.size() >= 61;

        // A period key takes priority when the selected key is in both maps. The empty flag forces
        // normal colors even if the maps still hold entries.
        if (!empty && periodData != null && !periodData.isEmpty() && periodData.containsKey(selectedDayOfMonth)) {
            // 选中经期日：外圈内圈都转成“经期色 + 更深阴影”
            strokePaint.setColor(periodColor);
            // The shadow layer is set again on every frame because the shadow color follows the
            // selected key.
            shadowPaint.setShadowLayer(strokeWidth / 2f, 0, 0, periodShadowColor);
        } else if (!empty && fertileData != null && !fertileData.isEmpty() && fertileData.containsKey(selectedDayOfMonth)) {
            // 选中易孕期的日子：备孕=pregnancy色；否则=fertile色
            strokePaint.setColor(mode == 1 ? pregnancyColor : fertileColor);
            shadowPaint.setShadowLayer(strokeWidth / 2f, 0, 0,
                    mode == 1 ? pregnancyShadowColor : fertileShadowColor);
        } else {
            strokePaint.setColor(normalColor);
            shadowPaint.setShadowLayer(strokeWidth / 2f, 0, 0, normalShadowColor);
        }

        // Example with width 600 and strokeWidth 60: offset = 300 - 84 = 216, so the ring is drawn
        // at radius 186 and the shadowed disc at radius 156.
        float side = w / 2f;
        int offset = (int) (side - 1.4 * strokeWidth);
        float centerX = w / 2f;
        float centerY = h / 2f;

        // 两层叠加：
        // - strokePaint：外层描边（主环）
        canvas.drawCircle(centerX, centerY, offset - strokeWidth / 2f, strokePaint);
        // - shadowPaint：内层带阴影的圆
        canvas.drawCircle(centerX, centerY, offset - strokeWidth, shadowPaint);
        if (!dense) {
            drawDots(canvas, r); // 非 dense：画每天的点
        }

        // The bands are drawn after the ring and the normal dots, so they cover them. The fertile
        // band is drawn last and lies on top wherever it overlaps the period band.
        if (!empty && periodPath != null && periodData != null && !periodData.isEmpty()) {
            // 经期段条（或 dense 的边线）
            pathPaint.setColor(periodData.containsKey(selectedDayOfMonth) ? periodBgSelectedColor : periodBgColor);
            // 画厚条（路径）。
            canvas.drawPath(periodPath, pathPaint);
            // Dot mode redraws each period day in periodDotColor over the band. Dense mode draws
            // only the thin edge band.
            if (!dense) {
                // 非 dense：在段上画每天的点
                dotPaint.setColor(periodDotColor);
                for (CyclePoint point : periodData.values()) {
                    canvas.drawCircle(point.x, point.y, r, dotPaint);
                }
            } else if (periodEdgePath != null) {
                // dense：用边线路径代替每天的点
                pathPaint.setColor(periodDotColor);
                canvas.drawPath(periodEdgePath, pathPaint);
            }
        }

        // Four fills are possible: selected or unselected, each in the pregnancy or the fertile
        // set, depending on whether the selected key is a fertile key and whether mode == 1.
        if (!empty && cyclePath != null && fertileData != null && !fertileData.isEmpty()) {
            // 易孕期段条：备孕模式用 pregnancy 色，否则用 fertile 色
            pathPaint.setColor(fertileData.containsKey(selectedDayOfMonth) ?
                    (mode == 1 ? pregnancyBgSelectedColor : fertileBgSelectedColor) :
                    (mode == 1 ? pregnancyBgColor : fertileBgColor));
            canvas.drawPath(cyclePath, pathPaint);
            if (!dense) {
                // 非 dense：画每天的点，selectedDay 那天画星星图标
                dotPaint.setColor(mode == 1 ? pregnancyDotColor : fertileDotColor);
                for (CyclePoint point : fertileData.values()) {
                    // The star replaces the dot for the point whose dayIndex matches selectedDay.
                    // If selectedDay is null, every point gets a plain dot.
                    if (selectedDay != null && selectedDay.dayIndex == point.dayIndex) {
                        int x = (int) point.x;
                        int y = (int) point.y;
                        // The rectangle is centred on the point and one pixel wider on each side.
                        // With size 18 at x = 100, left is 90 and right is 110, and top and bottom
                        // are y - 9 and y + 9.
                        starRect.left = x - size / 2 - 1;
                        starRect.top = y - size / 2;
                        starRect.right = x + size / 2 + 1;
                        starRect.bottom = y + size / 2;
                        // SRC_IN keeps the star's shape and tints its opaque pixels with the
                        // current dot color. A new filter is created on each frame.
                        bitmapPaint.setColorFilter(new PorterDuffColorFilter(
                                mode == 1 ? pregnancyDotColor : fertileDotColor, PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(starBitmap, null, starRect, bitmapPaint);
                    } else {
                        canvas.drawCircle(point.x, point.y, r, dotPaint);
                    }
                }
            } else if (cycleEdgePath != null) {
                // dense：用边线路径代替每天的点
                pathPaint.setColor(mode == 1 ? pregnancyDotColor : fertileDotColor);
                canvas.drawPath(cycleEdgePath, pathPaint);
            }
        }
    }

    /**
     * Forces a square view and derives all arc bounds from its side before rebuilding the bands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int s = Math.min(getMeasuredWidth(), getMeasuredHeight());

        // Example with s = 600 and strokeWidth 60: outerBounds is 0..600 and innerBounds is
        // 60..540, which gives a 60 px band between radii 300 and 240.
        outerBounds.set(0, 0, s, s);
        innerBounds.set(strokeWidth, strokeWidth, s - strokeWidth, s - strokeWidth);
        // With ringOffset 12 the ring bounds become 18..582 and 42..558. That is a 24 px edge band
        // between radii 282 and 258, centred on the main band's midline at radius 270.
        float inset = strokeWidth / 2f - ringOffset;
        outerRingBounds.set(inset, inset, s - inset, s - inset);
        inset = strokeWidth / 2f + ringOffset;
        innerRingBounds.set(inset, inset, s - inset, s - inset);

        // Both paths are rebuilt here because their arcs depend on the bounds just set; paths
        // built before this point used older or zero bounds.
        buildPeriodPath();
        buildCyclePath();

        // Replaces the size from super.onMeasure with the square side, so the view takes the
        // smaller of the two measured dimensions.
        setMeasuredDimension(s, s);
    }

    // 空数据模式
    public void setEmpty(TreeMap<Integer, CyclePoint> data) {
        // Keeps the ring and the normalData dots but hides both bands and the selected-day ring
        // colors until setNormalData is called.
        empty = true;
        normalData = data;
        postInvalidate();
    }

    // 模式切换：mode == 1 为备孕模式，使用备孕配色
    // 同时重新加载星星图标（备孕/普通使用不同图标）；并 postInvalidate() 强制重绘
    public void setMode(int mode) {
        // The old star is recycled and a new one is decoded right away, so onDraw never sees the
        // recycled bitmap.
        this.mode = mode;
        if (starBitmap != null && !starBitmap.isRecycled()) {
            starBitmap.recycle();
        }
        starBitmap = DisplayUtils.decodeBitmap(getResources(),
                mode == 1 ? R.drawable.ic_star_cycle_want_pregnancy : R.drawable.ic_star_cycle);
        postInvalidate();
    }

    /**
     * The period band is rebuilt at once against the last measured bounds, and onMeasure rebuilds
     * it again after any size change.
     */
    public void setPeriodData(SortedMap<Integer, CyclePoint> data) {
        periodData = data;
        buildPeriodPath();
        postInvalidate();
    }

    /**
     * The value is checked with containsKey on periodData and fertileData, so it must use the same
     * keys as those maps.
     */
    public void setSelectedDay(int d) {
        selectedDayOfMonth = d;
        postInvalidate();
    }

    // 只触发重绘
    public void setToday(int day) {
        postInvalidate();
    }

}
