/*
 * Holds the views of a FrameLayout-rooted card with icons, three EditTexts, two containers and
 * three included bindings. Two of them are DayInfoItemBinding rows, and the third is an
 * EditTextFormBinding named inputSection. mapBindings fills 15 slots from two include groups and
 * ten ID views. No own expressions are bound, so the overrides manage one dirty word and forward
 * to the three children in the order itemOne, itemTwo, inputSection.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_sleep layout.
 */
public class LayoutDayInfoSleepBinding extends DayInfoSleepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the root, ten ID views, three includes and the extra parent at slot 14: 1 + 10 + 3
        // + 1 = 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(14
            , new String[] {"item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {8, 10}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        // The second parent, slot 6, is also listed below as contentContainer. It is therefore
        // both a view passed to the superclass and the parent of the include at slot 11.
        sIncludes.setIncludes(6
            , new String[] {"item_day_info_hours_of_sleep"}
            , new int[] {11}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_hours_of_sleep});
        // These views carry IDs without binding tags. Among them, the EditTexts hoursInput,
        // notesInput and commentInput take slots 4, 5 and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.leadingIcon, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.secondIcon, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.thirdIcon, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hoursInput, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.notesInput, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.contentContainer, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.closeIcon, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.inputContainer, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.commentInput, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoSleepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoSleepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the three children. Slot 11 is cast to EditTextFormBinding, not
        // DayInfoItemBinding, so it must stay bound with the layout named for it above. Slot 14 is
        // not passed on.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (app.databinding.DayInfoItemBinding) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (app.databinding.DayInfoItemBinding) bindings[10]
            , (app.databinding.EditTextFormBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        // inputSection is registered like the item rows, so its rebinds are also routed through
        // this binding.
        setContainedBinding(this.inputSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is 1 << 3, one bit above the three that match the child count.
                mDirtyFlags = 0x8L;
        }
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        inputSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked first, under the lock. Then each of the three children is
        // checked until one reports pending work.
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (inputSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // Clearing the flag before the children run keeps an invalidateAll made during the pass
        // from being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemOne);
        executeBindingsOn(itemTwo);
        executeBindingsOn(inputSection);
    }
}
