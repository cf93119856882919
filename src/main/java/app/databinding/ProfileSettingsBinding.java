/*
 * Binds a long settings layout of 74 slots: the static tables place two container views, seven
 * included layouts and sixty-five id-mapped views at fixed indices. mapBindings fills the array
 * from those tables, and the private constructor casts each slot and hands it to
 * ReminderFormBinding in that constructor's parameter order. It then links the seven included
 * bindings to this one and keeps the two containers for itself. invalidateAll, hasPendingBindings
 * and executeBindings each act on this binding's own flag and then on every child in the same
 * fixed order. The class binds no expressions of its own, so a binding pass only clears the flag
 * and updates the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;

public class ProfileSettingsBinding extends ReminderFormBinding {

    /**
     * Although typed as nullable, both tables are always set in the static block before any
     * instance is created.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to 74, the same slot count passed to mapBindings, so every slot index in the
        // include and id tables must stay below 74.
        sIncludes = new IncludedLayouts(74);
        // The view in slot 0, kept as headerContainer, holds one layout_toolbar include whose
        // binding goes to slot 2; the tag, slot and layout arrays are parallel and must keep equal
        // length.
        sIncludes.setIncludes(
              0
            , new String[] {"layout_toolbar"}
            , new int[] {2}
            , new int[] {com.tormezo.trocandofraldas.R.layout.layout_toolbar});
        // The view in slot 1, kept as actionsContainer, holds six item_day_info_symptom includes
        // in slots 3 to 8, in that order; adding another means one more entry in each of the three
        // arrays and moving every later slot up by one.
        sIncludes.setIncludes(
              1
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {3, 4, 5, 6, 7, 8}
            , new int[] {com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom, com.tormezo.trocandofraldas.R.layout.item_day_info_symptom});
        // Views looked up by id take slots 9 to 73, one slot per id, after the nine slots used by
        // the two containers and seven includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.saveDataLayout, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionRegister, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutUserPurpose, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconUserPurpose, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.userPurposeTitle, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.userPurposeSubtitle, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionEditUserPurpose, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutName, 16);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nameValue, 17);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowName, 18);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectorLayoutName, 19);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nameEditText, 20);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nameSeparator, 21);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutEmail, 22);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.emailValue, 23);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowEmail, 24);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectorLayoutEmail, 25);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.emailEditText, 26);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.emailSeparator, 27);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutPassword, 28);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowPassword, 29);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.passwordSeparator, 30);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutBirthday, 31);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.birthYearValue, 32);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowBirthYear, 33);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectorBirthYear, 34);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.yearPicker, 35);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hormonalContraceptionSeparator, 36);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutHormonalContraception, 37);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.hormonalContraceptionValue, 38);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowHormonalContraception, 39);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectorHormonalContraception, 40);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.contraceptionYes, 41);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.contraceptionNo, 42);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.contraceptionNoLastCycle, 43);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textContraceptionNoLastCycle, 44);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutContraceptionTypes, 45);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutCycleLength, 46);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cycleLengthValue, 47);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowCycleLength, 48);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectorCycleLength, 49);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.cycleLengthPicker, 50);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutPeriodLength, 51);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.periodLengthValue, 52);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowPeriodLength, 53);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectorPeriodLength, 54);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.periodLengthPicker, 55);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutLanguage, 56);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.languageValue, 57);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowLanguage, 58);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.selectorLanguage, 59);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.languagePortuguese, 60);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.languageSpanishAr, 61);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.languageSpanish, 62);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.languageSpanishMx, 63);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.languageEnglish, 64);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutTheme, 65);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.themeValue, 66);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowTheme, 67);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutBackupData, 68);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionLogout, 69);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutSaveActionsBackground, 70);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutSaveActions, 71);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionCancel, 72);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionSave, 73);
    }

    /**
     * Slots 0 and 1 are held only by this class, since the parent has no fields for them.
     */
    @NonNull
    private final LinearLayout headerContainer;
    @NonNull
    private final LinearLayout actionsContainer;

    public ProfileSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 74 must equal both the IncludedLayouts size and the highest slot in the tables plus one
        // (73 + 1).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is passed as the local field count, so ViewDataBinding reserves that many observer
        // slots. The slots below are cast in the exact order of ReminderFormBinding's constructor
        // parameters, not in slot order: the first argument is slot 72 and the second is slot 15.
        // Moving one entry wires the wrong view to a parent field, or throws ClassCastException
        // when the types differ. The included bindings come from slots 2 to 8 and are cast to
        // ToolbarBinding or ItemDaySymptomBinding.
        super(bindingComponent, root, 7
            , (TextView) bindings[72]
            , (TextView) bindings[15]
            , (TextView) bindings[69]
            , (NRoundSidedButtonSmall) bindings[10]
            , (NRoundSidedButton) bindings[73]
            , (ImageView) bindings[33]
            , (ImageView) bindings[48]
            , (ImageView) bindings[24]
            , (ImageView) bindings[39]
            , (ImageView) bindings[58]
            , (ImageView) bindings[18]
            , (ImageView) bindings[29]
            , (ImageView) bindings[53]
            , (ImageView) bindings[67]
            , (TextView) bindings[32]
            , (RadioButton) bindings[42]
            , (RadioButton) bindings[43]
            , (RadioButton) bindings[41]
            , (WheelPicker) bindings[50]
            , (TextView) bindings[47]
            , (EditText) bindings[26]
            , (View) bindings[27]
            , (TextView) bindings[23]
            , (View) bindings[36]
            , (TextView) bindings[38]
            , (ImageView) bindings[12]
            , (ItemDaySymptomBinding) bindings[8]
            , (ItemDaySymptomBinding) bindings[4]
            , (ItemDaySymptomBinding) bindings[7]
            , (RadioButton) bindings[64]
            , (RadioButton) bindings[60]
            , (RadioButton) bindings[62]
            , (RadioButton) bindings[61]
            , (RadioButton) bindings[63]
            , (TextView) bindings[57]
            , (LinearLayout) bindings[68]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[56]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[51]
            , (LinearLayout) bindings[71]
            , (View) bindings[70]
            , (LinearLayout) bindings[65]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[20]
            , (View) bindings[21]
            , (TextView) bindings[17]
            , (View) bindings[30]
            , (ItemDaySymptomBinding) bindings[6]
            , (WheelPicker) bindings[55]
            , (TextView) bindings[52]
            , (ItemDaySymptomBinding) bindings[3]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[34]
            , (FrameLayout) bindings[49]
            , (LinearLayout) bindings[40]
            , (TFRadioGroup) bindings[59]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[19]
            , (FrameLayout) bindings[54]
            , (TextView) bindings[44]
            , (TextView) bindings[66]
            , (ToolbarBinding) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (ItemDaySymptomBinding) bindings[5]
            , (WheelPicker) bindings[35]
            );
        // The include fields are set only by the parent constructor, so linking each child here
        // must follow super; linking ties each child to this binding's lifecycle owner.
        this.setContainedBinding(this.includeFooter);
        this.setContainedBinding(this.includeReminder2);
        this.setContainedBinding(this.includeSave);
        // As in the include table, slots 0 and 1 are the two containers; their tags are cleared
        // once they are stored.
        this.headerContainer = (LinearLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.actionsContainer = (LinearLayout) bindings[1];
        this.actionsContainer.setTag(null);
        this.setContainedBinding(this.includeEndDate);
        this.setContainedBinding(this.includeReminder1);
        this.setContainedBinding(this.toolbarInclude);
        this.setContainedBinding(this.includeReminder3);
        // Tags the root with this binding, so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Runs after all seven children are linked, so setting the flags and cascading to every
        // child starts from a fully wired binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flag is checked under the lock; the children are asked afterwards,
        // outside it, each through its own hasPendingBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first pending child; the order here matches invalidateAll and
        // executeBindings, though the result does not depend on it.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (includeReminder1.hasPendingBindings()) {
            return true;
        }
        if (includeReminder2.hasPendingBindings()) {
            return true;
        }
        if (includeReminder3.hasPendingBindings()) {
            return true;
        }
        if (includeEndDate.hasPendingBindings()) {
            return true;
        }
        if (includeSave.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the class tracks no variables; any nonzero value makes
            // hasPendingBindings true.
            dirtyFlags = 0x80L;
        }
        // Each child is marked dirty too, so a full invalidation also refreshes the toolbar and
        // the six included forms.
        toolbarInclude.invalidateAll();
        includeReminder1.invalidateAll();
        includeReminder2.invalidateAll();
        includeReminder3.invalidateAll();
        includeEndDate.invalidateAll();
        includeSave.invalidateAll();
        includeFooter.invalidateAll();
        // Schedules the binding pass instead of running it now; several invalidations before that
        // pass merge into one executeBindings call.
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so an invalidation that arrives while
            // they update sets a fresh flag and is not lost.
            this.dirtyFlags = 0;
        }
        // executeBindingsOn brings each child up to date within this same pass, in the same order
        // used by invalidateAll.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(includeReminder1);
        executeBindingsOn(includeReminder2);
        executeBindingsOn(includeReminder3);
        executeBindingsOn(includeEndDate);
        executeBindingsOn(includeSave);
        executeBindingsOn(includeFooter);
    }
}
