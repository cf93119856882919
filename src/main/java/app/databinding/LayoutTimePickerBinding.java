/*
 * Binds the time picker layout. mapBindings finds the hour and minute WheelPicker wheels and the
 * FrameLayout container by id, and the private constructor hands them to TimePickerBinding in slot
 * order, keeping the root LinearLayout at slot 0. No values are bound here, so setting up the
 * wheels and reading the chosen time go through the superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_time_picker layout.
 */
public class LayoutTimePickerBinding extends TimePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The container sits in slot 2, between the two wheels, matching the middle argument of
        // the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hourPicker, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.containerLayout, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.minutePicker, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTimePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view of another class sits under one of these ids, the matching cast throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since any nonzero value reads as pending.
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
