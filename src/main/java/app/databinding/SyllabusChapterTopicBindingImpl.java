/*
 * Concrete chapter-topic binding that binds one variable, description, into the chapterLabel text
 * view. setDescription stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later reads the flags under the lock and writes the text whenever either the description bit or
 * the full-rebind bit is set. All other views are only looked up and handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tormezo.trocandofraldas.R;

public class SyllabusChapterTopicBindingImpl extends SyllabusChapterTopicBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressLineViewTop, 2);
    sViewsWithIds.put(R.id.progressLineViewBottom, 3);
    sViewsWithIds.put(R.id.indexLayout, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.description, 6);
  }
  // bit 0x1: description changed, bit 0x2: full rebind
  private long mDirtyFlags = -1L;
  private final android.widget.LinearLayout rootLayout;

  public SyllabusChapterTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The seven slots are the root at 0, chapterLabel at 1 (found by its tag, since it has no id
    // entry) and five id-mapped views at 2 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SyllabusChapterTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[6]
      , (com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout) bindings[4]
      , (TextView) bindings[1]
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[2]
      , (TextView) bindings[5]
      );
    // Clears the tag used to find chapterLabel, which is the only child view that executeBindings
    // writes to.
    this.chapterLabel.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public void setDescription(String Description) {
        // The field is written outside the lock and only the flag update is synchronized. Because
        // rebind requests are coalesced, several setter calls within one frame can share a single
        // pass.
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String description = this.description;
    // 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is
    // nonzero, so the current description is written even if it never changed. A null description
    // is passed to setText as null.
    if ((dirtyFlags & 0x3L) != 0) {
        {
          TextViewBindingAdapter.setText(this.chapterLabel, description);
        }
    }
  }
}
