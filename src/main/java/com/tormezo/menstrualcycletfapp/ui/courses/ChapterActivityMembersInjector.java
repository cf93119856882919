/*
 * Assigns an ApiRouter, a CoursePreferences and a UserSessionPreferences straight into a
 * ChapterActivity's fields. ChapterComponentImpl calls these static methods with values it has
 * already null-checked from the AppComponent, so the target fields must be reachable from this
 * package.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public final class ChapterActivityMembersInjector implements MembersInjector<ChapterActivity> {
  @Override
  public void injectMembers(ChapterActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectApiService(ChapterActivity instance, ApiRouter apiService) {
    instance.apiRouter = apiService;
  }

  public static void injectCourseDao(ChapterActivity instance, CoursePreferences database) {
    instance.coursePreferences = database;
  }

  public static void injectChapterDao(ChapterActivity instance, UserSessionPreferences chapterDao) {
    instance.userSessionPreferences = chapterDao;
  }
}
