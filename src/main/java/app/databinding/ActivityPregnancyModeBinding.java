/*
 * Drives the pregnancy mode screen, where one boolean decides which of two views is shown.
 * setNoRecentPregnancy stores the value, sets bit 0x1 and requests a rebind. executeBindings then
 * reads and clears the flags under the lock. Only when that bit is set does it make either
 * oldSettingsButton or continueButton visible, and never both. The constructor maps seven slots,
 * the root plus six id'd views, and ends with invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_pregnancy_mode layout.
 */
public class ActivityPregnancyModeBinding extends PregnancyModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings fills slots only from the root and the ids
        // below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.backButton, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.continueButton, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.counterImage, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.developmentImage, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.graphImage, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.oldSettingsButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPregnancyModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and the six ids in slots 1 to 6, in the order the
        // superclass parameters expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPregnancyModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the root is taken from slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public void setNoRecentPregnancy(boolean noRecentPregnancy) {
        this.mNoRecentPregnancy = noRecentPregnancy;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags as one step;
            // this keeps that step from dropping the bit.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and then clears. A setter that runs after this point sets a fresh
            // bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: true hides the old settings link with GONE, which also frees its space, and
            // shows continue. False does the reverse.
            oldSettingsButton.setVisibility(mNoRecentPregnancy ? android.view.View.GONE : android.view.View.VISIBLE);
            // A recent pregnancy's post-pregnancy start (end + 29 days) is still ahead: no new start.
            continueButton.setVisibility(mNoRecentPregnancy ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
