/*
 * Binds the cycle-length picker layout. mapBindings collects the root and eleven id-tagged views
 * into a 12-slot array, and the constructor passes slots 1-11 by position to
 * WheelPickerDialogBinding. setMinValue and setMaxValue store their values in inherited fields and
 * each set a dirty bit. executeBindings takes and clears the bits under the lock and rewrites the
 * step text in messageView when any bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_add_average_cycle_length layout.
 */
public class ActivityAddAverageCycleLengthBinding extends WheelPickerDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array; slot 0, the root, needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rootLayout, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.confirmButton, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.valuePicker, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.titleView, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.radioButton, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconView, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.contentLayout, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.progressBar, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.messageView, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hintView, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.footerLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddAverageCycleLengthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 ids above. A listed id that is missing from the inflated
        // tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddAverageCycleLengthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, and a view whose class differs
        // from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[2]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 stands for a full rebind. Because
                // executeBindings tests 0x7, it also covers the setter bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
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
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and reset under the lock, so a setter called during this pass sets a fresh bit
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The step label, as on the period length step: minValue is the step, maxValue the count.
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: minValue 3 and maxValue 7 give getString(step_onboarding, 3, 7) as the text
            // of messageView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView,
                    messageView.getResources().getString(com.tormezo.trocandofraldas.R.string.step_onboarding, minValue, maxValue));
        }
    }
}
