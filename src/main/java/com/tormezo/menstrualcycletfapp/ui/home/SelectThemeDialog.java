/*
 * Lets the user pick one of three themes and saves the choice only when Save is tapped. onCreate
 * binds the layout, takes the ThemeStore from the application component, colours the three theme
 * buttons, and marks the theme currently stored. Theme buttons change only the in-memory
 * selectedTheme and its markers. Save writes that value to the store and closes the screen, while
 * Cancel closes it without writing anything.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.DialogSelectThemeBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

public class SelectThemeDialog extends BaseActivity {

  private ThemeStore themeRepository;

  /**
   * Starts as the stored theme and changes only through updateThemeSelection.
   */
  private int selectedTheme;
  private DialogSelectThemeBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.dialog_select_theme);
    // Read from the application component rather than injected, so it must be assigned before
    // getCurrentTheme is called below.
    themeRepository = Injector.INSTANCE.appComponent().getCycleStore();

    binding.cancelButton.setOnClickListener(v -> onCancelClicked(v));

    binding.tenderThemeButton.setColors(
        ContextCompat.getColor(this, R.color.colorBtnThemeTender),
        ContextCompat.getColor(this, R.color.colorBtnThemeTender));

    binding.activeThemeButton.setColors(
        ContextCompat.getColor(this, R.color.colorBtnThemeActive),
        ContextCompat.getColor(this, R.color.colorBtnThemeActive));

    binding.watercolorThemeButton.setColors(
        ContextCompat.getColor(this, R.color.colorBtnThemeWatercolor),
        ContextCompat.getColor(this, R.color.colorBtnThemeWatercolor));

    // The tender button's text uses the active theme colour, not its own.
    binding.tenderThemeButton.setTextColor(ContextCompat.getColor(this, R.color.colorBtnThemeActive));

    binding.tenderThemeButton.setOnClickListener(v -> onTenderThemeClicked(v));
    binding.activeThemeButton.setOnClickListener(v -> onActiveThemeClicked(v));
    binding.watercolorThemeButton.setOnClickListener(v -> onWatercolorThemeClicked(v));

    // Re-read on every onCreate, so a pick not yet saved gives way to the stored theme whenever
    // the activity is created again.
    selectedTheme = themeRepository.getCurrentTheme();
    updateThemeSelection(selectedTheme);

    binding.saveButton.setOnClickListener(v -> onSaveClicked(v));
  }

  // 1 = tender, 2 = active, 3 = watercolor
  private void updateThemeSelection(int selection) {
    // Runs only after binding is set, since every line here uses it.
    selectedTheme = selection;
    // For selection 2, only activeCheckmark and activeSelection show and the other four markers
    // hide. Any value outside 1 to 3 hides all six. INVISIBLE keeps each marker's space in the
    // layout.
    binding.tenderCheckmark.setVisibility(selection == 1 ? View.VISIBLE : View.INVISIBLE);
    binding.tenderSelection.setVisibility(selection == 1 ? View.VISIBLE : View.INVISIBLE);
    binding.activeCheckmark.setVisibility(selection == 2 ? View.VISIBLE : View.INVISIBLE);
    binding.activeSelection.setVisibility(selection == 2 ? View.VISIBLE : View.INVISIBLE);
    binding.watercolorCheckmark.setVisibility(selection == 3 ? View.VISIBLE : View.INVISIBLE);
    binding.watercolorSelection.setVisibility(selection == 3 ? View.VISIBLE : View.INVISIBLE);
  }

  private void onCancelClicked(View view) {
    finish();
  }

  private void onTenderThemeClicked(View View) {
    updateThemeSelection(1);
  }

  private void onActiveThemeClicked(View View) {
    updateThemeSelection(2);
  }

  private void onWatercolorThemeClicked(View View) {
    updateThemeSelection(3);
  }

  private void onSaveClicked(View view) {
    // Writes whatever selectedTheme holds, which is the stored theme unless a theme button was
    // tapped.
    themeRepository.setCurrentTheme(selectedTheme);
    finish();
  }

  /**
   * Records the screen view itself under the label "Theme dialog" and returns false.
   */
  @Override
  protected boolean shouldTrackOnStart() {
    EventTrackerUtils.trackScreenByClass("Theme dialog", getClass());
    return false;
  }
}
