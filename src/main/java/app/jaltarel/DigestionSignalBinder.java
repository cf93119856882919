/*
 * Connects the seven digestion cards on a day screen to the host's day record. bindDigestion
 * creates one SignalCardController per card and reads the stored Digestion and its list of integer
 * codes 1 to 7. It marks the matching cards selected and only then attaches listeners through
 * bindSelection. Every listener shares one Digestion object and one mutable code list. A tap edits
 * that list, writes the Digestion back to the record and calls host.setChecked with 19; a
 * selection also sends tracking events.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Digestion;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;

import app.databinding.DayInfoItemBinding;
import app.databinding.DigestionSignalsBinding;

public class DigestionSignalBinder {
    // no shared info page for digestion
    public static final String COMMON_PAGE = null;

    public static void bindDigestion(DigestionSignalsBinding digestionBinding, final SignalCardHost host) {
        Context context = digestionBinding.signalsLayout.getContext();
        digestionBinding.infoButton.setOnClickListener(v -> showInfo(host, context, v));
        SignalCardController increased_appetite = createSignal(context, digestionBinding.increasedAppetiteItem, R.raw.icon_regular_digestion_increased_appetite, R.raw.icon_selected_digestion_increased_appetite, R.string.digestion_increased_appetite, host);
        SignalCardController heartburn = createSignal(context, digestionBinding.heartburnItem, R.raw.icon_regular_digestion_heartburn, R.raw.icon_selected_digestion_heartburn, R.string.digestion_heartburn, host);
        SignalCardController nausea = createSignal(context, digestionBinding.nauseaItem, R.raw.icon_regular_digestion_nausea, R.raw.icon_selected_digestion_nausea, R.string.nausea, host);
        SignalCardController constipation = createSignal(context, digestionBinding.constipationItem, R.raw.icon_regular_digestion_constipation, R.raw.icon_selected_digestion_constipation, R.string.digestion_constipation, host);
        SignalCardController flatulence = createSignal(context, digestionBinding.flatulenceItem, R.raw.icon_regular_digestion_flatulance, R.raw.icon_selected_digestion_flatulance, R.string.digestion_flatulence, host);
        SignalCardController diarrhea = createSignal(context, digestionBinding.diarrheaItem, R.raw.icon_regular_digestion_diarreha, R.raw.icon_selected_digestion_diarreha, R.string.digestion_diarrhea, host);
        SignalCardController bloating = createSignal(context, digestionBinding.bloatingItem, R.raw.icon_regular_digestion_bloating, R.raw.icon_selected_digestion_bloating, R.string.bloated, host);

        // A missing Digestion is replaced by a new one that is not put on the day record here. It
        // reaches the record only when a listener calls setDigestion, so opening the screen
        // without tapping leaves the record as it was.
        Digestion digestion = host.getDayRecord().getDigestion();
        if (digestion == null) {
            digestion = new Digestion();
        }
        final ArrayList<Integer> types;
        // A null list is replaced the same way, and the new list is handed to the Digestion only
        // by the first setTypes call in a listener.
        ArrayList<Integer> _types = digestion.getTypes();
        if (_types != null) {
            types = _types;
        } else {
            // start a new list
            types = new ArrayList<>();
        }
        // Each code selects the card bound to the same number in the bindSelection calls below. A
        // code outside 1 to 7 matches no case and is skipped. No listener is attached yet, so
        // these select calls cannot reach the handlers built in bindSelection.
        for (int t : types) {
            switch (t)
            {
                case 1: increased_appetite.select(); break;
                case 2: heartburn.select(); break;
                case 3: nausea.select(); break;
                case 4: constipation.select(); break;
                case 5: flatulence.select(); break;
                case 6: diarrhea.select(); break;
                case 7: bloating.select(); break;
            }
        }

        LastEventTimeStore eventTrackerStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        bindSelection(increased_appetite, 1, types, digestion, host, eventTrackerStore);
        bindSelection(heartburn, 2, types, digestion, host, eventTrackerStore);
        bindSelection(nausea, 3, types, digestion, host, eventTrackerStore);
        bindSelection(constipation, 4, types, digestion, host, eventTrackerStore);
        bindSelection(flatulence, 5, types, digestion, host, eventTrackerStore);
        bindSelection(diarrhea, 6, types, digestion, host, eventTrackerStore);
        bindSelection(bloating, 7, types, digestion, host, eventTrackerStore);
    }

    /**
     * Resolves the label text right away and passes it, both raw icon ids and the host to a new
     * controller.
     */
    private static SignalCardController createSignal(Context context, DayInfoItemBinding binding, int regularIcon, int selectedIcon, int labelResId, SignalCardHost host) {
        return new SignalCardController(binding, context, regularIcon, selectedIcon, context.getString(labelResId), host);
    }

    /**
     * Passes the digestion title and the result of pickTitle to host.saveText. pickTitle receives
     * the signal id, the null COMMON_PAGE and three page keys, the first two identical.
     */
    private static void showInfo(SignalCardHost host, Context context, View v) {
        host.saveText(context.getString(R.string.digestion),
                SignalPageUrls.pickTitle(host.getSignalId(), COMMON_PAGE,
                "digestion-digestao-tracking-trying",
                "digestion-digestao-tracking-trying",
                "digestion-digestao-pregnant"));
    }

    private static void bindSelection(SignalCardController controller, int type, ArrayList<Integer> types, Digestion digestion, SignalCardHost host, LastEventTimeStore eventTrackerStore) {
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // The contains check stops a code from being stored twice if a card reports
                // selection again.
                if (!types.contains(type)) {
                    types.add(type);
                }
                digestion.setTypes(types);
                host.getDayRecord().setDigestion(digestion);
                host.setChecked(19, false);
                // The unique-click event goes out only while the store reports 19 as due, and
                // recordSymptom follows it. trackSymptom below runs on every selection and carries
                // the card's own code.
                if (eventTrackerStore.isSymptomDue(19)) {
                    EventTrackerUtils.trackUniqueSymptomClick(19);
                    eventTrackerStore.recordSymptom(19);
                }
                EventTrackerUtils.trackSymptom(19, type);
            }

            @Override
            public void onDeselected() {
                // remove receives a boxed Integer, so it removes by value. With types [5, 2],
                // deselecting code 2 leaves [5], whereas remove(2) with an int would address index
                // 2 and throw. Deselection sends no tracking event.
                if (types.contains(type)) {
                    types.remove(Integer.valueOf(type));
                }
                digestion.setTypes(types);
                host.getDayRecord().setDigestion(digestion);
                host.setChecked(19, false);
            }
        });
    }
}
