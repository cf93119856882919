package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that does not jump to a child when the child takes focus (an EditText further
 * down, for example); it scrolls only when the user scrolls it.
 */
public class NoAutoFocusScrollView extends ScrollView {

    public NoAutoFocusScrollView(Context context) {
        super(context);
    }

    public NoAutoFocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True while a child takes focus or is laid out: ScrollView's scroll to it comes out as none. */
    private boolean focusChanging;

    @Override
    public void requestChildFocus(View child, View focused) {
        // Skip ScrollView's scroll-to-focused-child; keep the focus bookkeeping of ViewGroup.
        boolean wasChanging = focusChanging;
        focusChanging = true;
        super.requestChildFocus(child, focused);
        focusChanging = wasChanging;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A child that took focus while a layout was pending is scrolled to here: skipped the same way.
        boolean wasChanging = focusChanging;
        focusChanging = true;
        super.onLayout(changed, l, t, r, b);
        focusChanging = wasChanging;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return focusChanging ? 0 : super.computeScrollDeltaToGetChildRectOnScreen(rect);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        return true;
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        return false;
    }
}
