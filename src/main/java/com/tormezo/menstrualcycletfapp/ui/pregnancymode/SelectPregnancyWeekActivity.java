/*
 * Lets the user choose a pregnancy week from a wheel and returns it as an activity result. The
 * wheel lists weeks 1 up to a maximum taken from the Intent, with a placeholder entry inserted as
 * the initial selection. The first pick of any other entry rebuilds the list without the
 * placeholder. onItemSelected records the chosen week, and submit is enabled only while that week
 * is positive.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import app.databinding.PregnancyWeekBinding;
import androidx.databinding.DataBindingUtil;
import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPregnancyWeekActivity extends BaseActivity
    implements WheelPicker.OnItemSelectedListener {

  private PregnancyWeekBinding binding;
  private int maxWeek;
  private List<String> weekItems;
  private int defaultPosition = -1;
  private int selectedWeek = -1;

  public static Intent createIntent(Context context, int maxWeek) {
    Intent intent = new Intent(context, SelectPregnancyWeekActivity.class);

    intent.putExtra("extra_max_week", maxWeek);

    return intent;
  }

  /**
   * A missing extra means 43, and any value is clamped to 1..43.
   */
  private void loadMaxWeek() {
    maxWeek = getIntent().getIntExtra("extra_max_week", 43);

    if (maxWeek <= 0) maxWeek = 1;
    if (maxWeek > 43) maxWeek = 43;
  }

  private void setupPicker() {
    populateWeeks(true);

    binding.weekPicker.setTypeface(
        Typeface.createFromAsset(getAssets(), getString(R.string.app_font_medium)));

    binding.weekPicker.setOnItemSelectedListener(this);
  }

  private void onBackClick(View v) {
    finish();
  }

  private void onSubmitClick(View v) {
    returnSelectedWeek();
  }

  private void returnSelectedWeek() {
    Intent intent = new Intent();

    intent.putExtra("result_selected_week", selectedWeek);

    setResult(RESULT_OK, intent);
    finish();
  }

  private void setSubmitEnabled(boolean enabled) {
    binding.submitButton.setEnabled(enabled);
  }

  /**
   * The placeholder goes at index min(6, size - 1): for maxWeek 43 the list is "1".."6",
   * placeholder, "7".."43", and the wheel starts on index 6. For maxWeek 1 it lands at index 0, so
   * defaultPosition is 0 and neither the preset here nor the removal in onItemSelected happens.
   */
  private void populateWeeks(boolean includeSelectText) {
    weekItems = new ArrayList<>();

    for (int i = 1; i <= maxWeek; i += 1) {
      weekItems.add(String.valueOf(i));
    }

    if (includeSelectText) {
      defaultPosition = Math.min(6, weekItems.size() - 1);
      weekItems.add(defaultPosition, getString(R.string.select));
    } else defaultPosition = -1;

    binding.weekPicker.setData(weekItems);

    if (defaultPosition > 0) binding.weekPicker.setSelectedItemPosition(defaultPosition);
  }

  @Override public void onItemSelected(WheelPicker picker, Object data, int position) {
    // Once a real week is picked, the placeholder item is removed and the position shifted
    if (defaultPosition > 0 && position != defaultPosition) {
      // Entries after the placeholder move up one once it is removed: picking index 8 ("8") leaves
      // "8" at index 7, so the wheel is set to position - 1 to stay on it.
      boolean controlledScroll = (position > 0) && (position > defaultPosition);

      populateWeeks(false);

      if (controlledScroll) {
        binding.weekPicker.setSelectedItemPosition(position - 1);
      }
    }

    try {
      // data comes from the list as it was before any rebuild; picking the placeholder gives -1,
      // and an unparsable value leaves selectedWeek unchanged.
      selectedWeek = defaultPosition != position ? Integer.parseInt(String.valueOf(data)) : -1;
    } catch (NumberFormatException ignored) {
    }

    setSubmitEnabled(selectedWeek > 0);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before setupPicker, which builds the list from maxWeek.
    loadMaxWeek();

    binding = DataBindingUtil.setContentView(this, R.layout.activity_select_pregnancy_week);

    binding.toolbar.backButton.setOnClickListener(this::onBackClick);

    binding.toolbar.titleText.setText(R.string.title_pregnancy_week);

    setupPicker();

    binding.submitButton.setOnClickListener(this::onSubmitClick);

    setSubmitEnabled(false);
  }

  @Override protected String getTrackingName() {
    return "Select pregnancy week";
  }
}
