/*
 * Binds a LinearLayout-rooted section that holds six nested item_day_info_symptom bindings, kept
 * by DayInfoPMovementsBinding as symptom1 to symptom6. The constructor fills a 15-slot array
 * through mapBindings, hands the typed views and item bindings to the superclass, registers all
 * six items as contained, clears two tags and invalidates. From then on, each invalidate, pending
 * check and execute pass handles the section's own dirty flags and then the six items in the fixed
 * order 5, 6, 1, 4, 3, 2. The section itself sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class DayInfoSymptomsBinding3 extends DayInfoPMovementsBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(15);
    static {
        // Six includes inside slot 1 fill slots 2 to 7; which symptom field each slot becomes is
        // decided by the argument order in the superclass call, not by the order here.
        INCLUDES.setIncludes(1,
                new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
                new int[] {2, 3, 4, 5, 6, 7},
                new int[] {R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});
    }
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Id-mapped views follow the includes at 8 to 14, so the array length of 15 is one past
        // the last id slot.
        VIEW_IDS.put(R.id.cardView, 8);
        VIEW_IDS.put(R.id.cardRootLayout, 9);
        VIEW_IDS.put(R.id.actionInfo, 10);
        VIEW_IDS.put(R.id.dragImageView, 11);
        VIEW_IDS.put(R.id.actionAdd, 12);
        VIEW_IDS.put(R.id.actionRemove, 13);
        VIEW_IDS.put(R.id.bottomMarginView, 14);
    }
    private final LinearLayout dayInfoLayout;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DayInfoSymptomsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }
    private DayInfoSymptomsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count; invalidateAll uses 0x40, which is 1 shifted left by 6, the
        // first bit above the counted fields.
        super(bindingComponent, root, 6
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (View) bindings[14]
            , (LinearLayout) bindings[9]
            , (CardView) bindings[8]
            , (ImageView) bindings[11]
            , (ItemDaySymptomBinding) bindings[4]
            , (ItemDaySymptomBinding) bindings[7]
            , (ItemDaySymptomBinding) bindings[6]
            , (ItemDaySymptomBinding) bindings[5]
            , (ItemDaySymptomBinding) bindings[2]
            , (ItemDaySymptomBinding) bindings[3]
        );
        // Registering each item as contained links it to this binding, so a rebind that an item
        // requests is handled as a rebind of the whole section.
        setContainedBinding(this.symptom1);
        setContainedBinding(this.symptom2);
        setContainedBinding(this.symptom3);
        setContainedBinding(this.symptom4);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dayInfoLayout = (LinearLayout) bindings[1];
        this.dayInfoLayout.setTag(null);
        setContainedBinding(this.symptom5);
        setContainedBinding(this.symptom6);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    // The lock covers only this binding's flags; the items are polled afterwards,
                    // and the first one with pending bindings ends the check early.
                    if (mDirtyFlags != 0) {
                    return true;
                }
            }
                if (this.symptom5.hasPendingBindings()) {
                    return true;
                }
                if (this.symptom6.hasPendingBindings()) {
                    return true;
                }
                if (this.symptom1.hasPendingBindings()) {
                    return true;
                }
                if (this.symptom4.hasPendingBindings()) {
                    return true;
                }
                if (this.symptom3.hasPendingBindings()) {
                    return true;
                }
                if (this.symptom2.hasPendingBindings()) {
                    return true;
                }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the word to just the all bit, then cascades the invalidation to every item
                // before scheduling a single rebind for the section.
                mDirtyFlags = 0x40L;
        }
        this.symptom5.invalidateAll();
        this.symptom6.invalidateAll();
        this.symptom1.invalidateAll();
        this.symptom4.invalidateAll();
        this.symptom3.invalidateAll();
        this.symptom2.invalidateAll();
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No value in this section depends on the flags, so they are simply cleared;
            // executeBindingsOn then runs each item's pending bindings right away, in the same
            // order used above.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.symptom5);
        executeBindingsOn(this.symptom6);
        executeBindingsOn(this.symptom1);
        executeBindingsOn(this.symptom4);
        executeBindingsOn(this.symptom3);
        executeBindingsOn(this.symptom2);
    }
}
