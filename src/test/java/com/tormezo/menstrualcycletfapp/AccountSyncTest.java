/*
 * End-to-end tests for accounts and sync that run the real screens and WorkManager workers against
 * a local ApiServer started once for the whole class, on a temporary directory. Each test acts
 * like a user, opening activities through StartHost, typing and tapping views. It then checks
 * three things: the server's store.json, the session and sync stores reached through the
 * Injector's AppComponent, and the DAOs. Setup before each test resets the process-wide SyncFlags
 * and reports a validated network, and teardown cancels all work. Because the server and its data
 * file outlive single tests, every test makes its own account under a fresh email from newEmail.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.service.syncdata.CreateGuestUserJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.LoginActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.BackUpDataActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.ChangePasswordActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.LogoutDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.MyProfileActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.UpdateUserPurposeActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.RegisterUserActivity;
import com.tormezo.trocandofraldas.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import server.ApiServer;
import sync.SyncFlags;

import static com.tormezo.menstrualcycletfapp.StartHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 37-43, 5 and 6 (accounts and sync) against the server stand-in on a free local port: the
 * screens are driven as a user would, the workers run through WorkManager as the program enqueues
 * them; the server's data file and the device's stores and babyapp.db are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSyncTest {

    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000), used to step record and cycle dates.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Counter that, together with System.nanoTime in newEmail, keeps every email unique on the
     * shared server file.
     */
    private static final AtomicInteger EMAILS = new AtomicInteger();

    /**
     * One server and data directory serve every test in the class;
     * restoreShowsItsStepsAndRetriesAfterAFailure replaces the server with a new instance on the
     * same port.
     */
    private static ApiServer server;
    private static File serverDir;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets ApiServer pick a free port, so the base URL is known only after start and is
        // published as a system property afterwards.
        serverDir = Files.createTempDirectory("api-server").toFile();
        server = ApiServer.start(0, serverDir);
        System.setProperty("app.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Work and calls of the previous test may still be on their way (Robolectric keeps one process
     * for all tests, where the static injector now holds this test's graph): they end before this
     * test begins and find a fresh device. Robolectric's network has no validated capability, which
     * WorkManager's CONNECTED needs.
     */
    @Before
    public void quietStartOnAValidatedNetwork() throws Exception {
        // The pause comes before idling the main looper so that work threads from the previous
        // test can post their last callbacks first.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Every public field of SyncFlags is assumed to be a boolean; setBoolean on another type
        // would throw and stop the setup.
        for (java.lang.reflect.Field flag : SyncFlags.class.getFields()) {
            flag.setBoolean(null, false); // process-wide, as new in a new process
        }
        // Setting the capabilities alone does not notify listeners, so each registered callback is
        // also called with the new capabilities. Listeners registered by WorkManager's constraint
        // tracking then see the validated network.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
    }

    @After
    public void cancelWork() throws InterruptedException {
        // Cancelling leaves workers that are already running to end on their own; the sleep gives
        // them time before the next test's setup.
        c().workManager().cancelAllWork();
        Thread.sleep(300);
    }

    // ---------------------------------------------------------------- jobs

    /** Job 43: a user without email gets a guest account; what she enters reaches it. */
    @Test
    public void guestAccountIsCreatedAndQueuedDataIsSynced() throws Exception {
        becomeGuestWithData("Ana");

        // The guest token read from the session store must map to an account in the server's
        // tokens table; otherwise accountOfToken throws.
        assertTrue(c().userSessionPreferences().isGuestUserCreated());
        JsonObject account = accountOfToken(serverDir, c().userSessionPreferences().getUserToken());
        assertTrue(account.get("guest").getAsBoolean());
        // becomeGuestWithData saves exactly two day records, so two entries show that both reached
        // the guest account.
        assertEquals(2, account.getAsJsonObject("dayRecords").size());
        assertTrue(account.getAsJsonObject("cycles").has(Cycle.getId(base())));
        // saved before the guest account existed: queued when it was created
        assertEquals(1, account.getAsJsonObject("pregnancyInfos").size());
        // Empty queues show that the sync workers removed what they sent.
        assertFalse(c().syncStateStore().hasSyncDayRecordMillis());
        assertFalse(c().syncStateStore().hasSavedCycleIds());
    }

    /** Job 37: the guest registers; the guest account becomes hers, with its data and token. */
    @Test
    public void guestRegistersByMigration() throws Exception {
        becomeGuestWithData("Bia");
        String token = c().userSessionPreferences().getUserToken();
        String email = newEmail();

        // register waits until the screen finishes, starts another activity or shows a dialog;
        // here it must finish.
        Activity register = register("Bia Souza", email, "secret1");

        assertTrue(register.isFinishing());
        assertTrue(c().userSessionPreferences().hasEmail());
        // Migration keeps the guest token, so the token on the device stays the same after
        // registering.
        assertEquals(token, c().userSessionPreferences().getUserToken());
        JsonObject account = accountOfEmail(email);
        assertFalse(account.get("guest").getAsBoolean());
        assertEquals("Souza", account.getAsJsonObject("user").get("lastName").getAsString());
        assertEquals(2, account.getAsJsonObject("dayRecords").size());
        // After the migration check job has run, the session records that the guest data was
        // migrated.
        awaitWork("CheckGuestUserMigratedJob");
        assertTrue(c().userSessionPreferences().isGuestUserDataMigrated());
    }

    /**
     * Job 37 without a guest account (created offline): the migration is refused, a new account is
     * registered and SaveDataAtServerActivity uploads the local data; a taken email offers login.
     */
    @Test
    public void registerWithoutGuestAccountUploadsLocalDataAndTakenEmailOffersLogin() throws Exception {
        // A user without email and without CreateGuestUserJob, so no guest account exists and
        // registration has to create a new one.
        c().userSessionPreferences().login(new User("Cris", null, null));
        saveRecords(base(), 3);
        String email = newEmail();

        Activity register = register("Cris Lima", email, "secret2");
        Activity saveData = followStarted();
        assertEquals("SaveDataAtServerActivity", saveData.getClass().getSimpleName());
        // The continue button appears only when the upload has ended, so the test waits for it
        // before comparing the whole list of shown texts.
        idleUntil(() -> shown(saveData).contains(saveData.getString(R.string.action_continue)), 100, 100);
        assertEquals(words(saveData, R.string.title_sync_data_finished, R.string.msg_sync_data_finished, R.string.action_continue),
                shown(saveData));

        assertTrue(c().syncStateStore().isSyncedData());
        assertEquals(3, accountOfEmail(email).getAsJsonObject("dayRecords").size());
        // tokenOf returns the newest token stored for this email, which must be the session the
        // device now holds.
        assertEquals(c().userSessionPreferences().getUserToken(), tokenOf(email));

        // Registering the same email again must keep the screen open and show the DialogHelper
        // dialog with a login button.
        Activity again = register("Cris Lima", email, "secret2");
        assertFalse(again.isFinishing());
        clickText(again, again.getString(R.string.action_login));
        assertEquals("LoginActivity", nextStartedClass());
    }

    /** Job 38: a wrong password is refused; forgot password sends a code; reset; log in. */
    @Test
    public void loginRefusesWrongPasswordAndResetPasswordWorks() throws Exception {
        String email = newEmail();
        seedAccount(email, "old-pass");

        Activity login = login(email, "wrong");
        // The toast text is compared literally, so this assertion follows the app's English
        // message.
        assertEquals("The email or the password is not correct.", ShadowToast.getTextOfLatestToast());
        assertFalse(c().userSessionPreferences().isUserLoggedIn());

        // PregnancyModeTest.clickText searches the activity's whole view tree, unlike the local
        // clickText, which looks only inside the DialogHelper dialog fragment.
        PregnancyModeTest.clickText(login.getWindow().getDecorView(), login.getString(R.string.title_forgot_password));
        Activity forgot = followStarted();
        type(forgot, R.id.emailEditText, email);
        click(forgot, R.id.actionNext);
        // The forgot-password screen starts the reset screen only after the server has answered,
        // so the test waits for the started intent.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 100, 100);
        Activity reset = followStarted();
        // The one-time code is read from the server's otps table for this email, as the user would
        // read it from the message.
        int code = serverState(serverDir).getAsJsonObject("otps").getAsJsonObject(email).get("code").getAsInt();
        type(reset, R.id.otpEditText, String.valueOf(code));
        type(reset, R.id.passwordEditText, "new-pass");
        click(reset, R.id.actionNext);
        idleUntil(reset::isFinishing, 100, 100);
        assertTrue(reset.isFinishing());

        login(email, "new-pass");
        assertTrue(c().userSessionPreferences().hasEmail());
        assertEquals(tokenOf(email), c().userSessionPreferences().getUserToken());
        // A login marks the session, but data restore has not run yet, so the restored flag is
        // still false.
        assertFalse(c().syncStateStore().isRestoredData());
        assertEquals("MainActivity", nextStartedClass());
    }

    /** Job 39: after login on a fresh device, the account's data comes back into babyapp.db. */
    @Test
    public void restoreAfterLoginBringsTheAccountsData() throws Exception {
        String email = newEmail();
        seedAccount(email, "pass");

        login(email, "pass");
        // followStarted consumes the intent that LoginActivity started and runs it; MainActivity
        // then goes on to RestoreDataActivity.
        Activity restore = followStarted(); // MainActivity sends her on to restore

        assertEquals("RestoreDataActivity", restore.getClass().getSimpleName());
        idleUntil(() -> c().syncStateStore().isRestoredData(), 100, 100);

        // seedAccount saved day records at base() and base() + DAY, a cycle starting at base(),
        // one pregnancy and course history 7. Each one is checked here.
        assertNotNull(c().dayRecordDao().getDayRecord(base()));
        assertNotNull(c().dayRecordDao().getDayRecord(base() + DAY));
        assertNotNull(c().cycleDao().getCycleById(Cycle.getId(base())));
        assertEquals(1, c().pregnancyInfoRepository().getAll().size());
        assertTrue(c().getEventDao().hasCourseHistory(7));
    }

    /** Job 39 without the server: restore fails and offers a retry; retried, it shows its end and goes on. */
    @Test
    public void restoreShowsItsStepsAndRetriesAfterAFailure() throws Exception {
        String email = newEmail();
        seedAccount(email, "pass");
        login(email, "pass");
        // The port is kept so that the new server gets the same base URL, which is already in the
        // system property.
        int port = server.getPort();
        server.stop();
        Activity restore;
        try {
            restore = followStarted();
            idleUntil(() -> shown(restore).contains(restore.getString(R.string.action_retry)), 100, 100);
            assertEquals(words(restore, R.string.restore_title_failed, R.string.restore_msg_failed, R.string.action_retry),
                    shown(restore));
        } finally {
            // The restart sits in finally so that a failed assertion still leaves a running server
            // on the same data directory for later tests.
            server = ApiServer.start(port, serverDir);
        }
        PregnancyModeTest.clickText(restore.getWindow().getDecorView(), restore.getString(R.string.action_retry));
        // Tapping retry shows the running texts at once, before any reply from the restarted
        // server is processed.
        assertEquals(words(restore, R.string.restore_title_running, R.string.fetching_data), shown(restore));
        idleUntil(() -> shown(restore).contains(restore.getString(R.string.action_continue)), 100, 100);
        assertEquals(words(restore, R.string.restore_title_done, R.string.restore_msg_done, R.string.action_continue),
                shown(restore));
        PregnancyModeTest.clickText(restore.getWindow().getDecorView(), restore.getString(R.string.action_continue));
        assertEquals("MainActivity", nextStartedClass());
    }

    /** Job 40: Today's backup sends every queued record and cycle, in pages of 20 and batches of 15. */
    @Test
    public void backUpSendsAllLocalDataInPagesAndBatches() throws Exception {
        String email = newEmail();
        // seedAccount puts 2 day records and 1 cycle on the server; loginLocally marks them as
        // already restored and synced on the device.
        loginLocally(email, seedAccount(email, "pass"));
        // 23 records starting 50 days ago cover today −50 to today −28. They do not overlap the
        // seeded days at today −10 and today −9, and 23 is more than one page of 20.
        saveRecords(base() - 40 * DAY, 23);
        for (int i = 0; i < 17; i++) {
            // Cycle starts are 28 days apart from base() − 400 days. No i from 0 to 16 gives i ×
            // 28 = 400, so none shares an id with the seeded cycle at base(). 17 cycles is more
            // than one batch of 15.
            c().cycleDao().saveCycle(new Cycle(base() - 400 * DAY + i * 28 * DAY, base() - 400 * DAY + i * 28 * DAY + 27 * DAY));
        }
        // The workers enqueued while saving are cancelled, so the items are sent by the backup
        // screen.
        c().workManager().cancelAllWork();

        start(BackUpDataActivity.newIntent(RuntimeEnvironment.getApplication(), false));
        awaitBackUp();

        JsonObject account = accountOfEmail(email);
        // 2 seeded plus 23 distinct new day records gives 25 on the server.
        assertEquals(2 + 23, account.getAsJsonObject("dayRecords").size());
        assertEquals(1 + 17, account.getAsJsonObject("cycles").size()); // with the one from the other device
        assertTrue(c().syncStateStore().isAllSynced());
    }

    /** Job 41: name, password and purpose changed on the profile screens reach the server. */
    @Test
    public void profilePasswordAndPurposeChangesReachTheServer() throws Exception {
        String email = newEmail();
        loginLocally(email, seedAccount(email, "pass"));

        Activity profile = start(new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class));
        // Tapping the name row opens the editor holding nameEditText.
        click(profile, R.id.layoutName);
        type(profile, R.id.nameEditText, "Dora Reis");
        click(profile, R.id.actionSave);
        // The condition reads store.json on each round until the name change has been written.
        idleUntil(() -> "Dora".equals(userOnServer(email).get("firstName").getAsString()), 100, 50);
        assertEquals("Dora", userOnServer(email).get("firstName").getAsString());

        Activity password = start(new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
        type(password, R.id.oldPasswordEditText, "pass");
        type(password, R.id.newPasswordEditText, "pass2");
        type(password, R.id.confirmNewPasswordEditText, "pass2");
        click(password, R.id.actionSave);
        idleUntil(password::isFinishing, 100, 50);
        // The server keeps the value produced by DisplayUtils.hashPassword, so the comparison
        // hashes the new password the same way.
        assertEquals(DisplayUtils.hashPassword("pass2"), userOnServer(email).get("password").getAsString());

        Activity purpose = start(UpdateUserPurposeActivity.newIntent(RuntimeEnvironment.getApplication(),
                c().userSessionPreferences().getUser()));
        // seedAccount set purpose 2, so purpose 1 on the server and in the session proves the
        // change was sent and stored.
        click(purpose, R.id.wantBabyButton);
        click(purpose, R.id.saveButton);
        idleUntil(purpose::isFinishing, 100, 50);
        assertEquals(1, userOnServer(email).get("purpose").getAsInt());
        assertEquals(1, c().userSessionPreferences().getUser().getPurpose());
        assertEquals("ConfigureCycleProgressActivity", nextStartedClass());
    }

    /** Job 42: log out backs up what is unsynced, ends the session on the server, clears the device. */
    @Test
    public void logoutBacksUpThenClearsTheDevice() throws Exception {
        String email = newEmail();
        String token = seedAccount(email, "pass");
        loginLocally(email, token);
        // The record five days after base() is not on the server yet, so finding it later shows
        // that the logout backup sent it.
        saveRecords(base() + 5 * DAY, 1);
        // The sync workers are cancelled so that only the backup started by logout can send the
        // record.
        c().workManager().cancelAllWork();

        Activity dialog = start(new Intent(RuntimeEnvironment.getApplication(), LogoutDialogActivity.class));
        assertEquals(words(dialog, R.string.msg_verify_logout_action, R.string.action_cancel, R.string.title_logout),
                shown(dialog));
        click(dialog, R.id.actionLogout);
        Activity backUp = followStarted();
        awaitBackUp();
        // Cancel closes the backup screen once its work is done; the result the dialog waits for
        // is then delivered by hand.
        click(backUp, R.id.actionCancel);
        // receiveResult hands the dialog the backup screen's OK result as if it had returned,
        // which lets the dialog go on with logout.
        shadowOf(dialog).receiveResult(BackUpDataActivity.newIntent(dialog, true), Activity.RESULT_OK, null);
        idleUntil(() -> !c().userSessionPreferences().isUserLoggedIn(), 100, 50);

        assertTrue(accountOfEmail(email).getAsJsonObject("dayRecords").has(DayRecord.getId(base() + 5 * DAY)));
        // The token is gone from the server's tokens table, so the logout call ended the session
        // on the server.
        assertFalse(serverState(serverDir).getAsJsonObject("tokens").has(token));
        assertFalse(c().userSessionPreferences().isUserLoggedIn());
        assertNull(c().userSessionPreferences().getUser());
        assertNull(c().dayRecordDao().getDayRecord(base()));
        assertEquals("MainActivity", nextStartedClass());
    }

    /** Job 42 without an account: My profile's Log out offers to save the data first; going on clears the device. */
    @Test
    public void logoutWithoutAccountOffersToSaveTheDataFirst() throws Exception {
        c().userSessionPreferences().login(new User("Lia", null, null));
        saveRecords(base(), 1);
        c().workManager().cancelAllWork();

        Activity profile = start(new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class));
        // Without an email the profile still shows Log out, but it leads to the save-data dialog
        // instead of logging out at once.
        assertTrue(profile.findViewById(R.id.actionLogout).isShown());
        // the e-mail row's separator goes with the row: one line under Name
        assertFalse(profile.findViewById(R.id.emailSeparator).isShown());
        click(profile, R.id.actionLogout);
        Activity dialog = followStarted();
        assertEquals(words(dialog, R.string.title_save_data_dialog, R.string.msg_verify_save_data_logout_action,
                R.string.action_continue_logout, R.string.action_save_data), shown(dialog));
        // Choosing to continue logs out without saving, so the device is cleared without any
        // backup.
        PregnancyModeTest.clickText(dialog.getWindow().getDecorView(), dialog.getString(R.string.action_continue_logout));
        idleUntil(() -> !c().userSessionPreferences().isUserLoggedIn(), 100, 50);

        assertFalse(c().userSessionPreferences().isUserLoggedIn());
        assertNull(c().dayRecordDao().getDayRecord(base()));
        assertEquals("MainActivity", nextStartedClass());
    }

    /** Job 5: the old baby app's saved login is registered on the server when the user moves on. */
    @Test
    public void upgradeFromTheOldAppRegistersItsSavedLogin() throws Exception {
        String email = newEmail();
        // Writes the keys the old app used for its saved login; the password is stored in plain
        // text there, and the server must receive its hash.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrefTrocandoFraldas", 0).edit()
                .putBoolean("user_logged_in", true)
                .putString("user_info", "{\"firstName\":\"Gal\",\"lastName\":\"Reis\",\"email\":\"" + email
                        + "\",\"password\":\"baby-pass\",\"birthDate\":631152000000}")
                .commit();
        ((MenstrualCycleTFApp) RuntimeEnvironment.getApplication()).onUpgrade(30, 15);

        Activity upgrade = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // After the upgrade call, MainActivity sends the user to UpgradeToPaulaActivity before
        // anything else.
        assertEquals("UpgradeToPaulaActivity", upgrade.getClass().getSimpleName());
        click(upgrade, R.id.actionNext);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 100, 100);

        assertEquals("AddPregnancyDueDateActivity", nextStartedClass());
        // The old login is registered on the server, and the device then holds the new account's
        // newest token.
        assertEquals(c().userSessionPreferences().getUserToken(), tokenOf(email));
        assertEquals(1990, userOnServer(email).get("birthYear").getAsInt());
        assertEquals(DisplayUtils.hashPassword("baby-pass"), userOnServer(email).get("password").getAsString());
    }

    /** Job 6: data of an install older than version 23 is upgraded (cycles rebuilt) before the hub opens. */
    @Test
    public void dataUpgradeRebuildsCyclesBeforeTheHub() throws Exception {
        c().userSessionPreferences().login(new User("Hana", null, null));
        // Four period days starting three days before base(); the rebuilt cycle is expected to
        // start on the first of them.
        saveRecords(base() - 3 * DAY, 4);
        // Cancelling the sync workers leaves CalculateCycleServiceJob, enqueued by the upgrade
        // screen, as the work to run.
        c().workManager().cancelAllWork();
        ((MenstrualCycleTFApp) RuntimeEnvironment.getApplication()).onUpgrade(30, 22);

        Activity upgrade = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals("DataUpgradeActivity", upgrade.getClass().getSimpleName());
        awaitWork("CalculateCycleServiceJob");
        idleUntil(upgrade::isFinishing, 100, 300); // the calculation reports back after 3 s

        assertFalse(c().menstrualCyclePreferences().isUpgradeDataPending());
        assertNotNull(c().cycleDao().getCycleById(Cycle.getId(base() - 3 * DAY)));
        assertEquals("MainActivity", nextStartedClass());
    }

    /**
     * Sync rules: a record the server refuses stays queued and the worker retries; once the
     * session is good it is sent and leaves the queue; a deleted cycle is queued and removed.
     */
    @Test
    public void refusedSyncIsRetriedAndDeletionsAreSent() throws Exception {
        becomeGuestWithData("Ivi");
        String token = c().userSessionPreferences().getUserToken();
        // An unknown token makes the server refuse the sync, so the record stays queued.
        c().userSessionPreferences().setUserToken("not-a-session");
        saveRecords(base() + 3 * DAY, 1);

        WorkManager workManager = c().workManager();
        // A run count above zero while the state is still ENQUEUED means the worker has run and is
        // waiting to be retried, not failed.
        idleUntil(() -> workInfos(workManager, "SyncDayRecordsJob").get(0).getRunAttemptCount() > 0, 1000, 30);
        WorkInfo info = workInfos(workManager, "SyncDayRecordsJob").get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertTrue(c().syncStateStore().getSyncDayRecordMillis().contains(base() + 3 * DAY));

        c().userSessionPreferences().setUserToken(token);
        // Deleting the cycle at base() queues its id for deletion on the server, which
        // SyncCyclesJob sends once the session is good again.
        c().cycleDao().deleteCycle(base());
        awaitWork("SyncDayRecordsJob", "SyncCyclesJob");

        JsonObject account = accountOfToken(serverDir, token);
        assertTrue(account.getAsJsonObject("dayRecords").has(DayRecord.getId(base() + 3 * DAY)));
        assertFalse(account.getAsJsonObject("cycles").has(Cycle.getId(base())));
        assertFalse(c().syncStateStore().hasSyncDayRecordMillis());
        assertFalse(c().syncStateStore().hasDeletedCycleIds());
    }

    /** A session the server no longer knows (body code 403) logs out a user with an email. */
    @Test
    public void rejectedSessionLogsOutAUserWithEmail() throws Exception {
        String email = newEmail();
        String token = seedAccount(email, "pass");
        loginLocally(email, token);
        // Ending the session directly on the server leaves the device unaware, so the app's next
        // call is refused with the rejected-session code.
        call("logout", token, "{}");

        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // MainActivity's calls must be refused before the app logs out, so the wait here is longer
        // than in the other tests.
        idleUntil(() -> !c().userSessionPreferences().isUserLoggedIn(), 500, 40);

        assertFalse(c().userSessionPreferences().isUserLoggedIn());
        // seedAccount's records were never restored here, so an empty day at base() only shows the
        // local store is empty, not that data was removed.
        assertNull(c().dayRecordDao().getDayRecord(base()));
    }

    // ---------------------------------------------------------------- helpers

    private static AppComponent c() {
        // Each call reads the Injector again, because the static injector holds the graph of the
        // test that is running now.
        return Injector.INSTANCE.appComponent();
    }

    private static String newEmail() {
        // The counter makes emails unique within one run, and the nanoTime part keeps them unique
        // even when the counter repeats.
        return "user" + EMAILS.incrementAndGet() + "-" + System.nanoTime() + "@mail.example";
    }

    /** Ten days ago (start of day): restore pages from the oldest record up to today. */
    private static long base() {
        // Every seeded or saved date is an offset from this day, so the data lies inside the range
        // that restore pages through.
        return DateFormats.getTodayStartMillis() - 10 * DAY;
    }

    /** Logs a user without email in locally (as onboarding does), saves two records, a cycle and a pregnancy. */
    private static void becomeGuestWithData(String firstName) {
        c().userSessionPreferences().login(new User(firstName, null, null));
        // The guest job is enqueued before data is saved, so the pregnancy saved afterwards must
        // be queued once the account exists.
        CreateGuestUserJob.enqueue();
        saveRecords(base(), 2);
        c().cycleDao().saveCycle(new Cycle(base(), base() + 27 * DAY));
        c().pregnancyInfoRepository().save(pastPregnancy());
        // Waiting on all four unique works runs the guest creation and the three sync jobs it may
        // enqueue until none is pending.
        awaitWork("CreateGuestUserJob", "SyncDayRecordsJob", "SyncCyclesJob", "SyncPregnancyInfosJob");
    }

    /** A pregnancy that ended (the cycle calculation drops one that did not). */
    private static PregnancyInfo pastPregnancy() {
        PregnancyInfo pregnancy = new PregnancyInfo(base() - 400 * DAY, base() - 130 * DAY);
        // A deactivated pregnancy is kept by the cycle calculation, so restore and count checks
        // find exactly one.
        pregnancy.setDeactivated(true);
        return pregnancy;
    }

    /** Saves period days as the body-signal screens do: into babyapp.db, then queued for sync. */
    private static void saveRecords(long from, int days) {
        for (int i = 0; i < days; i++) {
            DayRecord record = new DayRecord(from + i * DAY);
            record.setPeriodStatusActive(true);
            // Saving into the DAO and queueing are separate steps; a record saved without
            // queueDayRecord would never be synced.
            c().dayRecordDao().saveDayRecord(record);
            SyncDayRecordsJob.queueDayRecord(record);
        }
    }

    /** The session LoginActivity leaves, for an account whose data is already on the device. */
    private static void loginLocally(String email, String token) {
        // The name is the same as in seedAccount, and the stored hash matches the password "pass"
        // that the tests using this helper seed.
        User user = new User("Eva", "Dias", email);
        user.setPassword(DisplayUtils.hashPassword("pass"));
        c().userSessionPreferences().login(user);
        c().userSessionPreferences().setUserToken(token);
        // Both flags are set so that MainActivity neither sends the user to restore nor starts the
        // first upload.
        c().syncStateStore().setRestoredData(true);
        c().syncStateStore().setSyncedData(true);
    }

    /** Idles until nothing is queued, then lets the screen's last calls (user, reminders) end. */
    private static void awaitBackUp() {
        // The queue can be empty before the screen has made its last calls, so a second fixed wait
        // follows.
        idleUntil(() -> c().syncStateStore().isAllSynced(), 100, 200);
        // The condition is never true, so this always runs for the full count given; its result is
        // ignored.
        idleUntil(() -> false, 100, 10);
    }

    /** Types into the register screen and taps the button; returns the screen when its calls are done. */
    private static Activity register(String name, String email, String password) {
        Activity activity = start(new Intent(RuntimeEnvironment.getApplication(), RegisterUserActivity.class));
        type(activity, R.id.nameEditText, name);
        type(activity, R.id.emailEditText, email);
        type(activity, R.id.passwordEditText, password);
        PregnancyModeTest.clickText(activity.getWindow().getDecorView(), activity.getString(R.string.title_register));
        // The screen can end in three ways: it finishes, it starts another activity (for example
        // SaveDataAtServerActivity), or it shows the DialogHelper dialog when the email is taken.
        idleUntil(() -> activity.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("DialogHelper") != null, 100, 100);
        return activity;
    }

    private static Activity login(String email, String password) {
        Activity activity = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(activity, R.id.emailEditText, email);
        type(activity, R.id.passwordEditText, password);
        // The latest toast is reset before the tap, so the wait below can only be ended by this
        // attempt's toast or by the screen finishing.
        ShadowToast.reset();
        click(activity, R.id.actionLogin);
        idleUntil(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null, 100, 100);
        return activity;
    }

    /** Starts the activity the program started last (and what it starts in turn). */
    private static Activity followStarted() {
        // getNextStartedActivity removes the intent from the queue, so it cannot be followed or
        // checked twice.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return StartHost.follow(intent);
    }

    private static String nextStartedClass() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The regex drops everything up to the last dot; for example ".ui.home.MainActivity"
        // becomes "MainActivity". It returns null when nothing was started.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Starts the activity as a device would, following what it starts (nothing started before). */
    private static Activity start(Intent intent) {
        // The empty loop drains intents started by earlier steps, so that later followStarted or
        // nextStartedClass calls see only what this activity starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started by earlier steps: not followed
        }
        return StartHost.follow(intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the shown view with this text (a dialog's button). */
    private static void clickText(Activity activity, String text) {
        // Looks only inside the fragment tagged DialogHelper; if it is missing or shows no exact
        // match, the test fails.
        androidx.fragment.app.Fragment dialog = ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("DialogHelper");
        assertNotNull("a dialog is shown", dialog);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text that contains the search string, ignoring case, so only
        // views whose whole text is equal are kept.
        found.removeIf(v -> !text.contentEquals(((android.widget.TextView) v).getText()));
        assertFalse("'" + text + "' is shown", found.isEmpty());
        found.get(0).performClick();
        // Idling the main looper runs what the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resolves each string resource in order, to compare with shown texts as a list whose order
     * matters.
     */
    private static List<String> words(Activity activity, int... ids) {
        List<String> words = new java.util.ArrayList<>();
        for (int id : ids) words.add(activity.getString(id));
        return words;
    }

    private static List<String> shown(Activity activity) {
        return StartHost.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The message carries the view's resource entry name, so a failure shows which view was
        // hidden.
        assertEquals("visible: " + activity.getResources().getResourceEntryName(id), View.VISIBLE, view.getVisibility());
        view.performClick();
    }

    /**
     * Runs the named unique works (and what they enqueue under these names) until none is pending.
     * WorkManager waits initial delays and backoffs by the real clock: each round marks the waiting
     * ones as enqueued long ago, as if that time had passed, and idles the main looper, where
     * WorkManager's delays are posted.
     */
    static boolean awaitWork(String... names) {
        WorkManager workManager = c().workManager();
        WorkDatabase db = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getWorkDatabase();
        // done starts true and only finished states keep it true; a name with no unique work at
        // all therefore counts as done.
        return idleUntil(() -> {
            boolean done = true;
            for (String name : names) {
                for (WorkInfo info : workInfos(workManager, name)) {
                    if (info.getState() == WorkInfo.State.ENQUEUED) {
                        // The write is made on each round for every work still enqueued, so work
                        // enqueued later under the same names is brought forward too.
                        onWorkThread(() -> db.workSpecDao().setLastEnqueuedTime(info.getId().toString(), 1L));
                    }
                    done &= info.getState().isFinished();
                }
            }
            return done;
        }, 1000, 1500);
    }

    private static List<WorkInfo> workInfos(WorkManager workManager, String name) {
        try {
            // get() blocks until WorkManager's query is done; its checked exceptions are wrapped
            // so the helper can be used inside lambdas.
            return workManager.getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Room refuses the main thread. */
    private static void onWorkThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
        try {
            // join waits for the write, so the state is read only after the change has been made.
            thread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One call to the server as the app makes it; returns the envelope. */
    private static JsonObject call(String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Register is called without a session, so the header is sent only when a token is given.
        if (token != null) {
            connection.setRequestProperty("SESSIONTOKEN", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject envelope = JsonParser.parseReader(reader).getAsJsonObject();
            // The helper accepts only replies with success true, so any refused call fails the
            // test right there, with the path and the envelope in the message.
            assertTrue(path + ": " + envelope, envelope.get("success").getAsBoolean());
            return envelope;
        }
    }

    /**
     * An account made on another device: registered, with two period days, a cycle, a pregnancy
     * and a course's history, sent as the app sends them. Returns its token.
     */
    private static String seedAccount(String email, String password) throws Exception {
        User user = new User("Eva", "Dias", email);
        user.setPassword(DisplayUtils.hashPassword(password));
        user.setPurpose(2);
        // The token is read from the envelope's data object; the later calls send it as the
        // session.
        String token = call("register", null, "{\"user\":" + JsonUtils.toJson(user) + "}")
                .getAsJsonObject("data").get("token").getAsString();
        // Only the first of the two day records is a period day; both count in the server's
        // dayRecords.
        DayRecord first = new DayRecord(base());
        first.setPeriodStatusActive(true);
        call("day_record/save/bulk", token, JsonUtils.toJson(java.util.Arrays.asList(first, new DayRecord(base() + DAY))));
        call("cycle/save", token, JsonUtils.toJson(java.util.Collections.singletonList(new Cycle(base(), base() + 27 * DAY))));
        call("pregnancy_info/save", token, JsonUtils.toJson(pastPregnancy()));
        call("course/chapter/history/save", token, JsonUtils.toJson(new CourseCompleteHistory(7)));
        return token;
    }

    private static String tokenOf(String email) {
        JsonObject data = serverState(serverDir);
        String id = null;
        // When several accounts share the email, the last match in the file wins; with no match
        // the id stays null and no token is found.
        for (java.util.Map.Entry<String, JsonElement> e : data.getAsJsonObject("accounts").entrySet()) {
            JsonObject user = e.getValue().getAsJsonObject().getAsJsonObject("user");
            if (user.has("email") && email.equals(user.get("email").getAsString())) {
                id = e.getKey();
            }
        }
        String last = null;
        // Gson keeps the file's order, so the last token mapped to the id is returned; null if
        // there is none.
        for (java.util.Map.Entry<String, JsonElement> e : data.getAsJsonObject("tokens").entrySet()) {
            if (e.getValue().getAsString().equals(id)) {
                last = e.getKey();
            }
        }
        return last;
    }

    private static JsonObject userOnServer(String email) {
        return accountOfEmail(email).getAsJsonObject("user");
    }

    /** The data file of the server stand-in started on the directory. */
    static JsonObject serverState(File serverDir) {
        // The file is read fresh on each call, so every check sees the server's latest write.
        try (Reader reader = Files.newBufferedReader(new File(serverDir, "store.json").toPath())) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static JsonObject accountOfToken(File serverDir, String token) {
        JsonObject data = serverState(serverDir);
        // A token the server does not know makes get return null, and the getAsString call then
        // throws.
        String id = data.getAsJsonObject("tokens").get(token).getAsString();
        return data.getAsJsonObject("accounts").getAsJsonObject(id);
    }

    private static JsonObject accountOfEmail(String email) {
        // Returns the first account whose user has this email, or null; callers that go on to read
        // fields then throw.
        for (java.util.Map.Entry<String, JsonElement> e : serverState(serverDir).getAsJsonObject("accounts").entrySet()) {
            JsonObject user = e.getValue().getAsJsonObject().getAsJsonObject("user");
            if (user.has("email") && email.equals(user.get("email").getAsString())) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }
}
