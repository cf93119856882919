/*
 * Holds a next button and a title view, each published under two names so screens written against
 * either name reach the same view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_upgrade_to_paula layout.
 */
public abstract class OnboardingBindingBase extends ViewDataBinding {
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionNext;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView titleView;

  // Names the screens use for the same views.
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton upgradeButton;

  protected OnboardingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionNext,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNext = actionNext;
    this.title = title;
    // Names the screens use for the same views.
    this.titleView = title;
    this.upgradeButton = actionNext;
  }
}
