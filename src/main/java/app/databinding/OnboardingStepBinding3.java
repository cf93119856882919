/*
 * Binds a step title on an onboarding calendar screen from two int values held by
 * CalendarScreenBinding. setSyncState stores its argument in selectedYear, and
 * setSelectedMonthValue stores its argument in selectedMonth. Each setter sets its own dirty bit,
 * notifies its property id and schedules a rebind. executeBindings then formats
 * R.string.step_onboarding with selectedYear first and selectedMonth second, and writes the result
 * into title whenever any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.trocandofraldas.R;

public class OnboardingStepBinding3 extends CalendarScreenBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1 is not id-mapped and is filled by mapBindings without this table. It is the title,
        // the only view besides the root whose tag is cleared.
        VIEW_IDS.put(R.id.topbar, 2);
        VIEW_IDS.put(R.id.iconBack, 3);
        VIEW_IDS.put(R.id.progress, 4);
        VIEW_IDS.put(R.id.weeksLayout, 5);
        VIEW_IDS.put(R.id.calendarView, 6);
        VIEW_IDS.put(R.id.actionDontKnow, 7);
        VIEW_IDS.put(R.id.dontKnowRadioBtn, 8);
        VIEW_IDS.put(R.id.actionNext, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public OnboardingStepBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private OnboardingStepBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (NRoundSidedButton) bindings[9]
            , (CalendarView) bindings[6]
            , (RadioButton) bindings[8]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    if (mDirtyFlags != 0) {
                    return true;
                }
                }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the all bit, above 0x2 for setSyncState and 0x1 for
                // setSelectedMonthValue, so the mask 0x7 used below matches any of the three.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public void setSyncState(int syncState) {
        // The value is stored under the name selectedYear; the bit 0x2 it ORs in stays set until
        // executeBindings clears the whole word.
        this.selectedYear = syncState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners observing property id 26 are told of the change; super.requestRebind then
        // schedules the pass that reformats the title.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSelectedMonthValue(int selectedMonthValue) {
        this.selectedMonth = selectedMonthValue;
        synchronized(this) {
            // ORing keeps bits that are already set, so calling both setters before a frame leaves
            // 0x3, and requestRebind still schedules just one pending pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read from the fields rather than chosen by dirty bit, so the title
        // always shows the latest pair even when only one of them changed.
        int viewModelSelectedMonthValue = selectedMonth;
        int viewModelSyncState = selectedYear;
        String stepText = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // For example, after setSelectedMonthValue(5) the flags are 0x1; 0x1 & 0x7 is
                // nonzero, so the string is formatted with selectedYear and then 5 as its two
                // arguments.
                stepText = title.getResources().getString(R.string.step_onboarding, viewModelSyncState, viewModelSelectedMonthValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The same mask guards the write, so a pass with flags 0 leaves the title text as it
            // was.
            TextViewBindingAdapter.setText(this.title, stepText);
        }
    }
}
