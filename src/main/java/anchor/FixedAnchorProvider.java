/*
 * Returns one stored point for every activity and ignores the activity.
 */
package anchor;

import android.app.Activity;
import android.graphics.PointF;

/**
 * Always the same point, given in window coordinates.
 */
public class FixedAnchorProvider implements AnchorProvider {
    private final PointF anchor;

    public FixedAnchorProvider(PointF anchor) {
        this.anchor = anchor;
    }

    @Override
    public PointF getAnchor(Activity activity) {
        // A new copy each call, so changing a result leaves later results unchanged.
        return new PointF(anchor.x, anchor.y);
    }
}
