/*
 * Sets the two injected fields of CoursesActivity. injectMembers takes one value from each
 * provider and assigns it through the static helpers, which write the package-visible fields
 * directly. Providers are held instead of values, so each injection asks them again.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for CoursesActivity
 */
public final class CoursesActivityMembersInjector implements MembersInjector<CoursesActivity> {

	private final Provider<ApiRouter> apiServiceProvider;
	private final Provider<CoursePreferences> databaseProvider;

	public CoursesActivityMembersInjector(Provider<ApiRouter> apiServiceProvider,
			Provider<CoursePreferences> databaseProvider) {
		this.apiServiceProvider = apiServiceProvider;
		this.databaseProvider = databaseProvider;
	}

	/**
	 * Sets the API router first and then the preferences; neither assignment depends on the other.
	 */
	@Override
	public void injectMembers(CoursesActivity instance) {
		injectApiService(instance, apiServiceProvider.get());
		injectDatabase(instance, databaseProvider.get());
	}

	public static void injectApiService(CoursesActivity instance, ApiRouter apiService) {
		instance.apiService = apiService;
	}

	public static void injectDatabase(CoursesActivity instance, CoursePreferences database) {
		instance.database = database;
	}
}
