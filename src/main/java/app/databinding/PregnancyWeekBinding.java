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
 * Base binding for the activity_select_pregnancy_week layout.
 */
public abstract class PregnancyWeekBinding extends ViewDataBinding {
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionDone;

  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker weekPicker;

  // Names the screens use for the same views.
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton submitButton;

  protected PregnancyWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionDone,
      app.databinding.ToolbarBinding toolbar,
      com.aigestudio.wheelpicker.WheelPicker weekPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDone = actionDone;
    this.toolbar = toolbar;
    this.weekPicker = weekPicker;
    // Names the screens use for the same views.
    this.submitButton = actionDone;
  }

  @NonNull
  public static PregnancyWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PregnancyWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PregnancyWeekBinding>inflateInternal(inflater, R.layout.activity_select_pregnancy_week, root, attachToRoot, component);
  }

  @NonNull
  public static PregnancyWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PregnancyWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PregnancyWeekBinding>inflateInternal(inflater, R.layout.activity_select_pregnancy_week, null, false, component);
  }
}
