/*
 * Binding for a card with two included symptom item layouts plus add, remove, info and drag image
 * actions. Its own pass sets nothing on views: it clears its flag, then executes the second and
 * first item bindings. Pending checks and invalidation are also forwarded to both children.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class SymptomCardBinding extends OvulationTestSignalsBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes = new ViewDataBinding.IncludedLayouts(10);
    // Slot 1 is the footer layout that holds the two includes, which become child bindings in
    // slots 2 and 3.
    includes.setIncludes(1, 
            new String[]{"item_day_info_symptom","item_day_info_symptom"},
            new int[]{2,3},
            new int[]{ R.layout.item_day_info_symptom,  R.layout.item_day_info_symptom});
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.cardView, 4);
    viewsWithIds.put(R.id.cardRootLayout, 5);
    viewsWithIds.put(R.id.actionInfo, 6);
    viewsWithIds.put(R.id.dragImageView, 7);
    viewsWithIds.put(R.id.actionAdd, 8);
    viewsWithIds.put(R.id.actionRemove, 9);
  }
  private long dirtyFlags = -1L;
  private final android.widget.FrameLayout rootLayout;
  private final android.widget.LinearLayout footerLayout;

  public SymptomCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private SymptomCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 2 counts the two included items. The superclass receives slot 3 before slot
    // 2.
    super(bindingComponent, root, 2
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.cardview.widget.CardView) bindings[4]
      , (android.widget.ImageView) bindings[7]
      , (DayInfoItemBinding) bindings[3]
      , (DayInfoItemBinding) bindings[2]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerLayout = (android.widget.LinearLayout) bindings[1];
    this.footerLayout.setTag(null);
    // Both children are registered as contained before invalidateAll, which invalidates them next.
    setContainedBinding(firstSymptomItem);
    setContainedBinding(secondSymptomItem);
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
    // This binding's own flag is checked first under the lock. The children are asked outside the
    // lock, and any one of them being pending is enough to return true.
    if (secondSymptomItem.hasPendingBindings()) {
      return true;
    }
    if (firstSymptomItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is 1 << 2, the bit above the two local field slots, and serves as the card's own
      // full-rebind flag.
      dirtyFlags = 0x4L;
    }
    secondSymptomItem.invalidateAll();
    firstSymptomItem.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(secondSymptomItem);
    ViewDataBinding.executeBindingsOn(firstSymptomItem);
  }
}
