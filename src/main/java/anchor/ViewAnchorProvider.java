/*
 * Finds a view's centre relative to the decor view from both window positions and the view's size.
 */
package anchor;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;

/**
 * The centre of a view, measured against the activity's decor view, so it matches the
 * coordinates of an overlay added to that decor view. Read it only after the view is laid out.
 */
public class ViewAnchorProvider implements AnchorProvider {
    private final View view;

    public ViewAnchorProvider(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    @Override
    public PointF getAnchor(Activity activity) {
        int[] viewLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        int[] decorLocation = new int[2];
        activity.getWindow().getDecorView().getLocationInWindow(decorLocation);
        // Subtracting the decor's window position moves the origin to the decor, and the halves
        // are float, so odd sizes give .5. For example, a view at (100, 300) and size 41x20, with
        // the decor at (0, 50), gives (120.5, 260).
        return new PointF(viewLocation[0] - decorLocation[0] + view.getWidth() / 2f,
                viewLocation[1] - decorLocation[1] + view.getHeight() / 2f);
    }
}
