/*
 * Holds the two text views of layout_pregnancy_cycle_view_info, bottomText and titleText, and
 * inflates that layout without a parent. The constructor only forwards the base arguments and
 * stores the views. Both inflate overloads reach ViewDataBinding.inflateInternal, the shorter one
 * after fetching the default component.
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
 * Base binding for the layout_pregnancy_cycle_view_info layout.
 */
public abstract class PregnancyCycleViewInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bottomText;

  @NonNull
  public final android.widget.TextView titleText;

  protected PregnancyCycleViewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bottomText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.titleText = titleText;
  }

  @NonNull
  public static PregnancyCycleViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, so callers with no custom component can use this one-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PregnancyCycleViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller attaches getRoot() where it is needed.
    return ViewDataBinding.<PregnancyCycleViewInfoBinding>inflateInternal(inflater, R.layout.layout_pregnancy_cycle_view_info, null, false, component);
  }
}
