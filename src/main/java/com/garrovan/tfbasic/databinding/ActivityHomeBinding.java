/*
 * Binds the home screen's drawer layout. It looks up the toolbar, the action views, the content
 * frame and the navigation view by slot. It also wraps two included layouts (navigation profile
 * and drawer items) as child bindings inside the LinearLayout at slot 1. The dirty-flag word
 * records which child changed (0x1, 0x2) or that everything must refresh (0x4). invalidateAll sets
 * that word and cascades to both children, while executeBindings clears it and then makes each
 * child run its own pending bindings.
 */
package com.garrovan.tfbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrovan.tfbasic.R;

public class ActivityHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots cover the tree: 0 is the root, 1 the container of the includes, 2 and 3 the
    // included bindings, and 4 to 8 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Both includes sit under slot 1, and the three parallel arrays pair each layout tag with its
    // binding slot and its layout resource, so their order must stay aligned.
    sIncludes.setIncludes(1, 
            new String[] {"layout_navigation_profile", "layout_drawer_items"},
            new int[] {2, 3},
            new int[] {R.layout.layout_navigation_profile,
                R.layout.layout_drawer_items});
    // Views that have ids but no expressions are mapped from resource id to slot, so mapBindings
    // can place them in the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.actionMenu, 5);
    sViewsWithIds.put(R.id.actionSearch, 6);
    sViewsWithIds.put(R.id.contentLayout, 7);
    sViewsWithIds.put(R.id.navigationView, 8);
  }
  // views
  @Nullable
  public final com.garrovan.tfbasic.databinding.LayoutDrawerItemsBinding layoutDrawerItems;
  @Nullable
  public final com.garrovan.tfbasic.databinding.LayoutNavigationProfileBinding layoutNavigationProfile;
  @NonNull
  public final FrameLayout actionMenu;
  @NonNull
  public final ImageView actionSearch;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  public final NavigationView navigationView;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 reserves two local listener slots, matching localFieldIds 0 and 1 handled in
    // onFieldChange for the two included bindings.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.actionMenu = (FrameLayout) bindings[5];
    this.actionSearch = (ImageView) bindings[6];
    this.contentLayout = (FrameLayout) bindings[7];
    this.drawerLayout = (DrawerLayout) bindings[0];
    // The root and the container carry layout tags used only while mapping, so both are cleared
    // here before setRootTag marks the root.
    this.drawerLayout.setTag(null);
    this.layoutDrawerItems = (com.garrovan.tfbasic.databinding.LayoutDrawerItemsBinding) bindings[3];
    // Registering each child as contained routes a rebind requested by the child through this
    // binding.
    setContainedBinding(this.layoutDrawerItems);
    this.layoutNavigationProfile = (com.garrovan.tfbasic.databinding.LayoutNavigationProfileBinding) bindings[2];
    setContainedBinding(this.layoutNavigationProfile);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.navigationView = (NavigationView) bindings[8];
    this.toolbar = (Toolbar) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any child bits, since 0x4 already means refresh
        // everything.
        mDirtyFlags = 0x4L;
    }
    // Both children are invalidated as well; otherwise a full refresh would leave their own views
    // stale.
    layoutNavigationProfile.invalidateAll();
    layoutDrawerItems.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Only when this binding's own word is zero are the children asked, profile first and then
    // drawer items.
    if (layoutNavigationProfile.hasPendingBindings()) {
        return true;
    }
    if (layoutDrawerItems.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the profile child and 1 the drawer items child; any other id reports no
    // change.
    switch (localFieldId) {
        case 0 :
            return onChangeLayoutNavigationProfile((com.garrovan.tfbasic.databinding.LayoutNavigationProfileBinding) object, fieldId);
        case 1 :
            return onChangeLayoutDrawerItems((com.garrovan.tfbasic.databinding.LayoutDrawerItemsBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole included binding changed
  private boolean onChangeLayoutNavigationProfile(com.garrovan.tfbasic.databinding.LayoutNavigationProfileBinding LayoutNavigationProfile, int fieldId) {
    // Only a whole-object change (field id 0) marks bit 0x1; any other field id returns false and
    // causes no rebind.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeLayoutDrawerItems(com.garrovan.tfbasic.databinding.LayoutDrawerItemsBinding LayoutDrawerItems, int fieldId) {
    // Same rule as the profile child, but marking bit 0x2.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and cleared under the lock, so an invalidation arriving after this point
        // is kept for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // No view of this layout depends on the flags; both children are simply executed, which
    // flushes whatever work they hold.
    executeBindingsOn(layoutNavigationProfile);
    executeBindingsOn(layoutDrawerItems);
  }
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component for any custom binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, com.tormezo.trocandofraldas.R.layout.activity_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated without a parent, so the root gets no layout params from a container
    // before bind checks its tag.
    return bind(inflater.inflate(com.tormezo.trocandofraldas.R.layout.activity_home, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout tag; a view from another layout, or one with no tag, throws
    // instead of being mapped into the wrong slots.
    if (!"layout/activity_home_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHomeBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): layoutNavigationProfile
      flag 1 (0x2L): layoutDrawerItems
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
