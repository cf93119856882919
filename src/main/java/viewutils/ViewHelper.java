/*
 * Waits on a view's ViewTreeObserver for the next global layout. A one-shot listener removes
 * itself before it calls back. waitForLayouts builds on waitForLayout, using a shared countdown
 * that fires its callback once, when the last view reports.
 */
package viewutils;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs code once views have been laid out, so their sizes and positions are final.
 */
public final class ViewHelper {

    public interface Callback {
        void onReady();
    }

    private ViewHelper() {
        throw new AssertionError("No Instances");
    }

    /**
     * Calls back at once when the view is already laid out with a size, otherwise after its next
     * layout pass.
     */
    public static void waitForLayout(final View view, final Callback callback) {
        // All four must hold. A view that is laid out but has zero width, or has a layout pending,
        // waits for the next pass instead.
        if (view.isLaidOut() && !view.isLayoutRequested() && view.getWidth() > 0 && view.getHeight() > 0) {
            callback.onReady();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass. Removing the listener first makes the
                // callback run once only.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.onReady();
            }
        });
    }

    /**
     * Calls back once, after every view of the list is laid out.
     */
    public static void waitForLayouts(List<View> views, final Callback callback) {
        // The list is copied, so a caller changing theirs afterwards does not affect the count.
        final List<View> pending = new ArrayList<>(views);
        // An empty list calls back at once.
        if (pending.isEmpty()) {
            callback.onReady();
            return;
        }
        // A one-element array, so that the anonymous callbacks can decrement a shared count.
        final int[] remaining = {pending.size()};
        for (View view : pending) {
            waitForLayout(view, new Callback() {
                @Override
                public void onReady() {
                    // With three views, two of them already laid out, the count drops 3 → 2 → 1
                    // during the loop. The third view's layout brings it to 0 and fires the
                    // callback.
                    remaining[0]--;
                    if (remaining[0] == 0) {
                        callback.onReady();
                    }
                }
            });
        }
    }
}
