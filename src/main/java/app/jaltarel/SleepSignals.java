/*
 * Binds the sleep card of a day: two exclusive toggles for good and disturbed sleep, hours and
 * minutes inputs, and disturbed-reason inputs that show only when the card is editable and
 * disturbed sleep is set. Every save path reads the day record's Sleep or a fresh one, changes it,
 * writes it back through the host and calls setChecked with id 16. The reason fields save on each
 * text change through TextWatchers. Hours and minutes save through RxJava streams debounced by one
 * second. The two static Disposable fields hold the latest streams, so each new bind disposes the
 * previous pair before it subscribes.
 */
package app.jaltarel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.Sleep;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.widget.RxTextView;

import app.databinding.DayInfoItemBinding;
import app.databinding.DayInfoSleepBinding;
import app.databinding.EditTextFormBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Static-only. Its state is the two Disposable fields plus whatever the host's day record holds.
 */
public class SleepSignals {
    public static final String helpLanguage = null;
    public static final String helpRegion = null;
    public static final String helpVariant = null;

    /**
     * Shared by every bind; the hours stream of the last bind stays live until a later bind
     * disposes it, and the minutes field below works the same way.
     */
    private static Disposable sleepHoursSubscription;
    private static Disposable sleepMinutesSubscription;

    /**
     * Reason code 0 carries free text. The first entry with code 0 is replaced, or a new one is
     * appended; for example [(1, 3)] with "noise" becomes [(1, 3), (0, "noise")]. A null text
     * writes nothing, while an empty string is stored as it is.
     */
    private static void saveOtherReasonText(String textReasonOther, SignalCardHost parent) {
        if (textReasonOther != null) {
            try {
                 Sleep sleepDay =  parent.getDayRecord().getSleep();
                 if (sleepDay == null) {
                     sleepDay = new Sleep();
                 }

                ArrayList<Sleep.DisturbedSleepReason> disturbedSleepReasons = sleepDay.getDisturbedSleepReasons();
                if (disturbedSleepReasons == null) {
                    disturbedSleepReasons = new ArrayList<>();
                }

                boolean flag = false;
                if (disturbedSleepReasons.size() > 0) {
                    for (int i = 0; i < disturbedSleepReasons.size(); i++) {
                        if (disturbedSleepReasons.get(i).getReason() == 0) {
                            disturbedSleepReasons.set(i, new Sleep.DisturbedSleepReason(0, textReasonOther));
                            flag = true;
                            break;
                        }
                    }
                }
                if (!flag) {
                    disturbedSleepReasons.add(new Sleep.DisturbedSleepReason(0, textReasonOther));
                }
                sleepDay.setDisturbedSleepReasons(disturbedSleepReasons);

                parent.getDayRecord().setSleep(sleepDay);
                // The input savers pass true to setChecked, whereas the toggle listeners pass
                // false.
                parent.setChecked(16, true);
            } catch (NumberFormatException ignored) { }
        }

    }

    /**
     * Empty strings count as 0. When either part is positive, both are stored; for example "7" and
     * "" give 7 h 0 min.
     */
    private static void saveSleepHours(String hours, String minutes, SignalCardHost parent) {
        boolean saved = false;
        try {
            int intHours = 0;
            int intMinutes = 0;

            if (!hours.isEmpty()) {
                intHours = Integer.parseInt(hours);
            }
            if (!minutes.isEmpty()) {
                intMinutes =  Integer.parseInt(minutes);
            }
            if (intHours > 0 || intMinutes > 0) {
                Sleep sleepDay =  parent.getDayRecord().getSleep();
                if (sleepDay == null) {
                    sleepDay = new Sleep();
                }

                sleepDay.setSleepHours(intHours);
                sleepDay.setSleepMinutes(intMinutes);
                parent.getDayRecord().setSleep(sleepDay);
                parent.setChecked(16, true);
                saved = true;
            }
        } catch (NumberFormatException ignored) { }

        // Reached when both values are 0 or when a part fails to parse, such as "7a". A minutes
        // failure also drops an hours value that had parsed. The existing Sleep is reset to 0 h 0
        // min, and a missing Sleep stays missing rather than being created.
        if (!saved) {
            final Sleep sleepDay = parent.getDayRecord().getSleep();
            if (sleepDay != null) {
                sleepDay.setSleepHours(0);
                sleepDay.setSleepMinutes(0);
                parent.getDayRecord().setSleep(sleepDay);
                parent.setChecked(16, true);
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden reason inputs take no space. A read-only card
     * never shows them, even for disturbed sleep.
     */
    private static void updateDisturbedVisibility(final DayInfoSleepBinding binding,
                                                  final boolean editable,
                                                  final Sleep sleep) {
        binding.inputContainer.setVisibility(editable && sleep.isDisturbedSleep() ? View.VISIBLE : View.GONE);
    }

    /**
     * A freshly created Sleep reaches the record only once the caller passes it to setSleep.
     */
    private static Sleep storedSleep(final SignalCardHost parent) {
        final Sleep stored = parent.getDayRecord().getSleep();
        return stored != null ? stored : new Sleep();
    }

    /**
     * Order matters here: buttons are selected from the stored Sleep before any listener is set,
     * so restoring neither writes the record nor tracks events.
     */
    public static void bindSleepSignals(final DayInfoSleepBinding binding,
                                        final boolean editable,
                                        final SignalCardHost parent) {

        final Context context = binding.cardView.getContext();
        // One store instance serves the toggles and the hours and minutes streams.
        final LastEventTimeStore eventTimeStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // The view argument is passed along, but the help text depends only on the host and the
        // context.
        binding.secondIcon.setOnClickListener(v -> showSleepHelp(parent, context, v));

        final SignalCardController goodSleepButton = createSignalButton(
                context,
                binding.itemTwo,
                R.raw.icon_regular_sleep_good,
                R.raw.icon_selected_sleep_good,
                R.string.sleep_good,
                parent
        );

        final SignalCardController disturbedSleepButton = createSignalButton(
                context,
                binding.itemOne,
                R.raw.icon_regular_sleep_disturbing,
                R.raw.icon_selected_sleep_disturbing,
                R.string.sleep_disturbing,
                parent
        );

        // The hours inputs restore themselves from the record before the toggles read it below.
        bindSleepHours(
                binding.inputSection,
                parent,
                eventTimeStore
        );

        Sleep sleep = parent.getDayRecord().getSleep();
        if (sleep == null) {
            sleep = new Sleep();
        }

        // The two flags are checked independently, so a stored Sleep with both set selects both
        // buttons.
        if (sleep.isGoodSleep()) {
            goodSleepButton.select();
        }

        if (sleep.isDisturbedSleep()) {
            disturbedSleepButton.select();
        }

        // The reason inputs restore from this object. Each toggle reads the day record's Sleep when
        // tapped, so values saved since binding are kept.
        final Sleep currentSleep = sleep;
        disturbedSleepButton.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                final Sleep currentSleep = storedSleep(parent);
                // Clearing goodSleep here, and disturbedSleep in the good listener, leaves at most
                // one of the two flags set after a selecting tap.
                currentSleep.setGoodSleep(false);
                currentSleep.setDisturbedSleep(true);

                parent.getDayRecord().setSleep(currentSleep);
                parent.setChecked(16, false);
                updateDisturbedVisibility(binding, editable, currentSleep);
                // Only the other button's on-screen state changes here; its flag was already
                // cleared in the Sleep above.
                goodSleepButton.deselect();

                // The unique-click event and recordSymptom run only while id 16 is due. The
                // labelled click event is sent on every selection.
                if (eventTimeStore.isSymptomDue(16)) {
                    EventTrackerUtils.trackUniqueSymptomClick(16);
                    eventTimeStore.recordSymptom(16);
                }
                EventTrackerUtils.trackSymptomClick(16, "Sleep " + "disturbed");
            }

            @Override
            public void onDeselected() {
                final Sleep currentSleep = storedSleep(parent);
                // Only the flag is cleared; stored reason entries remain in the Sleep while their
                // inputs hide.
                currentSleep.setDisturbedSleep(false);

                parent.getDayRecord().setSleep(currentSleep);
                parent.setChecked(16, false);
                updateDisturbedVisibility(binding, editable, currentSleep);
            }
        });

        goodSleepButton.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                final Sleep currentSleep = storedSleep(parent);
                currentSleep.setGoodSleep(true);
                currentSleep.setDisturbedSleep(false);

                parent.getDayRecord().setSleep(currentSleep);
                parent.setChecked(16, false);
                disturbedSleepButton.deselect();
                // disturbedSleep is now false, so this call hides the reason inputs.
                updateDisturbedVisibility(binding, editable, currentSleep);


                if (eventTimeStore.isSymptomDue(16)) {
                    EventTrackerUtils.trackUniqueSymptomClick(16);
                    eventTimeStore.recordSymptom(16);
                }
                EventTrackerUtils.trackSymptomClick(16, "Sleep " + "good");
            }

            @Override
            public void onDeselected() {
                final Sleep currentSleep = storedSleep(parent);
                // Clearing goodSleep leaves disturbedSleep as it is, so the reason inputs stay
                // hidden.
                currentSleep.setGoodSleep(false);

                parent.getDayRecord().setSleep(currentSleep);
                parent.setChecked(16, false);
                updateDisturbedVisibility(binding, editable, currentSleep);
            }
        });

        // Restores the reason inputs from the Sleep read at bind time, which is the object the
        // existing note above refers to.
        bindDisturbedReasons(
                binding,
                currentSleep,
                editable,
                parent
        );

    }

    /**
     * Resolves the label text before building the controller, mirroring the patch card.
     */
    private static SignalCardController createSignalButton(final Context context,
                                                           final DayInfoItemBinding buttonBinding,
                                                           int regularIconRes,
                                                           int selectedIconRes,
                                                           int textRes,
                                                           final SignalCardHost parent) {
        return new SignalCardController(buttonBinding, context,
                regularIconRes,
                selectedIconRes,
                context.getString(textRes),
                parent
        );
    }

    /**
     * Restores the reason inputs, then attaches watchers. notesInput maps to reason code 1,
     * hoursInput to code 2, and commentInput to the code 0 free text.
     */
    private static void bindDisturbedReasons(final DayInfoSleepBinding binding,
                                            final Sleep sleep,
                                            final boolean editable,
                                            final SignalCardHost parent) {

        // Sets visibility first so a non-disturbed or read-only day starts with the inputs hidden.
        updateDisturbedVisibility(binding, editable, sleep);
        binding.notesInput.setHint("00");
        binding.hoursInput.setHint("00");
        int disturbedReason1 =  0;
        int disturbedReason2 =  0;
        String textOtherRasonType =  null;
        ArrayList<Sleep.DisturbedSleepReason> disturbedReasons = sleep.getDisturbedSleepReasons();
        if (disturbedReasons == null) {
            disturbedReasons = new ArrayList<>();
        }

        // When the list repeats a code, the last matching entry decides what the field shows.
        if (disturbedReasons.size() > 0) {
            for (Sleep.DisturbedSleepReason reason : disturbedReasons) {

                if (reason.getReason() ==  1) {
                    disturbedReason1 =  reason.getCount();
                }
                else if (reason.getReason() ==  2) {
                    disturbedReason2 =  reason.getCount();
                }
                else if (reason.getReason() ==  0) {
                    textOtherRasonType =  reason.getOtherReasonText();
                }
            }

        }


        // A count of 0 or less leaves the field empty so the "00" hint shows. A count of 3 appears
        // as "03", and 12 as "12".
        if(disturbedReason1 > 0) {
            final DecimalFormat decimalFormat = new DecimalFormat("00");
            String saveReason1 =  decimalFormat.format(disturbedReason1);
            binding.notesInput.setText(saveReason1);
        }


        if(disturbedReason2 > 0) {
            final DecimalFormat decimalFormat = new DecimalFormat("00");
            String saveReason2 =  decimalFormat.format(disturbedReason2);
            binding.hoursInput.setText(saveReason2);
        }

        // Clears the field with null text when there is no code 0 entry.
        binding.commentInput.setText(textOtherRasonType);

        // The watchers are added after the restoring setText calls, so restoring does not save
        // anything back.
        binding.notesInput. addTextChangedListener (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field gives "", which fails to parse in saveDisturbedReason, so the
                // stored count stays as it was.
                String nightNotesTxt =  editable.toString().trim();
                saveDisturbedReason(1, nightNotesTxt,  parent);
            }
        });

        binding.hoursInput. addTextChangedListener (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String hoursTxt =  editable.toString().trim();
                // Same path as above, for reason code 2.
                saveDisturbedReason(2, hoursTxt,  parent);
            }
        });

        binding.commentInput. addTextChangedListener (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change stores the whole trimmed text, including an empty string once the
                // field is cleared.
                String textReasonOther =  editable.toString().trim();
                saveOtherReasonText(textReasonOther,  parent);
            }
        });

    }

    /**
     * Restores hours and minutes, wires focus and click handling, and replaces the two debounced
     * save streams. Needs the host's day record to be present.
     */
    private static void bindSleepHours(final EditTextFormBinding binding,
                                      final SignalCardHost parent,
                                      final LastEventTimeStore eventTimeStore) {

        final DecimalFormat decimalFormatHours = new DecimalFormat("00");
        final DecimalFormat decimalFormatMinutes = new DecimalFormat("00");


        // Both fields hint "00", the zero formatted with two digits.
        String saveHours =  decimalFormatHours.format(  0);
        binding. valueInput .setHint(saveHours);
        String saveMinutes =  decimalFormatHours.format( 0);
        binding.secondaryInput.setHint(saveMinutes);
        Sleep sleep = parent.getDayRecord().getSleep();

        // A stored 0 h 0 min counts as absent and leaves both fields empty. 7 h 5 min shows "07"
        // and "05", with the cursor placed at the end of each.
        if (sleep != null &&  (sleep.getSleepHours() > 0 || sleep.getSleepMinutes() > 0)) {
            String sleepHour =  decimalFormatHours.format( sleep.getSleepHours());
            String sleepMinutes =  decimalFormatMinutes.format(sleep.getSleepMinutes());
            binding.  valueInput .setText(sleepHour);
            binding. valueInput .setSelection(binding. valueInput .getText().toString().length());
            binding. secondaryInput .setText(sleepMinutes);
            binding.  secondaryInput .setSelection(binding. secondaryInput .getText().toString().length());

        }
        else {
            binding. valueInput .setText(null);
            binding. secondaryInput .setText(null);
        }


        // Inputs are locked in read-only mode
        binding.valueInput.setEnabled(!parent.isReadOnly());
        // Minutes follow the same read-only rule as hours.
        binding.secondaryInput.setEnabled(!parent.isReadOnly());

        // Set focus change behavior
        binding.valueInput.setOnFocusChangeListener((v, hasFocus) -> onHoursFocusChanged(parent, binding, v, hasFocus));

        // Set click behavior
        binding.valueInput.setOnClickListener(v -> onHoursClicked(binding, parent, v));
        // Tapping a label moves focus into its field and forwards the click.
        binding.valueLabel.setOnClickListener(v -> focusHoursField(binding, v));

        binding.secondaryInput.setOnFocusChangeListener((v, hasFocus) -> onMinutesFocusChanged(parent, binding, v, hasFocus));

        // Set click behavior
        binding.secondaryInput.setOnClickListener(v -> onMinutesClicked(binding, parent, v));
        binding.secondaryLabel.setOnClickListener(v -> focusMinutesField(binding, v));

        // Added after the restoring setText above, so restoring a two-digit hour does not move
        // focus.
        binding. valueInput. addTextChangedListener (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String hoursTxt =  binding. valueInput .getText().toString().trim();
                // Only an exact length of 2 moves focus. For example, typing "0" then "7" gives
                // "07" and jumps to minutes, while a third digit does not jump again.
                if (hoursTxt.length() ==2) {
                    binding.  secondaryInput .requestFocus();
                }
            }
        });

        // Set live stream observers; the first emission of each stream is skipped
        final boolean[] metricEdited = new boolean[]{false};

        // metricEdited is shared by both streams. The first saved edit in either field sends the
        // tracking events, and later edits in either field send none until the card is bound
        // again.
        if(sleepHoursSubscription != null && !sleepHoursSubscription.isDisposed()) {
            sleepHoursSubscription.dispose();
        }

        // One-element arrays let the lambdas change a flag they capture as final.
        final boolean[] skipInitialHoursEvent =  new boolean[]{true};
        // Saves only after one second without further changes. For example, typing "0" then "7"
        // quickly saves "07" once. Values are delivered on the main thread, which reads the views
        // and writes the day record.
        // A first emission that differs from the restored text is already an edit.
        final String initialHours = binding.valueInput.getText().toString();
        // textChanges emits the current text on subscribe, and that emission passes through the
        // same debounce. For example, with a restored "" and "6" typed within the first second,
        // only "6" arrives; it differs from the initial text, so it is saved.
        sleepHoursSubscription = RxTextView.textChanges(binding.valueInput).debounce(1, TimeUnit.SECONDS).map(CharSequence::toString).observeOn(AndroidSchedulers.mainThread()).subscribe(s1 -> {
            if (!s1.equals(initialHours)) skipInitialHoursEvent[0] = false;
            SleepSignals.onHoursTyped(skipInitialHoursEvent, binding, parent, metricEdited, eventTimeStore, s1);
        });

        if(sleepMinutesSubscription != null  && !sleepMinutesSubscription.isDisposed()) {
            sleepMinutesSubscription.dispose();
        }

        final boolean[] skipInitialMinutesEvent =  new boolean[]{true};
        final String initialMinutes = binding.secondaryInput.getText().toString();
        // Mirrors the hours stream and shares the same metricEdited flag.
        sleepMinutesSubscription = RxTextView.textChanges(binding.secondaryInput).debounce(1, TimeUnit.SECONDS).map(CharSequence::toString).observeOn(AndroidSchedulers.mainThread()).subscribe(s1 -> {
            if (!s1.equals(initialMinutes)) skipInitialMinutesEvent[0] = false;
            SleepSignals.onMinutesTyped(skipInitialMinutesEvent, binding, parent, metricEdited, eventTimeStore, s1);
        });

    }

    /**
     * Passes the host's signal id, a fixed key and the three null help fields to
     * SignalPageUrls.pickTitle, then hands the sleep title and that result to parent.saveText.
     */
    private static void showSleepHelp(final SignalCardHost parent,
                                      final Context context,
                                      final View view) {

        final String titleArticle = context.getString(R.string.title_sleep);
        final String baseUrl = SignalPageUrls.pickTitle(
                parent.getSignalId(),
                "sleep-sono-trying-tracking-pregnant",
                helpLanguage, helpRegion, helpVariant
        );
        parent.saveText(titleArticle, baseUrl);

    }

    /**
     * Gaining focus attaches this field to the host's editor under id 16; losing focus does
     * nothing.
     */
    private static void onHoursFocusChanged(final SignalCardHost parent,
                                            final EditTextFormBinding binding,
                                            final View view,
                                            final boolean hasFocus) {

        if (hasFocus) {
            parent.attachEditor(binding.valueInput, 16);
        }

    }

    /**
     * Same as the hours handler, for the minutes field.
     */
    private static void onMinutesFocusChanged(final SignalCardHost parent,
                                            final EditTextFormBinding binding,
                                            final View view,
                                            final boolean hasFocus) {

        if (hasFocus) {
            parent.attachEditor(binding.secondaryInput, 16);
        }

    }


    /**
     * A click attaches the editor again only when the field already has focus.
     */
    private static void onHoursClicked(final EditTextFormBinding binding,
                                      final SignalCardHost parent,
                                      final View view) {

        if (binding.valueInput.hasFocus()) {
            parent.attachEditor(binding.valueInput, 16);
        }

    }

    private static void onMinutesClicked(final EditTextFormBinding binding,
                                        final SignalCardHost parent,
                                        final View view) {

        if (binding.secondaryInput.hasFocus()) {
            parent.attachEditor(binding.secondaryInput, 16);
        }

    }

    /**
     * If requestFocus succeeds, performClick runs onHoursClicked, which then sees the focus and
     * attaches the editor.
     */
    private static void focusHoursField(final EditTextFormBinding binding,
                                       final View view) {

        // Focus the field and forward the click to it
        binding.valueInput.requestFocus();
        binding.valueInput.performClick();

    }

    /**
     * Same forwarding for the minutes label and field.
     */
    private static void focusMinutesField(final EditTextFormBinding binding,
                                       final View view) {

        // Focus the field and forward the click to it
        binding.secondaryInput.requestFocus();
        binding.secondaryInput.performClick();

    }

    /**
     * Hours arrive trimmed from the stream, and minutes are read from the other view at this
     * moment, so both are saved as a pair. A call made while the skip flag is set only clears the
     * flag.
     */
    private static void onHoursTyped(final boolean[] skipInitialEvent,
                                    final EditTextFormBinding binding,
                                    final SignalCardHost parent,
                                    final boolean[] metricEdited,
                                    final LastEventTimeStore eventTimeStore,
                                    final String newHours) {

        if (!skipInitialEvent[0]) {

            final String hours =  newHours.trim();
            final String minutes =  binding.secondaryInput.getText().toString();

            saveSleepHours(hours, minutes, parent);

            // The labelled tracking events run once per bind; the due check still gates the
            // unique-click event.
            if (!metricEdited[0]) {
                if (eventTimeStore.isSymptomDue(16)) {
                    EventTrackerUtils.trackUniqueSymptomClick(16);
                    eventTimeStore.recordSymptom(16);
                }
                EventTrackerUtils.trackSymptomClick(16, "Sleep " + "hours");
                metricEdited[0] = true;
            }

        } else {
            skipInitialEvent[0] = false;
        }

    }
    /**
     * Mirror of onHoursTyped. Minutes are trimmed and hours are read from the view as they are. It
     * sends the same "Sleep hours" label.
     */
    private static void onMinutesTyped(final boolean[] skipInitialEvent,
                                     final EditTextFormBinding binding,
                                     final SignalCardHost parent,
                                     final boolean[] metricEdited,
                                     final LastEventTimeStore eventTimeStore,
                                     final String newMinutes) {
        if (!skipInitialEvent[0]) {

            final String hours =  binding.valueInput.getText().toString();
            final String minutes =  newMinutes.trim();

            saveSleepHours(hours, minutes, parent);
            if (!metricEdited[0]) {
                if (eventTimeStore.isSymptomDue(16)) {
                    EventTrackerUtils.trackUniqueSymptomClick(16);
                    eventTimeStore.recordSymptom(16);
                }
                EventTrackerUtils.trackSymptomClick(16, "Sleep " + "hours");
                metricEdited[0] = true;
            }

        } else {
            skipInitialEvent[0] = false;
        }
    }

    /**
     * Parses the count, then replaces the first entry with the same code or appends one. For
     * example, [(1, 2)] with code 1 and "04" becomes [(1, 4)]. Text that fails to parse, including
     * "", leaves the record untouched.
     */
    private static void saveDisturbedReason(int reason, String disturbedReasonHours, SignalCardHost parent) {
        if (disturbedReasonHours != null) {
            try {
                int disturbedReasonHoursTxt =  Integer.parseInt(disturbedReasonHours);
                Sleep sleepDay =  parent.getDayRecord().getSleep();
                if (sleepDay == null) {
                    sleepDay =  new Sleep();
                }

                ArrayList<Sleep.DisturbedSleepReason> disturbedSleepReasons = sleepDay.getDisturbedSleepReasons();
                if (disturbedSleepReasons == null) {
                    disturbedSleepReasons = new ArrayList<Sleep.DisturbedSleepReason>();
                }

                boolean flag = false;

                if (disturbedSleepReasons.size() > 0) {
                    for (int i = 0; i < disturbedSleepReasons.size(); i++) {
                        if (disturbedSleepReasons.get(i).getReason() == reason) {
                            disturbedSleepReasons.set(i, new Sleep.DisturbedSleepReason(reason, disturbedReasonHoursTxt));
                            flag = true;
                            break;
                        }
                    }
                }

                if (!flag) {
                    disturbedSleepReasons.add(new Sleep.DisturbedSleepReason(reason, disturbedReasonHoursTxt));
                }
                sleepDay.setDisturbedSleepReasons(disturbedSleepReasons);
                parent.getDayRecord().setSleep(sleepDay);
                // Marks id 16 with true after each reason count is saved, as the other input
                // savers do.
                parent.setChecked(16, true);
            } catch (NumberFormatException ignored) { }
        }
    }
}
