/*
 * Binds a day-info card that embeds eleven item_day_info_symptom layouts as child bindings,
 * alongside a card and image views registered under the actionAdd, actionRemove, actionInfo and
 * dragImageView ids. The constructor maps nineteen views, links each included binding to this one
 * with setContainedBinding and invalidates everything. hasPendingBindings, invalidateAll and
 * executeBindings first handle this binding's own dirty flags. They then walk all eleven children
 * in one fixed order, so invalidating or rebinding this card reaches every symptom item. No values
 * are bound at this level.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class DayInfoSymptomsBinding extends DayInfoSymptomsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 the frame root, 1 the content layout, 2 to 12 the eleven included
        // bindings and 13 to 18 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The includes live inside the slot-1 view; every entry names the same layout, so each of
        // the eleven slots gets its own ItemDaySymptomBinding instance.
        sIncludes.setIncludes(1
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardRootLayout, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionInfo, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragImageView, 16);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionAdd, 17);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionRemove, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public DayInfoSymptomsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must equal the one given to IncludedLayouts, since both index the same bindings
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DayInfoSymptomsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count, one per included binding; the casts mix image, layout, card
        // and child-binding slots in the base constructor's parameter order, so a slot moved to a
        // parameter of another type would throw ClassCastException.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (app.databinding.ItemDaySymptomBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (app.databinding.ItemDaySymptomBinding) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (app.databinding.ItemDaySymptomBinding) bindings[2]
            , (app.databinding.ItemDaySymptomBinding) bindings[8]
            , (app.databinding.ItemDaySymptomBinding) bindings[5]
            , (app.databinding.ItemDaySymptomBinding) bindings[11]
            , (app.databinding.ItemDaySymptomBinding) bindings[6]
            , (app.databinding.ItemDaySymptomBinding) bindings[3]
            , (app.databinding.ItemDaySymptomBinding) bindings[7]
            , (app.databinding.ItemDaySymptomBinding) bindings[9]
            , (app.databinding.ItemDaySymptomBinding) bindings[12]
            );
        // Each of the eleven children is registered here so that its rebind requests reach this
        // binding.
        setContainedBinding(symptomItem8);
        setContainedBinding(symptomItem9);
        setContainedBinding(symptomItem6);
        setContainedBinding(symptomItem7);
        // The frame root and the content layout stay in private fields here and have their tags
        // cleared.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(symptomItem3);
        setContainedBinding(symptomItem4);
        setContainedBinding(symptomItem5);
        setContainedBinding(symptomItem2);
        setContainedBinding(symptomItem11);
        setContainedBinding(symptomItem1);
        setContainedBinding(symptomItem10);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the children are then queried
        // outside it, stopping at the first one that reports work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (symptomItem6.hasPendingBindings()) {
            return true;
        }
        if (symptomItem2.hasPendingBindings()) {
            return true;
        }
        if (symptomItem9.hasPendingBindings()) {
            return true;
        }
        if (symptomItem3.hasPendingBindings()) {
            return true;
        }
        if (symptomItem5.hasPendingBindings()) {
            return true;
        }
        if (symptomItem11.hasPendingBindings()) {
            return true;
        }
        if (symptomItem7.hasPendingBindings()) {
            return true;
        }
        if (symptomItem1.hasPendingBindings()) {
            return true;
        }
        if (symptomItem8.hasPendingBindings()) {
            return true;
        }
        if (symptomItem4.hasPendingBindings()) {
            return true;
        }
        if (symptomItem10.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x800 is 1 << 11, the first bit above the eleven low bits that match the local
                // field count of 11; any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x800L;
        }
        // Invalidates all eleven children so the next pass refreshes every symptom item, not just
        // this card.
        symptomItem6.invalidateAll();
        symptomItem2.invalidateAll();
        symptomItem9.invalidateAll();
        symptomItem3.invalidateAll();
        symptomItem5.invalidateAll();
        symptomItem11.invalidateAll();
        symptomItem7.invalidateAll();
        symptomItem1.invalidateAll();
        symptomItem8.invalidateAll();
        symptomItem4.invalidateAll();
        symptomItem10.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings synchronously in the same order used above.
        ViewDataBinding.executeBindingsOn(symptomItem6);
        ViewDataBinding.executeBindingsOn(symptomItem2);
        ViewDataBinding.executeBindingsOn(symptomItem9);
        ViewDataBinding.executeBindingsOn(symptomItem3);
        ViewDataBinding.executeBindingsOn(symptomItem5);
        ViewDataBinding.executeBindingsOn(symptomItem11);
        ViewDataBinding.executeBindingsOn(symptomItem7);
        ViewDataBinding.executeBindingsOn(symptomItem1);
        ViewDataBinding.executeBindingsOn(symptomItem8);
        ViewDataBinding.executeBindingsOn(symptomItem4);
        ViewDataBinding.executeBindingsOn(symptomItem10);
    }

}
