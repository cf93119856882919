/*
 * Binds a syllabus chapter item and shows its index. mapBindings fills an 11-entry array, with the
 * root at 0 and ten id-bearing views at 1 to 10, which the private constructor passes to
 * ChapterItemBinding in slot order. setIndex stores the number in mIndex, sets bit 0x1 and asks
 * for a rebind. executeBindings then copies and clears the flags under the lock and, when that bit
 * was set, writes the number into indexText as decimal text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout;

/**
 * Binds the layout_syllabus_chapter layout.
 */
public class LayoutSyllabusChapterBinding extends ChapterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the argument order of the superclass constructor, with the
        // RatioFrameLayout in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowIcon, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.descriptionText, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.divider, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.expandButton, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indexLayout, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indexText, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.lineBottom, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.lineTop, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.titleText, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.topicContainer, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSyllabusChapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSyllabusChapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (RatioFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the 0x1 bit that setIndex sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setIndex(int index) {
        // mIndex is set before the flag, so the scheduled pass reads the new number.
        this.mIndex = index;
        synchronized(this) {
            // Or-ing keeps a pending invalidate-all bit while adding this one.
            mDirtyFlags |= 0x1L;
        }
        // Calls made before the next pass are coalesced, so only the last index is shown.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means an index set during the pass
            // raises a new flag and a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Only bit 0x1 triggers this write. For example, setIndex(3) leads to the text "3",
            // and a negative index gives a leading minus sign.
            indexText.setText(String.valueOf(mIndex));
        }
    }
}
