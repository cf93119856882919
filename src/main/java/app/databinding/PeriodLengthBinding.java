/*
 * Binds an onboarding step that picks a period length and shows a step label. setStepIndex and
 * setStepCount each store a value, set their own dirty bit (0x2 and 0x1) and schedule a rebind,
 * while invalidateAll sets 0x4. executeBindings takes and clears the flags. If any of the three
 * bits is set, it formats the label from both values and writes it to the step label view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormezo.trocandofraldas.R;

public class PeriodLengthBinding extends AddAveragePeriodLengthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids fill slots 2 to 11. Slot 1 is the step label, found by its marker tag, and slot
        // 0 is the root, which makes 12 slots.
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.iconBack, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.layoutPicker, 5);
        sViewsWithIds.put(R.id.periodLengthPicker, 6);
        sViewsWithIds.put(R.id.daysText, 7);
        sViewsWithIds.put(R.id.textDefaultPeriodLength, 8);
        sViewsWithIds.put(R.id.actionDontRemember, 9);
        sViewsWithIds.put(R.id.dontRememberRadioBtn, 10);
        sViewsWithIds.put(R.id.actionNext, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll stores 0x4.
     */
    private long mDirtyFlags = -1L;

    public PeriodLengthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PeriodLengthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because both step values reach the view only through their
        // setters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The step label is the only view executeBindings writes. Its marker tag is cleared here.
        this.stepLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask, so the first pass writes the label even if neither
                // setter has run.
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
    public void setStepIndex(@Nullable int stepIndex) {
        this.mStepIndex = stepIndex;
        synchronized(this) {
            // Either setter alone triggers a full reformat, because the label uses both values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setStepCount(@Nullable int stepCount) {
        this.mStepCount = stepCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String stepText = null;
        synchronized(this) {
            // Snapshot the flags, then clear them, so a setter call during this pass leaves its
            // bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stepCount = this.mStepCount;
        int stepIndex = this.mStepIndex;


        if ((dirtyFlags & 0x7L) != 0) {
                // Example: stepIndex 2 and stepCount 5 call getString(R.string.step_onboarding, 2,
                // 5), which fills the format arguments in that order.
                stepText = (stepLabel.getResources().getString(R.string.step_onboarding, stepIndex, stepCount));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.stepLabel, stepText);
        }
    }
}
