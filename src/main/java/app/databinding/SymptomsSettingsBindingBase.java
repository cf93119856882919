/*
 * Holds the activity_edit_symptom_sequence views: a back button, a FrameLayout layoutMain, a root
 * LinearLayout, a RecyclerView of symptoms, a NoAutoFocusScrollView, a toolbar frame, and cancel
 * and save controls. Several fields are second names: backButton is actionBack, scrollView is
 * symptomsScrollView, and symptomList is symptoms. The cancel text and save button are kept only
 * as closeButton and doneButton.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_edit_symptom_sequence layout.
 */
public abstract class SymptomsSettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionBack;

  @NonNull
  public final android.widget.FrameLayout layoutMain;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView symptoms;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NoAutoFocusScrollView symptomsScrollView;

  /**
   * A plain FrameLayout here, not an included toolbar binding as in other screens.
   */
  @NonNull
  public final android.widget.FrameLayout toolbar;

  /**
   * Same object as actionBack.
   */
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NoAutoFocusScrollView scrollView;

  // Names the screens use for the same views.
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView symptomList;

  /**
   * Taken from actionCancelSettings; it is a TextView despite the button name.
   */
  @NonNull
  public final android.widget.TextView closeButton;

  /**
   * Taken from actionSaveSettings, an NRoundSidedButton.
   */
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton doneButton;

  /**
   * Parameters run in name order, not field order, so subclasses must follow this list exactly.
   */
  protected SymptomsSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionBack,
      android.widget.TextView actionCancelSettings,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionSaveSettings,
      android.widget.FrameLayout layoutMain,
      android.widget.LinearLayout layoutSaveSettingsActions,
      android.widget.LinearLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView symptoms,
      com.tormezo.menstrualcycletfapp.ui.view.NoAutoFocusScrollView symptomsScrollView,
      android.widget.FrameLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.layoutMain = layoutMain;
    this.rootLayout = rootLayout;
    this.symptoms = symptoms;
    this.symptomsScrollView = symptomsScrollView;
    this.toolbar = toolbar;
    // Names the screens use for the same views.
    this.backButton = actionBack;
    this.scrollView = symptomsScrollView;
    this.symptomList = symptoms;
    this.closeButton = actionCancelSettings;
    this.doneButton = actionSaveSettings;
  }
}
