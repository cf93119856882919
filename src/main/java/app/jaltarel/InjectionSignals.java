/*
 * Builds the two-button injection card (taken and missed), preselects whichever id is stored in
 * the day's Contraceptives injection list, and wires each button so that choosing it makes its id
 * the list's only entry. Choosing a button also deselects the other button and logs analytics,
 * while clearing it empties the list. bind creates the controllers, reads the day record, restores
 * the selection, then attaches listeners through bindInjectionToggle. Both listeners share one
 * list and one Contraceptives object and write them back to the host's day record on every change.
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

import app.databinding.ContraceptiveInjectionInfoBinding;
import app.databinding.DayInfoItemBinding;

/** Builds the injection contraception card and its per‑button behavior */
public class InjectionSignals {

    /** Chaves das páginas de ajuda. */
    public static final String trackingKey = null;
    /**
     * These help page keys, like trackingKey, hold null and are passed as they stand to
     * SignalPageUrls.pickTitle.
     */
    public static final String tryingKey   = null;
    public static final String pregnancyKey = null;

    /** Configures the injection toggles */
    public static void bind(ContraceptiveInjectionInfoBinding binding, SignalCardHost controller) {
        // The card's context supplies the strings for the titles and is handed to each
        // SignalCardController.
        Context context = binding.cardInfo.getContext();

        // Mostrar informações adicionais do Category Flow
        binding.iconLeft.setOnClickListener( v -> showTrackingInfo(controller, context, v));

        // Both controllers are collected here so that each listener can deselect the other one.
        List<SignalCardController> allInjections = new ArrayList<>();

        // Injeção Tomada
        SignalCardController injectionTaken = createSignalButton(context, binding.includeBottom,
                R.raw.icon_regular_injection_taken, R.raw.icon_selected_injection_taken,
                R.string.injection_taken, controller);
        allInjections.add(injectionTaken);

        // Injeção Esquecida
        SignalCardController injectionMissed = createSignalButton(context, binding.includeTop,
                R.raw.icon_regular_injection_missed, R.raw.icon_selected_injection_missed,
                R.string.injection_missed, controller);
        allInjections.add(injectionMissed);

        // A day with no contraception data gets a fresh Contraceptives object, which reaches the
        // day record only when a button is toggled.
        Contraceptives existing = controller.getDayRecord().getContraceptives();
        Contraceptives contraceptives = existing != null ? existing : new Contraceptives();
        ArrayList<Integer> injections = contraceptives.getInjection();
        // A null list becomes an empty one, and the listeners store it later through setInjection.
        if (injections == null) {
            injections = new ArrayList<>();
        }

        // Selecionar somente o signal que estiver salvo na lista no DayRecord
        for (Integer signalId : injections) {
            // Id 1 selects taken and id 2 selects missed, while any other stored id selects
            // nothing. The listeners are attached further down, so these select calls cannot reach
            // them.
            switch (signalId) {
                case 1:
                    injectionTaken.select();
                    break;
                case 2:
                    injectionMissed.select();
                    break;
            }
        }

        // Adicionar signals ao Analytics
        LastEventTimeStore timestore = Injector.INSTANCE.appComponent().lastEventTimeStore();
        // The array fills the varargs parameter of bindInjectionToggle.
        SignalCardController[] allArray = allInjections.toArray(new SignalCardController[0]);

        // Each id passed here matches the restore switch above, so a saved id reselects the same
        // button the next time the card is built.
        bindInjectionToggle(injectionTaken, 1, injections, contraceptives, controller, timestore, allArray);
        bindInjectionToggle(injectionMissed, 2, injections, contraceptives, controller, timestore, allArray);
    }

    /** Monta um signal (card) */
    private static SignalCardController createSignalButton(Context context, DayInfoItemBinding binding, int icon,
            int iconColored, int title, SignalCardHost controller) {
        return new SignalCardController(binding, context,
                icon, iconColored, context.getString(title),
                controller);
    }

    /** Trata o clique no ícone de informações do card */
    private static void showTrackingInfo(SignalCardHost controller, Context context, View view) {
        controller.saveText(context.getString(R.string.contraception_name_injection),
                SignalPageUrls.pickTitle(controller.getSignalId(),
                        "hormonal-injection-injecao",
                        trackingKey,
                        tryingKey,
                        pregnancyKey));
    }

    private static void bindInjectionToggle(
            SignalCardController button,
            int signalId,
            ArrayList<Integer> injections,
            Contraceptives contraceptives,
            SignalCardHost controller,
            LastEventTimeStore timestore,
            SignalCardController... allButtons) { // <-- aceita desligar os outros

        button.setListener(new SignalCardController.CardStateListener() {

            @Override
            public void onSelected() {
                // Clearing before adding keeps at most one id stored. For example, [2] becomes [1]
                // when taken is chosen after missed.
                injections.clear();
                injections.add(signalId);
                // Writing back the shared list and object lets a newly created Contraceptives
                // reach the day record.
                contraceptives.setInjection(injections);
                controller.getDayRecord().setContraceptives(contraceptives);
                // 52 is the id this card passes both to setChecked and to every event tracking
                // call.
                controller.setChecked(52, false);
                if (allButtons != null) {
                    // The identity check skips the button that was just chosen, and every other
                    // button is deselected.
                    for (SignalCardController b : allButtons) {
                        if (b != button) {
                            b.deselect();
                        }
                    }
                }
                // The unique click is logged only when the store reports it due, and it is
                // recorded right away. trackSymptom below runs on every selection with the chosen
                // id.
                if (timestore.isSymptomDue(52)) {
                    EventTrackerUtils.trackUniqueSymptomClick(52);
                    timestore.recordSymptom(52);
                }
                EventTrackerUtils.trackSymptom(52, signalId);
            }

            @Override
            public void onDeselected() {
                // The whole list is emptied rather than one id removed, since at most one id is
                // stored.
                injections.clear();
                contraceptives.setInjection(injections);
                controller.getDayRecord().setContraceptives(contraceptives);
                controller.setChecked(52, false);
            }
        });
    }
}
