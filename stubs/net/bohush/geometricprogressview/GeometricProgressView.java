// Stand-in for GeometricProgressView (net.bohush.geometricprogressview, not served by any registry): an
// indeterminate progress indicator drawn as a ring of small triangles that light up in turn.
package net.bohush.geometricprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** Indeterminate spinner: a hexagon of triangles whose highlight goes round while the view is shown. */
public class GeometricProgressView extends View {
    private static final int FIGURES = 6;
    private static final long STEP_MILLIS = 120;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int step;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            step = (step + 1) % FIGURES;
            invalidate();
            if (isShown()) {
                postDelayed(this, STEP_MILLIS);
            }
        }
    };

    public GeometricProgressView(Context context) {
        this(context, null);
    }

    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No XML attributes are read and there are no setters, so the color, figure count and step
        // time stay fixed; the library's view takes them from its gp_ attributes and setters.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0x60, 0x7D, 0x8B));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(desired, widthMeasureSpec), resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < FIGURES; i++) {
            double a1 = Math.toRadians(i * 360.0 / FIGURES - 90);
            double a2 = Math.toRadians((i + 1) * 360.0 / FIGURES - 90);
            path.reset();
            path.moveTo(cx, cy);
            path.lineTo(cx + (float) (radius * Math.cos(a1)), cy + (float) (radius * Math.sin(a1)));
            path.lineTo(cx + (float) (radius * Math.cos(a2)), cy + (float) (radius * Math.sin(a2)));
            path.close();
            int distance = (step - i + FIGURES) % FIGURES;
            paint.setAlpha(255 - distance * (200 / FIGURES));
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(advance);
        if (isShown()) {
            postDelayed(advance, STEP_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(advance);
        if (isShown()) {
            postDelayed(advance, STEP_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
