/*
 * Dagger factory that returns AppModule's context on each get(), failing with a
 * NullPointerException if the module holds null. Caching is left to the DoubleCheck wrapper in
 * DaggerAppComponent.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Provider {
    private final AppModule module;

    public ContextFactory(AppModule param0) {
        this.module = param0;
    }

    public static ContextFactory create(AppModule param0) {
        return new ContextFactory(param0);
    }

    public static Context provideContext(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
