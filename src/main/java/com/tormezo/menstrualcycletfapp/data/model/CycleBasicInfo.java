/*
 * Holds average and default lengths for the cycle and the period, plus an average luteal phase
 * length, all as ints. Its package-private fields are also set directly by the parcel wrapper in
 * this package.
 */
package com.tormezo.menstrualcycletfapp.data.model;

public class CycleBasicInfo {
  public static final int DEFAULT_AVG_PERIOD_LENGTH = 5;

  int avgCycleLength;
  int avgPeriodLength;
  int avgDefaultPeriodLength;
  int avgDefaultCycleLength;
  int avgLutealPhaseLength;

  public int getAvgCycleLength() {
    return avgCycleLength;
  }

  public int getAvgDefaultCycleLength() {
    return avgDefaultCycleLength;
  }

  public int getAvgDefaultPeriodLength() {
    return avgDefaultPeriodLength;
  }

  /**
   * Treats zero or negative as not set and returns the caller's fallback instead: a stored 0 with
   * default 14 yields 14, a stored 12 yields 12.
   */
  public int getAvgLutealPhaseLength(int defaultValue) {
    return avgLutealPhaseLength > 0 ? avgLutealPhaseLength : defaultValue;
  }

  public int getAvgPeriodLength() {
    return avgPeriodLength;
  }

  public void setAvgCycleLength(int avgCycleLength) {
    this.avgCycleLength = avgCycleLength;
  }

  public void setAvgDefaultCycleLength(int avgDefaultCycleLength) {
    this.avgDefaultCycleLength = avgDefaultCycleLength;
  }

  public void setAvgDefaultPeriodLength(int avgDefaultPeriodLength) {
    this.avgDefaultPeriodLength = avgDefaultPeriodLength;
  }

  public void setAvgLutealPhaseLength(int avgLutealPhaseLength) {
    this.avgLutealPhaseLength = avgLutealPhaseLength;
  }

  public void setAvgPeriodLength(int avgPeriodLength) {
    this.avgPeriodLength = avgPeriodLength;
  }
}
