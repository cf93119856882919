/*
 * Maps an inflated layout_day_info_name_of_day tree onto the base class fields. A static table
 * gives each view id a slot in a nine-entry array; mapBindings fills the array, and the
 * constructor casts each slot to its field type. The layout has no variables or includes, so the
 * dirty flag is the only state and a binding pass just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_name_of_day layout.
 */
public class DayInfoNameOfDayBindingImpl extends DayInfoNameOfDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the mapping only walks view ids.
        sIncludes = null;
        // Slots 1 to 8 hold the views with ids and slot 0 holds the root FrameLayout. That makes
        // nine slots, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.addAction, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.bottomMarginView, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardRootLayout, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.divider, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragImageView, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nameEditor, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.removeAction, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DayInfoNameOfDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DayInfoNameOfDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, since nothing observable is bound in this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read on the root view. setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark the whole layout dirty. The all-ones start value
                // is replaced when the constructor calls invalidateAll.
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
    /**
     * There is nothing to set, so the pass only resets the flags that hasPendingBindings reads.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
