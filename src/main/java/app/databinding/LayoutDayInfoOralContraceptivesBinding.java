/*
 * Holds the views of a FrameLayout-rooted card with add, info, remove and drag-handle icons, a
 * container and five included DayInfoItemBinding rows. mapBindings fills 13 slots: the root, six
 * ID views, five includes and their parent at slot 12. No own expressions are bound, so the flag
 * methods only track one dirty word and forward to the five children in one fixed order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_oral_contraceptives layout.
 */
public class LayoutDayInfoOralContraceptivesBinding extends OralContraceptivesSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(12
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {11, 7, 8, 4, 9}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        // addAction takes slot 1, while slot 4, between container and dragHandle, is an include
        // and is absent here.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.addAction, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.container, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragHandle, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.infoAction, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.removeAction, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoOralContraceptivesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoOralContraceptivesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the five child bindings. Slot 12 is left out, because it is only the includes'
        // parent.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (app.databinding.DayInfoItemBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (app.databinding.DayInfoItemBinding) bindings[7]
            , (app.databinding.DayInfoItemBinding) bindings[8]
            , (app.databinding.DayInfoItemBinding) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (app.databinding.DayInfoItemBinding) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registration runs doubleItem, lateItem, missedItem, reminderItem, takenItem. The same
        // order recurs in invalidateAll, hasPendingBindings and executeBindings.
        setContainedBinding(this.doubleItem);
        setContainedBinding(this.lateItem);
        setContainedBinding(this.missedItem);
        setContainedBinding(this.reminderItem);
        setContainedBinding(this.takenItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is 1 << 5, one bit above the five that match the child count. Any nonzero
                // value makes hasPendingBindings report true.
                mDirtyFlags = 0x20L;
        }
        doubleItem.invalidateAll();
        lateItem.invalidateAll();
        missedItem.invalidateAll();
        reminderItem.invalidateAll();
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
        // After the locked flag check, children are asked in registration order. The first dirty
        // one returns true without querying the rest.
        if (doubleItem.hasPendingBindings()) {
            return true;
        }
        if (lateItem.hasPendingBindings()) {
            return true;
        }
        if (missedItem.hasPendingBindings()) {
            return true;
        }
        if (reminderItem.hasPendingBindings()) {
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
        // The lock covers only the reset. Each child then runs its own pending bindings through
        // executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(doubleItem);
        executeBindingsOn(lateItem);
        executeBindingsOn(missedItem);
        executeBindingsOn(reminderItem);
        executeBindingsOn(takenItem);
    }
}
