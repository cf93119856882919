/*
 * Supplies the pregnancy consultation URL from a private preferences file, returning a built-in
 * default when none is stored; clear() wipes the whole file, after which the default is returned
 * again.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConsultationSettingsPreferences {
    private static final String DEFAULT_PREGNANCY_CONSULTATION_URL = "https://www.consultation.example/pregnancy-consultation/";
    private final SharedPreferences preferences;

    @Inject
    ConsultationSettingsPreferences(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("consultation_settings_preferences", Context.MODE_PRIVATE);
    }

    public String getPregnancyConsultationUrl() {
        String url = this.preferences.getString("pregnancy_consultation_url", DEFAULT_PREGNANCY_CONSULTATION_URL);
        // An empty stored string is treated as missing, so callers always receive a non-empty URL.
        return url == null || url.isEmpty() ? DEFAULT_PREGNANCY_CONSULTATION_URL : url;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
