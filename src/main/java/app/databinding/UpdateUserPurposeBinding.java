/*
 * Holds the views of activity_update_user_purpose: a back button, a progress bar, a save button
 * and four choice rows for gave birth, pregnancy, track cycle and want baby. Each choice row is a
 * LinearLayout with an icon, and three of them also have a title and a subtitle. The constructor
 * stores each of its seventeen arguments in the field of the same name. It adds no variables or
 * inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_update_user_purpose layout.
 */
public abstract class UpdateUserPurposeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * The gave-birth choice has only this button and its icon; unlike the other three, it has no
   * title or subtitle fields.
   */
  @NonNull
  public final android.widget.LinearLayout gaveBirthButton;

  @NonNull
  public final android.widget.ImageView gaveBirthIcon;

  @NonNull
  public final android.widget.LinearLayout pregnancyButton;

  @NonNull
  public final android.widget.ImageView pregnancyIcon;

  @NonNull
  public final android.widget.TextView pregnancySubtitle;

  @NonNull
  public final android.widget.TextView pregnancyTitle;

  /**
   * A separate view from saveButton; nothing in this class links the two.
   */
  @NonNull
  public final android.widget.ProgressBar progressView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton saveButton;

  @NonNull
  public final android.widget.LinearLayout trackCycleButton;

  @NonNull
  public final android.widget.ImageView trackCycleIcon;

  @NonNull
  public final android.widget.TextView trackCycleSubtitle;

  @NonNull
  public final android.widget.TextView trackCycleTitle;

  @NonNull
  public final android.widget.LinearLayout wantBabyButton;

  @NonNull
  public final android.widget.ImageView wantBabyIcon;

  @NonNull
  public final android.widget.TextView wantBabySubtitle;

  @NonNull
  public final android.widget.TextView wantBabyTitle;

  /**
   * Parameters are sorted by name, and many icons, titles and subtitles share types, so swapped
   * arguments compile but wire the wrong view.
   */
  protected UpdateUserPurposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.LinearLayout gaveBirthButton,
      android.widget.ImageView gaveBirthIcon,
      android.widget.LinearLayout pregnancyButton,
      android.widget.ImageView pregnancyIcon,
      android.widget.TextView pregnancySubtitle,
      android.widget.TextView pregnancyTitle,
      android.widget.ProgressBar progressView,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton saveButton,
      android.widget.LinearLayout trackCycleButton,
      android.widget.ImageView trackCycleIcon,
      android.widget.TextView trackCycleSubtitle,
      android.widget.TextView trackCycleTitle,
      android.widget.LinearLayout wantBabyButton,
      android.widget.ImageView wantBabyIcon,
      android.widget.TextView wantBabySubtitle,
      android.widget.TextView wantBabyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.gaveBirthButton = gaveBirthButton;
    this.gaveBirthIcon = gaveBirthIcon;
    this.pregnancyButton = pregnancyButton;
    this.pregnancyIcon = pregnancyIcon;
    this.pregnancySubtitle = pregnancySubtitle;
    this.pregnancyTitle = pregnancyTitle;
    this.progressView = progressView;
    this.saveButton = saveButton;
    this.trackCycleButton = trackCycleButton;
    this.trackCycleIcon = trackCycleIcon;
    this.trackCycleSubtitle = trackCycleSubtitle;
    this.trackCycleTitle = trackCycleTitle;
    this.wantBabyButton = wantBabyButton;
    this.wantBabyIcon = wantBabyIcon;
    this.wantBabySubtitle = wantBabySubtitle;
    this.wantBabyTitle = wantBabyTitle;
  }
}
