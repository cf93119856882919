/*
 * Draws a full-size tinted overlay with a transparent circle cut out around an anchor point,
 * places a card with an up or down arrow beside that circle, and fades in. Builder.build copies
 * its settings into a new view. showInActivity waits for the window's decor view and any views
 * behind the anchor and radius providers to lay out, reads anchor and radius once, and hands off
 * to showInGroup. showInGroup attaches the overlay and an inner container, and positions the card
 * once the container is laid out. Touches run the tap and dismiss callbacks and, when
 * dismissOnTouch is set, fade the overlay out and detach it.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.formatting.DisplayUtils;

import radius.FixedRadiusProvider;
import radius.RadiusProvider;
import radius.ViewRadiusProvider;

import viewutils.ViewFinder;
import viewutils.ViewHelper;

import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

import anchor.AnchorProvider;
import anchor.FixedAnchorProvider;
import anchor.ViewAnchorProvider;

/**
 * {@link FrameLayout} to display a card tooltip inside.
 */
public class CardTooltipView extends FrameLayout {
  /**
   * fillPaint tints the whole canvas with the builder's background color; clearPaint erases pixels
   * to punch out the transparent circle.
   */
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Start offset in pixels (16dp) for the translationY animation set up in showInGroup.
   */
  private final long offsetPx = ViewFinder.dpToPx(this, 16);

  RadiusProvider radiusProvider;
  AnchorProvider anchorProvider;
  private TapListener tapListener;
  private DismissListener dismissListener;

  private View cardView;
  private View arrowUpView;
  private View arrowDownView;

  PointF anchor;
  /**
   * Stays -1 until awaitLayout reads the radius provider; onDraw and isTouchInside use whatever
   * value is here.
   */
  float radius = -1;
  /**
   * Card size comes from the builder and is not measured; placeCard uses it for positioning, and
   * it stays 0 unless the builder had a card view and set these.
   */
  private int width;
  private int height;

  /**
   * Set when the fade-out starts and cleared when it ends, so dismiss does not start another fade
   * while one is running.
   */
  private boolean dismissing = false;
  private boolean circleHidden;
  private boolean dismissOnTouch = true;


  public CardTooltipView(Context context) {
    super(context);
    initView();
    initPaints();
  }

  private void removeFromParent() {
    if (getParent() != null) {
      if (getParent() instanceof ViewGroup){
        ((ViewGroup)getParent()).removeView(this);
      }
    }
  }

  /**
   * Works in two layout waits: first for the given view, then, only if the anchor or radius comes
   * from a view, for those views, whose positions and sizes mean nothing before layout. Both
   * branches read anchor and radius once and then show the overlay in the group.
   */
  private void awaitLayout(final Activity activity, final ViewGroup group, View view) {
    ViewHelper.waitForLayout(view, new ViewHelper.Callback() {
      @Override
      public void onReady() {
        final List<View> viewsToTrack = new ArrayList<>();

        // We are going to compute the anchor after all views are fully laid out
        if ((anchorProvider instanceof ViewAnchorProvider)) {
          viewsToTrack.add(((ViewAnchorProvider) anchorProvider).getView());
        }

        // We are going to compute the radius after all views are fully laid out
        if (radiusProvider instanceof ViewRadiusProvider) {
          viewsToTrack.add(((ViewRadiusProvider) radiusProvider).getView());
        }

        if (!viewsToTrack.isEmpty()) {
          ViewHelper.waitForLayouts(viewsToTrack, new ViewHelper.Callback() {
            @Override
            public void onReady() {
              anchor = anchorProvider.getAnchor(activity);
              radius = radiusProvider.getRadius();
              showInGroup(group);
            }
          });
        } else {
          anchor = anchorProvider.getAnchor(activity);
          radius = radiusProvider.getRadius();
          showInGroup(group);
        }
      }
    });
  }

  private void initPaints() {
    fillPaint.setStyle(Paint.Style.FILL);

    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  private void initView() {
    // Starts fully transparent so the alpha animation in showInGroup can fade it in.
    setAlpha(0f);
    // FrameLayout skips onDraw by default, and the overlay and cut-out circle are drawn there.
    setWillNotDraw(false);
    // A software layer makes CLEAR erase pixels of this view's own layer, so whatever is drawn
    // beneath shows through the circle.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }

  private void setCardView(View cardView) {
    this.cardView = cardView;
  }

  public void setCardArrowUpView(View arrowUpView) {
    this.arrowUpView = arrowUpView;
  }

  public void setCardArrowDownView(View arrowDownView) {
    this.arrowDownView = arrowDownView;
  }

  /**
   * Tests a square of side 2*radius centred on the anchor, not the circle; e.g. anchor (100,100),
   * radius 50, touch (145,145) counts as inside.
   */
  private boolean isTouchInside(MotionEvent event) {
    float dx = Math.abs(event.getX() - anchor.x);
    float dy = Math.abs(event.getY() - anchor.y);
    return dx <= radius && dy <= radius;
  }

  /**
   * Chooses x so the card stays at least 8dp from both side edges, and y so the card sits below
   * the anchor in the top half of the view and above it otherwise.
   */
  private void placeCard(ViewGroup container) {
    container.addView(cardView);
    container.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    float spaceBetweenCardAndEdge = DisplayUtils.dpToPx(getContext(), 8f);
    // Example with 8dp = 8px, width 300 and view width 1080: anchor.x 1000 gives centeredX 850,
    // which overflows (1158 > 1080), so x = 772 and arrowMargin = 78; anchor.x 100 gives centeredX
    // -50, so x = 8 and arrowMargin = -58.
    float centeredX = anchor.x - width / 2f;
    float x;
    float arrowMargin;
    // Keep the card inside the screen and shift the arrow by the same amount
    if (centeredX + width + spaceBetweenCardAndEdge > getWidth()) {
      x = getWidth() - width - spaceBetweenCardAndEdge;
      arrowMargin = centeredX - x;
    } else if (centeredX < spaceBetweenCardAndEdge) {
      x = spaceBetweenCardAndEdge;
      arrowMargin = centeredX - x;
    } else {
      x = centeredX;
      arrowMargin = 0;
    }

    float y;
    // getHeight() / 2 is integer division, and an anchor exactly on the midline counts as top half
    // and gets the card below it.
    if (anchor.y <= getHeight() / 2) {
      float spaceBetweenCardAndCircle = DisplayUtils.dpToPx(getContext(), 4f);
      y = anchor.y + spaceBetweenCardAndCircle;
      if (arrowUpView != null) {
        arrowUpView.setVisibility(VISIBLE);
      }
      if (arrowDownView != null) {
        arrowDownView.setVisibility(GONE);
      }
    } else {
      float spaceBetweenArrowAndCircle = DisplayUtils.dpToPx(getContext(), 18f);
      // Subtracting the builder height puts the card's bottom edge 18dp above the anchor; with
      // height 0 the card's top lands there instead.
      y = anchor.y - height - spaceBetweenArrowAndCircle;
      if (arrowDownView != null) {
        arrowDownView.setVisibility(VISIBLE);
      }
      if (arrowUpView != null) {
        arrowUpView.setVisibility(GONE);
      }
    }
    container.setX(x);
    container.setY(y);

    if (arrowUpView != null) {
      // setX places the arrow within the container at arrowMargin, the same offset the card was
      // pushed away from centring.
      arrowUpView.setX(arrowMargin);
      arrowUpView.invalidate();
    }

    if (arrowDownView != null) {
      arrowDownView.setX(arrowMargin);
      arrowDownView.invalidate();
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The whole canvas is filled first, and the circle is then erased from that fill with
    // clearPaint.
    canvas.drawPaint(fillPaint);

    if (!circleHidden) {
      canvas.drawCircle(anchor.x, anchor.y, radius, clearPaint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (tapListener != null) {
      tapListener.onTap();
    }
    if (dismissOnTouch) {
      if (dismissListener != null) {
        dismissListener.onDismiss();
      }
      dismiss();
    }
    return !isTouchInside(event);
  }

  /**
   * Fades alpha to 0 and detaches from the parent when the animation ends; calls while a fade-out
   * is running do nothing.
   */
  public void dismiss() {
    if (!dismissing) {
      animate().setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          dismissing = false;
          removeFromParent();
        }

        @Override
        public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);
          dismissing = true;
        }
      }).alpha(0);
    }
  }

  public void setDismissOnTouch(boolean dismissOnTouch) {
    this.dismissOnTouch = dismissOnTouch;
  }

  public void showInActivity(Activity activity) {
    // The decor view serves both as the parent to attach to and as the view whose layout is
    // awaited.
    final ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
    awaitLayout(activity, contentView, contentView);
  }

  public void showInGroup(final ViewGroup group) {
    // Nothing is added when ViewFinder.findChild finds a CardTooltipView already in the group, so
    // a second show while one is attached has no effect.
    if (ViewFinder.findChild(group, CardTooltipView.class) == null) {
      group.addView(this);

      final FrameLayout container = new FrameLayout(getContext());
      // The card is placed only after the empty container has been laid out; the container joins
      // the overlay right after this wait is set up.
      ViewHelper.waitForLayout(container, new ViewHelper.Callback() {
        @Override
        public void onReady() {
          placeCard(container);

          ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", new float[] { offsetPx, 0 });
          animator.setStartDelay(200);
          animator.setDuration(200);
          animator.start();
        }
      });
      addView(container);

      // Fade-in waits 200 ms and then lasts 200 ms.
      animate().setStartDelay(200).setDuration(200).alpha(1f);
    }
  }

  /**
   * Listener interface for when the tooltip has been touched
   */
  public interface TapListener {
    void onTap();
  }

  /**
   * Listener interface for when the tooltip has been dismissed when dismiss on touch is enabled
   */
  public interface DismissListener {
    void onDismiss();
  }

  /**
   * Defaults: fixed radius 128, anchor at (0,0), dismiss on touch on, and the transparent_bg_hint
   * color.
   */
  public static class Builder {
    private AnchorProvider anchorProvider;
    private Context context;
    private int backgroundColorRes = R.color.transparent_bg_hint;
    private boolean dismissOnTouch;

    private DismissListener dismissListener;
    private RadiusProvider radiusProvider;
    private TapListener tapListener;

    private View cardView;
    private View arrowUpView;
    private View arrowDownView;
    private int width;
    private int height;

    public Builder(Context context) {
      this.context = context;
      this.radiusProvider = new FixedRadiusProvider(128f);
      this.dismissOnTouch = true;
      this.anchorProvider = new FixedAnchorProvider(new PointF(0, 0));
    }

    public CardTooltipView build() {
      final CardTooltipView view = new CardTooltipView(context);
      view.dismissListener = dismissListener;
      view.radiusProvider = radiusProvider;
      view.anchorProvider = anchorProvider;
      view.dismissOnTouch = dismissOnTouch;
      view.tapListener = tapListener;
      // The color is resolved from its resource at build time with the builder's context.
      view.fillPaint.setColor(ContextCompat.getColor(context, backgroundColorRes));
      // Arrows and card size are copied only together with a card view; without setArrowViews,
      // width and height set on the builder are dropped.
      if (cardView != null) {
        view.setCardView(cardView);
        view.setCardArrowUpView(arrowUpView);
        view.setCardArrowDownView(arrowDownView);
        view.width = width;
        view.height = height;
      }
      return view;
    }

    public Builder setHeight(int val) {
      height = val;
      return this;
    }

    public Builder setWidth(int val) {
      width = val;
      return this;
    }

    public Builder setArrowViews(View cardView, View arrowUpView, View arrowDownView) {
      this.cardView = cardView;
      this.arrowUpView = arrowUpView;
      this.arrowDownView = arrowDownView;
      return this;
    }

    public Builder setAnchorProvider(AnchorProvider anchorProvider) {
      this.anchorProvider = anchorProvider;
      return this;
    }

    public Builder setRadiusProvider(RadiusProvider radiusProvider) {
      this.radiusProvider = radiusProvider;
      return this;
    }
  }
}
