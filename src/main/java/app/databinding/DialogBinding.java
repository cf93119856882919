/*
 * Connects a dialog layout's root FrameLayout and ten id-tagged views to the view fields its
 * superclass declares. There are no data expressions, so binding only clears a dirty flag.
 * mapBindings fills eleven slots, with slot 0 being the root, and the private constructor casts
 * them in the superclass's parameter order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class DialogBinding extends AlertDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  /**
   * Holds slot 0, the root, which the superclass takes no parameter for; it is kept only so its
   * tag can be cleared.
   */
  private final FrameLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.message2, 3);
    sViewsWithIds.put(R.id.message3, 4);
    sViewsWithIds.put(R.id.layoutCustomView, 5);
    sViewsWithIds.put(R.id.layoutActions, 6);
    sViewsWithIds.put(R.id.actionNegative, 7);
    sViewsWithIds.put(R.id.actionsMiddleSpace, 8);
    sViewsWithIds.put(R.id.actionPositive, 9);
    sViewsWithIds.put(R.id.actionClose, 10);
  }

  public DialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of numeric order: the close image in slot 10 comes first and the title
    // in slot 1 comes last, so edits must follow the superclass parameter list, not sViewsWithIds.
    super(bindingComponent, root, 0
        , (ImageView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (Space) bindings[8]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, which is how DataBindingUtil.getBinding(root) finds it
    // later.
    setRootTag(root);
    invalidateAll();
  }

}
