/*
 * Produces a Context whose resources use a chosen language; wrap forces Portuguese ("pt") and
 * passes the result to ViewPump's wrapper. setLocale does nothing when the configuration already
 * has that locale. Otherwise it changes the JVM default locale and applies a configuration holding
 * only the new locale.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {
    protected LocaleContextWrapper() {
        super(null);
    }

    public static Context setLocale(Context context, String language) {
        // Built from the language alone, so "pt" does not equal a current "pt_BR" locale and the
        // update still runs.
        Locale newLocale = new Locale(language);

        //If the language is already set, don't do anything
        Locale currentLocale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                getConfigLocale(context.getResources().getConfiguration()) :
                getLegacyLocale(context.getResources().getConfiguration()));

        if (newLocale.equals(currentLocale)) {
            return context;
        }

        // Changes the process-wide default, which affects Locale-dependent formatting across the
        // app, not just this context.
        Locale.setDefault(newLocale);

        Configuration config = new Configuration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setConfigLocale(config, newLocale);
        } else {
            setLegacyLocale(config, newLocale);
        }

        // From API 17 a new configuration context is returned and the original keeps its
        // resources. Older versions update the passed context's resources in place and return it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            context = createConfigContext(context, config);
        } else {
            updateResourcesConfig(context, config);
        }

        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Locale getConfigLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    private static Locale getLegacyLocale(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static void setConfigLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }

    private static void setLegacyLocale(Configuration config, Locale locale) {
        config.locale = locale;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static Context createConfigContext(Context context, Configuration config) {
        return context.createConfigurationContext(config);
    }

    private static void updateResourcesConfig(Context context, Configuration config) {
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static ContextWrapper wrap(Context context) {
        return ViewPumpContextWrapper.wrap(setLocale(context, "pt"));
    }
}
