/*
 * Stops ScrollView's own scrolling in response to focus. Focus moves are still reported up the
 * hierarchy, but neither a focused child nor a child rectangle request moves the scroll position.
 */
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

    @Override
    public void requestChildFocus(View child, View focused) {
        // Skip ScrollView's scroll-to-focused-child; keep the focus bookkeeping of ViewGroup.
        if (getParent() != null) {
            // Passes the focus path to the ancestors without calling ScrollView's version, which
            // would scroll to the focused view.
            getParent().requestChildFocus(this, focused);
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Reports that focus was handled without giving it to any descendant, so requesting focus
        // on this view moves focus into no child.
        return true;
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        // Returning false means no scroll happened, so no child can pull itself into view.
        return false;
    }
}
