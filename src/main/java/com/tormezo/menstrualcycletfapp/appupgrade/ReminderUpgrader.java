/*
 * Reworks stored reminder data after an app upgrade. Each public step loads the Reminders object
 * from the session store, which it gets through the Injector's app component. It then changes the
 * entries in place and writes the whole object back with setReminders. The steps share no state of
 * their own, and each reads whatever the store holds when it is called, so one step sees the
 * other's changes only if that one ran first.
 */
package com.tormezo.menstrualcycletfapp.appupgrade;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings the stored reminders up to the current format after an app upgrade. Both steps read the
 * user's reminders, change them in place and store them back.
 */
public final class ReminderUpgrader {

    /**
     * Only static steps exist, so the class is never instantiated.
     */
    private ReminderUpgrader() {
    }

    /**
     * Versions before 22 kept the oral contraceptive as a pill reminder. Such an entry becomes the
     * contraceptive reminder (PillReminder.upgradeData) and leaves the pill list; an existing
     * contraceptive reminder is kept, so only the first converted entry can replace a missing one.
     */
    public static void upgradePillReminders() {
        UserSessionPreferences store = Injector.INSTANCE.appComponent().getSettings();
        Reminders reminders = store.getReminders();
        List<PillReminder> pillReminders = reminders.getPillReminders();
        // With no pill reminders the step returns before storing, so nothing is written back.
        if (pillReminders == null || pillReminders.isEmpty()) {
            return;
        }
        // Entries that stay pill reminders go into a new list. Null entries are skipped, so they
        // vanish from the stored list even when nothing converts.
        List<PillReminder> remaining = new ArrayList<>();
        for (PillReminder pillReminder : pillReminders) {
            if (pillReminder == null) {
                continue;
            }
            ContraceptiveReminder contraceptiveReminder = pillReminder.upgradeData();
            if (contraceptiveReminder == null) {
                remaining.add(pillReminder);
            } else if (reminders.getContraceptiveReminder() == null) {
                reminders.setContraceptiveReminder(contraceptiveReminder);
            }
        }
        reminders.setPillReminders(remaining);
        store.setReminders(reminders);
    }

    /**
     * Versions before 23 stored reminder times without their UTC form. Every reminder, the pill
     * reminders' times included, gets it (Reminder.upgradeData).
     */
    public static void upgradeReminders() {
        UserSessionPreferences store = Injector.INSTANCE.appComponent().getSettings();
        Reminders reminders = store.getReminders();
        // Any single reminder may be null; upgrade skips those.
        upgrade(reminders.getPeriodStartReminder());
        upgrade(reminders.getPeriodStartAdvanceReminder());
        upgrade(reminders.getPeriodEndReminder());
        upgrade(reminders.getOvulationDateReminder());
        upgrade(reminders.getBbtReminder());
        List<PillReminder> pillReminders = reminders.getPillReminders();
        if (pillReminders != null) {
            for (PillReminder pillReminder : pillReminders) {
                if (pillReminder != null && pillReminder.getReminders() != null) {
                    for (Reminder reminder : pillReminder.getReminders()) {
                        upgrade(reminder);
                    }
                }
            }
        }
        // The object is written back even when every reminder was null.
        store.setReminders(reminders);
    }

    private static void upgrade(Reminder reminder) {
        if (reminder != null) {
            reminder.upgradeData();
        }
    }
}
