package com.tormezo.menstrualcycletfapp;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WorkManager from AppModule alone. No other provider is held, so get() depends only on the
 * module.
 */
public final class WorkManagerFactory implements Provider {
    private final AppModule component;

    public WorkManagerFactory(AppModule component) {
        this.component = component;
    }

    public static WorkManagerFactory create(AppModule component) {
        return new WorkManagerFactory(component);
    }

    public static WorkManager provideWorkManager(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideWorkManager());
    }

    @Override
    public WorkManager get() {
        return provideWorkManager(component);
    }
}
