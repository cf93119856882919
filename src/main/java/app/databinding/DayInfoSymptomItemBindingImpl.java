/*
 * Maps an inflated symptom item tree onto the fields of ItemDaySymptomBinding. The static table
 * gives each of nine view ids a slot in a ten-entry array, with the root LinearLayout in slot 0.
 * The constructor casts each slot and hands the views to the superclass in order. invalidateAll
 * sets one dirty bit, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one symptom item (item_day_info_symptom). It has no variables, so a pass only clears the flags.
 */
public class DayInfoSymptomItemBindingImpl extends ItemDaySymptomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // An item contains no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor. For example,
        // timeText is slot 9 here and is read from bindings[9] there.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.badge, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.detailText, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.icon, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconContainer, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectedIcon, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectionIndicator, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.spacer, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.timeText, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DayInfoSymptomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DayInfoSymptomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot. If a view's type changes in the layout, this cast throws
        // ClassCastException when the item is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used on the root LinearLayout before setRootTag stores
        // this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so a first pass is scheduled; that pass then only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 0x1 is the only bit this binding uses.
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
        // The flags are reset under the same lock invalidateAll takes, so a concurrent
        // invalidation is either cleared here or stays set for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
