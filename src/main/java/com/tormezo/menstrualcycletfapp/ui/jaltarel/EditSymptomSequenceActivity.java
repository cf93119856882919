/*
 * Lets the user arrange the signal cards for one day, given as epoch millis, and saves them
 * through the adapter when Done is tapped. The injected stores, filled in initViews, supply that
 * day's DayRecord, the contraception icon code and the user's purpose. onCreate hands all of these
 * to JaltaRelAdapter. Drag callbacks from the adapter start a 500 ms timer whose tick may nudge
 * the ScrollView on tablets. A one-time tutorial overlay is posted half a second after setup.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SymptomsSettingsBindingBase;
import app.formatting.DisplayUtils;
import app.util.TutorialOverlay;

import cycle.logic.CycleHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;

import anchor.ViewAnchorProvider;

public class EditSymptomSequenceActivity extends BaseActivity implements JaltaRelAdapter.DragListener {

    @Inject SymptomSequenceStore signalDao;
    @Inject DayRecordDao dayRecordDao;
    @Inject MenstrualCyclePreferences preferences;
    @Inject UserSessionPreferences userRepository;
    private SymptomsSettingsBindingBase binding;
    /**
     * The user's purpose value, read once in onCreate and passed to the adapter.
     */
    private int purpose;
    /**
     * Icon code from getContraceptionIconType: 0 when no icon applies, otherwise 81 to 86.
     */
    private int contraceptionIconType;
    private boolean isMenstrualDay;
    private JaltaRelAdapter adapter;
    /**
     * Must be positive; hasDayMillis rejects the 0 default and negative values.
     */
    private long dayMillis;
    /**
     * Never null after onCreate; an unsaved day gets a fresh DayRecord.
     */
    private DayRecord dayRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!hasDayMillis()) {
            finish();
            return;
        }

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_edit_symptom_sequence, null, false);
        setContentView(binding.getRoot());

        // A day with nothing stored yet gets a new DayRecord for the same millis, so the adapter
        // always receives a record.
        dayRecord = dayRecordDao.getDayRecord(dayMillis);
        if (dayRecord == null) {
            dayRecord = new DayRecord(dayMillis);
        }
        isMenstrualDay = CycleHelper.hasPregnancyInfoOn(dayMillis);
        // Both of these read userRepository, so injection must have happened before onCreate
        // reaches here.
        contraceptionIconType = getContraceptionIconType();
        purpose = userRepository.getUser().getPurpose();

        setupViews();
    }


    /**
     * Moves the scroll view in fixed 500 px steps toward a card picked by child index; nothing
     * happens when the binding or that child is missing.
     */
    private void scrollToCard(int cardIdx) {
        if (binding == null) {
            return;
        }
        View cardView = binding.symptomList.getChildAt(cardIdx);
        if (cardView == null) {
            return;
        }

        Rect scrollBounds = new Rect();
        binding.scrollView.getDrawingRect(scrollBounds);
        float cardTop = cardView.getY();
        float cardBottom = cardTop + cardView.getHeight();

        // Scrolls up when the card top lies more than 80 dp above the visible top, and down when
        // the card bottom is more than 16 dp below the visible bottom. For example, with visible
        // top 1000 px and 80 dp at 160 px, a card at y 800 triggers a 500 px scroll up.
        if (cardTop < scrollBounds.top - DisplayUtils.dpToPx(this, 80)) {
            binding.scrollView.smoothScrollBy(0, -500);
        } else if (scrollBounds.bottom + DisplayUtils.dpToPx(this, 16) < cardBottom) {
            binding.scrollView.smoothScrollBy(0, 500);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * True only between onResume and onPause, so a timer tick arriving while the screen is paused
     * does not scroll.
     */
    private boolean resumed = false;

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    private static final String EXTRA_DATE = "extra_day_millis";

    public static Intent createIntent(Context context, long dayMillis) {
        Intent intent = new Intent(context, EditSymptomSequenceActivity.class);
        intent.putExtra(EXTRA_DATE, dayMillis);
        return intent;
    }

    private boolean hasDayMillis() {
        // The 0 default stands for a missing extra.
        dayMillis = getIntent().getLongExtra(EXTRA_DATE, 0);
        return (dayMillis > 0);
    }

    private void setupViews() {
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.closeButton.setOnClickListener(this::onCloseClicked);

        // The adapter owns the card order and writes it through signalDao when saveSymptoms runs.
        adapter = new JaltaRelAdapter(this, purpose, isMenstrualDay, dayRecord, contraceptionIconType, signalDao);
        adapter.setDragListener(this);
        binding.symptomList.setLayoutManager(new LinearLayoutManager(this));
        binding.symptomList.setAdapter(adapter);
        ItemTouchHelper itemTouchHelper = adapter.getItemTouchHelper();
        // The adapter may return no touch helper, and then the list is not draggable.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(binding.symptomList);
        }

        // The Handler is bound to the main looper, since setupViews runs on the main thread, so
        // the hint appears about 500 ms after setup.
        new Handler().postDelayed(this::scheduleHint, 500);

        binding.doneButton.setOnClickListener(this::onDoneClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void scheduleHint() {
        runOnUiThread(this::showIntro);
    }

    private void onDoneClicked(View view) {
        // The adapter saves first, then RESULT_OK tells the caller the day changed, and then the
        // screen closes.
        adapter.saveSymptoms();
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void onSymptomChanged(RecyclerView.ViewHolder vh, Long aLong) {
        // Auto-scroll during a drag only happens on tablets.
        if (!DisplayUtils.isTablet(this)) {
            return;
        }
        if (resumed && vh != null) {
            scrollToCard(vh.getAdapterPosition());
        }
    }

    private float getCardWidth(View v) {
        // The card width handed to the tutorial overlay is the measured header width plus 12 dp of
        // margin.
        return v.getMeasuredWidth() + DisplayUtils.dpToPx(this, 12.0f);
    }

    /**
     * These three no-op handlers let the timer subscription ignore errors, completion and the
     * subscribe event.
     */
    private static void ignoreError(Throwable throwable) {
    }

    private static void ignoreComplete() {
    }

    private static void ignoreItem(Disposable disposable) {
    }

    private Disposable dragDisposable = null;

    @Override
    public void onDragStarted(RecyclerView.ViewHolder vh) {
        // The timer emits a single value after 500 ms on the io scheduler, so the tick is moved to
        // the UI thread before it touches views.
        dragDisposable = Observable.timer(500, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(aLong -> {
                            runOnUiThread(() -> onSymptomChanged(vh, aLong));
                        },
                        EditSymptomSequenceActivity::ignoreError,
                        EditSymptomSequenceActivity::ignoreComplete,
                        EditSymptomSequenceActivity::ignoreItem);
    }

    @Override
    public void onDragEnded() {
        // A drag that ends within 500 ms cancels the pending tick, so no scroll follows.
        if (dragDisposable != null) {
            if (!dragDisposable.isDisposed()) {
                dragDisposable.dispose();
            }
        }
    }

    /**
     * Walks the user's contraception settings and the contraceptive reminder to pick an icon code
     * for dayMillis. For example, a user with hormonal contraception 1, type 3 and a matching
     * reminder whose patch removal day is this day gets 84.
     */
    private int getContraceptionIconType() {
        User user = userRepository.getUser();

        // Any value other than 1 means no icon.
        if (user.getHormonalContraception() != 1) {
            return 0;
        }

        final int contraceptionType = user.getHormonalContraceptionType();
        // Type 0 gets icon 81 without consulting the reminder.
        if (contraceptionType == 0) {
            return 81;
        }

        // Purpose 4 suppresses the reminder-based icons.
        if (userRepository.getUser().getPurpose() == 4) {
            return 0;
        }

        Reminders reminders = userRepository.getReminders();
        if (reminders == null) {
            return 0;
        }
        ContraceptiveReminder contraceptiveReminder = reminders.getContraceptiveReminder();
        if (contraceptiveReminder == null) {
            return 0;
        }
        // The reminder counts only when its type matches the user's contraception type.
        if (contraceptionType != contraceptiveReminder.getType()) {
            return 0;
        }
        if (contraceptiveReminder.isRemindIntakeEndDate()) {
            // Once the intake end date is strictly before this day there is no icon; a day exactly
            // on the end date still gets one.
            if (contraceptiveReminder.getIntakeEndDateMillis() < this.dayMillis) {
                return 0;
            }
        }

        // Type 1 checks injection days, 3 patch insertion then removal, and 2 ring insertion then
        // removal; any other type, or a day that matches none, gives 0.
        switch (contraceptiveReminder.getType()) {
            case 1:
                if (contraceptiveReminder.isInjectionDay(dayMillis)) {
                    return 82;
                }
                break;

            case 3:
                if (contraceptiveReminder.isPatchInsertionDay(dayMillis)) {
                    return 83;
                }
                if (contraceptiveReminder.isPatchRemovalDay(dayMillis)) {
                    return 84;
                }
                break;

            case 2:
                if (contraceptiveReminder.isVaginalRingInsertionDay(dayMillis)) {
                    return 85;
                }
                if (contraceptiveReminder.isVaginalRingRemovalDay(dayMillis)) {
                    return 86;
                }
                break;

            default:
                break;
        }

        return 0;
    }

    private void showIntro() {
        // Shown only once. The flag is set only after show returns, so a failure swallowed below
        // leaves it unset and the hint is tried again next time.
        if (preferences.isSwapSymptomCardsGuideShown()) {
            return;
        }
        // The header view may not exist yet, in which case the hint is skipped.
        View v = adapter.getHeaderView();
        if (v == null) {
            return;
        }
        try {
            new TutorialOverlay.TutorialOverlayBuilder(this)
                    .anchor(new ViewAnchorProvider(v))
                    .cardWidth(() -> getCardWidth(v))
                    .text(getString(R.string.intro_text_swap_symptom_cards))
                    .build()
                    .show(this);

            preferences.setSwapSymptomCardsGuideShown(true);
        } catch (Exception ignore) {
        }
    }

    @Component(dependencies = AppComponent.class)
    interface SymptomSequenceComponent extends AppComponent {
        void inject(EditSymptomSequenceActivity editSymptomSequenceActivity);
    }

    @Override
    protected void initViews() {
        // With no app component nothing is injected, and the @Inject fields stay null.
        if (Injector.INSTANCE.appComponent() != null) {
            EditSymptomSequenceComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected String getTrackingName() {
        return "Settings day signals";
    }
}
