/*
 * Holds the views of a FrameLayout-rooted card with three icons, a close icon, a container and
 * nine included rows, each of type DayInfoItemBinding. The public constructor scans the inflated
 * tree once with mapBindings, and the private one hands the 17 slots it returns to the superclass
 * fields. No expressions of its own are bound. invalidateAll, hasPendingBindings and
 * executeBindings only manage the one dirty-flag word and forward to the nine child bindings, so
 * every rebind of this object refreshes every row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_lifestyle layout.
 */
public class LayoutDayInfoLifestyleBinding extends DayInfoLifestyleBinding  {

    /**
     * Position k of each array passed to setIncludes describes one include: its layout name, the
     * slot that receives its child binding, and the layout resource it is bound with.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have a resource ID but no binding tag are placed by this table; for example,
     * leadingIcon goes to slot 1 and closeIcon to slot 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 must equal the count given to mapBindings. It is the root at slot 0, six ID views,
        // nine includes and their parent at slot 16: 1 + 6 + 9 + 1 = 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(16
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {4, 8, 9, 10, 11, 12, 13, 14, 15}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.leadingIcon, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.secondIcon, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.thirdIcon, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.itemContainer, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.closeIcon, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoLifestyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one entry per slot. View slots hold the View, and include slots hold
        // the child binding made for that included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoLifestyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 9, matches the nine children. Each cast must match the layout XML,
        // or construction fails with a ClassCastException. Slot 16 is never passed on, because it
        // only serves as the includes' parent.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (app.databinding.DayInfoItemBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (app.databinding.DayInfoItemBinding) bindings[8]
            , (app.databinding.DayInfoItemBinding) bindings[9]
            , (app.databinding.DayInfoItemBinding) bindings[10]
            , (app.databinding.DayInfoItemBinding) bindings[11]
            , (app.databinding.DayInfoItemBinding) bindings[12]
            , (app.databinding.DayInfoItemBinding) bindings[13]
            , (app.databinding.DayInfoItemBinding) bindings[14]
            , (app.databinding.DayInfoItemBinding) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child makes this binding its container, so a rebind the child requests
        // is routed through this object.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.itemFour);
        setContainedBinding(this.itemFive);
        setContainedBinding(this.itemSix);
        setContainedBinding(this.itemSeven);
        setContainedBinding(this.itemEight);
        setContainedBinding(this.itemNine);
        setRootTag(root);
        // The field initializer has set mDirtyFlags to all ones. This call replaces that with
        // 0x200 and marks every child dirty, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is 1 << 9, the first bit above the nine that match the child count. This
                // class only ever tests whether the value is nonzero.
                mDirtyFlags = 0x200L;
        }
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        itemFour.invalidateAll();
        itemFive.invalidateAll();
        itemSix.invalidateAll();
        itemSeven.invalidateAll();
        itemEight.invalidateAll();
        itemNine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read holds the lock. The children are then asked in order and the first
        // true ends the scan, so if only itemNine is dirty, all nine calls run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemSeven.hasPendingBindings()) {
            return true;
        }
        if (itemEight.hasPendingBindings()) {
            return true;
        }
        if (itemNine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // The flag is cleared before the children run, so an invalidateAll arriving during the
        // pass leaves it nonzero and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemOne);
        executeBindingsOn(itemTwo);
        executeBindingsOn(itemThree);
        executeBindingsOn(itemFour);
        executeBindingsOn(itemFive);
        executeBindingsOn(itemSix);
        executeBindingsOn(itemSeven);
        executeBindingsOn(itemEight);
        executeBindingsOn(itemNine);
    }
}
