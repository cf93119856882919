/*
 * Wires the home cycle screen's 24 views into HomeFragmentBinding and binds one value: a drawable
 * placed into iconBell on each full rebind. The constructor builds the array with mapBindings,
 * passes the views to the superclass in its argument order, clears two tags and calls
 * invalidateAll. The single flag bit 0x1 that invalidateAll sets makes the next executeBindings
 * load the drawable. Within this class, invalidateAll is the only method that sets that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.formatting.ImageBinder;
import androidx.appcompat.content.res.AppCompatResources;

import com.tormezo.menstrualcycletfapp.ui.home.AddedDayBodySignalsView;
import com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarView;
import com.tormezo.menstrualcycletfapp.ui.home.ncycleview.NCycleView;
import com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleView;
import com.tormezo.trocandofraldas.R;

/**
 * Binding for the home cycle screen. It fills the view fields declared by HomeFragmentBinding from
 * the 24-slot array that mapBindings builds from the root view.
 */
public class HomeCycleBinding extends HomeFragmentBinding  {

    /**
     * With no includes, there are no nested bindings to forward invalidation or execution to.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 have no entry
        // here, so mapBindings fills them without this table.
        VIEW_IDS = new SparseIntArray();
        // The custom views at 9, 11, 12 and 20 are cast to their own types in the constructor, so
        // their ids here must point at views of those types.
        VIEW_IDS.put(R.id.backgroundImage, 2);
        VIEW_IDS.put(R.id.scrollView, 3);
        VIEW_IDS.put(R.id.mainLayout, 4);
        VIEW_IDS.put(R.id.topView, 5);
        VIEW_IDS.put(R.id.actionChangeTheme, 6);
        VIEW_IDS.put(R.id.actionCycleInfo, 7);
        VIEW_IDS.put(R.id.month, 8);
        VIEW_IDS.put(R.id.cycleWeekCalendarView, 9);
        VIEW_IDS.put(R.id.hintAfterBabyBirth, 10);
        VIEW_IDS.put(R.id.cycleView, 11);
        VIEW_IDS.put(R.id.pregnancyCycleView, 12);
        VIEW_IDS.put(R.id.bottomBodySignalLayout, 13);
        VIEW_IDS.put(R.id.layoutBodySignals, 14);
        VIEW_IDS.put(R.id.leftEndShadow, 15);
        VIEW_IDS.put(R.id.rightEndShadow, 16);
        VIEW_IDS.put(R.id.hintLogPeriodStrength, 17);
        VIEW_IDS.put(R.id.iconArrowRight, 18);
        VIEW_IDS.put(R.id.fabAddDayRecord, 19);
        VIEW_IDS.put(R.id.addedDayBodySignalsView, 20);
        VIEW_IDS.put(R.id.layoutBackupData, 21);
        VIEW_IDS.put(R.id.msgBackupData, 22);
        VIEW_IDS.put(R.id.actionBackupData, 23);
    }
    private long mDirtyFlags = -1L;

    public HomeCycleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 24 covers slots 0 and 1 plus the id-mapped slots 2 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_IDS));
    }
    private HomeCycleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order; for example, the first argument
        // is slot 23 and the last is slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[23]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (AddedDayBodySignalsView) bindings[20]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[13]
            , (NCycleView) bindings[11]
            , (CycleWeekCalendarView) bindings[9]
            , (FrameLayout) bindings[19]
            , (View) bindings[10]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[14]
            , (View) bindings[15]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[22]
            , (NPregnancyCycleView) bindings[12]
            , (View) bindings[16]
            , (LinearLayout) bindings[0]
            , (ScrollView) bindings[3]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[1]
        );
        // Clears the tags on the views mapBindings placed in the array, so those tags no longer show
        // on the views.
        this.rightEndShadow.setTag(null);
        this.iconBell.setTag(null);
        // Stores this binding on the root after the tags are cleared; invalidateAll then schedules
        // the first pass instead of running it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no nested bindings, the flag word alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means an invalidateAll that arrives
        // during the pass sets the bit again for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag, so after invalidateAll the check is 1 & 0x1 = 1 and the
        // drawable loads, while a pass with flags 0 skips the load.
        if ((dirtyFlags & 0x1L) != 0) {
                // The drawable is resolved through AppCompatResources with iconBell's own context,
                // then handed to ImageBinder.loadDrawable for that view.
                ImageBinder.loadDrawable(this.iconBell, AppCompatResources.getDrawable(iconBell.getContext(), R.drawable.bg_watercolor));
        }
    }
}
