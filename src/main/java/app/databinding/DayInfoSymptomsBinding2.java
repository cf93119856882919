/*
 * Binds a symptoms card with seven included symptom rows under the linear layout at slot 1, plus
 * six id-mapped views. mapBindings fills fifteen slots, the base class receives the card views and
 * the row bindings, and each row is attached with setContainedBinding. The card has no variables
 * of its own. invalidateAll marks it dirty and invalidates every row, hasPendingBindings checks
 * itself and then each row, and executeBindings clears its flag and runs every row's bindings in
 * the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DayInfoSymptomsBinding2 extends DayInfoSymptomsBindingBase2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 hosts seven includes of the same item layout in slots 2 to 8. The ids below take
        // slots 9 to 14 and the root frame is slot 0, which makes 15 slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
            new int[] {2, 3, 4, 5, 6, 7, 8}, new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom,
                com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardRootLayout, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionInfo, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragImageView, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionAdd, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionRemove, 14);
    }
    @NonNull
    private final android.widget.FrameLayout frameRootLayout;
    @NonNull
    private final android.widget.LinearLayout linearRootLayout;

    /**
     * Every bit is set at first. The constructor's invalidateAll narrows this to 0x80.
     */
    private long mDirtyFlags = -1L;

    public DayInfoSymptomsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DayInfoSymptomsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 equals the number of included rows. The casts must match the
        // base constructor's parameter order, which differs from the slot order.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (DayInfoItemBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (DayInfoItemBinding) bindings[3]
            , (DayInfoItemBinding) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (DayInfoItemBinding) bindings[2]
            , (DayInfoItemBinding) bindings[4]
            , (DayInfoItemBinding) bindings[7]
            , (DayInfoItemBinding) bindings[5]
            );
        // included symptom rows are named by their order in the layout
        setContainedBinding(this.fifthSymptomItem);
        setContainedBinding(this.secondSymptomItem);
        setContainedBinding(this.seventhSymptomItem);
        setContainedBinding(this.firstSymptomItem);
        setContainedBinding(this.thirdSymptomItem);
        setContainedBinding(this.sixthSymptomItem);
        // The two layout roots stay private to this class. Clearing their tags removes the markers
        // mapBindings read.
        this.frameRootLayout = (android.widget.FrameLayout) bindings[0];
        this.frameRootLayout.setTag(null);
        this.linearRootLayout = (android.widget.LinearLayout) bindings[1];
        this.linearRootLayout.setTag(null);
        setContainedBinding(this.fourthSymptomItem);
        // Attaches this binding to the root view. invalidateAll then queues the first rebind of
        // the card and its rows.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reports pending work. The rows are invalidated separately
                // below.
                mDirtyFlags = 0x80L;
        }
        // Invalidating all seven rows here means a single call refreshes the whole card.
        firstSymptomItem.invalidateAll();
        secondSymptomItem.invalidateAll();
        thirdSymptomItem.invalidateAll();
        fourthSymptomItem.invalidateAll();
        fifthSymptomItem.invalidateAll();
        sixthSymptomItem.invalidateAll();
        seventhSymptomItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first row with pending work, checking the rows from first to seventh.
        if (firstSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (secondSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (thirdSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (fourthSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (fifthSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (sixthSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (seventhSymptomItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the rows run, so a change made during this pass sets it
            // again and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each row's pending bindings synchronously, so all seven are
        // current when this method returns.
        ViewDataBinding.executeBindingsOn(firstSymptomItem);
        ViewDataBinding.executeBindingsOn(secondSymptomItem);
        ViewDataBinding.executeBindingsOn(thirdSymptomItem);
        ViewDataBinding.executeBindingsOn(fourthSymptomItem);
        ViewDataBinding.executeBindingsOn(fifthSymptomItem);
        ViewDataBinding.executeBindingsOn(sixthSymptomItem);
        ViewDataBinding.executeBindingsOn(seventhSymptomItem);
    }
}
