/*
 * Turns an inflated week row into a binding object that hands its seven day cells to the parent
 * binding type. The constructor walks the view tree once through mapBindings and uses the id table
 * to put each cell in its slot. It then tags the root with this binding and queues a first rebind.
 * After that the only state is the dirty flag: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_calendar_week_home layout.
 */
public class LayoutCalendarWeekHomeBinding extends CycleWeekHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each day cell id to its slot in the bindings array, 1 through 7; slot 0 is kept for
        // the root, which mapBindings finds by its tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dayCell1, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dayCell2, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dayCell3, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dayCell4, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dayCell5, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dayCell6, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dayCell7, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCalendarWeekHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven cells; an id the inflated layout lacks leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCalendarWeekHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields; each cast to CycleWeekCalendarCellView throws
        // ClassCastException if the view under that id has another type.
        super(bindingComponent, root, 0
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[1]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[2]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[3]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[4]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[5]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[6]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is 1L << 0, the first bit past the zero observed fields given to super; any
                // nonzero value counts as pending.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
