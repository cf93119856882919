/*
 * Holds the views of the old pregnancy info settings screen plus an included toolbar binding, and
 * has no expressions of its own. The constructor maps 14 view slots, gives twelve of them and the
 * toolbar to the superclass, links the toolbar as a contained binding and then calls invalidateAll
 * to schedule a first pass. Every pass only clears this binding's dirty flag and runs the
 * toolbar's bindings. invalidateAll and hasPendingBindings both reach into the toolbar, so a
 * change pending there counts as pending here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_old_pregnancy_info_settings layout.
 */
public class ActivityOldPregnancyInfoSettingsBinding extends OldPregnancyInfoSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 14 slots that mapBindings fills. setIncludes records that the view in
        // slot 0, the root, holds the layout_toolbar include, and that its binding goes in slot
        // 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {13}
            , new int[] {com.tormezo.trocandofraldas.R.layout.layout_toolbar});
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 13 the
        // include, so the ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.deleteButton, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.durationText, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.endDateText, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.radioReason2, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.radioReason3, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.radioReason4, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.radioReasonCompleted, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.radioReasonOther, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.reactivateButton, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.reactivateContainer, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.saveButton, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.startDateText, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOldPregnancyInfoSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills all 14 slots from the ids and the include
        // before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOldPregnancyInfoSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (app.databinding.ToolbarBinding) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar to this binding so the toolbar's rebind requests are routed through
        // it. This runs before invalidateAll, which calls into the toolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. One set bit is enough because executeBindings tests no
                // particular bit.
                mDirtyFlags = 0x2L;
        }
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
        // The toolbar keeps its own flags, so a change pending there is reported even when this
        // binding's flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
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
        // The pass's only real work is to run the toolbar's pending bindings now, inside this
        // binding's pass.
        executeBindingsOn(toolbar);
    }
}
