/*
 * Wires the pregnancy-mode deactivation screen into the RadioStepBinding base. That base takes a
 * title, an icon, a next button, a radio group and four radio buttons. mapBindings fills 10 slots
 * from the ID table, and the constructor casts and forwards them in the base's parameter order.
 * The flag lifecycle is the single-bit one, with nothing bound into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_deactivate_pregnancy_mode layout.
 */
public class ActivityDeactivatePregnancyModeBinding extends RadioStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the base constructor's parameter order, not the ID names.
        // intentsVehicleDate takes slot 1, while its 0, 1 and 2 variants take slots 5 to 7.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.intentsVehicleDate, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconView, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.titleView, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionNext, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.intentsVehicleDate0, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.intentsVehicleDate1, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.intentsVehicleDate2, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.radioGroup, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.title0, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeactivatePregnancyModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine ID slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeactivatePregnancyModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Four RadioButton arguments share
        // a type, so their order alone decides which field each view lands in.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag left for mapBindings.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sole flag bit, meaning "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
