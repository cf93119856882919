/*
 * Binds the two text views of the layout_cycle_view_late_days layout and exposes each under a
 * second name: cycleDay and cycleDayText are the same object, as are lateDays and lateDaysText.
 * Inflation builds the layout without a parent, so the caller must add getRoot() to a container
 * itself.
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
 * Base binding for the layout_cycle_view_late_days layout.
 */
public abstract class CycleDayBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cycleDay;

  @NonNull
  public final android.widget.TextView lateDays;

  @NonNull
  public final android.widget.TextView cycleDayText;

  @NonNull
  public final android.widget.TextView lateDaysText;

  protected CycleDayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cycleDay,
      android.widget.TextView lateDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleDay = cycleDay;
    this.lateDays = lateDays;
    // Names the screens use for the same views.
    this.cycleDayText = cycleDay;
    this.lateDaysText = lateDays;
  }

  @NonNull
  public static CycleDayBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; the deprecated overload below does the actual inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleDayBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CycleDayBindingBase>inflateInternal(inflater, R.layout.layout_cycle_view_late_days, null, false, component);
  }
}
