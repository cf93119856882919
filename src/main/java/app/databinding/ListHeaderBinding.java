/*
 * Keeps two TextViews, a RecyclerView and a nested ToolbarBinding from a list layout as final
 * fields. A subclass fills them once through the protected constructor; no inflate method is
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A binding for the toolbar part of the layout, so its views are reached through this object
     * rather than as direct fields.
     */
    @NonNull
    public final ToolbarBinding header;

    protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstText, TextView secondText, RecyclerView recyclerView,
            ToolbarBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.recyclerView = recyclerView;
        this.header = header;
    }
}
