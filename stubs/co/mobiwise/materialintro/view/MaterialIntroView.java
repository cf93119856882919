// Stand-in for MaterialIntroView (com.github.iammert:MaterialIntroView, JitPack only, not served by any
// registry): an overlay that dims the screen except a circle (or rectangle) around a target view and shows
// a hint text beside it; a tap dismisses it. With a usage id and idempotent set, a step that was dismissed
// once is remembered in SharedPreferences and not shown again.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.MaterialIntroConfiguration;
import co.mobiwise.materialintro.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

/** Full-screen hint overlay for one target view. Built and shown through {@link Builder}. */
public class MaterialIntroView extends FrameLayout {
    private static final String PREFERENCES = "material_intro_preferences";
    private static final int MASK_COLOR = 0xCC000000;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final LinearLayout infoLayout;
    private final TextView infoText;
    private final ImageView infoIcon;

    private View target;
    private String usageId;
    private boolean idempotent;
    private boolean performClick;
    private ShapeType shapeType = ShapeType.CIRCLE;
    private MaterialIntroConfiguration configuration = new MaterialIntroConfiguration();
    private MaterialIntroListener listener;

    /** Focus centre and radius (or half extents for a rectangle), in this view's coordinates. */
    private float focusX;
    private float focusY;
    private float focusRadius;
    private float focusHalfWidth;
    private float focusHalfHeight;

    public MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        maskPaint.setColor(MASK_COLOR);

        infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(16);
        infoLayout.setPadding(padding, padding, padding, padding);

        infoIcon = new ImageView(context);
        infoIcon.setImageResource(android.R.drawable.ic_dialog_info);
        infoIcon.setVisibility(GONE);
        infoLayout.addView(infoIcon, new LinearLayout.LayoutParams(dp(36), dp(36)));

        infoText = new TextView(context);
        infoText.setTextColor(Color.WHITE);
        infoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        infoText.setGravity(Gravity.CENTER);
        infoLayout.addView(infoText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(infoLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** True when the step with this usage id was dismissed before. */
    private boolean wasShown() {
        return usageId != null && preferences(getContext()).getBoolean(usageId, false);
    }

    /** Adds the overlay to the activity's window after the configured delay (once the target is laid out). */
    private void show(Activity activity) {
        if (idempotent && wasShown()) {
            return;
        }
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.postDelayed(() -> {
            if (activity.isFinishing() || getParent() != null) {
                return;
            }
            // The overlay is added at once, with no fade-in and no pulsing dot, both of which the
            // library's view can show.
            decorView.addView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }, configuration.getDelayMillis());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        computeFocus();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) infoLayout.getLayoutParams();
        int height = bottom - top;
        // the hint goes on the side of the focus that has more room
        if (focusY < height / 2f) {
            params.gravity = Gravity.TOP;
            params.topMargin = (int) (focusY + focusHalfHeight());
            params.bottomMargin = 0;
        } else {
            params.gravity = Gravity.BOTTOM;
            params.topMargin = 0;
            params.bottomMargin = (int) (height - focusY + focusHalfHeight());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private float focusHalfHeight() {
        return shapeType == ShapeType.CIRCLE ? focusRadius : focusHalfHeight;
    }

    /** Places the focus on the target, as sized by the configuration's focus type and gravity. */
    private void computeFocus() {
        if (target == null) {
            return;
        }
        int[] targetLocation = new int[2];
        int[] ownLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        float left = targetLocation[0] - ownLocation[0];
        float top = targetLocation[1] - ownLocation[1];
        float width = target.getWidth();
        float height = target.getHeight();

        FocusGravity gravity = configuration.getFocusGravity();
        if (gravity == FocusGravity.LEFT) {
            focusX = left + width / 4f;
        } else if (gravity == FocusGravity.RIGHT) {
            focusX = left + width * 3f / 4f;
        } else {
            focusX = left + width / 2f;
        }
        focusY = top + height / 2f;
        focusHalfWidth = width / 2f + dp(8);
        focusHalfHeight = height / 2f + dp(8);

        Focus focus = configuration.getFocusType();
        float radius;
        if (focus == Focus.MINIMUM) {
            radius = Math.min(width, height) / 2f;
        } else if (focus == Focus.NORMAL) {
            radius = (width + height) / 4f;
        } else {
            radius = (float) Math.hypot(width, height) / 2f;
        }
        focusRadius = radius + dp(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        if (shapeType == ShapeType.CIRCLE) {
            maskPath.addCircle(focusX, focusY, focusRadius, Path.Direction.CW);
        } else {
            maskPath.addRect(focusX - focusHalfWidth, focusY - focusHalfHeight, focusX + focusHalfWidth,
                    focusY + focusHalfHeight, Path.Direction.CW);
        }
        // everything but the focus is dimmed
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(maskPath, maskPaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        boolean insideFocus;
        if (shapeType == ShapeType.CIRCLE) {
            insideFocus = Math.hypot(event.getX() - focusX, event.getY() - focusY) <= focusRadius;
        } else {
            insideFocus = Math.abs(event.getX() - focusX) <= focusHalfWidth
                    && Math.abs(event.getY() - focusY) <= focusHalfHeight;
        }
        if (insideFocus || configuration.isDismissOnTouch()) {
            performClick();
            dismiss(insideFocus);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Removes the overlay, remembers the step as shown and tells the listener. */
    private void dismiss(boolean tappedTarget) {
        if (usageId != null) {
            preferences(getContext()).edit().putBoolean(usageId, true).apply();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (performClick && tappedTarget && target != null) {
            target.performClick();
        }
        if (listener != null) {
            listener.onUserClicked(usageId);
        }
    }

    /** Collects the settings of one intro step and shows it. */
    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialIntroView(activity);
        }

        public Builder setConfiguration(MaterialIntroConfiguration configuration) {
            if (configuration != null) {
                view.configuration = configuration;
            }
            return this;
        }

        /** When true, a step whose usage id was dismissed before is not shown again. */
        public Builder setIdempotent(boolean idempotent) {
            view.idempotent = idempotent;
            return this;
        }

        /** Shows an info icon above the hint text. */
        public Builder enableIcon(boolean enable) {
            view.infoIcon.setVisibility(enable ? VISIBLE : GONE);
            return this;
        }

        public Builder setShape(ShapeType shapeType) {
            view.shapeType = shapeType;
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            view.infoText.setText(text);
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        /** The id under which a dismissed step is remembered, and which the listener receives. */
        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        /** When true, a tap on the focus also clicks the target. */
        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            view.listener = listener;
            return this;
        }

        /** Shows the step (unless it is idempotent and was shown before) and returns its view. */
        public MaterialIntroView show() {
            view.show(activity);
            return view;
        }
    }
}
