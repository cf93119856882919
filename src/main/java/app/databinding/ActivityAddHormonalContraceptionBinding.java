/*
 * Binds the hormonal contraception layout, which pulls in two child layouts in different ways.
 * layout_toolbar is declared as an include, so mapping puts a ToolbarBinding in slot 31, and this
 * binding adopts it: invalidation, pending checks and each pass also reach the toolbar.
 * progressInclude is only a view found by id, and the constructor wraps it with
 * LayoutOnboardingProgressBinding.bind. setProgress and setMaxValue store their values and set
 * their own dirty bits, and executeBindings clears those bits before running the toolbar's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_add_hormonal_contraception layout.
 */
public class ActivityAddHormonalContraceptionBinding extends AddHormonalContraceptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 46 slots. The include is registered under the view at slot 0, the root, and
        // its binding, built from layout_toolbar, is stored in slot 31.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {31}
            , new int[] {com.tormezo.trocandofraldas.R.layout.layout_toolbar});
        // Each id's number is the slot the constructor reads; slot 0, the root, needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnNext, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconView, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indicatorOptionThree, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indicatorOptionTwo, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indicatorTypeFive, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indicatorTypeFour, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indicatorTypeOne, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indicatorTypeThree, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indicatorTypeTwo, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indicatorTypeZero, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.indicatorYes, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutExtra, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutOptionThree, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutOptionTwo, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutTypeFive, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutTypeFour, 16);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutTypeOne, 17);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutTypeThree, 18);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutTypeTwo, 19);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutTypeZero, 20);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutTypes, 21);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutYes, 22);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.optionOneDetails, 23);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.optionOneHint, 24);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.optionOneLabel, 25);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.optionOneLayout, 26);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.optionThreeLabel, 27);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.optionTwoLabel, 28);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.progressBar, 29);
        // Listed as a plain id, not an include, so slot 30 holds a View that the constructor must
        // turn into a binding itself.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.progressInclude, 30);
        // Numbering jumps from 30 to 32 here because slot 31 belongs to the toolbar include.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tvTypeLabel, 32);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type0Label, 33);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type0Layout, 34);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type1Label, 35);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type1Layout, 36);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type2Label, 37);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type2Layout, 38);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type3Label, 39);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type3Layout, 40);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type4Label, 41);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type4Layout, 42);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type5Label, 43);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.type5Layout, 44);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.typeContainer, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddHormonalContraceptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots: the root, 44 id-tagged views and the toolbar include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityAddHormonalContraceptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets slots 1-45 by position, with 1 as the local field count. Slot 30 is
        // wrapped by LayoutOnboardingProgressBinding.bind, while slot 31 already holds a
        // ToolbarBinding and is only cast. A slot whose view class differs from its cast throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[13]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ProgressBar) bindings[29]
            , app.databinding.LayoutOnboardingProgressBinding.bind((View) bindings[30])
            , (app.databinding.ToolbarBinding) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container before invalidateAll runs, so the toolbar's
        // rebind requests are routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stands for a full rebind and replaces any bits set so far; setProgress uses
                // 0x2 and setMaxValue uses 0x4.
                mDirtyFlags = 0x8L;
        }
        // Also marks the included toolbar dirty, so its views are rebound in the pass that
        // executeBindingsOn(toolbar) runs.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work pending in the toolbar too, so a caller waiting for hasPendingBindings to
        // turn false also waits for the child.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setProgress(int progress) {
        // mProgress lives in the base class. The write happens before the bit is set under the
        // lock, so a pass that sees 0x2 also sees this value.
        this.mProgress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setMaxValue(int maxValue) {
        // Same pattern, with bit 0x4 for mMaxValue.
        this.mMaxValue = maxValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // Clears the bits without keeping a copy, since this pass writes no view from them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings last, after this binding's own flags are cleared.
        executeBindingsOn(toolbar);
    }
}
