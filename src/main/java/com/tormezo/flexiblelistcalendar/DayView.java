/*
 * Draws one calendar cell on a Canvas in three layers: an optional bitmap fitted to a centred
 * square, the text centred on the cell's middle, and a centred row of event markers below it. Each
 * setter stores its value and calls invalidate, so the next onDraw reads the latest values. reset
 * clears them together for reuse. Measuring takes the width from the parent and the height from
 * calculateHeight unless the parent fixes it.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One day of a month grid: the day number, an optional image and the day's events drawn as dots
 * (or small tinted icons) under the number. The day state set by {@link #setDayState(int)} is
 * 11 (day of the month), 12 (today), 13 (day of a neighbouring month), 14 (after the max date)
 * or 15 (before the min date); subclasses read it through {@link #getStateSet()}.
 *
 * <p>{@link #init()} runs from the constructor and sets up the paints; it may run again to bring a
 * reused cell back to its first look, so subclasses create their per-cell state there.
 */
public class DayView extends View {

    protected String text;
    /**
     * Protected so subclasses can restyle the number, but init replaces it with a new Paint,
     * losing any earlier changes.
     */
    protected Paint textPaint;

    /**
     * Null until setDayState runs and again after reset; it never holds more than one state.
     */
    private Set<Integer> stateSet;
    /**
     * Stored by reference, so later changes to the caller's list show on the next draw.
     */
    private List<? extends CalendarEvent> events;
    private Bitmap image;
    private Paint eventPaint;
    private Paint imagePaint;

    public DayView(Context context) {
        super(context);
        init();
    }

    public DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Can be called again. Every call builds new Paint objects, with text centred at 15dp.
     */
    public void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dpToPx(15.0f));
        textPaint.setColor(0xDE000000);

        eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eventPaint.setStyle(Paint.Style.FILL);
        imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Replaces the day state; see the class comment for the values.
     */
    public void setDayState(int dayState) {
        // A new set each time, so a set returned earlier by getStateSet does not change with later
        // calls.
        stateSet = new HashSet<>(1);
        stateSet.add(dayState);
        invalidate();
    }

    /**
     * The current day states, or null while none is set.
     */
    public Set<Integer> getStateSet() {
        // Returns the live set, not a copy; changing it changes this cell's state.
        return stateSet;
    }

    public void setEvents(List<? extends CalendarEvent> events) {
        this.events = events;
        invalidate();
    }

    public void setImageResource(int resId) {
        image = BitmapCache.getBitmap(getContext(), resId);
        invalidate();
    }

    /**
     * Clears what a month grid binds to a cell: text, image, events, day state and click listener.
     * The look a cell factory gave the cell is kept.
     */
    public void reset() {
        text = null;
        image = null;
        events = null;
        stateSet = null;
        // setOnClickListener makes the view clickable again, so setClickable(false) has to come
        // after it.
        setOnClickListener(null);
        setClickable(false);
        invalidate();
    }

    public int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    /**
     * Rounds to the nearest pixel. Example: 15dp at density 1.5 is 22.5, which rounds to 23px.
     */
    public int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }

    /**
     * Height of the cell for the given width, both in pixels. Square by default.
     */
    protected int calculateHeight(int sizePx) {
        return sizePx;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // UNSPECIFIED gives no usable width, so a fixed 40dp is used.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = dpToPx(40);
        }
        int height;
        // Example: width 120 with AT_MOST 100 gives min(120, 100) = 100. With EXACTLY 80 the
        // height is 80 whatever the width.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = calculateHeight(width);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawImage(canvas);
        drawText(canvas, getHeight() / 2.0f);
        drawEvents(canvas);
    }

    protected void drawImage(Canvas canvas) {
        if (image == null || image.isRecycled()) {
            return;
        }
        // Example: a 120x100 cell gets a 100px square at left 10, top 0.
        int size = Math.min(getWidth(), getHeight());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        canvas.drawBitmap(image, null, new Rect(left, top, left + size, top + size), imagePaint);
    }

    /**
     * Draws the text centred horizontally, its middle at centerY.
     */
    protected void drawText(Canvas canvas, float centerY) {
        if (text == null || text.length() == 0) {
            return;
        }
        // ascent is negative and descent positive, so subtracting their mean lowers the baseline
        // by half the glyph height and centres the text on centerY.
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2.0f;
        canvas.drawText(text, getWidth() / 2.0f, baseline, textPaint);
    }

    /**
     * Events sit in a row under the day number: dots 5dp wide, or icons 10dp wide tinted with the
     * event colour.
     */
    protected void drawEvents(Canvas canvas) {
        if (events == null || events.isEmpty()) {
            return;
        }
        int dot = dpToPx(5);
        int icon = dpToPx(10);
        int gap = dpToPx(2);
        // Adds each marker and one gap, then removes the last gap. Example at density 1: dot, dot,
        // icon gives 7 + 7 + 12 - 2 = 24px.
        int total = 0;
        for (CalendarEvent event : events) {
            total += (event.getIconRes() != 0 ? icon : dot) + gap;
        }
        total -= gap;
        float x = (getWidth() - total) / 2.0f;
        // The row's centre is half the text size plus 7dp below the cell middle. If an icon would
        // cross the bottom edge, the row moves up so icons end exactly at the bottom.
        float centerY = getHeight() / 2.0f + textPaint.getTextSize() * 0.5f + dpToPx(7);
        if (centerY + icon / 2.0f > getHeight()) {
            centerY = getHeight() - icon / 2.0f;
        }
        for (CalendarEvent event : events) {
            int color = ContextCompat.getColor(getContext(), event.getColorRes());
            if (event.getIconRes() != 0) {
                Bitmap bitmap = BitmapCache.getBitmap(getContext(), event.getIconRes());
                if (bitmap != null) {
                    // SRC_IN keeps the icon's alpha shape and paints it in the event colour. The
                    // filter is removed right after, so the shared paint draws plain dots for
                    // later events.
                    eventPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                    Rect rect = new Rect((int) x, (int) (centerY - icon / 2.0f), (int) x + icon,
                            (int) (centerY + icon / 2.0f));
                    canvas.drawBitmap(bitmap, null, rect, eventPaint);
                    eventPaint.setColorFilter(null);
                }
                // The slot is used even when the bitmap is null, so the row keeps the width
                // computed above.
                x += icon + gap;
            } else {
                eventPaint.setColor(color);
                canvas.drawCircle(x + dot / 2.0f, centerY, dot / 2.0f, eventPaint);
                x += dot + gap;
            }
        }
    }
}
