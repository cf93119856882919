/*
 * Binds the cycle graph layout by mapping the inflated view tree into a 14-slot array and handing
 * the slots to CycleGraphBinding as typed views. A dirty flag drives rebinding. The only binding
 * work is forwarding to the included bottom navigation bar binding, so invalidation, pending
 * checks and execution each cover both this binding and that child. Construction ends by
 * invalidating, which schedules the first rebind at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.trocandofraldas.R;

public class CycleGraphBindingImpl extends CycleGraphBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;

    // Non-zero while a rebind is pending.
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Slot 0, the root, includes layout_bottom_navigation_bar, and that layout's binding is
        // placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_bottom_navigation_bar"}, new int[]{1},
                new int[]{R.layout.layout_bottom_navigation_bar});
        // Views with ids take slots 2 to 13. For example, R.id.graphicalCycleValueView lands in
        // slot 13, which the private constructor casts and passes as valueView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iconBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.actionInfo, 5);
        sViewsWithIds.put(R.id.actionPreviousCycle, 6);
        sViewsWithIds.put(R.id.textCurrentCycle, 7);
        sViewsWithIds.put(R.id.text2CurrentCycle, 8);
        sViewsWithIds.put(R.id.actionNextCycle, 9);
        sViewsWithIds.put(R.id.graphLayout, 10);
        sViewsWithIds.put(R.id.graphicalCycleLegendView, 11);
        sViewsWithIds.put(R.id.horizontalScrollView, 12);
        sViewsWithIds.put(R.id.graphicalCycleValueView, 13);
    }

    public CycleGraphBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included bottom bar also counts, since executeBindings is what runs
        // it.
        if (bottomNavigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty; the child is invalidated too, so both
            // rebind together.
            mDirtyFlags = 2L;
        }
        bottomNavigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The flags are cleared before the child runs, so an invalidation made while the child
        // binds is not lost.
        ViewDataBinding.executeBindingsOn(bottomNavigationBar);
    }

    private CycleGraphBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[6],
                (BottomNavigationBarBinding) bindings[1], (LinearLayout) bindings[10],
                (GraphicalCycleLegendView) bindings[11], (GraphicalCycleValueView) bindings[13],
                (HorizontalScrollView) bindings[12], (ImageView) bindings[3], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[4], (LinearLayout) bindings[2]);
        // Registers the bottom bar binding as contained in this one before the first invalidateAll
        // reaches it.
        setContainedBinding(bottomNavigationBar);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked the root layout for mapBindings; setRootTag then links the
        // root view to this binding.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
