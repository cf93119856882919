/*
 * Builds the dialog_progress layout on top of LottieLayoutBinding. mapBindings fills a four-slot
 * array: slot 0 is the root LinearLayout, and slots 1 to 3 are the animation view, content layout
 * and title view from the id table. The private constructor passes slots 1 to 3 to the superclass
 * in that order and keeps the root privately. A one-bit dirty flag, guarded by the instance lock,
 * is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the dialog_progress layout.
 */
public class ProgressAnimationBindingImpl2 extends LottieLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must line up with the casts below: animationView is 1 as a
        // LottieAnimationView, contentLayout is 2 as a LinearLayout, and titleView is 3 as a
        // TextView; a mismatch fails with ClassCastException at construction.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.animationView, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.contentLayout, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.titleView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProgressAnimationBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressAnimationBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared; setRootTag then links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit used here, under the
                // lock shared with executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whether 0x1 or the initial all-ones, reports pending.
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
            // Resets the flag without writing any view, so a pass only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
