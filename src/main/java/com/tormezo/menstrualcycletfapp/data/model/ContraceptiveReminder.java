/*
 * Extends Reminder with contraceptive schedule data and answers whether a given day is a scheduled
 * method day. Each check applies to one type value only: 0 for pill-off days, 1 for injections, 2
 * for the ring, 3 for the patch. Dates count whole days of 86400000 ms from intakeStartDateMillis
 * and repeat on a 28-day cycle. Injections instead repeat every injectionMonths × 30 days. Several
 * checks compare timestamps for exact equality, so the date passed must be aligned the same way as
 * the start date.
 */
package com.tormezo.menstrualcycletfapp.data.model;

public class ContraceptiveReminder extends Reminder {
    public static final int INJECTION_MONTH_1 = 1;
    /**
     * A month counts as 30 days for injections; OC_PILLS_MONTH_DAYS is the 28-day cycle that the
     * ring and patch schedules reuse.
     */
    public static final int INJECTION_MONTH_DAYS = 30;
    public static final int INJECTION_MONTHS_3 = 3;
    public static final int OC_PILLS_24 = 24;
    public static final int OC_PILLS_21 = 21;
    public static final int OC_PILLS_28 = 28;
    public static final int OC_PILLS_MONTH_DAYS = 28;

    String name;
    int numberOfOCPills;
    long intakeStartDateMillis;
    long intakeEndDateMillis;
    int type;
    int injectionMonths;
    boolean remindIntakeEndDate;

    public ContraceptiveReminder() {
    }

    public ContraceptiveReminder(int hour, int minute) {
        super(hour, minute);
    }

    public int getInjectionMonths() {
        return injectionMonths;
    }

    public long getIntakeEndDateMillis() {
        return intakeEndDateMillis;
    }

    public long getIntakeStartDateMillis() {
        return intakeStartDateMillis;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfOCPills() {
        return numberOfOCPills;
    }

    public int getType() {
        return type;
    }

    public boolean isInjectionDay(long dateMillis) {
        if (getType() != 1) {
            return false;
        }

        // A start or interval of zero or less disables the check, and a date before the start
        // returns false.
        if (getIntakeStartDateMillis() <= 0 ||
                getInjectionMonths() <= 0 ||
                getIntakeStartDateMillis() > dateMillis) {
            return false;
        }


        int days = getInjectionMonths() * INJECTION_MONTH_DAYS;

        // Partial days are truncated. Example: with injectionMonths 3 the period is 90 days, so
        // start+90d gives 90 % 90 == 0, true; start+45d gives false.
        return (int) ((dateMillis - getIntakeStartDateMillis()) / 86400000L) % days == 0;
    }

    public boolean isOCPillOff(long dateMillis) {
        if (getType() != 0) {
            return false;
        }

        // A pack of 28 or more pills has no off days. Unlike the other checks, a date equal to the
        // start also returns false.
        if (getIntakeStartDateMillis() <= 0 ||
                getNumberOfOCPills() >= OC_PILLS_MONTH_DAYS ||
                getIntakeStartDateMillis() >= dateMillis) {
            return false;
        }

        int days = (int) ((dateMillis - getIntakeStartDateMillis()) / 86400000L);
        int weekCount = (int) Math.floor((float) days / OC_PILLS_MONTH_DAYS);
        // weekCount counts completed 28-day cycles. Example with 21 pills: offStartDate = cycle
        // start + 20 days, so start+20d gives false and start+21d gives true, up to the next
        // cycle.
        long offStartDate = getIntakeStartDateMillis() + weekCount * OC_PILLS_MONTH_DAYS * 86400000L - 86400000L +
                getNumberOfOCPills() * 86400000L;

            return dateMillis > offStartDate;
    }

    public boolean isPatchInsertionDay(long dateMillis) {
        if (getType() != 3) {
            return false;
        }

        if (getIntakeStartDateMillis() <= 0 ||
                getIntakeStartDateMillis() > dateMillis) {
            return false;
        }

        int days = (int) ((dateMillis - getIntakeStartDateMillis()) / 86400000L);
        int weekCount = (int) Math.floor((float) days / OC_PILLS_MONTH_DAYS);
        // patchStartDate is one day before the current 28-day cycle start. The loop adds i weeks
        // plus that day back, so insertion days are cycle start, +7d and +14d. Example: date
        // start+35d is in cycle 1, and i=1 gives start+35d, true.
        long patchStartDate = getIntakeStartDateMillis() + weekCount * OC_PILLS_MONTH_DAYS * 86400000L -
                86400000L;

        // The loop runs three times, once per weekly patch.
        for (int i = 0; i < INJECTION_MONTHS_3; i++) {
            if (dateMillis == patchStartDate + i * 604800000L + 86400000L) {
                return true;
            }
        }

            return false;
        }

    public boolean isPatchRemovalDay(long dateMillis) {
        if (getType() != 3) {
            return false;
        }

        if (getIntakeStartDateMillis() <= 0 ||
                getIntakeStartDateMillis() > dateMillis) {
            return false;
        }

        int days = (int) ((dateMillis - getIntakeStartDateMillis()) / 86400000L);
        int weekCount = (int) Math.floor((float) days / OC_PILLS_MONTH_DAYS);
        // Works out to cycle start + 21 days. Example: date start+21d is in cycle 0, so
        // removalDate is start+21d and the result is true.
        long removalDate = getIntakeStartDateMillis() + weekCount * OC_PILLS_MONTH_DAYS * 86400000L -
                86400000L + INJECTION_MONTHS_3 * 604800000L + 86400000L;

            return dateMillis == removalDate;
        }

    public boolean isRemindIntakeEndDate() {
        return remindIntakeEndDate;
    }

    public boolean isVaginalRingInsertionDay(long dateMillis) {
        if (getType() != 2) {
            return false;
        }

        if (getIntakeStartDateMillis() <= 0 ||
                getIntakeStartDateMillis() > dateMillis) {
            return false;
        }

        // The ring is inserted on day 0, 28, 56 and so on after the start.
        return (int) ((dateMillis - getIntakeStartDateMillis()) / 86400000L) % OC_PILLS_MONTH_DAYS == 0;
    }

    public boolean isVaginalRingRemovalDay(long dateMillis) {
        if (getType() != 2) {
            return false;
        }

        if (getIntakeStartDateMillis() <= 0 ||
                getIntakeStartDateMillis() > dateMillis) {
            return false;
        }

        int days = (int) ((dateMillis - getIntakeStartDateMillis()) / 86400000L);
        int weekCount = (int) Math.floor((float) days / OC_PILLS_MONTH_DAYS);
        // Same formula as patch removal: the current 28-day cycle start plus 21 days.
        long removalDate = getIntakeStartDateMillis() + weekCount * OC_PILLS_MONTH_DAYS * 86400000L -
                86400000L + INJECTION_MONTHS_3 * 604800000L + 86400000L;

        return dateMillis == removalDate;
    }

    public void setInjectionMonths(int injectionMonths) {
        this.injectionMonths = injectionMonths;
    }

    public void setIntakeEndDateMillis(long intakeEndDateMillis) {
        this.intakeEndDateMillis = intakeEndDateMillis;
    }

    public void setIntakeStartDateMillis(long intakeStartDateMillis) {
        this.intakeStartDateMillis = intakeStartDateMillis;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfOCPills(int numberOfOCPills) {
        this.numberOfOCPills = numberOfOCPills;
    }

    public void setRemindIntakeEndDate(boolean remindIntakeEndDate) {
        this.remindIntakeEndDate = remindIntakeEndDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
