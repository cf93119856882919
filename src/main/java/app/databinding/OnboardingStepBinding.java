/*
 * Formats an onboarding step label from a progress value and a maximum, and keeps the other step
 * views reachable through the parent class. setProgress and setMaxValue store into parent fields,
 * mark a dirty bit and request a rebind. executeBindings then recomputes the label once from both
 * values. The public constructor maps views into seven slots: slots 0 and 1 are found by binding
 * tag and the rest through sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public class OnboardingStepBinding extends WheelProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.topbar, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconBack, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.progress, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.yearPicker, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionNext, 6);
    }

    /**
     * Bit 0x1 marks progress, 0x2 marks the maximum and 0x4 marks a full invalidation. Starting at
     * -1 sets them all.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    public OnboardingStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            // Assigning 0x4 drops any pending 0x1 or 0x2. That is harmless because executeBindings
            // tests all three bits together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        // Stored before the bit is set, so the pass the bit triggers reads the new value.
        this.progressTotal = progress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property-change callbacks, which is separate from the view
        // rebind requested below.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setMaxValue(int maxValue) {
        this.progressMax = maxValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int progressValue = 0;
        String labelTextText = null;
        int maxValueValue = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Any of the three bits recomputes both values and the label, since the label depends on
        // both.
        if ((dirtyFlags & 0x7L) != 0) {



                progressValue = progressTotal;
        }
        if ((dirtyFlags & 0x7L) != 0) {



                maxValueValue = progressMax;
        }
        if ((dirtyFlags & 0x7L) != 0) {


                // For example, progress 2 and maximum 5 pass 2 and 5 as the format arguments of
                // step_onboarding.
                labelTextText = this.labelText.getResources().getString(com.tormezo.trocandofraldas.R.string.step_onboarding, progressValue, maxValueValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, labelTextText);
        }
    }

    private OnboardingStepBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (NRoundSidedButton) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (com.aigestudio.wheelpicker.WheelPicker) bindings[5]
        );
        // Slot 0 is the root LinearLayout. Slot 1, labelText, also loses its binding tag below.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
