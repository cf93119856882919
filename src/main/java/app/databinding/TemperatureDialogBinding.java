/*
 * Binding for a temperature dialog layout with a message, a temperature text, a positive button
 * and a close icon. All five slots, including slot 0, are passed to the superclass, so no view
 * fields are declared here. executeBindings only clears the pending flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class TemperatureDialogBinding extends TemperatureDialogBindingBase  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.message, 1);
    viewsWithIds.put(R.id.temperature, 2);
    viewsWithIds.put(R.id.positiveButton, 3);
    viewsWithIds.put(R.id.actionClose, 4);
  }
  private long dirtyFlags = -1L;

  public TemperatureDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The five slots are slot 0 plus four id-mapped views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private TemperatureDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (TextView) bindings[1]
      , (TextView) bindings[3]
      , (android.widget.FrameLayout) bindings[0]
      , (TextView) bindings[2]
      );
    // Clears rootLayout's tag; setRootTag then stores this binding on the view passed in as root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
