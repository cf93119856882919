/*
 * Exercises the reminder and notification paths end to end under Robolectric. Each test drives a
 * screen or runs a worker, then checks the local settings, the day records and the posted
 * notifications, and often the HTTP server's copy of the account as well. The server and its data
 * directory are static and shared by all tests. Tests that stop the server bring it back up on the
 * same port and directory, so accounts made earlier stay readable. Workers run as unique
 * WorkManager work, and the test polls until they finish. Because "today" is the real day, every
 * stored cycle start is placed as a whole number of days before today's start.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.tormezo.menstrualcycletfapp.appupgrade.AppVersionUpgradeNotifier;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.notification.MyFirebaseMessagingService;
import com.tormezo.menstrualcycletfapp.service.MedicationAutoSelectorJob;
import com.tormezo.menstrualcycletfapp.service.PillDayRecordJob;
import com.tormezo.menstrualcycletfapp.service.reminders.ContraceptiveReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.OvulationDayReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodEndReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartAdvanceReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartDefaultReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PillReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.RescheduleAllRemindersJob;
import com.tormezo.menstrualcycletfapp.service.reminders.TemperatureReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.CreateGuestUserJob;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.ui.AppUpdateAlertActivity;
import com.tormezo.menstrualcycletfapp.ui.graph.CardTooltipView;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.AddJaltaRelActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddContraceptiveReminderActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.ReminderInfoDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.LoginActivity;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;
import com.tormezo.menstrualcycletfapp.ui.view.TimePickerView;
import com.tormezo.trocandofraldas.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.formatting.DateFormats;
import server.ApiServer;

import static com.tormezo.menstrualcycletfapp.StartHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 20-25 (reminders and notifications): the screens are driven as a user would, the workers
 * run through WorkManager, "today" is the real day (DateFormats has no clock seam), so the stored
 * cycle is placed relative to it; notifications are read from Robolectric's notification manager.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000. Cycle starts and reminder dates are built by
     * adding or subtracting whole multiples of it from DateFormats.getTodayStartMillis().
     */
    private static final long DAY = 86_400_000L;
    /**
     * The average cycle length that becomeGuest stores. A start placed CYCLE days before today
     * makes today day 29, the day after the last day, which is the expected period day.
     */
    private static final int CYCLE = 28;
    /** The notification slot shared by the period start, advance and late reminders. */
    private static final int ID_PERIOD_START = 7012;

    /**
     * Shared by every test and reassigned whenever a test restarts it, so helpers always read the
     * live instance through this field.
     */
    private static ApiServer server;
    /**
     * The server keeps its accounts in this directory. Restarts reuse it so earlier data survives,
     * and account() reads the stored account back from it.
     */
    private static File serverDir;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port. The chosen port is read back from the base
        // URL whenever the server has to restart on the same one.
        serverDir = Files.createTempDirectory("api-server").toFile();
        server = ApiServer.start(0, serverDir);
        // Set before any test runs, so that the requests the app makes during the tests go to this
        // server.
        System.setProperty("app.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Stops whichever instance the field holds at the end, which may be one restarted by a
        // test.
        server.stop();
    }

    /** Robolectric's network has no validated capability, which WorkManager's CONNECTED needs. */
    @Before
    public void validatedNetwork() {
        // The capabilities are marked both internet and validated. Setting them on the shadow does
        // not notify listeners that are already registered, so the loop below tells each callback
        // directly. Without that loop, work constrained to a connection would stay enqueued.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
    }

    // ---------------------------------------------------------------- jobs

    /**
     * Job 20: the screen lists the stored pill reminder and opens its info; the period start
     * reminder is switched on with a time and text, stored, scheduled and sent to the server.
     */
    @Test
    public void remindersScreenStoresSchedulesAndSendsAReminder() throws Exception {
        // Gives the test a logged-in user with a server account, which the reminder sync needs
        // before it can send anything.
        becomeGuest();
        PillReminder pill = new PillReminder();
        pill.setPill("Iron");
        pill.setReminders(Collections.singletonList(new Reminder(8, 0)));
        Reminders reminders = new Reminders();
        reminders.addOrUpdatePillReminder(pill);
        // Stored before the screen opens, so the screen lists this pill reminder when it starts.
        c().getSettings().setReminders(reminders);
        Activity screen = StartHost.follow(new Intent(app(), RemindersActivity.class));
        assertTrue(StartHost.visibleTexts(screen.getWindow().getDecorView()).contains("Iron"));
        // With a pill listed, pills are added with the add button: the first-pill switch hides.
        assertFalse(screen.findViewById(R.id.pillReminderSwitch).isShown());
        screen.findViewById(R.id.actionInfo).performClick();
        // Clicking the info action only records an intent to start an activity; following that
        // intent brings the dialog activity up so it can be checked.
        Activity info = StartHost.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(info instanceof ReminderInfoDialogActivity && !info.isFinishing());

        // Switching the reminder on comes first, so that the time picker and the text below are
        // the values that get saved.
        screen.findViewById(R.id.periodStartSwitch).performClick();
        ((TimePickerView) screen.findViewById(R.id.timePickerPeriodStart)).setTime(21, 5);
        ((EditText) screen.findViewById(R.id.reminderTextPeriodStart)).setText("Period today");
        // Saving enqueues SyncRemindersJob. awaitWork waits until that work exists and has
        // finished, so the server check further down sees the sent reminder.
        screen.findViewById(R.id.actionSave).performClick();
        awaitWork("SyncRemindersJob");

        assertTrue(screen.isFinishing());
        Reminder stored = c().getSettings().getReminders().getPeriodStartReminder();
        assertEquals(21, stored.getHour24Format());
        assertEquals(5, stored.getMinute());
        assertEquals("Period today", stored.getText());
        // Scheduling happens on save, without any further call from the test.
        assertTrue(isPending("PeriodStartReminderJob"));
        // The server's stored account must carry the same reminder id as the local copy, which
        // shows the record was sent and not made up on the server.
        JsonObject sent = account().getAsJsonObject("reminders").getAsJsonObject("periodStartReminder");
        assertEquals(stored.getId(), sent.get("id").getAsString());
        assertEquals("Period today", sent.get("text").getAsString());
    }

    /**
     * A failed online save leaves the screen open: a reminder switched off there can be switched on
     * again, and the next failure stores the reminders here for the sync job.
     */
    @Test
    public void aReminderSwitchedOffCanBeSwitchedOnAgainAfterAFailedSave() throws Exception {
        // A login with a unique email each run, so the user has no guest account and saving has to
        // go online.
        c().getSettings().login(new User("Ana", null, "ana" + System.nanoTime() + "@mail.example"));
        Reminders reminders = new Reminders();
        reminders.setPeriodStartReminder(textReminder("Period"));
        c().getSettings().setReminders(reminders);
        Activity screen = StartHost.follow(new Intent(app(), RemindersActivity.class));
        // Clicking the switch of a reminder that is on asks for confirmation. Idling the main
        // looper shows the dialog, and its positive button confirms the switch-off.
        screen.findViewById(R.id.periodStartSwitch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.actionPositive).performClick();
        // The port is kept so the server can come back at the same URL the app already uses.
        int port = URI.create(server.getBaseUrl()).getPort();
        // With the server down, the save that follows fails.
        server.stop();
        try {
            screen.findViewById(R.id.actionSave).performClick();
            // The condition is never true, so this simply idles for the full 2 s and lets the
            // failed request finish.
            idleUntil(() -> false, 2000);
            assertFalse(screen.isFinishing());

            // The same switch turns the reminder back on, with a new time of 07:30.
            screen.findViewById(R.id.periodStartSwitch).performClick();
            ((TimePickerView) screen.findViewById(R.id.timePickerPeriodStart)).setTime(7, 30);
            screen.findViewById(R.id.actionSave).performClick();
            // The second failed save has to finish the screen within 2 s. Per the test's comment,
            // this time the reminders are stored locally for the sync job.
            assertTrue(idleUntil(screen::isFinishing, 2000));
        } finally {
            // Restarted in finally with the same port and data directory, so later tests still
            // reach their accounts even if an assertion above fails.
            server = ApiServer.start(port, serverDir, 1234, 0, null);
        }
        // The 07:30 value is stored locally even though the server never received it.
        assertEquals(7, c().getSettings().getReminders().getPeriodStartReminder().getHour24Format());
    }

    /** Job 21: the method is stored on the user and sent; its reminder is added with it. */
    @Test
    public void contraceptionMethodIsStoredSyncedAndItsReminderAdded() throws Exception {
        becomeGuest();
        Activity screen = StartHost.follow(new Intent(app(), SetContraceptionActivity.class));
        View root = screen.getWindow().getDecorView();
        // Before "yes" is chosen, the injection option is not among the visible texts, so the type
        // list appears only after that answer.
        assertFalse(StartHost.visibleTexts(root).contains(screen.getString(R.string.contraception_type_injection)));
        screen.findViewById(R.id.layoutYes).performClick();
        assertTrue(StartHost.visibleTexts(screen.findViewById(R.id.layoutTypeOne))
                .contains(screen.getString(R.string.contraception_type_injection)));
        screen.findViewById(R.id.layoutTypeOne).performClick();
        // Next, after a type is picked, opens the contraceptive reminder editor. It is followed
        // from the recorded intent.
        screen.findViewById(R.id.btnNext).performClick();
        Activity reminder = StartHost.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(reminder instanceof AddContraceptiveReminderActivity);
        reminder.findViewById(R.id.saveButton).performClick();
        // Both syncs are awaited, because the method goes with the user and its reminder goes with
        // the reminders.
        awaitWork("SyncUserJob", "SyncRemindersJob");

        User user = c().getSettings().getUser();
        // Type 1 is the first layout clicked, layoutTypeOne, and the reminder created with it
        // carries the same type.
        assertEquals(1, user.getHormonalContraception());
        assertEquals(1, user.getHormonalContraceptionType());
        assertEquals(1, c().getSettings().getReminders().getContraceptiveReminder().getType());
        assertTrue(isPending("ContraceptiveReminderJob"));
        assertEquals(1, account().getAsJsonObject("user").get("hormonalContraceptionType").getAsInt());
        assertEquals(1, account().getAsJsonObject("reminders").getAsJsonObject("contraceptiveReminder")
                .get("type").getAsInt());

        // Its job posts on an injection day (the start, then every 30 days), not the day before or after.
        long today = DateFormats.getTodayStartMillis();
        assertNull(contraceptionPostedWithStart(today + DAY));
        assertNull(contraceptionPostedWithStart(today - DAY));
        assertNotNull(contraceptionPostedWithStart(today - 30 * DAY));
        // The job schedules its next run whether or not it posted.
        assertTrue(isPending("ContraceptiveReminderJob"));
    }

    /**
     * Job 22: RescheduleAllRemindersJob schedules the stored BBT reminder; its run posts the
     * notification, whose tap opens VerifyAccessCodeActivity over the symptom screen of today.
     */
    @Test
    public void bbtReminderIsRescheduledPostedAndOpensTheCodeCheckFirst() throws Exception {
        becomeGuest();
        Reminders reminders = new Reminders();
        // Only the temperature reminder is stored, at 07:00.
        reminders.setBbtReminder(new Reminder(7, 0));
        c().getSettings().setReminders(reminders);

        // Rescheduling enqueues a job for the stored reminder. It also enqueues the late-period
        // job, which needs no stored reminder.
        run(RescheduleAllRemindersJob.class, "RescheduleAllRemindersJob");
        assertTrue(isPending("TemperatureReminderJob"));
        assertTrue(isPending("PeriodStartDefaultReminderJob"));
        run(TemperatureReminderJob.class, "TemperatureReminderJob");

        // Reads what the temperature job posted, under the id the test expects for it.
        Notification posted = notifications().getNotification(7011);
        assertNotNull(posted);
        // The tap carries a stack of intents. Index 1 is the symptom screen and index 2 is the
        // access-code check above it, so the check is shown first.
        Intent[] tap = shadowOf(posted.contentIntent).getSavedIntents();
        assertEquals(AddJaltaRelActivity.class.getName(), tap[1].getComponent().getClassName());
        assertEquals(VerifyAccessCodeActivity.class.getName(), tap[2].getComponent().getClassName());
        // Without an access code the check closes at once and leaves the symptom screen on top.
        assertTrue(StartHost.follow(tap[2]).isFinishing());
        // The run records today as the last temperature day.
        assertEquals(DateFormats.getTodayStartMillis(), c().getPregnancyStore().getBbtLastDayMillis());
        assertTrue(isPending("TemperatureReminderJob"));
    }

    /** Job 22, pills: a rescheduled intake posts under the pill's name up to its end day, once a day. */
    @Test
    public void pillReminderPostsUntilItsEndDayOncePerDay() throws Exception {
        becomeGuest();
        long today = DateFormats.getTodayStartMillis();
        PillReminder pill = new PillReminder();
        pill.setPill("Iron");
        Reminder intake = new Reminder(8, 0);
        pill.setReminders(Collections.singletonList(intake));
        pill.setRemindIntakeEndDate(true);
        // An end date of yesterday means this run falls on the day after the end.
        pill.setIntakeEndDateMillis(today - DAY);
        Reminders reminders = new Reminders();
        reminders.addOrUpdatePillReminder(pill);
        c().getSettings().setReminders(reminders);
        run(RescheduleAllRemindersJob.class, "RescheduleAllRemindersJob");
        // Each intake time has its own unique work, named by the intake's id.
        String name = "PillReminderJob_" + intake.getId();
        assertTrue(isPending(name));
        // The worker's input names both the pill reminder and the intake, under the keys the job
        // reads.
        Data ids = new Data.Builder().putString("extra_pill_reminder_id", pill.getId())
                .putString("extra_reminder_id", intake.getId()).build();

        // Past the end date the job posts nothing and schedules no next run, so the chain stops.
        run(PillReminderJob.class, name, ids); // the day after the end
        assertNull(notifications().getNotification(intake.getId().hashCode()));
        assertFalse(isPending(name));

        // Once the end date is moved to today and stored, the same intake is due again.
        pill.setIntakeEndDateMillis(today);
        reminders.addOrUpdatePillReminder(pill);
        c().getSettings().setReminders(reminders);
        run(PillReminderJob.class, name, ids);
        // Notifications are posted under the hash of the intake id, and their title is the pill's
        // name.
        Notification posted = notifications().getNotification(intake.getId().hashCode());
        assertEquals("Iron", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertTrue(isPending(name));
        // Clearing the notifications and running again on the same day checks that a second run
        // posts nothing, so the reminder is posted once a day.
        notificationManager().cancelAll();
        run(PillReminderJob.class, name, ids);
        assertNull(notifications().getNotification(intake.getId().hashCode()));
    }

    /** Job 23: the pill reminder fills its days since its start; a medication chosen ahead fills today. */
    @Test
    public void pillAndMedicationDaysAreFilled() throws Exception {
        becomeGuest();
        long today = DateFormats.getTodayStartMillis();
        PillReminder pill = new PillReminder();
        pill.setPill("Iron");
        pill.setReminders(Collections.singletonList(new Reminder(8, 0)));
        // A start of today means today is the only day to fill.
        pill.setIntakeStartDateMillis(today);
        Reminders reminders = new Reminders();
        reminders.addOrUpdatePillReminder(pill);
        c().getSettings().setReminders(reminders);
        // Stores an auto-selected medication of type 3, paired with a day two days from now.
        c().getUpdateRequestStore().saveMedicationAutoSelector(3, today + 2 * DAY);

        run(PillDayRecordJob.class, "PillDayRecordJob");
        run(MedicationAutoSelectorJob.class, "MedicationAutoSelectorJob");

        // Both jobs write into today's single day record, which holds the pill from the reminder
        // and the medication type.
        DayRecord record = c().dayRecordDao().getDayRecord(today);
        assertEquals("Iron", record.getPills().getPills().get(0).getText());
        // The filled pill carries the intake's id, not the pill reminder's id.
        assertEquals(pill.getReminders().get(0).getId(), record.getPills().getPills().get(0).getId());
        assertEquals(Collections.singletonList(3), record.getMedication().getTypes());
        // The pill job records today as the last day it filled, and per the test's comment it
        // fills days from the start onward.
        assertEquals(today, c().getUpdateRequestStore().getDailyPillsLastDayRecordMillis());
        assertTrue(c().getUpdateRequestStore().getMedicationAutoSelectors().containsKey(3));
        assertTrue(isPending("PillDayRecordJob"));
        assertTrue(isPending("MedicationAutoSelectorJob"));
    }

    /**
     * Jobs 20 and 23 from the screen: the pill switch opens the pill editor, whose reminder with two
     * intake times is stored; its days are filled with both intakes, and the day's screen shows them.
     */
    @Test
    public void pillReminderWithTwoIntakesIsStoredAndFillsItsDays() throws Exception {
        becomeGuest();
        Activity reminders = StartHost.follow(new Intent(app(), RemindersActivity.class));
        // With no pills stored, the switch opens the pill editor instead of turning anything on.
        reminders.findViewById(R.id.pillReminderSwitch).performClick();
        Activity screen = StartHost.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.nameEditText)).setText("Iron");
        screen.findViewById(R.id.reminder).performClick();
        // Opens the intakes-per-day picker. The looper is idled so the picker is laid out before a
        // row is tapped.
        screen.findViewById(R.id.intakesPerDayValue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the row that gives two intakes per day, as the size check below confirms.
        OnboardingTest.tapRows(screen.findViewById(R.id.intakesPerDayPicker), 1);
        screen.findViewById(R.id.actionSave2).performClick();
        assertTrue(screen.isFinishing());

        PillReminder stored = c().getSettings().getReminders().getPillReminders().get(0);
        assertEquals("Iron", stored.getPill());
        assertEquals(2, stored.getReminders().size());
        run(PillDayRecordJob.class, "PillDayRecordJob");
        long today = DateFormats.getTodayStartMillis();
        List<Pills.Pill> pills = c().dayRecordDao().getDayRecord(today).getPills().getPills();
        assertEquals(2, pills.size());
        // The filled pills keep the order of the intake times, so the second pill carries the
        // second intake's id.
        assertEquals(stored.getReminders().get(1).getId(), pills.get(1).getId());
        Activity day = StartHost.follow(AddJaltaRelActivity.createIntent(app(), today));
        // The day screen's text is polled for up to 2 s rather than read once.
        assertTrue(idleUntil(() -> StartHost.visibleTexts(day.getWindow().getDecorView()).contains("Iron"), 2000));
    }

    /** Job 24: update requests (31 stored, 30 not), a reminder push, a new token, then a logout push. */
    @Test
    public void pushMessagesActAsTheirTypeSays() throws Exception {
        becomeGuest();
        Reminders reminders = new Reminders();
        Reminder bbt = new Reminder(7, 0);
        reminders.setBbtReminder(bbt);
        c().getSettings().setReminders(reminders);
        // The service is created directly, so push handling is called on it without any delivery.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // Type 2 with minVersion 31 is stored as the compulsory update, keeping its message.
        push(service, "{type:2,title:'Update',message:'Now',data:{minVersion:31}}");
        // Type 3 with minVersion 30 is not stored as a recommended update, as the null check below
        // shows.
        push(service, "{type:3,title:'Soon',message:'Later',data:{minVersion:30}}");
        // A reminder push names the stored temperature reminder by id and a time one hour after
        // today's start. It posts under the same id the temperature job uses.
        push(service, "{type:4,data:{reminderType:1,reminderId:'" + bbt.getId() + "',reminderTime:"
                + (DateFormats.getTodayStartMillis() + 3600_000L) + "}}");
        // A new token enqueues RegisterFCMJob. Once it finishes, the server holds exactly one push
        // registration for the account.
        service.onNewToken("token-2");
        awaitWork("RegisterFCMJob");

        assertEquals("Now", c().getUpdateRequestStore().getCompulsoryAppUpdate().getMessage());
        assertNull(c().getUpdateRequestStore().getRecommendedAppUpdate());
        assertNotNull(notifications().getNotification(7011));
        assertTrue(c().getSettings().isFcmRegistered());
        assertEquals(1, account().getAsJsonObject("pushRegistrations").size());

        User user = c().getSettings().getUser();
        // An email is set on the user before the type 1 push, which then logs the user out.
        user.setEmail("ana@mail.example");
        c().getSettings().updateUser(user);
        push(service, "{type:1}");
        assertFalse(c().getSettings().isUserLoggedIn());
    }

    /** Job 25: a stored recommended update request makes the hub open the alert, which can be put off. */
    @Test
    public void hubShowsTheStoredRecommendedUpdateWhichCanBePutOff() throws Exception {
        becomeGuest();
        // A stored recommended request for version 31 is all the hub needs to open the alert.
        c().getUpdateRequestStore().setRecommendedAppUpdate(new AppUpdateRequest(31, "Update", "A better version"));

        // The activity that follow() returns is the alert the hub started, not the hub itself.
        Activity screen = StartHost.follow(MainActivity.createIntent(app(), false));

        assertTrue(screen.getClass().getName(), screen instanceof AppUpdateAlertActivity);
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StartHost.visibleTexts(alert).contains("A better version"));
        // The negative button puts the update off and closes the alert once the looper runs.
        alert.findViewById(R.id.actionNegative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /**
     * Job 25: a server that needs a newer app answers the login with body code 410; the compulsory
     * alert opens over the app, and its button opens the app's store page while the alert stays.
     */
    @Test
    public void serverRefusingThisVersionOpensTheCompulsoryUpdateAlert() throws Exception {
        // The restarted server requires version 31 and refuses this app's login with body code
        // 410.
        restartServer(31);
        try {
            Activity login = StartHost.follow(new Intent(app(), LoginActivity.class));
            ((EditText) login.findViewById(R.id.emailEditText)).setText("ana@mail.example");
            ((EditText) login.findViewById(R.id.passwordEditText)).setText("secret");
            login.findViewById(R.id.actionLogin).performClick();
            Intent[] started = new Intent[1];
            // The one-element array carries the started intent out of the lambda. The login is
            // given up to 15 s to answer and start the next screen.
            idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 15000);

            Activity screen = StartHost.follow(started[0]);
            assertTrue(screen.getClass().getName(), screen instanceof AppUpdateAlertActivity);
            View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(StartHost.visibleTexts(alert).toString(),
                    StartHost.visibleTexts(alert).contains("A newer version of the app is required. Please update the app."));
            // A compulsory alert has no way to put the update off, because its negative button is
            // gone.
            assertEquals(View.GONE, alert.findViewById(R.id.actionNegative).getVisibility());
            alert.findViewById(R.id.actionPositive).performClick();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store intent views the app's own package.
            assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
            // The alert stays open after sending the user to the store, so the app stays blocked.
            assertFalse(screen.isFinishing());
        } finally {
            // Restored to no version requirement in finally, so later logins are not refused.
            restartServer(0);
        }
    }

    /**
     * After an upgrade from a version before 22, a user with hormonal contraception gets a hint on
     * the hub; its tap opens the forced contraception choice, whose answer clears the force.
     */
    @Test
    public void upgradeFromBefore22ForcesTheContraceptionChoice() throws Exception {
        becomeGuest();
        User user = c().getSettings().getUser();
        // Purpose 2 with hormonal contraception 1 is the user the upgrade hint is shown to.
        user.setPurpose(2);
        user.setHormonalContraception(1);
        c().getSettings().updateUser(user);
        // An open cycle that started 10 days ago, so the hub has a current cycle.
        storeCycle(DateFormats.getTodayStartMillis() - 10 * DAY);
        // Marks the last run as version 21. commit() writes it synchronously, before init reads
        // it.
        app().getSharedPreferences("app_version_upgrade", Context.MODE_PRIVATE).edit()
                .putInt("last_version_code", 21).commit();
        // init compares the stored version with the running one and sets the force flag for this
        // upgrade.
        AppVersionUpgradeNotifier.init(app(), (MenstrualCycleTFApp) app()); // as the new version's start does
        assertTrue(c().getUpdateRequestStore().isForceSelectContraceptionMethod());

        Activity hub = StartHost.follow(MainActivity.createIntent(app(), false));
        // The hint is found by its view type, because the test does not give it an id.
        View hint = find(hub.getWindow().getDecorView(), CardTooltipView.class);
        assertNotNull("the upgrade hint", hint);
        // A single down event at (1, 1) counts as the tap. Idling 2 s lets any delayed start run.
        hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetContraceptionActivity.class.getName(), ask.getComponent().getClassName());
        // The contraception screen is opened in forced mode through this extra.
        assertTrue(ask.getBooleanExtra("extra_force_select_on_app_update", false));

        Activity choice = StartHost.follow(ask);
        // Option two sets hormonal contraception to 2 and clears the force flag before the screen
        // finishes.
        choice.findViewById(R.id.layoutOptionTwo).performClick();
        choice.findViewById(R.id.btnNext).performClick();
        assertTrue(choice.isFinishing());
        assertEquals(2, c().getSettings().getUser().getHormonalContraception());
        assertFalse(c().getUpdateRequestStore().isForceSelectContraceptionMethod());
        // Delivering the result back to the hub must not close it.
        shadowOf(hub).receiveResult(ask, Activity.RESULT_OK, null);
        assertFalse(hub.isFinishing());
    }

    // ---------------------------------------------------------------- due-day rules

    /**
     * A 28-day cycle's last day is its day 28 and the period is expected the day after, as Today's
     * "remaining days" and the predicted cycles show. The advance reminder comes on the last day
     * only; the start reminder on the expected day and, while no period is logged, on each later day.
     */
    @Test
    public void periodStartAndAdvanceComeOnTheirDays() throws Exception {
        becomeGuest();
        Reminders reminders = new Reminders();
        reminders.setPeriodStartReminder(textReminder("start"));
        reminders.setPeriodStartAdvanceReminder(textReminder("advance"));
        c().getSettings().setReminders(reminders);
        // Cycle day numbers start at 1 on the start day. A start n days ago makes today day n + 1,
        // so this start makes today day 29, the expected day.
        long dueToday = DateFormats.getTodayStartMillis() - CYCLE * DAY; // a start that expects the period today

        // A start 26 days ago makes today day 27, which is too early for the advance reminder.
        assertNull(postedFor(dueToday + 2 * DAY, PeriodStartAdvanceReminderJob.class, ID_PERIOD_START));
        assertNull(postedFor(dueToday, PeriodStartAdvanceReminderJob.class, ID_PERIOD_START));
        // A start 27 days ago makes today day 28, the last day, which is the only day the advance
        // reminder posts.
        assertEquals("advance", postedFor(dueToday + DAY, PeriodStartAdvanceReminderJob.class, ID_PERIOD_START));

        // On day 28 the start reminder stays silent, but the job schedules its next run.
        assertNull(postedFor(dueToday + DAY, PeriodStartReminderJob.class, ID_PERIOD_START));
        assertTrue(isPending("PeriodStartReminderJob"));
        assertEquals("start", postedFor(dueToday, PeriodStartReminderJob.class, ID_PERIOD_START));
        // Clears the recorded day of the last start reminder, so the next run on the same real day
        // is not treated as already posted.
        c().getPregnancyStore().setPeriodStartLastDayMillis(0);
        // A start 29 days ago makes today day 30. The period is late and none is logged, so the
        // start reminder posts again.
        assertEquals("start", postedFor(dueToday - DAY, PeriodStartReminderJob.class, ID_PERIOD_START));
    }

    /** The period end reminder: on cycle days 2-12, not on the start day nor on day 13, once a day. */
    @Test
    public void periodEndComesOnDaysTwoToTwelveOncePerDay() throws Exception {
        becomeGuest();
        Reminders reminders = new Reminders();
        reminders.setPeriodEndReminder(textReminder("ended?"));
        c().getSettings().setReminders(reminders);
        long today = DateFormats.getTodayStartMillis();

        // A start of today makes today day 1, the start day, so nothing is posted.
        assertNull(postedFor(today, PeriodEndReminderJob.class, 7013));
        // A start 12 days ago makes today day 13, which is past the window.
        assertNull(postedFor(today - 12 * DAY, PeriodEndReminderJob.class, 7013));
        assertTrue(isPending("PeriodEndReminderJob"));
        // A start 11 days ago makes today day 12, the last day the end reminder posts. The second
        // run on the same day posts nothing.
        assertEquals("ended?", postedFor(today - 11 * DAY, PeriodEndReminderJob.class, 7013));
        assertNull(postedFor(today - 11 * DAY, PeriodEndReminderJob.class, 7013));
    }

    /** The ovulation reminder posts on the estimated ovulation day (day 14, in a day 10-15 window), not the day before. */
    @Test
    public void ovulationPostsOnlyOnTheEstimatedDay() throws Exception {
        becomeGuest();
        Reminders reminders = new Reminders();
        reminders.setOvulationDateReminder(textReminder("ovulation"));
        c().getSettings().setReminders(reminders);
        long today = DateFormats.getTodayStartMillis();

        // A start 12 days ago makes today day 13. Ovulation is expected on day 14, so the reminder
        // does not post yet.
        assertNull(postedFor(today - 12 * DAY, OvulationDayReminderJob.class, 7014)); // ovulation tomorrow
        assertTrue(isPending("OvulationDayReminderJob"));

        // A start 13 days ago makes today day 14, the estimated ovulation day.
        assertEquals("ovulation", postedFor(today - 13 * DAY, OvulationDayReminderJob.class, 7014));
    }

    /**
     * The late-period reminder (08:30, no setting needed) comes from the expected day on, which
     * Today counts as "1 day late", not on the cycle's last day; and only to a user who has not
     * opened the app for four days.
     */
    @Test
    public void latePeriodReminderComesFromTheExpectedDayToAnAbsentUser() throws Exception {
        becomeGuest();
        // As in the period start test, this start makes today day 29, the expected day.
        long dueToday = DateFormats.getTodayStartMillis() - CYCLE * DAY;
        String late = app().getString(R.string.default_reminder_text_period_start_late_days);

        // A start 27 days ago makes today day 28, the last day, and the late reminder does not
        // post on it.
        assertNull(postedFor(dueToday + DAY, PeriodStartDefaultReminderJob.class, ID_PERIOD_START));
        assertTrue(isPending("PeriodStartDefaultReminderJob"));
        // On the expected day and the day after, the late reminder posts the app's default late
        // text.
        assertEquals(late, postedFor(dueToday, PeriodStartDefaultReminderJob.class, ID_PERIOD_START));
        assertEquals(late, postedFor(dueToday - DAY, PeriodStartDefaultReminderJob.class, ID_PERIOD_START));

        // Opening the hub counts as a visit. Afterwards the user is no longer absent, so the next
        // run posts nothing.
        StartHost.follow(MainActivity.createIntent(app(), false)); // the user opens the app
        assertNull(postedFor(dueToday - DAY, PeriodStartDefaultReminderJob.class, ID_PERIOD_START));
    }

    // ---------------------------------------------------------------- helpers

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static AppComponent c() {
        // The app's component, which supplies every store, DAO and the WorkManager these tests
        // use.
        return Injector.INSTANCE.appComponent();
    }

    /** Logs a user without email in locally with 28-day cycles, and gets her a guest account. */
    private static void becomeGuest() throws Exception {
        // Logs in locally with neither a password nor an email, then waits for the guest account
        // the server creates.
        c().getSettings().login(new User("Ana", null, null));
        CreateGuestUserJob.enqueue();
        awaitWork("CreateGuestUserJob");
        CycleBasicInfo info = new CycleBasicInfo();
        // A 28-day cycle with a 5-day period. The due-day tests count their days from these
        // values.
        info.setAvgCycleLength(CYCLE);
        info.setAvgPeriodLength(5);
        c().getSettings().setCycleBasicInfo(info);
    }

    /** Makes the cycle starting on the given day, fertile on days 10-15, the only, open, stored cycle. */
    private static void storeCycle(long startDay) {
        // Deletes every stored cycle by its start day, so the new cycle is the only one.
        for (Cycle cycle : c().cycleDao().getAllCycles()) {
            c().cycleDao().deleteCycle(cycle.getStartDayMillis());
        }
        Cycle cycle = new Cycle(startDay);
        // Start + 9 days is day 10 and start + 14 days is day 15, which gives the fertile window
        // of days 10 to 15.
        cycle.setFertileWindowStartDayMillis(startDay + 9 * DAY);
        cycle.setFertileWindowEndDayMillis(startDay + 14 * DAY);
        c().cycleDao().saveCycle(cycle);
    }

    /** Stores the cycle starting then, runs the job once and returns the text it posted under the id. */
    private static String postedFor(long cycleStart, Class<? extends ListenableWorker> job, int id) throws Exception {
        storeCycle(cycleStart);
        // Clears old notifications first, so a notification left by an earlier run cannot pass for
        // this one.
        notificationManager().cancelAll();
        // Runs under the worker's simple name. A next run the job schedules under that name is
        // then what isPending sees.
        run(job, job.getSimpleName());
        Notification posted = notifications().getNotification(id);
        // Returns the body text, which for textReminder reminders is the text they were given.
        return posted == null ? null : String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Stores the contraceptive reminder's start, runs its job and returns what it posted. */
    private static Notification contraceptionPostedWithStart(long start) throws Exception {
        Reminders reminders = c().getSettings().getReminders();
        // Changes only the start date of the stored contraceptive reminder and stores the
        // reminders back before the job reads them.
        reminders.getContraceptiveReminder().setIntakeStartDateMillis(start);
        c().getSettings().setReminders(reminders);
        notificationManager().cancelAll();
        run(ContraceptiveReminderJob.class, "ContraceptiveReminderJob");
        // Reads the notification under the id this test expects the contraceptive job to post.
        return notifications().getNotification(7015);
    }

    /** Restarts the server stand-in on its port with its data, needing the given app version. */
    private static void restartServer(int minVersion) {
        // Keeps the port and the data directory, so the app's URL and the existing accounts stay
        // valid across the restart.
        int port = URI.create(server.getBaseUrl()).getPort();
        server.stop();
        server = ApiServer.start(port, serverDir, 1234, minVersion, null);
    }

    /**
     * Searches depth first in pre-order and returns the first view of the type, starting with the
     * view itself. Returns null if there is none.
     */
    private static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Reminder textReminder(String text) {
        // Every text reminder is set for 09:00. The due-day tests depend only on the day, not on
        // this time.
        Reminder reminder = new Reminder(9, 0);
        reminder.setText(text);
        return reminder;
    }

    private static void push(MyFirebaseMessagingService service, String message) {
        // The push payload is passed as JSON in the data entry "message", which is the entry the
        // service is expected to read.
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("message", message).build());
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(notificationManager());
    }

    private static String text(int id) {
        // Asserts that a notification exists before reading its body, so a missing notification
        // fails with its id in the message.
        Notification notification = notifications().getNotification(id);
        assertNotNull("notification " + id, notification);
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Runs the worker once as WorkManager does, under its unique name, and waits for the run to end. */
    static void run(Class<? extends ListenableWorker> worker, String name) {
        run(worker, name, Data.EMPTY);
    }

    private static void run(Class<? extends ListenableWorker> worker, String name, Data input) {
        // The tag and the unique name are the same string, so the run can be found either way.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).addTag(name).setInputData(input).build();
        WorkManager workManager = c().getWorkManager();
        // REPLACE cancels any pending run under the name, so only this request runs now.
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request);
        idleUntil(() -> {
            try {
                WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
                // A null info, meaning the work is no longer known, counts as finished. Waits up
                // to 15 s.
                return info == null || info.getState().isFinished();
            } catch (Exception e) {
                // A failed lookup stops the test instead of being read as "not done yet".
                throw new IllegalStateException(e);
            }
        }, 15000);
    }

    /** Whether a run of the unique work is waiting. */
    private static boolean isPending(String name) throws Exception {
        for (WorkInfo info : c().getWorkManager().getWorkInfosForUniqueWork(name).get()) {
            // Only ENQUEUED counts, so work that is running or blocked is not reported as pending.
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                return true;
            }
        }
        return false;
    }

    /** Runs the named unique works until none is running or due. */
    private static void awaitWork(String... names) {
        WorkManager workManager = c().getWorkManager();
        idleUntil(() -> {
            for (String name : names) {
                try {
                    List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(name).get();
                    // An empty list means the work has not been enqueued yet, so the wait goes on
                    // until the app enqueues it.
                    if (infos.isEmpty()) {
                        return false;
                    }
                    for (WorkInfo info : infos) {
                        // All runs under every name must be finished before the wait ends. After
                        // 15 s it returns whether or not they did.
                        if (!info.getState().isFinished()) {
                            return false;
                        }
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return true;
        }, 15000);
    }

    /** The server's account of the logged-in user's token. */
    private static JsonObject account() {
        // Looks up the server's stored account for the current user's token in the shared data
        // directory.
        return AccountSyncTest.accountOfToken(serverDir, c().getSettings().getUserToken());
    }
}
