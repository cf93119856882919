/*
 * Gives typed access to the purpose-selection screen, covering a login area and three options,
 * each made of a button, an icon and an option container. mapBindings fills 13 slots from the ID
 * table, and the private constructor casts them into final fields. The dirty flag follows the same
 * lifecycle as the other bindings: set, scheduled, then cleared with nothing written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_add_user_purpose layout.
 */
public class ActivityAddUserPurposeBinding extends ViewDataBinding  {

    /**
     * Null because no layout is included; every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots run 1 to 12 in the same order the private constructor reads them. Slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.loginButton, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.loginHint, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.loginLayout, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyButton, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyIcon, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyOption, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.trackCycleButton, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.trackCycleIcon, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.trackCycleOption, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wantBabyButton, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wantBabyIcon, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wantBabyOption, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.TextView loginHint;
    @NonNull
    public final android.widget.LinearLayout loginLayout;
    @NonNull
    public final android.widget.LinearLayout pregnancyButton;
    @NonNull
    public final android.widget.ImageView pregnancyIcon;
    @NonNull
    public final android.widget.LinearLayout pregnancyOption;
    @NonNull
    public final android.widget.LinearLayout trackCycleButton;
    @NonNull
    public final android.widget.ImageView trackCycleIcon;
    @NonNull
    public final android.widget.LinearLayout trackCycleOption;
    @NonNull
    public final android.widget.LinearLayout wantBabyButton;
    @NonNull
    public final android.widget.ImageView wantBabyIcon;
    @NonNull
    public final android.widget.LinearLayout wantBabyOption;
    /**
     * The root, taken from slot 0 rather than from the ID table.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddUserPurposeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus twelve ID slots. Adding an ID to the table means raising this
        // count past its new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddUserPurposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast types come from the layout, not the names. loginButton is cast to TextView, and
        // pregnancyButton below is cast to LinearLayout.
        this.loginButton = (android.widget.TextView) bindings[1];
        this.loginHint = (android.widget.TextView) bindings[2];
        this.loginLayout = (android.widget.LinearLayout) bindings[3];
        this.pregnancyButton = (android.widget.LinearLayout) bindings[4];
        this.pregnancyIcon = (android.widget.ImageView) bindings[5];
        this.pregnancyOption = (android.widget.LinearLayout) bindings[6];
        this.trackCycleButton = (android.widget.LinearLayout) bindings[7];
        this.trackCycleIcon = (android.widget.ImageView) bindings[8];
        this.trackCycleOption = (android.widget.LinearLayout) bindings[9];
        this.wantBabyButton = (android.widget.LinearLayout) bindings[10];
        this.wantBabyIcon = (android.widget.ImageView) bindings[11];
        this.wantBabyOption = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag, which mapBindings used to recognise it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single "rebind all" bit. It overwrites the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers use, so a concurrent invalidateAll is
            // not half-seen.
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
            // With nothing bound to these views, executing only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
