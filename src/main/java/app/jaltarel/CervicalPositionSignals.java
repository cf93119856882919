/*
 * Builds the cervix card section for one day with three selectable cards; codes 1 to 3 stand for
 * low-firm-closed, medium firmness and openness, and high-soft-open. The cards are created, and
 * the day record's stored codes select the matching cards. Then each card gets a listener that
 * replaces the stored list with its own code, deselects the other cards, writes the
 * CervicalPosition back to the record and sends tracking events under symptom id 3. The list, the
 * model object and the event store are shared by all three listeners.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.CervicalPosition;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CervicalPositionBinding;
import app.databinding.DayInfoItemBinding;

public class CervicalPositionSignals {
    /**
     * Both constants are null; in this class they appear only as candidates passed to
     * SignalPageUrls.pickTitle.
     */
    public static final String trackingKeyOne = null;
    public static final String trackingKeyTwo = null;

    /**
     * Listeners are attached only after the stored selection is restored, so the select() calls in
     * the restore loop run with no listener from this class on the cards.
     */
    public static void bindCervicalPosition(
            CervicalPositionBinding binding,
            SignalCardHost host
    ) {
        Context ctx = binding.layoutRoot.getContext();

        binding.buttonInfo.setOnClickListener(v -> onPositionHelpClicked(host, ctx, v));

        List<SignalCardController> dayViewsList = new ArrayList<>();
        SignalCardController cervixLowFirmClosed = createPositionDayView(
                ctx,
                binding.itemLowFirmClosed,
                R.raw.icon_regular_cervix_low_firm_closed,
                R.raw.icon_selected_cervix_low_firm_closed, R.string.cervix_low_firm_closed,
                host
        );
        dayViewsList.add(cervixLowFirmClosed);
        SignalCardController cervixMediumFirmOpened = createPositionDayView(
                ctx,
                binding.itemMediumFirmOpen,
                R.raw.icon_regular_cervix_medium_firm_open,
                R.raw.icon_selected_cervix_medium_firm_open, R.string.cervix_medium_firmness_openness,
                host);
        dayViewsList.add(cervixMediumFirmOpened);
        SignalCardController cervixHighSoftOpened = createPositionDayView(
                ctx,
                binding.itemHighSoftOpen,
                R.raw.icon_regular_cervix_high_soft_open,
                R.raw.icon_selected_cervix_high_soft_open, R.string.cervix_high_soft_open,
                host);
        dayViewsList.add(cervixHighSoftOpened);

        // A missing entry or types list is replaced with an empty one; this object is stored on
        // the record only when a card's listener writes it back.
        CervicalPosition cervicalPosition = host.getDayRecord().getCervicalPosition();
        if (cervicalPosition == null) cervicalPosition = new CervicalPosition();
        ArrayList<Integer> typesList = cervicalPosition.getTypes();
        if (typesList == null) typesList = new ArrayList<>();
        // Codes other than 1, 2 and 3 are skipped; several stored codes select several cards.
        for (int type : typesList)
            switch (type) {
                case 1:
                    cervixLowFirmClosed.select();
                    break;
                case 2:
                    cervixMediumFirmOpened.select();
                    break;
                case 3:
                    cervixHighSoftOpened.select();
                    break;
            }

        // One store is fetched here and handed to all three listeners.
        LastEventTimeStore lastEventStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // The array holds every card so that each listener can deselect the rest.
        SignalCardController[] views = dayViewsList.toArray(new SignalCardController[0]);
        bindPositionSelection(
                cervixLowFirmClosed,
                1,
                typesList,
                cervicalPosition,
                host,
                lastEventStore,
                views
        );
        bindPositionSelection(
                cervixMediumFirmOpened,
                2,
                typesList,
                cervicalPosition,
                host,
                lastEventStore,
                views
        );
        bindPositionSelection(
                cervixHighSoftOpened,
                3,
                typesList,
                cervicalPosition,
                host,
                lastEventStore,
                views
        );
    }

    /**
     * The label string is resolved from textRes, and the two raw resources are the unselected and
     * selected icons.
     */
    private static SignalCardController createPositionDayView(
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
     * Saves the cervix title and the value pickTitle gives for the host's signal id and four
     * candidates; here the null constants sit in second and fourth place.
     */
    private static void onPositionHelpClicked(
            SignalCardHost host,
            Context ctx,
            View v
    ) {
        host.saveText(
                ctx.getString(R.string.title_cervix),
                SignalPageUrls.pickTitle(
                        host.getSignalId(),
                        "cervix-colo-do-utero-tracking",
                        trackingKeyOne,
                        "cervix-colo-do-utero-trying",
                        trackingKeyTwo
                ));
    }

    /**
     * type is the code this card writes on selection; typesList and cervicalPosition are the same
     * objects for every card in the section.
     */
    private static void bindPositionSelection(
            SignalCardController dayView,
            int type,
            ArrayList<Integer> typesList,
            CervicalPosition cervicalPosition,
            final SignalCardHost host,
            LastEventTimeStore lastEventStore,
            SignalCardController... signalViews
    ) {
        dayView.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // Replacing the list contents keeps one code at a time, e.g. choosing
                // high-soft-open (3) turns [1] into [3].
                typesList.clear();
                typesList.add(type);

                cervicalPosition.setTypes(typesList);
                host.getDayRecord().setCervicalPosition(cervicalPosition);

                // 3 is this section's id for setChecked and for all tracking calls.
                host.setChecked(3, false);

                // deselect other signals views
                SignalCardController[] list = signalViews;
                if (list != null)
                    for (SignalCardController dv : list) {
                        // Cards are compared by identity, so the selected card stays selected.
                        if (dv != dayView) dv.deselect();
                    }

                // The unique event depends on the store's due check for symptom 3, and
                // recordSymptom(3) follows it on the same store; the per-type event fires on every
                // selection.
                if (lastEventStore.isSymptomDue(3)) {
                    EventTrackerUtils.trackUniqueSymptomClick(3);
                    lastEventStore.recordSymptom(3);
                }
                EventTrackerUtils.trackSymptom(3, type);

            }

            @Override
            public void onDeselected() {
                // The emptied list is still written back, leaving an entry with no codes.
                typesList.clear();
                cervicalPosition.setTypes(typesList);
                host.getDayRecord().setCervicalPosition(cervicalPosition);

                host.setChecked(3, false);
            }
        });
    }
}
