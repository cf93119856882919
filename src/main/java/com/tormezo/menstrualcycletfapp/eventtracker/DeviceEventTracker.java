/*
 * Reports each notification stage as a paula_notifications event, using the stage label as the key
 * for the notification id.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

public class DeviceEventTracker {

    /**
     * Local reminders use the device_ labels and backend ones use the FCM_ labels, so both share
     * one event name but differ by key.
     */
    public static void trackLocalReminder(String id) {
        EventTrackerUtils.trackPaulaNotification("device_show", id);
    }
    public static void onDeviceClick(String id) {
        EventTrackerUtils.trackPaulaNotification("device_click", id);
    }

    public static void onFcmReceive(String id) {
        EventTrackerUtils.trackPaulaNotification("FCM_receive", id);
    }

    public static void trackBackendReminder(String id) {
        EventTrackerUtils.trackPaulaNotification("FCM_show", id);
    }

    public static void onFcmClick(String id) {
        EventTrackerUtils.trackPaulaNotification("FCM_click", id);
    }
}
