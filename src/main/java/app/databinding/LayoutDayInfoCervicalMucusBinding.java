/*
 * Binds the cervical mucus card, whose five signal items are separate included bindings nested
 * under one row view. The constructor maps thirteen slots and passes the icons, the card views and
 * the five child bindings to the parent type. It links each child to this binding before the first
 * invalidateAll. From then on the parent drives the children: invalidating, checking for pending
 * work and executing bindings all handle this binding's own dirty flag first and then walk the
 * same five items.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_cervical_mucus layout.
 */
public class LayoutDayInfoCervicalMucusBinding extends CervicalMucusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the bindings array, and slot 12 is the row that holds the includes.
        // All five includes share one layout name, so they are matched in child order: the first
        // include found fills slot 6, then 9, 4, 7 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(12
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {6, 9, 4, 7, 10}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        // The ids take the slots not used by the root, the row or the includes: 1, 2, 3, 5, 8 and
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.addAction, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardRootLayout, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragImageView, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.infoAction, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.removeAction, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoCervicalMucusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoCervicalMucusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 given to super matches the five included bindings and puts the invalidate-all bit
        // at 1L << 5.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (app.databinding.DayInfoItemBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (app.databinding.DayInfoItemBinding) bindings[6]
            , (app.databinding.DayInfoItemBinding) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (app.databinding.DayInfoItemBinding) bindings[9]
            , (app.databinding.DayInfoItemBinding) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each child is linked to this binding so that a rebind it asks for is routed here; the
        // linking comes before invalidateAll so the children's requests made there already find
        // their parent.
        setContainedBinding(this.creamyItem);
        setContainedBinding(this.dryItem);
        setContainedBinding(this.eggWhiteItem);
        setContainedBinding(this.itemSticky);
        setContainedBinding(this.itemWatery);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20L is 1L << 5, which leaves bits 0 to 4 below it.
                mDirtyFlags = 0x20L;
        }
        // Every include must be present, because a null child slot would throw
        // NullPointerException on this call.
        creamyItem.invalidateAll();
        dryItem.invalidateAll();
        eggWhiteItem.invalidateAll();
        itemSticky.invalidateAll();
        itemWatery.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock covers only this binding's own flag; each child is then asked in turn without
        // holding it, and the first child with pending work ends the search.
        if (creamyItem.hasPendingBindings()) {
            return true;
        }
        if (dryItem.hasPendingBindings()) {
            return true;
        }
        if (eggWhiteItem.hasPendingBindings()) {
            return true;
        }
        if (itemSticky.hasPendingBindings()) {
            return true;
        }
        if (itemWatery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children run only after this binding's flag is cleared, always in this fixed order.
        executeBindingsOn(creamyItem);
        executeBindingsOn(dryItem);
        executeBindingsOn(eggWhiteItem);
        executeBindingsOn(itemSticky);
        executeBindingsOn(itemWatery);
    }
}
