/*
 * Holds final public references to the views of a long form, for a binding subclass to fill
 * through one positional constructor. The views are two images, an action button, a text input
 * with its label, a container layout, and twenty-one labelled choice groups of radio buttons.
 * Besides the per-group fields, every radio button can also be reached through a flat alias,
 * option1 to option63, numbered group by group. Two label fields point at views other than their
 * same-named arguments, so several fields can share one view object. Nothing here observes data or
 * evaluates bindings, and all fields are set once, in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;

/**
 * Abstract because it implements none of ViewDataBinding's abstract rebinding methods; a concrete
 * subclass supplies executeBindings and the dirty-flag handling.
 */
public abstract class FormBinding extends ViewDataBinding {
  /**
   * Field declarations follow the constructor's parameter order, with the option aliases and
   * biopsyVilocorialLabel added after all the rest.
   */
  public final ImageView image1;

  public final ImageView image2;

  public final NRoundSidedButton actionButton;

  /**
   * label1 and label2 sit directly before groups 1 and 2; the text input, its label and
   * containerLayout come between group 2 and the label3 argument.
   */
  public final TextView label1;

  public final RadioButton choiceButton1Group1;

  public final RadioButton choiceButton2Group1;

  /**
   * Every group, like this one, has a TFRadioGroup field and separate fields for its buttons; in
   * this class the two are related only by their names.
   */
  public final TFRadioGroup choiceGroup1;

  public final RadioButton choiceButton3Group1;

  public final TextView label2;

  public final RadioButton choiceButton1Group2;

  public final RadioButton choiceButton2Group2;

  public final TFRadioGroup choiceGroup2;

  public final RadioButton choiceButton3Group2;

  /**
   * A TextView like the labels, but it heads the text input rather than a choice group.
   */
  public final TextView inputLabel;

  /**
   * The form's only EditText; every other answer field is a radio button.
   */
  public final EditText inputField;

  public final LinearLayout containerLayout;

  /**
   * Never holds the label3 constructor argument; that view is kept in biopsyVilocorialLabel.
   */
  public final TextView label3;

  public final RadioButton choiceButton1Group3;

  public final RadioButton choiceButton2Group3;

  public final TFRadioGroup choiceGroup3;

  public final RadioButton choiceButton3Group3;

  /**
   * With no label4, from here on label N precedes group N minus 1 in the constructor: label5 comes
   * before group 4, label7 before group 6, and label22 before group 21.
   */
  public final TextView label5;

  public final RadioButton choiceButton1Group4;

  public final RadioButton choiceButton2Group4;

  public final RadioButton choiceButton3Group4;

  /**
   * Group 4's three buttons all come before its TFRadioGroup, unlike in groups 1 to 3.
   */
  public final TFRadioGroup choiceGroup4;

  public final TextView label6;

  public final RadioButton choiceButton1Group5;

  public final RadioButton choiceButton2Group5;

  public final TFRadioGroup choiceGroup5;

  public final RadioButton choiceButton3Group5;

  public final TextView label7;

  public final RadioButton choiceButton1Group6;

  public final RadioButton choiceButton2Group6;

  public final RadioButton choiceButton3Group6;

  /**
   * Group 6 is the only group with a fourth button; it becomes option19 and shifts every later
   * alias up by one.
   */
  public final RadioButton choiceButton4Group6;

  /**
   * Follows all four of group 6's buttons, matching its place among the parameters.
   */
  public final TFRadioGroup choiceGroup6;

  public final TextView label8;

  public final RadioButton choiceButton1Group7;

  public final RadioButton choiceButton2Group7;

  public final TFRadioGroup choiceGroup7;

  public final RadioButton choiceButton3Group7;

  public final TextView label9;

  public final RadioButton choiceButton1Group8;

  public final RadioButton choiceButton2Group8;

  public final TFRadioGroup choiceGroup8;

  public final RadioButton choiceButton3Group8;

  public final TextView label10;

  public final RadioButton choiceButton1Group9;

  public final RadioButton choiceButton2Group9;

  public final TFRadioGroup choiceGroup9;

  public final RadioButton choiceButton3Group9;

  public final TextView label11;

  public final RadioButton choiceButton1Group10;

  public final RadioButton choiceButton2Group10;

  public final TFRadioGroup choiceGroup10;

  public final RadioButton choiceButton3Group10;

  public final TextView label12;

  public final RadioButton choiceButton1Group11;

  public final RadioButton choiceButton2Group11;

  public final TFRadioGroup choiceGroup11;

  public final RadioButton choiceButton3Group11;

  public final TextView label13;

  public final RadioButton choiceButton1Group12;

  public final RadioButton choiceButton2Group12;

  public final TFRadioGroup choiceGroup12;

  public final RadioButton choiceButton3Group12;

  public final TextView label14;

  public final RadioButton choiceButton1Group13;

  public final RadioButton choiceButton2Group13;

  public final TFRadioGroup choiceGroup13;

  public final RadioButton choiceButton3Group13;

  public final TextView label15;

  public final RadioButton choiceButton1Group14;

  public final RadioButton choiceButton2Group14;

  public final TFRadioGroup choiceGroup14;

  public final RadioButton choiceButton3Group14;

  public final TextView label16;

  public final RadioButton choiceButton1Group15;

  public final RadioButton choiceButton2Group15;

  public final TFRadioGroup choiceGroup15;

  public final RadioButton choiceButton3Group15;

  public final TextView label17;

  public final RadioButton choiceButton1Group16;

  public final RadioButton choiceButton2Group16;

  /**
   * With only two buttons, group 16 contributes just option47 and option48.
   */
  public final TFRadioGroup choiceGroup16;

  public final TextView label18;

  public final RadioButton choiceButton1Group17;

  public final RadioButton choiceButton2Group17;

  public final TFRadioGroup choiceGroup17;

  public final RadioButton choiceButton3Group17;

  public final TextView label19;

  public final RadioButton choiceButton1Group18;

  public final RadioButton choiceButton2Group18;

  public final TFRadioGroup choiceGroup18;

  public final RadioButton choiceButton3Group18;

  public final TextView label20;

  public final RadioButton choiceButton1Group19;

  public final RadioButton choiceButton2Group19;

  public final TFRadioGroup choiceGroup19;

  public final RadioButton choiceButton3Group19;

  public final TextView label21;

  public final RadioButton choiceButton1Group20;

  public final RadioButton choiceButton2Group20;

  public final TFRadioGroup choiceGroup20;

  public final RadioButton choiceButton3Group20;

  public final TextView label22;

  public final RadioButton choiceButton1Group21;

  public final RadioButton choiceButton2Group21;

  public final TFRadioGroup choiceGroup21;

  /**
   * The last choice button, also held by option63.
   */
  public final RadioButton choiceButton3Group21;

  /**
   * Arguments are positional and many share a type. Swapping two RadioButton or TextView arguments
   * still compiles and wires the wrong view to a field. Callers must keep exactly this order,
   * including mainLayout between the group 19 views and label21.
   */
  // Names AddExamsActivity uses: optionN is the Nth choice button in group order.
  public final RadioButton option1;

  /**
   * Each optionN is the same object as one choiceButton field, so checking or styling optionN
   * affects that button as well. There are 63 because 19 groups have three buttons (57), group 6
   * has four and group 16 has two: 57 + 4 + 2 = 63.
   */
  public final RadioButton option2;

  public final RadioButton option3;

  public final RadioButton option4;

  public final RadioButton option5;

  public final RadioButton option6;

  public final RadioButton option7;

  public final RadioButton option8;

  public final RadioButton option9;

  public final RadioButton option10;

  public final RadioButton option11;

  public final RadioButton option12;

  public final RadioButton option13;

  public final RadioButton option14;

  public final RadioButton option15;

  public final RadioButton option16;

  public final RadioButton option17;

  public final RadioButton option18;

  /**
   * The alias of choiceButton4Group6, so option20 starts group 7.
   */
  public final RadioButton option19;

  public final RadioButton option20;

  public final RadioButton option21;

  public final RadioButton option22;

  public final RadioButton option23;

  public final RadioButton option24;

  public final RadioButton option25;

  public final RadioButton option26;

  public final RadioButton option27;

  public final RadioButton option28;

  public final RadioButton option29;

  public final RadioButton option30;

  public final RadioButton option31;

  public final RadioButton option32;

  public final RadioButton option33;

  public final RadioButton option34;

  public final RadioButton option35;

  public final RadioButton option36;

  public final RadioButton option37;

  public final RadioButton option38;

  public final RadioButton option39;

  public final RadioButton option40;

  public final RadioButton option41;

  public final RadioButton option42;

  public final RadioButton option43;

  public final RadioButton option44;

  public final RadioButton option45;

  public final RadioButton option46;

  /**
   * Aliases choiceButton1Group16; option48 is that group's last alias.
   */
  public final RadioButton option47;

  public final RadioButton option48;

  public final RadioButton option49;

  public final RadioButton option50;

  public final RadioButton option51;

  public final RadioButton option52;

  public final RadioButton option53;

  public final RadioButton option54;

  public final RadioButton option55;

  public final RadioButton option56;

  public final RadioButton option57;

  public final RadioButton option58;

  public final RadioButton option59;

  public final RadioButton option60;

  public final RadioButton option61;

  public final RadioButton option62;

  public final RadioButton option63;

  /**
   * Declared after the aliases, although its view comes from the label3 argument near the start of
   * the parameter list.
   */
  public final TextView biopsyVilocorialLabel;

  /**
   * Within a group the parameters usually run button 1, button 2, TFRadioGroup, button 3. Group 4
   * lists its three buttons and group 6 its four before the group, and group 16 has only two
   * buttons. Adding or moving a group means changing this list and every call to it in the same
   * order, because the field names alone do not show where a view lands.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, NRoundSidedButton actionButton, TextView label1,
      RadioButton choiceButton1Group1, RadioButton choiceButton2Group1, TFRadioGroup choiceGroup1,
      RadioButton choiceButton3Group1, TextView label2, RadioButton choiceButton1Group2,
      RadioButton choiceButton2Group2, TFRadioGroup choiceGroup2, RadioButton choiceButton3Group2,
      TextView inputLabel, EditText inputField, LinearLayout containerLayout, TextView label3,
      RadioButton choiceButton1Group3, RadioButton choiceButton2Group3, TFRadioGroup choiceGroup3,
      RadioButton choiceButton3Group3, TextView label5, RadioButton choiceButton1Group4,
      RadioButton choiceButton2Group4, RadioButton choiceButton3Group4, TFRadioGroup choiceGroup4,
      TextView label6, RadioButton choiceButton1Group5, RadioButton choiceButton2Group5,
      TFRadioGroup choiceGroup5, RadioButton choiceButton3Group5, TextView label7,
      RadioButton choiceButton1Group6, RadioButton choiceButton2Group6, RadioButton choiceButton3Group6,
      RadioButton choiceButton4Group6, TFRadioGroup choiceGroup6, TextView label8,
      RadioButton choiceButton1Group7, RadioButton choiceButton2Group7, TFRadioGroup choiceGroup7,
      RadioButton choiceButton3Group7, TextView label9, RadioButton choiceButton1Group8,
      RadioButton choiceButton2Group8, TFRadioGroup choiceGroup8, RadioButton choiceButton3Group8,
      TextView label10, RadioButton choiceButton1Group9, RadioButton choiceButton2Group9,
      TFRadioGroup choiceGroup9, RadioButton choiceButton3Group9, TextView label11,
      RadioButton choiceButton1Group10, RadioButton choiceButton2Group10, TFRadioGroup choiceGroup10,
      RadioButton choiceButton3Group10, TextView label12, RadioButton choiceButton1Group11,
      RadioButton choiceButton2Group11, TFRadioGroup choiceGroup11, RadioButton choiceButton3Group11,
      TextView label13, RadioButton choiceButton1Group12, RadioButton choiceButton2Group12,
      TFRadioGroup choiceGroup12, RadioButton choiceButton3Group12, TextView label14,
      RadioButton choiceButton1Group13, RadioButton choiceButton2Group13, TFRadioGroup choiceGroup13,
      RadioButton choiceButton3Group13, TextView label15, RadioButton choiceButton1Group14,
      RadioButton choiceButton2Group14, TFRadioGroup choiceGroup14, RadioButton choiceButton3Group14,
      TextView label16, RadioButton choiceButton1Group15, RadioButton choiceButton2Group15,
      TFRadioGroup choiceGroup15, RadioButton choiceButton3Group15, TextView label17,
      RadioButton choiceButton1Group16, RadioButton choiceButton2Group16, TFRadioGroup choiceGroup16,
      TextView label18, RadioButton choiceButton1Group17, RadioButton choiceButton2Group17,
      TFRadioGroup choiceGroup17, RadioButton choiceButton3Group17, TextView label19,
      RadioButton choiceButton1Group18, RadioButton choiceButton2Group18, TFRadioGroup choiceGroup18,
      RadioButton choiceButton3Group18, TextView label20, RadioButton choiceButton1Group19,
      RadioButton choiceButton2Group19, TFRadioGroup choiceGroup19, RadioButton choiceButton3Group19,
      FrameLayout mainLayout, TextView label21, RadioButton choiceButton1Group20,
      RadioButton choiceButton2Group20, TFRadioGroup choiceGroup20, RadioButton choiceButton3Group20,
      TextView label22, RadioButton choiceButton1Group21, RadioButton choiceButton2Group21,
      TFRadioGroup choiceGroup21, RadioButton choiceButton3Group21) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
    // local fields from it; this class observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters are stored as given with no null checks, so a null view argument gives a null
    // field here and in its option alias.
    this.image1 = image1;
    this.image2 = image2;
    this.actionButton = actionButton;
    this.label1 = label1;
    // Buttons and groups are stored under their group numbers; the optionN aliases further down
    // renumber the same buttons in one sequence.
    this.choiceButton1Group1 = choiceButton1Group1;
    this.choiceButton2Group1 = choiceButton2Group1;
    this.choiceGroup1 = choiceGroup1;
    this.choiceButton3Group1 = choiceButton3Group1;
    this.label2 = label2;
    this.choiceButton1Group2 = choiceButton1Group2;
    this.choiceButton2Group2 = choiceButton2Group2;
    this.choiceGroup2 = choiceGroup2;
    this.choiceButton3Group2 = choiceButton3Group2;
    // inputLabel is assigned here and again to label3 just below, which makes it the only view
    // held by two label fields.
    this.inputLabel = inputLabel;
    this.inputField = inputField;
    // containerLayout is the one LinearLayout parameter, and it sits between the text input and
    // the label3 argument.
    this.containerLayout = containerLayout;
    // AddExamsActivity's label3 is the beta-HCG label (inputLabel); the label before group 3 is
    // its biopsyVilocorialLabel.
    this.label3 = inputLabel;
    // Group 3's buttons follow the label3 argument, even though this.label3 now refers to
    // inputLabel.
    this.choiceButton1Group3 = choiceButton1Group3;
    this.choiceButton2Group3 = choiceButton2Group3;
    this.choiceGroup3 = choiceGroup3;
    this.choiceButton3Group3 = choiceButton3Group3;
    this.label5 = label5;
    this.choiceButton1Group4 = choiceButton1Group4;
    this.choiceButton2Group4 = choiceButton2Group4;
    this.choiceButton3Group4 = choiceButton3Group4;
    this.choiceGroup4 = choiceGroup4;
    this.label6 = label6;
    this.choiceButton1Group5 = choiceButton1Group5;
    this.choiceButton2Group5 = choiceButton2Group5;
    this.choiceGroup5 = choiceGroup5;
    this.choiceButton3Group5 = choiceButton3Group5;
    this.label7 = label7;
    this.choiceButton1Group6 = choiceButton1Group6;
    this.choiceButton2Group6 = choiceButton2Group6;
    this.choiceButton3Group6 = choiceButton3Group6;
    this.choiceButton4Group6 = choiceButton4Group6;
    this.choiceGroup6 = choiceGroup6;
    this.label8 = label8;
    this.choiceButton1Group7 = choiceButton1Group7;
    this.choiceButton2Group7 = choiceButton2Group7;
    this.choiceGroup7 = choiceGroup7;
    this.choiceButton3Group7 = choiceButton3Group7;
    this.label9 = label9;
    this.choiceButton1Group8 = choiceButton1Group8;
    this.choiceButton2Group8 = choiceButton2Group8;
    this.choiceGroup8 = choiceGroup8;
    this.choiceButton3Group8 = choiceButton3Group8;
    this.label10 = label10;
    this.choiceButton1Group9 = choiceButton1Group9;
    this.choiceButton2Group9 = choiceButton2Group9;
    this.choiceGroup9 = choiceGroup9;
    this.choiceButton3Group9 = choiceButton3Group9;
    this.label11 = label11;
    this.choiceButton1Group10 = choiceButton1Group10;
    this.choiceButton2Group10 = choiceButton2Group10;
    this.choiceGroup10 = choiceGroup10;
    this.choiceButton3Group10 = choiceButton3Group10;
    this.label12 = label12;
    this.choiceButton1Group11 = choiceButton1Group11;
    this.choiceButton2Group11 = choiceButton2Group11;
    this.choiceGroup11 = choiceGroup11;
    this.choiceButton3Group11 = choiceButton3Group11;
    this.label13 = label13;
    this.choiceButton1Group12 = choiceButton1Group12;
    this.choiceButton2Group12 = choiceButton2Group12;
    this.choiceGroup12 = choiceGroup12;
    this.choiceButton3Group12 = choiceButton3Group12;
    this.label14 = label14;
    this.choiceButton1Group13 = choiceButton1Group13;
    this.choiceButton2Group13 = choiceButton2Group13;
    this.choiceGroup13 = choiceGroup13;
    this.choiceButton3Group13 = choiceButton3Group13;
    this.label15 = label15;
    this.choiceButton1Group14 = choiceButton1Group14;
    this.choiceButton2Group14 = choiceButton2Group14;
    this.choiceGroup14 = choiceGroup14;
    this.choiceButton3Group14 = choiceButton3Group14;
    this.label16 = label16;
    this.choiceButton1Group15 = choiceButton1Group15;
    this.choiceButton2Group15 = choiceButton2Group15;
    this.choiceGroup15 = choiceGroup15;
    this.choiceButton3Group15 = choiceButton3Group15;
    this.label17 = label17;
    this.choiceButton1Group16 = choiceButton1Group16;
    this.choiceButton2Group16 = choiceButton2Group16;
    // No third button is assigned for group 16. label18 follows directly after choiceGroup16.
    this.choiceGroup16 = choiceGroup16;
    this.label18 = label18;
    this.choiceButton1Group17 = choiceButton1Group17;
    this.choiceButton2Group17 = choiceButton2Group17;
    this.choiceGroup17 = choiceGroup17;
    this.choiceButton3Group17 = choiceButton3Group17;
    this.label19 = label19;
    this.choiceButton1Group18 = choiceButton1Group18;
    this.choiceButton2Group18 = choiceButton2Group18;
    this.choiceGroup18 = choiceGroup18;
    this.choiceButton3Group18 = choiceButton3Group18;
    this.label20 = label20;
    this.choiceButton1Group19 = choiceButton1Group19;
    this.choiceButton2Group19 = choiceButton2Group19;
    this.choiceGroup19 = choiceGroup19;
    this.choiceButton3Group19 = choiceButton3Group19;
    // mainLayout is accepted but not kept in a field
    this.label21 = label21;
    this.choiceButton1Group20 = choiceButton1Group20;
    this.choiceButton2Group20 = choiceButton2Group20;
    this.choiceGroup20 = choiceGroup20;
    this.choiceButton3Group20 = choiceButton3Group20;
    this.label22 = label22;
    this.choiceButton1Group21 = choiceButton1Group21;
    this.choiceButton2Group21 = choiceButton2Group21;
    this.choiceGroup21 = choiceGroup21;
    this.choiceButton3Group21 = choiceButton3Group21;
    // Aliases are numbered group by group and, within a group, by button number, regardless of
    // where the TFRadioGroup parameter sits; they copy the same references the fields above hold.
    this.option1 = choiceButton1Group1;
    this.option2 = choiceButton2Group1;
    this.option3 = choiceButton3Group1;
    this.option4 = choiceButton1Group2;
    this.option5 = choiceButton2Group2;
    this.option6 = choiceButton3Group2;
    this.option7 = choiceButton1Group3;
    this.option8 = choiceButton2Group3;
    this.option9 = choiceButton3Group3;
    this.option10 = choiceButton1Group4;
    this.option11 = choiceButton2Group4;
    this.option12 = choiceButton3Group4;
    this.option13 = choiceButton1Group5;
    this.option14 = choiceButton2Group5;
    this.option15 = choiceButton3Group5;
    this.option16 = choiceButton1Group6;
    this.option17 = choiceButton2Group6;
    this.option18 = choiceButton3Group6;
    // option16 to option19 are group 6's four buttons, because groups 1 to 5 take 5 × 3 = 15
    // aliases first.
    this.option19 = choiceButton4Group6;
    this.option20 = choiceButton1Group7;
    this.option21 = choiceButton2Group7;
    this.option22 = choiceButton3Group7;
    this.option23 = choiceButton1Group8;
    this.option24 = choiceButton2Group8;
    this.option25 = choiceButton3Group8;
    this.option26 = choiceButton1Group9;
    this.option27 = choiceButton2Group9;
    this.option28 = choiceButton3Group9;
    this.option29 = choiceButton1Group10;
    this.option30 = choiceButton2Group10;
    this.option31 = choiceButton3Group10;
    this.option32 = choiceButton1Group11;
    this.option33 = choiceButton2Group11;
    this.option34 = choiceButton3Group11;
    this.option35 = choiceButton1Group12;
    this.option36 = choiceButton2Group12;
    this.option37 = choiceButton3Group12;
    this.option38 = choiceButton1Group13;
    this.option39 = choiceButton2Group13;
    this.option40 = choiceButton3Group13;
    this.option41 = choiceButton1Group14;
    this.option42 = choiceButton2Group14;
    this.option43 = choiceButton3Group14;
    this.option44 = choiceButton1Group15;
    this.option45 = choiceButton2Group15;
    this.option46 = choiceButton3Group15;
    // Group 16 starts at option47: groups 1 to 15 take 15 × 3 + 1 = 46 aliases, the extra one
    // being group 6's fourth button.
    this.option47 = choiceButton1Group16;
    this.option48 = choiceButton2Group16;
    // Group 17 starts at option49, as group 16 supplies only option47 and option48.
    this.option49 = choiceButton1Group17;
    this.option50 = choiceButton2Group17;
    this.option51 = choiceButton3Group17;
    this.option52 = choiceButton1Group18;
    this.option53 = choiceButton2Group18;
    this.option54 = choiceButton3Group18;
    this.option55 = choiceButton1Group19;
    this.option56 = choiceButton2Group19;
    this.option57 = choiceButton3Group19;
    this.option58 = choiceButton1Group20;
    this.option59 = choiceButton2Group20;
    this.option60 = choiceButton3Group20;
    this.option61 = choiceButton1Group21;
    this.option62 = choiceButton2Group21;
    // option63 is choiceButton3Group21. Adding or removing a button in any earlier group renumbers
    // every alias after it, and code using the numbers would then reach different buttons.
    this.option63 = choiceButton3Group21;
    // Reads the label3 parameter, not this.label3, which was set to inputLabel above; using the
    // field here would make biopsyVilocorialLabel the input label too.
    this.biopsyVilocorialLabel = label3;
  }
}
