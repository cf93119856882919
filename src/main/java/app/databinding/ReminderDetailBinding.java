/*
 * Concrete binding for the reminder detail screen, built on DatePickerScreenBinding. A static
 * table describes forty binding slots: slot 0 is the root, slot 1 an included toolbar layout, and
 * view ids fill slots 2 to 39. The public constructor collects the views into an array with
 * mapBindings, and the private one casts each slot to its view type for the superclass. Rebinding
 * keeps only a dirty flag here and hands the actual binding work to the included toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import app.jaltarel.DatePickerView2;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.trocandofraldas.R;

public class ReminderDetailBinding extends DatePickerScreenBinding {

    /**
     * Shared by all instances; built once in the static block and read by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndex;
    /**
     * Zero means nothing is waiting to rebind; every read and write happens under the instance
     * lock.
     */
    private long dirtyFlags;

    static {
        // The toolbar layout is included at binding index 1 of the root (index 0).
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(40);
        includedLayouts = includedLayouts2;
        // Slot 1 receives the ToolbarBinding that the private constructor casts from bindings[1].
        includedLayouts2.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        // Each id maps to its slot in the bindings array; for example R.id.scrollView goes to 2,
        // and the private constructor then casts bindings[2] to ScrollView.
        sparseIntArray.put(R.id.scrollView, 2);
        sparseIntArray.put(R.id.reminder, 3);
        sparseIntArray.put(R.id.layoutReminderDetails, 4);
        sparseIntArray.put(R.id.nameLayout, 5);
        sparseIntArray.put(R.id.nameValue, 6);
        sparseIntArray.put(R.id.arrowName, 7);
        sparseIntArray.put(R.id.selectorLayoutName, 8);
        sparseIntArray.put(R.id.nameEditText, 9);
        sparseIntArray.put(R.id.intakesPerDayLayout, 10);
        sparseIntArray.put(R.id.intakesPerDayValue, 11);
        sparseIntArray.put(R.id.arrowIntakesPerDay, 12);
        sparseIntArray.put(R.id.selectorIntakesPerDay, 13);
        sparseIntArray.put(R.id.intakesPerDayPicker, 14);
        sparseIntArray.put(R.id.reminderTime1Layout, 15);
        sparseIntArray.put(R.id.reminderTime1, 16);
        sparseIntArray.put(R.id.reminderTime2Layout, 17);
        sparseIntArray.put(R.id.reminderTime2, 18);
        sparseIntArray.put(R.id.reminderTime3Layout, 19);
        sparseIntArray.put(R.id.reminderTime3, 20);
        sparseIntArray.put(R.id.msgLayout, 21);
        sparseIntArray.put(R.id.msgValue, 22);
        sparseIntArray.put(R.id.arrowMsg, 23);
        sparseIntArray.put(R.id.selectorLayoutMsg, 24);
        sparseIntArray.put(R.id.msgEditText, 25);
        sparseIntArray.put(R.id.intakeEndDateTitle, 26);
        sparseIntArray.put(R.id.intakeEndDateValue, 27);
        sparseIntArray.put(R.id.intakeEndDateSwitch, 28);
        sparseIntArray.put(R.id.intakeEndDateHint, 29);
        sparseIntArray.put(R.id.intakeEndDatePicker, 30);
        sparseIntArray.put(R.id.iconList, 31);
        sparseIntArray.put(R.id.actionDelete, 32);
        sparseIntArray.put(R.id.bottomSpace, 33);
        sparseIntArray.put(R.id.layoutSaveActionsStatic, 34);
        sparseIntArray.put(R.id.actionCancel2, 35);
        sparseIntArray.put(R.id.actionSave2, 36);
        sparseIntArray.put(R.id.layoutSaveActions, 37);
        sparseIntArray.put(R.id.actionCancel, 38);
        sparseIntArray.put(R.id.actionSave, 39);
    }

    public ReminderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 40 matches the IncludedLayouts size and covers slot 39, the highest index put in
        // viewIdIndex.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 40, includedLayouts, viewIdIndex));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero flag alone makes the answer true without asking the toolbar.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for this screen too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 2, not 0, so hasPendingBindings reports true until executeBindings runs.
            this.dirtyFlags = 2;
        }
        // The toolbar is invalidated as well, so its bindings are redone when this binding
        // rebinds.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings depends only on the toolbar's own state.
            this.dirtyFlags = 0;
        }
        // This binding evaluates no expressions of its own; running the contained toolbar binding
        // is all executeBindings does.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    private ReminderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 goes to ViewDataBinding as the local field count. The casts follow the superclass's
        // parameter order, not slot order: bindings[38] comes first and the root LinearLayout,
        // bindings[0], sits near the end.
        super(bindingComponent, view, 1, (TextView) bindings[38], (TextView) bindings[35], (TextView) bindings[32], (NRoundSidedButton) bindings[39], (NRoundSidedButton) bindings[36], (ImageView) bindings[12], (ImageView) bindings[23], (ImageView) bindings[7], (View) bindings[33], (LinearLayout) bindings[31], (TextView) bindings[29], (DatePickerView2) bindings[30], (SwitchCompat) bindings[28], (TextView) bindings[26], (TextView) bindings[27], (LinearLayout) bindings[10], (WheelPicker) bindings[14], (TextView) bindings[11], (LinearLayout) bindings[4], (LinearLayout) bindings[37], (LinearLayout) bindings[34], (EditText) bindings[25], (LinearLayout) bindings[21], (TextView) bindings[22], (EditText) bindings[9], (LinearLayout) bindings[5], (TextView) bindings[6], (SwitchCompat) bindings[3], (TextView) bindings[16], (LinearLayout) bindings[15], (TextView) bindings[18], (LinearLayout) bindings[17], (TextView) bindings[20], (LinearLayout) bindings[19], (LinearLayout) bindings[0], (ScrollView) bindings[2], (FrameLayout) bindings[13], (LinearLayout) bindings[24], (LinearLayout) bindings[8], (ToolbarBinding) bindings[1]);
        // All bindings start dirty.
        this.dirtyFlags = -1;
        // Clears the tag on layoutE before setRootTag marks the root view with this binding.
        layoutE.setTag(null);
        // Makes this binding the toolbar's container, which executeBindings relies on when it runs
        // the toolbar through executeBindingsOn.
        setContainedBinding(toolbar);
        setRootTag(view);
        // Runs after the tags are set; it changes dirtyFlags from -1 to 2 and requests the first
        // rebind.
        invalidateAll();
    }
}
