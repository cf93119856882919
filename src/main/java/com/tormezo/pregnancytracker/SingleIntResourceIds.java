/*
 * Exposes one fixed int resource identifier, assigned once in a static initializer.
 */
package com.tormezo.pregnancytracker;

public final class SingleIntResourceIds {
  public static final int resourceId;
  static {
    resourceId = 2130968949;
  }
  private SingleIntResourceIds() {}
}
