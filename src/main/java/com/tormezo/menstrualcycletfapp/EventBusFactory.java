package com.tormezo.menstrualcycletfapp;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.c_2;

/**
 * Supplies the c_2 event bus from AppModule alone. No other dependency is needed, so only the
 * module is held.
 */
public final class EventBusFactory implements Provider {
    private final AppModule component;

    public EventBusFactory(AppModule component) {
        this.component = component;
    }

    public static EventBusFactory create(AppModule component) {
        return new EventBusFactory(component);
    }

    public static c_2 provideEventBus(AppModule instance) {
        return Preconditions.e(instance.provideEventBus());
    }

    @Override
    public c_2 get() {
        return provideEventBus(component);
    }
}
