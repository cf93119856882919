/*
 * Binding for a week-picker screen with a wheel picker, a done button and an included toolbar. Its
 * own pass binds nothing: it clears the flag and then executes the toolbar binding. Pending checks
 * and invalidation also reach the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class WeekPickerBinding extends PregnancyWeekBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes = new ViewDataBinding.IncludedLayouts(4);
    // The toolbar include belongs to the root in slot 0 and becomes the child binding in slot 1.
    includes.setIncludes(0, 
            new String[]{"layout_toolbar"},
            new int[]{1},
            new int[]{ R.layout.layout_toolbar});
    // view ids mapped to their binding slots
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.weekPicker, 2);
    viewsWithIds.put(R.id.actionDone, 3);
  }
  private long dirtyFlags = -1L;
  private final android.widget.LinearLayout rootLayout;

  public WeekPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private WeekPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 counts the toolbar. The superclass takes the button from slot 3, the
    // toolbar from slot 1 and the picker from slot 2.
    super(bindingComponent, root, 1
      , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[3]
      , (ToolbarBinding) bindings[1]
      , (com.aigestudio.wheelpicker.WheelPicker) bindings[2]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(toolbar);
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 sits just above the toolbar's field bit 0x1 and marks this binding's own full rebind.
      dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
