package com.tormezo.menstrualcycletfapp;

/**
 * EventBus event for a new temperature reading from a Bluetooth (BLE) thermometer. It carries
 * nothing; TodayFragment reloads its cycle data on it. Nothing in the app posts it.
 */
public class BleTemperatureUpdateEvent {
}
