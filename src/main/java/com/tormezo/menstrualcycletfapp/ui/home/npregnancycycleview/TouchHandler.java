/*
 * Turns touches on the ring of NPregnancyCycleView into day selections. Each down or move inside
 * the ring posts a task, replacing any pending one. The task converts the touch angle around the
 * dial centre into a slot, selects it and remembers its date in pendingDayMillis. On release, a
 * touch that moved no more than touchSlop pixels on either axis counts as a tap and goes through
 * selectDayMillis with that date; a longer drag only notifies the day listener with the current
 * selection.
 */
package com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.formatting.DisplayUtils;
import cycle.CyclePoint;

class TouchHandler implements View.OnTouchListener {
    final NPregnancyCycleView view;
    private float downX;
    private float downY;
    private int touchSlop;
    boolean dragging;

    TouchHandler(NPregnancyCycleView view) {
        this.view = view;
        // Largest movement, in raw pixels, that still counts as a tap.
        touchSlop = 5;
        dragging = false;

        // Widens the touch ring by 12dp both inward and outward.
        tapRadius = DisplayUtils.dpToPx(view.getContext(), 12);
        handler = new Handler();
        selectTask = new Runnable() {
            @Override
            public void run() {
                double angle = Math.toDegrees(Math.atan2(touchY - view.dialCenterYPx, touchX - view.dialCenterXPx));
                CyclePoint selectedDay = view.findDayAtAngle(angle);

                if (selectedDay != null) {
                    pendingDayMillis = selectedDay.dayMillis;
                }
                if (selectedDay != null && view.selectedDayMillis != selectedDay.dayMillis) {

                    // Slots at or after nextPhaseDay are padding: the selection stays where it is,
                    // and a later tap selects the nextPhaseDay date instead.
                    if (view.nextPhaseDay > 0 && selectedDay.dayIndex >= view.nextPhaseDay) {
                        CyclePoint dayPosition = view.dayPositions.get(view.nextPhaseDay);
                        if (dayPosition != null) {
                            pendingDayMillis = dayPosition.dayMillis;
                        }

                        return;
                    }
                    view.selectDay(selectedDay);
                }
            }
        };
    }

    private Handler handler;
    private Runnable selectTask;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean canMove;

        // Parent interception stays blocked from down until up or cancel.
        view.getParent().requestDisallowInterceptTouchEvent(true); // prevent pager from interfering

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
            // Down falls through to here, so the first touch also selects.
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float touchX = event.getX();
                    float touchY = event.getY();

                    view.selectionIndicator.ensureLayout();
                    canMove = isInsideDial(touchX, touchY);
                    if (canMove) {
                        dragging = true;

                        // Removing the pending task means only the latest position is handled.
                        handler.removeCallbacks(selectTask);
                        TouchHandler.this.touchX = touchX;
                        TouchHandler.this.touchY = touchY;
                        handler.post(selectTask);
                        dragging = false;
                        break;
                    }
                }
                // Returning false outside the ring leaves the gesture to other handlers.
                return false;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                if (isTap(downX, x, downY, y)) {
                    view.selectDayMillis(pendingDayMillis);
                } else if (view.selectedDayListener != null && view.selectedDayMillis > 0) { // trigger the change with the last dragged value
                    view.selectedDayListener.onDaySelected(view.selectedDayMillis);
                }
                view.getParent().requestDisallowInterceptTouchEvent(false); // enable pager
                break;
            case MotionEvent.ACTION_CANCEL:
                view.getParent().requestDisallowInterceptTouchEvent(false); // enable pager
                break;
            default:
                return false;
        }
        return true;
    }

    private boolean isTap(float downX, float upX, float downY, float upY) {
        float deltaX = Math.abs(downX - upX);
        float deltaY = Math.abs(downY - upY);
        return !( (deltaX  > touchSlop) || (deltaY > touchSlop) );
    }

    double touchX;
    double touchY;
    /**
     * True inside the ring between dialRadiusPx + tapRadius and dialRadiusPx − marginPx −
     * tapRadius. Example: radius 300, marginPx 60 and tapRadius 36 give an outer radius of 336 and
     * an inner radius of 204.
     */
    private boolean isInsideDial(double touchX, double touchY) {
        double deltaX = touchX - view.dialCenterXPx;
        double deltaY = touchY - view.dialCenterYPx;
        float outerDialRadius = view.dialRadiusPx + tapRadius;
        float innerDialRadius = view.dialRadiusPx - view.marginPx - tapRadius;
        return deltaX * deltaX + deltaY * deltaY <= outerDialRadius * outerDialRadius && !(deltaX * deltaX + deltaY * deltaY <= innerDialRadius * innerDialRadius); // inside large circle, outside inner circle
    }

    int tapRadius;

    long pendingDayMillis;
}
