/*
 * Binds the internet-error layout to two fields, its root LinearLayout and the retry TextView. The
 * constructor maps the inflated tree into two slots, stores the views and calls invalidateAll,
 * which marks the binding dirty and asks for a rebind. The layout has no variables or expressions,
 * so executeBindings only clears the flags. The static inflate and bind methods are the entry
 * points, and all of them end in the constructor, either through DataBindingUtil or through bind.
 */
package com.garrovan.tfbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrovan.tfbasic.R;

/**
 * Binding for the layout_internet_error layout.
 */
public class LayoutInternetErrorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The retry button's id maps to slot 1 of the mapped views. The root, which has no id
        // entry here, takes slot 0, which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.retryButton, 1);
    }

    // views
    @NonNull
    public final android.widget.TextView btnRetry;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts as all ones, so a fresh binding counts as pending. invalidateAll narrows it to bit 1
     * and executeBindings resets it to 0, always under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public LayoutInternetErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.btnRetry = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is only needed for matching the view to this binding, and bind
        // checks it before this constructor runs, so it is cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed, for example flag 1 right after
            // construction, until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step so a concurrent invalidateAll is not
            // lost. There is nothing else to bind.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutInternetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutInternetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutInternetErrorBinding>inflate(inflater, R.layout.layout_internet_error, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutInternetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutInternetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the result stays detached until the
        // caller adds it.
        return bind(inflater.inflate(R.layout.layout_internet_error, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutInternetErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutInternetErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different tag and is refused with a
        // RuntimeException before any cast is made.
        if (!"layout/layout_internet_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutInternetErrorBinding(bindingComponent, view);
    }
}
