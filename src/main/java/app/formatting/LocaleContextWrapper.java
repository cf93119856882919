/*
 * Builds a Context whose resources use the language stored in preferences, then passes it through
 * ViewPump's wrapper. wrap reads the preference and calls wrapLocale, which parses 'lang_REGION'
 * or a bare language and compares it with the context's current first locale, returning the
 * context unchanged on a match. Otherwise it sets the process default Locale. It then creates a
 * configuration context on API 17 and later, or updates the existing resources in place below
 * that.
 */
package app.formatting;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.Injector;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    protected LocaleContextWrapper() {
        super(null);
    }

    private static Context wrapLocale(Context context, String localeString) {
        String lang = null;
        String region = null;
        Locale userLocale;

        // The string splits at its first underscore, so 'es_AR' gives es and AR. 'es_' leaves the
        // region empty, so the whole string is used as the language. A null string throws inside
        // the try, leaving both parts null, and throws again at new Locale below.
        try {
            if (localeString.contains("_")) {
                lang = localeString.substring(0, localeString.indexOf('_'));
                region = localeString.substring(localeString.indexOf('_') + 1);
            }
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(lang) && !TextUtils.isEmpty(region)) {
            // Valid locale parts were given, build a locale from them
            userLocale = new Locale(lang, region);
        } else {
            // Invalid locale parts given, build a locale just from the string
            userLocale = new Locale(localeString);
        }

        final Locale locale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                ? getFirstLocale(context.getResources().getConfiguration())
                : getLegacyLocale(context.getResources().getConfiguration());

        // Locale.equals compares language, country and variant, so es-AR against es-MX still leads
        // to a rebuild.
        if (userLocale.equals(locale)) {
            return context;
        }
        // Locale.setDefault changes the default for the whole process, so any formatting that
        // relies on the default Locale is affected too.
        Locale.setDefault(userLocale);
        // The fresh Configuration holds only the locale set below; createConfigurationContext lays
        // it over the context's current configuration.
        Configuration configuration = new Configuration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setLocaleModern(configuration, userLocale);
        } else {
            setLocaleLegacy(configuration, userLocale);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            context = createConfigContext(context, configuration);
        } else {
            // Below API 17 the context's own Resources are updated in place, and the same context
            // is returned.
            updateResourcesConfig(context, configuration);
        }
        return context;
    }

    //when <= 16
    private static void updateResourcesConfig(Context context, Configuration configuration) {
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    //when 17+
    private static Context createConfigContext(Context context, Configuration configuration) {
        return context.createConfigurationContext(configuration);
    }

    //when <= 23
    private static void setLocaleLegacy(Configuration configuration, Locale locale) {
        configuration.locale = locale;
    }

    //when 24+ - supported
    private static void setLocaleModern(Configuration configuration, Locale locale) {
        configuration.setLocale(locale);
    }

    //when <= 23
    private static Locale getLegacyLocale(Configuration configuration) {
        return configuration.locale;
    }

    private static Locale getFirstLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    /**
     * Wraps context with Locale setting
     *
     * @param context Context
     * @return ContextWrapper
     */
    public static ContextWrapper wrap(Context context) {
        String languageCode = Injector.INSTANCE.appComponent()
                .menstrualCyclePreferences()
                .getLanguage();
        context = wrapLocale(context, languageCode);
        return ViewPumpContextWrapper.wrap(context);
    }
}
