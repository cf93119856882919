/*
 * Abstract binding exposing three LinearLayout rows and an included toolbar binding, each set once
 * in the constructor from arguments passed by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SaveActionsBinding extends ViewDataBinding {
    public final LinearLayout rowOne;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwo;
    public final ToolbarBinding toolbar;

    /**
     * Rows come first, then three TextView labels, then the toolbar, and a subclass must pass them
     * in this order.
     */
    protected SaveActionsBinding(Object obj, View view, int i, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, TextView labelOne, TextView labelTwo, TextView labelThree, ToolbarBinding toolbar) {
        super(obj, view, i);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.toolbar = toolbar;
    }
}
