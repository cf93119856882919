/*
 * Connects a layout's root view and eight id-tagged child views to the view fields its superclass
 * declares. The layout has no data expressions, so binding only clears a dirty flag. The public
 * constructor has mapBindings walk the root's tree into a nine-slot array: slot 0 is the root and
 * slots 1 to 8 are the ids listed in sViewsWithIds. The private constructor then casts each slot
 * and passes them in the superclass's parameter order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.trocandofraldas.R;

public class BodySignalsBinding extends AddedDayBodySignalsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainLayout, 1);
    sViewsWithIds.put(R.id.titleAllBodySignals, 2);
    sViewsWithIds.put(R.id.actionCloseAllBodySignals, 3);
    sViewsWithIds.put(R.id.layoutAllBodySignals, 4);
    sViewsWithIds.put(R.id.notesSeparator, 5);
    sViewsWithIds.put(R.id.notesLayout, 6);
    sViewsWithIds.put(R.id.noteText, 7);
    sViewsWithIds.put(R.id.actionEditSignals, 8);
  }

  public BodySignalsBinding(DataBindingComponent bindingComponent, View root) {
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
    // requestRebind schedules executeBindings instead of running it now, so several invalidations
    // before the next frame lead to a single pass.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private BodySignalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers come from sViewsWithIds, so bindings[3] is the actionCloseAllBodySignals view;
    // a cast that does not match the layout's view type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (NRoundSidedButtonSmall) bindings[8]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        , (View) bindings[5]
        , (FrameLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
