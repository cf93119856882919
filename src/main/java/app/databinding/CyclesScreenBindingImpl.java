/*
 * Concrete binding for the cycles screen. mapBindings fills a nine-slot array: slot 0 is the root
 * FrameLayout, slots 1 and 2 the containers that hold the two includes, slots 3 and 4 the included
 * bottom navigation and splash screen bindings, and slots 5 to 8 the views with ids. The
 * constructor passes those slots to the superclass, adopts both includes as child bindings and
 * invalidates everything. With no variables of its own, a rebind only clears the flags and runs
 * the two children.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormezo.trocandofraldas.R;

public class CyclesScreenBindingImpl extends CyclesScreenBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Nine slots; the container at index 1 holds the bottom navigation include stored at slot 3,
    // and the container at index 2 holds the splash include stored at slot 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
      new String[] {"layout_bottom_navigation_bar"},
      new int[] {3},
      new int[] {R.layout.layout_bottom_navigation_bar});
    sIncludes.setIncludes(2, 
      new String[] {"activity_splash_screen"},
      new int[] {4},
      new int[] {R.layout.activity_splash_screen});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 5);
    sViewsWithIds.put(R.id.cyclesLoaderLayout, 6);
    sViewsWithIds.put(R.id.cycleLoadingAnimationView, 7);
    sViewsWithIds.put(R.id.cycleLoaderText, 8);
  }

  @NonNull
  private final FrameLayout rootLayout;

  public CyclesScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CyclesScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 2 is the local field count; bindings[1] and bindings[2] are the include containers, cast
    // to LinearLayout and FrameLayout for bottomNavigationContainer and splashScreenContainer.
    super(bindingComponent, root, 2
        , (BottomNavigationBarBinding) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (SplashScreenBinding) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
    // Each include is adopted as a child binding so it rebinds along with this one.
    setContainedBinding(this.bottomNavigation);
    this.bottomNavigationContainer.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.splashScreenContainer.setTag(null);
    setContainedBinding(this.splashScreen);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 is flag 2 below; both children are invalidated as well so the next rebind
            // refreshes the whole tree.
            mDirtyFlags = 0x4L;
    }
    bottomNavigation.invalidateAll();
    splashScreen.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending means any of three sources: this binding's own flags, the bottom navigation binding
    // or the splash screen binding.
    if (bottomNavigation.hasPendingBindings()) {
        return true;
    }
    if (splashScreen.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Children run in a fixed order, bottom navigation before splash screen.
    executeBindingsOn(bottomNavigation);
    executeBindingsOn(splashScreen);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): bottomNavigation
    flag 1 (0x2L): splashScreen
    flag 2 (0x4L): null
  flag mapping end*/
}
