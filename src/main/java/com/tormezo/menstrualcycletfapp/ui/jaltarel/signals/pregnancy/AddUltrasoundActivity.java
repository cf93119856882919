/*
 * Shows and edits the ultrasound findings stored on one day's DayRecord. Baby size and weight are
 * decimal text fields; gender, position and movements are selectable cards; nuchal scan and
 * amniotic liquid are radio groups. onCreate loads the record for the day passed in the intent,
 * then setupViews fills every widget from the saved Ultrasound, or from an empty one, and attaches
 * listeners. Focusing an input or changing a selection reveals the save button. Saving, or going
 * back while that button is visible, rebuilds a new Ultrasound from the widgets, stores it with
 * DayRecordDao, queues it for sync and finishes with RESULT_OK. Each option is kept as a list of
 * integer codes that the setup and collect methods map the same way.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Ultrasound;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.BodySignalInfoActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import app.databinding.ActivityAddUltrasoundBinding;
import app.databinding.DayInfoItemBinding;
import app.formatting.AppConstants;
import app.formatting.DisplayUtils;
import app.formatting.HtmlTextHelper;

import dagger.Component;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * The injected fields come from the Dagger component declared at the end. dayRecord is the single
 * record this screen edits, and only its ultrasound is replaced on save.
 */
public class AddUltrasoundActivity extends BaseActivity {

    /**
     * TITLE_1 to TITLE_3 are handed to SignalPageUrls.pickTitle in openInfo, together with the
     * user's purpose.
     */
    public static final String TITLE_1 = null;
    public static final String TITLE_2 = null;
    public static final String TITLE_3 = null;
    public static final String TITLE_4 = null;
    public static final String TITLE_5 = null;
    public static final String TITLE_6 = null;
    public static final String TITLE_7 = null;
    public static final String TITLE_8 = null;
    public static final String TITLE_9 = null;

    /**
     * Intent extra key for the day's timestamp in milliseconds. newIntent writes it and
     * loadDayRecord reads it.
     */
    private static final String EXTRA_DAY_MILLIS = "extra_day_millis";

    @Inject UserSessionPreferences userSession;
    @Inject DayRecordDao dayRecordDao;
    @Inject MenstrualCyclePreferences menstrualPreferences;
    @Inject LastEventTimeStore lastEventTimeStore;

    /**
     * Assigned in onCreate. Every setup, collect and visibility method reaches the widgets through
     * it, so none of them may run before that assignment.
     */
    private ActivityAddUltrasoundBinding binding;
    private DayRecord dayRecord;
    /**
     * Both are filled by setupDecimalFields from the current locale. The two input watchers and
     * collectBabySize/collectBabyWeight read them. separatorRegex is the separator written as a
     * regex, escaped when it is a dot.
     */
    private char decimalSeparator;
    private String separatorRegex;

    /**
     * Card controllers are created by the setup methods and read back by the collect methods,
     * which treat a null card as unselected.
     */
    private SignalCardController girlCard;
    private SignalCardController boyCard;
    private SignalCardController undefinedGenderCard;
    private SignalCardController headBelowCard;
    private SignalCardController headAboveCard;
    private SignalCardController sleptCard;
    private SignalCardController armsCard;
    private SignalCardController legsCard;
    private SignalCardController headMoveCard;
    private SignalCardController bodyCard;
    private SignalCardController grinCard;
    /**
     * False until the first onResume, which uses it to hide the save button and move focus only
     * once.
     */
    private boolean resumed = false;

    /**
     * Callers open the screen for one day by passing its millisecond timestamp, which
     * loadDayRecord then uses as the lookup key.
     */
    public static Intent newIntent(Context context, long extraDayMillis) {
        Intent intent = new Intent(context, AddUltrasoundActivity.class);
        intent.putExtra(EXTRA_DAY_MILLIS, extraDayMillis);
        return intent;
    }

    /**
     * A missing extra reads as 0L. When no record exists for the day, a new DayRecord is created
     * in memory and is written only by saveUltrasound.
     */
    private void loadDayRecord() {
        long dayMillis = getIntent().getLongExtra(EXTRA_DAY_MILLIS, 0L);
        DayRecord currentDay = dayRecordDao.getDayRecord(dayMillis);
        if (currentDay == null) {
            currentDay = new DayRecord(dayMillis);
        }
        dayRecord = currentDay;
    }

    /**
     * Inflates a fresh DayInfoItemBinding with no parent, so the caller must add its root to a
     * container. The two raw resources are the card's unselected and selected icons, and the
     * string resource is its label.
     */
    private static SignalCardController createCard(Context context, int regularRes, int selectedRes, int stringRes) {
        return new SignalCardController(
                DayInfoItemBinding.inflate(LayoutInflater.from(context)),
                context,
                regularRes,
                selectedRes,
                context.getString(stringRes),
                null);
    }

    /**
     * Prefills the size field with DecimalFormat "00.00", so 5.5 shows as 05.50 with the locale's
     * separator. A zero size or no ultrasound clears the field. The hint is zero in the same
     * shape, 00.00 or 00,00.
     */
    private void setupBabySize(Ultrasound ultrasound) {
        float babySize = ultrasound != null ? ultrasound.getBabySize() : 0f;
        if (babySize > 0f) {
            DecimalFormat decimalFormat = new DecimalFormat("00.00", new DecimalFormatSymbols(AppConstants.currentLocale()));
            HtmlTextHelper.setTextAndCursorEnd(binding.babySizeInput, decimalFormat.format(babySize));
        } else {
            binding.babySizeInput.setText((CharSequence) null);
        }

        DecimalFormat hintFormat = new DecimalFormat("00.00", new DecimalFormatSymbols(AppConstants.currentLocale()));
        binding.babySizeInput.setHint(hintFormat.format(0L));

        binding.babySizeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            // Inserts the decimal separator after the first two digits
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than the Editable. When the locale separator is
                // not a dot, typed dots are turned into that separator, so either key gives the
                // same text.
                String text = binding.babySizeInput.getText().toString().trim();
                if (decimalSeparator != '.') {
                    text = text.replaceAll("\\.", separatorRegex);
                }

                // Reformats only when a third character exists, it is not the separator, and no
                // separator is present anywhere. Example: typing 123 becomes 12, separator, 3,
                // while 1.23 is left alone. The setText below fires this watcher again, which now
                // sees the separator at index 2 and stops.
                if (text.length() > 2 && text.charAt(2) != decimalSeparator
                        && !text.contains(String.valueOf(decimalSeparator))) {
                    text = text.replaceAll(separatorRegex, "");
                    if (text.length() > 2) {
                        String formattedText = text.substring(0, 2) + decimalSeparator + text.substring(2);
                        text = formattedText;
                    }
                    binding.babySizeInput.setText(text);
                    try {
                        // Moves the cursor to the end so typing continues after the inserted
                        // separator. An out-of-range index is swallowed.
                        binding.babySizeInput.setSelection(text.length());
                    } catch (IndexOutOfBoundsException ignored) {

                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        // Focusing the field reveals the save button even before anything is typed.
        binding.babySizeInput.setOnFocusChangeListener((view, hasFocus) -> onBabySizeFocusChanged(view, hasFocus));
    }

    private void setupDecimalFields(Ultrasound ultrasound) {
        // Formats 99.99 in the current locale and takes the character at index 2, which is the
        // decimal separator: '.' from 99.99, ',' from 99,99. This must run before setupBabyWeight
        // and setupBabySize, whose watchers read these fields.
        char charAt = String.format(AppConstants.currentLocale(), "%.02f", Float.valueOf(99.99f)).charAt(2);
        this.decimalSeparator = charAt;
        // A dot is escaped because replaceAll takes a regular expression, where a bare dot matches
        // any character.
        this.separatorRegex = charAt == '.' ? "\\." : String.valueOf(charAt);
        setupBabyWeight(ultrasound);
        setupBabySize(ultrasound);
    }

    /**
     * Same as setupBabySize but with four integer digits: 1234.5 shows as 1234.50, and the hint is
     * 0000.00 in the locale's form.
     */
    private void setupBabyWeight(Ultrasound ultrasound) {
        float babyWeight = ultrasound != null ? ultrasound.getBabyWeight() : 0f;
        if (babyWeight > 0f) {
            DecimalFormat decimalFormat = new DecimalFormat("0000.00", new DecimalFormatSymbols(AppConstants.currentLocale()));
            HtmlTextHelper.setTextAndCursorEnd(binding.babyWeightInput, decimalFormat.format(babyWeight));
        } else {
            binding.babyWeightInput.setText((CharSequence) null);
        }

        DecimalFormat hintFormat = new DecimalFormat("0000.00", new DecimalFormatSymbols(AppConstants.currentLocale()));
        binding.babyWeightInput.setHint(hintFormat.format(0L));

        binding.babyWeightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Inserts the decimal separator after the first four digits
            @Override
            public void afterTextChanged(Editable s) {
                String text = binding.babyWeightInput.getText().toString().trim();
                if (decimalSeparator != '.') {
                    text = text.replaceAll("\\.", separatorRegex);
                }

                // Same rule as the size field, at index 4. Typing 12345 becomes 1234, separator,
                // 5, and the re-fired watcher stops once the separator sits at index 4.
                if (text.length() > 4 && text.charAt(4) != decimalSeparator
                        && !text.contains(String.valueOf(decimalSeparator))) {
                    text = text.replaceAll(separatorRegex, "");
                    if (text.length() > 4) {
                        String formattedText = text.substring(0, 4) + decimalSeparator + text.substring(4);
                        text = formattedText;
                    }
                    binding.babyWeightInput.setText(text);
                    try {
                        binding.babyWeightInput.setSelection(text.length());
                    } catch (IndexOutOfBoundsException ignored) {

                    }
                }
            }
        });
        binding.babyWeightInput.setOnFocusChangeListener((view, hasFocus) -> onBabyWeightFocusChanged(view, hasFocus));
    }

    /**
     * Rebuilds the three gender cards. Calling removeAllViews first keeps a second call from
     * stacking duplicate views.
     */
    private void setupGender(Ultrasound ultrasound) {
        binding.genderContainer.removeAllViews();
        List<SignalCardController> cards = new ArrayList<>();
        girlCard = createCard(this, R.raw.icon_regular_gender_girl, R.raw.icon_selected_gender_girl, R.string.gender_girl);
        binding.genderContainer.addView(girlCard.binding.getRoot());
        cards.add(girlCard);
        boyCard = createCard(this, R.raw.icon_regular_gender_boy, R.raw.icon_selected_gender_boy, R.string.gender_boy);
        binding.genderContainer.addView(boyCard.binding.getRoot());
        cards.add(boyCard);
        undefinedGenderCard = createCard(this, R.raw.icon_regular_gender_undefined, R.raw.icon_selected_gender_undefined, R.string.gender_undefined);
        binding.genderContainer.addView(undefinedGenderCard.binding.getRoot());
        cards.add(undefinedGenderCard);
        // Every card receives the full array, so each bindGroup listener can deselect the others.
        // The target itself is skipped by identity inside bindGroup.
        SignalCardController[] allCards = cards.toArray(new SignalCardController[0]);

        bindGroup("Ultrasound Gender", girlCard, allCards);
        bindGroup("Ultrasound Gender", boyCard, allCards);
        bindGroup("Ultrasound Gender", undefinedGenderCard, allCards);
        // The group listeners are already attached when these saved codes are selected. Codes 1, 2
        // and 3 select girl, boy and undefined, the same codes collectGender writes. Any other
        // code is ignored.
        ArrayList<Integer> genders = ultrasound.getGender();
        if (genders != null && !genders.isEmpty()) {
            for (Integer gender : genders) {
                int gender2 = gender.intValue();
                if (gender2 == 1) {
                    girlCard.select();
                } else if (gender2 == 2) {
                    boyCard.select();
                } else if (gender2 == 3) {
                    undefinedGenderCard.select();
                }
            }
        }
    }

    /**
     * Builds six movement cards. Codes 1 to 6 map to slept, arms, legs, head, body and grin, both
     * here and in collectMovements.
     */
    private void setupMovements(Ultrasound ultrasound) {
        binding.movementsContainer.removeAllViews();
        sleptCard = createCard(this, R.raw.icon_regular_movements_ultrasound_slept, R.raw.icon_selected_movements_ultrasound_slept, R.string.movement_slept);
        binding.movementsContainer.addView(sleptCard.binding.getRoot());
        armsCard = createCard(this, R.raw.icon_regular_movements_ultrasound_arms, R.raw.icon_selected_movements_ultrasound_arms, R.string.movement_arms);
        binding.movementsContainer.addView(armsCard.binding.getRoot());
        legsCard = createCard(this, R.raw.icon_regular_movements_ultrasound_legs, R.raw.icon_selected_movements_ultrasound_legs, R.string.movement_legs);
        binding.movementsContainer.addView(legsCard.binding.getRoot());
        headMoveCard = createCard(this, R.raw.icon_regular_movements_ultrasound_head, R.raw.icon_selected_movements_ultrasound_head, R.string.movement_head);
        binding.movementsContainer.addView(headMoveCard.binding.getRoot());
        bodyCard = createCard(this, R.raw.icon_regular_movements_ultrasound_body, R.raw.icon_selected_movements_ultrasound_body, R.string.movement_body);
        binding.movementsContainer.addView(bodyCard.binding.getRoot());
        grinCard = createCard(this, R.raw.icon_regular_movements_ultrasound_grin, R.raw.icon_selected_movements_ultrasound_grin, R.string.movement_grin);
        binding.movementsContainer.addView(grinCard.binding.getRoot());
        // Saved codes are selected before bindCardClick sets the listeners below, so restoring
        // them does not go through this activity's handlers. Codes outside 1 to 6 fall through the
        // switch.
        ArrayList<Integer> movements = ultrasound.getMovements();
        if (movements != null && !movements.isEmpty()) {
            Iterator<Integer> it = movements.iterator();
            while (it.hasNext()) {
                switch (it.next().intValue()) {
                    case 1:
                        sleptCard.select();
                        break;
                    case 2:
                        armsCard.select();
                        break;
                    case 3:
                        legsCard.select();
                        break;
                    case 4:
                        headMoveCard.select();
                        break;
                    case 5:
                        bodyCard.select();
                        break;
                    case 6:
                        grinCard.select();
                        break;
                }
            }
        }
        bindCardClick("Ultrasound Movements", sleptCard);
        bindCardClick("Ultrasound Movements", armsCard);
        bindCardClick("Ultrasound Movements", legsCard);
        bindCardClick("Ultrasound Movements", headMoveCard);
        bindCardClick("Ultrasound Movements", bodyCard);
        bindCardClick("Ultrasound Movements", grinCard);
    }

    /**
     * Restores the two radio sections. When a saved list is non-empty, performClick on the label
     * runs the toggle listener set just above, which flips the group's visibility. Saved code 1
     * then checks the normal button and code 2 the altered one.
     */
    private void setupNuchalAndAmniotic(Ultrasound ultrasound) {
        binding.nuchalScanLabel.setOnClickListener(view -> onNuchalToggle(view));
        binding.amnioticLiquidLabel.setOnClickListener(view -> onAmnioticToggle(view));
        ArrayList<Integer> nuchalScans = ultrasound.getNuchalScan();
        if (nuchalScans != null && !nuchalScans.isEmpty()) {
            binding.nuchalScanLabel.performClick();
            for (Integer scan : nuchalScans) {
                int scan2 = scan.intValue();
                if (scan2 == 1) {
                    binding.nuchalScanNormal.setChecked(true);
                } else if (scan2 == 2) {
                    binding.nuchalScanAltered.setChecked(true);
                }
            }
        }
        ArrayList<Integer> amnioticLiquids = ultrasound.getAmnioticLiquid();
        if (amnioticLiquids != null && !amnioticLiquids.isEmpty()) {
            binding.amnioticLiquidLabel.performClick();
            for (Integer liquid : amnioticLiquids) {
                int liquid2 = liquid.intValue();
                if (liquid2 == 1) {
                    binding.amnioticLiquidNormal.setChecked(true);
                } else if (liquid2 == 2) {
                    binding.amnioticLiquidAltered.setChecked(true);
                }
            }
        }
        // The check-change listeners are attached only after restoring, so the setChecked calls
        // above neither track events nor show the save button.
        binding.nuchalScanGroup.setOnCheckedChangeListener((button, checked) -> onNuchalChecked(button, checked));
        binding.amnioticLiquidGroup.setOnCheckedChangeListener((button, checked) -> onAmnioticChecked(button, checked));
    }

    /**
     * Two position cards: code 1 is head below and code 2 is head above. They use bindCardClick,
     * which, unlike bindGroup, deselects no other card.
     */
    private void setupPosition(Ultrasound ultrasound) {
        binding.positionContainer.removeAllViews();
        headBelowCard = createCard(this, R.raw.icon_regular_position_head_below, R.raw.icon_selected_position_head_below, R.string.head_below);
        binding.positionContainer.addView(headBelowCard.binding.getRoot());
        headAboveCard = createCard(this, R.raw.icon_regular_position_head_above, R.raw.icon_selected_position_head_above, R.string.head_above);
        binding.positionContainer.addView(headAboveCard.binding.getRoot());
        ArrayList<Integer> positions = ultrasound.getPosition();
        if (positions != null && !positions.isEmpty()) {
            for (Integer pos : positions) {
                int pos2 = pos.intValue();
                if (pos2 == 1) {
                    headBelowCard.select();
                } else if (pos2 == 2) {
                    headAboveCard.select();
                }
            }
        }
        bindCardClick("Ultrasound Position", headBelowCard);
        bindCardClick("Ultrasound Position", headAboveCard);
    }

    /**
     * A day without a saved ultrasound gets an empty one, so every setup method can read its lists
     * without a null check on the Ultrasound itself.
     */
    private void setupViews() {
        binding.iconBack.setOnClickListener(view -> onBackClicked(view));
        binding.iconInfo.setOnClickListener(view -> onUltrasoundInfoClicked(view));
        Ultrasound ultrasound = dayRecord.getUltrasound();
        if (ultrasound == null) {
            ultrasound = new Ultrasound();
        }
        setupDecimalFields(ultrasound);
        setupGender(ultrasound);
        setupPosition(ultrasound);
        setupMovements(ultrasound);
        setupNuchalAndAmniotic(ultrasound);
        binding.actionSave.setOnClickListener(view -> onSaveClicked(view));
    }

    /**
     * Focus alone shows the save button; losing focus leaves it as it is.
     */
    private void onBabySizeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            setSaveButtonVisible(true);
        }
    }

    private void onBabyWeightFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            setSaveButtonVisible(true);
        }
    }

    /**
     * Tapping the label shows or hides the radio group and swaps the arrow icon through
     * toggleSection.
     */
    private void onNuchalToggle(View view) {
        toggleSection(binding.nuchalScanLabel, binding.nuchalScanGroup);
    }

    private void onAmnioticToggle(View view) {
        toggleSection(binding.amnioticLiquidLabel, binding.amnioticLiquidGroup);
    }

    /**
     * Only a newly checked button is tracked, but any change shows the save button.
     */
    private void onNuchalChecked(RadioButton button, boolean checked) {
        if (checked) {
            trackEvent("Ultrasound Nuchal Scan");
        }
        setSaveButtonVisible(true);
    }

    private void onAmnioticChecked(RadioButton button, boolean checked) {
        if (checked) {
            trackEvent("Ultrasound Amniotic Acid");
        }
        setSaveButtonVisible(true);
    }

    /**
     * Routes the back icon through onBackPressed, so a pending edit is saved the same way as with
     * the system back.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onUltrasoundInfoClicked(View view) {
        openInfo();
    }

    private void onSaveClicked(View view) {
        saveUltrasound();
    }

    private void openInfo() {
        // pickTitle chooses a page title from the user's purpose, the given string and the three
        // titles. buildPageUrl joins that title with the app language, and BodySignalInfoActivity
        // shows the page under the ultrasound heading.
        String pageTitle = SignalPageUrls.pickTitle(
                userSession.getUser().getPurpose(),
                "ultrasound-ultrassonografia-pregnant",
                TITLE_1,
                TITLE_2,
                TITLE_3);
        startActivity(BodySignalInfoActivity.createIntent(
                this,
                getString(R.string.ultrasound),
                SignalPageUrls.buildPageUrl(pageTitle, menstrualPreferences.getLanguage())));
    }

    private void saveUltrasound() {
        hideKeyboard();
        // Builds a fresh Ultrasound from the widgets rather than editing the loaded one, so
        // anything cleared on screen is absent from the saved record. The day is stored and queued
        // for sync before any tracking.
        Ultrasound ultrasound = new Ultrasound();
        collectUltrasound(ultrasound);
        dayRecord.setUltrasound(ultrasound);
        dayRecordDao.saveDayRecord(dayRecord);
        SyncDayRecordsJob.queueDayRecord(dayRecord);

        // Size and weight events fire only for positive values, because the collect methods set
        // only values above zero.
        if (!ultrasound.isEmpty() && ultrasound.getBabySize() > 0.0f) {
            trackEvent("Ultrasound Baby Size");
        }
        if (!ultrasound.isEmpty() && ultrasound.getBabyWeight() > 0.0f) {
            trackEvent("Ultrasound Baby Weight");
        }
        // The caller receives RESULT_OK after every save, even when nothing was entered.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Flips the group between VISIBLE and GONE and sets the label's right-hand icon to match: a
     * right arrow when the group closes, a down arrow when it opens.
     */
    private void toggleSection(TextView label, LinearLayout content) {
        boolean visible = content.getVisibility() == View.VISIBLE;
        content.setVisibility(visible ? View.GONE : View.VISIBLE);
        int iconRes = visible ? R.drawable.ic_arrow_right_10dp : R.drawable.ic_arrow_down_10dp;
        label.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                iconRes,
                0);
    }

    private void trackEvent(String action) {
        // Every call logs the action under this event type. The unique event is sent only when
        // lastEventTimeStore reports the type as due, and the store then records it.
        int eventType = 34;
        if (lastEventTimeStore.isSymptomDue(eventType)) {
            EventTrackerUtils.trackUniqueSymptomClick(eventType);
            lastEventTimeStore.recordSymptom(eventType);
        }
        EventTrackerUtils.trackSymptomClick(eventType, action);
    }

    /**
     * Each collector writes one field only when the screen holds a value for it, so an untouched
     * section keeps the Ultrasound's default.
     */
    private void collectUltrasound(Ultrasound ultrasound) {
        collectBabySize(ultrasound);
        collectBabyWeight(ultrasound);
        collectGender(ultrasound);
        collectPosition(ultrasound);
        collectMovements(ultrasound);
        collectNuchalScan(ultrasound);
        collectAmnioticLiquid(ultrasound);
    }

    /**
     * An empty list is never set, so an unanswered section leaves the field unset. Codes 1 and 2
     * match those restored in setupNuchalAndAmniotic.
     */
    private void collectAmnioticLiquid(Ultrasound ultrasound) {
        ArrayList<Integer> values = new ArrayList<>();
        if (binding.amnioticLiquidNormal.isChecked()) {
            values.add(Integer.valueOf(1));
        }
        if (binding.amnioticLiquidAltered.isChecked()) {
            values.add(Integer.valueOf(2));
        }
        if (!values.isEmpty()) {
            ultrasound.setAmnioticLiquid(values);
        }
    }

    /**
     * Turns the locale separator back into a dot for Float.parseFloat, so 12,3 becomes 12.3.
     * Blank, unparsable, zero or negative text leaves the size unset.
     */
    private void collectBabySize(Ultrasound ultrasound) {
        String value = binding.babySizeInput.getText().toString().trim();
        if (!TextUtils.isEmpty(value)) {
            String normalized = value.replaceAll(separatorRegex, ".");
            try {
                float parsedValue = Float.parseFloat(normalized);
                if (parsedValue > 0f) {
                    ultrasound.setBabySize(parsedValue);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /**
     * Same parsing as collectBabySize; for example, 1234,5 is stored as 1234.5.
     */
    private void collectBabyWeight(Ultrasound ultrasound) {
        String value = binding.babyWeightInput.getText().toString().trim();
        if (!TextUtils.isEmpty(value)) {
            String normalized = value.replaceAll(separatorRegex, ".");
            try {
                float parsedValue = Float.parseFloat(normalized);
                if (parsedValue > 0f) {
                    ultrasound.setBabyWeight(parsedValue);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /**
     * The null checks treat a card that was never built as unselected. Codes 1 to 3 match those
     * read in setupGender.
     */
    private void collectGender(Ultrasound ultrasound) {
        ArrayList<Integer> values = new ArrayList<>();
        if (girlCard != null && girlCard.isSelected()) {
            values.add(Integer.valueOf(1));
        }
        if (boyCard != null && boyCard.isSelected()) {
            values.add(Integer.valueOf(2));
        }
        if (undefinedGenderCard != null && undefinedGenderCard.isSelected()) {
            values.add(Integer.valueOf(3));
        }
        if (!values.isEmpty()) {
            ultrasound.setGender(values);
        }
    }

    /**
     * Codes are written in card order, 1 to 6, matching the switch in setupMovements.
     */
    private void collectMovements(Ultrasound ultrasound) {
        ArrayList<Integer> values = new ArrayList<>();
        if (sleptCard != null && sleptCard.isSelected()) {
            values.add(Integer.valueOf(1));
        }
        if (armsCard != null && armsCard.isSelected()) {
            values.add(Integer.valueOf(2));
        }
        if (legsCard != null && legsCard.isSelected()) {
            values.add(Integer.valueOf(3));
        }
        if (headMoveCard != null && headMoveCard.isSelected()) {
            values.add(Integer.valueOf(4));
        }
        if (bodyCard != null && bodyCard.isSelected()) {
            values.add(Integer.valueOf(5));
        }
        if (grinCard != null && grinCard.isSelected()) {
            values.add(Integer.valueOf(6));
        }
        if (!values.isEmpty()) {
            ultrasound.setMovements(values);
        }
    }

    /**
     * Used for the position and movement cards. Selecting or deselecting hides the keyboard and
     * shows save, but only selecting tracks the action.
     */
    private void bindCardClick(final String action, SignalCardController controller) {
        controller.setListener(new SignalCardController.CardStateListener() {

            @Override
            public void onSelected() {
                DisplayUtils.hideKeyboard(AddUltrasoundActivity.this);
                trackEvent(action);
                setSaveButtonVisible(true);
            }

            @Override
            public void onDeselected() {
                DisplayUtils.hideKeyboard(AddUltrasoundActivity.this);
                setSaveButtonVisible(true);
            }
        });
    }

    /**
     * Codes 1 and 2 match those restored in setupNuchalAndAmniotic.
     */
    private void collectNuchalScan(Ultrasound ultrasound) {
        ArrayList<Integer> values = new ArrayList<>();
        if (binding.nuchalScanNormal.isChecked()) {
            values.add(Integer.valueOf(1));
        }
        if (binding.nuchalScanAltered.isChecked()) {
            values.add(Integer.valueOf(2));
        }
        if (!values.isEmpty()) {
            ultrasound.setNuchalScan(values);
        }
    }

    /**
     * Each selected card adds its code: 1 for head below, 2 for head above.
     */
    private void collectPosition(Ultrasound ultrasound) {
        ArrayList<Integer> values = new ArrayList<>();
        if (headBelowCard != null && headBelowCard.isSelected()) {
            values.add(Integer.valueOf(1));
        }
        if (headAboveCard != null && headAboveCard.isSelected()) {
            values.add(Integer.valueOf(2));
        }
        if (!values.isEmpty()) {
            ultrasound.setPosition(values);
        }
    }

    /**
     * Hidden on the first resume and shown by every edit handler. Its visibility also decides
     * whether back saves.
     */
    private void setSaveButtonVisible(boolean visible) {
        binding.actionSave.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the given cards act as a single-choice group. Selecting the target deselects every
     * other card in others, compared by reference so the target itself is skipped. It then hides
     * the keyboard, tracks the action and shows save, as bindCardClick does.
     */
    private void bindGroup(final String action, SignalCardController target, final SignalCardController... others) {
        target.setListener(new SignalCardController.CardStateListener() {

            @Override
            public void onSelected() {
                if (others != null) {
                    for (SignalCardController other : others) {
                        if (other != target) {
                            other.deselect();
                        }
                    }
                }
                DisplayUtils.hideKeyboard(AddUltrasoundActivity.this);
                trackEvent(action);
                setSaveButtonVisible(true);
            }

            @Override
            public void onDeselected() {
                DisplayUtils.hideKeyboard(AddUltrasoundActivity.this);
                setSaveButtonVisible(true);
            }
        });
    }

    @Override
    protected void initViews() {
        // Injection runs only when the app component exists. loadDayRecord, openInfo,
        // saveUltrasound and trackEvent all read the injected fields, so they depend on it having
        // run.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerAddUltrasoundComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .injectAddUltrasoundActivity(this);
        }
    }

    @Override
    public void onBackPressed() {
        // A visible save button means a pending edit, so back saves and finishes through
        // saveUltrasound instead of simply leaving.
        if (binding != null && binding.actionSave.getVisibility() == View.VISIBLE) {
            saveUltrasound();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadDayRecord must run before setupViews, which reads dayRecord, and the binding must
        // exist before setupViews touches any widget.
        loadDayRecord();
        binding = (ActivityAddUltrasoundBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_ultrasound);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only on the first resume: hide the save button so the screen opens without it, and move
        // focus to focusHolder so neither decimal field starts focused, since focusing one would
        // show save. Later resumes, such as returning from the info page, leave the button as the
        // user left it.
        if (!resumed) {
            setSaveButtonVisible(false);
            binding.focusHolder.requestFocus();
        }
        resumed = true;
    }

    @Override
    protected String getTrackingName() {
        return "Add ultrasound";
    }

    /**
     * Dagger generates DaggerAddUltrasoundComponent from this interface. It draws its dependencies
     * from AppComponent and provides the inject method called in initViews.
     */
    @Component(dependencies = {AppComponent.class})
    interface AddUltrasoundComponent extends AppComponent {
        void injectAddUltrasoundActivity(AddUltrasoundActivity activity);
    }
}
