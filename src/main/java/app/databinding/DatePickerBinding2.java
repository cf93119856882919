/*
 * Binds a date picker layout: a frame container and three wheel pickers for day, month and year,
 * passed to the superclass from a 4-slot bindings array. No expressions are bound. The dirty bit
 * set by invalidateAll only makes hasPendingBindings return true until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DatePickerBinding2 extends DatePickerBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the container and slots 1 to 3 are the pickers. With no includes, sIncludes
        // stays null.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dayPicker, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.monthPicker, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.yearPicker, 3);
    }
    private long mDirtyFlags = -1L;

    public DatePickerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DatePickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[2]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[3]
            );
        // Clears the tag that mapBindings used to find the container.
        this.pickerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only one in use and means a full rebind, but no view is updated
                // when it is processed.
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
            // Only resets the flags, because nothing in this layout depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
