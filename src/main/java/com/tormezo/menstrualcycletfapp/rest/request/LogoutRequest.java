/*
 * Pairs the email with the device id read from the context, both as plain string fields.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import app.formatting.DisplayUtils;

public class LogoutRequest {

    public LogoutRequest(Context context, String email) {

        this.email = email;
        this.deviceId = DisplayUtils.getDeviceId(context);
    }

    String email, deviceId;
}
