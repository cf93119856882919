/*
 * Binds the fragment_tools layout, whose root and eight id'd views are all LinearLayouts. The
 * static table gives each id a slot from 1 to 8. mapBindings fills a nine-entry array from the
 * inflated tree, with the root at 0, and the constructor casts the entries into the public fields.
 * The layout has no variables or includes, so the flag methods only note and clear a requested
 * rebind.
 */
package com.tormezo.trocandofraldas.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormezo.trocandofraldas.R;

/**
 * Binding for the fragment_tools layout.
 */
public class FragmentToolsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Each slot number here must match the index the constructor reads for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.babyNames, 1);
        sViewsWithIds.put(R.id.birthDate, 2);
        sViewsWithIds.put(R.id.fetusWeight, 3);
        sViewsWithIds.put(R.id.loja, 4);
        sViewsWithIds.put(R.id.maternitySuitcase, 5);
        sViewsWithIds.put(R.id.resources, 6);
        sViewsWithIds.put(R.id.summaryWeeks, 7);
        sViewsWithIds.put(R.id.weight, 8);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout babyNames;
    @NonNull
    public final android.widget.LinearLayout birthDate;
    @NonNull
    public final android.widget.LinearLayout fetusWeight;
    @NonNull
    public final android.widget.LinearLayout loja;
    @NonNull
    public final android.widget.LinearLayout maternitySuitcase;
    @NonNull
    public final android.widget.LinearLayout resources;
    @NonNull
    public final android.widget.LinearLayout summaryWeeks;
    @NonNull
    public final android.widget.LinearLayout weight;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentToolsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: index 0 for the root and 1-8 for the views registered above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.babyNames = (android.widget.LinearLayout) bindings[1];
        this.birthDate = (android.widget.LinearLayout) bindings[2];
        this.fetusWeight = (android.widget.LinearLayout) bindings[3];
        this.loja = (android.widget.LinearLayout) bindings[4];
        this.maternitySuitcase = (android.widget.LinearLayout) bindings[5];
        this.resources = (android.widget.LinearLayout) bindings[6];
        this.summaryWeeks = (android.widget.LinearLayout) bindings[7];
        this.weight = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it is mapped, so a second bind on the same view
        // throws.
        this.mboundView0.setTag(null);
        // Keeps this binding on the root, so the view can lead back to it.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the only dirty bit this binding uses; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts; nothing else can be pending, since there are no included
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused with false, as the layout declares none.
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
            // Swaps the flags under the lock, so an invalidate made during binding is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds this class by the layout id and may attach the view to root.
        return DataBindingUtil.<FragmentToolsBinding>inflate(inflater, R.layout.fragment_tools, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_tools, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentToolsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentToolsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_tools carries this tag; any other view throws with
        // the tag it was found to have.
        if (!"layout/fragment_tools_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentToolsBinding(bindingComponent, view);
    }
}
