/*
 * Binds a day info card that holds four included symptom rows inside the linear layout at slot 1,
 * alongside six id-mapped views. The constructor collects twelve slots with mapBindings, passes
 * the card views and the four row bindings to the base class, and links each row with
 * setContainedBinding. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding first and then all four rows, so refreshing the card also refreshes every row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class DayInfoCardBinding2 extends DayInfoCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes sit inside slot 1 and fill slots 2 to 5, all inflated from the same item
        // layout. Slots 6 to 11 come from the ids below, which makes 12 in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
            new int[] {2, 3, 4, 5}, new int[] {R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.cardRootLayout, 7);
        sViewsWithIds.put(R.id.actionInfo, 8);
        sViewsWithIds.put(R.id.dragImageView, 9);
        sViewsWithIds.put(R.id.actionAdd, 10);
        sViewsWithIds.put(R.id.actionRemove, 11);
    }
    @NonNull
    private final android.widget.FrameLayout frameRootLayout;
    @NonNull
    private final android.widget.LinearLayout linearRootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll stores 0x10.
     */
    private long mDirtyFlags = -1L;

    public DayInfoCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DayInfoCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 equals the number of included row bindings. The casts follow
        // the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (DayInfoItemBinding) bindings[4]
            , (DayInfoItemBinding) bindings[5]
            , (DayInfoItemBinding) bindings[3]
            , (DayInfoItemBinding) bindings[2]
            );
        // included symptom rows are named by their order in the layout
        setContainedBinding(this.thirdSymptomItem);
        setContainedBinding(this.fourthSymptomItem);
        // Slot 0 is the root frame. Both root layouts are kept in this class, and their marker
        // tags are cleared.
        this.frameRootLayout = (android.widget.FrameLayout) bindings[0];
        this.frameRootLayout.setTag(null);
        this.linearRootLayout = (android.widget.LinearLayout) bindings[1];
        this.linearRootLayout.setTag(null);
        setContainedBinding(this.secondSymptomItem);
        setContainedBinding(this.firstSymptomItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings zeroes it.
                mDirtyFlags = 0x10L;
        }
        // Each row is invalidated too, so a full refresh of the card reaches all four included
        // layouts before the rebind is scheduled.
        firstSymptomItem.invalidateAll();
        secondSymptomItem.invalidateAll();
        thirdSymptomItem.invalidateAll();
        fourthSymptomItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first, then the rows in order, stopping at the first
        // one with work left. A single stale row is enough to report the card as pending.
        if (firstSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (secondSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (thirdSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (fourthSymptomItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock, so a concurrent invalidateAll either lands
            // before and is consumed, or lands after and schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs each row's pending bindings now, within this pass, instead of leaving them to their
        // own scheduled rebinds.
        ViewDataBinding.executeBindingsOn(firstSymptomItem);
        ViewDataBinding.executeBindingsOn(secondSymptomItem);
        ViewDataBinding.executeBindingsOn(thirdSymptomItem);
        ViewDataBinding.executeBindingsOn(fourthSymptomItem);
    }
}
