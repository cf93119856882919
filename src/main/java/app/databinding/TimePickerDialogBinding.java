/*
 * Binds a wheel dialog layout: cancel and done actions, a title, and hour and minute wheel
 * pickers, passed to the superclass from a 6-slot bindings array. It has no bound expressions.
 * invalidateAll sets the one dirty bit and schedules a rebind, hasPendingBindings reports that
 * bit, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TimePickerDialogBinding extends WheelDialogBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 5 are the views found by id. There are no includes, so
        // sIncludes is null.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionCancel, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.title, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionDone, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hourPicker, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.minutePicker, 5);
    }
    /**
     * All bits are set at first, until invalidateAll in the constructor leaves only 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public TimePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TimePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[4]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root is held in a private field, and its lookup tag is cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and it stands for a full rebind.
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
            // Clearing the flag is the whole pass, because none of these views is set from a
            // variable.
            mDirtyFlags = 0;
        }
    }
}
