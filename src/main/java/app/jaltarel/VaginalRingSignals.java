/*
 * Binds the vaginal ring card of the day view as two mutually exclusive choices: removed or not
 * removed when contraceptiveMethod is 86, otherwise added or not added. Saved codes in the day
 * record's ring list pre-select a card, and each listener replaces that list with the one chosen
 * code, deselects the other card and writes the Contraceptives back; selections also report group
 * 54 to the event tracker.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoItemBinding;
import app.databinding.VaginalRingDayInfoBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.Contraceptives;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

public class VaginalRingSignals {
    public static final String ringInfoKeyA = null;
    public static final String ringInfoKeyB = null;
    public static final String ringInfoKeyC = null;

    public static void bindSignal(VaginalRingDayInfoBinding signalsBinding, int contraceptiveMethod, SignalCardHost callback) {
        Context context = signalsBinding.cardView.getContext();

        // The info button saves the ring title with the text pickTitle chooses for this host's
        // signal id.
        signalsBinding.actionInfo.setOnClickListener(v -> showRingInfo(callback, context, v));

        LastEventTimeStore lastEventTimeStore = Injector.INSTANCE.appComponent().lastEventTimeStore();
        // A missing Contraceptives or ring list is replaced by a fresh empty one, which reaches
        // the day record only once a card is toggled.
        Contraceptives contraceptives = callback.getDayRecord().getContraceptives();
        if (contraceptives == null) {
            contraceptives = new Contraceptives();
        }
        ArrayList<Integer> vaginalRing = contraceptives.getVaginalRing();
        if (vaginalRing == null) {
            vaginalRing = new ArrayList<>();
        }
        // Collects the two cards of the chosen branch so each listener can deselect its sibling.
        List<SignalCardController> signals = new ArrayList<>();
        // Method 86 tracks ring removal, the others track ring insertion.
        if (contraceptiveMethod == 86) {
            SignalCardController ringRemoved = createSignal(context, signalsBinding.firstSymptomItem, R.raw.icon_regular_vagina_ring_removed,
                    R.raw.icon_selected_vagina_ring_removed, R.string.contraceptive_removed, callback);
            signals.add(ringRemoved);
            SignalCardController ringNotRemoved = createSignal(context, signalsBinding.secondSymptomItem, R.raw.icon_regular_vagina_ring_not_removed,
                    R.raw.icon_selected_vagina_ring_not_removed, R.string.contraceptive_not_removed, callback);
            signals.add(ringNotRemoved);

            // Only codes 23 and 24 restore state in this branch; stored 21 or 22 are ignored, and
            // a list holding both 23 and 24 would select both cards.
            for (Integer ringSighting : vaginalRing) {
                switch (ringSighting) {
                    case 23:
                        ringRemoved.select();
                        break;
                    case 24:
                        ringNotRemoved.select();
                        break;
                }
            }
            // The array is built after both cards exist, so each listener's sibling list includes
            // the other card.
            SignalCardController[] cardsArray = signals.toArray(new SignalCardController[0]);
            setRingAction(ringRemoved, 23, vaginalRing, contraceptives, callback, lastEventTimeStore, cardsArray);
            setRingAction(ringNotRemoved, 24, vaginalRing, contraceptives, callback, lastEventTimeStore,cardsArray);
        } else {
            SignalCardController ringAdded = createSignal(context, signalsBinding.firstSymptomItem, R.raw.icon_regular_vagina_ring_added,
                    R.raw.icon_selected_vagina_ring_added, R.string.contraceptive_added, callback);
            signals.add(ringAdded);
            SignalCardController ringNotAdded = createSignal(context, signalsBinding.secondSymptomItem, R.raw.icon_regular_vagina_ring_not_added,
                    R.raw.icon_selected_vagina_ring_not_added, R.string.contraceptive_not_added, callback);
            signals.add(ringNotAdded);

            // Mirrors the removal branch with codes 21 added and 22 not added; 23 and 24 are
            // ignored here.
            for (Integer ringSighting : vaginalRing) {
                switch (ringSighting) {
                    case 21:
                        ringAdded.select();
                        break;
                    case 22:
                        ringNotAdded.select();
                        break;
                }
            }
            SignalCardController[] cardsArray = signals.toArray(new SignalCardController[0]);
            setRingAction(ringAdded, 21, vaginalRing, contraceptives, callback, lastEventTimeStore, cardsArray);
            setRingAction(ringNotAdded, 22, vaginalRing, contraceptives, callback, lastEventTimeStore, cardsArray);
        }
    }

    private static SignalCardController createSignal(Context context, DayInfoItemBinding binding, int regularIconID, int selectIconID,
                                                     int signalText, SignalCardHost callback) {
        return new SignalCardController(binding, context, regularIconID, selectIconID, context.getString(signalText), callback);
    }

    /**
     * allCards holds every card of the group, including card itself, which the loop skips by
     * identity.
     */
    private static void setRingAction(SignalCardController card, int actionID, ArrayList<Integer> vaginalRing, Contraceptives contraceptives, SignalCardHost callback,
                                      LastEventTimeStore lastEventTimeStore,SignalCardController... allCards) {
        card.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // Clearing before adding keeps at most one ring code in the list, so a new choice
                // replaces the old one: 21 then 22 leaves only 22.
                vaginalRing.clear();
                vaginalRing.add(actionID);
                contraceptives.setVaginalRing(vaginalRing);
                callback.getDayRecord().setContraceptives(contraceptives);
                callback.setChecked(54, false);
                // Guards against a null varargs array; with an empty one the loop simply does
                // nothing.
                if (allCards != null) {
                    for (SignalCardController otherCard : allCards) {
                        if (otherCard != card) {
                            otherCard.deselect();
                        }
                    }
                }

                // The unique click goes out only while the store reports group 54 as due and is
                // then recorded; the event with the chosen code goes out on every selection.
                if (lastEventTimeStore.isSymptomDue(54)) {
                    EventTrackerUtils.trackUniqueSymptomClick(54);
                    lastEventTimeStore.recordSymptom(54);
                }

                EventTrackerUtils.trackSymptom(54, actionID);
            }

            @Override
            public void onDeselected() {
                // Clears the whole list rather than removing only actionID, then writes it back
                // and notifies the host for group 54.
                vaginalRing.clear();
                contraceptives.setVaginalRing(vaginalRing);
                callback.getDayRecord().setContraceptives(contraceptives);
                callback.setChecked(54, false);
            }
        });
    }

    /**
     * Uses the vaginal ring name as title and the text pickTitle picks from the signal id, the
     * fixed string and the three keys.
     */
    private static void showRingInfo(SignalCardHost callback, Context context, View v) {
        callback.saveText(context.getString(R.string.contraception_name_vaginal_ring),
                SignalPageUrls.pickTitle(callback.getSignalId(), "vaginal-ring-anel-vaginal",
                        ringInfoKeyA, ringInfoKeyB, ringInfoKeyC));
    }
}
