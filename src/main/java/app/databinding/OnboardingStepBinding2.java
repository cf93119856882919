/*
 * Concrete binding that extends CycleCalendarBinding and shows a step text built from the year and
 * month variables. mapBindings fills ten slots: slots 0 and 1 hold views without ids, a
 * LinearLayout and a TextView, and slots 2 to 9 the views with ids. Each setter stores its value,
 * sets its dirty bit, notifies property listeners and requests a rebind. executeBindings then
 * formats R.string.step_onboarding with year and month and writes the result to monthLabel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tormezo.trocandofraldas.R;

public class OnboardingStepBinding2 extends CycleCalendarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topViewOnboarding, 2);
        sViewsWithIds.put(R.id.iconBack, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.topView, 5);
        sViewsWithIds.put(R.id.iconBack2, 6);
        sViewsWithIds.put(R.id.weeksLayout, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.actionNext, 9);
    }

    public OnboardingStepBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OnboardingStepBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing here is observed; the ten slots are cast to the
        // superclass's view parameters in that class's order.
        super(bindingComponent, root, 0
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[9]
            , (com.tormezo.flexiblelistcalendar.CalendarView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.monthLabel.setTag(null);
        this.weekdayLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag marked null below, bit 2; it lies outside the month and year
                // bits yet inside the 0x7 mask in executeBindings, so an invalidation alone
                // rebuilds the text.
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
    public void setYear(int Year) {
        // The value is stored before bit 1 (0x2) is set under the lock, so a rebind that sees the
        // flag also reads the new year.
        this.year = Year;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners receive id 26 for year here and 27 for month in setMonth, as fixed in these
        // two setters.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setMonth(int Month) {
        this.month = Month;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock, so a setter that runs during this pass sets a
     * new bit and triggers another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepText = null;
        int month = this.month;
        int Year = this.year;

        // Mask 0x7 covers month, year and invalidation; after setMonth alone dirtyFlags is 0x1 and
        // 0x1 & 0x7 = 1, so the text is rebuilt with both current values, not just the month.
        if ((dirtyFlags & 0x7L) != 0) {
                // Year and month fill the format arguments of R.string.step_onboarding in that
                // order; the string resource decides how they appear.
                stepText = monthLabel.getResources().getString(R.string.step_onboarding, Year, month);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.monthLabel, stepText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): month
        flag 1 (0x2L): year
        flag 2 (0x4L): null
    flag mapping end*/
}
