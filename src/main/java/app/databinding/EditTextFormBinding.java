/*
 * Binds a two-field input form: a value input and a secondary input, each with a label, inside a
 * container. It exposes the two inputs again under hour and minute names.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextFormBinding extends ViewDataBinding {
  public final EditText valueInput;

  public final TextView valueLabel;

  public final EditText secondaryInput;

  public final TextView secondaryLabel;

  public final LinearLayout inputContainer;

  // Names JaltaRelAdapter uses for the same views.
  public final EditText hoursField;

  public final EditText minutesField;

  protected EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText valueInput, TextView valueLabel, EditText secondaryInput, TextView secondaryLabel,
      LinearLayout inputContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueInput = valueInput;
    this.valueLabel = valueLabel;
    this.secondaryInput = secondaryInput;
    this.secondaryLabel = secondaryLabel;
    this.inputContainer = inputContainer;
    // hoursField and minutesField are the same EditText objects as valueInput and secondaryInput,
    // so reading either name yields the same text.
    this.hoursField = valueInput;
    this.minutesField = secondaryInput;
  }
}
