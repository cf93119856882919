/*
 * Binds the cycle home layout's views and puts one watercolor drawable on two of them. The public
 * constructor has ViewDataBinding.mapBindings collect the views into a 17-slot array. Views with
 * ids are placed through sViewsWithIds, and slots 0 to 2 are found by their binding tags. The
 * slots are then handed to the parent class by position. A single dirty bit, set at construction
 * and by invalidateAll, makes executeBindings load the drawable, and nothing else in this class
 * sets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import app.formatting.ImageBinder;

import com.tormezo.menstrualcycletfapp.ui.home.ncycleview.NCycleCircleView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.RatioImageView;

public class CycleHomeBinding extends NCycleViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. For example, circleView goes to slot 3,
     * which the private constructor casts to NCycleCircleView. Slots 0 to 2 are not listed because
     * mapBindings finds those views by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.circleView, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dayInfoViewPager, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.emptyDataLayout, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionLogPeriod, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectedDate, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionDayInfoPrevious, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionDayInfoNext, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectedDayViewRootLayout, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectedDayView, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectedDayBkgImageView, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectedDayOvulation, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectedDayDateText, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.periodDayIndicatorTextView, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.ovulationDayIndicatorTextView, 16);
    }

    /**
     * Dirty bits guarded by this object's lock, and bit 0x1 is the only one executeBindings reads.
     * Starting at -1 sets every bit, so the first pass binds even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout rootLayout;

    public CycleHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The highest slot in sViewsWithIds is 16, so 17 slots cover indexes 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a rebind requested from another
        // thread is seen here.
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
            // Assigns rather than ORs because 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        // The bit is set first so that the executeBindings pass this schedules sees it.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, then does the view work outside the lock.
        // An invalidateAll that runs during the work sets the bit again and triggers another pass,
        // so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each view resolves the drawable with its own context, so the drawable uses that
            // view's theme.
            ImageBinder.loadDrawable(
                    ratioImage,
                    AppCompatResources.getDrawable(
                            ratioImage.getContext(),
                            com.tormezo.trocandofraldas.R.drawable.bg_watercolor));
            ImageBinder.loadDrawable(
                    backIcon,
                    AppCompatResources.getDrawable(
                            backIcon.getContext(),
                            com.tormezo.trocandofraldas.R.drawable.bg_watercolor));
        }
    }

    private CycleHomeBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Passes the slots in the order of the parent constructor's parameters. Slot numbers come
        // from sViewsWithIds; for example, slot 9 is actionDayInfoNext and goes first. Reordering
        // one list without the other casts the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (NRoundSidedButtonSmall) bindings[6]
                , (NCycleCircleView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[10]
                , (RatioImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        // Slot 0 is the layout root, held here so its tag can be cleared.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the binding tags that mapBindings matched for slots 0 to 2.
        this.rootLayout.setTag(null);
        this.ratioImage.setTag(null);
        this.backIcon.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Schedules the first bind, which loads the drawable.
        invalidateAll();
    }

}
