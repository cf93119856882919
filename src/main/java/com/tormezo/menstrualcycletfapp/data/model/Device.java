/*
 * Holds a device id with a type and app version, which the public constructor fixes.
 */
package com.tormezo.menstrualcycletfapp.data.model;

public class Device {
  String deviceId;
  int appVersion;
  int deviceType;

  Device() {}

  public Device(String deviceId) {
    this.deviceId = deviceId;
    this.deviceType = 1;
    this.appVersion = 30;
  }
}
