/*
 * Binds the activity_main layout. The static tables give each id'd view and the two included
 * layouts a slot. The constructor has mapBindings fill those slots from the inflated tree and
 * casts them into the public fields. The layout binds no variables, so the dirty-flag methods only
 * track rebinds and pass them on to the included bindings. Instances come from the inflate and
 * bind factories, which reach the constructor once the root's tag matches.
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
 * Binding for the activity_main layout.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 10 is the number of binding slots and matches the count passed to mapBindings; slot
        // 0 is the root DrawerLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares that the view in slot 0 includes the two library layouts, whose bindings land
        // in slots 5 and 6.
        sIncludes.setIncludes(0, new String[]{"layout_drawer_items", "layout_navigation_profile"}, new int[]{5, 6}, new int[]{com.garrovan.tfbasic.R.layout.layout_drawer_items, com.garrovan.tfbasic.R.layout.layout_navigation_profile});
        // Slots 1-4 and 7-9 are views found by id; slots 5 and 6 are left for the included
        // layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionMenu, 1);
        sViewsWithIds.put(R.id.actionSearch, 2);
        sViewsWithIds.put(R.id.actionToday, 3);
        sViewsWithIds.put(R.id.drawerLayout, 4);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }

    // views
    @NonNull
    public final android.widget.ImageView actionMenu;
    @NonNull
    public final android.widget.ImageView actionSearch;
    @NonNull
    public final android.widget.ImageView actionToday;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @Nullable
    public final com.garrovan.tfbasic.databinding.LayoutDrawerItemsBinding layoutDrawerItems;
    @Nullable
    public final com.garrovan.tfbasic.databinding.LayoutNavigationProfileBinding layoutNavigationProfile;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;
    /**
     * Starts at -1 so every bit reads as dirty before the first invalidateAll; any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns an array of 10 entries, indexed by the slot numbers
        // above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actionMenu = (android.widget.ImageView) bindings[1];
        this.actionSearch = (android.widget.ImageView) bindings[2];
        this.actionToday = (android.widget.ImageView) bindings[3];
        this.drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) bindings[4];
        this.layoutDrawerItems = (com.garrovan.tfbasic.databinding.LayoutDrawerItemsBinding) bindings[5];
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this binding.
        this.setContainedBinding(this.layoutDrawerItems);
        this.layoutNavigationProfile = (com.garrovan.tfbasic.databinding.LayoutNavigationProfileBinding) bindings[6];
        this.setContainedBinding(this.layoutNavigationProfile);
        this.tabs = (com.google.android.material.tabs.TabLayout) bindings[7];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[8];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[9];
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        // Clears the layout tag on the root once it is mapped, so a later bind on the same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Marks this binding dirty with bit 0x4, then does the same for both included
                // bindings before scheduling a rebind.
                mDirtyFlags = 0x4L;
        }
        layoutDrawerItems.invalidateAll();
        layoutNavigationProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's own flags, or either included binding, still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDrawerItems.hasPendingBindings()) {
            return true;
        }
        if (layoutNavigationProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Takes and clears the flags under the lock, so an invalidate that arrives meanwhile
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the binding work is that of the two included
        // layouts, done in order.
        executeBindingsOn(layoutDrawerItems);
        executeBindingsOn(layoutNavigationProfile);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Inflation tags the layout's root with this string; a view from any other layout, or one
        // already bound, fails here with a RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
