/*
 * Binds the baby's name-of-day text field. It shows the stored name and passes the editor to
 * host.attachEditor with id 36 when the field gains focus, or is clicked while it already has
 * focus. Text is saved, trimmed, into the day record's MyBaby once typing has paused for one
 * second. A single static subscription is kept across binds and replaced on each call. The first
 * emission that equals the bound text is not saved, and only the first emission of each bind is
 * reported to the tracker.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.MyBaby;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;

import app.databinding.DayInfoNameOfDayBinding;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.widget.RxTextView;

public class NameSignal {
  /**
   * The field is static so a later bind can dispose of the subscription left by the previous one,
   * which leaves a single stream writing names to the record.
   */
  private static Disposable nameSubscription;

  public static void bind(DayInfoNameOfDayBinding b, SignalCardHost host) {
    LastEventTimeStore tracker = Injector.INSTANCE.appComponent().lastEventTimeStore();

    MyBaby myBaby = host.getDayRecord().getMyBaby();
    if (myBaby != null) b.nameEditor.setText(myBaby.getNameOfDay());

    b.nameEditor.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(host, b, v, hasFocus));
    b.nameEditor.setOnClickListener(v -> onFieldClick(b, host, v));

    // One-element arrays give the lambda flags it can change, since captured locals must be
    // effectively final.
    boolean[] hasTrackedAnalytics = {false};

    if (nameSubscription != null && !nameSubscription.isDisposed()) {
      nameSubscription.dispose();
    }

    boolean[] firstInit = {true};
    // For example, with Ana stored, typing Anabel within the debounce second makes the first
    // emission Anabel, which differs and is saved. If nothing is typed, the first emission is Ana
    // and it is skipped.
    String initialText = b.nameEditor.getText().toString();
    // the first emission is the current text, so it is not saved
    nameSubscription =
        RxTextView.textChanges(b.nameEditor)
            .debounce(1L, TimeUnit.SECONDS)
            .map(CharSequence::toString)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                s -> {
                  // A first emission that differs from the bound text is already an edit.
                  if (!s.equals(initialText)) firstInit[0] = false;
                  onNameChanged(firstInit, host, hasTrackedAnalytics, tracker, s);
                });
  }

  private static void onFocusChanged(
      SignalCardHost host, DayInfoNameOfDayBinding b, View v, boolean hasFocus) {
    if (hasFocus) host.attachEditor(b.nameEditor, 36);
  }

  private static void onFieldClick(DayInfoNameOfDayBinding b, SignalCardHost host, View v) {
    if (b.nameEditor.hasFocus()) host.attachEditor(b.nameEditor, 36);
  }

  private static void onNameChanged(
      boolean[] firstInit,
      SignalCardHost host,
      boolean[] hasTrackedAnalytics,
      LastEventTimeStore tracker,
      String s) {
    // After the first emission, every debounced value is saved, including one equal to the stored
    // name.
    if (!firstInit[0]) {
      saveName(s.trim(), host);
    } else {
      firstInit[0] = false;
    }

    if (!hasTrackedAnalytics[0]) {
      if (tracker.isSymptomDue(36)) {
        EventTrackerUtils.trackUniqueSymptomClick(36);
        tracker.recordSymptom(36);
      }
      EventTrackerUtils.trackSymptom(36, 0);
      hasTrackedAnalytics[0] = true;
    }
  }

  /**
   * Creates MyBaby if it is missing, stores the name (an empty string if the field was cleared)
   * and calls setChecked for id 36 with true, whereas the card toggles pass false.
   */
  private static void saveName(String s, SignalCardHost host) {
    MyBaby myBaby =
        host.getDayRecord().getMyBaby() == null ? new MyBaby() : host.getDayRecord().getMyBaby();
    myBaby.setNameOfDay(s);
    host.getDayRecord().setMyBaby(myBaby);
    host.setChecked(36, true);
  }
}
