/*
 * Binds the cycle-day info layout, which has no bound expressions. The constructor maps a
 * five-slot view array, hands the four text views to the superclass and marks the binding dirty.
 * The other methods only set and clear a dirty flag, so the first executeBindings pass clears it
 * and sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class CycleDayInfoBinding extends PregnancyChanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass sets it to zero.
     */
    private long dirtyFlags = -1L;

    public CycleDayInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots. Slot 0, the root LinearLayout, has no id entry and is
        // matched by its binding tag. Slots 1 to 4 come from the id table in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private CycleDayInfoBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[1],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapping used to find the root layout. setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cycleDay, 1);
        sViewsWithIds.put(R.id.warningPregnancyChanceHigh, 2);
        sViewsWithIds.put(R.id.warningHormonalContraception, 3);
        sViewsWithIds.put(R.id.chancePregnancy, 4);
    }

}
