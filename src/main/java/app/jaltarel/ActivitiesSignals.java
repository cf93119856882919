/*
 * Binds the day-info activities card: builds four toggleable signal cards, pre-selects those whose
 * codes appear in the day record's activity types, and attaches listeners that add or remove codes
 * in that same list and write it back to the record. Codes are 1 endurance sports, 2 weight
 * training, 3 meditation, 4 yoga. Each selection also reports symptom group 18 to the event
 * tracker, with a unique click when the store says it is due.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoActivitiesBinding;
import app.databinding.DayInfoItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.Activities;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;

public class ActivitiesSignals {
    public static final String activityInfoKeyA = null;
    public static final String activityInfoKeyB = null;
    public static final String activityInfoKeyC = null;

    public static void bindSignal(DayInfoActivitiesBinding activitiesBinding, SignalCardHost callback) {
        Context context = activitiesBinding.cardView.getContext();

        activitiesBinding.actionInfo.setOnClickListener(v -> showActivityInfo(callback, context, v));

        LastEventTimeStore lastEventTimeStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // Slots are not in code order: weight training goes in the third item and meditation in
        // the second.
        SignalCardController enduranceSportsCard = createSignal(context, activitiesBinding.firstSymptomItem,
                R.raw.icon_regular_activity_endurance_sports, R.raw.icon_selected_activity_endurance_sports, R.string.endurance_sports, callback);
        SignalCardController weightTrainings = createSignal(context, activitiesBinding.thirdSymptomItem,
                R.raw.icon_regular_activity_weight_training, R.raw.icon_selected_activity_weight_training, R.string.weight_training, callback);
        SignalCardController meditation = createSignal(context, activitiesBinding.secondSymptomItem,
                R.raw.icon_regular_activity_meditation, R.raw.icon_selected_activity_meditation, R.string.meditation, callback);
        SignalCardController yoga = createSignal(context, activitiesBinding.fourthSymptomItem,
                R.raw.icon_regular_activity_yoga, R.raw.icon_selected_activity_yoga, R.string.yoga, callback);

        // A missing Activities or types list is replaced by a fresh empty one, which reaches the
        // day record only when a card is toggled, through setActivities.
        Activities activities = callback.getDayRecord().getActivities();
        if (activities == null) {
            activities = new Activities();
        }
        ArrayList<Integer> types = activities.getTypes();
        if (types == null) {
            types = new ArrayList<>();
        }
        // Restores saved state before any listener is attached, so these select calls cannot reach
        // the handlers set below; codes other than 1 to 4 are ignored.
        for (Integer activity : types) {
            switch (activity) {
                case 1:
                    enduranceSportsCard.select();
                    break;
                case 2:
                    weightTrainings.select();
                    break;
                case 3:
                    meditation.select();
                    break;
                case 4:
                    yoga.select();
                    break;
            }
        }
        // All four listeners share the same types list and Activities object, so each toggle edits
        // one shared list.
        setActivityAction(enduranceSportsCard, 1, types, activities, callback, lastEventTimeStore);
        setActivityAction(weightTrainings, 2, types, activities, callback, lastEventTimeStore);
        setActivityAction(meditation, 3, types, activities, callback, lastEventTimeStore);
        setActivityAction(yoga, 4, types, activities, callback, lastEventTimeStore);
    }

    private static SignalCardController createSignal(Context context, DayInfoItemBinding binding, int regularIconID, int selectIconID,
                                                     int signalText, SignalCardHost callback)
    {
        return new SignalCardController(binding, context, regularIconID, selectIconID, context.getString(signalText), callback);
    }

    private static void setActivityAction(SignalCardController card, int actionID, ArrayList<Integer> activities, Activities activity, SignalCardHost callback,
                                          LastEventTimeStore lastEventTimeStore) {
        card.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // The contains check keeps each code at most once even if onSelected fires twice.
                if (!activities.contains(actionID)) activities.add(actionID);
                activity.setTypes(activities);
                callback.getDayRecord().setActivities(activity);
                // Notifies the host for group 18 with false after each change, in both handlers.
                callback.setChecked(18, false);

                // The unique click is sent only while the store reports group 18 as due and is
                // then recorded there; the per-activity event below is sent on every selection.
                if (lastEventTimeStore.isSymptomDue(18)) {
                    EventTrackerUtils.trackUniqueSymptomClick(18);
                    lastEventTimeStore.recordSymptom(18);
                }

                EventTrackerUtils.trackSymptom(18, actionID);
            }

            @Override
            public void onDeselected() {
                // The Integer cast selects List.remove(Object); without it remove(int) would treat
                // the code as an index, so yoga (4) would remove the fifth element instead.
                if (activities.contains(actionID)) { activities.remove((Integer) actionID); }
                activity.setTypes(activities);
                callback.getDayRecord().setActivities(activity);
                callback.setChecked(18, false);
            }
        });
    }

    /**
     * Saves the activity title together with the text pickTitle chooses from the host's signal id,
     * the fixed string and the three keys.
     */
    private static void showActivityInfo(SignalCardHost callback, Context context, View v) {
        callback.saveText(context.getString(R.string.title_activity),
                SignalPageUrls.pickTitle(callback.getSignalId(), "activity-atividades",
                        activityInfoKeyA, activityInfoKeyB, activityInfoKeyC));
    }
}
