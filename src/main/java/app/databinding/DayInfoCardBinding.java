/*
 * Binds a card layout whose inner LinearLayout includes four copies of item_day_info_symptom, each
 * with its own ItemDaySymptomBinding. The constructor maps a twelve-slot view array, passes the
 * card views and the four nested bindings to the superclass, registers the nested bindings as
 * contained and then invalidates everything. After that, hasPendingBindings, invalidateAll and
 * executeBindings each forward to all four nested bindings, so a rebind of the card also rebinds
 * the symptom rows. The card itself binds no expressions and only keeps a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class DayInfoCardBinding extends HygieneProductsDayInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;
    private final LinearLayout rootLayout;
    /**
     * Starts as -1 (all bits set), so the card reports pending bindings before its first pass.
     * invalidateAll replaces this value with bit 0x10.
     */
    private long dirtyFlags = -1L;

    public DayInfoCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested symptom binding counts as pending for the card, even when the
        // card's own flag is zero.
        if (fourthSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (secondSymptomItem.hasPendingBindings()) {
            return true;
        }
        if (thirdSymptomItem.hasPendingBindings()) {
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
            dirtyFlags = 0x10L;
        }
        // Invalidating the card also invalidates each nested row, so no row keeps a stale value
        // after a full refresh.
        fourthSymptomItem.invalidateAll();
        secondSymptomItem.invalidateAll();
        thirdSymptomItem.invalidateAll();
        firstSymptomItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work in the same pass as the card's
        // own.
        executeBindingsOn(fourthSymptomItem);
        executeBindingsOn(secondSymptomItem);
        executeBindingsOn(thirdSymptomItem);
        executeBindingsOn(firstSymptomItem);
    }

    private DayInfoCardBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 2 to 5 hold the nested bindings created for the includes, and slots 6 to 11 hold
        // the views found by id. The arguments follow the superclass parameter order, not slot
        // order, and a view whose layout type differs from its cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 4,
            (android.widget.ImageView) bindings[10],
            (android.widget.ImageView) bindings[8],
            (android.widget.ImageView) bindings[11],
            (android.widget.LinearLayout) bindings[7],
            (androidx.cardview.widget.CardView) bindings[6],
            (android.widget.ImageView) bindings[9],
            (ItemDaySymptomBinding) bindings[5],
            (ItemDaySymptomBinding) bindings[3],
            (ItemDaySymptomBinding) bindings[4],
            (ItemDaySymptomBinding) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Marks each nested binding as contained by the card, so its rebinds run through the
        // card's pass. These calls read the superclass fields, so they must come after the super
        // call.
        setContainedBinding(this.firstSymptomItem);
        setContainedBinding(this.secondSymptomItem);
        setContainedBinding(this.thirdSymptomItem);
        setContainedBinding(this.fourthSymptomItem);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // setIncludes(1, ...) declares that the view in slot 1, the inner LinearLayout, holds four
        // item_day_info_symptom includes whose bindings go into slots 2, 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.cardRootLayout, 7);
        sViewsWithIds.put(R.id.actionInfo, 8);
        sViewsWithIds.put(R.id.dragImageView, 9);
        sViewsWithIds.put(R.id.actionAdd, 10);
        sViewsWithIds.put(R.id.actionRemove, 11);
    }

}
