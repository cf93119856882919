/*
 * Small static helpers that only read a view or a group. They never change it.
 */
package viewutils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small lookups on views.
 */
public final class ViewFinder {

    private ViewFinder() {
        throw new AssertionError("No Instances");
    }

    /**
     * dp to pixels with the density of the view's display, rounded to whole pixels.
     */
    public static int dpToPx(View view, float dp) {
        // The density comes from the view's own context, so a view on another display converts
        // with that display's density.
        return app.util.AppUtils.dpToPx(view.getContext(), dp);
    }

    /**
     * The first direct child of the group that is an instance of the type, or null.
     */
    public static <T extends View> T findChild(ViewGroup group, Class<T> type) {
        // Looks only at direct children, in index order, and does not descend into nested groups.
        // isInstance also matches subclasses. An empty group returns null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }
}
