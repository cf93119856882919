/*
 * Sets up five pain cards that write to three lists of the Pain model. The mid-cycle pain and
 * breast symptom cards each use their own list, while headache, dizziness and cramps share the
 * other-pains list with codes 4, 5 and 9. Unlike the other signal binders, every listener here
 * re-reads Pain from the day record on each click instead of holding one object loaded at bind
 * time. Each click therefore works on whatever Pain the record holds at that moment. Selections
 * send analytics under signal 8, and the info icon hands a title and slug to the host.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.Pain;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;

import app.databinding.DayInfoItemBinding;
import app.databinding.PainDayInfoBinding;

/** Binds the pain signal cards (signal 8). */
public class PainSignalBinder {

    /**
     * Passed to pickTitle as the default slug, before the three literal pain slugs.
     */
    public static final String defaultSlug = null;

    /**
     * Reads the record here only to mark the cards as selected, since the listeners fetch Pain
     * again on each click.
     */
    public static void bindPain(PainDayInfoBinding binding, SignalCardHost host) {
        Context context = binding.cardView.getContext();
        binding.iconTwo.setOnClickListener(view -> onInfoClicked(host, context, view));

        SignalCardController midCyclePain = createSignalView(context, binding.midCycleItem, R.raw.icon_regular_pain_midcycle_pain, R.raw.icon_selected_pain_midcycle_pain, R.string.mid_cycle_pain, host);
        SignalCardController breastPain = createSignalView(context, binding.breastItem, R.raw.icon_regular_pain_breast_symptoms, R.raw.icon_selected_pain_breast_symptoms, R.string.breast_symptom, host);
        SignalCardController headache = createSignalView(context, binding.headacheItem, R.raw.icon_regular_pain_headache, R.raw.icon_selected_pain_headache, R.string.headache, host);
        SignalCardController dizziness = createSignalView(context, binding.dizzinessItem, R.raw.icon_regular_pain_dizziness, R.raw.icon_selected_pain_dizziness, R.string.dizziness, host);
        SignalCardController menstrualCramps = createSignalView(context, binding.crampsItem, R.raw.icon_regular_pain_menstrual_cramps, R.raw.icon_selected_pain_menstrual_cramps, R.string.menstrual_cramps, host);

        Pain existing = host.getDayRecord().getPain();
        if (existing == null) existing = new Pain();
        ArrayList<Integer> midCycle = existing.getMidCyclePains();
        ArrayList<Integer> breast = existing.getBreastSymptoms();
        ArrayList<Integer> others = existing.getOtherPains();

        // The mid-cycle and breast cards start selected when their list holds any value at all,
        // not only the code 1 that their listeners write. For example, a saved breast list [2]
        // still marks the breast card.
        boolean midCycleSelected = midCycle != null && !midCycle.isEmpty();
        boolean breastSelected = breast != null && !breast.isEmpty();
        boolean headacheSelected = false;
        boolean dizzinessSelected = false;
        boolean crampsSelected = false;
        // Other pains are matched by code. A saved list [4, 9] selects headache and cramps and
        // leaves dizziness unselected, and codes other than 4, 5 and 9 are ignored.
        if (others != null && !others.isEmpty()) {
            headacheSelected = others.contains(4);
            dizzinessSelected = others.contains(5);
            crampsSelected = others.contains(9);
        }
        if (midCycleSelected) midCyclePain.select();
        if (breastSelected) breastPain.select();
        if (headacheSelected) headache.select();
        if (dizzinessSelected) dizziness.select();
        if (crampsSelected) menstrualCramps.select();

        // Cards are selected above before any listener is attached, so restoring saved state
        // cannot run the record writes or tracking below.
        LastEventTimeStore lastEventTimeStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // The mid-cycle and breast cards both use code 1, but each works within its own list, so
        // the two never clash.
        bindMidCyclePain(midCyclePain, 1, host, lastEventTimeStore);
        bindBreastSymptom(breastPain, 1, host, lastEventTimeStore);
        bindOtherPain(headache, 4, host, lastEventTimeStore);
        bindOtherPain(dizziness, 5, host, lastEventTimeStore);
        bindOtherPain(menstrualCramps, 9, host, lastEventTimeStore);
    }

    private static SignalCardController createSignalView(Context context, DayInfoItemBinding item, int regular, int selected, int label, SignalCardHost host) {
        return new SignalCardController(item, context, regular, selected, context.getString(label), host);
    }

    private static void onInfoClicked(SignalCardHost host, Context context, View view) {
        host.saveText(
            context.getString(R.string.title_pain),
            SignalPageUrls.pickTitle(host.getSignalId(), defaultSlug,
                "pain-dor-trying-tracking",
                "pain-dor-trying-tracking",
                "pain-dor-pregnant"));
    }

    /**
     * Listener for the breast symptom card. The null checks create an empty Pain and an empty list
     * on demand, and the result is stored back with setPain on every change, which also makes a
     * newly created Pain part of the record.
     */
    private static void bindBreastSymptom(SignalCardController controller, int id, SignalCardHost host, LastEventTimeStore lastEventTimeStore) {
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                Pain data = host.getDayRecord().getPain();
                if (data == null) data = new Pain();
                ArrayList<Integer> list = data.getBreastSymptoms();
                if (list == null) list = new ArrayList<>();
                // The contains check keeps id in the list at most once, so repeated selections
                // leave [1].
                if (!list.contains(id)) list.add(id);
                data.setBreastSymptoms(list);
                host.getDayRecord().setPain(data);
                host.setChecked(8, false);
                // The unique-click event and recordSymptom run only when the store reports signal
                // 8 as due. The click event below fires on every selection.
                if (lastEventTimeStore.isSymptomDue(8)) {
                    EventTrackerUtils.trackUniqueSymptomClick(8);
                    lastEventTimeStore.recordSymptom(8);
                }
                // Tracks a fixed text label for this card, where bindOtherPain tracks a numeric
                // code.
                EventTrackerUtils.trackSymptomClick(8, "Pain breast symptom");
            }

            @Override
            public void onDeselected() {
                Pain data = host.getDayRecord().getPain();
                if (data == null) data = new Pain();
                ArrayList<Integer> list = data.getBreastSymptoms();
                if (list == null) list = new ArrayList<>();
                // Integer.valueOf makes this remove(Object), so the value 1 is removed rather than
                // the element at index 1.
                if (list.contains(id)) list.remove(Integer.valueOf(id));
                data.setBreastSymptoms(list);
                host.getDayRecord().setPain(data);
                host.setChecked(8, false);
            }
        });
    }

    /**
     * Same flow as bindBreastSymptom, but it edits the mid-cycle list and tracks its own label.
     */
    private static void bindMidCyclePain(SignalCardController controller, int id, SignalCardHost host, LastEventTimeStore lastEventTimeStore) {
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                Pain data = host.getDayRecord().getPain();
                if (data == null) data = new Pain();
                ArrayList<Integer> list = data.getMidCyclePains();
                if (list == null) list = new ArrayList<>();
                if (!list.contains(id)) list.add(id);
                data.setMidCyclePains(list);
                host.getDayRecord().setPain(data);
                host.setChecked(8, false);
                if (lastEventTimeStore.isSymptomDue(8)) {
                    EventTrackerUtils.trackUniqueSymptomClick(8);
                    lastEventTimeStore.recordSymptom(8);
                }
                EventTrackerUtils.trackSymptomClick(8, "Pain mid cycle");
            }

            @Override
            public void onDeselected() {
                Pain data = host.getDayRecord().getPain();
                if (data == null) data = new Pain();
                ArrayList<Integer> list = data.getMidCyclePains();
                if (list == null) list = new ArrayList<>();
                if (list.contains(id)) list.remove(Integer.valueOf(id));
                data.setMidCyclePains(list);
                host.getDayRecord().setPain(data);
                host.setChecked(8, false);
            }
        });
    }

    /**
     * Shared by the headache, dizziness and cramps cards. Each instance touches only its own code
     * in the other-pains list, so selecting headache and then cramps leaves [4, 9].
     */
    private static void bindOtherPain(SignalCardController controller, int id, SignalCardHost host, LastEventTimeStore lastEventTimeStore) {
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                Pain data = host.getDayRecord().getPain();
                if (data == null) data = new Pain();
                ArrayList<Integer> list = data.getOtherPains();
                if (list == null) list = new ArrayList<>();
                // Skipping codes already present keeps each code unique in the list.
                if (!list.contains(id)) list.add(id);
                data.setOtherPains(list);
                host.getDayRecord().setPain(data);
                host.setChecked(8, false);
                // The due check gates only the unique-click event and recordSymptom. The per-code
                // event below is sent on every selection.
                if (lastEventTimeStore.isSymptomDue(8)) {
                    EventTrackerUtils.trackUniqueSymptomClick(8);
                    lastEventTimeStore.recordSymptom(8);
                }
                // Sends the pain code itself. For cramps this is trackSymptom(8, 9).
                EventTrackerUtils.trackSymptom(8, id);
            }

            @Override
            public void onDeselected() {
                Pain data = host.getDayRecord().getPain();
                if (data == null) data = new Pain();
                ArrayList<Integer> list = data.getOtherPains();
                if (list == null) list = new ArrayList<>();
                // Integer.valueOf forces removal by value. For example, [4, 9] with id 9 becomes
                // [4], whereas remove(int) with 9 would target index 9, which does not exist in a
                // two-element list.
                if (list.contains(id)) list.remove(Integer.valueOf(id));
                data.setOtherPains(list);
                host.getDayRecord().setPain(data);
                host.setChecked(8, false);
            }
        });
    }
}
