/*
 * Connects eleven emotion cards on a day screen to the emotions entry of the host's day record.
 * bindEmotions builds a controller per card and restores selections from the stored list of
 * integer codes. It then gives each card a listener through bindSelection that adds or removes
 * that card's code. The codes are not consecutive: they run 2, 3, 5 to 10 and 12 to 14. All
 * listeners share one Emotions object and one list, and each change writes the Emotions back to
 * the record and calls host.setChecked with 17.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Emotions;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;

import app.databinding.DayInfoItemBinding;
import app.databinding.DayInfoSymptomsBindingBase;

public class EmotionsSignalBinder {
    // no mode-specific info pages for emotions
    public static final String FIRST_MODE_PAGE = null;
    public static final String SECOND_MODE_PAGE = null;
    public static final String THIRD_MODE_PAGE = null;

    /**
     * The binding's signalsLayout supplies the Context used for labels, and its infoButton opens
     * the info page.
     */
    public static void bindEmotions(DayInfoSymptomsBindingBase symptomsBinding, final SignalCardHost host) {
        Context context = symptomsBinding.signalsLayout.getContext();
        symptomsBinding.infoButton.setOnClickListener(v -> showInfo(host, context, v));
        SignalCardController happy = createSignal(context, symptomsBinding.happyItem, R.raw.icon_regular_emotions_happy, R.raw.icon_selected_emotions_happy, R.string.happy, host);
        SignalCardController satisfied = createSignal(context, symptomsBinding.satisfiedItem, R.raw.icon_regular_emotions_satisfied, R.raw.icon_selected_emotions_satisfied, R.string.satisfied, host);
        SignalCardController dissatisfied = createSignal(context, symptomsBinding.dissatisfiedItem, R.raw.icon_regular_emotions_not_satisfied, R.raw.icon_selected_emotions_not_satisfied, R.string.dissatisfied, host);
        SignalCardController sad = createSignal(context, symptomsBinding.sadItem, R.raw.icon_regular_emotions_sad, R.raw.icon_selected_emotions_sad, R.string.sad, host);
        SignalCardController sensitive = createSignal(context, symptomsBinding.sensitiveItem, R.raw.icon_regular_emotions_sensitive, R.raw.icon_selected_emotions_sensitive, R.string.sensitive, host);
        SignalCardController irritable = createSignal(context, symptomsBinding.irritableItem, R.raw.icon_regular_emotions_irritable, R.raw.icon_selected_emotions_irritable, R.string.irritable, host);
        SignalCardController stressed = createSignal(context, symptomsBinding.stressedItem, R.raw.icon_regular_emotions_stressed, R.raw.icon_selected_emotions_stressed, R.string.stressed, host);
        SignalCardController anxious = createSignal(context, symptomsBinding.anxiousItem, R.raw.icon_regular_emotions_anxious, R.raw.icon_selected_emotions_anxious, R.string.anxious, host);
        SignalCardController powerless = createSignal(context, symptomsBinding.powerlessItem, R.raw.icon_regular_emotions_powerless, R.raw.icon_selected_emotions_powerless, R.string.powerless, host);
        SignalCardController tired = createSignal(context, symptomsBinding.tiredItem, R.raw.icon_regular_emotions_tired, R.raw.icon_selected_emotions_tired, R.string.tired, host);
        SignalCardController pms = createSignal(context, symptomsBinding.pmsItem, R.raw.icon_regular_emotions_pms, R.raw.icon_selected_emotions_pms, R.string.pms, host);

        // A missing Emotions is created here but stored on the day record only when a listener
        // first runs.
        Emotions emotions = host.getDayRecord().getEmotions();
        if (emotions == null) {
            emotions = new Emotions();
        }
        final ArrayList<Integer> types;
        // When the stored list is null, a new list is used. It is set on the Emotions only at the
        // first setTypes call, so an untouched screen writes nothing back.
        ArrayList<Integer> _types = emotions.getTypes();
        if (_types != null) {
            types = _types;
        } else {
            // start a new list
            types = new ArrayList<>();
        }
        // Codes 1, 4 and 11, and any others without a case, select no card but stay in the list.
        // For example, [2, 4, 14] selects happy and pms, and a later tap writes the list back with
        // 4 still in it. Listeners are not attached yet, so these select calls do not trigger the
        // handlers from bindSelection.
        for (int t : types) {
            switch (t)
            {
                case 2: happy.select(); break;
                case 3: satisfied.select(); break;
                case 5: dissatisfied.select(); break;
                case 6: sad.select(); break;
                case 7: sensitive.select(); break;
                case 8: irritable.select(); break;
                case 9: stressed.select(); break;
                case 10: anxious.select(); break;
                case 12: powerless.select(); break;
                case 13: tired.select(); break;
                case 14: pms.select(); break;
            }
        }

        // One store instance is shared by all eleven listeners.
        LastEventTimeStore eventTrackerStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // Each number here must match the one in the switch above for the same card. Otherwise a
        // stored code would light one card while a tap on it would write a different code.
        bindSelection(happy, 2, types, emotions, host, eventTrackerStore);
        bindSelection(satisfied, 3, types, emotions, host, eventTrackerStore);
        bindSelection(dissatisfied, 5, types, emotions, host, eventTrackerStore);
        bindSelection(sad, 6, types, emotions, host, eventTrackerStore);
        bindSelection(sensitive, 7, types, emotions, host, eventTrackerStore);
        bindSelection(irritable, 8, types, emotions, host, eventTrackerStore);
        bindSelection(stressed, 9, types, emotions, host, eventTrackerStore);
        bindSelection(anxious, 10, types, emotions, host, eventTrackerStore);
        bindSelection(powerless, 12, types, emotions, host, eventTrackerStore);
        bindSelection(tired, 13, types, emotions, host, eventTrackerStore);
        bindSelection(pms, 14, types, emotions, host, eventTrackerStore);
    }

    /**
     * Resolves the label string immediately and hands it, with both raw icon ids and the host, to
     * a new controller.
     */
    private static SignalCardController createSignal(Context context, DayInfoItemBinding binding, int regularIcon, int selectedIcon, int labelResId, SignalCardHost host) {
        return new SignalCardController(binding, context, regularIcon, selectedIcon, context.getString(labelResId), host);
    }

    /**
     * Passes the emotions title to host.saveText together with pickTitle's result. pickTitle gets
     * the signal id, the "emotions-humor" key and three null mode pages.
     */
    private static void showInfo(SignalCardHost host, Context context, View v) {
        host.saveText(context.getString(R.string.title_emotions),
                SignalPageUrls.pickTitle(host.getSignalId(), "emotions-humor",
                FIRST_MODE_PAGE,
                SECOND_MODE_PAGE,
                THIRD_MODE_PAGE));
    }

    private static void bindSelection(SignalCardController controller, int type, ArrayList<Integer> types, Emotions emotions, SignalCardHost host, LastEventTimeStore eventTrackerStore) {
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // The contains check prevents a duplicate code when a card reports selection
                // again.
                if (!types.contains(type)) {
                    types.add(type);
                }
                emotions.setTypes(types);
                host.getDayRecord().setEmotions(emotions);
                host.setChecked(17, false);
                // The unique-click event and recordSymptom run only while 17 is reported due.
                // trackSymptom runs on every selection with the card's code.
                if (eventTrackerStore.isSymptomDue(17)) {
                    EventTrackerUtils.trackUniqueSymptomClick(17);
                    eventTrackerStore.recordSymptom(17);
                }
                EventTrackerUtils.trackSymptom(17, type);
            }

            @Override
            public void onDeselected() {
                // Removing a boxed Integer removes by value, not by index. With [9, 2],
                // deselecting happy (code 2) leaves [9]; remove(2) as an int would address index 2
                // and throw. No tracking event is sent on deselection.
                if (types.contains(type)) {
                    types.remove(Integer.valueOf(type));
                }
                emotions.setTypes(types);
                host.getDayRecord().setEmotions(emotions);
                host.setChecked(17, false);
            }
        });
    }
}
