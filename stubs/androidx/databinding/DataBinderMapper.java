// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served by
// any registry): the base of the per-module mapper from a layout id to its generated binding class
// (com.tormezo.menstrualcycletfapp.DataBinderMapperImpl extends it).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout resource id and the inflated root view(s) to the binding built for that layout. */
public abstract class DataBinderMapper {

    /** Binding for a single-root layout, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Binding for a layout with a merge root (several root views), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Mappers of the modules this one depends on; they are asked when this one returns nothing. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
