package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_add_ultrasound layout.
 */
public class ActivityAddUltrasoundBindingImpl extends ActivityAddUltrasoundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionSave, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.amnioticLiquidAltered, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.amnioticLiquidGroup, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.amnioticLiquidLabel, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.amnioticLiquidNormal, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.babySizeInput, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.babyWeightInput, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.focusHolder, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.genderContainer, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconBack, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconInfo, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.movementsContainer, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nuchalScanAltered, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nuchalScanGroup, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nuchalScanLabel, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nuchalScanNormal, 16);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.positionContainer, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddUltrasoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddUltrasoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
