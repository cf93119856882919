/*
 * Pairs a push token with a Device built from the context's device id, so the token is registered
 * against this device.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.model.Device;

import app.formatting.DisplayUtils;

public class RegisterPushNotificationRequest {

    public RegisterPushNotificationRequest(Context context, String FCMToken) {

        this.FCMToken = FCMToken;
        this.device = new Device(DisplayUtils.getDeviceId(context));
    }

    String FCMToken;
    Device device;
}
