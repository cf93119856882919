/*
 * Connects a layout's root LinearLayout, an image, a ViewPager, an action button and two more
 * LinearLayouts to its superclass's fields. With no data expressions, binding only clears a dirty
 * flag. mapBindings fills six slots, and slot 0, the root, is kept in mboundView0 because the
 * superclass takes no parameter for it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.trocandofraldas.R;

public class RestoreDataBinding extends PagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.actionNext, 3);
    sViewsWithIds.put(R.id.restoreDataLayout, 4);
    sViewsWithIds.put(R.id.actionRestoreData, 5);
  }

  public RestoreDataBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
  private RestoreDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters, not the slots: slot 3's button first, then slots 5,
    // 1, 4 and 2. Slots 4 and 5 are both LinearLayout, so swapping them would still compile.
    super(bindingComponent, root, 0
        , (NRoundSidedButton) bindings[3]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[4]
        , (ViewPager) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
