// Stand-in for the WheelPicker library (cn.aigestudio.wheelpicker:WheelPicker, formerly on JCenter, not
// served by any registry): a vertical wheel that shows a list of data items around a selected one. The
// user drags the wheel or taps an item to select it; the listener hears about selections the user makes.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/** A wheel of data items (shown with String.valueOf) with one selected item in its middle row. */
public class WheelPicker extends View {
    /** Rows shown: the selected one and two on each side. */
    private static final int VISIBLE_ITEM_COUNT = 5;
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#333333");
    private static final int ITEM_TEXT_COLOR = Color.parseColor("#999999");
    private static final int DIVIDER_COLOR = Color.parseColor("#DDDDDD");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;

    /** Vertical offset of a drag in progress, in pixels (positive moves the items down). */
    private float dragOffset;
    private float downY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * Only View's own attributes take effect here, unlike the library, which also reads its
     * wheel_* XML attributes, such as the data, the text sizes and colours and the visible item
     * count.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /** Replaces the items; the selection stays where it was, moved into the new range. */
    public void setData(List data) {
        // A null list becomes an empty one here, while the library's setData throws on null.
        this.data = data == null ? new ArrayList<>() : data;
        selectedItemPosition = clamp(selectedItemPosition);
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    /** Selects the item at {@code position} (clamped to the data) without telling the listener. */
    public void setSelectedItemPosition(int position) {
        selectedItemPosition = clamp(position);
        dragOffset = 0;
        invalidate();
    }

    /** Listener told when the user selects an item; null removes it. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Typeface of the item texts. */
    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    private int clamp(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return Math.max(metrics.descent - metrics.ascent, textPaint.getTextSize()) * 1.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = textPaint.measureText("0000");
        for (Object item : data) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(String.valueOf(item)));
        }
        int desiredWidth = (int) Math.ceil(maxTextWidth) + getPaddingLeft() + getPaddingRight()
                + (int) itemHeight();
        int desiredHeight = (int) Math.ceil(itemHeight() * VISIBLE_ITEM_COUNT) + getPaddingTop()
                + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float itemHeight = itemHeight();
        final float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        final float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        final float baselineShift = -(metrics.ascent + metrics.descent) / 2f;

        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(),
                centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(),
                centerY + itemHeight / 2, dividerPaint);

        final int half = VISIBLE_ITEM_COUNT / 2 + 1;
        final int shift = Math.round(dragOffset / itemHeight);
        for (int row = -half - Math.abs(shift); row <= half + Math.abs(shift); row++) {
            final int index = selectedItemPosition + row;
            // Rows past either end stay empty, so this stub's wheel never wraps, while the
            // library's wheel can be set to cyclic.
            if (index < 0 || index >= data.size()) {
                continue;
            }
            final float y = centerY + row * itemHeight + dragOffset;
            final float distance = Math.abs(y - centerY) / itemHeight;
            if (distance > half) {
                continue;
            }
            textPaint.setColor(distance < 0.5f ? SELECTED_TEXT_COLOR : ITEM_TEXT_COLOR);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / half)));
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // the first item can not be dragged below the middle row, nor the last above it
                    float itemHeight = itemHeight();
                    float maxOffset = selectedItemPosition * itemHeight;
                    float minOffset = -(data.size() - 1 - selectedItemPosition) * itemHeight;
                    dragOffset = Math.max(minOffset, Math.min(maxOffset, dy));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    // The selection is the row nearest where the finger lifts, with no fling,
                    // unlike the library, whose wheel keeps turning with the release speed before
                    // it settles.
                    target = selectedItemPosition - Math.round(dragOffset / itemHeight());
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = selectedItemPosition + Math.round((event.getY() - centerY) / itemHeight());
                    performClick();
                }
                dragging = false;
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selection made by the user: moves the wheel and tells the listener when the item changed. */
    private void select(int position) {
        final int previous = selectedItemPosition;
        selectedItemPosition = clamp(position);
        dragOffset = 0;
        invalidate();
        if (selectedItemPosition != previous && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(selectedItemPosition), selectedItemPosition);
        }
    }

    /** Told when the user selects an item. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
