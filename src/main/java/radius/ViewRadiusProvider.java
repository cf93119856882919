/*
 * Works the radius out fresh from the view's current size on every call, so it follows later size
 * changes.
 */
package radius;

import android.view.View;

/**
 * A circle that just takes in a view: half of its larger side plus a margin. Read it only after
 * the view is laid out.
 */
public class ViewRadiusProvider implements RadiusProvider {
    private final View view;
    private final float margin;

    public ViewRadiusProvider(View view, float margin) {
        this.view = view;
        this.margin = margin;
    }

    public View getView() {
        return view;
    }

    @Override
    public float getRadius() {
        // A 100 × 60 px view with a margin of 8 gives 100 / 2 + 8 = 58. Before layout both sides
        // are 0, so only the margin is left.
        return Math.max(view.getWidth(), view.getHeight()) / 2f + margin;
    }
}
