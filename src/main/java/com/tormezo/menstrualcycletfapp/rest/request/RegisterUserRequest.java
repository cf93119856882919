/*
 * Groups the new user, their reminder settings and basic cycle info with a Device built from the
 * context's device id. Registration therefore sends all of them together with the device identity.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.Device;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;

import app.formatting.DisplayUtils;

public class RegisterUserRequest {

    public RegisterUserRequest(Context context, User user, Reminders reminders, CycleBasicInfo cycleBasicInfo) {

        this.user = user;
        this.reminders = reminders;
        this.cycleBasicInfo = cycleBasicInfo;
        this.device = new Device(DisplayUtils.getDeviceId(context));
    }

    User user;
    Reminders reminders;
    CycleBasicInfo cycleBasicInfo;
    Device device;
}
