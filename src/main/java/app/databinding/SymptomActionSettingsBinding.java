/*
 * Holds the one LinearLayout of layout_day_info_symptom_action_settings and inflates that layout
 * without a parent. Both inflate overloads end in ViewDataBinding.inflateInternal; the shorter one
 * fetches the default component first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Base binding for the layout_day_info_symptom_action_settings layout.
 */
public abstract class SymptomActionSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout actionSettingsView;

  protected SymptomActionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionSettingsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSettingsView = actionSettingsView;
  }

  @NonNull
  public static SymptomActionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the one-argument form needs nothing else from the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymptomActionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must place getRoot() in a view tree.
    return ViewDataBinding.<SymptomActionSettingsBinding>inflateInternal(inflater, R.layout.layout_day_info_symptom_action_settings, null, false, component);
  }
}
