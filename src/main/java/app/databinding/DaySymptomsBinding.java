/*
 * Binding for a symptoms card with three included item layouts, each of which is its own child
 * binding. Pending checks, invalidation and execution are forwarded to all three children after
 * this binding's own flags are handled, so a rebind of the card also rebinds every item. Its own
 * pass sets nothing on its views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class DaySymptomsBinding extends CervicalPositionBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    // Slot 1 is the parent view that holds the includes. The three item_day_info_symptom layouts
    // become child bindings in slots 2, 3 and 4.
    includes = new ViewDataBinding.IncludedLayouts(11);
    includes.setIncludes(1, 
            new String[]{"item_day_info_symptom","item_day_info_symptom","item_day_info_symptom"},
            new int[]{2,3,4},
            new int[]{ R.layout.item_day_info_symptom,  R.layout.item_day_info_symptom,  R.layout.item_day_info_symptom});
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.cardView, 5);
    viewsWithIds.put(R.id.cardRootLayout, 6);
    viewsWithIds.put(R.id.actionInfo, 7);
    viewsWithIds.put(R.id.dragImageView, 8);
    viewsWithIds.put(R.id.actionAdd, 9);
    viewsWithIds.put(R.id.actionRemove, 10);
  }
  private long dirtyFlags = -1L;
  private final android.widget.FrameLayout rootLayout;
  private final android.widget.LinearLayout footerLayout;

  public DaySymptomsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }
  private DaySymptomsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 3 matches the three included item bindings. The casts follow the superclass
    // parameter order, which is not slot order: slot 4 is passed before slots 2 and 3.
    super(bindingComponent, root, 3
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[6]
      , (androidx.cardview.widget.CardView) bindings[5]
      , (android.widget.ImageView) bindings[8]
      , (DayInfoItemBinding) bindings[4]
      , (DayInfoItemBinding) bindings[2]
      , (DayInfoItemBinding) bindings[3]
      );
    // Marks each child as contained in this binding. All three are registered before invalidateAll
    // reaches them.
    setContainedBinding(firstSymptomItem);
    setContainedBinding(secondSymptomItem);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerLayout = (android.widget.LinearLayout) bindings[1];
    this.footerLayout.setTag(null);
    setContainedBinding(thirdSymptomItem);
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
    if (secondSymptomItem.hasPendingBindings()) {
      return true;
    }
    if (thirdSymptomItem.hasPendingBindings()) {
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
      // 0x8 is 1 << 3, the first bit above the three local field slots, and serves as this
      // binding's own full-rebind flag.
      dirtyFlags = 0x8L;
    }
    secondSymptomItem.invalidateAll();
    thirdSymptomItem.invalidateAll();
    firstSymptomItem.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Children run after this binding's flags are cleared, in the same second, third, first order
    // that invalidateAll uses.
    ViewDataBinding.executeBindingsOn(secondSymptomItem);
    ViewDataBinding.executeBindingsOn(thirdSymptomItem);
    ViewDataBinding.executeBindingsOn(firstSymptomItem);
  }
}
