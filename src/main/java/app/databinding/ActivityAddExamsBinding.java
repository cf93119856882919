/*
 * Binds the exams form layout. mapBindings walks the inflated tree and collects the root plus 112
 * id-tagged views into a 113-slot array, and the constructor passes slots 1-112 by position to
 * FormBinding. The form holds image and button views, twenty-one labelled radio groups, an input
 * label with an EditText, and container layouts. No variables are bound, so the dirty flag only
 * marks whether a pass is due and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_add_exams layout.
 */
public class ActivityAddExamsBinding extends FormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array and must equal the index the
        // constructor reads and casts for that view. Slot 0, the root, needs no entry.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are cast to ImageView, and slot 3 to NRoundSidedButton.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.image1, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.image2, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionButton, 3);
        // Most groups take five consecutive slots in the order label, first button, second button,
        // group, third button. Here that is 4, 5, 6, 7 and 8, cast to TextView, RadioButton,
        // RadioButton, TFRadioGroup and RadioButton.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label1, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group1, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group1, 6);
        // The group's slot sits between its buttons, so slot 7 is cast to TFRadioGroup and slot 8
        // back to RadioButton. Renumbering one row without changing the matching cast throws
        // ClassCastException at construction.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup1, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group1, 8);
        // Group 2 repeats the five-slot pattern at 9-13.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label2, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group2, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group2, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup2, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group2, 13);
        // Slot 14 is a TextView, slot 15 is cast to EditText and slot 16 to LinearLayout, which
        // breaks the run of radio groups.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.inputLabel, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.inputField, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.containerLayout, 16);
        // Group 3 resumes the five-slot pattern at 17-21.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label3, 17);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group3, 18);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group3, 19);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup3, 20);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group3, 21);
        // Group 4 takes label5, and no label4 is listed; from here on, each label number is one
        // above its group number. This group lists its three buttons first (23-25) and the group
        // last at 26, so the constructor casts 26 to TFRadioGroup and 25 to RadioButton.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label5, 22);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group4, 23);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group4, 24);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group4, 25);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup4, 26);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label6, 27);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group5, 28);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group5, 29);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup5, 30);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group5, 31);
        // Group 6 has four buttons at 33-36 with the group after them at 37, so it takes six slots
        // instead of five.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label7, 32);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group6, 33);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group6, 34);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group6, 35);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton4Group6, 36);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup6, 37);
        // Groups 7 to 15 follow the five-slot pattern, with labels at 38, 43, 48, 53, 58, 63, 68,
        // 73 and 78.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label8, 38);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group7, 39);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group7, 40);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup7, 41);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group7, 42);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label9, 43);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group8, 44);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group8, 45);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup8, 46);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group8, 47);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label10, 48);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group9, 49);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group9, 50);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup9, 51);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group9, 52);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label11, 53);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group10, 54);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group10, 55);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup10, 56);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group10, 57);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label12, 58);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group11, 59);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group11, 60);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup11, 61);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group11, 62);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label13, 63);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group12, 64);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group12, 65);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup12, 66);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group12, 67);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label14, 68);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group13, 69);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group13, 70);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup13, 71);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group13, 72);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label15, 73);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group14, 74);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group14, 75);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup14, 76);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group14, 77);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label16, 78);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group15, 79);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group15, 80);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup15, 81);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group15, 82);
        // Group 16 has only two buttons: label17 at 83, buttons at 84 and 85, and the group at 86,
        // so label18 follows at 87 rather than 88.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label17, 83);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group16, 84);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group16, 85);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup16, 86);
        // Groups 17 to 19 return to five slots each, starting at 87, 92 and 97.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label18, 87);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group17, 88);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group17, 89);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup17, 90);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group17, 91);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label19, 92);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group18, 93);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group18, 94);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup18, 95);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group18, 96);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label20, 97);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group19, 98);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group19, 99);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup19, 100);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group19, 101);
        // Slot 102 is cast to FrameLayout and sits between group 19 and label21.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.mainLayout, 102);
        // Groups 20 and 21 start at 103 and 108, and the map ends at slot 112.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label21, 103);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group20, 104);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group20, 105);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup20, 106);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group20, 107);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.label22, 108);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton1Group21, 109);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton2Group21, 110);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceGroup21, 111);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.choiceButton3Group21, 112);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddExamsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 113 slots: the root plus 112 ids. An id listed above but missing from the inflated tree
        // leaves its slot null, and that null is passed on to FormBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 113, sIncludes, sViewsWithIds));
    }
    private ActivityAddExamsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the 112 views in slot order as the FormBinding constructor's parameters, with 0
        // as the local field count. Each cast checks the view class at run time, so the layout's
        // view classes must match these casts exactly.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[29]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[30]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[36]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[40]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[41]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[45]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[46]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RadioButton) bindings[50]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[51]
            , (android.widget.RadioButton) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RadioButton) bindings[54]
            , (android.widget.RadioButton) bindings[55]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[56]
            , (android.widget.RadioButton) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.RadioButton) bindings[59]
            , (android.widget.RadioButton) bindings[60]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[61]
            , (android.widget.RadioButton) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.RadioButton) bindings[64]
            , (android.widget.RadioButton) bindings[65]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[66]
            , (android.widget.RadioButton) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.RadioButton) bindings[69]
            , (android.widget.RadioButton) bindings[70]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[71]
            , (android.widget.RadioButton) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.RadioButton) bindings[74]
            , (android.widget.RadioButton) bindings[75]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[76]
            , (android.widget.RadioButton) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.RadioButton) bindings[79]
            , (android.widget.RadioButton) bindings[80]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[81]
            , (android.widget.RadioButton) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.RadioButton) bindings[84]
            , (android.widget.RadioButton) bindings[85]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.RadioButton) bindings[88]
            , (android.widget.RadioButton) bindings[89]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[90]
            , (android.widget.RadioButton) bindings[91]
            , (android.widget.TextView) bindings[92]
            , (android.widget.RadioButton) bindings[93]
            , (android.widget.RadioButton) bindings[94]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[95]
            , (android.widget.RadioButton) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.RadioButton) bindings[98]
            , (android.widget.RadioButton) bindings[99]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[100]
            , (android.widget.RadioButton) bindings[101]
            , (android.widget.FrameLayout) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.RadioButton) bindings[104]
            , (android.widget.RadioButton) bindings[105]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[106]
            , (android.widget.RadioButton) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.widget.RadioButton) bindings[109]
            , (android.widget.RadioButton) bindings[110]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[111]
            , (android.widget.RadioButton) bindings[112]
            );
        // Slot 0, the root, is cast to LinearLayout and kept only by this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag once mapping has used it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer runs after super(...) returns, so the all-ones start value
                // is already in place. This assignment replaces it with the single bit, since no
                // variables need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is due; there are no child bindings to ask.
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
            // Nothing is written to views; the pass only clears the flag under the lock, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
