/*
 * Turns decoded push notifications into app actions: it stores pending app update requests, logs
 * the user out, and shows local reminder notifications through NotificationHelper. All of its
 * dependencies come from the injected AppComponent at construction. A reminder is shown only if it
 * is for today, matches a reminder the user still has configured, and its per-type last-day stamp
 * in ReminderPreferences is before today. The isRealTime flag is passed through to the helper and
 * also decides whether the receipt is reported to DeviceEventTracker.
 */
package com.tormezo.menstrualcycletfapp.notification;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import app.formatting.DateFormats;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.eventtracker.DeviceEventTracker;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;

import java.util.List;

public class NotificationHandler {

    private final Context context;

    private AppComponent appComponent;
    private UserSessionPreferences userDataStore;
    private NotificationHelper reminderActions;


    /**
     * Reads the app component from Injector, so the injector must be set up before a handler is
     * created.
     */
    public NotificationHandler(Context context) {
        this.context = context;
        appComponent =
                Injector.INSTANCE.appComponent();
        userDataStore = appComponent.getSettings();
        reminderActions = appComponent.getNotificationManager();
    }

    private void openMainActivity() {
        // The flags clear the existing task and start a new one with MainActivity as its only
        // activity; NEW_TASK is required because the context here is not an activity.
        Intent intent = new Intent(context,
                MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void requestAppUpdate(String title, String message, int minVersion, boolean isCompulsory) {

        MenstrualCyclePreferences settings =
                Injector.INSTANCE.appComponent().getUpdateRequestStore();
        // Only a minVersion above 30 stores a request, and any other value stores null, which
        // clears the pending request of that kind; for example, 31 saves an AppUpdateRequest and
        // 25 clears it.
        if (isCompulsory) {
            settings.setCompulsoryAppUpdate(30 < minVersion ?
                    new AppUpdateRequest(minVersion, title, message) : null);
        } else {
            settings.setRecommendedAppUpdate(30 < minVersion ?
                    new AppUpdateRequest(minVersion, title, message) : null);
        }
    }

    public void handleLogout() {
        // The logout is ignored unless the session has an email and is marked FCM-registered, and
        // the main screen is reopened only when the app is in the foreground.
        if (userDataStore.hasEmail() && userDataStore.isFcmRegistered()) {
            userDataStore.logout();
            if (Injector.INSTANCE.appComponent().getActivityTracker().isForeground())
                openMainActivity();
        }
    }

    public void handleReminderNotification(Notification.ReminderData reminderInfo, boolean isRealTime) {
        timber.log.Timber.d("-----handleReminderNotification: ");
        // Accepts only reminder times from the start of today up to, but not including, the start
        // of tomorrow; if today starts at T, then T + 23 h passes, while T + 24 h or any time on
        // an earlier day is dropped.
        long today = DateFormats.getTodayStartMillis();
        if (reminderInfo.getReminderTime() < today || reminderInfo.getReminderTime() >= today + DateUtils.DAY_IN_MILLIS) {
            return;
        }
        Reminders reminders = userDataStore.getReminders();
        // With no stored reminders nothing is configured, so nothing is shown.
        if (reminders == null) return;
        ReminderPreferences timePeriodStore = appComponent.getPregnancyStore();
        switch (reminderInfo.getReminderType()) {
            case Notification.ReminderData.TYPE_BBT:
                timber.log.Timber.d("----handleReminderNotification: TYPE_BBT");
                if (isRealTime) DeviceEventTracker.onFcmReceive("Reminder BBT");
                // The BBT reminder is shown only when the user's BBT reminder exists with the same
                // id and its last-day stamp is before today; the other single-reminder types below
                // follow the same pattern with their own getters and stamps.
                if (reminders.getBbtReminder() != null && reminders.getBbtReminder().getId().equals(reminderInfo.getReminderId())
                        && timePeriodStore.getBbtLastDayMillis() < today) {
                    reminderActions.showBbtReminder(isRealTime);
                }
                break;
            case Notification.ReminderData.TYPE_PERIOD_START:
                timber.log.Timber.d("----handleReminderNotification: TYPE_PERIOD_START");
                if (isRealTime) DeviceEventTracker.onFcmReceive("Reminder period start");
                if (reminders.getPeriodStartReminder() != null &&
                        reminders.getPeriodStartReminder().getId().equals(reminderInfo.getReminderId())
                        && timePeriodStore.getPeriodStartLastDayMillis() < today) {
                    reminderActions.showPeriodStartReminder(isRealTime);
                }
                break;
            case Notification.ReminderData.TYPE_PERIOD_END:
                timber.log.Timber.d("----handleReminderNotification: TYPE_PERIOD_END");
                if (isRealTime) DeviceEventTracker.onFcmReceive("Reminder end");
                if (reminders.getPeriodEndReminder() != null &&
                        reminders.getPeriodEndReminder().getId().equals(reminderInfo.getReminderId())
                        && timePeriodStore.getPeriodEndLastDayMillis() < today) {
                    reminderActions.showPeriodEndReminder(isRealTime);
                }
                break;
            case Notification.ReminderData.TYPE_PERIOD_START_ADVANCE:
                timber.log.Timber.d("----handleReminderNotification: TYPE_PERIOD_START_ADVANCE");
                if (isRealTime) DeviceEventTracker.onFcmReceive("Reminder period advance");
                if (reminders.getPeriodStartAdvanceReminder() != null &&
                        reminders.getPeriodStartAdvanceReminder().getId().equals(reminderInfo.getReminderId())
                        && timePeriodStore.getPeriodStartAdvanceLastDayMillis() < today) {
                    reminderActions.showPeriodStartAdvanceReminder(isRealTime);
                }
                break;
            case Notification.ReminderData.TYPE_OVULATION_DATE:
                timber.log.Timber.d("----handleReminderNotification: TYPE_OVULATION_DATE");
                if (isRealTime) DeviceEventTracker.onFcmReceive("Reminder ovulation date");
                if (reminders.getOvulationDateReminder() != null &&
                        reminders.getOvulationDateReminder().getId().equals(reminderInfo.getReminderId())
                        && timePeriodStore.getOvulationLastDayMillis() < today) {
                    reminderActions.showOvulationDateReminder(isRealTime);
                }
                break;
            case Notification.ReminderData.TYPE_PILL:
                timber.log.Timber.d("----handleReminderNotification: TYPE_PILL");
                if (isRealTime) DeviceEventTracker.onFcmReceive("Reminder pill");
                List<PillReminder> pillReminders = reminders.getPillReminders();
                if (pillReminders == null || pillReminders.isEmpty()) {
                    break;
                }
                // The outer loop finds the pill reminder whose id equals parentReminderId, and the
                // inner loop finds its timed entry whose id equals reminderId; that entry's own
                // last-day stamp is then checked. The outer loop stops after the first matching
                // parent whether or not a notification was shown. Example: parent P has entries A
                // and B, and a push with reminderId B that has not been shown today shows P for B.
                for (PillReminder pillReminder : pillReminders) {
                    if (pillReminder == null
                            || !pillReminder.getId().equals(reminderInfo.getParentReminderId())
                            || (pillReminder.getReminders() == null || pillReminder.getReminders().isEmpty())) {
                        continue;
                    }
                    for (Reminder timeReminder : pillReminder.getReminders()) {
                        if (!timeReminder.getId().equals(reminderInfo.getReminderId())) continue;
                        if (timePeriodStore.getPillLastDayMillis(timeReminder.getId()) >= today)
                            continue;

                        reminderActions.showPillReminder(pillReminder, timeReminder.getId(), isRealTime);
                        break;
                    }
                    break;
                }
                break;
            // Contraception follows the single-reminder pattern, using the contraceptive reminder
            // and its own last-day stamp.
            case Notification.ReminderData.TYPE_CONTRACEPTION:
                timber.log.Timber.d("----handleReminderNotification: TYPE_CONTRACEPTION");
                if (isRealTime) DeviceEventTracker.onFcmReceive("Reminder contraception");
                if (reminders.getContraceptiveReminder() != null &&
                        reminders.getContraceptiveReminder().getId().equals(reminderInfo.getReminderId())
                        && timePeriodStore.getContraceptionLastDayMillis() < today) {
                    reminderActions.showContraceptiveReminder(isRealTime);
                }
                break;
        }
    }
}
