/*
 * Collects the user's birth year during onboarding and then opens the contraceptive reminder
 * screen. onCreate requires only the user from the intent; the cycle info and the last-period
 * start are carried through unchecked to the next intent. A year wheel starts on a placeholder
 * entry. The listener records the picked year and shows the next button once it is valid, and
 * saveAndContinue stores the year on the user before moving on. saveAndContinue, saveBirthYear and
 * showProgress are protected and can be overridden to change the save step or the progress
 * display.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.WheelProgressBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddBirthdayActivity extends BaseActivity implements WheelPicker.OnItemSelectedListener {

    protected WheelProgressBinding binding;

    protected User user;

    private CycleBasicInfo cycleBasicInfo;
    private long lastPeriodStartMillis;

    /**
     * Wheel data, rebuilt by every populateYears call; it holds the placeholder until the first
     * real pick.
     */
    protected List<String> yearOptions;

    private int selectPosition = -1;
    /**
     * Picked year, -1 while nothing valid is picked.
     */
    protected int selectedBirthYear = -1;

    private void onNextClicked(View view) {
        saveAndContinue();
    }

    private void openContraceptiveReminderScreen() {
        final Intent intent = AddOnboardingContraceptiveReminderActivity.createIntent(this, user, cycleBasicInfo, lastPeriodStartMillis);

        startActivity(intent);
    }

    private void setNextVisible(boolean visible) {
        binding.actionButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void populateYears(boolean setSelect) {
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        // Despite its name, this is the year 21 years back, used as the wheel's starting slot.
        final int currentYear = year - 21;
        int defIndex = 0;

        yearOptions = new ArrayList<>();

        // With Y as the current year, the list runs from Y-90 at index 0 to Y-12 at index 78 (79
        // entries), so Y-21 lands at index 69.
        for (int i=year-90; i<=year-12; i++) {
            yearOptions.add(String.valueOf(i));
            if(i==currentYear) defIndex = yearOptions.size()-1;
        }

        // Insert a "select" placeholder entry until the user picks a year
        if(setSelect) {
            // The placeholder takes index 69, and Y-21 and every later year shift down by one.
            selectPosition = defIndex;
            yearOptions.add(defIndex, getString(R.string.select));
        }
        else selectPosition = -1;

        binding.wheelPicker.setData(yearOptions);
        // Unlike the length screens, no title view is toggled here.
        if(selectPosition>0) {
            binding.wheelPicker.setSelectedItemPosition(selectPosition);
        }
    }

    protected void showProgress() {
        user.getPurpose();
        final int progress = 83;
        final int maxValue = 6;
        final int progressValue = 5;
        binding.progressBar.setProgress(progress);
        // Fixed values: the bar sits at 83 and the step reads 5 of 6.
        binding.setProgress(progressValue);
        binding.setMaxValue(maxValue);
    }

    public static Intent createIntent(final Context context, final User user, final CycleBasicInfo cycleBasicInfo, final long lastPeriodStartMillis) {
        final Intent intent = new Intent(context, AddBirthdayActivity.class);
        intent.putExtra("extra_user", Parcels.wrap(user));
        intent.putExtra("extra_cycle_basic_info", Parcels.wrap(cycleBasicInfo));
        intent.putExtra("extra_last_period_start_millis", lastPeriodStartMillis);
        return intent;
    }

    private boolean readIntentExtras() {
        user = Parcels.unwrap(getIntent().getParcelableExtra("extra_user"));
        cycleBasicInfo = Parcels.unwrap(getIntent().getParcelableExtra("extra_cycle_basic_info"));
        lastPeriodStartMillis = getIntent().getLongExtra("extra_last_period_start_millis", 0);
        // Only the user is required; a missing CycleBasicInfo or a start time of 0 is passed on
        // unchanged to the next screen.
        return user!=null;
    }

    private void setupWheelPicker() {
        populateYears(true);
        binding.wheelPicker.setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.app_font_medium)));
        binding.wheelPicker.setOnItemSelectedListener(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Once a real value is chosen, drop the placeholder and keep the same value selected
        final boolean toRemove = selectPosition>0 && position!=selectPosition;
        // Example: with the placeholder at 69, the user stops on 71 (Y-20); after the rebuild Y-20
        // sits at 70, so the wheel moves to 70.
        final boolean toMoveForward = toRemove && (position>0 && position>selectPosition);

        if(toRemove) {
            populateYears(false);
            if(toMoveForward) binding.wheelPicker.setSelectedItemPosition(position-1);
        }

        try {
            // The placeholder gives -1; otherwise the item from the list at event time is parsed,
            // and a parse failure keeps the earlier year.
            selectedBirthYear = selectPosition!=position ? Integer.parseInt(String.valueOf(data)) : -1;
        } catch (NumberFormatException e) {
        }

        setNextVisible(selectedBirthYear>0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are checked before inflation, so an incomplete launch finishes without building
        // any views.
        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_birthday);

        binding.iconView.setOnClickListener(this::onBackClicked);

        showProgress();

        setupWheelPicker();

        binding.actionButton.setText(R.string.action_next);

        binding.actionButton.setOnClickListener(this::onNextClicked);

        // Next stays hidden until a real year is picked.
        setNextVisible(false);
    }

    protected void saveAndContinue() {
        saveBirthYear();
        // The year is saved first, so the user wrapped into the next intent already carries it.
        openContraceptiveReminderScreen();
    }
    
    protected void saveBirthYear() {
        // Would store -1 if called before a valid pick; the button that reaches it stays hidden
        // until then.
        user.setBirthYear(selectedBirthYear);
    }

    @Override
    protected String getTrackingName() {
        return "OB: birthday";
    }
}
