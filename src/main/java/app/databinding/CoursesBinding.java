/*
 * Connects a list screen's root LinearLayout, three id-tagged views and an included toolbar layout
 * to its superclass's fields, and keeps the toolbar's own binding in step with this one.
 * mapBindings fills five slots: 0 is the root, 1 is the ToolbarBinding created for the
 * layout_toolbar include declared in sIncludes, and 2 to 4 are the views in sViewsWithIds.
 * invalidateAll, hasPendingBindings and executeBindings each also act on header, so the toolbar
 * rebinds whenever this binding does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormezo.trocandofraldas.R;

public class CoursesBinding extends ListHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{com.tormezo.trocandofraldas.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionAll, 2);
    sViewsWithIds.put(R.id.actionActive, 3);
    sViewsWithIds.put(R.id.courses, 4);
  }

  public CoursesBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A parent with no dirty flags still reports pending work while the toolbar binding has some.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(header);
  }
  private CoursesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[4]
        , (ToolbarBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks header as contained in this binding, so rebind requests raised by the toolbar binding
    // are routed through this one.
    setContainedBinding(header);
    setRootTag(root);
    invalidateAll();
  }

}
