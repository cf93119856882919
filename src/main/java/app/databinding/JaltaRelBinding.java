/*
 * Exposes the views of the activity_add_day_signals layout as typed fields, each under its layout
 * name and, for several, under a second name the screens use. The constructor takes fourteen views
 * in a fixed order and stores eight under their own names. It then points nine alias fields at
 * views among those passed in, so placeholderView, primaryButton, secondaryButton and rightIcon
 * hold views that have no field of their own name. Changing a view through an alias changes the
 * original, because both fields hold one object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_add_day_signals layout.
 */
public abstract class JaltaRelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionBack;

  @NonNull
  public final android.widget.FrameLayout mainLayout;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.LinearLayout symptoms;

  @NonNull
  public final android.widget.ScrollView symptomsScrollView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.FrameLayout toolbar;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.jaltarel.PlaceholderView placeholderView;

  @NonNull
  public final android.widget.TextView titleText;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.ScrollView scrollContainer;

  @NonNull
  public final android.widget.LinearLayout footerLayout;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton primaryButton;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton secondaryButton;

  @NonNull
  public final android.widget.ImageView leftIcon;

  @NonNull
  public final android.widget.ImageView rightIcon;

  @NonNull
  public final android.widget.TextView messageText;

  /**
   * actionSaveAllData and actionSaveSymptom share one type, as do actionBack and actionDayInfo.
   * Swapping either pair compiles, but it swaps primaryButton with secondaryButton or leftIcon
   * with rightIcon.
   */
  protected JaltaRelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionAddSymptoms,
      android.widget.ImageView actionBack,
      android.widget.ImageView actionDayInfo,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionSaveAllData,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionSaveSymptom,
      com.tormezo.menstrualcycletfapp.ui.jaltarel.PlaceholderView backgroundPlaceholder,
      android.widget.FrameLayout layoutEmpty,
      android.widget.FrameLayout mainLayout,
      android.widget.LinearLayout contentLayout,
      android.widget.TextView subtitle,
      android.widget.LinearLayout symptoms,
      android.widget.ScrollView symptomsScrollView,
      android.widget.TextView title,
      android.widget.FrameLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.mainLayout = mainLayout;
    this.contentLayout = contentLayout;
    this.subtitle = subtitle;
    this.symptoms = symptoms;
    this.symptomsScrollView = symptomsScrollView;
    this.title = title;
    this.toolbar = toolbar;
    // Names the screens use for the same views.
    this.placeholderView = backgroundPlaceholder;
    this.titleText = title;
    this.scrollContainer = symptomsScrollView;
    // footerLayout is the symptoms LinearLayout itself, and messageText below is the subtitle
    // TextView, so the same view can be reached by either name.
    this.footerLayout = symptoms;
    this.primaryButton = actionSaveAllData;
    this.secondaryButton = actionSaveSymptom;
    this.leftIcon = actionBack;
    this.rightIcon = actionDayInfo;
    this.messageText = subtitle;
  }
}
