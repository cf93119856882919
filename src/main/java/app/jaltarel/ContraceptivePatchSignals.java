/*
 * Binds a two-option contraceptive patch card. It reads the patch ids in the day record, restores
 * which of two SignalCardController buttons is selected, and attaches listeners that rewrite those
 * ids and report taps to the event tracker. The marker argument picks the pair: 84 uses the
 * removed/not-removed icons and strings with ids 13 and 14, and any other value uses the
 * added/not-added set with ids 11 and 12. Both listeners share one id list and one Contraceptives
 * object, and each writes that object back to the host's day record. Selection is restored before
 * the listeners are set.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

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

import app.databinding.ContraceptivePatchInfoBinding;
import app.databinding.DayInfoItemBinding;

/**
 * Holds only static helpers. The three help fields are null constants that go to
 * SignalPageUrls.pickTitle when the help icon is tapped.
 */
public class ContraceptivePatchSignals {
    public static final String helpLanguage = null;
    public static final String helpRegion = null;
    public static final String helpVariant = null;

    /**
     * Expects parent.getDayRecord() to return a record. footerInclude always holds the first
     * option and patchInclude the second, whatever the marker.
     */
    public static void bindPatchSignals(final ContraceptivePatchInfoBinding binding,
                                      final int marker,
                                      final SignalCardHost parent) {

        final Context context = binding.card.getContext();
        binding.iconTwo.setOnClickListener(v -> showPatchHelp(parent, context, v));

        // Fetched once here and captured by both option listeners, so both consult the same store.
        final LastEventTimeStore eventTimeStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // A missing Contraceptives is replaced by a fresh one, which reaches the day record only
        // when one of the listeners below runs.
        Contraceptives contraceptive = parent.getDayRecord().getContraceptives();
        if (contraceptive == null) {
            contraceptive = new Contraceptives();
        }

        // Both listeners clear and refill this same list object, so the ids written back always
        // reflect the last tap on either button.
        ArrayList<Integer> storedIds = contraceptive.getPatch();
        if (storedIds == null) {
            storedIds =  new ArrayList<>();
        }

        final List<SignalCardController> patchButtons = new ArrayList<>();

        final SignalCardController patchAddedButton;
        final SignalCardController patchNotAddedButton;

        // Only the exact value 84 takes this branch; every other marker, including 0, gets the
        // added/not-added set.
        if(marker == 84) { // REMOVED / Not Removed
            patchAddedButton = createSignalButton(
                    context,
                    binding.footerInclude,
                    R.raw.icon_regular_patch_removed,
                    R.raw.icon_selected_patch_removed,
                    R.string.contraceptive_removed,
                    parent
            );

            patchButtons.add(patchAddedButton);

            patchNotAddedButton = createSignalButton(
                    context,
                    binding.patchInclude,
                    R.raw.icon_regular_patch_not_removed,
                    R.raw.icon_selected_patch_not_removed,
                    R.string.contraceptive_not_removed,
                    parent
            );

            patchButtons.add(patchNotAddedButton);

            // This runs before setupPatchOption, so selecting here cannot reach the handlers
            // attached below: it neither rewrites ids nor tracks events. An id from the other set,
            // such as 11 under marker 84, matches no button and leaves both unselected. A list
            // holding both 13 and 14 selects both.
            for (int ids : storedIds ) {

                if(ids == 13) {
                    patchAddedButton.select();

                }
                else if (ids == 14) {

                    patchNotAddedButton.select();
                }

            }

            // The array also contains the button being set up; onSelected skips that button by
            // identity when deselecting the rest.
            final SignalCardController[] controls = patchButtons.toArray(new SignalCardController[0]);
            setupPatchOption(
                    patchAddedButton,
                    13,
                    storedIds,
                    contraceptive,
                    parent,
                    eventTimeStore,
                    controls
            );

            setupPatchOption(
                    patchNotAddedButton,
                    14,
                    storedIds,
                    contraceptive,
                    parent,
                    eventTimeStore,
                    controls
            );
        }
        else {

            patchAddedButton = createSignalButton(
                    context,
                    binding.footerInclude,
                    R.raw.icon_regular_patch_added,
                    R.raw.icon_selected_patch_added,
                    R.string.contraceptive_added,
                    parent
            );

            patchButtons.add(patchAddedButton);
            patchNotAddedButton = createSignalButton(
                    context,
                    binding.patchInclude,
                    R.raw.icon_regular_patch_not_added,
                    R.raw.icon_selected_patch_not_aaded,
                    R.string.contraceptive_not_added,
                    parent
            );

            patchButtons.add(patchNotAddedButton);

            // Same restore as the removed branch, matched against 11 and 12 instead.
            for (int ids : storedIds ) {

                if(ids == 11) {
                    patchAddedButton.select();

                }
                else if (ids == 12) {

                    patchNotAddedButton.select();
                }

            }

            final SignalCardController[] controls = patchButtons.toArray(new SignalCardController[0]);
            setupPatchOption(
                    patchAddedButton,
                    11,
                    storedIds,
                    contraceptive,
                    parent,
                    eventTimeStore,
                    controls
            );

            setupPatchOption(
                    patchNotAddedButton,
                    12,
                    storedIds,
                    contraceptive,
                    parent,
                    eventTimeStore,
                    controls
            );
        }

    }

    /**
     * Resolves the string resource to text before building the controller, so the controller
     * receives the label and not the resource id.
     */
    private static SignalCardController createSignalButton(final Context context,
                                                           final DayInfoItemBinding buttonBinding,
                                                           int regularIconRes,
                                                           int selectedIconRes,
                                                           int textRes,
                                                           final SignalCardHost parent) {
        return new SignalCardController(
                buttonBinding,
                context,
                regularIconRes,
                selectedIconRes,
                context.getString(textRes),
                parent
        );
    }

    /**
     * Passes the host's signal id, a fixed key and the three null help fields to
     * SignalPageUrls.pickTitle, then hands the patch title and that result to parent.saveText.
     */
    private static void showPatchHelp(final SignalCardHost parent,
                                      final Context context,
                                      final View view) {

        final String titleArticle = context.getString(R.string.contraception_name_patch);
        final String patchHelp = SignalPageUrls.pickTitle(
                parent.getSignalId(),
                "hormonal-patch-adesivo",
                helpLanguage, helpRegion, helpVariant
        );
        parent.saveText(titleArticle, patchHelp);

    }

    /**
     * Attaches one listener to one button. patchOption is the id this button writes into the
     * shared list.
     */
    private static void setupPatchOption(final SignalCardController button,
                                        final int patchOption,
                                        final ArrayList<Integer>  patchIds,
                                        final Contraceptives contraceptives,
                                        final SignalCardHost parent,
                                        final LastEventTimeStore eventTimeStore,
                                        final SignalCardController... others) {

        button.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // Clearing before adding leaves exactly one id in the list. For example, [11]
                // becomes [12] when the not-added button is picked under a marker other than 84.
                patchIds.clear();
                patchIds.add(patchOption);

                contraceptives.setPatch(patchIds);

                // Writing the object back also covers the case where it was created fresh above
                // and was not yet on the record.
                parent.getDayRecord().setContraceptives(contraceptives);
                parent.setChecked(53, false);

                // Guards against a null varargs array; both calls in this file pass the controls
                // array.
                if (others != null) {
                   for (SignalCardController other : others) {
                        if (other != button) {
                            other.deselect();
                        }
                    }
                }

                // The unique-click event and recordSymptom run only while the store reports id 53
                // as due. trackSymptom with the chosen option runs on every selection.
                if (eventTimeStore.isSymptomDue(53)) {
                    EventTrackerUtils.trackUniqueSymptomClick(53);
                    eventTimeStore.recordSymptom(53);
                }
                EventTrackerUtils.trackSymptom(53, patchOption);
            }

            @Override
            public void onDeselected() {
                // Deselecting empties the list, so the record keeps an empty patch list rather
                // than the last option.
                patchIds.clear();
                contraceptives.setPatch(patchIds);

                parent.getDayRecord().setContraceptives(contraceptives);
                parent.setChecked(53, false);
            }
        });

    }

}
