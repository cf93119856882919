/*
 * Gives typed access to five LinearLayout entries under a LinearLayout root, each found by id. The
 * constructor maps a 6-slot array once and stores each view in a field. There are no bound
 * variables, so the dirty flag only records whether executeBindings has run since the last
 * invalidateAll. Instances come from the inflate overloads or from bind on a view carrying the
 * layout_drawer_items root tag.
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
import android.widget.LinearLayout;

import com.garrovan.tfbasic.R;

public class LayoutDrawerItemsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 follow these ids. Slot 0 is the root, so the array passed to mapBindings
        // has 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myProfile, 1);
        sViewsWithIds.put(R.id.aboutUs, 2);
        sViewsWithIds.put(R.id.faq, 3);
        sViewsWithIds.put(R.id.feedback, 4);
        sViewsWithIds.put(R.id.logout, 5);
    }

    // views
    @NonNull
    public final LinearLayout aboutUs;
    @NonNull
    public final LinearLayout faq;
    @NonNull
    public final LinearLayout feedback;
    @NonNull
    public final LinearLayout logout;
    /**
     * Bit 0x1 means a pass is pending; starting at -1 keeps it set from creation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout myProfile;

    public LayoutDrawerItemsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root lands in slot 0 and each entry in the slot its id maps to; the casts rely on
        // every slot holding a LinearLayout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.aboutUs = (LinearLayout) bindings[2];
        this.faq = (LinearLayout) bindings[3];
        this.feedback = (LinearLayout) bindings[4];
        this.logout = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myProfile = (LinearLayout) bindings[1];
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the pending bit under the lock shared with executeBindings, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, as the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only swaps the flags for zero under the lock; there are no expressions to apply to the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutDrawerItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDrawerItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutDrawerItemsBinding>inflate(inflater, R.layout.layout_drawer_items, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutDrawerItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDrawerItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the new root to bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_drawer_items, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutDrawerItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDrawerItemsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without the layout_drawer_items root tag, including one with a null tag, raises
        // a RuntimeException showing the tag found.
        if (!"layout/layout_drawer_items_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDrawerItemsBinding(bindingComponent, view);
    }
}
