/*
 * Connects the positive and negative ovulation-test cards to the host's day record as a group
 * where only one can be chosen. bindOvulationTest restores the stored result codes 1 and 2 onto
 * the cards, then gives each card a listener that knows every card in the group. Selecting a card
 * replaces the shared results list with its single code and deselects the other card. Deselecting
 * empties the list. Each change writes the OvulationTest back to the record and calls
 * host.setChecked with 11.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.OvulationTest;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DayInfoItemBinding;
import app.databinding.OvulationTestSignalsBinding;

public class OvulationTestSignalBinder {
    // no mode-specific info pages for the ovulation test
    public static final String FIRST_MODE_PAGE = null;
    public static final String SECOND_MODE_PAGE = null;
    public static final String THIRD_MODE_PAGE = null;

    public static void bindOvulationTest(OvulationTestSignalsBinding ovulationTestBinding, final SignalCardHost host) {
        Context context = ovulationTestBinding.signalsLayout.getContext();
        ovulationTestBinding.infoButton.setOnClickListener(v -> showInfo(host, context, v));
        // Collects every card of the group so each listener can deselect the others.
        List<SignalCardController> controllers = new ArrayList<>();
        SignalCardController positive = createSignal(context, ovulationTestBinding.positiveItem, R.raw.icon_regular_ovulation_test_positive, R.raw.icon_selected_ovulation_test_positive, R.string.positive, host);
        controllers.add(positive);
        SignalCardController negative = createSignal(context, ovulationTestBinding.negativeItem, R.raw.icon_regular_ovulation_test_negative, R.raw.icon_selected_ovulation_test_negative, R.string.negative, host);
        controllers.add(negative);

        // A missing OvulationTest is created here but stored on the record only when a listener
        // runs.
        OvulationTest ovulationTest = host.getDayRecord().getOvulationTest();
        if (ovulationTest == null) {
            ovulationTest = new OvulationTest();
        }
        final ArrayList<Integer> results;
        ArrayList<Integer> _results = ovulationTest.getResults();
        if (_results != null) {
            results = _results;
        } else {
            // start a new list
            results = new ArrayList<>();
        }
        // Restoring selects a card for every stored code without applying the single-choice rule,
        // which is enforced only inside onSelected. Codes other than 1 and 2 select nothing.
        for (int r : results) {
            switch (r)
            {
                case 1: positive.select(); break;
                case 2: negative.select(); break;
            }
        }

        LastEventTimeStore eventTrackerStore = Injector.INSTANCE.appComponent().lastEventTimeStore();
        // Built after both cards are added, so the array handed to each listener holds the full
        // group.
        SignalCardController[] controllerArray = controllers.toArray(new SignalCardController[0]);

        bindSelection(positive, 1, results, ovulationTest, host, eventTrackerStore, controllerArray);
        bindSelection(negative, 2, results, ovulationTest, host, eventTrackerStore, controllerArray);
    }

    private static SignalCardController createSignal(Context context, DayInfoItemBinding binding, int regularIcon, int selectedIcon, int labelResId, SignalCardHost host) {
        return new SignalCardController(binding, context, regularIcon, selectedIcon, context.getString(labelResId), host);
    }

    private static void showInfo(SignalCardHost host, Context context, View v) {
        host.saveText(context.getString(R.string.title_ovulation_test),
                SignalPageUrls.pickTitle(host.getSignalId(), "ovulation-test-teste-de-ovulacao-trying-tracking-pregnant",
                FIRST_MODE_PAGE,
                SECOND_MODE_PAGE,
                THIRD_MODE_PAGE));
    }

    private static void bindSelection(SignalCardController controller, int type, ArrayList<Integer> results,
                                      OvulationTest ovulationTest, SignalCardHost host, LastEventTimeStore eventTrackerStore, SignalCardController... others) {
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // Clearing first keeps one result at most. For example, [2] becomes [1] when
                // positive is selected.
                results.clear();
                results.add(type);
                ovulationTest.setResults(results);
                host.getDayRecord().setOvulationTest(ovulationTest);
                host.setChecked(11, false);
                // The controller's own card is skipped so it is not deselected right after being
                // selected.
                if (others != null) {
                    // make it an exclusive group
                    for (SignalCardController cc : others) {
                        if (cc != controller) {
                            // only one field item can be selected at a time
                            cc.deselect();
                        }
                    }
                }
                // The unique-click event and recordSymptom run only while 11 is due. trackSymptom
                // runs on every selection.
                if (eventTrackerStore.isSymptomDue(11)) {
                    EventTrackerUtils.trackUniqueSymptomClick(11);
                    eventTrackerStore.recordSymptom(11);
                }
                EventTrackerUtils.trackSymptom(11, type);
            }

            @Override
            public void onDeselected() {
                // Clearing the whole list is enough because onSelected leaves at most one result.
                // No tracking event is sent here.
                results.clear();
                ovulationTest.setResults(results);
                host.getDayRecord().setOvulationTest(ovulationTest);
                host.setChecked(11, false);
            }
        });
    }
}
