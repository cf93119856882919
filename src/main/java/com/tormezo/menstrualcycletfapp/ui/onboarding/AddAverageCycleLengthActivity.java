/*
 * Collects the average cycle length during onboarding and passes it on to the birthday screen.
 * onCreate first unpacks the user, the cycle info and the last-period start from the intent, and
 * closes the screen if any of them is missing. It then builds the wheel with a placeholder entry
 * and wires the back, default-toggle and confirm actions. The wheel listener records the chosen
 * length, and the toggle listener swaps the wheel for a hint; both decide whether confirm is
 * shown. On confirm, the length, or the fixed default when the toggle is on, is written into the
 * CycleBasicInfo that travels onward in the next intent.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.databinding.WheelPickerDialogBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class AddAverageCycleLengthActivity extends BaseActivity implements WheelPicker.OnItemSelectedListener {

    private WheelPickerDialogBinding binding;

    private User user;
    private CycleBasicInfo cycleBasicInfo;
    private long lastPeriodStartMillis;

    /**
     * Index of the placeholder in the wheel data, or -1 once it has been removed; onItemSelected
     * compares positions against it.
     */
    private int selectPosition = -1;
    /**
     * Last parsed cycle length in days, -1 while nothing valid is chosen; confirm shows only when
     * this is positive or the default toggle is on.
     */
    private int selectedCycleLength = -1;

    private void onNextClicked(View view) {
        saveCycleLength();
    }

    private void saveCycleLength() {
        // With the default toggle off, the picked length fills both fields; with it on, the
        // average becomes 28 and the default field becomes 0.
        if(!binding.radioButton.isChecked()){
            cycleBasicInfo.setAvgCycleLength(selectedCycleLength);
            cycleBasicInfo.setAvgDefaultCycleLength(selectedCycleLength);
        } else {
            cycleBasicInfo.setAvgCycleLength(28);
            cycleBasicInfo.setAvgDefaultCycleLength(0);
        }

        openBirthdayScreen();
    }

    private void openBirthdayScreen() {
        final Intent intent = AddBirthdayActivity.createIntent(this, user, cycleBasicInfo, lastPeriodStartMillis);

        startActivity(intent);
    }

    private void setNextVisible(boolean visible) {
        binding.confirmButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void populateCycleLengths(boolean setSelect) {
        final List<String> data = new ArrayList<>();

        // 80 entries, from "21" at index 0 to "100" at index 79.
        for (int i=21; i<=100; i++) {
            data.add(String.valueOf(i));
        }

        // Insert a "select" placeholder entry that stays until the user picks a value
        if(setSelect) {
            // Index 7 holds "28", so the placeholder takes that slot and pushes "28" and every
            // later value down by one.
            selectPosition = 7;
            data.add(selectPosition, getString(R.string.select));
        }
        else selectPosition = -1;

        binding.valuePicker.setData(data);
        // The title stays hidden while the placeholder is on the wheel and appears once only real
        // values remain.
        if(selectPosition>0) {
            binding.valuePicker.setSelectedItemPosition(selectPosition);
            binding.titleView.setVisibility(View.INVISIBLE);
        }
        else binding.titleView.setVisibility(View.VISIBLE);
    }

    /**
     * The extra keys here must match those read back in readIntentExtras.
     */
    public static Intent createIntent(final Context context, final User user, final CycleBasicInfo cycleBasicInfo, final long lastPeriodStartMillis) {
        final Intent intent = new Intent(context, AddAverageCycleLengthActivity.class);
        intent.putExtra("extra_user", Parcels.wrap(user));
        intent.putExtra("extra_cycle_basic_info", Parcels.wrap(cycleBasicInfo));
        intent.putExtra("extra_last_period_start_millis", lastPeriodStartMillis);
        return intent;
    }

    private boolean readIntentExtras() {
        user = Parcels.unwrap(getIntent().getParcelableExtra("extra_user"));
        cycleBasicInfo = Parcels.unwrap(getIntent().getParcelableExtra("extra_cycle_basic_info"));
        lastPeriodStartMillis = getIntent().getLongExtra("extra_last_period_start_millis", 0);
        // A start time of zero or less counts as missing, because getLongExtra falls back to 0
        // when the extra is absent.
        return user!=null && cycleBasicInfo!=null && lastPeriodStartMillis>0;
    }

    private void setupWheelPicker() {
        populateCycleLengths(true);
        binding.valuePicker.setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.app_font_medium)));
        binding.valuePicker.setOnItemSelectedListener(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onDefaultToggleClicked(View view) {
        // Tapping the row flips the radio button, which in turn fires onDefaultCheckedChanged.
        binding.radioButton.setChecked(!binding.radioButton.isChecked());
    }

    private void onDefaultCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.contentLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        binding.hintView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // Turning the default off again brings the wheel back and shows confirm only if a length
        // was already picked.
        setNextVisible(isChecked || selectedCycleLength>0);
    }

    protected void showProgress() {
        user.getPurpose();
        final int progress = 66;
        final int maxValue = 6;
        final int progressValue = 4;
        // Fixed values: the bar sits at 66 and the step reads 4 of 6.
        binding.progressBar.setProgress(progress);
        binding.setMinValue(progressValue);
        binding.setMaxValue(maxValue);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Once a real value is chosen, drop the placeholder and keep the same value selected
        final boolean toRemove = selectPosition>0 && position!=selectPosition;
        // Once the placeholder is removed, the items after it slide back by one, so the same value
        // sits at position-1. Example: with the placeholder at 7, the user stops on position 9
        // ("29"); the rebuilt list has "29" at 8, so the wheel moves to 8. Positions below 7 keep
        // their index.
        final boolean toMoveForward = toRemove && (position>0 && position>selectPosition);

        if(toRemove) {
            populateCycleLengths(false);
            if(toMoveForward) binding.valuePicker.setSelectedItemPosition(position-1);
        }

        try {
            // data is the item from the list as it was when the event fired, so it is a number
            // unless the placeholder itself is selected, which gives -1. A failed parse keeps the
            // earlier value.
            selectedCycleLength = selectPosition!=position ? Integer.parseInt(String.valueOf(data)) : -1;
        } catch (NumberFormatException e) {
        }

        setNextVisible(selectedCycleLength>0);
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_average_cycle_length);

        binding.iconView.setOnClickListener(this::onBackClicked);

        showProgress();

        setupWheelPicker();

        // The hint shows the same 28 days that saveCycleLength stores when the toggle is on.
        binding.hintView.setText(getString(R.string.default_cycle_length, 28));

        binding.rootLayout.setOnClickListener(this::onDefaultToggleClicked);
        binding.radioButton.setOnCheckedChangeListener(this::onDefaultCheckedChanged);
        binding.confirmButton.setOnClickListener(this::onNextClicked);

        // Confirm starts hidden until a length is picked or the default is toggled on.
        setNextVisible(false);
    }

    @Override
    protected String getTrackingName() {
        return "OB: average cycle length";
    }
}
