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
 * Base binding for the activity_edit_symptom_sequence layout.
 */
public abstract class SymptomsSettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionBack;

  @NonNull
  public final android.widget.TextView actionCancelSettings;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionSaveSettings;

  @NonNull
  public final android.widget.FrameLayout layoutMain;

  @NonNull
  public final android.widget.LinearLayout layoutSaveSettingsActions;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView symptoms;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NoAutoFocusScrollView symptomsScrollView;

  @NonNull
  public final android.widget.FrameLayout toolbar;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NoAutoFocusScrollView scrollView;

  // Names the screens use for the same views.
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView symptomList;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton doneButton;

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
    this.actionCancelSettings = actionCancelSettings;
    this.actionSaveSettings = actionSaveSettings;
    this.layoutMain = layoutMain;
    this.layoutSaveSettingsActions = layoutSaveSettingsActions;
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

  @NonNull
  public static SymptomsSettingsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymptomsSettingsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SymptomsSettingsBindingBase>inflateInternal(inflater, R.layout.activity_edit_symptom_sequence, root, attachToRoot, component);
  }

  @NonNull
  public static SymptomsSettingsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymptomsSettingsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SymptomsSettingsBindingBase>inflateInternal(inflater, R.layout.activity_edit_symptom_sequence, null, false, component);
  }
}
