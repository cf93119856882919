/*
 * Binding for a reports screen with cycle, period and ovulation graph sections and an included
 * toolbar. Views found by id are passed to the superclass. The root and the three selector
 * layouts, which sit in tagged slots 0 to 3, are kept as private fields here. On a full rebind,
 * executeBindings gives each selector layout a radius of 8 and then executes the toolbar's
 * bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;
import com.tormezo.trocandofraldas.R;

public class GraphReportsBinding extends CycleDurationGraphBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes = new ViewDataBinding.IncludedLayouts(13);
    // The toolbar include belongs to the root in slot 0 and becomes the ToolbarBinding in slot 4.
    includes.setIncludes(0, 
            new String[]{"layout_toolbar"},
            new int[]{4},
            new int[]{ R.layout.layout_toolbar});
    // view ids mapped to their binding slots
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.layoutCycleDuration, 5);
    viewsWithIds.put(R.id.cycleDurationGraph, 6);
    viewsWithIds.put(R.id.layoutPeriodDuration, 7);
    viewsWithIds.put(R.id.periodDurationGraph, 8);
    viewsWithIds.put(R.id.layoutOvulationDuration, 9);
    viewsWithIds.put(R.id.ovulationDurationGraph, 10);
    viewsWithIds.put(R.id.cycleDurationGraphList, 11);
    viewsWithIds.put(R.id.actionAddPeriodPeriods, 12);
  }
  private long dirtyFlags = -1L;
  private final android.widget.LinearLayout rootLayout;
  private final com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout cycleDurationLayout;
  private final com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout periodDurationLayout;
  private final com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout ovulationDurationLayout;

  public GraphReportsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }
  private GraphReportsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 counts the toolbar child. The thirteen slots are laid out as tagged views
    // at 0 to 3, the toolbar at 4 and id-mapped views at 5 to 12.
    super(bindingComponent, root, 1
      , (TextView) bindings[12]
      , (com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView) bindings[6]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[7]
      , (com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView) bindings[10]
      , (com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView) bindings[8]
      , (ToolbarBinding) bindings[4]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // These selectors have no entry in viewsWithIds, so they are found only through their binding
    // tags, which are cleared right after each one is read.
    this.cycleDurationLayout = (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[1];
    this.cycleDurationLayout.setTag(null);
    this.periodDurationLayout = (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[2];
    this.periodDurationLayout.setTag(null);
    this.ovulationDurationLayout = (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[3];
    this.ovulationDurationLayout.setTag(null);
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
      // 0x2 is the bit just above the toolbar's field bit 0x1 and marks a full rebind. It is the
      // only bit that executeBindings tests.
      dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and reset under the lock, so a flag set after this point leads to a
      // fresh pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // This is true on the first pass, because both the initial -1L and invalidateAll set bit 0x2.
    // Any pass whose flags lack this bit leaves the radii unchanged.
    if ((dirtyFlags & 0x2L) != 0) {
      SelectorLayout.setRadius(this.cycleDurationLayout, 8.0f);
      SelectorLayout.setRadius(this.periodDurationLayout, 8.0f);
      SelectorLayout.setRadius(this.ovulationDurationLayout, 8.0f);
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
