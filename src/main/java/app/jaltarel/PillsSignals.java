/*
 * Fills the other-pills card of the day view: one selectable card per pill in the day record,
 * showing its time and shape icon, then an add-pill item and a set-reminders item that open
 * screens through the given launcher. Toggling a pill card finds that pill by id in the host's
 * current day record, updates its taken flag and writes the list back.
 */
package app.jaltarel;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.databinding.DayInfoItemBinding;
import app.databinding.DayInfoSymptomBinding;
import app.databinding.ReminderItemBinding2;
import app.formatting.DateFormats;
import app.formatting.ImageBinder;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.Calendar;

public class PillsSignals {

    /**
     * callback may be null, which makes the pill cards display-only; addPillLauncher may be null,
     * which turns both bottom items into no-ops.
     */
    public static void bindPills(AppCompatActivity activity, DayInfoSymptomBinding pillsBinding, DayRecord dayRecord, SignalCardHost callback,
                                 boolean isDataBackUp, ActivityResultLauncher<Intent> addPillLauncher)
    {
        Context context = pillsBinding.cardView.getContext();
        LastEventTimeStore lastEventTimeStore = Injector.INSTANCE.appComponent().lastEventTimeStore();
        pillsBinding.symptomText.setText(R.string.title_other_pills);
        pillsBinding.iconTwo.setVisibility(View.INVISIBLE);
        // Clearing first lets the card be rebound without stacking duplicate rows.
        pillsBinding.bodyLayout.removeAllViews();

        Pills pills = dayRecord.getPills();
        if (pills != null && !pills.isEmpty()) {
            for (Pills.Pill pill : pills.getPills()) {
                // Regular and selected icons are picked from the same iconType, so a pill keeps
                // its shape when toggled.
                SignalCardController pillsCard = createPillSignal(context,
                        getRegularPillIcon(pill.getIconType()), getSelectedPillIcon(pill.getIconType()), pill.getText(), callback);
                // Only hour and minute are set on a fresh calendar, e.g. hour 21 and minute 5, and
                // formatTime renders that time.
                Calendar calendar = DateFormats.newCalendar();
                calendar.set(Calendar.HOUR_OF_DAY, pill.getHour24Format());
                calendar.set(Calendar.MINUTE, pill.getMinute());
                pillsCard.binding.timeText.setVisibility(View.VISIBLE);
                pillsCard.binding.timeText.setText(DateFormats.formatTime(calendar.getTimeInMillis()));
                // The cast requires iconContainer's layout params to be FrameLayout ones; the
                // gravity pins the icon to the bottom right.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pillsCard.binding.iconContainer.getLayoutParams();
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                pillsCard.binding.iconContainer.setLayoutParams(layoutParams);
                // A taken pill is shown selected only outside backup mode; select runs before
                // setPillAction attaches a listener, so restoring state sends no events.
                if (pill.isTaken() && !isDataBackUp) {
                    pillsCard.select();
                }

                pillsBinding.bodyLayout.addView(pillsCard.binding.getRoot());

                if (callback != null) {
                    setPillAction(pillsCard, pill.getId(), callback, lastEventTimeStore);
                }

                // Clears the whole card's click listener in backup mode; repeating it for each
                // pill has the same effect.
                if (isDataBackUp) {
                    pillsBinding.getRoot().setOnClickListener(null);
                }
            }
        }

        DayInfoItemBinding addPillItemBinding = DayInfoItemBinding.inflate(LayoutInflater.from(context));
        ImageBinder.loadResourceCentered(addPillItemBinding.iconImage, R.raw.icon_regular_other_pill_add_pill);
        addPillItemBinding.label.setText(R.string.action_add_pill_reminder);
        addPillItemBinding.indicatorIcon.setVisibility(View.INVISIBLE);

        // With no pill rows above it, the spacer is hidden so the add row starts the list without
        // a gap.
        if (pillsBinding.bodyLayout.getChildCount() == 0)
        {
            addPillItemBinding.spacer.setVisibility(View.GONE);
        }

        addPillItemBinding.getRoot().setOnClickListener(v -> onAddPillClick(activity, addPillLauncher, v));
        pillsBinding.bodyLayout.addView(addPillItemBinding.getRoot());
        ReminderItemBinding2 reminderItemBinding = ReminderItemBinding2.inflate(LayoutInflater.from(context));
        reminderItemBinding.reminderText.setText(R.string.action_set_pill_reminders);
        // Both rows share addPillLauncher, so results from the add screen and the reminders screen
        // arrive at the same callback.
        reminderItemBinding.reminderRoot.setOnClickListener(v -> onRemindersClick(activity, addPillLauncher, v));
        pillsBinding.bodyLayout.addView(reminderItemBinding.getRoot());
    }

    private static SignalCardController createPillSignal(Context context, int regularIconID, int selectIconID,
                                                         String signalText, SignalCardHost callback) {
        DayInfoItemBinding pillsBinding = DayInfoItemBinding.inflate(LayoutInflater.from(context));
        return new SignalCardController(pillsBinding, context, regularIconID, selectIconID,
                signalText, callback);
    }

    /**
     * Icon types 1 to 4 pick a shape; any other value, including 0, falls back to the oval icon.
     */
    private static int getRegularPillIcon(int iconType) {
        switch (iconType) {
            case 1:
                return R.raw.icon_regular_other_pill_for_time_round;
            case 4:
                return R.raw.icon_regular_other_pill_for_time_round_cross;
            case 3:
                return R.raw.icon_regular_other_pill_for_time_oval_stroke;
            case 2:
                return R.raw.icon_regular_other_pill_for_time_rombus;
            default:
                return R.raw.icon_regular_other_pill_for_time_oval;
        }
    }

    /**
     * Uses the same type-to-shape mapping as getRegularPillIcon, in selected form; keep the two
     * switches in step.
     */
    private static int getSelectedPillIcon(int iconType) {
        switch (iconType) {
            case 1:
                return R.raw.icon_selected_other_pill_full_circle_round;
            case 4:
                return R.raw.icon_selected_other_pill_full_circle_round_cross;
            case 3:
                return R.raw.icon_selected_other_pill_full_circle_oval_stroke;
            case 2:
                return R.raw.icon_selected_other_pill_full_circle_rombus;
            default:
                return R.raw.icon_selected_other_pill_full_circle_oval;
        }
    }

    private static void onAddPillClick(AppCompatActivity activity, ActivityResultLauncher launcher, View view) {
        openAddPill(activity, launcher);
    }

    private static void onRemindersClick(AppCompatActivity activity, ActivityResultLauncher launcher, View view) {
        openReminders(activity, launcher);
    }

    private static void openAddPill(AppCompatActivity activity, ActivityResultLauncher<Intent> addPillLauncher) {
        // Without a launcher there is nowhere to deliver a result, so the click does nothing.
        if (addPillLauncher == null) {
            return;
        }
        Intent intent = AddPillReminderActivity.newIntent(activity, null);
        addPillLauncher.launch(intent);
    }

    private static void openReminders(AppCompatActivity activity, ActivityResultLauncher<Intent> addPillLauncher) {
        if (addPillLauncher == null) {
            return;
        }
        addPillLauncher.launch(new Intent(activity, RemindersActivity.class));
    }

    /**
     * Selecting also reports group 51 to the event tracker, with a unique click when the store
     * says it is due; deselecting only updates the record.
     */
    private static void setPillAction(SignalCardController card, String pillId, SignalCardHost callback, LastEventTimeStore lastEventTimeStore) {
        card.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                setPillTaken(pillId, true);
                if (lastEventTimeStore.isSymptomDue(51)) {
                    EventTrackerUtils.trackUniqueSymptomClick(51);
                    lastEventTimeStore.recordSymptom(51);
                }

                // Pill events carry 0 instead of an id, so individual pills are not told apart in
                // tracking.
                EventTrackerUtils.trackSymptom(51, 0);
            }

            @Override
            public void onDeselected() {
                setPillTaken(pillId, false);
            }

            // Reads the pills from the host's current day record at click time, not from the list
            // used to build the cards, so it works on whatever record the host holds now.
            private void setPillTaken(String pillID, boolean isTaken) {
                Pills pills = callback.getDayRecord().getPills();
                if (pills == null || pills.isEmpty()) {
                    return;
                }

                ArrayList<Pills.Pill> modifiablePillList = pills.getPills();
                // Only the first pill with a matching id is updated; if none matches, the list is
                // still written back unchanged and the host still notified.
                for (int i = 0; i < modifiablePillList.size(); i++) {
                    Pills.Pill pill = modifiablePillList.get(i);
                    if (pill.getId().equals(pillID)) {
                        pill.setTaken(isTaken);
                        modifiablePillList.set(i, pill);
                        break;
                    }
                }
                pills.setPills(modifiablePillList);
                callback.getDayRecord().setPills(pills);
                // The host is told about group 51 with false after every change.
                callback.setChecked(51, false);
            }
        });
    }
}
