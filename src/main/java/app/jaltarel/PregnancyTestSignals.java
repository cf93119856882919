/*
 * Wires the pregnancy test card: an info icon, a positive item (result code 1) and a negative item
 * (code 2). Setup reads the day record's PregnancyTest and restores the selected items from its
 * results list. It then attaches one listener per item that makes the choice single: selecting one
 * replaces the list's contents with its code and deselects the other item. Every change stores the
 * PregnancyTest object captured at setup back on the record and calls host.setChecked with id 12;
 * selections also send tracking events.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.PregnancyTest;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PregnancyTestDayInfoBinding;
import app.databinding.DayInfoItemBinding;

public class PregnancyTestSignals {
    // Page slugs left unset for this signal
    public static final String TRACKING_PAGE_SLUG = null;
    public static final String TRYING_PAGE_SLUG = null;
    public static final String PREGNANT_PAGE_SLUG = null;

    /**
     * Each call builds new controllers and listeners for the two items of the given binding.
     */
    public static void setupPregnancyTestSignals(
        PregnancyTestDayInfoBinding pregnancyTestSignalBinding,
        SignalCardHost host
    ) {
        Context context = pregnancyTestSignalBinding.cardView.getContext();

        pregnancyTestSignalBinding.iconTwo.setOnClickListener(
            view -> openPregnancyTestInfo(host, context, view)
        );

        // Collects both controllers so each listener can deselect every card but its own.
        List<SignalCardController> pregnancyTestSignalCardItems = new ArrayList<>();

        // productTwo is the positive item and productOne the negative one; the codes come from the
        // switch and the listener calls below, not from the binding names.
        SignalCardController positivePregnancyTestController = createSignalItem(
            context,
            pregnancyTestSignalBinding.productTwo,
            R.raw.icon_regular_pregnancy_test_positive,
            R.raw.icon_selected_pregnancy_test_positive,
            R.string.positive,
            host
        );
        pregnancyTestSignalCardItems.add(positivePregnancyTestController);

        SignalCardController negativePregnancyTestController = createSignalItem(
            context,
            pregnancyTestSignalBinding.productOne,
            R.raw.icon_regular_pregnancy_test_negative,
            R.raw.icon_selected_pregnancy_test_negative,
            R.string.negative,
            host
        );
        pregnancyTestSignalCardItems.add(negativePregnancyTestController);

        // A missing PregnancyTest or list is replaced here, and these very objects are captured by
        // the listeners, so the first selection stores this new PregnancyTest on the record.
        PregnancyTest pregnancyTest = host.getDayRecord().getPregnancyTest();
        if (pregnancyTest == null) {
            pregnancyTest = new PregnancyTest();
        }
        ArrayList<Integer> results = pregnancyTest.getResults();
        if (results == null) {
            results = new ArrayList<>();
        }

        // Set initial selection states based on current values
        for (Integer result : results) {
            // Restoring does not enforce the single choice: a list of [1, 2] selects both items.
            // Codes other than 1 and 2 are ignored.
            switch (result) {
                case 1:
                    positivePregnancyTestController.select();
                    break;
                case 2:
                    negativePregnancyTestController.select();
                    break;
            }
        }

        LastEventTimeStore eventTime = Injector.INSTANCE.appComponent().lastEventTimeStore();
        // The array is built after both adds, so it holds both cards when passed as the varargs
        // allCards.
        SignalCardController[] pregnancyTestSignalCardItemsArray = pregnancyTestSignalCardItems
            .toArray(new SignalCardController[0]);

        attachPregnancyResultListener(
            positivePregnancyTestController, 1, results, pregnancyTest,
            host, eventTime, pregnancyTestSignalCardItemsArray
        );
        attachPregnancyResultListener(
            negativePregnancyTestController, 2, results, pregnancyTest,
            host, eventTime, pregnancyTestSignalCardItemsArray
        );
    }

    // ==================== PRIVATE HELPER METHODS ====================

    private static SignalCardController createSignalItem(
        Context context,
        DayInfoItemBinding binding,
        int regularSignalIcon,
        int selectedSignalIcon,
        int title,
        SignalCardHost host
    ) {
        return new SignalCardController(
            binding,
            context,
            regularSignalIcon,
            selectedSignalIcon,
            context.getString(title),
            host
        );
    }

    private static void openPregnancyTestInfo(
        SignalCardHost host,
        Context context,
        View v
    ) {
        // Only the general slug is set here; the three stage slugs are null, and pickTitle chooses
        // among them by the host's signal id.
        host.saveText(
            context.getString(R.string.title_pregnancy_test),
            SignalPageUrls.pickTitle(
                host.getSignalId(),
                "pregnancy-test-teste-de-gravidez-trying-pregnant",
                TRACKING_PAGE_SLUG,
                TRYING_PAGE_SLUG,
                PREGNANT_PAGE_SLUG
            )
        );
    }

    private static void attachPregnancyResultListener(
        SignalCardController card,
        int result,
        ArrayList<Integer> results,
        PregnancyTest pregnancyTest,
        SignalCardHost host,
        LastEventTimeStore eventTime,
        SignalCardController... allCards
    ) {
        card.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // Clearing before adding replaces the stored result, e.g. [2] becomes [1] when
                // positive is chosen.
                results.clear();
                results.add(result);
                pregnancyTest.setResults(results);
                host.getDayRecord().setPregnancyTest(pregnancyTest);
                host.setChecked(12, false);
                // Cards are compared by reference, so only this listener's own card is skipped.
                if (allCards != null) {
                    for (SignalCardController other : allCards) {
                        if (other != card) {
                            other.deselect();
                        }
                    }
                }
                if (eventTime.isSymptomDue(12)) {
                    EventTrackerUtils.trackUniqueSymptomClick(12);
                    eventTime.recordSymptom(12);
                }
                // Sends the numeric result code itself, 1 or 2, rather than a text label.
                EventTrackerUtils.trackSymptom(12, result);
            }

            @Override
            public void onDeselected() {
                // Deselection empties the whole list, since a selection leaves only one result in
                // it, and stores it without any tracking.
                results.clear();
                pregnancyTest.setResults(results);
                host.getDayRecord().setPregnancyTest(pregnancyTest);
                host.setChecked(12, false);
            }
        });
    }
}
