/*
 * Binds the update user purpose screen. Seventeen views with ids are cast from their slots and
 * handed to the superclass as typed fields: the purpose options with their icons and texts, a back
 * button, a save button and a progress view. Nothing is computed here, and the flag handling only
 * lets the binding report whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_update_user_purpose layout.
 */
public class ActivityUpdateUserPurposeBinding extends UpdateUserPurposeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 1 to 17 in the same order as the superclass parameters below, and
        // slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.backButton, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.gaveBirthButton, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.gaveBirthIcon, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyButton, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyIcon, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancySubtitle, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyTitle, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.progressView, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.saveButton, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.trackCycleButton, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.trackCycleIcon, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.trackCycleSubtitle, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.trackCycleTitle, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wantBabyButton, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wantBabyIcon, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wantBabySubtitle, 16);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wantBabyTitle, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUpdateUserPurposeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 ids above, which is one more than the highest slot listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateUserPurposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. For example, slot 2, gaveBirthButton,
        // is cast to a LinearLayout, and so are the other option buttons except saveButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, because invalidateAll sets a
            // bit that only executeBindings clears.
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
            mDirtyFlags = 0;
        }
    }
}
