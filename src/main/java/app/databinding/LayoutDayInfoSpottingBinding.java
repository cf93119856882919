/*
 * Holds the views of a FrameLayout-rooted card with four icons, two LinearLayout sections, a
 * CardView and nine included DayInfoItemBinding rows named optionFirst to optionNinth. The
 * included rows sit under two parent views, so mapBindings gets two include groups and fills 19
 * slots. The private constructor casts those slots into the superclass fields, registers the nine
 * children and marks all dirty. No own expressions are bound, so every later call only adjusts one
 * dirty word and forwards to the children in the fixed order optionFirst to optionNinth.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_spotting layout.
 */
public class LayoutDayInfoSpottingBinding extends SpottingDayInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the root, seven ID views, nine includes and the two parents at slots 17 and 18: 1
        // + 7 + 9 + 2 = 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(17
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {12, 14, 11}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        // Slot 18 parents the other six includes. Together with the group above, this covers slots
        // 4 and 9 to 16 exactly once.
        sIncludes.setIncludes(18
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {4, 16, 9, 10, 13, 15}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        // The seven ID views fill slots 1, 2, 3, 5, 6, 7 and 8. Slot 4 between them is an include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconFirst, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconSecond, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconThird, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.sectionFirst, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.card, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.sectionSecond, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconFourth, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoSpottingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must match the size given to IncludedLayouts above, or the parent slots 17 and 18
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoSpottingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 matches the nine children. Slots 17 and 18 are never passed on, because they serve
        // only as include parents.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (app.databinding.DayInfoItemBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (app.databinding.DayInfoItemBinding) bindings[9]
            , (app.databinding.DayInfoItemBinding) bindings[10]
            , (app.databinding.DayInfoItemBinding) bindings[11]
            , (app.databinding.DayInfoItemBinding) bindings[12]
            , (app.databinding.DayInfoItemBinding) bindings[13]
            , (app.databinding.DayInfoItemBinding) bindings[14]
            , (app.databinding.DayInfoItemBinding) bindings[15]
            , (app.databinding.DayInfoItemBinding) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag that identified the root during mapping, now that this binding refers to
        // the root directly.
        this.mboundView0.setTag(null);
        // Each registration makes this binding the child's container, so child rebinds are driven
        // from here.
        setContainedBinding(this.optionFirst);
        setContainedBinding(this.optionSecond);
        setContainedBinding(this.optionThird);
        setContainedBinding(this.optionFourth);
        setContainedBinding(this.optionFifth);
        setContainedBinding(this.optionSixth);
        setContainedBinding(this.optionSeventh);
        setContainedBinding(this.optionEighth);
        setContainedBinding(this.optionNinth);
        // Stores this binding as the root's tag so a lookup from the root view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is 1 << 9, one bit above the nine that match the child count. Any nonzero
                // value reads as pending.
                mDirtyFlags = 0x200L;
        }
        // The children are marked dirty before requestRebind, so one pass handles them all.
        optionFirst.invalidateAll();
        optionSecond.invalidateAll();
        optionThird.invalidateAll();
        optionFourth.invalidateAll();
        optionFifth.invalidateAll();
        optionSixth.invalidateAll();
        optionSeventh.invalidateAll();
        optionEighth.invalidateAll();
        optionNinth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The scan stops at the first dirty child. With only optionNinth dirty, all nine calls
        // run.
        if (optionFirst.hasPendingBindings()) {
            return true;
        }
        if (optionSecond.hasPendingBindings()) {
            return true;
        }
        if (optionThird.hasPendingBindings()) {
            return true;
        }
        if (optionFourth.hasPendingBindings()) {
            return true;
        }
        if (optionFifth.hasPendingBindings()) {
            return true;
        }
        if (optionSixth.hasPendingBindings()) {
            return true;
        }
        if (optionSeventh.hasPendingBindings()) {
            return true;
        }
        if (optionEighth.hasPendingBindings()) {
            return true;
        }
        if (optionNinth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // Resetting the flag before the children run means an invalidateAll arriving mid-pass
        // leaves it nonzero, and another pass follows.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(optionFirst);
        executeBindingsOn(optionSecond);
        executeBindingsOn(optionThird);
        executeBindingsOn(optionFourth);
        executeBindingsOn(optionFifth);
        executeBindingsOn(optionSixth);
        executeBindingsOn(optionSeventh);
        executeBindingsOn(optionEighth);
        executeBindingsOn(optionNinth);
    }
}
