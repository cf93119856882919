/*
 * Binds a day-info card that embeds three copies of the item_day_info_symptom layout as child
 * bindings. The constructor maps eleven views and registers each child with setContainedBinding so
 * the child is rebound through this parent. It then invalidates everything. hasPendingBindings,
 * invalidateAll and executeBindings each handle this binding's own flags first and then the three
 * children, so invalidating or rebinding here reaches every symptom item. No values are bound at
 * this level.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class DayInfoBinding extends DayInfoBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the frame root, 1 the content layout that contains the includes, 2 to
        // 4 the three included bindings and 5 to 10 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument 1 says the includes sit inside the view at slot 1; the three arrays
        // pair each layout name with its slot and layout resource.
        sIncludes.setIncludes(1
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {2, 3, 4}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardView, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cardRootLayout, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionInfo, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dragImageView, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionAdd, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionRemove, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public DayInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DayInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one per included binding; the ItemDaySymptomBinding casts
        // take slots 4, 2 and 3 in the order the base constructor lists them.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (app.databinding.ItemDaySymptomBinding) bindings[4]
            , (app.databinding.ItemDaySymptomBinding) bindings[2]
            , (app.databinding.ItemDaySymptomBinding) bindings[3]
            );
        // Makes this binding the child's containing binding, so rebind requests from the child are
        // routed through this one.
        setContainedBinding(symptomItem2);
        setContainedBinding(symptomItem3);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(symptomItem1);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true as soon as this binding or any child has work; the children are asked
            // only when this binding's own flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (symptomItem3.hasPendingBindings()) {
            return true;
        }
        if (symptomItem1.hasPendingBindings()) {
            return true;
        }
        if (symptomItem2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is 1 << 3, the bit just above the three low bits that match the local field
                // count of 3.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so a full rebind here also refreshes every symptom item.
        symptomItem3.invalidateAll();
        symptomItem1.invalidateAll();
        symptomItem2.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only forwards to the children so their pending
        // bindings run now, in the same order used above.
        ViewDataBinding.executeBindingsOn(symptomItem3);
        ViewDataBinding.executeBindingsOn(symptomItem1);
        ViewDataBinding.executeBindingsOn(symptomItem2);
    }

}
