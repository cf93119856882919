package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormezo.menstrualcycletfapp.ui.graph.CardTooltipView;

import anchor.AnchorProvider;
import anchor.ViewAnchorProvider;
import app.formatting.DisplayUtils;
import radius.FixedRadiusProvider;
import radius.RadiusProvider;
import radius.ViewRadiusProvider;

/**
 * A one-off hint: the screen is dimmed except for a circle around the anchor, and a white card
 * with the text points at it. Built on {@link CardTooltipView}; a touch anywhere dismisses it.
 */
public class TutorialOverlay {

    /**
     * Width of the card in pixels, read when the overlay is built.
     */
    public interface CardWidth {
        float get();
    }

    private static final int CARD_COLOR = Color.WHITE;
    private static final int TEXT_COLOR = 0xFF333333;

    private final CardTooltipView view;

    private TutorialOverlay(CardTooltipView view) {
        this.view = view;
    }

    public void show(Activity activity) {
        view.showInActivity(activity);
    }

    public static class TutorialOverlayBuilder {
        private final Context context;
        private AnchorProvider anchorProvider;
        private CardWidth cardWidth;
        private CharSequence text;
        private Runnable dismissListener;

        public TutorialOverlayBuilder(Context context) {
            this.context = context;
        }

        public TutorialOverlayBuilder anchor(AnchorProvider anchorProvider) {
            this.anchorProvider = anchorProvider;
            return this;
        }

        public TutorialOverlayBuilder cardWidth(CardWidth cardWidth) {
            this.cardWidth = cardWidth;
            return this;
        }

        public TutorialOverlayBuilder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /**
         * Runs once the overlay has left the screen.
         */
        public TutorialOverlayBuilder onDismiss(Runnable dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public TutorialOverlay build() {
            int width = resolveWidth();
            int arrowHeight = DisplayUtils.dpToPx(context, 10f);

            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

            ArrowView arrowUp = new ArrowView(context, true);
            card.addView(arrowUp, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, arrowHeight));

            TextView textView = new TextView(context);
            int padding = DisplayUtils.dpToPx(context, 16f);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(TEXT_COLOR);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            textView.setText(text);
            GradientDrawable background = new GradientDrawable();
            background.setColor(CARD_COLOR);
            background.setCornerRadius(DisplayUtils.dpToPx(context, 8f));
            textView.setBackground(background);
            card.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            ArrowView arrowDown = new ArrowView(context, false);
            card.addView(arrowDown, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, arrowHeight));

            // The tooltip shows one arrow at a time, so the card is measured with one of them.
            arrowDown.setVisibility(View.GONE);
            card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = card.getMeasuredHeight();
            arrowDown.setVisibility(View.VISIBLE);

            CardTooltipView tooltipView = new CardTooltipView.Builder(context)
                    .setAnchorProvider(anchorProvider)
                    .setRadiusProvider(radiusFor(anchorProvider))
                    .setArrowViews(card, arrowUp, arrowDown)
                    .setWidth(width)
                    .setHeight(height)
                    .build();
            if (dismissListener != null) {
                tooltipView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        // Detaching comes before the parent lets go of the view: the listener runs
                        // after, so that a next overlay it shows finds none in the window.
                        new Handler(Looper.getMainLooper()).post(dismissListener);
                    }
                });
            }
            return new TutorialOverlay(tooltipView);
        }

        /**
         * The given width, unless it is below 48 dp (a view not measured yet); then, as without
         * one, the screen width less 16 dp on each side, at most 320 dp.
         */
        private int resolveWidth() {
            int minimum = DisplayUtils.dpToPx(context, 48f);
            if (cardWidth != null) {
                int width = Math.round(cardWidth.get());
                if (width >= minimum) {
                    return width;
                }
            }
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            return Math.min(screenWidth - 2 * DisplayUtils.dpToPx(context, 16f), DisplayUtils.dpToPx(context, 320f));
        }

        private RadiusProvider radiusFor(AnchorProvider anchorProvider) {
            if (anchorProvider instanceof ViewAnchorProvider) {
                return new ViewRadiusProvider(((ViewAnchorProvider) anchorProvider).getView(),
                        DisplayUtils.dpToPx(context, 4f));
            }
            return new FixedRadiusProvider(DisplayUtils.dpToPx(context, 24f));
        }
    }

    /**
     * A full-width strip with a small triangle in its middle, pointing up or down. The tooltip
     * shifts the strip sideways so the triangle sits under the anchor.
     */
    private static class ArrowView extends View {
        private final boolean pointingUp;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context, boolean pointingUp) {
            super(context);
            this.pointingUp = pointingUp;
            paint.setColor(CARD_COLOR);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float halfBase = getHeight();
            float centerX = getWidth() / 2f;
            path.reset();
            if (pointingUp) {
                path.moveTo(centerX, 0);
                path.lineTo(centerX + halfBase, getHeight());
                path.lineTo(centerX - halfBase, getHeight());
            } else {
                path.moveTo(centerX - halfBase, 0);
                path.lineTo(centerX + halfBase, 0);
                path.lineTo(centerX, getHeight());
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
