/*
 * Holds the application-wide BaseComponent in an enum singleton. init builds the component from a
 * Context once, and baseComponent() hands it out, throwing IllegalStateException if init has not
 * run yet.
 */
package com.garrovan.tfbasic;

import android.content.Context;
import android.util.Log;

public enum BaseInjector {

    INSTANCE;

    private BaseComponent baseComponent;
    private Context context;

    /**
     * A second or later call keeps the first component and context and only logs a warning.
     */
    public static void init(Context ctx) {
        if (INSTANCE.baseComponent != null) {
            Log.w("BaseInjector", "Init called twice, ignoring...");
            return;
        }
        INSTANCE.context = ctx;
        INSTANCE.baseComponent = DaggerBaseComponent
                .builder()
                .baseModule(new BaseModule(ctx))
                .build();
    }

    private void checkInitialization() {
        if (baseComponent == null) {
            throw new IllegalStateException("Injector is not initialized yet");
        }
    }

    public BaseComponent baseComponent() {
        checkInitialization();
        return baseComponent;
    }
}
