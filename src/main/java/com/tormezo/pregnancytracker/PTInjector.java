/*
 * Lazily set singleton holding the module's Dagger component. init builds it once from an
 * AppModule, and every later caller reads it through ptComponent.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;
import android.util.Log;

/**
 * Holds the pregnancy tracker's component. AppBootstrap.start calls init with the application
 * context; ptComponent() throws until then.
 */
public enum PTInjector {
    INSTANCE;

    /**
     * Null until init runs, and never reset afterwards.
     */
    private AppComponent ptComponent;

    public AppComponent ptComponent() {
        if (ptComponent == null) {
            throw new IllegalStateException("PTInjector is not initialized yet");
        }
        return ptComponent;
    }

    /**
     * A second call is ignored, so the first context wins.
     */
    public static void init(Context context) {
        if (INSTANCE.ptComponent != null) {
            Log.w("PTInjector", "Init called twice, ignoring...");
            return;
        }
        // RestModule is not passed in, so the builder creates it by itself.
        INSTANCE.ptComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(context))
                .build();
    }
}
