/*
 * Binds the fragment_calendar layout. A static table maps eight view ids to slots 1 to 8 of an
 * array that the data binding library fills by walking the view tree. The constructor casts each
 * slot to its view type and hands it to CalendarFragmentBinding. A long of dirty bits tracks
 * pending work: invalidateAll sets bit 0x2 and setSignalsVisible sets bit 0x1, and each then
 * requests a rebind. executeBindings clears every bit without touching any view, after which
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the fragment_calendar layout.
 */
public class FragmentCalendarBinding extends CalendarFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] index that the private constructor casts for the
        // same view. For example, imageBack goes to slot 2 and is read back as bindings[2], an
        // ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionButton, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.imageBack, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textTitle, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textSubtitle, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.addedJaltaRel, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.calendarView, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.imageIcon, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutContent, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the eight mapped ids plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.tormezo.menstrualcycletfapp.ui.calendar.CalendarAddedDayBodySignalsView) bindings[5]
            , (com.tormezo.flexiblelistcalendar.CalendarView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind is requested even before any value is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setSignalsVisible(boolean signalsVisible) {
        // The field is written outside the lock. Only the flag update is synchronized, the same
        // lock that invalidateAll and executeBindings use.
        this.mSignalsVisible = signalsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to views and reads nothing from the stored flag value. Clearing all
            // bits is the whole of the work.
            mDirtyFlags = 0;
        }
    }
}
