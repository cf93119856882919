/*
 * Holds references to the activity_pregnancy_mode views: a back button, a continue button, three
 * images and the old-settings text view. It also holds one bound variable, mNoRecentPregnancy. The
 * constructor stores the views, and the variable is written only through setNoRecentPregnancy,
 * which each concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_pregnancy_mode layout.
 */
public abstract class PregnancyModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton continueButton;

  @NonNull
  public final android.widget.ImageView counterImage;

  @NonNull
  public final android.widget.ImageView developmentImage;

  @NonNull
  public final android.widget.ImageView graphImage;

  @NonNull
  public final android.widget.TextView oldSettingsButton;

  /**
   * Backing value for setNoRecentPregnancy; it is protected and not final so the subclass setter
   * can write it, and it is false until set.
   */
  protected boolean mNoRecentPregnancy;

  protected PregnancyModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton continueButton,
      android.widget.ImageView counterImage,
      android.widget.ImageView developmentImage,
      android.widget.ImageView graphImage,
      android.widget.TextView oldSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.counterImage = counterImage;
    this.developmentImage = developmentImage;
    this.graphImage = graphImage;
    this.oldSettingsButton = oldSettingsButton;
  }

  /**
   * Abstract, so the subclass decides how the new value reaches the views and when a rebind is
   * requested.
   */
  public abstract void setNoRecentPregnancy(boolean noRecentPregnancy);
}
