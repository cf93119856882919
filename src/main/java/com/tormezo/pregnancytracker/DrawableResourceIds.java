/*
 * Holds three fixed int resource identifiers as public constants in a class that cannot be
 * instantiated.
 */
package com.tormezo.pregnancytracker;

public final class DrawableResourceIds {
  public static final int firstResourceId = 2131230863;
  public static final int secondResourceId = 2131230912;
  public static final int thirdResourceId = 2131230926;
  private DrawableResourceIds() {}
}
