/*
 * Menu screen with two selectors, one opening the cycle duration graph and one opening the cycle
 * report list. A tap marks its selector as selected and swaps in the highlighted icon before
 * starting the target screen. onResume clears both selectors, so the highlight lasts only until
 * the user comes back here.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.SelectorLayoutBinding;
import app.formatting.ImageBinder;

public class GraphsAndReportsActivity extends BaseActivity {

    private SelectorLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_graphs_and_reports);
        binding.includedToolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.includedToolbar.titleText.setText(R.string.title_graphs_and_reports);
        binding.firstSelector.setOnClickListener(this::onCycleDurationClicked);
        binding.secondSelector.setOnClickListener(this::onCycleReportClicked);
    }

    /**
     * Runs on first display and on every return, so neither selector stays highlighted after its
     * screen is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setCycleDurationSelected(false);
        setCycleReportSelected(false);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onCycleDurationClicked(View view) {
        openCycleDuration();
    }

    private void onCycleReportClicked(View view) {
        openCycleReport();
    }

    private void openCycleDuration() {
        setCycleDurationSelected(true);
        startActivity(new Intent(this, CycleDurationGraphActivity.class));
    }

    private void openCycleReport() {
        setCycleReportSelected(true);
        startActivity(new Intent(this, CycleReportActivity.class));
    }

    /**
     * The view's selected state and its icon are always changed together, so they cannot drift
     * apart.
     */
    private void setCycleDurationSelected(boolean selected) {
        binding.firstSelector.setSelected(selected);
        ImageBinder.loadResourceCentered(binding.firstIcon, selected ?
                R.raw.icon_cycle_duration_selected : R.raw.icon_cycle_duration);
    }

    private void setCycleReportSelected(boolean selected) {
        binding.secondSelector.setSelected(selected);
        ImageBinder.loadResourceCentered(binding.secondIcon, selected ?
                R.raw.icon_cycle_report_selected : R.raw.icon_cycle_report);
    }

    @Override
    protected String getTrackingName() {
        return "Graphs and reports";
    }
}
