/*
 * Builds the layout_day_info_activities binding from an inflated view tree and keeps its four
 * included symptom item bindings in step with it. The static tables tell mapBindings which view
 * ids and which included layouts go to which slot of a 12-entry array. The constructor casts those
 * slots into the base class fields and registers the includes as contained bindings. Invalidation,
 * the pending check and the binding pass each run on this card first and then cascade to the four
 * items, so callers treat the card as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_activities layout.
 */
public class DayInfoActivitiesBindingImpl extends DayInfoActivitiesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root FrameLayout, 1 to 6 are the views with ids, 7 to
        // 10 are the four includes, and 11 is the row that holds them. Slot 11 is filled by the
        // mapping but not kept in a field.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(11
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {7, 9, 10, 8}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        // Each id maps to the slot given as its value, and the private constructor reads the same
        // slot numbers, so the table and the casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionAdd, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionInfo, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionRemove, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardRootLayout, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragImageView, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DayInfoActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The includes table places the row's includes, in order, at slots 7, 9, 10 and 8. Casting 7
     * to first, 9 to second, 10 to third and 8 to fourth therefore names them in the order they
     * appear in the row.
     */
    private DayInfoActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (app.databinding.DayInfoItemBinding) bindings[7]
            , (app.databinding.DayInfoItemBinding) bindings[8]
            , (app.databinding.DayInfoItemBinding) bindings[9]
            , (app.databinding.DayInfoItemBinding) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each include as contained routes a rebind requested by that item through
        // this card, instead of the item rebinding on its own.
        setContainedBinding(this.firstSymptomItem);
        setContainedBinding(this.fourthSymptomItem);
        setContainedBinding(this.secondSymptomItem);
        setContainedBinding(this.thirdSymptomItem);
        setRootTag(root);
        // The dirty field starts as all ones but is overwritten here, so the first pass sees only
        // the 0x10 bit plus the items' own flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit just above the four local field slots declared to the
                // superclass. Any non-zero value marks a pass as pending.
                mDirtyFlags = 0x10L;
        }
        // The items are invalidated as well, since their own flags decide whether
        // executeBindingsOn does any work on them.
        firstSymptomItem.invalidateAll();
        fourthSymptomItem.invalidateAll();
        secondSymptomItem.invalidateAll();
        thirdSymptomItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true on the first dirty source it finds: this card, then each item in turn. It
        // returns false only when all five are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (fourthSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (secondSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (thirdSymptomItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the items run, so an invalidateAll
            // arriving during the pass sets a fresh flag and is not lost.
            mDirtyFlags = 0;
        }
        // This card has no variables of its own, so the pass only forwards to the four items, in
        // the same order invalidateAll uses.
        executeBindingsOn(firstSymptomItem);
        executeBindingsOn(fourthSymptomItem);
        executeBindingsOn(secondSymptomItem);
        executeBindingsOn(thirdSymptomItem);
    }
}
