// Stand-in for the legacy data-binding runtime (com.android.databinding:library / package
// android.databinding, not served by any registry): the base of the previous version's generated bindings
// (com.garrovan.tfbasic.databinding, com.tormezo.trocandofraldas.databinding). It maps the tagged views of
// an inflated layout into slots and binds included layouts through the in-tree DataBinderMapper; the
// rest (and the tree walk, mapTree) is the androidx stand-in's base class.
package android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Base class of the generated bindings: the androidx stand-in's base (root view, rebind scheduling,
 * included bindings), with the legacy component type in the constructor and the tree walk.
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

    /**
     * @param bindingComponent the DataBindingComponent
     * @param root the root view of the bound layout
     * @param localFieldCount number of observed local fields (none are observed through this runtime)
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** A drawable resource resolved against the view's theme. */
    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        // Context.getDrawable exists only from API 21; the library's version calls it only there
        // and uses Resources.getDrawable on older versions, which this stub never does.
        return view.getContext().getDrawable(resourceId);
    }

    /**
     * Walks the view tree under {@code root} and fills an array of {@code numBindings} slots: the root
     * (tag "layout/&lt;name&gt;_0") goes to slot 0, a view tagged "binding_N" to slot N, a view whose id is a key
     * of {@code viewsWithIds} to the slot stored for it, and an included layout's root, found as a child of a
     * slotted view, is bound through the mapper and its binding object put in the slot the includes table
     * gives for it. The tree under an included layout belongs to that layout's binding and is not walked.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        androidx.databinding.ViewDataBinding.mapTree(root, bindings, includes, viewsWithIds,
                (child, layoutId) -> DataBindingUtil.bind(bindingComponent, child, layoutId));
        return bindings;
    }
}
