/*
 * Holds the root layout and text view of a reminder row and inflates them from
 * item_day_info_set_reminders.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class ReminderItemBinding2 extends ViewDataBinding {

    public final LinearLayout reminderRoot;

    public final TextView reminderText;

    protected ReminderItemBinding2(
            Object component,
            View root,
            int localFieldCount,
            LinearLayout reminderRoot,
            TextView reminderText
    ) {
        super(component, root, localFieldCount);
        this.reminderRoot = reminderRoot;
        this.reminderText = reminderText;
    }

    public static ReminderItemBinding2 inflate(LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReminderItemBinding2 inflateWithComponent(LayoutInflater inflater, Object component) {
        // No parent is given, so the row's XML layout params are not applied, and the caller adds
        // the root to a container itself.
        return inflateInternal(inflater, R.layout.item_day_info_set_reminders, null, false, component);
    }
}
