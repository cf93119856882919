/*
 * Holds a push payload decoded from JSON. The integer type selects the handling, title and message
 * carry display text, and data is a raw JSON object that is decoded again into AppUpdateData or
 * ReminderData depending on the type. The classes expose only getters, so their values are filled
 * by JSON decoding.
 */
package com.tormezo.menstrualcycletfapp.notification;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Notification {
    /**
     * Values of type; MyFirebaseMessagingService switches on these four.
     */
    public static final int TYPE_LOGOUT = 1;

    public static final int TYPE_APP_UPDATE_COMPULSORY = 2;
    public static final int TYPE_APP_UPDATE_RECOMMENDED = 3;

    public static final int TYPE_REMINDER = 4;

    private String message;

    private String title;

    private int type;

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public static class AppUpdateData implements Serializable {

        static final long serialVersionUID = 1L;

        int minVersion;

        public int getMinVersion() {
            return minVersion;
        }
    }

    public static class ReminderData implements Serializable {
        /**
         * Values of reminderType, each matched by one case of
         * NotificationHandler.handleReminderNotification.
         */
        public static final int TYPE_BBT = 1;
        public static final int TYPE_PERIOD_START = 2;
        public static final int TYPE_PERIOD_END = 3;
        public static final int TYPE_PERIOD_START_ADVANCE = 4;
        public static final int TYPE_OVULATION_DATE = 5;
        public static final int TYPE_PILL = 6;
        public static final int TYPE_CONTRACEPTION = 7;


        static final long serialVersionUID = 1L;
        String reminderId;

        /**
         * Epoch milliseconds; the handler ignores reminders that fall outside the current day.
         */
        long reminderTime;

        int reminderType;

        public String getParentReminderId() {
            return parentReminderId;
        }


        /**
         * Compared with the PillReminder id when a pill reminder arrives, while reminderId names
         * the timed entry inside that pill reminder.
         */
        String parentReminderId; // for multiple reminder

        public String getReminderId() {
            return reminderId;
        }

        public long getReminderTime() {
            return reminderTime;
        }

        public int getReminderType() {
            return reminderType;
        }
    }
}
