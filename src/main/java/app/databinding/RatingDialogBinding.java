/*
 * Connects a rating dialog's root LinearLayout and eight id-tagged views, five of them star
 * images, to its superclass's fields. There are no data expressions, so binding only clears a
 * dirty flag. mapBindings fills nine slots, with slot 0 being the root, which goes to the
 * superclass as its third view argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class RatingDialogBinding extends IconGridBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.star1, 3);
    sViewsWithIds.put(R.id.star2, 4);
    sViewsWithIds.put(R.id.star3, 5);
    sViewsWithIds.put(R.id.star4, 6);
    sViewsWithIds.put(R.id.star5, 7);
    sViewsWithIds.put(R.id.actionClose, 8);
  }

  public RatingDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private RatingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run close image (slot 8), message (2), root (0), the stars in slot order 3 to 7,
    // then the title (1). Reordering the stars would swap which star each field names without a
    // compile error.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[1]
        );
    // Clears the tag on the superclass's contentLayout view; this class keeps no root field of its
    // own.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
