/*
 * Holds the views of the settings screen for a past pregnancy as public final fields. A subclass
 * fills them once, through the protected constructor, after the layout is mapped. This class
 * neither inflates the layout nor binds data, so all reading and writing of these views happens in
 * the code that holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_old_pregnancy_info_settings layout.
 */
public abstract class OldPregnancyInfoSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deleteButton;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.TextView endDateText;

  @NonNull
  public final android.widget.RadioButton radioReason2;

  @NonNull
  public final android.widget.RadioButton radioReason3;

  @NonNull
  public final android.widget.RadioButton radioReason4;

  @NonNull
  public final android.widget.RadioButton radioReasonCompleted;

  @NonNull
  public final android.widget.RadioButton radioReasonOther;

  @NonNull
  public final android.widget.TextView reactivateButton;

  @NonNull
  public final android.widget.LinearLayout reactivateContainer;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton saveButton;

  @NonNull
  public final android.widget.TextView startDateText;

  /**
   * The toolbar is an included layout, reached through its own binding and not as a plain view.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  protected OldPregnancyInfoSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView deleteButton,
      android.widget.TextView durationText,
      android.widget.TextView endDateText,
      android.widget.RadioButton radioReason2,
      android.widget.RadioButton radioReason3,
      android.widget.RadioButton radioReason4,
      android.widget.RadioButton radioReasonCompleted,
      android.widget.RadioButton radioReasonOther,
      android.widget.TextView reactivateButton,
      android.widget.LinearLayout reactivateContainer,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton saveButton,
      android.widget.TextView startDateText,
      app.databinding.ToolbarBinding toolbar) {
    // The base constructor must come first. Every field is final, so each is assigned exactly once
    // here, and a subclass must pass the views in parameter order; the five RadioButton arguments
    // share a type, so a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.durationText = durationText;
    this.endDateText = endDateText;
    this.radioReason2 = radioReason2;
    this.radioReason3 = radioReason3;
    this.radioReason4 = radioReason4;
    this.radioReasonCompleted = radioReasonCompleted;
    this.radioReasonOther = radioReasonOther;
    this.reactivateButton = reactivateButton;
    this.reactivateContainer = reactivateContainer;
    this.saveButton = saveButton;
    this.startDateText = startDateText;
    this.toolbar = toolbar;
  }
}
