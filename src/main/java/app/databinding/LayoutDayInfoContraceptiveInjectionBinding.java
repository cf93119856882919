/*
 * Binds the contraceptive injection card by mapping its root, six views with ids and two included
 * item bindings into ten slots, then passes everything but the root to the parent type. The two
 * children are linked to this binding before the first invalidateAll. From then on every
 * invalidate, pending check and execute on this binding also covers both children, after this
 * binding's own flag is handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_contraceptive_injection layout.
 */
public class LayoutDayInfoContraceptiveInjectionBinding extends ContraceptiveInjectionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, with slot 9 as the row holding both includes. The includes share one layout
        // name, so they are matched in child order: the first fills slot 8 and the second slot 7.
        // The constructor passes slot 7 before slot 8, so the parameter order differs from the
        // child order.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Each row of signal items is the direct parent of its includes (a view tagged binding_N).
        sIncludes.setIncludes(9
            , new String[] {"item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {8, 7}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconInfo, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconLeft, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconRight, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutContainer, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardInfo, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconMain, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoContraceptiveInjectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoContraceptiveInjectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two included bindings and puts the invalidate-all bit at 1L << 2,
        // which is 0x4L.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (app.databinding.DayInfoItemBinding) bindings[7]
            , (app.databinding.DayInfoItemBinding) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both children are linked before invalidateAll, so the rebind requests they make from
        // inside it are routed through this binding.
        setContainedBinding(this.includeBottom);
        setContainedBinding(this.includeTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both includes must exist, because a null slot would throw NullPointerException on this
        // call.
        includeBottom.invalidateAll();
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This point is reached only when this binding's own flag is clear, and the lock is not
        // held while the children are asked.
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        if (includeTop.hasPendingBindings()) {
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
        // Each child's pending bindings run right after this binding clears its own flag, bottom
        // before top.
        executeBindingsOn(includeBottom);
        executeBindingsOn(includeTop);
    }
}
