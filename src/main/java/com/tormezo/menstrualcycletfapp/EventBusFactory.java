package com.tormezo.menstrualcycletfapp;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Supplies the EventBus event bus from AppModule alone. No other dependency is needed, so only the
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

    public static EventBus provideEventBus(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
    }

    @Override
    public EventBus get() {
        return provideEventBus(component);
    }
}
