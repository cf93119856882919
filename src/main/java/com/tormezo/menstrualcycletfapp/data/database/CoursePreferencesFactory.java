/*
 * Provider that constructs a CoursePreferences from the Context given by its injected provider,
 * plus static helpers to create the factory or an instance.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class CoursePreferencesFactory implements Provider {
    private final Provider<Context> contextProvider;

    public CoursePreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static CoursePreferencesFactory create(Provider<Context> provider) {
        return new CoursePreferencesFactory(provider);
    }

    public static CoursePreferences newInstance(Context context) {
        return new CoursePreferences(context);
    }

    @Override
    public CoursePreferences get() {
        // Each call constructs a new instance; no caching happens here.
        return newInstance(this.contextProvider.get());
    }
}
