/*
 * Feeds every touch, both on its way to the children and for touches it handles itself, into a
 * GestureDetector. The detector calls the listener only for a fast, mainly horizontal fling. A
 * fling that is too short, too slow or mostly vertical is dropped, and an unset listener means no
 * callback.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Watches horizontal swipes over its area and tells the listener: a swipe to the right (finger
 * moving right) or to the left. Its children still get their touches.
 */
public class SwipeSidesGestureView extends FrameLayout {

    public interface SwipeListener {
        void onSwipeRight();

        void onSwipeLeft();
    }

    private final GestureDetector detector;
    private final int minSwipeDistance;
    private final int minSwipeVelocity;
    private SwipeListener listener;

    public SwipeSidesGestureView(Context context) {
        this(context, null);
    }

    public SwipeSidesGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // For example, a touch slop of 16px makes a fling count only past 64px of horizontal
        // travel.
        minSwipeDistance = configuration.getScaledTouchSlop() * 4;
        minSwipeVelocity = configuration.getScaledMinimumFlingVelocity();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the detector tracking the gesture. Without it,
                // onFling is not called.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the detector never saw the down event of this gesture.
                if (e1 == null || listener == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // For example, with a 64px minimum, dx 100 and dy 30 pass, while dx 50, or dx 100
                // with dy 120, are ignored.
                if (Math.abs(dx) < minSwipeDistance || Math.abs(dx) < Math.abs(dy)
                        || Math.abs(velocityX) < minSwipeVelocity) {
                    return false;
                }
                // A positive dx means the finger ended to the right of where it started.
                if (dx > 0) {
                    listener.onSwipeRight();
                } else {
                    listener.onSwipeLeft();
                }
                return true;
            }
        });
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Watch the gesture on its way to the children without taking it from them.
        detector.onTouchEvent(ev);
        // Never intercepts, so the children keep the whole touch stream.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // With a listener set, this view claims the touches that reach it, so it receives the rest
        // of a gesture no child took.
        return listener != null || super.onTouchEvent(event);
    }
}
