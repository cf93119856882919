/*
 * Binds the vitamin and weight controls of a day card to the host's day record. setup wires the
 * two info buttons, then calls bindVitamins and bindWeight. bindVitamins marks the stored vitamin
 * types and attaches toggle listeners that edit one shared list. bindWeight installs an input
 * filter, a separator-inserting watcher and a debounced stream that saves the typed weight. All
 * state is static: the locale separator and its regex, set by bindWeight and read by the filter,
 * watcher and saveWeight, and the single live weight subscription, replaced on each bind.
 * saveWeight therefore relies on bindWeight having run first.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.Vitamin;
import com.tormezo.menstrualcycletfapp.stm.model.Weight;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.DayInfoItemBinding;
import app.databinding.VitaminsDayInfoBinding;
import app.formatting.AppConstants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.widget.RxTextView;

public class PregnancySignalsHelper {

    /**
     * Holds the one live weight stream. bindWeight disposes the previous stream before replacing
     * it, so a rebind does not leave two streams saving.
     */
    private static Disposable weightSubscription;
    public static final String vitaminTitle = null;
    public static final String vitaminSubtitle = null;
    public static final String weightTitle = null;
    public static final String weightSubtitle = null;
    /**
     * Set by bindWeight from the current locale, then read by the filter, the watcher and
     * saveWeight.
     */
    private static char decimalSeparator;
    /**
     * Regex form of decimalSeparator for replaceAll. The '.' is escaped because, unescaped, it
     * would match any character.
     */
    private static String decimalSeparatorPattern;

    public static void setup(final AppCompatActivity activity, final VitaminsDayInfoBinding binding, final SignalCardHost host) {
        LastEventTimeStore eventTracker = Injector.INSTANCE.appComponent().getEventTracker();
        binding.btnVitaminInfo.setVisibility(View.VISIBLE);
        binding.btnVitaminInfo.setOnClickListener(view -> showVitaminInfo(host, activity, view));
        binding.btnWeightInfo.setVisibility(View.VISIBLE);
        binding.btnWeightInfo.setOnClickListener(view -> showWeightInfo(host, activity, view));

        bindVitamins(activity, binding, host, eventTracker);
        bindWeight(activity, binding, host, eventTracker);
    }

    private static SignalCardController createSignalOption(final Context context, final DayInfoItemBinding binding, final int regularRes, final int selectedRes, final int textId, final SignalCardHost host) {
        return (new SignalCardController(binding, context, regularRes, selectedRes, context.getString(textId), host));
    }

    private static void bindVitamins(final AppCompatActivity activity, final VitaminsDayInfoBinding binding, final SignalCardHost host, final LastEventTimeStore eventTracker) {
        SignalCardController vitaminTaken = createSignalOption(activity, binding.itemVitaminTaken, R.raw.icon_regular_vitamin_taken, R.raw.icon_selected_vitamin_taken, R.string.vitamin_taken, host);
        SignalCardController vitaminMissed = createSignalOption(activity, binding.itemVitaminMissed, R.raw.icon_regular_vitamin_missed, R.raw.icon_selected_vitamin_missed, R.string.vitamin_missed, host);
        // Type codes stored in the Vitamin list: 1 for taken, 2 for missed.
        int vitaminTypeTaken = 1;
        int vitaminTypeMissed = 2;

        Vitamin vitamin = host.getDayRecord().getVitamin();
        // A day with no vitamin, or with no type list, gets fresh empty objects. They reach the
        // day record only when a toggle listener calls setVitamin.
        if (vitamin == null) {
            vitamin = new Vitamin();
        }

        ArrayList<Integer> vitaminsList = vitamin.getTypes();
        if (vitaminsList == null) {
            vitaminsList = new ArrayList<>();
        }

        // Marks stored choices before any listener is attached below. Each Integer is unboxed for
        // the comparison, and codes other than 1 and 2 are ignored.
        for (Integer intVitamin : vitaminsList) {
            if (intVitamin == vitaminTypeTaken) {
                vitaminTaken.select();
            } else if (intVitamin == vitaminTypeMissed) {
                vitaminMissed.select();
            }
        }

        final Vitamin finalVitamin = vitamin;
        // Both toggles get the same list and the same Vitamin object, so selecting taken and then
        // missed leaves [1, 2] in one list.
        bindVitaminToggle(binding, vitaminTaken, vitaminTypeTaken, vitaminsList, finalVitamin, host, eventTracker);
        bindVitaminToggle(binding, vitaminMissed, vitaminTypeMissed, vitaminsList, finalVitamin, host, eventTracker);
        setReminderVisible(binding, !vitaminsList.isEmpty());
        binding.btnVitaminReminder.setOnClickListener(view -> onVitaminReminderClick(activity, view));
    }

    private static void bindWeight(final Context context, final VitaminsDayInfoBinding binding, final SignalCardHost host, final LastEventTimeStore eventTracker) {
        // Locale probe: 99.99 formatted with two decimals puts the separator at index 2, e.g.
        // "99.99" gives '.' and "99,99" gives ','.
        final String weightText = String.format(AppConstants.currentLocale(), "%.02f", 99.99f);
        decimalSeparator = weightText.charAt(2);
        decimalSeparatorPattern = decimalSeparator == '.' ? "\\." : String.valueOf(decimalSeparator);

        // Accepts digits and a single decimal separator, while the text is shorter than 6 characters.
        final InputFilter filter = new InputFilter() {
            public CharSequence filter(final CharSequence source, int start, final int end, final Spanned dest, final int dstart, final int dend) {
                // Returning "" drops the whole insertion, and returning null keeps it as typed.
                // The length check reads the field's current text, so once it holds 6 characters,
                // e.g. "105.50", every insertion is refused. A paste of "7a" is refused whole.
                String weight = binding.etWeight.getText().toString().trim();
                if (weight.length() >= 6) {
                    return "";
                }
                while (start < end) {
                    if (!Character.isDigit(source.charAt(start)) && source.charAt(start) != decimalSeparator) {
                        return "";
                    }
                    // Refuses a second separator, so "72.5" plus "." is dropped.
                    if (weight.contains(String.valueOf(decimalSeparator)) && source.charAt(start) == decimalSeparator) {
                        return "";
                    }
                    start++;
                }
                return null;
            }
        };

        binding.etWeight.setFilters(new InputFilter[]{filter});
        // The hint shows zero in the locale's form, e.g. "00,00" where the separator is ','.
        binding.etWeight.setHint((new DecimalFormat("00.00", new DecimalFormatSymbols(AppConstants.currentLocale()))).format(0));
        Weight weightModel = host.getDayRecord().getWeight();
        double weightValue = weightModel != null ? weightModel.getWeight() : 0;
        // Only a positive stored weight is shown, with two decimals and the cursor at the end.
        // Zero or a missing weight leaves the field empty.
        if (weightValue > 0) {
            binding.etWeight.setText(String.format(AppConstants.currentLocale(), "%.02f", weightValue));
            binding.etWeight.setSelection(binding.etWeight.getText().toString().length());
        } else {
            binding.etWeight.setText(null);
        }

        binding.etWeight.setOnFocusChangeListener((view, hasFocus) -> onWeightFocusChanged(host, binding, view, hasFocus));
        binding.etWeight.setOnClickListener(view -> onWeightClick(binding, host, view));

        binding.etWeight.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                // Inserts the decimal separator after the integer part (3 digits when it starts with 1, else 2).
                String dayNumber = binding.etWeight.getText().toString().trim();
                int charIndex = !dayNumber.isEmpty() && dayNumber.charAt(0) == '1' ? 3 : 2;
                // Example with '.': "725" has length 3 > 2 and no separator, so it becomes "72.5".
                // "1055" starts with 1 and becomes "105.5". The setText call re-enters this
                // method, which stops because the text now has a separator.
                if (dayNumber.length() > charIndex && !dayNumber.contains(String.valueOf(decimalSeparator)) && dayNumber.charAt(charIndex) != decimalSeparator) {
                    String newCal = dayNumber.replaceAll(decimalSeparatorPattern, "");
                    if (newCal.length() > charIndex) {
                        newCal = newCal.substring(0, charIndex) + decimalSeparator + newCal.substring(charIndex);
                    }

                    binding.etWeight.setText(newCal);
                    // Guarded so that an index outside the field's text cannot throw out of the
                    // watcher.
                    try {
                        binding.etWeight.setSelection(newCal.length());
                    } catch (IndexOutOfBoundsException ignored) {}
                }
            }
        });

        // Array cells let the lambdas flip these flags, and every bindWeight starts them afresh.
        final boolean[] weightEventTracked = {false};
        if (weightSubscription != null && !weightSubscription.isDisposed()) {
            weightSubscription.dispose();
        }

        // The first emission carries the current text, not a user edit.
        final boolean[] isFirstTime = {true};
        final String initialText = binding.etWeight.getText().toString();
        // Emits after 1 second without changes and delivers on the main thread. If the user types
        // within that second of binding, the first emission already differs from initialText and
        // is saved.
        weightSubscription = RxTextView.textChanges(binding.etWeight)
                .debounce(1, TimeUnit.SECONDS)
                .map(CharSequence::toString)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    // A first emission that differs from the bound text is already an edit.
                    if (!text.equals(initialText)) isFirstTime[0] = false;
                    onWeightInput(isFirstTime, host, weightEventTracked, eventTracker, text);
                });
    }

    private static void showVitaminInfo(final SignalCardHost host, final AppCompatActivity activity, final View view) {
        // vitaminTitle and vitaminSubtitle are passed as they stand, with the two page keys.
        // pickTitle chooses using the host's signal id.
        host.saveText(activity.getString(R.string.vitamin), SignalPageUrls.pickTitle(host.getSignalId(), vitaminTitle, vitaminSubtitle, "vitamin-vitamina-trying", "vitamin-vitamina-pregnant"));
    }

    private static void showWeightInfo(final SignalCardHost host, final AppCompatActivity activity, final View view) {
        host.saveText(activity.getString(R.string.my_weight), SignalPageUrls.pickTitle(host.getSignalId(), weightTitle, weightSubtitle, "weight-peso-trying", "weight-peso-pregnant"));
    }

    private static void onVitaminReminderClick(final AppCompatActivity activity, final View view) {
        openPillReminder(activity);
    }

    private static void onWeightFocusChanged(final SignalCardHost host, final VitaminsDayInfoBinding binding, final View view, final boolean hasFocus) {
        if (hasFocus) {
            host.attachEditor(binding.etWeight, 35);
        }
    }

    private static void onWeightClick(final VitaminsDayInfoBinding binding, final SignalCardHost host, final View view) {
        if (binding.etWeight.hasFocus()) {
            host.attachEditor(binding.etWeight, 35);
        }
    }

    /**
     * Skips saving only the first emission while it still matches the bound text, and saves every
     * later one. The tracking block runs once per bind, on the first emission even when that one
     * is skipped. It records a unique click for symptom 72 only when isSymptomDue allows, then
     * sends trackSymptom(72, 0).
     */
    private static void onWeightInput(final boolean[] firstEvent, final SignalCardHost host, final boolean[] weightEventTracked, final LastEventTimeStore eventTracker, final String text) {
        if (!firstEvent[0]) {
            saveWeight(text.trim(), host);
        } else {
            firstEvent[0] = false;
        }

        if (!weightEventTracked[0]) {
            if (eventTracker.isSymptomDue(72)) {
                EventTrackerUtils.trackUniqueSymptomClick(72);
                eventTracker.recordSymptom(72);
            }
            EventTrackerUtils.trackSymptom(72, 0);
            weightEventTracked[0] = true;
        }
    }

    private static void openPillReminder(final AppCompatActivity activity) {
        final Intent intent = AddPillReminderActivity.newVitaminIntent(activity, true);
        activity.startActivity(intent);
    }

    private static void saveWeight(final String weightStr, final SignalCardHost host) {
        // Converts locale text to a float: with ',' as separator, "72,5" becomes "72.5" and parses
        // to 72.5. Empty text or a lone separator fails to parse, which clears the day's weight
        // instead.
        String wData = weightStr.replaceAll(decimalSeparatorPattern, ".");
        float weightData;
        try {
            weightData = Float.parseFloat(wData);
        } catch (NumberFormatException e) {
            host.getDayRecord().setWeight(null);
            host.setChecked(35, true);
            return;
        }

        Weight weight = host.getDayRecord().getWeight();
        // Reuses the day's existing Weight when present, changing only its value.
        if (weight == null) {
            weight = new Weight();
        }
        weight.setWeight(weightData);
        host.getDayRecord().setWeight(weight);
        host.setChecked(35, true);
    }

    private static void setReminderVisible(final VitaminsDayInfoBinding binding, final boolean visible) {
        binding.btnVitaminReminder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static void bindVitaminToggle(final VitaminsDayInfoBinding binding, final SignalCardController controller, final int type, final ArrayList<Integer> vitamins, final Vitamin vitamin, final SignalCardHost host, final LastEventTimeStore eventTracker) {
        // Both callbacks write the shared list into the Vitamin and the Vitamin into the day
        // record, then call setChecked(35, false).
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // The contains check keeps each code at most once, so a repeated select leaves the
                // list unchanged.
                if (!vitamins.contains(type)) {
                    vitamins.add(type);
                }
                vitamin.setTypes(vitamins);
                host.getDayRecord().setVitamin(vitamin);
                host.setChecked(35, false);
                setReminderVisible(binding, true);
                // The unique click for symptom 71 is tracked and recorded only when isSymptomDue
                // allows. trackSymptom then sends the chosen code on every select.
                if (eventTracker.isSymptomDue(71)) {
                    EventTrackerUtils.trackUniqueSymptomClick(71);
                    eventTracker.recordSymptom(71);
                }
                EventTrackerUtils.trackSymptom(71, type);
            }

            @Override
            public void onDeselected() {
                if (vitamins.contains(type)) {
                    // Integer.valueOf makes this remove(Object). remove(int) would instead drop
                    // the element at index 1 or 2.
                    vitamins.remove(Integer.valueOf(type));
                }
                vitamin.setTypes(vitamins);
                host.getDayRecord().setVitamin(vitamin);
                host.setChecked(35, false);
                setReminderVisible(binding, !vitamins.isEmpty());
            }
        });
    }
}
