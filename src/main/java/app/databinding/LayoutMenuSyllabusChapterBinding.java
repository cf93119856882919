/*
 * Binds a syllabus chapter row and shows its chapter number. mapBindings puts nine id-bearing
 * views in slots 1 to 9 for MenuSyllabusChapterBinding. setChapter stores the number, marks bit
 * 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * writes the number as text into chapterSubtitle whenever either the chapter bit or the
 * invalidate-all bit 0x2 is set. A null chapter clears the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the layout_menu_syllabus_chapter layout.
 */
public class LayoutMenuSyllabusChapterBinding extends MenuSyllabusChapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows the superclass constructor's arguments, not the order of views in the
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.frameContainer, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.leftDivider, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.chapterIcon, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.ratioFrame, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.chapterSubtitle, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rightDivider, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.topDivider, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.chapterTitle, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.itemContainer, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMenuSyllabusChapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root and nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutMenuSyllabusChapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-everything bit. It sits above the 0x1 bit that setChapter
                // uses, so both are covered by the 0x3 test in executeBindings.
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
    public void setChapter(Integer chapter) {
        // The field is written before the flag, so the pass the flag triggers reads the new value.
        this.chapter = chapter;
        synchronized(this) {
            // Or-ing keeps any bit already pending, so a setChapter right after invalidateAll
            // still gets the full refresh.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules the pass rather than running it, so several setChapter calls
        // before that pass bind only the last value.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one lock means a setChapter racing with this pass either
            // lands in this copy or sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The chapter's number shows in its index badge.
        if ((dirtyFlags & 0x3L) != 0) {
            // String.valueOf turns the boxed number into text, so 4 becomes "4". The null check
            // keeps a missing chapter from showing the word null.
            TextViewBindingAdapter.setText(this.chapterSubtitle, chapter == null ? null : String.valueOf(chapter));
        }
    }
}
