/*
 * Abstract base binding that receives mapped views from its subclasses' constructors and keeps the
 * label text view and the container as public final fields.
 */
package app.databinding.week;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WeekDayBinding extends ViewDataBinding {

    protected WeekDayBinding(Object bindingComponent, View root, int localFieldCount,
            TextView labelText, TextView weekLabel,
            LinearLayout container, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.container = container;
    }
    public final TextView labelText;
    public final LinearLayout container;
}
