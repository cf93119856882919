/*
 * Holds the views of a FrameLayout-rooted card with TextViews, ImageViews, a divider and two
 * LinearLayout containers, and no included layouts. mapBindings fills ten slots, the root plus
 * nine ID views, which the private constructor casts into the superclass fields. Nothing is bound,
 * so the only state is one dirty-flag word that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_day_info_p_simple layout.
 */
public class LayoutDayInfoPSimpleBinding extends ExamsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings places only the root and the views listed by ID.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.addButton, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.container, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.divider, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragHandle, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hiddenContainer, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.icon, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.removeButton, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.title, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDayInfoPSimpleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine ID slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDayInfoPSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 matches the absence of child bindings.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is 1 << 0, the bit just above zero child bits. This keeps the same pattern
                // as layouts that have children.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no children to ask, the result depends on the flag alone, and it is false right
        // after executeBindings.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because this layout has no expressions and no
        // children.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
