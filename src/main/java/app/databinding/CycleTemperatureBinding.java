/*
 * Binds the cycle temperature layout, holding its title and value text views and exposing each
 * again under a second name that screens use. inflate creates the layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class CycleTemperatureBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView valueText;

  // Names the screens use for the same views.
  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView cycleDayText;

  protected CycleTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    // Both names point at one TextView object, so text set through temperatureText shows through
    // valueText, and cycleDayText likewise shares titleText.
    this.temperatureText = valueText;
    this.cycleDayText = titleText;
  }

  @NonNull
  public static CycleTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a view
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cycle_view_temperature, null, false, component);
  }
}
