/*
 * Wires the lifestyle card that records temperature interference: an info icon plus nine toggle
 * items, each bound to a code from 1 to 9 in the day record's TemperatureInterference types list.
 * Setup restores each item's selection from the stored codes and then attaches a listener per
 * item. Each listener re-reads the TemperatureInterference and its list from the day record on
 * every event, adds or removes its code, writes them back and calls host.setChecked with id 4.
 * Selections also send tracking events carrying the code.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;

import app.databinding.DayInfoLifestyleBinding;
import app.databinding.DayInfoItemBinding;

public class TemperatureInterferenceSignals {
    // Page slug left unset for this signal
    public static final String GENERAL_PAGE_SLUG = null;

    /**
     * Sets only the info icon itself and leaves the items to bindLifestyleSignals, which is public
     * and can also be called on its own with any context.
     */
    public static void setupTemperatureInterferenceSignals(
        DayInfoLifestyleBinding temperatureInterferenceSignalBinding,
        SignalCardHost host
    ) {
        Context context = temperatureInterferenceSignalBinding.cardView.getContext();

        // secondIcon opens the info page; the nine items are wired separately below.
        temperatureInterferenceSignalBinding.secondIcon.setOnClickListener(
            view -> openTemperatureInterferenceInfo(host, context, view)
        );

        bindLifestyleSignals(
            context,
            temperatureInterferenceSignalBinding,
            host
        );
    }

    private static SignalCardController createSignalItem(
        Context context,
        DayInfoItemBinding signalView,
        int regularIcon,
        int selectedIcon,
        int title,
        SignalCardHost host
    ) {
        // Resolves the title once per item and builds its controller with the binding, both raw
        // icon ids and the host.
        return new SignalCardController(
            signalView,
            context,
            regularIcon,
            selectedIcon,
            context.getString(title),
            host
        );
    }

    /**
     * Binding item numbers do not follow the codes: alcohol is itemOne with code 1, but night
     * sweats is itemSeven with code 3 and late dinner is itemFour with code 9; the codes come only
     * from the switch and the attach calls, which must stay in step.
     */
    public static void bindLifestyleSignals(
        Context context,
        DayInfoLifestyleBinding binding,
        SignalCardHost host
    ) {
        SignalCardController alcohol = createSignalItem(
            context,
            binding.itemOne,
            R.raw.icon_regular_lifestyle_alcohol,
            R.raw.icon_selected_lifestyle_alcohol,
            R.string.alcohol,
            host
        );
        SignalCardController drug = createSignalItem(
            context,
            binding.itemTwo,
            R.raw.icon_regular_lifestyle_drugs,
            R.raw.icon_selected_lifestyle_drugs,
            R.string.drugs,
            host
        );
        SignalCardController nightSweat = createSignalItem(
            context,
            binding.itemSeven,
            R.raw.icon_regular_lifestyle_night_sweats,
            R.raw.icon_selected_lifestyle_night_sweats,
            R.string.night_sweats,
            host
        );
        SignalCardController nightFreeze = createSignalItem(
            context,
            binding.itemSix,
            R.raw.icon_regular_lifestyle_night_freeze,
            R.raw.icon_selected_lifestyle_night_freeze,
            R.string.night_freeze,
            host
        );
        SignalCardController travel = createSignalItem(
            context,
            binding.itemNine,
            R.raw.icon_regular_lifestyle_traveling,
            R.raw.icon_selected_lifestyle_traveling,
            R.string.traveling,
            host
        );
        SignalCardController stressSignalController = createSignalItem(
            context,
            binding.itemEight,
            R.raw.icon_regular_lifestyle_stress,
            R.raw.icon_selected_lifestyle_stress,
            R.string.stress,
            host
        );
        SignalCardController exhaustionSignalController = createSignalItem(
            context,
            binding.itemThree,
            R.raw.icon_regular_lifestyle_exhaustion,
            R.raw.icon_selected_lifestyle_exhaustion,
            R.string.exhaustion,
            host
        );
        SignalCardController lateNightsSignalController = createSignalItem(
            context,
            binding.itemFive,
            R.raw.icon_regular_lifestyle_late_nights,
            R.raw.icon_selected_lifestyle_late_nights,
            R.string.late_nights,
            host
        );
        SignalCardController lateDinnerSignalController = createSignalItem(
            context,
            binding.itemFour,
            R.raw.icon_regular_lifestyle_late_dinner,
            R.raw.icon_selected_lifestyle_late_dinner,
            R.string.late_dinner,
            host
        );

        // The types list read here is used only to restore selections; the listeners look the
        // record up again, so the null replacements made here are never stored.
        TemperatureInterference temperatureInterference = host.getDayRecord().getTemperatureInterference();
        if (temperatureInterference == null) {
            temperatureInterference = new TemperatureInterference();
        }
        ArrayList<Integer> types = temperatureInterference.getTypes();
        if (types == null) {
            types = new ArrayList<>();
        }

        // Set initial selection states based on current values
        for (Integer type : types) {
            // Each code selects one item; codes outside 1 to 9 are ignored and duplicates select
            // the same item again. The switch unboxes each element, so elements must be non-null.
            switch (type) {
                case 1:
                    alcohol.select();
                    break;
                case 2:
                    drug.select();
                    break;
                case 3:
                    nightSweat.select();
                    break;
                case 4:
                    nightFreeze.select();
                    break;
                case 5:
                    travel.select();
                    break;
                case 6:
                    stressSignalController.select();
                    break;
                case 7:
                    exhaustionSignalController.select();
                    break;
                case 8:
                    lateNightsSignalController.select();
                    break;
                case 9:
                    lateDinnerSignalController.select();
                    break;
            }
        }

        // Attached after the restore loop, so the select() calls above run before these listeners
        // are set; the second argument of each call must match that item's case in the switch.
        LastEventTimeStore eventTime = Injector.INSTANCE.appComponent().lastEventTimeStore();
        attachTemperatureTypeListener(alcohol, 1, host, eventTime);
        attachTemperatureTypeListener(drug, 2, host, eventTime);
        attachTemperatureTypeListener(nightSweat, 3, host, eventTime);
        attachTemperatureTypeListener(nightFreeze, 4, host, eventTime);
        attachTemperatureTypeListener(travel, 5, host, eventTime);
        attachTemperatureTypeListener(stressSignalController, 6, host, eventTime);
        attachTemperatureTypeListener(exhaustionSignalController, 7, host, eventTime);
        attachTemperatureTypeListener(lateNightsSignalController, 8, host, eventTime);
        attachTemperatureTypeListener(lateDinnerSignalController, 9, host, eventTime);
    }

    private static void openTemperatureInterferenceInfo(
        SignalCardHost host,
        Context context,
        View v
    ) {
        // Tracking and trying stages share one slug and the general slug is null; pickTitle
        // decides which applies from the host's signal id.
        host.saveText(
            context.getString(R.string.title_temp_interference),
            SignalPageUrls.pickTitle(
                host.getSignalId(),
                GENERAL_PAGE_SLUG,
                "special-occurrences-ocorrencias-especiais-trying-tracking",
                "special-occurrences-ocorrencias-especiais-trying-tracking",
                "special-occurrences-ocorrencias-especiais-pregnant"
            )
        );
    }

    private static void attachTemperatureTypeListener(
        SignalCardController card,
        int value,
        SignalCardHost host,
        LastEventTimeStore eventTime
    ) {
        card.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // Reading the record on each event means any object set on it since setup is used;
                // a missing object or list is created and then stored, so the first selection on
                // an empty day creates the record's TemperatureInterference.
                TemperatureInterference temperatureInterference = host.getDayRecord().getTemperatureInterference();
                if (temperatureInterference == null) {
                    temperatureInterference = new TemperatureInterference();
                }
                ArrayList<Integer> types = temperatureInterference.getTypes();
                if (types == null) {
                    types = new ArrayList<>();
                }
                // Keeps codes unique: [1, 3] plus alcohol stays [1, 3], while adding travel gives
                // [1, 3, 5].
                if (!types.contains(value)) {
                    types.add(value);
                }
                temperatureInterference.setTypes(types);
                host.getDayRecord().setTemperatureInterference(temperatureInterference);
                host.setChecked(4, false);
                // The unique-click event is sent only when the store reports id 4 as due, and the
                // click is then recorded; trackSymptom below runs on every selection with the
                // item's code.
                if (eventTime.isSymptomDue(4)) {
                    EventTrackerUtils.trackUniqueSymptomClick(4);
                    eventTime.recordSymptom(4);
                }
                EventTrackerUtils.trackSymptom(4, value);
            }

            @Override
            public void onDeselected() {
                // Deselection re-reads the record the same way, so a null object or list leads to
                // storing an empty list.
                TemperatureInterference temperatureInterference = host.getDayRecord().getTemperatureInterference();
                if (temperatureInterference == null) {
                    temperatureInterference = new TemperatureInterference();
                }
                ArrayList<Integer> types = temperatureInterference.getTypes();
                if (types == null) {
                    types = new ArrayList<>();
                }
                if (types.contains(value)) {
                    // Integer.valueOf makes remove act by value; remove(int) would treat the code
                    // as an index, e.g. removing 3 from [3] would throw.
                    types.remove(Integer.valueOf(value));
                }
                temperatureInterference.setTypes(types);
                host.getDayRecord().setTemperatureInterference(temperatureInterference);
                // Deselection stores the list and calls setChecked but sends no tracking events.
                host.setChecked(4, false);
            }
        });
    }
}
