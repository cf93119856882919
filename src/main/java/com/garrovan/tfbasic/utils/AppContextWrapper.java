/*
 * Produces a context whose resources use the app's fixed language, then wraps it with
 * Calligraphy's context wrapper. changeLocale reads the current locale from the context's
 * configuration, using the locale list on Android N and later and the deprecated field before
 * that. Only when that locale differs does it set the JVM default and build a fresh Configuration
 * carrying just the new locale. On JELLY_BEAN_MR1 and later a new configuration context is
 * returned in place of the input. Earlier versions update the input's resources in place and
 * return the same context.
 */
package com.garrovan.tfbasic.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import androidx.annotation.RequiresApi;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AppContextWrapper extends ContextWrapper {
    public AppContextWrapper(Context base) {
        super(base);
    }

    /**
     * The locale is applied first so that the Calligraphy wrapper sits on top of the localized
     * context.
     */
    public static ContextWrapper wrap(Context context) {
        context = changeLocale(context, Constants.LOCALE_LNG_STRING);
        return CalligraphyContextWrapper.wrap(context);
    }

    /**
     * Returns the original context when its locale already equals the requested one, otherwise a
     * localized context.
     */
    public static Context changeLocale(Context context, String lng) {
        Locale locale = new Locale(lng);
        Locale systemLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemLocale = getSystemLocale(context.getResources().getConfiguration());
        } else {
            systemLocale = getSystemLocaleLegacy(context.getResources().getConfiguration());
        }

        // Locale.equals also compares country, so a device set to pt_BR differs from a bare "pt"
        // locale and is still switched.
        if (!locale.equals(systemLocale)) {
            Locale.setDefault(locale);
            // The new Configuration carries only the locale, not the other fields of the context's
            // current configuration.
            Configuration cfg = new Configuration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setSystemLocale(cfg, locale);
            } else {
                setSystemLocaleLegacy(cfg, locale);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                context = updateConfiguration(context, cfg);
            } else {
                // Mutates the shared Resources of the given context; the returned context is the
                // same object.
                updateConfigurationLegacy(context, cfg);
            }
        }
        return context;
    }

    @SuppressWarnings("deprecation")
    private static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static Locale getSystemLocale(Configuration config) {
        // Index 0 is the first, highest-priority entry in the configuration's locale list.
        return config.getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    private static void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }

    @SuppressWarnings("deprecation")
    private static void updateConfigurationLegacy(Context context, Configuration cfg) {
        context.getResources().updateConfiguration(cfg, context.getResources().getDisplayMetrics());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static Context updateConfiguration(Context context, Configuration cfg) {
        return context.createConfigurationContext(cfg);
    }

}
