package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

/**
 * Posted on the app EventBus when the user ends a pregnancy because the baby was born. It carries
 * nothing; MainActivity moves back to the Today tab on it.
 */
public class BabyBornEvent {
}
