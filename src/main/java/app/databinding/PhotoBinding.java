/*
 * Binding for a gallery item layout that holds a photo view and a caption text, both passed to the
 * superclass as typed fields. No values are bound, so the dirty flag only records that the first
 * pass is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class PhotoBinding extends GalleryItemBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.photo_view, 1);
    viewsWithIds.put(R.id.caption, 2);
  }
  private long dirtyFlags = -1L;
  private final android.widget.FrameLayout rootLayout;

  public PhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The three slots are the root at 0, the photo view at 1 and the caption at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private PhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
      );
    // The root is kept in this class rather than in the superclass. Its binding tag is cleared
    // before setRootTag stores this binding on the root view.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
    // Clearing the flag is all a pass does. hasPendingBindings then returns false until
    // invalidateAll sets 0x1 again.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
