/*
 * Binds a compact card built the same way as the four-row card, but with only two
 * item_day_info_symptom includes and a ten-slot view array. The constructor passes the card views
 * and both nested bindings to the superclass, registers them as contained and invalidates.
 * hasPendingBindings, invalidateAll and executeBindings then forward to both nested bindings,
 * while the card itself binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class DayInfoCardCompactBinding extends PregnancyTestDayInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, and invalidateAll replaces it with bit 0x4. Either value makes
     * hasPendingBindings true until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public DayInfoCardCompactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending when either nested row has work, even if its own flag is
        // zero.
        if (secondSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (firstSymptomItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Both rows are invalidated together with the card, so a full refresh reaches them too.
        secondSymptomItem.invalidateAll();
        firstSymptomItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(secondSymptomItem);
        executeBindingsOn(firstSymptomItem);
    }

    private DayInfoCardCompactBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 2 and 3 hold the nested bindings for the includes, and slots 4 to 9 hold the views
        // found by id. Arguments follow the superclass parameter order, so the slot numbers appear
        // out of sequence.
        super(bindingComponent, root, 2,
            (android.widget.ImageView) bindings[8],
            (android.widget.ImageView) bindings[6],
            (android.widget.ImageView) bindings[9],
            (android.widget.LinearLayout) bindings[5],
            (androidx.cardview.widget.CardView) bindings[4],
            (android.widget.ImageView) bindings[7],
            (ItemDaySymptomBinding) bindings[3],
            (ItemDaySymptomBinding) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registers both rows as contained bindings of the card. This must follow the super call
        // that sets the fields.
        setContainedBinding(this.firstSymptomItem);
        setContainedBinding(this.secondSymptomItem);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // Slot 1, the inner LinearLayout, holds two item_day_info_symptom includes bound into
        // slots 2 and 3. The size 10 matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_day_info_symptom", "item_day_info_symptom"},
            new int[] {2, 3},
            new int[] {R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.cardRootLayout, 5);
        sViewsWithIds.put(R.id.actionInfo, 6);
        sViewsWithIds.put(R.id.dragImageView, 7);
        sViewsWithIds.put(R.id.actionAdd, 8);
        sViewsWithIds.put(R.id.actionRemove, 9);
    }

}
