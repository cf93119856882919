/*
 * Binds the digestion card, which holds seven signal items as included bindings under one parent
 * view. The constructor maps seventeen slots and passes the views and the seven child bindings to
 * the parent type. It links each child to this binding before the first invalidateAll. After that
 * the parent drives everything: invalidateAll marks itself and every child dirty, and
 * hasPendingBindings checks itself and then each child. executeBindings clears its own flag and
 * then runs each child's bindings in a fixed order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_digestion layout.
 */
public class LayoutDayInfoDigestionBinding extends DigestionSignalsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, with slot 16 as the view the seven includes sit under. They share one
        // layout name, so they are filled in child order: the first include goes to slot 2, then
        // 4, 6, 9, 10, 12 and 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(16
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {2, 4, 6, 9, 10, 12, 14}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        // The ids fill the slots the includes and their parent leave free: 1, 3, 5, 7, 8, 11, 13
        // and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.addAction, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.container, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.divider, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragHandle, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hiddenContainer, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.infoAction, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.removeAction, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoDigestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoDigestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 equals the number of included bindings and places the invalidate-all bit at 1L <<
        // 7. Slot 7 is cast to plain View and the rest to ImageView, CardView, LinearLayout or
        // DayInfoItemBinding, and a view of another type throws ClassCastException here.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (app.databinding.DayInfoItemBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (app.databinding.DayInfoItemBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (app.databinding.DayInfoItemBinding) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (app.databinding.DayInfoItemBinding) bindings[9]
            , (app.databinding.DayInfoItemBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (app.databinding.DayInfoItemBinding) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (app.databinding.DayInfoItemBinding) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // All seven children are linked before invalidateAll, so the rebind requests they make
        // inside it are routed through this binding instead of being scheduled separately.
        setContainedBinding(this.bloatingItem);
        setContainedBinding(this.constipationItem);
        setContainedBinding(this.diarrheaItem);
        setContainedBinding(this.flatulenceItem);
        setContainedBinding(this.heartburnItem);
        setContainedBinding(this.increasedAppetiteItem);
        setContainedBinding(this.nauseaItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80L is 1L << 7, which leaves bits 0 to 6 below it.
                mDirtyFlags = 0x80L;
        }
        // Every include must exist, because a null child slot would throw NullPointerException on
        // the first of these calls that reaches it.
        bloatingItem.invalidateAll();
        constipationItem.invalidateAll();
        diarrheaItem.invalidateAll();
        flatulenceItem.invalidateAll();
        heartburnItem.invalidateAll();
        increasedAppetiteItem.invalidateAll();
        nauseaItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This point is reached only when this binding's own flag is clear. The lock is not held
        // while the children are asked, and the first child with pending work returns true without
        // asking the rest.
        if (bloatingItem.hasPendingBindings()) {
            return true;
        }
        if (constipationItem.hasPendingBindings()) {
            return true;
        }
        if (diarrheaItem.hasPendingBindings()) {
            return true;
        }
        if (flatulenceItem.hasPendingBindings()) {
            return true;
        }
        if (heartburnItem.hasPendingBindings()) {
            return true;
        }
        if (increasedAppetiteItem.hasPendingBindings()) {
            return true;
        }
        if (nauseaItem.hasPendingBindings()) {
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
        // The children execute in this fixed order, each after this binding's own flag has been
        // cleared.
        executeBindingsOn(bloatingItem);
        executeBindingsOn(constipationItem);
        executeBindingsOn(diarrheaItem);
        executeBindingsOn(flatulenceItem);
        executeBindingsOn(heartburnItem);
        executeBindingsOn(increasedAppetiteItem);
        executeBindingsOn(nauseaItem);
    }
}
