/*
 * Holds typed references to the five text views of the dialog_calculated_age_due_date layout and
 * inflates that layout on request. The one-argument inflate adds the default binding component and
 * forwards to the two-argument form, which calls ViewDataBinding.inflateInternal with no parent
 * and attachToRoot false, so the caller gets a detached root view that it must place in a dialog
 * or container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class CalculatedAgeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  /**
   * The Space argument is accepted in its position but not kept in a field, so it must still be
   * passed to keep textDate, textInfo and textTitle lined up with their arguments.
   */
  protected CalculatedAgeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textAction, TextView textAge, Space spacer, TextView textDate, TextView textInfo,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAction = textAction;
    this.textAge = textAge;
    this.textDate = textDate;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  @NonNull
  public static CalculatedAgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalculatedAgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied and the root
    // view is returned unattached.
    return ViewDataBinding.<CalculatedAgeDialogBinding>inflateInternal(inflater, R.layout.dialog_calculated_age_due_date, null, false, component);
  }
}
