/*
 * Ties an integer mode to an inclusive span of epoch milliseconds and tests cycles against it.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

/**
 * Mode that applies to the cycles lying between startDayMillis and endDayMillis.
 */
public class CycleMode {
  long startDayMillis;
  long endDayMillis;
  int mode;
  public CycleMode(long startDayMillis, long endDayMillis, int mode) {
    this.startDayMillis = startDayMillis;
    this.endDayMillis = endDayMillis;
    this.mode = mode;
  }

  public int getMode() {
    return mode;
  }

  /**
   * A cycle whose end is zero or negative is never in range. With the span 100–200, a cycle from
   * 120 to 180 matches, but one starting at 120 with end 0 does not.
   */
  public boolean isCycleInRange(Cycle cycle){
    return cycle.getStartDayMillis() >= startDayMillis &&
            cycle.getEndDayMillis() > 0 &&
            cycle.getEndDayMillis() <= endDayMillis;
  }
}
