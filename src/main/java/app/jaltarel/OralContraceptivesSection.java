/*
 * Binds the oral-contraceptive card: four selectable cards for taken, late, missed and double,
 * restored from the day record and kept single-select by their listeners. A reminder entry is
 * shown only for one specific pair of the stored user's hormonal contraception fields, and it
 * opens the contraceptive reminder screen. All four listeners capture the same ArrayList and the
 * same OralContraceptives instance. Each selection change therefore rewrites one shared model,
 * which is stored back into the host's day record. Restoring the saved state runs before any
 * listener is attached.
 */
package app.jaltarel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.OralContraceptives;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddContraceptiveReminderActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.DayInfoItemBinding;
import app.databinding.OralContraceptivesSectionBinding;
import app.formatting.ImageBinder;

import java.util.ArrayList;
import java.util.List;

public class OralContraceptivesSection {

    public static final String trackingTagOcTrying = null;
    public static final String trackingTagOcPregnant = null;
    public static final String trackingTagOcOther = null;

    public static void bindOralContraceptives(AppCompatActivity activity, OralContraceptivesSectionBinding ocBinding, SignalCardHost host) {
        Context context = ocBinding.contentLayout.getContext();

        ocBinding.infoIcon.setOnClickListener(v -> onOcInfoClick(host, context, v));

        // Holds every card so that each listener can deselect the rest.
        List<SignalCardController> types = new ArrayList<>();

        SignalCardController taken = createOcItem(context, ocBinding.takenItem, R.raw.icon_regular_oral_contraceptives_taken, R.raw.icon_selected_oral_contraceptives_taken, R.string.oc_taken, host);
        types.add(taken);

        SignalCardController late = createOcItem(context, ocBinding.lateItem, R.raw.icon_regular_oral_contraceptives_late, R.raw.icon_selected_oral_contraceptives_late, R.string.oc_late, host);
        types.add(late);

        SignalCardController missed = createOcItem(context, ocBinding.missedItem, R.raw.icon_regular_oral_contraceptives_missed, R.raw.icon_selected_oral_contraceptives_missed, R.string.oc_missed, host);
        types.add(missed);

        SignalCardController doubleDose = createOcItem(context, ocBinding.doubleItem, R.raw.icon_regular_oral_contraceptives_double, R.raw.icon_selected_oral_contraceptives_double, R.string.oc_double, host);
        types.add(doubleDose);

        // The user comes from the injected session preferences and decides only whether the
        // reminder item is shown.
        User user = Injector.INSTANCE
                .appComponent()
                .userSessionPreferences()
                .getUser();

        // Only hormonal contraception 1 with type 0 shows the reminder item. Any other combination
        // hides the item's whole root view.
        if (user.getHormonalContraception() == 1 && user.getHormonalContraceptionType() == 0) {
            ImageBinder.loadResourceCentered(ocBinding.reminderItem.regularIcon, R.raw.icon_menu_reminders);
            ocBinding.reminderItem.label.setText(R.string.action_set_pill_reminders);
            // Only the icon gets a click listener, not the label.
            ocBinding.reminderItem.regularIcon.setOnClickListener(v -> onReminderClick(activity, v));
        } else {
            ocBinding.reminderItem.getRoot().setVisibility(View.GONE);
        }

        // A missing record gets a fresh model, which reaches the day record only when a card's
        // listener stores it.
        OralContraceptives oralContraceptives = host.getDayRecord().getOralContraceptives();
        if (oralContraceptives == null) {
            oralContraceptives = new OralContraceptives();
        }

        // A null list is replaced by an empty one, so the restore loop and the listeners never see
        // null.
        ArrayList<Integer> ocTypes = oralContraceptives.getTypes();
        if (ocTypes == null) {
            ocTypes = new ArrayList<>();
        }

        // Codes 1 to 4 select taken, late, missed and double, and unknown codes are skipped.
        // Nothing deselects during restore, so a saved list such as [1, 3] selects both taken and
        // missed. No listener from setOcClickListener is attached yet.
        for (int ocType : ocTypes) {
            switch (ocType) {
                case 1:
                    taken.select();
                    break;
                case 2:
                    late.select();
                    break;
                case 3:
                    missed.select();
                    break;
                case 4:
                    doubleDose.select();
                    break;
            }
        }

        LastEventTimeStore eventWatcherTimer = Injector.INSTANCE
                .appComponent()
                .lastEventTimeStore();

        // The array includes the listener's own card as well; the identity check in onSelected
        // skips it.
        SignalCardController[] others = types.toArray(new SignalCardController[0]);

        setOcClickListener(taken, 1, ocTypes, oralContraceptives, host, eventWatcherTimer, others);
        setOcClickListener(late, 2, ocTypes, oralContraceptives, host, eventWatcherTimer, others);
        setOcClickListener(missed, 3, ocTypes, oralContraceptives, host, eventWatcherTimer, others);
        setOcClickListener(doubleDose, 4, ocTypes, oralContraceptives, host, eventWatcherTimer, others);

    }

    /**
     * Resolves the label from its resource and builds a controller with separate regular and
     * selected icons.
     */
    private static SignalCardController createOcItem(Context context, DayInfoItemBinding binding, int regularIconResId, int selectedIconResId, int labelResId, SignalCardHost host) {
        return new SignalCardController(
                binding,
                context,
                regularIconResId,
                selectedIconResId,
                context.getString(labelResId),
                host
        );
    }

    /**
     * pickTitle receives the signal id and one candidate per case, with the fixed pill slug first,
     * and host.saveText gets the title with the chosen URL.
     */
    private static void onOcInfoClick(SignalCardHost host, Context context, View view) {
        String title = context.getString(R.string.title_oral_contraceptives);
        String url = SignalPageUrls.pickTitle(
                host.getSignalId(),
                "contraceptive-pill-pilula",
                trackingTagOcTrying,
                trackingTagOcPregnant,
                trackingTagOcOther
        );
        host.saveText(title, url);
    }

    private static void onReminderClick(AppCompatActivity activity, View view) {
        openReminderScreen(activity);
    }

    /**
     * Starts the reminder activity from the hosting activity with an explicit intent and no
     * extras.
     */
    private static void openReminderScreen(AppCompatActivity activity) {
        Intent intent = new Intent(activity, AddContraceptiveReminderActivity.class);
        activity.startActivity(intent);
    }

    /**
     * After any listener call the shared list is either empty or holds exactly one code, namely
     * the ocValue of the card last selected.
     */
    private static void setOcClickListener(
            SignalCardController item,
            int ocValue,
            ArrayList<Integer> ocTypes,
            OralContraceptives oralContraceptives,
            SignalCardHost host,
            LastEventTimeStore eventWatcherTimer,
            SignalCardController... others
    ) {
        item.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // Clearing in place instead of assigning a new list keeps the one instance that
                // the other three listeners also hold.
                ocTypes.clear();
                ocTypes.add(ocValue);

                oralContraceptives.setTypes(ocTypes);
                host.getDayRecord().setOralContraceptives(oralContraceptives);

                // Id 9 is marked unchecked on selection and on deselection alike.
                host.setChecked(9, false);

                if (others != null) {
                    for (SignalCardController other : others) {
                        if (other != item) {
                            other.deselect();
                        }
                    }
                }

                // A unique click is recorded, and the store updated, only when the store reports
                // id 9 as due. trackSymptom fires on every selection with the card's code; for
                // example, selecting missed sends (9, 3).
                if (eventWatcherTimer.isSymptomDue(9)) {
                    EventTrackerUtils.trackUniqueSymptomClick(9);
                    eventWatcherTimer.recordSymptom(9);
                }

                EventTrackerUtils.trackSymptom(9, ocValue);
            }

            @Override
            public void onDeselected() {
                // Deselection stores an empty list on the model, not null.
                ocTypes.clear();
                oralContraceptives.setTypes(ocTypes);
                host.getDayRecord().setOralContraceptives(oralContraceptives);

                host.setChecked(9, false);
            }
        });
    }

}
