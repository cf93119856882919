/*
 * Connects four SelectorLayout views, four id-tagged text views and an action button to its
 * superclass's fields, and gives each selector a fixed corner radius when bound. mapBindings fills
 * ten slots: 0 is the root LinearLayout, 1 to 4 are the selectors, found by binding tag because
 * sViewsWithIds does not list them, and 5 to 9 are the listed views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;
import com.tormezo.trocandofraldas.R;

public class LanguageSelectionBinding extends SelectorsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textSpanish, 5);
    sViewsWithIds.put(R.id.textSpanishArgentina, 6);
    sViewsWithIds.put(R.id.textSpanishMexico, 7);
    sViewsWithIds.put(R.id.textPortuguese, 8);
    sViewsWithIds.put(R.id.actionNext, 9);
  }

  public LanguageSelectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock and acted on after it, so an invalidateAll
      // arriving during the pass sets a new flag for the next pass instead of being cleared
      // unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After construction the flag is 1, so 1 & 0x1 is nonzero and all four radii are set to 30; a
    // later pass with no new invalidation reads 0 and skips them.
    if ((dirtyFlags & 0x1L) != 0) {
        SelectorLayout.setRadius(this.selectorFirst, 30.0f);
        SelectorLayout.setRadius(this.selectorSecond, 30.0f);
        SelectorLayout.setRadius(this.selectorThird, 30.0f);
        SelectorLayout.setRadius(this.selectorFourth, 30.0f);
    }
  }
  private LanguageSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (NRoundSidedButton) bindings[9]
        , (SelectorLayout) bindings[4]
        , (SelectorLayout) bindings[1]
        , (SelectorLayout) bindings[2]
        , (SelectorLayout) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    // Slots 1 to 4 were found by tag, so each tag is cleared once mapping has read it.
    this.selectorFirst.setTag(null);
    this.selectorSecond.setTag(null);
    this.selectorThird.setTag(null);
    this.selectorFourth.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
