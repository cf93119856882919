/*
 * Stores one integer theme choice in its own private SharedPreferences file. getCurrentTheme
 * returns 2 until setCurrentTheme has saved a value. Writes use apply, so later reads see the new
 * value at once while the disk write finishes in the background.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThemeStore {

    private static final String PREF_CURRENT_THEME = "current_theme";

    private final SharedPreferences preferences;

    @Inject
    ThemeStore(Context context) {
        this.preferences = context.getApplicationContext()
                .getSharedPreferences("paula_theme_preferences", Context.MODE_PRIVATE);
    }

    public int getCurrentTheme() {
        return preferences.getInt(PREF_CURRENT_THEME, 2);
    }

    public void setCurrentTheme(int value) {
        preferences.edit().putInt(PREF_CURRENT_THEME, value).apply();
    }
}
