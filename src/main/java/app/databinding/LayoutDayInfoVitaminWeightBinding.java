/*
 * Wires the vitamin-and-weight day-info layout to its base binding. The static tables tell
 * mapBindings which views and included bindings go into which slot of a 17-entry array. The
 * private constructor hands slots 1 to 15 to the superclass, keeps slot 0 as the root, and
 * registers the two included item bindings as children. invalidateAll, hasPendingBindings and
 * executeBindings first handle this binding's own flag, then pass through to missedItem and
 * takenItem, so a rebind of this layout also refreshes both included rows. No expression of its
 * own is bound, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_vitamin_weight layout.
 */
public class LayoutDayInfoVitaminWeightBinding extends VitaminsDayInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen matches the array size the public constructor passes to mapBindings, so the
        // include entries index into the same array as the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(16
            , new String[] {"item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {15, 13}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        // Maps each layout id to its slot in the bindings array. Slot 0 is the root, and slots 13
        // and 15 are filled by the includes, so those numbers do not appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.addAction, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.amountInput, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnVitaminInfo, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnVitaminReminder, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnWeightInfo, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.container, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.divider, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragHandle, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.extraView, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hiddenView, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hintView, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.removeAction, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoVitaminWeightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 17 views or bindings,
        // indexed by the numbers in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoVitaminWeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields given to the base class. Each cast must
        // match the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (app.databinding.DayInfoItemBinding) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (app.databinding.DayInfoItemBinding) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag drops the layout marker left by inflation, and setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        // Registering the included bindings as contained lets this binding drive their pending
        // updates when it executes.
        setContainedBinding(this.missedItem);
        setContainedBinding(this.takenItem);
        setRootTag(root);
        // This first call replaces the all-ones initial flag value and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The included bindings are invalidated after
                // the lock is released, so their own locking does not nest inside this one.
                mDirtyFlags = 0x4L;
        }
        missedItem.invalidateAll();
        takenItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings is what
        // pushes it through.
        if (missedItem.hasPendingBindings()) {
            return true;
        }
        if (takenItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change arriving during the
            // pass sets them again and triggers another rebind.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work now, in the same pass,
        // rather than waiting for that binding's own scheduled rebind.
        executeBindingsOn(missedItem);
        executeBindingsOn(takenItem);
    }
}
