package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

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

  @NonNull
  public static OnboardingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingBindingBase>inflateInternal(inflater, R.layout.activity_upgrade_to_paula, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingBindingBase>inflateInternal(inflater, R.layout.activity_upgrade_to_paula, null, false, component);
  }
}
