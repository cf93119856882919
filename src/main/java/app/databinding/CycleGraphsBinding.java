/*
 * Binds the cycle graphs layout. The static id map lets mapBindings collect nine views from the
 * root, and the private constructor casts them and hands them to the base class. The layout has no
 * variables, so the dirty flag only records that a rebind is owed. invalidateAll sets that flag
 * and schedules a rebind, hasPendingBindings reports it, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class CycleGraphsBinding extends CycleGraphsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. Slot 0 has no id entry because it is the
        // root NestedScrollView, which mapBindings takes from the root itself.
        sViewsWithIds.put(R.id.avgCycleValuesView, 1);
        sViewsWithIds.put(R.id.cycleDurationGraph, 2);
        sViewsWithIds.put(R.id.periodDurationGraph, 3);
        sViewsWithIds.put(R.id.ovulationDurationGraph, 4);
        sViewsWithIds.put(R.id.cycleDurationGraphList, 5);
        sViewsWithIds.put(R.id.horizontalScrollView, 6);
        sViewsWithIds.put(R.id.graphicalCycleLegendView, 7);
        sViewsWithIds.put(R.id.graphicalCycleValueView, 8);
    }

    /**
     * Every bit starts set. The constructor's invalidateAll then replaces this with the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public CycleGraphsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root at index 0 plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CycleGraphsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView) bindings[7]
            , (com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView) bindings[4]
            , (com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clears the plain tag that marked this view for mapBindings. setRootTag then attaches
        // this binding to the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
