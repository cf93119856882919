/*
 * Fills one row of a cycle report list. It finds the row's three child views by id and keeps a
 * cycle number, a first day, a last day and a pregnancy flag. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits
 * under the same lock and rewrites only the texts whose inputs changed. The constructor ends with
 * invalidateAll so that the first pass writes both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the list_item_cycle_report layout.
 */
public class ListItemCycleReportBinding extends CycleReportItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is the row's root,
        // so the array needs four entries.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cycleText, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconDownload, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.periodText, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemCycleReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCycleReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag lets the data binding library
        // find this binding again from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 stands for everything at once. Both masks in executeBindings include
                // it, so the next pass writes both texts.
                mDirtyFlags = 0x10L;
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
    public void setCycleNumber(int cycleNumber) {
        this.mCycleNumber = cycleNumber;
        synchronized(this) {
            // Bits set by the setters: 0x1 for the cycle number, 0x2 for the start day, 0x4 for
            // the end day and 0x8 for the pregnancy flag.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setStartDayMillis(long startDayMillis) {
        this.mStartDayMillis = startDayMillis;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setEndDayMillis(long endDayMillis) {
        this.mEndDayMillis = endDayMillis;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setHasPregnancy(boolean hasPregnancy) {
        this.mHasPregnancy = hasPregnancy;
        synchronized(this) {
            // Bit 0x8 is in neither mask that executeBindings tests, so a call to this setter
            // alone leads to a pass that rewrites no text.
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // sets its bit in the fresh flags and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.Context context = getRoot().getContext();
        // The row reads "Cycle <number>" above the cycle's first and last day.
        if ((dirtyFlags & 0x11L) != 0) {
            this.cycleText.setText(context.getString(com.tormezo.trocandofraldas.R.string.pdf_cycle_title) + " " + mCycleNumber);
        }
        // Mask 0x16 is 0x2 | 0x4 | 0x10. A new start or end day redraws the shared range text with
        // both dates; for example, flags 0x4 give 0x4 & 0x16 = 0x4, so this branch runs.
        if ((dirtyFlags & 0x16L) != 0) {
            this.periodText.setText(context.getString(com.tormezo.trocandofraldas.R.string.title_graph_cycle_day_range,
                    app.formatting.DateFormats.formatLocalDate(mStartDayMillis), app.formatting.DateFormats.formatLocalDate(mEndDayMillis)));
        }
    }
}
