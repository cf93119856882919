package com.tormezo.menstrualcycletfapp.stm;

/**
 * Posted on the app EventBus after cycles, day records or the settings that shape them have been
 * recalculated or changed, so that open screens reload. It carries nothing.
 */
public class CycleUpdatedEvent {
}
