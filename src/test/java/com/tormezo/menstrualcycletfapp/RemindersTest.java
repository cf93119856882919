package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.notification.MyFirebaseMessagingService;
import com.tormezo.menstrualcycletfapp.service.MedicationAutoSelectorJob;
import com.tormezo.menstrualcycletfapp.service.PillDayRecordJob;
import com.tormezo.menstrualcycletfapp.service.reminders.OvulationDayReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodEndReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartAdvanceReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartDefaultReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.RescheduleAllRemindersJob;
import com.tormezo.menstrualcycletfapp.service.reminders.TemperatureReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.CreateGuestUserJob;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.AppUpdateAlertActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.AddJaltaRelActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddContraceptiveReminderActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.ReminderInfoDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.formatting.DateFormats;
import server.ApiServer;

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

    private static final long DAY = 86_400_000L;
    private static final int CYCLE = 28;
    /** The notification slot shared by the period start, advance and late reminders. */
    private static final int ID_PERIOD_START = 7012;

    private static ApiServer server;
    private static File serverDir;

    @BeforeClass
    public static void startServer() throws Exception {
        serverDir = Files.createTempDirectory("api-server").toFile();
        server = ApiServer.start(0, serverDir);
        System.setProperty("app.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Robolectric's network has no validated capability, which WorkManager's CONNECTED needs. */
    @Before
    public void validatedNetwork() {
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
        becomeGuest();
        PillReminder pill = new PillReminder();
        pill.setPill("Iron");
        pill.setReminders(Collections.singletonList(new Reminder(8, 0)));
        Reminders reminders = new Reminders();
        reminders.addOrUpdatePillReminder(pill);
        c().getSettings().setReminders(reminders);
        Activity screen = StartHost.follow(new Intent(app(), RemindersActivity.class));
        assertTrue(StartHost.visibleTexts(screen.getWindow().getDecorView()).contains("Iron"));
        screen.findViewById(R.id.actionInfo).performClick();
        Activity info = StartHost.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(info instanceof ReminderInfoDialogActivity && !info.isFinishing());

        screen.findViewById(R.id.periodStartSwitch).performClick();
        ((TimePickerView) screen.findViewById(R.id.timePickerPeriodStart)).setTime(21, 5);
        ((EditText) screen.findViewById(R.id.reminderTextPeriodStart)).setText("Period today");
        screen.findViewById(R.id.actionSave).performClick();
        awaitWork("SyncRemindersJob");

        assertTrue(screen.isFinishing());
        Reminder stored = c().getSettings().getReminders().getPeriodStartReminder();
        assertEquals(21, stored.getHour24Format());
        assertEquals(5, stored.getMinute());
        assertEquals("Period today", stored.getText());
        assertTrue(isPending("PeriodStartReminderJob"));
        JsonObject sent = account().getAsJsonObject("reminders").getAsJsonObject("periodStartReminder");
        assertEquals(stored.getId(), sent.get("id").getAsString());
        assertEquals("Period today", sent.get("text").getAsString());
    }

    /** Job 21: the method is stored on the user and sent; its reminder is added with it. */
    @Test
    public void contraceptionMethodIsStoredSyncedAndItsReminderAdded() throws Exception {
        becomeGuest();
        Activity screen = StartHost.follow(new Intent(app(), SetContraceptionActivity.class));
        screen.findViewById(R.id.layoutYes).performClick();
        screen.findViewById(R.id.layoutTypeOne).performClick();
        screen.findViewById(R.id.btnNext).performClick();
        Activity reminder = StartHost.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(reminder instanceof AddContraceptiveReminderActivity);
        reminder.findViewById(R.id.saveButton).performClick();
        awaitWork("SyncUserJob", "SyncRemindersJob");

        User user = c().getSettings().getUser();
        assertEquals(1, user.getHormonalContraception());
        assertEquals(1, user.getHormonalContraceptionType());
        assertEquals(1, c().getSettings().getReminders().getContraceptiveReminder().getType());
        assertTrue(isPending("ContraceptiveReminderJob"));
        assertEquals(1, account().getAsJsonObject("user").get("hormonalContraceptionType").getAsInt());
        assertEquals(1, account().getAsJsonObject("reminders").getAsJsonObject("contraceptiveReminder")
                .get("type").getAsInt());
    }

    /**
     * Job 22: RescheduleAllRemindersJob schedules the stored BBT reminder; its run posts the
     * notification, whose tap opens VerifyAccessCodeActivity over the symptom screen of today.
     */
    @Test
    public void bbtReminderIsRescheduledPostedAndOpensTheCodeCheckFirst() throws Exception {
        becomeGuest();
        Reminders reminders = new Reminders();
        reminders.setBbtReminder(new Reminder(7, 0));
        c().getSettings().setReminders(reminders);

        run(RescheduleAllRemindersJob.class, "RescheduleAllRemindersJob");
        assertTrue(isPending("TemperatureReminderJob"));
        assertTrue(isPending("PeriodStartDefaultReminderJob"));
        run(TemperatureReminderJob.class, "TemperatureReminderJob");

        Notification posted = notifications().getNotification(7011);
        assertNotNull(posted);
        Intent[] tap = shadowOf(posted.contentIntent).getSavedIntents();
        assertEquals(AddJaltaRelActivity.class.getName(), tap[1].getComponent().getClassName());
        assertEquals(VerifyAccessCodeActivity.class.getName(), tap[2].getComponent().getClassName());
        // Without an access code the check closes at once and leaves the symptom screen on top.
        assertTrue(StartHost.follow(tap[2]).isFinishing());
        assertEquals(DateFormats.getTodayStartMillis(), c().getPregnancyStore().getBbtLastDayMillis());
        assertTrue(isPending("TemperatureReminderJob"));
    }

    /** Job 23: the pill reminder fills its days since its start; a medication chosen ahead fills today. */
    @Test
    public void pillAndMedicationDaysAreFilled() throws Exception {
        becomeGuest();
        long today = DateFormats.getTodayStartMillis();
        PillReminder pill = new PillReminder();
        pill.setPill("Iron");
        pill.setReminders(Collections.singletonList(new Reminder(8, 0)));
        pill.setIntakeStartDateMillis(today);
        Reminders reminders = new Reminders();
        reminders.addOrUpdatePillReminder(pill);
        c().getSettings().setReminders(reminders);
        c().getUpdateRequestStore().saveMedicationAutoSelector(3, today + 2 * DAY);

        run(PillDayRecordJob.class, "PillDayRecordJob");
        run(MedicationAutoSelectorJob.class, "MedicationAutoSelectorJob");

        DayRecord record = c().dayRecordDao().getDayRecord(today);
        assertEquals("Iron", record.getPills().getPills().get(0).getText());
        assertEquals(pill.getReminders().get(0).getId(), record.getPills().getPills().get(0).getId());
        assertEquals(Collections.singletonList(3), record.getMedication().getTypes());
        assertEquals(today, c().getUpdateRequestStore().getDailyPillsLastDayRecordMillis());
        assertTrue(c().getUpdateRequestStore().getMedicationAutoSelectors().containsKey(3));
        assertTrue(isPending("PillDayRecordJob"));
        assertTrue(isPending("MedicationAutoSelectorJob"));
    }

    /** Job 24: update requests (31 stored, 30 not), a reminder push, a new token, then a logout push. */
    @Test
    public void pushMessagesActAsTheirTypeSays() throws Exception {
        becomeGuest();
        Reminders reminders = new Reminders();
        Reminder bbt = new Reminder(7, 0);
        reminders.setBbtReminder(bbt);
        c().getSettings().setReminders(reminders);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        push(service, "{type:2,title:'Update',message:'Now',data:{minVersion:31}}");
        push(service, "{type:3,title:'Soon',message:'Later',data:{minVersion:30}}");
        push(service, "{type:4,data:{reminderType:1,reminderId:'" + bbt.getId() + "',reminderTime:"
                + (DateFormats.getTodayStartMillis() + 3600_000L) + "}}");
        service.onNewToken("token-2");
        awaitWork("RegisterFCMJob");

        assertEquals("Now", c().getUpdateRequestStore().getCompulsoryAppUpdate().getMessage());
        assertNull(c().getUpdateRequestStore().getRecommendedAppUpdate());
        assertNotNull(notifications().getNotification(7011));
        assertTrue(c().getSettings().isFcmRegistered());
        assertEquals(1, account().getAsJsonObject("pushRegistrations").size());

        User user = c().getSettings().getUser();
        user.setEmail("ana@mail.example");
        c().getSettings().updateUser(user);
        push(service, "{type:1}");
        assertFalse(c().getSettings().isUserLoggedIn());
    }

    /** Job 25: a stored compulsory update request makes the hub open the update alert. */
    @Test
    public void hubShowsTheStoredUpdateRequest() throws Exception {
        becomeGuest();
        c().getUpdateRequestStore().setCompulsoryAppUpdate(new AppUpdateRequest(31, "Update", "Update now"));

        Activity screen = StartHost.follow(MainActivity.createIntent(app(), false));

        assertTrue(screen.getClass().getName(), screen instanceof AppUpdateAlertActivity);
        String texts = StartHost.visibleTexts(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Update now"));
    }

    // ---------------------------------------------------------------- due-day rules

    /**
     * The advance reminder comes the day before the expected start (the cycle's estimated end day),
     * the start reminder on it; on the other day each posts nothing and runs again the next day.
     */
    @Test
    public void periodStartAndAdvancePostOnlyOnTheirDays() throws Exception {
        becomeGuest();
        Reminders reminders = new Reminders();
        reminders.setPeriodStartReminder(textReminder("start"));
        reminders.setPeriodStartAdvanceReminder(textReminder("advance"));
        c().getSettings().setReminders(reminders);
        long today = DateFormats.getTodayStartMillis();

        storeCycle(today - (CYCLE - 2) * DAY); // estimated end tomorrow
        run(PeriodStartReminderJob.class, "PeriodStartReminderJob");
        assertNull(notifications().getNotification(ID_PERIOD_START));
        assertTrue(isPending("PeriodStartReminderJob"));
        run(PeriodStartAdvanceReminderJob.class, "PeriodStartAdvanceReminderJob");
        assertEquals("advance", text(ID_PERIOD_START));

        notificationManager().cancelAll();
        storeCycle(today - (CYCLE - 1) * DAY); // estimated end today
        run(PeriodStartAdvanceReminderJob.class, "PeriodStartAdvanceReminderJob");
        assertNull(notifications().getNotification(ID_PERIOD_START));
        assertTrue(isPending("PeriodStartAdvanceReminderJob"));
        run(PeriodStartReminderJob.class, "PeriodStartReminderJob");
        assertEquals("start", text(ID_PERIOD_START));
    }

    /** The period end reminder: not on the start day, on the days after it, once a day. */
    @Test
    public void periodEndSkipsTheStartDayAndPostsOncePerDay() throws Exception {
        becomeGuest();
        Reminders reminders = new Reminders();
        reminders.setPeriodEndReminder(textReminder("ended?"));
        c().getSettings().setReminders(reminders);
        long today = DateFormats.getTodayStartMillis();

        storeCycle(today);
        run(PeriodEndReminderJob.class, "PeriodEndReminderJob");
        assertNull(notifications().getNotification(7013));
        assertTrue(isPending("PeriodEndReminderJob"));

        storeCycle(today - 2 * DAY);
        run(PeriodEndReminderJob.class, "PeriodEndReminderJob");
        assertEquals("ended?", text(7013));
        notificationManager().cancelAll();
        run(PeriodEndReminderJob.class, "PeriodEndReminderJob");
        assertNull(notifications().getNotification(7013));
    }

    /** The ovulation reminder posts on the estimated ovulation day (day 14, in a day 10-15 window), not the day before. */
    @Test
    public void ovulationPostsOnlyOnTheEstimatedDay() throws Exception {
        becomeGuest();
        Reminders reminders = new Reminders();
        reminders.setOvulationDateReminder(textReminder("ovulation"));
        c().getSettings().setReminders(reminders);
        long today = DateFormats.getTodayStartMillis();

        storeCycle(today - 12 * DAY); // ovulation tomorrow
        run(OvulationDayReminderJob.class, "OvulationDayReminderJob");
        assertNull(notifications().getNotification(7014));
        assertTrue(isPending("OvulationDayReminderJob"));

        storeCycle(today - 13 * DAY);
        run(OvulationDayReminderJob.class, "OvulationDayReminderJob");
        assertEquals("ovulation", text(7014));
    }

    /** The late-period reminder (08:30, no setting needed) starts the day after the estimated end. */
    @Test
    public void latePeriodReminderStartsAfterTheEstimatedEnd() throws Exception {
        becomeGuest();
        long today = DateFormats.getTodayStartMillis();

        storeCycle(today - (CYCLE - 1) * DAY); // estimated end today
        run(PeriodStartDefaultReminderJob.class, "PeriodStartDefaultReminderJob");
        assertNull(notifications().getNotification(ID_PERIOD_START));
        assertTrue(isPending("PeriodStartDefaultReminderJob"));

        storeCycle(today - CYCLE * DAY); // estimated end yesterday
        run(PeriodStartDefaultReminderJob.class, "PeriodStartDefaultReminderJob");
        assertEquals(app().getString(R.string.default_reminder_text_period_start_late_days), text(ID_PERIOD_START));
    }

    // ---------------------------------------------------------------- helpers

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static AppComponent c() {
        return Injector.INSTANCE.appComponent();
    }

    /** Logs a user without email in locally with 28-day cycles, and gets her a guest account. */
    private static void becomeGuest() throws Exception {
        c().getSettings().login(new User("Ana", null, null));
        CreateGuestUserJob.enqueue();
        awaitWork("CreateGuestUserJob");
        CycleBasicInfo info = new CycleBasicInfo();
        info.setAvgCycleLength(CYCLE);
        info.setAvgPeriodLength(5);
        c().getSettings().setCycleBasicInfo(info);
    }

    /** Makes the cycle starting on the given day, fertile on days 10-15, the only, open, stored cycle. */
    private static void storeCycle(long startDay) {
        for (Cycle cycle : c().cycleDao().getAllCycles()) {
            c().cycleDao().deleteCycle(cycle.getStartDayMillis());
        }
        Cycle cycle = new Cycle(startDay);
        cycle.setFertileWindowStartDayMillis(startDay + 9 * DAY);
        cycle.setFertileWindowEndDayMillis(startDay + 14 * DAY);
        c().cycleDao().saveCycle(cycle);
    }

    private static Reminder textReminder(String text) {
        Reminder reminder = new Reminder(9, 0);
        reminder.setText(text);
        return reminder;
    }

    private static void push(MyFirebaseMessagingService service, String message) {
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("message", message).build());
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(notificationManager());
    }

    private static String text(int id) {
        Notification notification = notifications().getNotification(id);
        assertNotNull("notification " + id, notification);
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Runs the worker once as WorkManager does, under its unique name, and waits for the run to end. */
    private static void run(Class<? extends ListenableWorker> worker, String name) throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).addTag(name).build();
        WorkManager workManager = c().getWorkManager();
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request);
        idleUntil(() -> {
            try {
                WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
                return info == null || info.getState().isFinished();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 15000);
    }

    /** Whether a run of the unique work is waiting. */
    private static boolean isPending(String name) throws Exception {
        for (WorkInfo info : c().getWorkManager().getWorkInfosForUniqueWork(name).get()) {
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
                    if (infos.isEmpty()) {
                        return false;
                    }
                    for (WorkInfo info : infos) {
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

    private static void idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's account of the logged-in user's token. */
    private static JsonObject account() throws Exception {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(new File(serverDir, "store.json").toPath())) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String id = data.getAsJsonObject("tokens").get(c().getSettings().getUserToken()).getAsString();
        return data.getAsJsonObject("accounts").getAsJsonObject(id);
    }
}
