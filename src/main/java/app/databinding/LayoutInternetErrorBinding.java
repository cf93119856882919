/*
 * Holds the views of the internet-error layout. mapBindings finds the error container and the
 * retry button by id and puts them in slots 1 and 2, with the root in slot 0, and the public
 * fields expose the two so callers can show, hide or attach listeners. No expressions are bound,
 * so the dirty flag only records that a rebind was requested and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_internet_error layout.
 */
public class LayoutInternetErrorBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so only the id map is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.errorView, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.retryButton, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout errorView;
    @NonNull
    public final android.widget.TextView retryButton;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutInternetErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutInternetErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, as nothing in the layout is a bound variable.
        super(bindingComponent, root, 0);
        this.errorView = (android.widget.LinearLayout) bindings[1];
        this.retryButton = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than or-ed, which replaces the all-ones start value;
                // one bit is enough since there is no expression to track.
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
            mDirtyFlags = 0;
        }
    }
}
