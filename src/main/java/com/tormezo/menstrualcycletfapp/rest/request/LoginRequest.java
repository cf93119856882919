/*
 * Bundles the email and password with a Device built from the context's device id, so each login
 * carries the identity of the device making it.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.model.Device;

import app.formatting.DisplayUtils;

public class LoginRequest {

    public LoginRequest(Context context, String email, String password) {

        this.email = email;
        this.password = password;
        this.device = new Device(DisplayUtils.getDeviceId(context));
    }

    String email, password;
    Device device;
}
