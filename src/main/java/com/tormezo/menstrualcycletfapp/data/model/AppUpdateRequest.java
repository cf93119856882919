/*
 * Carries a minimum version number with a title and message; this class sets them only through its
 * constructor.
 */
package com.tormezo.menstrualcycletfapp.data.model;

public class AppUpdateRequest {
    int minVersion;
    String title;
    String message;

    public AppUpdateRequest(int minVersion, String title, String message) {
        this.minVersion = minVersion;
        this.title = title;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public String getTitle() {
        return title;
    }
}
