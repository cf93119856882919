package com.tormezo.menstrualcycletfapp.service.reminders;

import cycle.logic.CycleHelper;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.service.PeriodicExactWorker;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;
import com.tormezo.trocandofraldas.R;

import app.formatting.DateFormats;

/**
 * Late-period reminder at a fixed 08:30, independent of the user's reminder settings. It always
 * uses notification id 7012.
 */
public class PeriodStartDefaultReminderJob extends PeriodicExactWorker {
    public PeriodStartDefaultReminderJob(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }


    private ListenableWorker.Result resultFor() {
        return resultAt(getClass(), "PeriodStartDefaultReminderJob", 8, 30);
    }

    public static void scheduleDefault() {
        cancelJob();
        PeriodicExactWorker.scheduleAt(PeriodStartDefaultReminderJob.class,
                "PeriodStartDefaultReminderJob", 8, 30);
    }

    public static void rescheduleDefault() {
        cancelJob();
        PeriodicExactWorker.rescheduleAt(PeriodStartDefaultReminderJob.class,
                "PeriodStartDefaultReminderJob", 8, 30);
    }

    /**
     * Due only when the user is logged in, at least four days have passed since she was last active
     * (MainActivity stores the time on every resume), and the cycle's end day is before today.
     */
    private boolean isDefaultDue() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserSessionPreferences settings = appComponent.getSettings();
        if (!settings.isUserLoggedIn())
            return false;
        // Four days after the last active time.
        long last4DaysMillis = appComponent.getUpdateRequestStore().getUserLastActiveTime() + 345600000L;
        long todayStartMillis = DateFormats.getTodayStartMillis();
        // Example: last active at 10:00 on 1 March gives 10:00 on 5 March, which is later than
        // the start of 5 March. The reminder is therefore first due on 6 March.
        if (last4DaysMillis > todayStartMillis) {
            return false;
        }

        CycleDao cycleDao = appComponent.getStmRecordDao();
        Cycle cycle = cycleDao.getCurrentCycle();
        if (cycle == null) {
            return false;
        }
        // With no recorded end day, falls back to the cycle's last day from its length.
        long endDayMillis = cycle.getEndDayMillis();
        if (endDayMillis <= 0) {
            endDayMillis = CycleHelper.addDays(cycle.getStartDayMillis(),
                    CycleHelper.getCycleLength(cycle, settings.getCycleBasicInfo()));
        }
        // Strictly before today, so the cycle's last day itself does not count as late; the day
        // after it, when the period was expected, does (as Today's late warning and late days).
        return endDayMillis < DateFormats.getTodayStartMillis();
    }

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork("PeriodStartDefaultReminderJob");
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // When not due, nothing is posted and the next day's run is still queued.
        if (!isDefaultDue()) {
            return resultFor();
        }
        String text = getApplicationContext().getString(R.string.default_reminder_text_period_start_late_days);
        NotificationHelper notificationHelper = Injector.INSTANCE.appComponent().getNotificationManager();
        Intent[] intents = {
                new Intent(getApplicationContext(), MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                VerifyAccessCodeActivity.createIntent(getApplicationContext(), true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        };
        notificationHelper.showNotification(
                7012,
                getApplicationContext().getString(com.wang.avi.R.string.app_name),
                text,
                intents, "channel_id_paula");
        return resultFor();
    }
}
