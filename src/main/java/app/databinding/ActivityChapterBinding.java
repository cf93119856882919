/*
 * Declares the typed view fields of the chapter screen as an abstract binding. A subclass inflates
 * the layout, resolves each view and passes it into the constructor here. The fields are final and
 * set once, giving callers direct access to the header, footer, navigation controls, scroll view,
 * image, frame container and nested menu binding. No flag or rebind logic lives in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_chapter layout.
 */
public abstract class ActivityChapterBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView btnCloseMenu;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton btnFinish;

  @NonNull
  public final android.widget.LinearLayout btnMarkComplete;

  @NonNull
  public final android.widget.ImageView btnMenu;

  @NonNull
  public final android.widget.LinearLayout btnNext;

  @NonNull
  public final android.widget.LinearLayout btnPrevious;

  @NonNull
  public final android.widget.ImageView ivChapterImage;

  @NonNull
  public final android.widget.ImageView ivMarkComplete;

  @NonNull
  public final android.widget.LinearLayout layoutFooter;

  @NonNull
  public final android.widget.LinearLayout layoutHeader;

  /**
   * Unlike the other fields, this is a binding object for an included layout, not a view. Its own
   * views are reached through it, and its rebinds are driven by the concrete subclass.
   */
  @NonNull
  public final CourseOverviewBindingBase layoutMenu;

  @NonNull
  public final android.widget.LinearLayout layoutNextTopic;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View menuBackground;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView tvChapterNumber;

  @NonNull
  public final android.widget.TextView tvChapterTitle;

  @NonNull
  public final android.widget.TextView tvMarkComplete;

  @NonNull
  public final android.widget.TextView tvNextTopic;

  @NonNull
  public final android.widget.FrameLayout webViewContainer;

  /**
   * There are five ImageView, six LinearLayout and four TextView parameters. Swapping two of the
   * same type still compiles but wires the wrong view, so arguments must follow the field order.
   */
  protected ActivityChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.ImageView btnBack,
      android.widget.ImageView btnCloseMenu,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton btnFinish,
      android.widget.LinearLayout btnMarkComplete,
      android.widget.ImageView btnMenu,
      android.widget.LinearLayout btnNext,
      android.widget.LinearLayout btnPrevious,
      android.widget.ImageView ivChapterImage,
      android.widget.ImageView ivMarkComplete,
      android.widget.LinearLayout layoutFooter,
      android.widget.LinearLayout layoutHeader,
      CourseOverviewBindingBase layoutMenu,
      android.widget.LinearLayout layoutNextTopic,
      android.view.View menuBackground,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView tvChapterNumber,
      android.widget.TextView tvChapterTitle,
      android.widget.TextView tvMarkComplete,
      android.widget.TextView tvNextTopic,
      android.widget.FrameLayout webViewContainer) {
    // Passes the local field count up unchanged; the concrete subclass supplies 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnCloseMenu = btnCloseMenu;
    this.btnFinish = btnFinish;
    this.btnMarkComplete = btnMarkComplete;
    this.btnMenu = btnMenu;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.ivChapterImage = ivChapterImage;
    this.ivMarkComplete = ivMarkComplete;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    // The subclass calls setContainedBinding on layoutMenu after this constructor returns, so the
    // field must be set here.
    this.layoutMenu = layoutMenu;
    this.layoutNextTopic = layoutNextTopic;
    this.menuBackground = menuBackground;
    this.scrollView = scrollView;
    this.tvChapterNumber = tvChapterNumber;
    this.tvChapterTitle = tvChapterTitle;
    this.tvMarkComplete = tvMarkComplete;
    this.tvNextTopic = tvNextTopic;
    this.webViewContainer = webViewContainer;
  }
}
