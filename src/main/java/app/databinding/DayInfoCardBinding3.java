/*
 * Binds a card layout whose inner linear layout includes the same symptom item layout eight times,
 * next to action icons, a drag handle and a daily rules row. The constructor maps 17 slots,
 * registers all eight item bindings as children, then invalidates everything. invalidateAll,
 * hasPendingBindings and executeBindings each go over the eight children in one fixed order. The
 * card adds no values of its own, so executeBindings only clears its bits and then runs each
 * child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DayInfoCardBinding3 extends MedicationDayInfoBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root frame and slot 1 the inner layout. The eight item bindings sit at
        // slots 2 to 9 and the id-only views at 10 to 16.
        sIncludes = new IncludedLayouts(17);
        // The includes belong to the view in slot 1, so they are created as child bindings inside
        // the inner layout rather than under the root.
        sIncludes.setIncludes(1,
            new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardRootLayout, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionInfo, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutDailyRules, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragImageView, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionAdd, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionRemove, 16);
    }
    /**
     * Begins with all bits set, but the constructor's invalidateAll call replaces this with 0x100.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout cardRootLayout;

    public DayInfoCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DayInfoCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (app.databinding.DayInfoItemBinding) bindings[9]
            , (app.databinding.DayInfoItemBinding) bindings[7]
            , (app.databinding.DayInfoItemBinding) bindings[4]
            , (app.databinding.DayInfoItemBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (app.databinding.DayInfoItemBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (app.databinding.DayInfoItemBinding) bindings[6]
            , (app.databinding.DayInfoItemBinding) bindings[8]
            , (app.databinding.DayInfoItemBinding) bindings[2]
            );
        // Each of the eight item bindings is registered here, split around the root setup. All
        // eight are registered before invalidateAll runs.
        setContainedBinding(this.optionEighth);
        setContainedBinding(this.optionFifth);
        setContainedBinding(this.optionFirst);
        setContainedBinding(this.optionFourth);
        setContainedBinding(this.optionSecond);
        // The root and the inner layout are kept in private fields, and their lookup tags are
        // cleared.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardRootLayout = (android.widget.LinearLayout) bindings[1];
        this.cardRootLayout.setTag(null);
        setContainedBinding(this.optionSixth);
        setContainedBinding(this.optionSeventh);
        setContainedBinding(this.optionThird);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the only bit this class sets; it marks a full rebind.
                mDirtyFlags = 0x100L;
        }
        // All eight children are invalidated, so a full rebind of the card also rebinds every
        // item.
        optionThird.invalidateAll();
        optionFourth.invalidateAll();
        optionFirst.invalidateAll();
        optionSecond.invalidateAll();
        optionSixth.invalidateAll();
        optionFifth.invalidateAll();
        optionSeventh.invalidateAll();
        optionEighth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child with pending work. For example, if only the eighth item is
        // dirty, all eight checks run and the last one returns true.
        if (optionThird.hasPendingBindings()) {
            return true;
        }
        if (optionFourth.hasPendingBindings()) {
            return true;
        }
        if (optionFirst.hasPendingBindings()) {
            return true;
        }
        if (optionSecond.hasPendingBindings()) {
            return true;
        }
        if (optionSixth.hasPendingBindings()) {
            return true;
        }
        if (optionFifth.hasPendingBindings()) {
            return true;
        }
        if (optionSeventh.hasPendingBindings()) {
            return true;
        }
        if (optionEighth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The card has no expressions, so clearing the bits is all the local work there is.
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings here. Children that are not dirty have nothing
        // to apply.
        executeBindingsOn(optionThird);
        executeBindingsOn(optionFourth);
        executeBindingsOn(optionFirst);
        executeBindingsOn(optionSecond);
        executeBindingsOn(optionSixth);
        executeBindingsOn(optionFifth);
        executeBindingsOn(optionSeventh);
        executeBindingsOn(optionEighth);
    }
}
