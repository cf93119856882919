/*
 * Sets up the seven illness cards: fever, cold, flu, migraine, allergy, injury and depression. The
 * codes 1 to 7 saved in the day record's Illness decide which cards start selected. After that,
 * each card gets a listener that adds its code to, or removes it from, one list shared by all
 * seven cards. That list lives inside a single Illness object, which is written back to the day
 * record on every change. Selections send analytics under signal 13, and the info icon passes a
 * title and slugs to the host.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.Illness;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;

import app.databinding.DayInfoItemBinding;
import app.databinding.DayInfoSymptomsBindingBase2;

/** Binds the illness signal cards (signal 13). */
public class IllnessSignalBinder {

    /**
     * Passed to pickTitle as the default slug, ahead of the three literal slugs in onInfoClicked.
     */
    public static final String defaultSlug = null;

    /**
     * Loads the saved illness state once, and all listeners then share that object and its list.
     */
    public static void bindIllness(DayInfoSymptomsBindingBase2 binding, SignalCardHost host) {
        Context context = binding.cardView.getContext();
        binding.iconTwo.setOnClickListener(view -> onInfoClicked(host, context, view));

        SignalCardController fever = createSignalView(context, binding.feverItem, R.raw.icon_regular_illness_fever, R.raw.icon_selected_illness_fever, R.string.fever, host);
        SignalCardController cold = createSignalView(context, binding.coldItem, R.raw.icon_regular_illness_cold, R.raw.icon_selected_illness_cold, R.string.cold, host);
        SignalCardController flu = createSignalView(context, binding.fluItem, R.raw.icon_regular_illness_flu, R.raw.icon_selected_illness_flu, R.string.flu, host);
        SignalCardController migraine = createSignalView(context, binding.migraineItem, R.raw.icon_regular_illness_migraine, R.raw.icon_selected_illness_migraine, R.string.migraine, host);
        SignalCardController allergy = createSignalView(context, binding.allergyItem, R.raw.icon_regular_illness_allergy, R.raw.icon_selected_illness_allergy, R.string.allergy, host);
        SignalCardController injury = createSignalView(context, binding.injuryItem, R.raw.icon_regular_illness_injury, R.raw.icon_selected_illness_injury, R.string.injury, host);
        SignalCardController depression = createSignalView(context, binding.depressionItem, R.raw.icon_regular_illness_depression, R.raw.icon_selected_illness_depression, R.string.depression, host);

        // A missing Illness or list is replaced by an empty one. It is stored on the day record
        // only on the first selection or deselection, so opening the screen alone changes nothing.
        Illness existing = host.getDayRecord().getIllness();
        if (existing == null) existing = new Illness();
        ArrayList<Integer> types = existing.getTypes();
        if (types == null) types = new ArrayList<>();
        // For saved types [5, 7], the allergy and depression cards start selected. Codes outside 1
        // to 7 match no case and select nothing.
        for (Integer id : types) {
            switch (id) {
                case 1: fever.select(); break;
                case 2: cold.select(); break;
                case 3: flu.select(); break;
                case 4: migraine.select(); break;
                case 5: allergy.select(); break;
                case 6: injury.select(); break;
                case 7: depression.select(); break;
            }
        }

        // Cards are restored above before any setListener call, so these restoring select calls
        // cannot run the listeners' record writes or tracking.
        LastEventTimeStore lastEventTimeStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // Each id given here must match its case in the switch above; otherwise a saved code would
        // light one card while clicks wrote another.
        bindIllnessType(fever, 1, types, existing, host, lastEventTimeStore);
        bindIllnessType(cold, 2, types, existing, host, lastEventTimeStore);
        bindIllnessType(flu, 3, types, existing, host, lastEventTimeStore);
        bindIllnessType(migraine, 4, types, existing, host, lastEventTimeStore);
        bindIllnessType(allergy, 5, types, existing, host, lastEventTimeStore);
        bindIllnessType(injury, 6, types, existing, host, lastEventTimeStore);
        bindIllnessType(depression, 7, types, existing, host, lastEventTimeStore);
    }

    private static SignalCardController createSignalView(Context context, DayInfoItemBinding item, int regular, int selected, int label, SignalCardHost host) {
        return new SignalCardController(item, context, regular, selected, context.getString(label), host);
    }

    private static void onInfoClicked(SignalCardHost host, Context context, View view) {
        // The second and third slug arguments are the same string, while the fourth is a separate
        // one.
        host.saveText(
            context.getString(R.string.title_illness),
            SignalPageUrls.pickTitle(host.getSignalId(), defaultSlug,
                "illness-doenca-tracking-trying",
                "illness-doenca-tracking-trying",
                "illness-doenca-pregnant"));
    }

    /**
     * Each listener edits only its own id within the shared list. Selecting flu and then migraine
     * turns an empty list into [3, 4].
     */
    private static void bindIllnessType(SignalCardController controller, int id, ArrayList<Integer> types, Illness illness, SignalCardHost host, LastEventTimeStore lastEventTimeStore) {
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // The contains check keeps each code in the list at most once.
                if (!types.contains(id)) types.add(id);
                illness.setTypes(types);
                host.getDayRecord().setIllness(illness);
                host.setChecked(13, false);
                // The unique-click event and recordSymptom run only when the store reports signal
                // 13 as due. trackSymptom runs on every selection and carries the illness code.
                if (lastEventTimeStore.isSymptomDue(13)) {
                    EventTrackerUtils.trackUniqueSymptomClick(13);
                    lastEventTimeStore.recordSymptom(13);
                }
                EventTrackerUtils.trackSymptom(13, id);
            }

            @Override
            public void onDeselected() {
                // Integer.valueOf selects remove(Object), so the value id is removed and not the
                // element at index id. For example, [7, 2] with id 2 becomes [7].
                if (types.contains(id)) types.remove(Integer.valueOf(id));
                illness.setTypes(types);
                host.getDayRecord().setIllness(illness);
                host.setChecked(13, false);
            }
        });
    }
}
