/*
 * Binds the ultrasound entry row: it sets the title and a centered icon and makes the button
 * launch AddUltrasoundActivity for the host's current day. Because the intent goes through the
 * supplied launcher, the result is delivered to whoever registered that launcher.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.trocandofraldas.R;

import app.databinding.ExamsLayoutBinding;
import app.formatting.ImageBinder;

public class UltrasoundSignal {
  public static void bind(
      AppCompatActivity a,
      ExamsLayoutBinding b,
      SignalCardHost host,
      ActivityResultLauncher<Intent> launcher) {
    b.title.setText(R.string.ultrasound);
    ImageBinder.loadResourceCentered(b.icon, R.raw.icon_regular_ultrasound);
    b.button.setOnClickListener(v -> openUltrasound(launcher, a, host, v));
  }

  /**
   * The day is handed over as the record's millisecond timestamp, and the clicked view is not
   * used.
   */
  private static void openUltrasound(
      ActivityResultLauncher launcher, AppCompatActivity a, SignalCardHost host, View v) {
    Intent intent = AddUltrasoundActivity.newIntent(a, host.getDayRecord().getDayInMillis());
    launcher.launch(intent);
  }
}
