/*
 * Builds the pregnancy discomfort card from twelve selectable items, each tied to a numeric code
 * kept in the day record's Pain discomfort list. bind first creates one SignalCardController per
 * item. It then selects the items whose codes are already stored, and last attaches toggle
 * listeners that add or remove a code, write Pain back to the host's day record and report the
 * change. All listeners read and write the same host day record, so a change made through one item
 * is seen by the next read of any other. The help icon asks the host to save a title picked for
 * this signal.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.Pain;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;

import app.databinding.DayInfoItemBinding;
import app.databinding.PDiscomfortInfoBinding;

public class DiscomfortSignals {
  /**
   * The three help fields are passed unchanged to SignalPageUrls.pickTitle, together with the
   * signal id and the page key, when the help icon is tapped.
   */
  public static final String helpUrlPrefix = null;
  public static final String helpUrlSuffix = null;
  public static final String helpUrlSource = null;

  public static void bind(PDiscomfortInfoBinding binding, SignalCardHost host) {
    // Every item label and the help heading are resolved from the card view's context.
    Context context = binding.cardInfo.getContext();
    binding.iconB.setOnClickListener(v -> openHelp(host, context, v));

    // set images
    SignalCardController back =
        createItem(
            context,
            binding.itemA,
            R.raw.icon_regular_discomfort_back,
            R.raw.icon_selected_discomfort_back,
            R.string.pain_back,
            host);
    SignalCardController belly =
        createItem(
            context,
            binding.itemB,
            R.raw.icon_regular_discomfort_belly,
            R.raw.icon_selected_discomfort_belly,
            R.string.pain_belly,
            host);
    SignalCardController colic =
        createItem(
            context,
            binding.itemC,
            R.raw.icon_regular_discomfort_colic,
            R.raw.icon_selected_discomfort_colic,
            R.string.pain_colic,
            host);
    SignalCardController coldFeeling =
        createItem(
            context,
            binding.itemD,
            R.raw.icon_regular_discomfort_feeling_cold,
            R.raw.icon_selected_discomfort_feeling_cold,
            R.string.discomfort_feeling_cold,
            host);
    SignalCardController hotFeeling =
        createItem(
            context,
            binding.itemE,
            R.raw.icon_regular_discomfort_feeling_hot,
            R.raw.icon_selected_discomfort_feeling_hot,
            R.string.discomfort_feeling_hot,
            host);
    SignalCardController gum =
        createItem(
            context,
            binding.itemF,
            R.raw.icon_regular_discomfort_gum,
            R.raw.icon_selected_discomfort_gum,
            R.string.pain_gum,
            host);
    SignalCardController hemorrhoids =
        createItem(
            context,
            binding.itemG,
            R.raw.icon_regular_discomfort_hemorrhoids,
            R.raw.icon_selected_discomfort_hemorrhoids,
            R.string.pain_hemorrhoids,
            host);
    SignalCardController intimateArea =
        createItem(
            context,
            binding.itemH,
            R.raw.icon_regular_discomfort_intimate_area,
            R.raw.icon_selected_discomfort_intimate_area,
            R.string.pain_intimate_area,
            host);
    SignalCardController joints =
        createItem(
            context,
            binding.itemI,
            R.raw.icon_regular_discomfort_joints,
            R.raw.icon_selected_discomfort_joints,
            R.string.pain_joints,
            host);
    SignalCardController legs =
        createItem(
            context,
            binding.itemJ,
            R.raw.icon_regular_discomfort_legs,
            R.raw.icon_selected_discomfort_legs,
            R.string.pain_legs,
            host);
    SignalCardController shortBreathing =
        createItem(
            context,
            binding.itemK,
            R.raw.icon_regular_discomfort_shortness_of_breath,
            R.raw.icon_selected_discomfort_shortness_of_breath,
            R.string.discomfort_short_breathing,
            host);
    SignalCardController varices =
        createItem(
            context,
            binding.itemL,
            R.raw.icon_regular_discomfort_varices,
            R.raw.icon_selected_discomfort_varices,
            R.string.pain_varices,
            host);

    // select current symptoms
    Pain pain = host.getDayRecord().getPain() == null ? new Pain() : host.getDayRecord().getPain();
    ArrayList<Integer> discomforts =
        pain.getDiscomforts() == null ? new ArrayList<>() : pain.getDiscomforts();
    // Each stored code selects its item, and codes with no case are skipped. A code stored twice
    // selects the same item again. For example, a stored list [5, 33] selects hotFeeling and back.
    for (int discomfort : discomforts) {
      switch (discomfort) {
        case 5:
          hotFeeling.select();
          break;
        case 6:
          coldFeeling.select();
          break;
        case 8:
          shortBreathing.select();
          break;
        case 30:
          belly.select();
          break;
        case 33:
          back.select();
          break;
        case 34:
          intimateArea.select();
          break;
        case 35:
          joints.select();
          break;
        case 36:
          legs.select();
          break;
        case 37:
          varices.select();
          break;
        case 38:
          gum.select();
          break;
        case 39:
          hemorrhoids.select();
          break;
        case 40:
          colic.select();
          break;
      }
    }

    // set deselect & select listeners
    LastEventTimeStore tracker = Injector.INSTANCE.appComponent().lastEventTimeStore();
    // Listeners are attached only after the restore loop, so its select calls run before any of
    // these handlers exist. The codes here must match the switch cases above, or an item would
    // restore one code and write another.
    bindDiscomfortToggle(coldFeeling, 6, host, tracker);
    bindDiscomfortToggle(hotFeeling, 5, host, tracker);
    bindDiscomfortToggle(shortBreathing, 8, host, tracker);
    bindDiscomfortToggle(back, 33, host, tracker);
    bindDiscomfortToggle(belly, 30, host, tracker);
    bindDiscomfortToggle(colic, 40, host, tracker);
    bindDiscomfortToggle(gum, 38, host, tracker);
    bindDiscomfortToggle(hemorrhoids, 39, host, tracker);
    bindDiscomfortToggle(intimateArea, 34, host, tracker);
    bindDiscomfortToggle(joints, 35, host, tracker);
    bindDiscomfortToggle(legs, 36, host, tracker);
    bindDiscomfortToggle(varices, 37, host, tracker);
  }

  /**
   * Wraps one item binding in a controller with its normal and selected icons and its label text
   * resolved from the string resource id.
   */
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

  /**
   * Resolves the discomfort heading, asks SignalPageUrls for a title keyed by the host's signal id
   * and this page key, and passes both to host.saveText. The clicked view is not used.
   */
  private static void openHelp(SignalCardHost host, Context context, View v) {
    String index = context.getString(R.string.discomfort);
    String title =
        SignalPageUrls.pickTitle(
            host.getSignalId(),
            "discomfort-desconforto-pregnant",
            helpUrlPrefix,
            helpUrlSuffix,
            helpUrlSource);
    host.saveText(index, title);
  }

  /**
   * Attaches a listener that keeps code in or out of the day record's discomfort list as the item
   * toggles. Every item reports under the same id 32 to setChecked and the tracker, and passes its
   * own code only to trackSymptom.
   */
  private static void bindDiscomfortToggle(
      SignalCardController controller, int code, SignalCardHost host, LastEventTimeStore tracker) {
    controller.setListener(
        new SignalCardController.CardStateListener() {
          @Override
          public void onSelected() {
            Pain pain =
                host.getDayRecord().getPain() == null ? new Pain() : host.getDayRecord().getPain();
            ArrayList<Integer> discomforts =
                pain.getDiscomforts() == null ? new ArrayList<>() : pain.getDiscomforts();

            // The contains check keeps each code in the list at most once, even if onSelected
            // fires again for an item already stored.
            if (!discomforts.contains(code)) discomforts.add(code);

            // Writing Pain back is what puts a Pain or list that was just created above into the
            // record.
            pain.setDiscomforts(discomforts);
            host.getDayRecord().setPain(pain);
            host.setChecked(32, false);

            // isSymptomDue gates the unique-click event, and recordSymptom follows at once so
            // later checks see it. trackSymptom runs on every selection regardless.
            if (tracker.isSymptomDue(32)) {
              EventTrackerUtils.trackUniqueSymptomClick(32);
              tracker.recordSymptom(32);
            }
            EventTrackerUtils.trackSymptom(32, code);
          }

          // Deselection updates the record but sends no tracker events.
          @Override
          public void onDeselected() {
            Pain pain =
                host.getDayRecord().getPain() == null ? new Pain() : host.getDayRecord().getPain();
            ArrayList<Integer> discomforts = pain.getDiscomforts();

            // The Integer cast picks List.remove(Object). Without it, remove(int) would treat the
            // code as an index, so removing code 33 would try to drop the element at index 33.
            if (discomforts != null && discomforts.contains(code)) discomforts.remove((Integer) code);

            pain.setDiscomforts(discomforts);
            host.getDayRecord().setPain(pain);
            host.setChecked(32, false);
          }
        });
  }
}
