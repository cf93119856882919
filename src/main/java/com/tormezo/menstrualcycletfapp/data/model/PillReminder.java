package com.tormezo.menstrualcycletfapp.data.model;

import app.formatting.DateFormats;
import app.formatting.DisplayUtils;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Older oral contraceptive entries are converted by upgradeData into a ContraceptiveReminder. The
 * OC fields are kept only so that conversion can read them.
 */
public class PillReminder
{
    @Getter
    @Setter
    int iconType;

    /**
     * A new id is generated for every instance, but reading from a parcel replaces it with the
     * stored id.
     */
    @Getter
    String id = DisplayUtils.generateId();

    @Getter
    @Setter
    long intakeEndDateMillis;

    // date without time of day for the first day of pill intake
    @Getter
    @Setter
    long intakeStartDateMillis = DateFormats.getTodayStartMillis();

    @Getter
    @Setter
    boolean isDeactivated=false;

    boolean isOralContraceptive;

    @Setter
    @Getter
    boolean remindIntakeEndDate;
    public PillReminder () {
        super ();
    }

    // name of the pill
    @Getter
    @Setter
    String pill;

    //the daily reminders of pill intake
    @Getter
    @Setter
    List<Reminder> reminders;

    @Getter
    @Setter
    String text;

    // converts an oral contraceptive entry into a ContraceptiveReminder and clears the old data
    public ContraceptiveReminder upgradeData(){
        // Returns null unless the entry is an oral contraceptive with at least one reminder. A
        // successful call clears the OC flag, so a second call also returns null.
        if (isOralContraceptive) {
            if (reminders != null && !reminders.isEmpty()) {
                // A count of zero or less falls back to 21 pills.
                if (numberOfOCPills <= 0)
                    numberOfOCPills = 21;
                ContraceptiveReminder contraceptiveReminder = new ContraceptiveReminder();
                contraceptiveReminder.setName(pill);
                contraceptiveReminder.setText(text);
                contraceptiveReminder.setType(0);
                contraceptiveReminder.setIntakeStartDateMillis(ocIntakeStartDateMillis);
                contraceptiveReminder.setNumberOfOCPills(numberOfOCPills);
                contraceptiveReminder.setIntakeEndDateMillis(intakeEndDateMillis);
                contraceptiveReminder.setRemindIntakeEndDate(remindIntakeEndDate);
                // Only the first reminder's daily flag and time carry over. Any further reminders
                // are not copied.
                Reminder reminder0 = reminders.get(0);
                contraceptiveReminder.setDailyReminder(reminder0.dailyReminder);
                contraceptiveReminder.setTime(reminder0.hour24Format,reminder0.minute);
                // Clearing the OC data makes the conversion one-shot.
                isOralContraceptive = false;
                numberOfOCPills = 0;
                ocIntakeStartDateMillis = 0L;
                return contraceptiveReminder;
            }
        }
        return null;
    }

    // date without time of day for the first day of oral contraceptive inTake
    long ocIntakeStartDateMillis;

    int numberOfOCPills;

}
