/*
 * Collects the average period length during onboarding and hands it to the cycle length screen.
 * The user and the last-period start come from the intent, while the CycleBasicInfo is read from
 * UserSessionPreferences after Dagger injection in initViews. A 1–12 wheel with a placeholder, a
 * default toggle and a confirm button behave as on the cycle length screen. The wheel listener
 * tracks the pick, the toggle swaps the wheel for a hint, and both decide when confirm appears.
 * Confirm writes the picked length, or 5 when the toggle is on, into the CycleBasicInfo and passes
 * it on in the next intent.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.databinding.AddAveragePeriodLengthBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddAveragePeriodLengthActivity extends BaseActivity implements WheelPicker.OnItemSelectedListener {

    private AddAveragePeriodLengthBinding binding;

    private User user;
    private CycleBasicInfo cycleBasicInfo;
    private long lastPeriodStartMillis;

    /**
     * Index of the placeholder in the wheel data, or -1 after it has been removed.
     */
    private int selectPosition = -1;
    /**
     * Picked period length in days, -1 while nothing valid is chosen.
     */
    private int selectedPeriodLength = -1;

    /**
     * Session store that supplies the CycleBasicInfo in onCreate; in this class it is set only by
     * the injection in initViews.
     */
    @Inject
    UserSessionPreferences dao;

    private void onNextClicked(View view) {
        savePeriodLength();
    }

    private void savePeriodLength() {
        // With the toggle on, the default of 5 days is used; either way, the average and default
        // fields receive the same value.
        int periodLength = binding.radioButton.isChecked() ? 5 : selectedPeriodLength;

        cycleBasicInfo.setAvgDefaultPeriodLength(periodLength);
        cycleBasicInfo.setAvgPeriodLength(periodLength);

        openCycleLengthScreen();
    }

    private void openCycleLengthScreen() {
        // The CycleBasicInfo loaded from the session store travels on as an extra, together with
        // the user and start time.
        final Intent intent = AddAverageCycleLengthActivity.createIntent(this, user, cycleBasicInfo, lastPeriodStartMillis);

        startActivity(intent);
    }

    private void setNextVisible(boolean visible) {
        binding.confirmButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void populatePeriodLengths(boolean setSelect) {
        final List<String> data = new ArrayList<>();

        // 12 entries, from "1" at index 0 to "12" at index 11.
        for (int i=1; i<=12; i++) {
            data.add(String.valueOf(i));
        }

        // Insert a "select" placeholder entry in the middle until the user picks a value
        if(setSelect) {
            // 12/2 = 6, so the placeholder replaces "7" at index 6 and the later values shift down
            // by one.
            selectPosition = data.size()/2;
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

    private void showProgress() {
        user.getPurpose();
        final int progress = 50;
        final int maxValue = 6;
        final int progressValue = 3;
        // Fixed values: the bar sits at 50 and the step reads 3 of 6; this layout's binding names
        // its setters step index and step count.
        binding.progressBar.setProgress(progress);
        binding.setStepIndex(progressValue);
        binding.setStepCount(maxValue);
    }

    /**
     * No CycleBasicInfo is carried in; this screen loads its own from the session store.
     */
    public static Intent createIntent(final Context context, final User user, final long lastPeriodStartMillis) {
        final Intent intent = new Intent(context, AddAveragePeriodLengthActivity.class);
        intent.putExtra("extra_user", Parcels.wrap(user));
        intent.putExtra("extra_last_period_start_millis", lastPeriodStartMillis);
        return intent;
    }

    private boolean readIntentExtras() {
        user = Parcels.unwrap(getIntent().getParcelableExtra("extra_user"));
        lastPeriodStartMillis = getIntent().getLongExtra("extra_last_period_start_millis", 0);
        // A missing user, or a start time of zero or less, fails the check; getLongExtra returns 0
        // when the extra is absent.
        return user!=null && lastPeriodStartMillis>0;
    }

    private void setupWheelPicker() {
        populatePeriodLengths(true);
        binding.valuePicker.setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.app_font_medium)));
        binding.valuePicker.setOnItemSelectedListener(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onDefaultToggleClicked(View view) {
        // Flips the radio button, which triggers onDefaultCheckedChanged.
        binding.radioButton.setChecked(!binding.radioButton.isChecked());
    }

    private void onDefaultCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.contentLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        binding.hintView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // With the toggle off again, confirm reappears only if a length was already picked.
        setNextVisible(isChecked || selectedPeriodLength>0);
    }

    @Component(dependencies = AppComponent.class)
    interface AddAveragePeriodLengthComponent extends AppComponent {
        void inject(final AddAveragePeriodLengthActivity activity);
    }

    @Override
    protected void initViews() {
        final Injector injector = Injector.INSTANCE;
        // Injection is skipped when the injector has no app component, so dao is then not set
        // here.
        if(injector.appComponent()!=null) {
            DaggerAddAveragePeriodLengthComponent.builder()
                    .appComponent(injector.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Once a real value is chosen, drop the placeholder and keep the same value selected
        final boolean toRemove = selectPosition>0 && position!=selectPosition;
        // Example with the placeholder at 6: stopping on position 8 ("8") rebuilds the list with
        // "8" at 7, so the wheel moves to 7. Stopping on 2 ("3") needs no move.
        final boolean toMoveForward = toRemove && (position>0 && position>selectPosition);

        if(toRemove) {
            populatePeriodLengths(false);
            if(toMoveForward) binding.valuePicker.setSelectedItemPosition(position-1);
        }

        try {
            // The placeholder gives -1; otherwise the item from the list at event time is parsed,
            // and a parse failure keeps the earlier value.
            selectedPeriodLength = selectPosition!=position ? Integer.parseInt(String.valueOf(data)) : -1;
        } catch (NumberFormatException e) {
        }

        setNextVisible(selectedPeriodLength>0);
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_average_period_length);

        // Needs dao injected beforehand; the object loaded here is the one this screen fills and
        // forwards.
        cycleBasicInfo = dao.getCycleBasicInfo();

        binding.iconView.setOnClickListener(this::onBackClicked);

        showProgress();

        setupWheelPicker();

        // The hint shows the same 5 days that savePeriodLength uses when the toggle is on.
        binding.hintView.setText(getString(R.string.default_period_length, 5));

        binding.rootLayout.setOnClickListener(this::onDefaultToggleClicked);
        binding.radioButton.setOnCheckedChangeListener(this::onDefaultCheckedChanged);
        binding.confirmButton.setOnClickListener(this::onNextClicked);

        // Confirm starts hidden until a length is picked or the default is toggled on.
        setNextVisible(false);
    }

    @Override
    protected String getTrackingName() {
        return "OB: average period length";
    }
}
