/*
 * Binds a five-slot layout with no expressions: the root plus a back button, a calendar, a submit
 * button and a title. The views are cast from their slots and passed to the superclass as typed
 * fields, and each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_select_pregnancy_end_date layout.
 */
public class ActivitySelectPregnancyEndDateBinding extends CalendarDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.backButton, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.calendarView, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.submitButton, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.titleText, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectPregnancyEndDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPregnancyEndDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order set in sViewsWithIds. If the layout has a view of
        // another type in a slot, building the binding fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.tormezo.flexiblelistcalendar.CalendarView) bindings[2]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings tests none of them.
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
        // There is nothing to bind. Clearing the flags is what makes hasPendingBindings return
        // false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
