package com.tormezo.menstrualcycletfapp;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Robolectric loads this in place of the manifest's Application. It does what the content
 * providers of the libraries do on a device before Application.onCreate (Robolectric starts no
 * provider): WorkManager and ProcessLifecycleOwner are initialised, then the real onCreate runs.
 * Robolectric keeps static fields from one test to the next, where a device starts a new process:
 * the injector is emptied first, as in a new process.
 */
public class TestMenstrualCycleTFApp extends MenstrualCycleTFApp {

    @Override
    public void onCreate() {
        try {
            Field component = Injector.class.getDeclaredField("appComponent");
            component.setAccessible(true);
            component.set(Injector.INSTANCE, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WorkManager.initialize(this, new Configuration.Builder().build());
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                getPackageName() + ".lifecycle-process");
        super.onCreate();
    }
}
