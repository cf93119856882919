/*
 * Concrete binding for a day-info panel. It resolves twelve view slots from the inflated tree and
 * hands them to its superclass constructor. No variables are bound, so executeBindings only clears
 * the dirty state; the class is used for its typed view references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class DayInfoBinding3 extends CalendarAddedDayBodySignalsBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes = null;
    // Each layout id maps to a slot index in the array that mapBindings fills. Slot 0 has no id
    // entry and is passed on as bindings[0].
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.mainLayout, 1);
    viewsWithIds.put(R.id.actionClose, 2);
    viewsWithIds.put(R.id.date, 3);
    viewsWithIds.put(R.id.cycleDay, 4);
    viewsWithIds.put(R.id.dataLayout, 5);
    viewsWithIds.put(R.id.layoutAllBodySignals, 6);
    viewsWithIds.put(R.id.leftEndShadow, 7);
    viewsWithIds.put(R.id.rightEndShadow, 8);
    viewsWithIds.put(R.id.hintLogDayInfo, 9);
    viewsWithIds.put(R.id.iconArrowRight, 10);
    viewsWithIds.put(R.id.fabAddDayRecord, 11);
  }
  /**
   * -1L sets every bit, so hasPendingBindings reports true from construction until the first
   * executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  public DayInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 12 is the slot count: slot 0 plus the eleven id-mapped views at slots 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }
  private DayInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[2]
      , (TextView) bindings[4]
      , (FrameLayout) bindings[5]
      , (TextView) bindings[3]
      , (FrameLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[6]
      , (android.view.View) bindings[7]
      , (android.widget.LinearLayout) bindings[1]
      , (android.view.View) bindings[8]
      , (FrameLayout) bindings[0]
      );
    // Clears rootLayout's tag; setRootTag then stores this binding on the view passed in as root,
    // so the binding can be found from that view.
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
