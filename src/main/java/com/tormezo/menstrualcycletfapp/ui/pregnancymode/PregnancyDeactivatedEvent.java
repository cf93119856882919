package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

/**
 * Posted on the app EventBus when pregnancy mode has been switched off, for example after the due
 * date has passed. It carries nothing.
 */
public class PregnancyDeactivatedEvent {
}
