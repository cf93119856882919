package com.tormezo.menstrualcycletfapp;

/**
 * Posted on the app EventBus when a cycle recalculation starts, so that screens can show that the
 * data is being updated until the matching CycleUpdatedEvent arrives. It carries nothing.
 */
public class CycleUpdatingEvent {
}
