/*
 * Holds the views of the calculated due date dialog layout and inflates it through the data
 * binding library with the default component and no parent, so the caller must attach the returned
 * root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class CalculatedDueDateDialogBinding extends ViewDataBinding {
    public final TextView textView;

    // Names the screens use for the same views.
    public final TextView titleText;

    protected CalculatedDueDateDialogBinding(Object obj, View view, int i, TextView textView, TextView titleText, TextView valueText) {
        super(obj, view, i);
        this.textView = textView;
        // titleText is set from the textView argument, not from titleText, so both public fields
        // point to one TextView object and a change through either name shows through the other.
        this.titleText = textView;
    }

    public static CalculatedDueDateDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalculatedDueDateDialogBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and false, the root is created detached and gets no layout parameters
        // from a container.
        return (CalculatedDueDateDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_calculated_due_date, null, false, obj);
    }
}
