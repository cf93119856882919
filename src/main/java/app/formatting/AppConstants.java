/*
 * Holds static values shared by the date helpers. These are millisecond offsets that the helpers
 * add or subtract, an external storage folder path, and the time zone captured when the class
 * loads.
 */
package app.formatting;

import android.os.Environment;

import com.tormezo.menstrualcycletfapp.Injector;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Global static variables container
 */
public class AppConstants {

    public static long utcOffset;
    public static long dstOffset;

    /**
     * Path for the application on external storage
     */
    public static String appStorageDir = Environment.getExternalStorageDirectory().getPath()
            + File.separator
            + "Paula";

    public static TimeZone defaultTimeZone = TimeZone.getDefault();

    /**
     * Two stored codes get both a language and a region, so es_AR yields es-AR. Any other string
     * becomes a language-only Locale.
     */
    public static Locale currentLocale() {
        String appLocale = Injector.INSTANCE.appComponent().menstrualCyclePreferences().getLanguage();
        switch (appLocale) {
            case "es_AR":
                return new Locale("es", "AR");
            case "es_MX":
                return new Locale("es", "MX");
            default:
                return new Locale(appLocale);
        }
    }
}
