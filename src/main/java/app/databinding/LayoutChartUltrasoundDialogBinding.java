/*
 * Binds the ultrasound dialog layout by collecting its root and twenty-two views with ids into one
 * array. It hands every view but the root, cast to its view type, to the parent binding. The id
 * table fixes the slot for each view, and the constructor reads those same slot numbers, so the
 * table and the casts must change together. After construction the only work is bookkeeping on the
 * dirty flag: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_chart_ultrasound_dialog layout.
 */
public class LayoutChartUltrasoundDialogBinding extends UltrasoundDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 22 follow the alphabetical order of the id names, so genderThree gets 5
        // before genderTwo gets 6, and movementFive comes before movementOne.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.amnioticLiquidText, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.babySizeText, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.babyWeightText, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.genderOne, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.genderThree, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.genderTwo, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.movementFive, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.movementFour, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.movementOne, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.movementSix, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.movementThree, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.movementTwo, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nuchalScanText, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.positionOne, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.positionTwo, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rowAmnioticLiquid, 16);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rowBabySize, 17);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rowBabyWeight, 18);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rowGender, 19);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rowMovements, 20);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rowNuchalScan, 21);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rowPosition, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutChartUltrasoundDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots are the root at 0 plus the twenty-two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutChartUltrasoundDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches its slot: the three value texts and the nuchal scan text are TextView,
        // the gender, movement and position markers are plain View, and the seven rows are
        // LinearLayout. A view of another type under one of these ids throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind is requested only after every field above has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the bit just past the zero observed fields; any nonzero value means a
                // rebind is pending.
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
        // The shared lock keeps this 64-bit write whole and visible to other threads that read the
        // flag under the same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
