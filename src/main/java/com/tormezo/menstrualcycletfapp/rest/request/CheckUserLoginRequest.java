/*
 * A request body that pairs the email to check with a Device built from this device's id, which
 * DisplayUtils reads through the given Context.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.model.Device;

import app.formatting.DisplayUtils;

public class CheckUserLoginRequest {

    public CheckUserLoginRequest(Context context, String email) {

        this.email = email;
        this.device = new Device(DisplayUtils.getDeviceId(context));
    }

    String email;
    Device device;
}
