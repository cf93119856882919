/*
 * Resets by reflection the static state that the previous Robolectric test left in this JVM, then
 * does the library start-up a device does through content providers, then runs the app's own
 * onCreate. The order is required: the singletons are cleared first so that WorkManager.initialize
 * and the lifecycle provider create fresh instances, and super.onCreate runs last so the app finds
 * both ready.
 */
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
 * the injector and Timber's planted trees are emptied first, as in a new process.
 */
public class TestMenstrualCycleTFApp extends MenstrualCycleTFApp {

    @Override
    public void onCreate() {
        try {
            Field component = Injector.class.getDeclaredField("appComponent");
            component.setAccessible(true);
            component.set(Injector.INSTANCE, null);
            // So is the pregnancy tracker's injector (its preferences belong to the earlier test).
            Field ptComponent = com.tormezo.pregnancytracker.PTInjector.class.getDeclaredField("ptComponent");
            ptComponent.setAccessible(true);
            ptComponent.set(com.tormezo.pregnancytracker.PTInjector.INSTANCE, null);
            // No recalculation is running in a new process.
            Field updating = com.tormezo.menstrualcycletfapp.stm.CalculateCycleServiceJob.class.getDeclaredField("updating");
            updating.setAccessible(true);
            // A static field, so the target object is null; the flag is cleared so that a
            // recalculation left running by the earlier test does not hold back this one.
            updating.set(null, false);
            // WorkManager too is set up anew, as in a new process.
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                instance.setAccessible(true);
                // WorkManager.initialize throws IllegalStateException when an instance is already
                // set, so both static instances must be null before the call below.
                instance.set(null, null);
            }
            // Each test has its own external storage folder: FileProvider's cached roots and the
            // app's storage path are taken anew from it.
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            // ProcessLifecycleOwner starts as in a new process: no activity counted, in the
            // background, with no observer of an earlier Application.
            Object process = androidx.lifecycle.ProcessLifecycleOwner.get();
            for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent", "mRegistry"}) {
                Field field = process.getClass().getDeclaredField(name);
                field.setAccessible(true);
                // mStartedCounter and mResumedCounter get 0, mPauseSent and mStopSent get true,
                // and mRegistry gets a new registry owned by the process owner, so no earlier
                // observer stays attached.
                field.set(process, name.startsWith("mRegistry")
                        ? new androidx.lifecycle.LifecycleRegistry((androidx.lifecycle.LifecycleOwner) process)
                        : name.endsWith("Sent") ? (Object) true : (Object) 0);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field in a library stops Application creation, so every test
            // fails at start rather than running with stale state.
            throw new IllegalStateException(e);
        }
        // Removes the trees the earlier Application planted, so that super.onCreate does not plant
        // duplicates.
        timber.log.Timber.uprootAll();
        // Set before super.onCreate so that the app's start-up already sees this test's external
        // storage folder.
        app.formatting.AppConstants.appStorageDir = android.os.Environment.getExternalStorageDirectory().getPath()
                + java.io.File.separator + "Paula";
        WorkManager.initialize(this, new Configuration.Builder().build());
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                getPackageName() + ".lifecycle-process");
        // Runs last, with WorkManager and ProcessLifecycleOwner already set up.
        super.onCreate();
    }
}
