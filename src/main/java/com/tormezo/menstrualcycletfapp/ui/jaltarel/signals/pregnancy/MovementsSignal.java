/*
 * Builds the baby movement card from six items backed by the day record's MyBaby. Four of them
 * (none, not sure, few, many) exclude one another and share one movements list, while kicking and
 * hiccup are independent boolean flags. bind creates the controllers, restores the saved state
 * from MyBaby and then attaches the listeners. Selecting an amount item replaces the list with its
 * code and deselects the other three, and each flag item sets or clears its own flag. Every change
 * is written back to the host's day record and reported under id 31.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.MyBaby;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DayInfoItemBinding;
import app.databinding.DayInfoPMovementsBinding;

public class MovementsSignal {
  /**
   * The three help fields are passed unchanged to SignalPageUrls.pickTitle, together with the
   * signal id and the page key, when the help icon is tapped.
   */
  public static final String helpUrlPrefix = null;
  public static final String helpUrlSuffix = null;
  public static final String helpUrlSource = null;

  public static void bind(DayInfoPMovementsBinding b, SignalCardHost host) {
    Context context = b.card.getContext();
    b.iconSecond.setOnClickListener(v -> openHelp(host, context, v));

    // Only the four amount items go into this list. Kicking and hiccup are left out, so choosing
    // an amount never clears them.
    List<SignalCardController> otherControllers = new ArrayList<>();

    SignalCardController none =
        createItem(
            context,
            b.symptom5,
            R.raw.icon_regular_movements_none,
            R.raw.icon_selected_movements_none,
            R.string.movement_none,
            host);
    otherControllers.add(none);

    SignalCardController notSure =
        createItem(
            context,
            b.symptom6,
            R.raw.icon_regular_movements_not_sure,
            R.raw.icon_selected_movements_not_sure,
            R.string.movement_not_sure,
            host);
    otherControllers.add(notSure);

    SignalCardController few =
        createItem(
            context,
            b.symptom1,
            R.raw.icon_regular_movements_few,
            R.raw.icon_selected_movements_few,
            R.string.movement_few,
            host);
    otherControllers.add(few);

    SignalCardController many =
        createItem(
            context,
            b.symptom4,
            R.raw.icon_regular_movements_many,
            R.raw.icon_selected_movements_many,
            R.string.movement_many,
            host);
    otherControllers.add(many);

    SignalCardController kicking =
        createItem(
            context,
            b.symptom3,
            R.raw.icon_regular_movements_kicking,
            R.raw.icon_selected_movements_kicking,
            R.string.movement_kicking,
            host);

    SignalCardController hiccup =
        createItem(
            context,
            b.symptom2,
            R.raw.icon_regular_movements_hiccup,
            R.raw.icon_selected_movements_hiccup,
            R.string.hiccup,
            host);

    // A missing MyBaby or movements list becomes a new empty one here. That same list object is
    // later handed to every bindMovement listener, so all four share it and rewrite it.
    MyBaby myBaby =
        host.getDayRecord().getMyBaby() == null ? new MyBaby() : host.getDayRecord().getMyBaby();
    ArrayList<Integer> movements =
        myBaby.getMovements() == null ? new ArrayList<>() : myBaby.getMovements();
    // Codes 1, 2, 3 and 5 restore none, notSure, few and many; any other stored code selects
    // nothing.
    for (int movement : movements) {
      switch (movement) {
        case 1:
          none.select();
          break;
        case 2:
          notSure.select();
          break;
        case 3:
          few.select();
          break;
        case 5:
          many.select();
          break;
      }
    }
    // The flags are restored apart from the list, so an amount and both flags can be selected at
    // the same time.
    if (myBaby.isKicking()) kicking.select();
    if (myBaby.isHiccup()) hiccup.select();

    LastEventTimeStore tracker = Injector.INSTANCE.appComponent().lastEventTimeStore();
    // others is built once and given to each amount listener. It also holds that listener's own
    // controller, which onSelected skips.
    SignalCardController[] others = otherControllers.toArray(new SignalCardController[0]);
    bindMovement(none, 1, movements, host, tracker, others);
    bindMovement(notSure, 2, movements, host, tracker, others);
    bindMovement(few, 3, movements, host, tracker, others);
    bindMovement(many, 5, movements, host, tracker, others);
    // 100 and 101 only tell bindKickHiccup which flag to toggle and which label to report; they
    // are never stored.
    bindKickHiccup(kicking, 100, host, tracker);
    bindKickHiccup(hiccup, 101, host, tracker);
  }

  private static SignalCardController createItem(
      Context context,
      DayInfoItemBinding b,
      int normalImage,
      int activeImage,
      int description,
      SignalCardHost host) {
    return new SignalCardController(
        b, context, normalImage, activeImage, context.getString(description), host);
  }

  private static void openHelp(SignalCardHost host, Context context, View v) {
    String index = context.getString(R.string.title_baby_movement);
    String title =
        SignalPageUrls.pickTitle(
            host.getSignalId(), "my-baby-movimentos", helpUrlPrefix, helpUrlSuffix, helpUrlSource);
    host.saveText(index, title);
  }

  /**
   * Sets or clears kicking for code 100, or hiccup for code 101, and leaves the movements list
   * alone. A selection reports a text label rather than the numeric code, and a deselection
   * reports nothing.
   */
  private static void bindKickHiccup(
      SignalCardController controller, int code, SignalCardHost host, LastEventTimeStore tracker) {
    controller.setListener(
        new SignalCardController.CardStateListener() {
          @Override
          public void onSelected() {
            MyBaby myBaby =
                host.getDayRecord().getMyBaby() == null
                    ? new MyBaby()
                    : host.getDayRecord().getMyBaby();
            if (code == 100) myBaby.setKicking(true);
            if (code == 101) myBaby.setHiccup(true);
            host.getDayRecord().setMyBaby(myBaby);
            host.setChecked(31, false);

            // The unique-click event fires only when the store says id 31 is due, and
            // recordSymptom updates the store right away.
            if (tracker.isSymptomDue(31)) {
              EventTrackerUtils.trackUniqueSymptomClick(31);
              tracker.recordSymptom(31);
            }
            EventTrackerUtils.trackSymptomClick(
                31, code == 100 ? "P Movement kicking" : "P Movement hiccup");
          }

          @Override
          public void onDeselected() {
            MyBaby myBaby =
                host.getDayRecord().getMyBaby() == null
                    ? new MyBaby()
                    : host.getDayRecord().getMyBaby();
            if (code == 100) myBaby.setKicking(false);
            if (code == 101) myBaby.setHiccup(false);
            host.getDayRecord().setMyBaby(myBaby);
            host.setChecked(31, false);
          }
        });
  }

  /**
   * Makes the four amount items act like a radio group over the shared list. For example, after
   * selecting few the list is [3]; selecting many then turns it into [5] and deselects few, none
   * and not sure.
   */
  private static void bindMovement(
      SignalCardController controller,
      int code,
      ArrayList<Integer> movements,
      SignalCardHost host,
      LastEventTimeStore tracker,
      SignalCardController... others) {
    controller.setListener(
        new SignalCardController.CardStateListener() {
          @Override
          public void onSelected() {
            // Clearing before adding keeps the list at a single code, because all four listeners
            // share this list object.
            movements.clear();
            movements.add(code);
            MyBaby myBaby =
                host.getDayRecord().getMyBaby() == null
                    ? new MyBaby()
                    : host.getDayRecord().getMyBaby();
            myBaby.setMovements(movements);
            host.getDayRecord().setMyBaby(myBaby);
            host.setChecked(31, false);

            if (others != null) {
              for (SignalCardController other : others) {
                // The identity check skips the controller that was just selected, so it stays on.
                if (other != controller) {
                  other.deselect();
                }
              }
            }

            if (tracker.isSymptomDue(31)) {
              EventTrackerUtils.trackUniqueSymptomClick(31);
              tracker.recordSymptom(31);
            }
            EventTrackerUtils.trackSymptom(31, code);
          }

          @Override
          public void onDeselected() {
            // Deselecting any amount item empties the whole list, since the list only ever holds
            // the one selected code.
            movements.clear();
            MyBaby myBaby =
                host.getDayRecord().getMyBaby() == null
                    ? new MyBaby()
                    : host.getDayRecord().getMyBaby();
            myBaby.setMovements(movements);
            host.getDayRecord().setMyBaby(myBaby);
            host.setChecked(31, false);
          }
        });
  }
}
