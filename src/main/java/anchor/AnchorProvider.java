/*
 * Maps an activity to one point; each implementation chooses how the point is found.
 */
package anchor;

import android.app.Activity;
import android.graphics.PointF;

/**
 * Gives the point, in the coordinates of the activity's window content, that a tooltip points
 * at.
 */
public interface AnchorProvider {
    PointF getAnchor(Activity activity);
}
