/*
 * Sets up the three period strength cards, light, medium and heavy, as a single choice. The saved
 * type list is read once to mark cards, and each listener replaces the whole list with its one
 * code. All listeners share that list, the loaded PeriodStrength object and an array of all three
 * cards, which onSelected uses to deselect the other cards. Selections send analytics under signal
 * 6, and the info icon passes a title and slugs to the host.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.PeriodStrength;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DayInfoBindingBase;
import app.databinding.DayInfoItemBinding;

/** Binds the period strength signal cards (signal 6). */
public class PeriodSignalBinder {

    /**
     * Given to pickTitle as the last three arguments, after the fixed period slug.
     */
    public static final String slugTrying = null;
    public static final String slugTracking = null;
    public static final String slugPregnant = null;

    public static void bindPeriodStrength(DayInfoBindingBase binding, SignalCardHost host) {
        Context context = binding.cardView.getContext();
        binding.iconTwo.setOnClickListener(view -> onInfoClicked(host, context, view));

        // Collects the cards in creation order so they can later be handed to every listener as
        // one array.
        List<SignalCardController> periodOptions = new ArrayList<>();
        SignalCardController light = createSignalView(context, binding.lightItem, R.raw.icon_regular_period_light, R.raw.icon_selected_period_light, R.string.period_light, host);
        periodOptions.add(light);
        SignalCardController medium = createSignalView(context, binding.mediumItem, R.raw.icon_regular_period_medium, R.raw.icon_selected_period_medium, R.string.period_medium, host);
        periodOptions.add(medium);
        SignalCardController heavy = createSignalView(context, binding.heavyItem, R.raw.icon_regular_period_strong, R.raw.icon_selected_period_strong, R.string.period_heavy, host);
        periodOptions.add(heavy);

        // A missing object or list becomes an empty one, and it is written to the day record only
        // when a card is clicked.
        PeriodStrength existing = host.getDayRecord().getPeriodStrength();
        if (existing == null) existing = new PeriodStrength();
        ArrayList<Integer> types = existing.getTypes();
        if (types == null) types = new ArrayList<>();
        // If the saved list holds several codes, such as [1, 3], both light and heavy start
        // selected. The single-choice rule is applied only when a card is clicked.
        for (Integer type : types) {
            switch (type) {
                case 1: light.select(); break;
                case 2: medium.select(); break;
                case 3: heavy.select(); break;
            }
        }

        // Cards are marked above before any listener is attached, so restoring state cannot run
        // the writes or tracking in onSelected.
        LastEventTimeStore lastEventTimeStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // Built after all three cards exist, so every listener receives the full set of cards it
        // may need to deselect.
        SignalCardController[] allCards = periodOptions.toArray(new SignalCardController[0]);
        bindPeriodLevel(light, 1, types, existing, host, lastEventTimeStore, allCards);
        bindPeriodLevel(medium, 2, types, existing, host, lastEventTimeStore, allCards);
        bindPeriodLevel(heavy, 3, types, existing, host, lastEventTimeStore, allCards);
    }

    private static SignalCardController createSignalView(Context context, DayInfoItemBinding item, int regular, int selected, int label, SignalCardHost host) {
        return new SignalCardController(item, context, regular, selected, context.getString(label), host);
    }

    private static void onInfoClicked(SignalCardHost host, Context context, View view) {
        host.saveText(
            context.getString(R.string.title_period_strength),
            SignalPageUrls.pickTitle(host.getSignalId(), "period-menstruacao-trying-tracking", slugTrying, slugTracking, slugPregnant));
    }

    /**
     * allCards arrives as varargs, and onSelected checks it for null before looping.
     */
    private static void bindPeriodLevel(SignalCardController controller, int id, ArrayList<Integer> types, PeriodStrength periodStrength, SignalCardHost host, LastEventTimeStore lastEventTimeStore, SignalCardController... allCards) {
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // Clearing and then adding keeps exactly one code. With [1] saved, tapping heavy
                // yields [3].
                types.clear();
                types.add(id);
                periodStrength.setTypes(types);
                host.getDayRecord().setPeriodStrength(periodStrength);
                host.setChecked(6, false);
                // Single-select: deselect others visually.
                if (allCards != null) {
                    for (SignalCardController other : allCards) {
                        // The identity comparison skips the card that was just selected, so only
                        // its siblings are deselected.
                        if (other != controller) {
                            other.deselect();
                        }
                    }
                }
                // The unique-click event and recordSymptom run only when the store reports signal
                // 6 as due, while trackSymptom below always sends the chosen level.
                if (lastEventTimeStore.isSymptomDue(6)) {
                    EventTrackerUtils.trackUniqueSymptomClick(6);
                    lastEventTimeStore.recordSymptom(6);
                }
                EventTrackerUtils.trackSymptom(6, id);
            }

            @Override
            public void onDeselected() {
                // Deselecting empties the list instead of removing id, which fits the one-code
                // rule that onSelected keeps.
                types.clear();
                periodStrength.setTypes(types);
                host.getDayRecord().setPeriodStrength(periodStrength);
                host.setChecked(6, false);
            }
        });
    }
}
