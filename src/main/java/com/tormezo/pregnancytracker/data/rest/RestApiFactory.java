/*
 * Wraps a RestModule so Dagger can ask for a RestApi through a Provider.
 */
package com.tormezo.pregnancytracker.data.rest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for the module's RestApi binding. It does no caching itself; each get() asks the module
 * again.
 */
public final class RestApiFactory implements Provider<RestApi> {
    private final RestModule module;

    public RestApiFactory(RestModule module) {
        this.module = module;
    }

    public static RestApiFactory create(RestModule module) {
        return new RestApiFactory(module);
    }

    public static RestApi provideRestApi(RestModule instance) {
        // Throws NullPointerException if the module returns null, instead of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideRestApi());
    }

    @Override
    public RestApi get() {
        // Calls the module's method directly, so any single-instance guarantee comes from the
        // component's scoping.
        return provideRestApi(module);
    }
}
