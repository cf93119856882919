/*
 * Binds a reminder settings screen of 44 views: a toolbar, rows of switch, value text, time picker
 * and reminder text for several reminders, a contraceptive and pill reminder section, and save
 * actions. No expressions are bound, so all the work happens in the constructor. mapBindings fills
 * the 44 slots, each view is cast and passed to the superclass, and invalidateAll schedules a pass
 * whose executeBindings only clears the dirty flag. hasPendingBindings reports true from
 * construction until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class ReminderSettingsBinding2 extends ReminderSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, and invalidateAll sets only bit 0x1. Both values count as pending
     * until executeBindings sets the flag to zero.
     */
    private long dirtyFlags = -1L;

    public ReminderSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 43 are located by the ids in the static table. Slot 0 has no entry there and
        // is filled from its binding tag, so the size 44 must stay one past the highest slot in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                44, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private ReminderSettingsBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example, slot 0 is
        // the thirtieth argument and slot 1, the toolbar, the last. A view whose layout type
        // differs from its cast here makes construction fail with ClassCastException.
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[39],
            (android.widget.TextView) bindings[42],
            (android.widget.ImageView) bindings[4],
            (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[43],
            (androidx.appcompat.widget.SwitchCompat) bindings[7],
            (android.widget.TextView) bindings[6],
            (androidx.appcompat.widget.SwitchCompat) bindings[27],
            (android.widget.TextView) bindings[26],
            (android.widget.TextView) bindings[35],
            (android.widget.LinearLayout) bindings[36],
            (android.widget.ImageView) bindings[2],
            (android.widget.FrameLayout) bindings[31],
            (android.widget.LinearLayout) bindings[38],
            (android.widget.LinearLayout) bindings[41],
            (android.view.View) bindings[40],
            (androidx.appcompat.widget.SwitchCompat) bindings[34],
            (android.widget.TextView) bindings[32],
            (android.widget.TextView) bindings[33],
            (androidx.appcompat.widget.SwitchCompat) bindings[22],
            (android.widget.TextView) bindings[21],
            (androidx.appcompat.widget.SwitchCompat) bindings[17],
            (android.widget.TextView) bindings[16],
            (androidx.appcompat.widget.SwitchCompat) bindings[12],
            (android.widget.TextView) bindings[11],
            (androidx.appcompat.widget.SwitchCompat) bindings[37],
            (android.widget.EditText) bindings[10],
            (android.widget.EditText) bindings[25],
            (android.widget.EditText) bindings[20],
            (android.widget.EditText) bindings[15],
            (android.widget.LinearLayout) bindings[0],
            (android.widget.LinearLayout) bindings[30],
            (android.widget.ScrollView) bindings[5],
            (android.widget.LinearLayout) bindings[8],
            (android.widget.LinearLayout) bindings[28],
            (android.widget.LinearLayout) bindings[23],
            (android.widget.LinearLayout) bindings[18],
            (android.widget.LinearLayout) bindings[13],
            (com.tormezo.menstrualcycletfapp.ui.view.TimePickerView) bindings[9],
            (com.tormezo.menstrualcycletfapp.ui.view.TimePickerView) bindings[29],
            (com.tormezo.menstrualcycletfapp.ui.view.TimePickerView) bindings[24],
            (com.tormezo.menstrualcycletfapp.ui.view.TimePickerView) bindings[19],
            (com.tormezo.menstrualcycletfapp.ui.view.TimePickerView) bindings[14],
            (android.widget.TextView) bindings[3],
            (android.widget.LinearLayout) bindings[1]
        );
        // Resets the tag of firstContainer to null before setRootTag ties this binding to the root
        // view.
        this.firstContainer.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind. The following executeBindings pass sets no view
        // values.
        invalidateAll();
    }
    static {
        sIncludes = null;
        // Each entry maps a layout id to its slot, and the views of one reminder sit in
        // consecutive slots. For example, slots 6 to 10 hold the value text, switch, selector
        // layout, time picker and reminder text of the advance period start reminder.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iconBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.actionInfo, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.advancePeriodStartValue, 6);
        sViewsWithIds.put(R.id.advancePeriodStartSwitch, 7);
        sViewsWithIds.put(R.id.selectorLayoutAdvancePeriodStart, 8);
        sViewsWithIds.put(R.id.timePickerAdvancePeriodStart, 9);
        sViewsWithIds.put(R.id.reminderTextAdvancePeriodStart, 10);
        sViewsWithIds.put(R.id.periodStartValue, 11);
        sViewsWithIds.put(R.id.periodStartSwitch, 12);
        sViewsWithIds.put(R.id.selectorLayoutPeriodStart, 13);
        sViewsWithIds.put(R.id.timePickerPeriodStart, 14);
        sViewsWithIds.put(R.id.reminderTextPeriodStart, 15);
        sViewsWithIds.put(R.id.periodEndValue, 16);
        sViewsWithIds.put(R.id.periodEndSwitch, 17);
        sViewsWithIds.put(R.id.selectorLayoutPeriodEnd, 18);
        sViewsWithIds.put(R.id.timePickerPeriodEnd, 19);
        sViewsWithIds.put(R.id.reminderTextPeriodEnd, 20);
        sViewsWithIds.put(R.id.ovulationDateValue, 21);
        sViewsWithIds.put(R.id.ovulationDateSwitch, 22);
        sViewsWithIds.put(R.id.selectorLayoutOvulationDate, 23);
        sViewsWithIds.put(R.id.timePickerOvulationDate, 24);
        sViewsWithIds.put(R.id.reminderTextOvulationDate, 25);
        sViewsWithIds.put(R.id.bbtReminderValue, 26);
        sViewsWithIds.put(R.id.bbtReminderSwitch, 27);
        sViewsWithIds.put(R.id.selectorLayoutBBTReminder, 28);
        sViewsWithIds.put(R.id.timePickerBBTReminder, 29);
        sViewsWithIds.put(R.id.rootLayoutContraceptiveReminder, 30);
        sViewsWithIds.put(R.id.layoutContraceptiveReminder, 31);
        sViewsWithIds.put(R.id.ocReminderTitle, 32);
        sViewsWithIds.put(R.id.ocReminderValue, 33);
        sViewsWithIds.put(R.id.ocReminderSwitch, 34);
        sViewsWithIds.put(R.id.blurLayoutContraceptiveReminder, 35);
        sViewsWithIds.put(R.id.emptyPillReminderLayout, 36);
        sViewsWithIds.put(R.id.pillReminderSwitch, 37);
        sViewsWithIds.put(R.id.layoutPillReminderList, 38);
        sViewsWithIds.put(R.id.actionAddPillReminder, 39);
        sViewsWithIds.put(R.id.layoutSaveActionsBackground, 40);
        sViewsWithIds.put(R.id.layoutSaveActions, 41);
        sViewsWithIds.put(R.id.actionCancel, 42);
        sViewsWithIds.put(R.id.actionSave, 43);
    }

}
