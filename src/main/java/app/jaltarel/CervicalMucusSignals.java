/*
 * Builds the cervical-mucus card section for one day. Five selectable cards are created from the
 * binding, the cards matching the day record's stored type codes are marked selected, and each
 * card then gets a listener that writes its choice back to the record. Type codes 1 to 5 map, in
 * the same order everywhere, to dry, sticky, creamy, egg white and watery. All five listeners
 * share one types list, one CervicalMucus object and one LastEventTimeStore, so a selection on any
 * card overwrites the list the others see. A help button saves the section title on the host
 * together with the value SignalPageUrls.pickTitle returns.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.CervicalMucus;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CervicalMucusBinding;
import app.databinding.DayInfoItemBinding;

public class CervicalMucusSignals {
    /**
     * Both tracking-key constants are null; in this class they are used only as candidate
     * arguments to SignalPageUrls.pickTitle in the help handler.
     */
    public static final String trackingKeyOne = null;
    public static final String trackingKeyTwo = null;

    /**
     * Works in three steps whose order matters: create the cards, restore the stored selection,
     * then attach listeners, so the restore runs while no listener from this class is set on any
     * card.
     */
    public static void bindCervicalMucus(
            CervicalMucusBinding binding,
            final SignalCardHost host
    ) {
        // The layout root's context serves both for string lookups and as the context every card
        // controller is built with.
        Context ctx = binding.layoutRoot.getContext();

        binding.buttonInfo.setOnClickListener(v -> onMucusHelpClicked(host, ctx, v));
        // One store instance is fetched once and shared by all five listeners below.
        LastEventTimeStore lastEventStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // Collects every card so that each listener can later deselect the others.
        List<SignalCardController> dayViewsList = new ArrayList<>();
        SignalCardController cervicalMucusDry = createMucusDayView(
                ctx,
                binding.itemDry,
                R.raw.icon_regular_cervical_mucus_dry,
                R.raw.icon_selected_cervical_mucus_dry, R.string.cervical_mucus_dry,
                host
        );
        dayViewsList.add(cervicalMucusDry);
        SignalCardController cervicalMucusSticky = createMucusDayView(
                ctx,
                binding.itemSticky,
                R.raw.icon_regular_cervical_mucus_sticky,
                R.raw.icon_selected_cervical_mucus_sticky, R.string.cervical_mucus_sticky,
                host);
        dayViewsList.add(cervicalMucusSticky);
        SignalCardController cervicalMucusCreamy = createMucusDayView(
                ctx,
                binding.itemCreamy,
                R.raw.icon_regular_cervical_mucus_creamy,
                R.raw.icon_selected_cervical_mucus_creamy, R.string.cervical_mucus_creamy,
                host);
        dayViewsList.add(cervicalMucusCreamy);
        SignalCardController cervicalMucusEggWhite = createMucusDayView(
                ctx,
                binding.itemEggWhite,
                R.raw.icon_regular_cervical_mucus_egg_white,
                R.raw.icon_selected_cervical_mucus_egg_white, R.string.cervical_mucus_egg_white,
                host);
        dayViewsList.add(cervicalMucusEggWhite);
        SignalCardController cervicalMucusWatery = createMucusDayView(
                ctx,
                binding.itemWatery,
                R.raw.icon_regular_cervical_mucus_watery,
                R.raw.icon_selected_cervical_mucus_watery, R.string.cervical_mucus_watery,
                host);
        dayViewsList.add(cervicalMucusWatery);

        // A day with no mucus entry gets a fresh CervicalMucus, and a null types list becomes an
        // empty one; listeners later write this object back to the record, so the first selection
        // creates the entry.
        CervicalMucus cervicalMucus = host.getDayRecord().getCervicalMucus();
        if (cervicalMucus == null) cervicalMucus = new CervicalMucus();
        ArrayList<Integer> typesList = cervicalMucus.getTypes();
        if (typesList == null) typesList = new ArrayList<>();
        // Each stored code selects its card; codes outside 1 to 5 match no case and are ignored,
        // and a list holding several codes selects several cards.
        for (int type : typesList) {
            switch (type) {
                case 1:
                    cervicalMucusDry.select();
                    break;
                case 2:
                    cervicalMucusSticky.select();
                    break;
                case 3:
                    cervicalMucusCreamy.select();
                    break;
                case 4:
                    cervicalMucusEggWhite.select();
                    break;
                case 5:
                    cervicalMucusWatery.select();
                    break;
            }
        }

        // The array holds all five cards, including the card each listener belongs to.
        SignalCardController[] views = dayViewsList.toArray(new SignalCardController[0]);

        // These aliases refer to the same list and model object, not copies, so every listener
        // mutates shared state.
        ArrayList<Integer> finalTypesList = typesList;
        CervicalMucus finalCervicalMucus = cervicalMucus;
        bindMucusSelection(
                cervicalMucusDry,
                1,
                finalTypesList,
                finalCervicalMucus,
                host,
                lastEventStore,
                views
        );
        bindMucusSelection(
                cervicalMucusSticky,
                2,
                finalTypesList,
                finalCervicalMucus,
                host,
                lastEventStore,
                views
        );
        bindMucusSelection(
                cervicalMucusCreamy,
                3,
                finalTypesList,
                finalCervicalMucus,
                host,
                lastEventStore,
                views
        );
        bindMucusSelection(
                cervicalMucusEggWhite,
                4,
                finalTypesList,
                finalCervicalMucus,
                host,
                lastEventStore,
                views
        );
        bindMucusSelection(
                cervicalMucusWatery,
                5,
                finalTypesList,
                finalCervicalMucus,
                host,
                lastEventStore,
                views
        );
    }

    /**
     * Resolves the label resource to a string before building the controller; icRegular and
     * icSelected are raw resource ids for the unselected and selected icon.
     */
    private static SignalCardController createMucusDayView(
            Context ctx,
            DayInfoItemBinding item,
            int icRegular,
            int icSelected,
            int textRes,
            SignalCardHost host
    ) {
        return new SignalCardController(
                item,
                ctx,
                icRegular,
                icSelected,
                ctx.getString(textRes),
                host
        );
    }

    /**
     * Saves the section title string and the value pickTitle returns for the host's signal id and
     * four candidates, two of which are the null tracking-key constants; the clicked view is not
     * read.
     */
    private static void onMucusHelpClicked(
            SignalCardHost host,
            Context ctx,
            View v
    ) {
        host.saveText(
                ctx.getString(R.string.title_cervical_mucus),
                SignalPageUrls.pickTitle(
                        host.getSignalId(),
                        trackingKeyOne,
                        "cervical-mucus-muco-cervical-tracking",
                        "cervical-mucus-muco-cervical-trying",
                        trackingKeyTwo
                )
        );
    }

    /**
     * Installs the listener that keeps the record in step with one card: type is the code stored
     * when this card is selected, and signalViews is the full card set used for deselection.
     */
    private static void bindMucusSelection(
            SignalCardController dayView,
            int type,
            ArrayList<Integer> typesList,
            CervicalMucus cervicalMucus,
            final SignalCardHost host,
            LastEventTimeStore lastEventStore,
            SignalCardController... signalViews
    ) {
        dayView.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // Clearing before adding keeps at most one code in the shared list, so selecting
                // sticky (2) after dry (1) leaves the list as [2], not [1, 2].
                typesList.clear();
                typesList.add(type);
                cervicalMucus.setTypes(typesList);
                // Writing the model back on every change means the record holds it even when it
                // was newly created during binding.
                host.getDayRecord().setCervicalMucus(cervicalMucus);

                // 2 is the identifier this section uses for mucus, both in setChecked and in every
                // tracker call below.
                host.setChecked(2, false);

                // deselect other signals views
                SignalCardController[] list = signalViews;
                if (list != null)
                    for (SignalCardController dv : list) {
                        // The identity check skips the card just selected, so only the other four
                        // are deselected.
                        if (dv != dayView) dv.deselect();
                    }

                // The unique-click event is sent only while the store reports symptom 2 due, and
                // recordSymptom(2) follows it on the same store; the per-type event below is sent
                // on every selection.
                if (lastEventStore.isSymptomDue(2)) {
                    EventTrackerUtils.trackUniqueSymptomClick(2);
                    lastEventStore.recordSymptom(2);
                }
                EventTrackerUtils.trackSymptom(2, type);

            }

            @Override
            public void onDeselected() {
                // Deselecting empties the list but still stores the model, so the record keeps a
                // CervicalMucus with no types rather than no entry.
                typesList.clear();
                cervicalMucus.setTypes(typesList);
                host.getDayRecord().setCervicalMucus(cervicalMucus);

                host.setChecked(2, false);
            }
        });
    }
}
