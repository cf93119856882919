/*
 * Binds the vaginal ring card by mapping its root, six views with ids and two included item
 * bindings into ten slots, then passes all but the root to the parent type. Both included bindings
 * are linked to this one before the first invalidateAll. From then on, invalidating, checking for
 * pending work and executing bindings here also reach the two children, always after this
 * binding's own dirty flag is handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_contraceptive_vaginal_ring layout.
 */
public class LayoutDayInfoContraceptiveVaginalRingBinding extends VaginalRingDayInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, with slot 9 as the row that holds both includes. The two includes share one
        // layout name, so they are matched in child order into slots 2 and 7, and the constructor
        // casts those slots to DayInfoItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(9
            , new String[] {"item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {2, 7}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        // The ids fill the remaining slots 1, 3, 4, 5, 6 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.addAction, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.container, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragHandle, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.infoAction, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.removeAction, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoContraceptiveVaginalRingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoContraceptiveVaginalRingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 equals the number of included bindings and fixes the invalidate-all bit at 1L <<
        // 2.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (app.databinding.DayInfoItemBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (app.databinding.DayInfoItemBinding) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each child is linked before invalidateAll so that the rebind requests it makes are
        // routed through this binding.
        setContainedBinding(this.addedItem);
        setContainedBinding(this.notAddedItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L leaves bits 0 and 1 below it, and any nonzero value reports pending work.
                mDirtyFlags = 0x4L;
        }
        // Both includes must be present, because a null slot would throw NullPointerException
        // here.
        addedItem.invalidateAll();
        notAddedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This point is reached only when this binding's own flag is clear; the first child with
        // pending work ends the search.
        if (addedItem.hasPendingBindings()) {
            return true;
        }
        if (notAddedItem.hasPendingBindings()) {
            return true;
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
        // The children run after this binding's flag is cleared, added item before not-added item.
        executeBindingsOn(addedItem);
        executeBindingsOn(notAddedItem);
    }
}
