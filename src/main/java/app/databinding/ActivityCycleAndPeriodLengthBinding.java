/*
 * Builds the binding for the cycle- and period-length screen. Each length has an arrow, a panel, a
 * wheel picker and a label, with a hint, a save button and an included toolbar alongside them.
 * mapBindings fills 13 slots; slot 12 is created as a nested toolbar binding from an included
 * layout. The constructor hands the typed slots to the base class and registers the toolbar as a
 * child. Invalidation, the pending check and execution are then forwarded to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_cycle_and_period_length layout.
 */
public class ActivityCycleAndPeriodLengthBinding extends CycleAndPeriodLengthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 13 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // On the root (slot 0), the include named layout_toolbar goes into slot 12 as a binding
        // inflated from that layout.
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {12}
            , new int[] {com.tormezo.trocandofraldas.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cycleArrow, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cycleLengthPanel, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cycleLengthPicker, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cycleLengthView, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hintAnchor, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hintText, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.periodArrow, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.periodLengthPanel, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.periodLengthPicker, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.periodLengthView, 10);
        // Slot 11 is the last ID slot; 12 is left for the toolbar include.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.saveButton, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCycleAndPeriodLengthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root, eleven ID slots and the toolbar slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCycleAndPeriodLengthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 9 are the two wheel pickers, and slot 12 is cast to ToolbarBinding. Argument
        // order must match the base constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[11]
            , (app.databinding.ToolbarBinding) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // toolbarLayout is set by the base constructor, so linking it as a contained binding must
        // follow super.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is held for the one local field, so "rebind all" is 0x2.
                mDirtyFlags = 0x2L;
        }
        // Propagates the full invalidation into the toolbar binding.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as this binding's pending work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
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
        // Runs the toolbar's bindings after clearing this binding's own flags.
        executeBindingsOn(toolbarLayout);
    }
}
