/*
 * Asks which of three contraception options applies and, for option one, which of six types, then
 * opens the last-period screen. onCreate checks the user extra, orders the three option views by
 * the user's purpose, and wires click handlers for the options, the type rows and next.
 * selectMethod and selectType keep at most one option and one type highlighted, and they share the
 * two has-flags that decide when next is visible. saveAndContinue reads the highlighted views back
 * into two numeric codes on the user before moving on.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.AddHormonalContraceptionBinding;

import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;
import com.tormezo.trocandofraldas.R;

import org.parceler.Parcels;

public class AddHormonalContraceptionActivity extends BaseActivity {

    protected AddHormonalContraceptionBinding binding;

    protected User user;

    /**
     * True while one of the three options is selected; set only in selectMethod.
     */
    private boolean hasContraceptionChoice = false;
    /**
     * True once any type row has been tapped. It is never reset when the option changes, so a type
     * picked earlier still counts if option one is chosen again.
     */
    private boolean hasContraceptionType = false;

    // Display order of the method options, by user purpose
    private static final int[] ORDER_FOR_PURPOSE_2 = new int[] {
            1,
            2,
            3,
    };

    /**
     * Purpose 1 shows option three, then option two, then option one, through the mapping in
     * setupTypeLayouts.
     */
    private static final int[] ORDER_FOR_PURPOSE_1 = new int[] {
            2,
            3,
            1,
    };

    public static Intent createIntent(final Context context, final User user) {
        final Intent intent = new Intent(context, AddHormonalContraceptionActivity.class);
        intent.putExtra("extra_user", Parcels.wrap(user));
        return intent;
    }

    private boolean readIntentExtras() {
        user = Parcels.unwrap(getIntent().getParcelableExtra("extra_user"));
        return user!=null;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onOptionOneClicked(View view) {
        // Tapping an option that is already selected clears all options through selectMethod(0).
        if(!binding.optionOneLayout.isSelected()) selectMethod(1);
        else selectMethod(0);
    }

    private void onNextClicked(View view) {
        saveAndContinue();
    }

    private void onOptionThreeClicked(View view) {
        if(!binding.optionThreeLayout.isSelected()) selectMethod(3);
        else selectMethod(0);
    }

    private void onOptionTwoClicked(View view) {
        if(!binding.optionTwoLayout.isSelected()) selectMethod(2);
        else selectMethod(0);
    }

    private void onType0Clicked(View view) {
        selectType(0);
    }

    private void onType1Clicked(View view) {
        selectType(1);
    }

    private void onType2Clicked(View view) {
        selectType(2);
    }

    private void onType3Clicked(View view) {
        selectType(3);
    }

    private void onType4Clicked(View view) {
        selectType(4);
    }

    private void onType5Clicked(View view) {
        selectType(5);
    }

    private void openLastPeriodInfoScreen() {
        final Intent intent = AddLastPeriodInfoActivity.createIntent(this, user, true, true);

        startActivity(intent);
    }

    private void setNextVisible(boolean visible) {
        binding.nextButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setupTypeLayouts() {
        // The order values differ from the method numbers: order value 1 is option one, 2 is
        // option three and 3 is option two. So ORDER_FOR_PURPOSE_2 shows option one, option three,
        // then option two.
        final SelectorLayout[] layouts = new SelectorLayout[3];
        layouts[0] = binding.optionOneLayout;
        layouts[1] = binding.optionThreeLayout;
        layouts[2] = binding.optionTwoLayout;

        int[] order = null;
        int purpose = user.getPurpose();
        if(purpose==2) order = ORDER_FOR_PURPOSE_2;
        else if(purpose==1) order = ORDER_FOR_PURPOSE_1;
        // Any purpose other than 1 or 2 keeps the order of the inflated layout.
        if(order==null || order.length<=0) return;

        // Empties the container, so only the three option views are added back, in the chosen
        // order.
        binding.typeContainer.removeAllViews();
        for(int i: order) {
            if(i==1) binding.typeContainer.addView(layouts[0]);
            else if(i==2) binding.typeContainer.addView(layouts[1]);
            else if(i==3) binding.typeContainer.addView(layouts[2]);
        }
    }

    protected void showProgress() {
        user.getPurpose();
        final int progress = 16;
        final int maxValue = 6;
        final int progressValue = 1;
        // Fixed values: the bar sits at 16 and the step reads 1 of 6.
        binding.progressBar.setProgress(progress);
        binding.setProgress(progressValue);
        binding.setMaxValue(maxValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_hormonal_contraception);

        binding.iconView.setOnClickListener(this::onBackClicked);

        binding.progressInclude.getRoot().setVisibility(View.GONE);

        showProgress();

        setupTypeLayouts();
        binding.optionOneLayout.setOnClickListener(this::onOptionOneClicked);
        binding.optionThreeLayout.setOnClickListener(this::onOptionThreeClicked);
        binding.optionTwoLayout.setOnClickListener(this::onOptionTwoClicked);
        binding.type0Layout.setOnClickListener(this::onType0Clicked);
        binding.type1Layout.setOnClickListener(this::onType1Clicked);
        binding.type2Layout.setOnClickListener(this::onType2Clicked);
        binding.type3Layout.setOnClickListener(this::onType3Clicked);
        binding.type4Layout.setOnClickListener(this::onType4Clicked);
        binding.type5Layout.setOnClickListener(this::onType5Clicked);
        binding.nextButton.setText(R.string.action_next);
        binding.nextButton.setOnClickListener(this::onNextClicked);

        setNextVisible(false);

        // Starts with no option highlighted and option one's details hidden, which also keeps next
        // hidden.
        selectMethod(0);
    }

    protected void saveAndContinue() {
        saveSelection();

        openLastPeriodInfoScreen();
    }

    protected void saveSelection() {
        int type = 0;

        // The type matters only for option one; the other options always save type 0.
        boolean isHormonal = binding.optionOneLayout.isSelected();
        int hormonal;
        if(isHormonal) {
            hormonal = 1;
            // Type 0 highlighted, or no type highlighted, both save type 0; otherwise the first
            // highlighted of types 1–5 wins, and selectType highlights only one.
            if (!binding.type0Layout.isSelected()) {
                if (binding.type1Layout.isSelected()) {
                    type = 1;
                } else if (binding.type2Layout.isSelected()) {
                    type = 2;
                } else if (binding.type3Layout.isSelected()) {
                    type = 3;
                } else if (binding.type4Layout.isSelected()) {
                    type = 4;
                } else if (binding.type5Layout.isSelected()) {
                    type = 5;
                }
            }
        }
        else {
            // Code 2 means option two and 3 means anything else, which under the next-button rule
            // is option three.
            hormonal = binding.optionTwoLayout.isSelected() ? 2 : 3;
        }

        user.setHormonalContraception(hormonal);
        user.setHormonalContraceptionType(type);
    }

    protected void selectMethod(int method) {
        // Method 0, or any value outside 1–3, clears all three options.
        binding.optionOneLayout.setSelected(method==1);
        binding.optionOneLabel.setSelected(method==1);

        binding.optionThreeLayout.setSelected(method==3);
        binding.optionThreeLabel.setSelected(method==3);

        binding.optionTwoLayout.setSelected(method==2);
        binding.optionTwoLabel.setSelected(method==2);

        // INVISIBLE rather than GONE keeps the space for option one's details reserved when they
        // are hidden.
        binding.optionOneDetails.setVisibility(method==1 ? View.VISIBLE : View.INVISIBLE);
        binding.optionOneHint.setVisibility(method==1 ? View.VISIBLE : View.INVISIBLE);

        hasContraceptionChoice = method==1 ||
                method==3 ||
                method==2;
        // Example: option one with no type tapped yet keeps next hidden, while option two or three
        // shows it at once.
        setNextVisible(hasContraceptionChoice &&
                (method!=1 || hasContraceptionType));
    }

    protected void selectType(int type) {
        binding.type0Layout.setSelected(type==0);
        binding.type0Label.setSelected(type==0);

        binding.type1Layout.setSelected(type==1);
        binding.type1Label.setSelected(type==1);

        binding.type2Layout.setSelected(type==2);
        binding.type2Label.setSelected(type==2);

        binding.type3Layout.setSelected(type==3);
        binding.type3Label.setSelected(type==3);

        binding.type4Layout.setSelected(type==4);
        binding.type4Label.setSelected(type==4);

        binding.type5Layout.setSelected(type==5);
        binding.type5Label.setSelected(type==5);

        // selectType is only called with 0–5, so this is true after any type tap.
        hasContraceptionType = type==0 ||
                type==1 ||
                type==2 ||
                type==3 ||
                type==4 ||
                type==5;
        // The selected option is read back from the view, because the method number is not stored.
        setNextVisible(hasContraceptionChoice &&
                (!binding.optionOneLayout.isSelected() || hasContraceptionType));
    }

    @Override
    protected String getTrackingName() {
        return "OB: hormonal contraception";
    }
}
