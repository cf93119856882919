/*
 * A NestedScrollView whose children can be cut off from touch events by switching a flag through
 * setFocusable.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class TouchInterceptorScrollView extends NestedScrollView {

    boolean touchEnabled = true;

    public TouchInterceptorScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While not focusable, every touch is intercepted and kept from the children
        return !touchEnabled || super.onInterceptTouchEvent(ev);
    }

    /**
     * Repurposed as the touch switch. Only the flag changes and super is not called, so the view's
     * actual focusability is left as it was.
     */
    @Override
    public void setFocusable(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
