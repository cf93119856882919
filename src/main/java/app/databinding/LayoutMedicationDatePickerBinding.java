/*
 * Binds the medication date picker layout. mapBindings finds the arrow, the wheel row, two texts
 * and three WheelPicker wheels for day, month and year by id. The private constructor hands them
 * in slot order to DatePickerBinding3, which holds the typed fields. This class adds only the root
 * reference and the flag handling; it binds no expressions, so filling the wheels and reading the
 * selected date are left to code using those fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_medication_date_picker layout.
 */
public class LayoutMedicationDatePickerBinding extends DatePickerBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slots in the eight-entry array, in the order the superclass constructor
        // takes its arguments, so changing one here means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.imageArrow, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutWheels, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textSelectedDate, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textTitle, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wheelDay, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wheelMonth, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wheelYear, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMedicationDatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven id-bearing views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMedicationDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view's class in the layout; a mismatch, such as a TextView where
        // a WheelPicker is expected, throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[5]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[6]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, and the pass itself only resets it.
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
