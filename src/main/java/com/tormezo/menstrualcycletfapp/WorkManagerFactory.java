package com.tormezo.menstrualcycletfapp;

import androidx.work.q_2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies q_2 from AppModule alone. No other provider is held, so get() depends only on the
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

    public static q_2 provideWorkManager(AppModule instance) {
        return Preconditions.e(instance.provideWorkManager());
    }

    @Override
    public q_2 get() {
        return provideWorkManager(component);
    }
}
