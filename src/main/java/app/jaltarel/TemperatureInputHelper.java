/*
 * Wires the basal body temperature card of a day screen: it fills the temperature field,
 * measurement time, location choice, ignore switch and nine interference toggles from the host's
 * DayRecord, then writes each user change back into that record and reports it through
 * EventTrackerUtils. bindTemperatureSection is the entry point and must run first, because it sets
 * the static decimalSeparator and decimalSeparatorRegex that the text watcher and
 * applyTemperatureText read. Typed text reaches the record through a one-second debounced
 * RxTextView stream held in the static temperatureSubscription. The time, location and
 * interference handlers each fetch or create a model object, change it, store it back and call
 * host.setChecked.
 */
package app.jaltarel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.DayInfoBbtBinding;
import app.databinding.DayInfoItemBinding;
import app.formatting.AppConstants;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;
import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.tormezo.menstrualcycletfapp.ui.TimePickerDialog;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Temperature section card helper.
 * <p/>
 * Handles BBT temperature input, measurement time picker, location selection,
 * ignore-temperature switch, and temperature interference selection.
 */
public class TemperatureInputHelper {

    /**
     * Passed to SignalPageUrls.pickTitle as the first and last of its four choices, around two
     * fixed slugs; both are null here.
     */
    public static final String helpTopic = null;
    public static final String helpIndex = null;

    /**
     * Static, so it is shared by every binding; bindTemperature disposes the previous subscription
     * before storing a new one, which keeps one debounced stream alive at a time.
     */
    private static Disposable temperatureSubscription;
    /**
     * Set in bindTemperatureSection from a formatted sample; the text watcher inserts it after the
     * second digit.
     */
    private static char decimalSeparator;
    /**
     * Regex form of the separator for replaceAll: "\\." when it is a dot, because a bare dot would
     * match any character, otherwise the separator itself, for example ",".
     */
    private static String decimalSeparatorRegex;

    /**
     * Runs when the time picker returns. calendar already holds the stored day (or now), so only
     * hour and minute change and seconds are zeroed; picking 7:05 gives that day at 07:05:00. The
     * card is marked with setChecked(1, false) only when the temperature field has text. The
     * unique event fires only when the store says symptom 1 is due, and then it is recorded; the
     * plain click event fires on every call.
     */
    private static void applyMeasurementTime(Calendar calendar, DayRecord record, SignalCardHost host, DayInfoBbtBinding binding, LastEventTimeStore lastEventTime, int hour, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        long timestamp = calendar.getTimeInMillis();
        Temperature bleedingVal = record.getBbt();
        if (bleedingVal == null) {
            // A Temperature of 0 lets a time be stored before any value is typed; bindTemperature
            // treats 0 as no value and leaves the field empty.
            bleedingVal = new Temperature(0d);
        }
        bleedingVal.setTime(timestamp);
        host.getDayRecord().setBbt(bleedingVal);
        if (!TextUtils.isEmpty(binding.noteText.getText().toString())) {
            host.setChecked(1, false);
        }
        showMeasurementTime(binding, timestamp);

        if (lastEventTime.isSymptomDue(1))
        {
            //bbt
            EventTrackerUtils.trackUniqueSymptomClick(1);
            lastEventTime.recordSymptom(1);
        }
        EventTrackerUtils.trackSymptomClick(1, "BBT time");
    }

    /**
     * Shows the detail header and layout; updateTemperatureVisibility calls it through a 200 ms
     * delayed post.
     */
    private static void showTemperatureViews(DayInfoBbtBinding binding) {
        try {
            binding.detailHeader.setVisibility(View.VISIBLE);
            binding.detailLayout.setVisibility(View.VISIBLE);
        } catch (Exception e)
        {

        }
    }

    /**
     * Seeds the picker with the stored time, or the current time when none is stored, via
     * getMeasurementTime. The same Calendar is captured by the listener, so the chosen hour and
     * minute keep that date.
     */
    private static void openTimePicker(AppCompatActivity activity, DayInfoBbtBinding binding, SignalCardHost host, LastEventTimeStore lastEventTime) {
        DayRecord record = host.getDayRecord();

        long timestamp = getMeasurementTime(record);
        Calendar calendar = DateFormats.newCalendar();
        calendar.setTimeInMillis(timestamp);

        TimePickerDialog.newInstance()
                .setTitle(activity.getString(R.string.measurement_time))
                .setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
                .setOnTimeSetListener((hourOfDay, minute) -> applyMeasurementTime(calendar, record, host, binding, lastEventTime, hourOfDay, minute))
                .show(activity.getSupportFragmentManager(), "NTimePickerDialog");
    }

    /**
     * Selects exactly one of three views (0 dateText, 1 titleText, 2 dayText) and replaces the
     * stored locations with a one-element list, so any earlier list is overwritten rather than
     * extended. Tracking follows the same due-check pattern as applyMeasurementTime.
     */
    private static void applyLocation(DayInfoBbtBinding binding, int location, SignalCardHost host, LastEventTimeStore lastEventTime) {
        binding.dateText.setSelected(location == 0);
        binding.titleText.setSelected(location == 1);
        binding.dayText.setSelected(location == 2);

        ArrayList<Integer> locations = new ArrayList<>();
        locations.add(location);
        Temperature bleedingVal = host.getDayRecord().getBbt();
        if (bleedingVal == null) {
            bleedingVal = new Temperature(0d);
        }
        bleedingVal.setLocations(locations);
        host.getDayRecord().setBbt(bleedingVal);
        if (!TextUtils.isEmpty(binding.noteText.getText().toString())) {
            host.setChecked(1, false);
        }

        if (lastEventTime.isSymptomDue(1))
        {
            //bbt
            EventTrackerUtils.trackUniqueSymptomClick(1);
            lastEventTime.recordSymptom(1);
        }
        EventTrackerUtils.trackSymptomClick(1, "BBT location");
    }

    /**
     * Turns the locale separator into a dot before parsing, so with ',' the text "36,55" becomes
     * "36.55" and stores 36.55. Zero, negative or unparsable text, such as an empty field, sets
     * the bbt to null, which drops the stored time and locations with it. Every path then calls
     * setChecked(1, true) and recomputes the detail visibility.
     */
    private static void applyTemperatureText(DayInfoBbtBinding binding, String data, SignalCardHost host) {
        data = data.replaceAll(decimalSeparatorRegex, ".");
        try {
            double temperature = Double.parseDouble(data);

            if (temperature > 0) {
                Temperature bleedingVal = host.getDayRecord().getBbt();
                if (bleedingVal == null) {
                    bleedingVal = new Temperature(temperature);
                } else {
                    // Updating the existing instance keeps its measurement time and locations.
                    bleedingVal.setCelsius(temperature);
                }
                host.getDayRecord().setBbt(bleedingVal);
            } else {
                host.getDayRecord().setBbt(null);
            }
            host.setChecked(1, true);
        } catch (NumberFormatException e) {
            host.getDayRecord().setBbt(null);
            host.setChecked(1, true);
        }
        updateTemperatureVisibility(binding, host);
    }

    /**
     * Binds one interference card to its type number. onSelected adds the type only if absent, so
     * repeated selection leaves one entry; onDeselected removes it if present. Both create missing
     * containers, write the object back and call setChecked(73, false). Only selection sends
     * tracking events, with the due-check on symptom 4 guarding the unique event.
     */
    private static void bindInterferenceListener(
            SignalCardController controller,
            int type,
            SignalCardHost host,
            LastEventTimeStore lastEventTime) {
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                TemperatureInterference info = host.getDayRecord().getTemperatureInterference();
                if (info == null) {
                    info = new TemperatureInterference();
                }
                ArrayList<Integer> types = info.getTypes();
                if (types == null) {
                    types = new ArrayList<>();
                }
                if (!types.contains(type)) {
                    types.add(type);
                }
                info.setTypes(types);
                host.getDayRecord().setTemperatureInterference(info);
                host.setChecked(73, false);
                if (lastEventTime.isSymptomDue(4))
                {
                    //temp interference
                    EventTrackerUtils.trackUniqueSymptomClick(4);
                    lastEventTime.recordSymptom(4);
                }

                EventTrackerUtils.trackSymptom(4, type);
            }

            @Override
            public void onDeselected() {
                TemperatureInterference info = host.getDayRecord().getTemperatureInterference();
                if (info == null) {
                    info = new TemperatureInterference();
                }
                ArrayList<Integer> types = info.getTypes();
                if (types == null) {
                    types = new ArrayList<>();
                }
                if (types.contains(type)) {
                    // The Integer cast picks remove(Object) over remove(int index); for type 3
                    // this removes the value 3, not the element at position 3.
                    types.remove((Integer) type);
                }
                info.setTypes(types);
                host.getDayRecord().setTemperatureInterference(info);
                host.setChecked(73, false);
            }
        });
    }

    /**
     * Builds a card controller and resizes its views: both icons to 38 dp squares, the check mark
     * to 18 dp and the label to 48 dp wide. Each requestLayout is needed because changing
     * LayoutParams fields does not by itself relayout the view.
     */
    private static SignalCardController createSignalView(Context context, DayInfoItemBinding itemBinding, int iconRegular, int iconSelected, int labelRes, SignalCardHost host) {
        SignalCardController controller = new SignalCardController(itemBinding, context, iconRegular, iconSelected, context.getString(labelRes), host);
        int height = DisplayUtils.dpToPx(context, 38);
        controller.binding.iconView.getLayoutParams().width = height;
        controller.binding.iconView.getLayoutParams().height = height;
        controller.binding.iconView.requestLayout();

        controller.binding.iconSelectedView.getLayoutParams().width = height;
        controller.binding.iconSelectedView.getLayoutParams().height = height;
        controller.binding.iconSelectedView.requestLayout();

        height = DisplayUtils.dpToPx(context, 18);
        controller.binding.checkView.getLayoutParams().width = height;
        controller.binding.checkView.getLayoutParams().height = height;
        controller.binding.checkView.requestLayout();

        controller.binding.labelView.getLayoutParams().width = DisplayUtils.dpToPx(context, 48);
        controller.binding.labelView.requestLayout();

        return controller;
    }

    /**
     * Creates the nine interference cards, maps them to types 1 to 9 in the order listed, and
     * restores stored selections. Listeners are bound only after the restore loop, so the select()
     * calls there happen before bindInterferenceListener sets any listener on these controllers.
     */
    public static void setupJaltaRel(Context context, DayInfoBbtBinding binding, SignalCardHost host, LastEventTimeStore lastEventTime) {
        SignalCardController alcohol = createSignalView(context, binding.temperatureInput, R.raw.icon_regular_lifestyle_alcohol, R.raw.icon_selected_lifestyle_alcohol, R.string.alcohol, host);
        SignalCardController drugs = createSignalView(context, binding.cervixInput, R.raw.icon_regular_lifestyle_drugs, R.raw.icon_selected_lifestyle_drugs, R.string.drugs, host);
        SignalCardController nightSweats = createSignalView(context, binding.moodInput, R.raw.icon_regular_lifestyle_night_sweats, R.raw.icon_selected_lifestyle_night_sweats, R.string.night_sweats, host);
        SignalCardController nightFreeze = createSignalView(context, binding.sleepInput, R.raw.icon_regular_lifestyle_night_freeze, R.raw.icon_selected_lifestyle_night_freeze, R.string.night_freeze, host);
        SignalCardController traveling = createSignalView(context, binding.activityInput, R.raw.icon_regular_lifestyle_traveling, R.raw.icon_selected_lifestyle_traveling, R.string.traveling, host);
        SignalCardController stress = createSignalView(context, binding.painInput, R.raw.icon_regular_lifestyle_stress, R.raw.icon_selected_lifestyle_stress, R.string.stress, host);
        SignalCardController exhaustion = createSignalView(context, binding.mucusInput, R.raw.icon_regular_lifestyle_exhaustion, R.raw.icon_selected_lifestyle_exhaustion, R.string.exhaustion, host);
        SignalCardController lateNights = createSignalView(context, binding.pillInput, R.raw.icon_regular_lifestyle_late_nights, R.raw.icon_selected_lifestyle_late_nights, R.string.late_nights, host);
        SignalCardController lateDinner = createSignalView(context, binding.bleedingInput, R.raw.icon_regular_lifestyle_late_dinner, R.raw.icon_selected_lifestyle_late_dinner, R.string.late_dinner, host);

        TemperatureInterference info = host.getDayRecord().getTemperatureInterference();
        if (info == null) {
            info = new TemperatureInterference();
        }
        ArrayList<Integer> types = info.getTypes();
        if (types == null) {
            types = new ArrayList<>();
        }

        // Stored values outside 1 to 9 fall to the default branch and are ignored; a duplicated
        // value simply calls select() twice on the same card.
        for (Integer type : types) {
            switch (type) {
                case 1 -> alcohol.select();
                case 2 -> drugs.select();
                case 3 -> nightSweats.select();
                case 4 -> nightFreeze.select();
                case 5 -> traveling.select();
                case 6 -> stress.select();
                case 7 -> exhaustion.select();
                case 8 -> lateNights.select();
                case 9 -> lateDinner.select();
                default -> {}
            }
        }

        bindInterferenceListener(alcohol, 1, host, lastEventTime);
        bindInterferenceListener(drugs, 2, host, lastEventTime);
        bindInterferenceListener(nightSweats, 3, host, lastEventTime);
        bindInterferenceListener(nightFreeze, 4, host, lastEventTime);
        bindInterferenceListener(traveling, 5, host, lastEventTime);
        bindInterferenceListener(stress, 6, host, lastEventTime);
        bindInterferenceListener(exhaustion, 7, host, lastEventTime);
        bindInterferenceListener(lateNights, 8, host, lastEventTime);
        bindInterferenceListener(lateDinner, 9, host, lastEventTime);
    }

    /**
     * Hands the host a title and a page chosen by pickTitle from the host's signal id, among
     * helpTopic, two fixed slugs and helpIndex.
     */
    private static void showBbtHelp(SignalCardHost host, Context context, View view) {
        host.saveText(context.getString(R.string.title_bbt),
                SignalPageUrls.pickTitle(host.getSignalId(),
                        helpTopic,
                        "basal-temperature-temperatura-basal-tracking",
                        "basal-temperature-temperatura-basal-trying",
                        helpIndex));
    }

    /**
     * Gaining focus attaches the field to the host as the editor for symptom 1. Visibility is
     * recomputed on both gain and loss, so focusing an empty field reveals the details and leaving
     * it empty hides them unless interference is stored.
     */
    private static void onTemperatureFocusChanged(SignalCardHost host, DayInfoBbtBinding binding, View v, boolean hasFocus) {
        if (hasFocus) {
            host.attachEditor(binding.noteText, 1);
        }
        updateTemperatureVisibility(binding, host);
    }

    /**
     * The focus listener fires only on a change of focus, so a tap on an already focused field
     * re-attaches the editor here.
     */
    private static void onTemperatureFieldClicked(DayInfoBbtBinding binding, SignalCardHost host, View v) {
        if (binding.noteText.hasFocus()) {
            host.attachEditor(binding.noteText, 1);
        }
    }

    /**
     * skipChange starts true because RxTextView.textChanges emits the current text on subscribe;
     * that first emission is skipped once so the loaded value is not written back. clicked makes
     * the tracking run on the first emission handled, including the skipped one, and never again
     * for this binding.
     */
    private static void onTemperatureTextChanged(boolean[] skipChange, DayInfoBbtBinding binding,
                                                 SignalCardHost host, boolean[] clicked,
                                                 LastEventTimeStore lastEventTime, String data) {
        if (!skipChange[0]) {
            applyTemperatureText(binding, data.trim(), host);
        } else {
            skipChange[0] = false;
        }
        if (!clicked[0]) {
            if (lastEventTime.isSymptomDue(1))
            {
                //bbt
                EventTrackerUtils.trackUniqueSymptomClick(1);
                lastEventTime.recordSymptom(1);
            }
            EventTrackerUtils.trackSymptomClick(1, "BBT temperature");
            clicked[0] = true;
        }
    }

    /**
     * The hint view doubles as the measurement time display and as the tap target that opens the
     * picker.
     */
    private static void showMeasurementTime(DayInfoBbtBinding binding, long time) {
        binding.hintText.setText(DateFormats.formatTime(time));
    }

    /**
     * A time of 0 counts as unset, so a missing Temperature or one with time 0 both yield the
     * current time.
     */
    private static long getMeasurementTime(DayRecord record) {
        long time = 0;
        if (record.getBbt() != null) {
            time = record.getBbt().getTime();
        }
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        return time;
    }

    /**
     * Loads the record into the field and wires all card listeners.
     */
    private static void bindTemperature(AppCompatActivity activity, DayInfoBbtBinding binding,
                                        SignalCardHost host, LastEventTimeStore lastEventTime) {
        DayRecord record = host.getDayRecord();
        Temperature bbt = record.getBbt();
        double temperature = bbt != null ? bbt.getCelsius() : 0d;
        if (temperature > 0) {
            // Pattern "00.00" pads to two integer and two fraction digits in the current locale:
            // 5.2 gives "05.20", or "05,20" where the separator is a comma. The cursor is then put
            // at the end.
            binding.noteText.setText(new DecimalFormat("00.00", new DecimalFormatSymbols(AppConstants.currentLocale())).format(temperature));
            binding.noteText.setSelection(binding.noteText.getText().toString().length());

            binding.detailHeader.setVisibility(View.VISIBLE);
            binding.detailLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noteText.setText(null);

            binding.detailHeader.setVisibility(View.GONE);
            binding.detailLayout.setVisibility(View.GONE);
        }

        // The hint shows 0 in the same pattern, "00.00" or "00,00".
        binding.noteText.setHint(new DecimalFormat("00.00", new DecimalFormatSymbols(AppConstants.currentLocale())).format(0));
        binding.noteText.setOnFocusChangeListener((v, hasFocus) ->
                onTemperatureFocusChanged(host, binding, v, hasFocus));
        binding.noteText.setOnClickListener(v ->
                onTemperatureFieldClicked(binding, host, v));
        // Inserts the separator after two digits while typing. Typing "365" with '.' gives "36.5";
        // "3.65" has '6' at index 2, so separators are stripped to "365" and it also becomes
        // "36.5". setText re-enters the watcher, but then index 2 holds the separator and nothing
        // changes, which ends the recursion.
        binding.noteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = binding.noteText.getText().toString().trim();
                if (str.length() > 2 && str.charAt(2) != decimalSeparator) {
                    str = str.replaceAll(decimalSeparatorRegex, "");
                    if (str.length() > 2) {
                        str = str.substring(0, 2) + decimalSeparator + str.substring(2);
                    }

                    binding.noteText.setText(str);
                    try {
                        binding.noteText.setSelection(str.length());
                    } catch (IndexOutOfBoundsException e) {
                        //ignore
                    }
                }
            }
        });
        // One-element arrays let the lambdas change these flags; both are new for each bind.
        boolean[] clicked = new boolean[]{false};
        boolean[] skipChange = new boolean[]{true};

        // Without this, an earlier binding's stream would keep writing into its own host and
        // views.
        if (temperatureSubscription != null && !temperatureSubscription.isDisposed()) {
            temperatureSubscription.dispose();
        }
        // Captured after setText above, so it equals the loaded value that the initial emission
        // repeats.
        final String initialText = binding.noteText.getText().toString();
        // debounce runs on RxJava's computation scheduler by default, so observeOn moves delivery
        // to the main thread before views and the record are touched. Only text that rests one
        // second is applied.
        temperatureSubscription = RxTextView.textChanges(binding.noteText)
                .debounce(1, TimeUnit.SECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A first emission that differs from the loaded text is already an edit.
                    if (!data.equals(initialText)) skipChange[0] = false;
                    // An initial emission that differs from the loaded text is applied at once
                    // instead of skipped.
                    onTemperatureTextChanged(skipChange, binding, host, clicked, lastEventTime, data);
                });

        // Measurement time
        showMeasurementTime(binding, getMeasurementTime(record));

        // Opening the picker goes through openTimePicker, which reads the stored time fresh on
        // every tap.
        binding.hintText.setOnClickListener(v ->
                onTimeFieldClicked(activity, binding, host, lastEventTime, v));

        // Location
        binding.dateText.setOnClickListener(v ->
                onLocation0Clicked(binding, host, lastEventTime, v));
        // Location handlers pass fixed codes 0, 1 and 2, the same codes the restore switch below
        // expects.
        binding.titleText.setOnClickListener(v ->
                onLocation1Clicked(binding, host, lastEventTime, v));
        binding.dayText.setOnClickListener(v ->
                onLocation2Clicked(binding, host, lastEventTime, v));

        // Only the first stored location is shown; codes other than 0 to 2 select nothing.
        if (bbt != null && bbt.getLocations() != null && !bbt.getLocations().isEmpty()) {
            switch (bbt.getLocations().get(0)) {
                case 0 -> binding.dateText.setSelected(true);
                case 1 -> binding.titleText.setSelected(true);
                case 2 -> binding.dayText.setSelected(true);
                default -> {}
            }
        }

        // Ignore temperature toggle
        binding.switchToggle.setChecked(record.isIgnoreBBT());
        // Limits the "BBT ignore temperature" click event to once per bind.
        boolean[] tracked = new boolean[]{false};
        // The listener is attached only after the switch is set from record.isIgnoreBBT(), so
        // restoring the stored state does not call onIgnoreBbtChanged.
        binding.switchToggle.setOnCheckedChangeListener((button, isChecked) ->
                onIgnoreBbtChanged(host, binding, lastEventTime, tracked, button, isChecked));
    }

    private static void onTimeFieldClicked(AppCompatActivity activity, DayInfoBbtBinding binding,
                                           SignalCardHost host, LastEventTimeStore lastEventTime, View v) {
        openTimePicker(activity, binding, host, lastEventTime);
    }

    private static void onLocation0Clicked(DayInfoBbtBinding binding, SignalCardHost host,
                                           LastEventTimeStore lastEventTime, View v) {
        applyLocation(binding, 0, host, lastEventTime);
    }

    private static void onLocation1Clicked(DayInfoBbtBinding binding, SignalCardHost host,
                                           LastEventTimeStore lastEventTime, View v) {
        applyLocation(binding, 1, host, lastEventTime);
    }

    private static void onLocation2Clicked(DayInfoBbtBinding binding, SignalCardHost host,
                                           LastEventTimeStore lastEventTime, View v) {
        applyLocation(binding, 2, host, lastEventTime);
    }

    /**
     * Stores the ignore flag as true only when a Temperature exists; turning the switch on with no
     * bbt stores false while the switch shows on. Turning it off always stores false. Events are
     * sent only when turning it on.
     */
    private static void onIgnoreBbtChanged(SignalCardHost host, DayInfoBbtBinding binding,
                                           LastEventTimeStore lastEventTime, boolean[] tracked,
                                           CompoundButton button, boolean isChecked) {
        Temperature bbt = host.getDayRecord().getBbt();
        host.getDayRecord().setIgnoreBBT(bbt != null && isChecked);
        if (!TextUtils.isEmpty(binding.noteText.getText().toString())) {
            host.setChecked(1, false);
        }
        if (isChecked) {
            if (lastEventTime.isSymptomDue(1))
            {
                //bbt
                EventTrackerUtils.trackUniqueSymptomClick(1);
                lastEventTime.recordSymptom(1);
            }
            if (!tracked[0]) {
                EventTrackerUtils.trackSymptomClick(1,
                        "BBT ignore temperature");
                tracked[0] = true;
            }
        }
    }

    /**
     * Details are visible when the field has text or focus, or when stored interference is not
     * empty. Becoming visible starts the bbt_ti_show animation at once and sets VISIBLE 200 ms
     * later; when the layout is already visible nothing happens. Hiding takes effect immediately.
     */
    private static void updateTemperatureVisibility(DayInfoBbtBinding binding, SignalCardHost host) {
        boolean visible = !binding.noteText.getText().toString().isEmpty()
                || binding.noteText.hasFocus();
        TemperatureInterference temperatureInterference = host.getDayRecord().getTemperatureInterference();
        if (!visible && temperatureInterference != null && !temperatureInterference.isEmpty()) {
            visible = true;
        }

        if (visible) {
            if (binding.detailLayout.getVisibility() != View.VISIBLE) {
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        showTemperatureViews(binding), 200);
                Animation anim = AnimationUtils.loadAnimation(binding.temperatureLayout.getContext(), R.anim.bbt_ti_show);
                binding.detailHeader.startAnimation(anim);
                binding.detailLayout.startAnimation(anim);
            }
        } else {
            binding.detailHeader.setVisibility(View.GONE);
            binding.detailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point; the separator must be set before bindTemperature so the watcher and parser read
     * the current locale's value. The LastEventTimeStore from Injector is shared by all handlers
     * of this card.
     */
    public static void bindTemperatureSection(AppCompatActivity activity, DayInfoBbtBinding binding, SignalCardHost host) {
        Context context = binding.cardView.getContext();
        LastEventTimeStore lastEventTime = Injector.INSTANCE.appComponent().lastEventTimeStore();
        binding.iconEdit.setVisibility(View.VISIBLE);
        binding.iconEdit.setOnClickListener(v -> showBbtHelp(host, context, v));

        // Take the locale's decimal separator from a formatted sample value
        String format = String.format(AppConstants.currentLocale(), "%.02f", 99.99f);
        // The locale-formatted sample "%.02f" of 99.99 reads "99.99" or "99,99", so index 2 holds
        // the separator.
        decimalSeparator = format.charAt(2);
        decimalSeparatorRegex = decimalSeparator == '.' ? "\\." : String.valueOf(decimalSeparator);

        bindTemperature(activity, binding, host, lastEventTime);
        setupJaltaRel(context, binding, host, lastEventTime);
    }
}
