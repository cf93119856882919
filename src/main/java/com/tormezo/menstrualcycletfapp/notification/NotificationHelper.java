/*
 * Builds and posts the app's reminder notifications: basal body temperature, period start, period
 * advance, period end, ovulation, contraception and individual pill doses. Each show method
 * gathers a title and message, falling back to string resources when stored text is empty. It then
 * assembles a back stack of activity intents and hands everything to showNotification.
 * showNotification makes sure the channel exists, wraps the intents in a PendingIntent, posts the
 * notification and briefly wakes the screen if it is off. After posting, each method records
 * today's start millis in ReminderPreferences and logs a backend or local event according to
 * fromBackend.
 */
package com.tormezo.menstrualcycletfapp.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.formatting.DateFormats;
import app.formatting.DisplayUtils;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.eventtracker.DeviceEventTracker;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.AddJaltaRelActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Only final fields set once in the constructor are kept, so one injected instance can be shared;
 * every call works through system services obtained fresh from the context.
 */
@Singleton
public class NotificationHelper {

    /**
     * Used to obtain system services, resolve strings and build the activity intents.
     */
    private final Context context;
    /**
     * Written after a notification is posted: the last shown day for each reminder type, or the
     * updated dose for pill reminders.
     */
    private final ReminderPreferences reminderDao;
    /**
     * Source of the Reminders snapshot read by the period, ovulation and contraception methods; a
     * null snapshot or missing sub-reminder makes those methods post nothing.
     */
    private final UserSessionPreferences reminderRepository;
    /**
     * Only its language code is read, to build the Locale passed to
     * DisplayUtils.getLocalizedString for the contraception title and message.
     */
    private final MenstrualCyclePreferences settingsStore;

    /**
     * Applied only when a channel is first registered; Android fixes a channel's light settings at
     * creation, so changing this does not affect channels already on a device.
     */
    private static final int NOTIFICATION_LIGHT_COLOR = Color.GREEN;

    /**
     * Every show method in this class posts to the Paula channel; the other channel is only
     * registered by createNotificationChannels.
     */
    private static final String CHANNEL_ID_PAULA = "channel_id_paula";
    private static final String CHANNEL_ID_OTHER = "channel_id_other";

    //cada um dos lembretes tem um ID fixo,
    //desta forma não é possível ter dois lembretes do mesmo tipo exibidos na status bar ao mesmo tempo
    private static final int ID_BBT_NOTIFICATION = 7011;
    private static final int ID_PERIOD_ADVANCE_NOTIFICATION = 7012;
    private static final int ID_PERIOD_START_NOTIFICATION = 7012;
    private static final int ID_PERIOD_END_NOTIFICATION = 7013;
    private static final int ID_OVULATION_NOTIFICATION = 7014;
    private static final int ID_CONTRACEPTION_NOTIFICATION = 7015;

    @Inject
    public NotificationHelper(Context context,
                              ReminderPreferences reminderDao,
                              UserSessionPreferences reminderRepository,
                              MenstrualCyclePreferences settingsStore) {
        this.context = context;
        this.reminderDao = reminderDao;
        this.reminderRepository = reminderRepository;
        this.settingsStore = settingsStore;
    }

    /**
     * Does nothing when the notification service is unavailable or nothing with this id is
     * showing.
     */
    private void cancelNotification(int notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Registers a channel only when no channel with this id exists, so repeated calls never
     * overwrite what the user changed in system settings. NotificationChannel exists only on API
     * 26+, and both callers check the version before calling.
     */
    private void createChannel(String channelId) {
        NotificationManager notificationManager =
                (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // Create the NotificationChannel for api 26 and higher
        if (notificationManager.getNotificationChannel(channelId) == null) {

            // Create the channel object with the unique ID
            String channelName = channelName(channelId);
            // IMPORTANCE_HIGH lets the notification make sound and appear as a heads-up banner.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            // Customize the notification channel
            // Enable and set the color of the light
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(NOTIFICATION_LIGHT_COLOR);

            // Enable vibration for this channel
            notificationChannel.enableVibration(true);

            // Lastly, register the channel with the notification manager
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Only the Paula id gets the name "Paula"; any other id, including CHANNEL_ID_OTHER, is shown
     * to the user as "Other".
     */
    private String channelName(String channelId) {
        switch (channelId) {
            case CHANNEL_ID_PAULA:
                return "Paula";
            default:
                return "Other";
        }
    }

    /**
     * From Lollipop the status bar draws small icons from their alpha channel only, so the white
     * icon is used there and the transparent variant on older versions.
     */
    private int notificationIcon() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ?
                R.drawable.ic_app_white_96dp : R.drawable.ic_app_transparent_96dp;
    }

    /**
     * Removes every notification this app has posted, including pill notifications whose ids come
     * from hashed reminder ids.
     */
    public void cancelAll() {
        NotificationManager notificationManager =
              (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void cancelBbtReminder() {
        cancelNotification(ID_BBT_NOTIFICATION);
    }

    /**
     * Registers both channels ahead of any reminder so they can be seen in system settings; below
     * API 26 channels do not exist and nothing happens.
     */
    public void createNotificationChannels() {
        // Create channels for api 26 and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel paula
            createChannel(CHANNEL_ID_PAULA);

            // Create the NotificationChannel other
            createChannel(CHANNEL_ID_OTHER);
        }
    }

    /**
     * Cancels any BBT notification already showing, then posts a new one with fixed resource text
     * and no stored reminder lookup. fromBackend only changes the flag passed to the verify intent
     * and which tracking call runs.
     */
    public void showBbtReminder(boolean fromBackend) {
        cancelBbtReminder();

        // getActivities opens these intents as one back stack with the last on top. The user lands
        // on VerifyAccessCodeActivity, then backs into AddJaltaRelActivity, then MainActivity,
        // and the cleared task drops any older screens. setFlags replaces every flag createIntent
        // may have set on that intent.
        Intent[] intents = {
                new Intent(this.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),

                AddJaltaRelActivity.createIntentWithSymptom(this.context, DateFormats.getTodayStartMillis(), 1),

                VerifyAccessCodeActivity.createNotificationIntent(this.context, "Reminder BBT", fromBackend, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        };
        // The title is the app name; the message is a fixed resource string, so BBT text cannot be
        // customised like the other reminders.
        this.showNotification(ID_BBT_NOTIFICATION, this.context.getString(com.wang.avi.R.string.app_name),
                this.context.getString(R.string.message_reminder_notification), intents, CHANNEL_ID_PAULA);
        // Stores the start of today rather than the current time, so every BBT shown on the same
        // day records the same value.
        reminderDao.setBbtLastDayMillis(DateFormats.getTodayStartMillis());
        if (fromBackend) {
            DeviceEventTracker.trackBackendReminder("Reminder BBT");
        } else {
            DeviceEventTracker.trackLocalReminder("Reminder BBT");
        }
    }

    /**
     * Shared posting path used by every show method. notificationId doubles as the PendingIntent
     * request code. Different reminder types therefore get separate PendingIntents. When a
     * reminder type is reposted, FLAG_UPDATE_CURRENT keeps the existing PendingIntent but
     * refreshes its extras from the new intents.
     */
    public void showNotification(int notificationId, String contentTitle, String contentText, Intent[] intents, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelId);
        }
        PendingIntent pendingIntent;
        // Apps targeting Android 12 must declare mutability, or creating the PendingIntent throws;
        // the intents are never filled in later, so immutable is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivities(this.context, notificationId, intents,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivities(this.context, notificationId, intents,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // setDefaults(-1) is DEFAULT_ALL, meaning default sound, vibration and lights; on API 26+
        // the channel's settings take over. setAutoCancel removes the notification when it is
        // tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                this.context, channelId)
                .setSmallIcon(this.notificationIcon())
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(contentTitle)
                .setDefaults(-1)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.context);
        // Posting with an id already on screen replaces that notification in place rather than
        // adding a second one.
        notificationManager.notify(notificationId, notificationBuilder.build());

        // isOnline here means only that the screen is interactive, not network state.
        PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        boolean isOnline;
        // isInteractive exists from API 20; older devices use the deprecated isScreenOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            isOnline = powerManager.isInteractive();
        } else {
            isOnline = powerManager.isScreenOn();
        }

        // ACQUIRE_CAUSES_WAKEUP turns the screen on for a device that is asleep, so the new
        // notification is seen. The timed acquire releases the lock by itself after 5000 ms, so no
        // release call is needed.
        if (!isOnline) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK  | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Paula:notificationLock");
            wakeLock.acquire(5 * 1000L /*5 seconds*/);
        }
    }

    /**
     * Posts only when the stored Reminders include a period start reminder. Its text, or a default
     * string when empty, becomes the message under the app name title. The back stack has
     * MainActivity below VerifyAccessCodeActivity, with no symptom screen.
     */
    public void showPeriodStartReminder(boolean fromBackend) {
        Reminders reminders = this.reminderRepository.getReminders();
        if ((reminders != null) && (reminders.getPeriodStartReminder() != null)) {
            String message = reminders.getPeriodStartReminder().getText();
            if (TextUtils.isEmpty(message)) {
                message = this.context.getString(R.string.default_reminder_text_period_start);
            }

            Intent[] intents = {
                    new Intent(this.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),

                    VerifyAccessCodeActivity.createNotificationIntent(this.context, "Reminder period start", fromBackend, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            };
            this.showNotification(ID_PERIOD_START_NOTIFICATION, this.context.getString(com.wang.avi.R.string.app_name), message, intents, CHANNEL_ID_PAULA);
            // Recorded only when a notification was actually posted; the early-exit path leaves
            // the stored day untouched.
            reminderDao.setPeriodStartLastDayMillis(DateFormats.getTodayStartMillis());
            if (fromBackend) {
                DeviceEventTracker.trackBackendReminder("Reminder period start");
            } else {
                DeviceEventTracker.trackLocalReminder("Reminder period start");
            }
        }
    }

    /**
     * Same flow as showPeriodStartReminder, but reads the period advance reminder and uses its own
     * default text, stored day and tracking label.
     */
    public void showPeriodStartAdvanceReminder(boolean fromBackend) {
        Reminders reminders = this.reminderRepository.getReminders();
        if ((reminders != null) && (reminders.getPeriodStartAdvanceReminder() != null)) {
            String message = reminders.getPeriodStartAdvanceReminder().getText();
            if (TextUtils.isEmpty(message)) {
                message = this.context.getString(R.string.default_reminder_text_period_start_advance);
            }

            Intent[] intents = {
                    new Intent(this.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),

                    VerifyAccessCodeActivity.createNotificationIntent(this.context, "Reminder period advance", fromBackend, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            };
            this.showNotification(ID_PERIOD_ADVANCE_NOTIFICATION, this.context.getString(com.wang.avi.R.string.app_name), message, intents, CHANNEL_ID_PAULA);
            reminderDao.setPeriodStartAdvanceLastDayMillis(DateFormats.getTodayStartMillis());

            if (fromBackend) {
                DeviceEventTracker.trackBackendReminder("Reminder period advance");
            } else {
                DeviceEventTracker.trackLocalReminder("Reminder period advance");
            }
        }
    }

    /**
     * Same flow as the other period reminders, reading the period end reminder; its event label is
     * "Reminder end".
     */
    public void showPeriodEndReminder(boolean fromBackend) {
        Reminders reminders = this.reminderRepository.getReminders();
        if ((reminders != null) && (reminders.getPeriodEndReminder() != null)) {
            String message = reminders.getPeriodEndReminder().getText();
            if (TextUtils.isEmpty(message)) {
                message = this.context.getString(R.string.default_reminder_text_period_end);
            }

            Intent[] intents = {
                    new Intent(this.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),

                    VerifyAccessCodeActivity.createNotificationIntent(this.context, "Reminder end", fromBackend, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            };
            this.showNotification(ID_PERIOD_END_NOTIFICATION, this.context.getString(com.wang.avi.R.string.app_name), message, intents, CHANNEL_ID_PAULA);
            reminderDao.setPeriodEndLastDayMillis(DateFormats.getTodayStartMillis());

            if (fromBackend) {
                DeviceEventTracker.trackBackendReminder("Reminder end");
            } else {
                DeviceEventTracker.trackLocalReminder("Reminder end");
            }
        }
    }

    /**
     * Same flow as the period reminders, reading the ovulation reminder and storing the ovulation
     * day.
     */
    public void showOvulationDateReminder(boolean fromBackend) {
        Reminders reminders = this.reminderRepository.getReminders();
        if ((reminders != null) && (reminders.getOvulationDateReminder() != null)) {
            String message = reminders.getOvulationDateReminder().getText();

            if (TextUtils.isEmpty(message)) {
                message = this.context.getString(R.string.default_reminder_text_ovulation);
            }

            Intent[] intents = {
                    new Intent(this.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),

                    VerifyAccessCodeActivity.createNotificationIntent(this.context, "Reminder ovulation date", fromBackend, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            };
            this.showNotification(ID_OVULATION_NOTIFICATION, this.context.getString(com.wang.avi.R.string.app_name), message, intents, CHANNEL_ID_PAULA);
            reminderDao.setOvulationLastDayMillis(DateFormats.getTodayStartMillis());

            if (fromBackend) {
                DeviceEventTracker.trackBackendReminder("Reminder ovulation date");
            } else {
                DeviceEventTracker.trackLocalReminder("Reminder ovulation date");
            }
        }
    }

    /**
     * Returns without posting when there is no contraceptive reminder or it is deactivated.
     * Otherwise it works out a title and message in separate steps and builds a back stack whose
     * middle entry depends on the contraception type. It then posts under the fixed contraception
     * id.
     */
    public void showContraceptiveReminder(boolean fromBackend) {
        Reminders reminders = this.reminderRepository.getReminders();
        if (reminders == null || reminders.getContraceptiveReminder() == null || reminders.getContraceptiveReminder().isDeactivated()) {
            return;
        }

        // Each localized lookup below builds a new Locale from this code.
        String languageCode = this.settingsStore.getLanguage();
        ContraceptiveReminder contraceptiveReminder = reminders.getContraceptiveReminder();

        // Computed once and reused for the removal-day checks, the symptom intent date and the
        // stored day, so they all agree even if the call straddles midnight.
        long todayStartMillis = DateFormats.getTodayStartMillis();

        // A custom name wins. Otherwise the type picks a localized name: 0 pill, 1 injection, 2
        // vaginal ring, 3 patch. Any other type falls back to the app name via context.getString,
        // which is not localized through languageCode.
        String title = contraceptiveReminder.getName();
        if (TextUtils.isEmpty(title)) {
            switch (contraceptiveReminder.getType()) {
                case 2: {
                    title = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.contraception_name_vaginal_ring, this.context);
                    break;
                }
                case 3: {
                    title = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.contraception_name_patch, this.context);
                    break;
                }
                case 1: {
                    title = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.contraception_name_injection, this.context);
                    break;
                }
                case 0: {
                    title = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.contraception_name_pill, this.context);
                    break;
                }
                default: {
                    title = this.context.getString(com.wang.avi.R.string.app_name);
                }
            }
        }

        // Removal days take precedence over the user's text. For example, on a ring removal day
        // the removal message is shown even if custom text is set. The ring check runs first, so
        // it wins if both checks are true.
        String message;
        if (contraceptiveReminder.isVaginalRingRemovalDay(todayStartMillis)) {
            message = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.notif_text_remove_vaginal_ring, this.context);
        } else if (contraceptiveReminder.isPatchRemovalDay(todayStartMillis)) {
            message = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.notif_text_remove_patch, this.context);
        } else {
            message = contraceptiveReminder.getText();
        }

        // Reached when the chosen message is empty. Each known type gets its own default, and an
        // unknown type gets the generic contraception default, still localized with languageCode,
        // unlike the title fallback.
        if (TextUtils.isEmpty(message)) {
            switch (contraceptiveReminder.getType()) {
                case 3: {
                    message = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.default_reminder_text_contraception_patch, this.context);
                    break;
                }
                case 2: {
                    message = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.default_reminder_text_contraception_vaginal_ring, this.context);
                    break;
                }
                case 1: {
                    message = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.default_reminder_text_contraception_injection, this.context);
                    break;
                }
                case 0: {
                    message = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.default_reminder_text_contraception_pill, this.context);
                    break;
                }
                default: {
                    message = DisplayUtils.getLocalizedString(new Locale(languageCode), R.string.default_reminder_text_contraception, this.context);
                }
            }
        }

        // A list is used because the stack has three intents for known types but only two
        // otherwise.
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(this.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // An unknown type adds no AddJaltaRelActivity intent, leaving only MainActivity under
        // VerifyAccessCodeActivity.
        if (contraceptiveReminder.getType() == 0) { //pill
            // Each known type opens AddJaltaRelActivity for today with its own symptom code.
            intents.add(AddJaltaRelActivity.createIntentWithSymptom(this.context, todayStartMillis, 9));
        } else if (contraceptiveReminder.getType() == 1) { //injection
            intents.add(AddJaltaRelActivity.createIntentWithSymptom(this.context, todayStartMillis, 52));
        } else if (contraceptiveReminder.getType() == 3) { //patch
            intents.add(AddJaltaRelActivity.createIntentWithSymptom(this.context, todayStartMillis, 53));
        } else if (contraceptiveReminder.getType() == 2) { //vaginal ring
            intents.add(AddJaltaRelActivity.createIntentWithSymptom(this.context, todayStartMillis, 54));
        }

        intents.add(VerifyAccessCodeActivity.createNotificationIntent(this.context, "Reminder contraception", fromBackend, true));
        // The verify intent is always last, because it is added after the optional symptom intent,
        // so this index always targets it.
        intents.get(intents.size() - 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        this.showNotification(ID_CONTRACEPTION_NOTIFICATION, title, message, intents.toArray(new Intent[intents.size()]), CHANNEL_ID_PAULA);
        reminderDao.setContraceptionLastDayMillis(todayStartMillis);

        if (fromBackend) {
            DeviceEventTracker.trackBackendReminder("Reminder contraception");
        } else {
            DeviceEventTracker.trackLocalReminder("Reminder contraception");
        }
    }

    /**
     * Posts one dose from a pill reminder, chosen by reminderId among its reminders. It returns
     * silently when the pill reminder is null, deactivated or has no reminders, when reminderId is
     * empty, or when no entry matches. Unlike the other methods it reads nothing from Reminders;
     * the caller supplies the data.
     */
    public void showPillReminder(PillReminder pillReminder, String reminderId, boolean fromBackend) {
        if ((pillReminder == null) || TextUtils.isEmpty(reminderId) ||
              (pillReminder.getReminders() == null) || pillReminder.getReminders().isEmpty() ||
                pillReminder.isDeactivated()) {
            return;
        }
        Reminder reminder = null;
        // Null entries are skipped and the first entry whose id equals reminderId is used.
        for (Reminder r : pillReminder.getReminders()){
            if ((r != null) && r.getId().equals(reminderId)) {
                reminder = r;
                break;
            }
        }
        if (reminder == null) {
            return;
        }

        // The pill name is the title when set; otherwise the app name is used.
        String title = !TextUtils.isEmpty(pillReminder.getPill()) ? pillReminder.getPill() :
                this.context.getString(com.wang.avi.R.string.app_name);

        String message = pillReminder.getText();

        if (TextUtils.isEmpty(message)) {
            message = this.context.getString(R.string.default_reminder_text_pill);
        }

        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(this.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Pill doses always include the symptom screen, with code 51 and today's date.
        intents.add(AddJaltaRelActivity.createIntentWithSymptom(this.context, DateFormats.getTodayStartMillis(), 51));

        intents.add(VerifyAccessCodeActivity.createNotificationIntent(this.context, "Reminder pill", fromBackend, true));
        intents.get(intents.size() - 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Hashing reminderId gives each dose its own notification and PendingIntent, so two doses
        // with different ids can show at once. Reposting the same id replaces its notification.
        this.showNotification(reminderId.hashCode(), title, message, intents.toArray(new Intent[intents.size()]), CHANNEL_ID_PAULA);

        // updatePillReminders takes a list, so the matched dose is wrapped in a one-element list
        // along with today's start millis.
        List<Reminder> updatedReminders = new ArrayList<>();
        updatedReminders.add(reminder);
        //actualizar a base de dados local com apenas um lembrete.
        reminderDao.updatePillReminders(updatedReminders, DateFormats.getTodayStartMillis());

        // Event tracking runs only after a notification has been posted, as in the other show
        // methods.
        if (fromBackend) {
            DeviceEventTracker.trackBackendReminder("Reminder pill");
        } else {
            DeviceEventTracker.trackLocalReminder("Reminder pill");
        }
    }
}
