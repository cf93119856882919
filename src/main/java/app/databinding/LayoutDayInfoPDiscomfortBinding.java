/*
 * Holds the views of a FrameLayout-rooted card: four icons, a plain View divider, a container, a
 * CardView and twelve included DayInfoItemBinding rows named itemA to itemL. The public
 * constructor lets mapBindings fill 21 slots, and the private one casts them into the superclass
 * fields, then registers the children and marks everything dirty. The class binds no expressions
 * of its own, so its three overrides act only on one dirty-flag word and on the twelve children,
 * always in the order itemA to itemL.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_p_discomfort layout.
 */
public class LayoutDayInfoPDiscomfortBinding extends PDiscomfortInfoBinding  {

    /**
     * Slot 20 is the parent of all twelve includes. Position k of each array gives one include's
     * name, target slot and layout resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These seven views carry IDs but no binding tag: iconA, iconB, iconC, divider,
     * layoutContainer, cardInfo and iconD.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the root, seven ID views, twelve includes and the parent: 1 + 7 + 12 + 1 = 21. The
        // include slots 4, 5, 9 and 11 to 19 interleave with the ID slots, which is why the
        // constructor casts alternate between views and child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(20
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {4, 5, 9, 11, 12, 13, 14, 15, 16, 17, 18, 19}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconA, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconB, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconC, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.divider, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutContainer, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardInfo, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconD, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoPDiscomfortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoPDiscomfortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 matches the twelve children. Slot 6 is cast to View rather than a subclass, so any
        // view type is accepted there. Slot 20 is not passed on.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (app.databinding.DayInfoItemBinding) bindings[4]
            , (app.databinding.DayInfoItemBinding) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (app.databinding.DayInfoItemBinding) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (app.databinding.DayInfoItemBinding) bindings[11]
            , (app.databinding.DayInfoItemBinding) bindings[12]
            , (app.databinding.DayInfoItemBinding) bindings[13]
            , (app.databinding.DayInfoItemBinding) bindings[14]
            , (app.databinding.DayInfoItemBinding) bindings[15]
            , (app.databinding.DayInfoItemBinding) bindings[16]
            , (app.databinding.DayInfoItemBinding) bindings[17]
            , (app.databinding.DayInfoItemBinding) bindings[18]
            , (app.databinding.DayInfoItemBinding) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the tag that marked the root during mapping, now that this binding holds the root
        // itself.
        this.mboundView0.setTag(null);
        // Each child gets this object as its container, so its rebind requests go through this
        // binding's schedule.
        setContainedBinding(this.itemA);
        setContainedBinding(this.itemB);
        setContainedBinding(this.itemC);
        setContainedBinding(this.itemD);
        setContainedBinding(this.itemE);
        setContainedBinding(this.itemF);
        setContainedBinding(this.itemG);
        setContainedBinding(this.itemH);
        setContainedBinding(this.itemI);
        setContainedBinding(this.itemJ);
        setContainedBinding(this.itemK);
        setContainedBinding(this.itemL);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is 1 << 12, one bit above the twelve that match the child count. Only
                // zero versus nonzero is ever read here.
                mDirtyFlags = 0x1000L;
        }
        // The children are invalidated before requestRebind, so the single pass that follows finds
        // all twelve dirty.
        itemA.invalidateAll();
        itemB.invalidateAll();
        itemC.invalidateAll();
        itemD.invalidateAll();
        itemE.invalidateAll();
        itemF.invalidateAll();
        itemG.invalidateAll();
        itemH.invalidateAll();
        itemI.invalidateAll();
        itemJ.invalidateAll();
        itemK.invalidateAll();
        itemL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The scan stops at the first dirty child. In the worst case, with only itemL dirty, all
        // twelve calls run before true is returned.
        if (itemA.hasPendingBindings()) {
            return true;
        }
        if (itemB.hasPendingBindings()) {
            return true;
        }
        if (itemC.hasPendingBindings()) {
            return true;
        }
        if (itemD.hasPendingBindings()) {
            return true;
        }
        if (itemE.hasPendingBindings()) {
            return true;
        }
        if (itemF.hasPendingBindings()) {
            return true;
        }
        if (itemG.hasPendingBindings()) {
            return true;
        }
        if (itemH.hasPendingBindings()) {
            return true;
        }
        if (itemI.hasPendingBindings()) {
            return true;
        }
        if (itemJ.hasPendingBindings()) {
            return true;
        }
        if (itemK.hasPendingBindings()) {
            return true;
        }
        if (itemL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting first means that an invalidateAll arriving while the children run leaves
            // the flag nonzero, and another pass follows.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemA);
        executeBindingsOn(itemB);
        executeBindingsOn(itemC);
        executeBindingsOn(itemD);
        executeBindingsOn(itemE);
        executeBindingsOn(itemF);
        executeBindingsOn(itemG);
        executeBindingsOn(itemH);
        executeBindingsOn(itemI);
        executeBindingsOn(itemJ);
        executeBindingsOn(itemK);
        executeBindingsOn(itemL);
    }
}
