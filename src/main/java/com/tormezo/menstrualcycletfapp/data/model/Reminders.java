/*
 * Bundles five single reminders, one contraceptive reminder and a list of pill reminders into one
 * object that callers load, change in place and save back whole. Only the pill list has logic: two
 * helpers find entries by id, and the list is created on the first add.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * All reminders of the user, stored as JSON in the session store and sent to the server as one
 * object. A reminder that is not set is null.
 */
public class Reminders {

    Reminder periodStartReminder;
    Reminder periodStartAdvanceReminder;
    Reminder periodEndReminder;
    Reminder ovulationDateReminder;
    Reminder bbtReminder;
    ContraceptiveReminder contraceptiveReminder;
    /**
     * May be null until a setter or addOrUpdatePillReminder sets it, so readers of
     * getPillReminders must check for null.
     */
    List<PillReminder> pillReminders;

    public Reminders() {
    }

    public Reminder getPeriodStartReminder() {
        return periodStartReminder;
    }

    public void setPeriodStartReminder(Reminder periodStartReminder) {
        this.periodStartReminder = periodStartReminder;
    }

    public Reminder getPeriodStartAdvanceReminder() {
        return periodStartAdvanceReminder;
    }

    public void setPeriodStartAdvanceReminder(Reminder periodStartAdvanceReminder) {
        this.periodStartAdvanceReminder = periodStartAdvanceReminder;
    }

    public Reminder getPeriodEndReminder() {
        return periodEndReminder;
    }

    public void setPeriodEndReminder(Reminder periodEndReminder) {
        this.periodEndReminder = periodEndReminder;
    }

    public Reminder getOvulationDateReminder() {
        return ovulationDateReminder;
    }

    public void setOvulationDateReminder(Reminder ovulationDateReminder) {
        this.ovulationDateReminder = ovulationDateReminder;
    }

    public Reminder getBbtReminder() {
        return bbtReminder;
    }

    public void setBbtReminder(Reminder bbtReminder) {
        this.bbtReminder = bbtReminder;
    }

    public ContraceptiveReminder getContraceptiveReminder() {
        return contraceptiveReminder;
    }

    public void setContraceptiveReminder(ContraceptiveReminder contraceptiveReminder) {
        this.contraceptiveReminder = contraceptiveReminder;
    }

    public List<PillReminder> getPillReminders() {
        return pillReminders;
    }

    public void setPillReminders(List<PillReminder> pillReminders) {
        this.pillReminders = pillReminders;
    }

    /**
     * Replaces the pill reminder with the same id, or appends it when there is none.
     */
    public void addOrUpdatePillReminder(PillReminder pillReminder) {
        // Created here so the first add works even when the list was never set.
        if (pillReminders == null) {
            pillReminders = new ArrayList<>();
        }
        for (int i = 0; i < pillReminders.size(); i++) {
            // Ids are compared with equals, so each listed entry and the argument need a non-null
            // id. Only the first match is replaced.
            if (pillReminders.get(i).getId().equals(pillReminder.getId())) {
                pillReminders.set(i, pillReminder);
                return;
            }
        }
        // With no match the entry goes to the end, keeping the order of the others.
        pillReminders.add(pillReminder);
    }

    /**
     * Removes the pill reminder with the same id; an unknown id changes nothing.
     */
    public void removePillReminder(PillReminder pillReminder) {
        // A null list means there is nothing to remove, and the list stays null.
        if (pillReminders == null) {
            return;
        }
        for (int i = 0; i < pillReminders.size(); i++) {
            if (pillReminders.get(i).getId().equals(pillReminder.getId())) {
                // The method returns right after removing, so only the first entry with that id
                // goes and the shifted indices are never visited.
                pillReminders.remove(i);
                return;
            }
        }
    }
}
