/*
 * Binds the exams entry row: it sets the title and a centered icon and makes the button launch
 * AddExamsActivity for the host's current day. Because the intent goes through the supplied
 * launcher, the result is delivered to whoever registered that launcher.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.trocandofraldas.R;

import app.databinding.ExamsLayoutBinding;
import app.formatting.ImageBinder;

public class ExamsSignal {
  public static void bind(
      BaseActivity a,
      ExamsLayoutBinding b,
      SignalCardHost host,
      ActivityResultLauncher<Intent> launcher) {
    b.title.setText(R.string.exams);
    ImageBinder.loadResourceCentered(b.icon, R.raw.icon_regular_exams);
    b.button.setOnClickListener(v -> openExams(launcher, a, host, v));
  }

  /**
   * The day is handed over as the record's millisecond timestamp, and the clicked view is not
   * used.
   */
  private static void openExams(
      ActivityResultLauncher launcher, BaseActivity a, SignalCardHost host, View v) {
    Intent intent = AddExamsActivity.newIntent(a, host.getDayRecord().getDayInMillis());
    launcher.launch(intent);
  }
}
