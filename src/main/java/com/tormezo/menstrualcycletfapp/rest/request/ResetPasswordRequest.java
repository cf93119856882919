/*
 * Carries the email, the numeric one-time code in the field OTP, the password and a Device built
 * from the context's device id. All of them go out together in one password-reset request.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.model.Device;

import app.formatting.DisplayUtils;

public class ResetPasswordRequest {

    public ResetPasswordRequest(Context context, String email, int otp, String password) {

        this.email = email;
        this.OTP = otp;
        this.password = password;
        this.device = new Device(DisplayUtils.getDeviceId(context));
    }

    String email;
    int OTP;
    String password;
    Device device;
}
