/*
 * Starts the app under Robolectric and checks that the manifest's Application is
 * MenstrualCycleTFApp, that Injector hands out a component with a REST client and a WorkManager,
 * and that a saved day record goes into a real database file.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Application;

import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 0, the start: the Application from the manifest builds its graph and its database. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationBuildsItsGraphAndStoresInItsDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MenstrualCycleTFApp);
        AppComponent component = Injector.INSTANCE.appComponent();
        assertNotNull(component.getRestClient());
        assertNotNull(component.getWorkManager());

        // The save comes before the file check because the database file may only be created on
        // first write; the same millis value is both the record's day and the lookup key.
        component.dayRecordDao().saveDayRecord(new DayRecord(1_700_000_000_000L));

        // getDatabasePath resolves the name inside the app's private database folder, so this
        // proves the DAO writes to "babyapp.db" and not to an in-memory store.
        assertTrue(app.getDatabasePath("babyapp.db").exists());
        assertEquals(1_700_000_000_000L, component.dayRecordDao().getDayRecord(1_700_000_000_000L).getDayInMillis());
    }
}
