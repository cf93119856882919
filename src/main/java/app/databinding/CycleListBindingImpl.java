/*
 * Concrete binding for the cycle list layout. The static tables tell mapBindings where each view
 * lands in a seven-slot array: slot 0 is the root, slot 1 the included toolbar binding, slots 2 to
 * 6 the views with ids. The public constructor maps the view tree once; the private one casts each
 * slot into the superclass constructor, adopts the toolbar as a child binding and marks everything
 * dirty. With no variables of its own, a rebind only clears the flags and forwards to the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormezo.trocandofraldas.R;

public class CycleListBindingImpl extends CycleListBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Seven slots in all; the toolbar include sits inside the root view (index 0) and is stored at
    // slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
      new String[] {"layout_toolbar"},
      new int[] {1},
      new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.cycleListLayout, 3);
    sViewsWithIds.put(R.id.actionDownloadAll, 4);
    sViewsWithIds.put(R.id.iconDownloadAll, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public CycleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CycleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the local field count handed to the base class; bindings[4] comes first because the
    // superclass constructor lists actionDownloadAll first.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (ToolbarBinding) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the toolbar a child of this binding so it takes part in this binding's rebinds.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is flag 1 from the mapping below; any nonzero value keeps hasPendingBindings
            // true until executeBindings runs, and the toolbar is invalidated too so the whole
            // tree refreshes.
            mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar counts as pending for this binding as well.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's own pending bindings inside this binding's pass.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): toolbar
    flag 1 (0x2L): null
  flag mapping end*/
}
