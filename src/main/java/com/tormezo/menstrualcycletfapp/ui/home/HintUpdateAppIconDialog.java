/*
 * Shows an activity suggesting an app icon update, with an image and two buttons that both just
 * close it. Each onCreate stores today's start as the last hint day and increments the hint
 * counter, so a recreated activity counts again.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.HintUpdateAppIconBinding;
import app.formatting.DateFormats;
import app.formatting.ImageBinder;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

public class HintUpdateAppIconDialog extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HintUpdateAppIconBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_hint_update_app_icon);
        ImageBinder.loadResourceCentered(binding.iconImage, R.raw.paula_new);
        binding.notNowButton.setOnClickListener(v -> onNotNowClicked(v));
        binding.updateButton.setOnClickListener(v -> onUpdateClicked(v));

        MenstrualCyclePreferences settings = Injector.INSTANCE.appComponent().getUpdateRequestStore();
        settings.setLastIconUpdateHintDayMillis(DateFormats.getTodayStartMillis());
        settings.incrementIconUpdateHintTimes();
    }

    private void onNotNowClicked(View v) {
        finish();
    }

    private void onUpdateClicked(View v) {
        finish();
    }

    /**
     * Back does nothing, so the two buttons are the way to close this screen.
     */
    @Override
    public void onBackPressed() {
        // desativado
    }
}
