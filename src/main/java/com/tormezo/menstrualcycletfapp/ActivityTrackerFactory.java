/*
 * Supplies ActivityTracker objects for dependency injection. The factory is one shared stateless
 * instance, and every get or newInstance call builds a new tracker.
 */
package com.tormezo.menstrualcycletfapp;

import javax.inject.Provider;

/**
 * Provider for ActivityTracker, whose @Inject constructor takes nothing. Each get() builds a new
 * tracker; DaggerAppComponent wraps this in DoubleCheck to keep one per component.
 */
public final class ActivityTrackerFactory implements Provider<ActivityTracker> {
  private static final ActivityTrackerFactory INSTANCE = new ActivityTrackerFactory();

  @Override
  public ActivityTracker get() {
    return newInstance();
  }

  public static ActivityTrackerFactory create() {
    return INSTANCE;
  }

  public static ActivityTracker newInstance() {
    return new ActivityTracker();
  }
}
