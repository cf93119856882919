/*
 * Stores the calendar's language in a private preferences file and turns it back into a Locale.
 * Both static methods read the Context given to the shared INSTANCE through setContext, so
 * setContext must run first: until then saveLanguage does nothing and loadLocale returns English.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LocaleSettings {

    public static final LocaleSettings INSTANCE = new LocaleSettings();
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public static void saveLanguage(String language) {
        final Context context = INSTANCE.context;
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("flexiblelistcalendar_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("language", language).apply();
    }

    public static Locale loadLocale() {
        final Context context = INSTANCE.context;
        if (context == null) {
            return new Locale("en");
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("flexiblelistcalendar_preferences", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("language", "en");
        if (language == null) {
            return new Locale("en");
        }
        // Only the two listed codes become language plus country; any other value, such as pt,
        // becomes a language-only Locale, and a missing key yields en.
        switch (language) {
            case "es_AR":
                return new Locale("es", "AR");
            case "es_MX":
                return new Locale("es", "MX");

            default:
                // Create a Locale object using only the language
                return new Locale(language);
        }
    }
}
