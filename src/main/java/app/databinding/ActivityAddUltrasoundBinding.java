/*
 * Wraps an inflated ultrasound-entry screen so callers get typed, non-null references to its
 * seventeen ID-bearing views without looking each one up. The static table pairs each view ID with
 * a slot number. The public constructor has mapBindings walk the view tree once into an 18-slot
 * array, and the private constructor casts each slot into its field. A single dirty flag, guarded
 * by the instance lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, which writes nothing into the views.
 */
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
public class ActivityAddUltrasoundBinding extends ViewDataBinding  {

    /**
     * No layouts are included, so this stays null and mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view ID with a slot in the bindings array, and the private constructor
        // reads that slot for that view. If the two disagree, the cast there throws or the wrong
        // view is wired.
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
        // Slot 17 is the highest here, which is why the array below is sized 18: slot 0 for the
        // root plus slots 1 to 17.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.positionContainer, 17);
    }
    // views
    @NonNull
    public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionSave;
    @NonNull
    public final android.widget.RadioButton amnioticLiquidAltered;
    @NonNull
    public final com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup amnioticLiquidGroup;
    @NonNull
    public final android.widget.TextView amnioticLiquidLabel;
    @NonNull
    public final android.widget.RadioButton amnioticLiquidNormal;
    @NonNull
    public final android.widget.EditText babySizeInput;
    @NonNull
    public final android.widget.EditText babyWeightInput;
    @NonNull
    public final android.widget.LinearLayout focusHolder;
    @NonNull
    public final android.widget.LinearLayout genderContainer;
    @NonNull
    public final android.widget.ImageView iconBack;
    @NonNull
    public final android.widget.ImageView iconInfo;
    @NonNull
    public final android.widget.LinearLayout movementsContainer;
    @NonNull
    public final android.widget.RadioButton nuchalScanAltered;
    @NonNull
    public final com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup nuchalScanGroup;
    @NonNull
    public final android.widget.TextView nuchalScanLabel;
    @NonNull
    public final android.widget.RadioButton nuchalScanNormal;
    @NonNull
    public final android.widget.LinearLayout positionContainer;
    /**
     * The root LinearLayout has no entry in the ID table and always comes from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddUltrasoundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must stay one above the largest slot in the table. Here the 17 table slots
        // plus the root slot give 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddUltrasoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 holds whatever view carries the actionSave ID. If the layout gives that ID to a
        // view of another type, this cast throws ClassCastException when the binding is built.
        this.actionSave = (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[1];
        this.amnioticLiquidAltered = (android.widget.RadioButton) bindings[2];
        this.amnioticLiquidGroup = (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[3];
        this.amnioticLiquidLabel = (android.widget.TextView) bindings[4];
        this.amnioticLiquidNormal = (android.widget.RadioButton) bindings[5];
        this.babySizeInput = (android.widget.EditText) bindings[6];
        this.babyWeightInput = (android.widget.EditText) bindings[7];
        this.focusHolder = (android.widget.LinearLayout) bindings[8];
        this.genderContainer = (android.widget.LinearLayout) bindings[9];
        this.iconBack = (android.widget.ImageView) bindings[10];
        this.iconInfo = (android.widget.ImageView) bindings[11];
        this.movementsContainer = (android.widget.LinearLayout) bindings[12];
        this.nuchalScanAltered = (android.widget.RadioButton) bindings[13];
        this.nuchalScanGroup = (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[14];
        this.nuchalScanLabel = (android.widget.TextView) bindings[15];
        this.nuchalScanNormal = (android.widget.RadioButton) bindings[16];
        this.positionContainer = (android.widget.LinearLayout) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings read to recognise it, so no marker is
        // left on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from the view alone.
        setRootTag(root);
        // Runs last, after every final field is assigned, so the first scheduled rebind sees a
        // fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses and means "rebind everything". It
                // replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of binding on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both 0x1 and the all-ones start value report
            // true.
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
            // Zeroing the flag is the whole job here. After it, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
