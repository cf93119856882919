/*
 * Writes an ApiRouter and a CoursePreferences directly into a CourseDetailActivity's apiService
 * and database fields. CourseDetailComponentImpl calls these static methods with null-checked
 * values taken from the AppComponent.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public final class CourseDetailActivityMembersInjector implements MembersInjector<CourseDetailActivity> {
  @Override
  public void injectMembers(CourseDetailActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectApiService(CourseDetailActivity instance, ApiRouter apiService) {
    instance.apiService = apiService;
  }

  public static void injectCourseDao(CourseDetailActivity instance, CoursePreferences database) {
    instance.database = database;
  }
}
