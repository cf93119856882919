/*
 * Binds the chart-signal dialog layout. Its LinearLayout root, two arrow ImageViews and a
 * FlexboxLayout are resolved by id and handed to InterferenceDetailBinding. Since no expressions
 * are bound, invalidateAll and executeBindings only set and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the dialog_chart_signal layout.
 */
public class DialogChartSignalBinding extends InterferenceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // arrowDown takes slot 1, arrowUp slot 2 and iconLayout slot 3, and slot 0 is always the
        // root.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowDown, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowUp, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogChartSignalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root slot plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogChartSignalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matters here. Slots 1 and 2 are both ImageViews, so swapping them would
        // still compile but would hand the parent the wrong arrows, and slot 3 must really be a
        // FlexboxLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings returns true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
