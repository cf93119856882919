package com.tormezo.menstrualcycletfapp.ui.courses;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

/**
 * Static setters that write straight into ChapterActivity's fields. Those fields must stay
 * non-private and keep these exact types.
 */
public final class ChapterActivityMembersInjector implements MembersInjector<ChapterActivity> {
  public static void injectApiService(ChapterActivity instance, ApiRouter apiService) {
    instance.apiService = apiService;
  }

  public static void injectCourseDao(ChapterActivity instance, CoursePreferences database) {
    instance.database = database;
  }

  public static void injectChapterDao(ChapterActivity instance, UserSessionPreferences chapterDao) {
    instance.chapterDao = chapterDao;
  }
}
