/*
 * One-time setup entry for the module. A Builder collects the application context, a string and a
 * fragment listener, and install() passes them to the single static instance. init stores them in
 * static configuration, starts PTInjector with the context, then installs a ViewPump with a
 * Calligraphy interceptor for the default font. setTimeZone and setOffsetMillis write DateConfig
 * directly and do not need install first.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;

import app.util.DateConfig;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.TimeZone;

public class AppBootstrap {

    private static final AppBootstrap instance = new AppBootstrap();
    private Context appContext;

    public static FragmentListener fragmentListener;

    public interface FragmentListener {
        void onFragment(androidx.fragment.app.FragmentActivity fragment);
    }

    public static void start(Builder builder) {
        instance.init(builder);
    }

    /**
     * appContext must be assigned first because PTInjector.init and the font string lookup both
     * read it. A second install repeats the whole setup and overwrites the static fields.
     */
    private void init(Builder builder) {
        appContext = builder.context;
        DateConfig.zoneId = builder.fontPath;
        fragmentListener = builder.listener;
        PTInjector.init(appContext);

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(appContext.getString(StringIds.defaultFontPath))
                                .setFontAttrId(SingleIntResourceIds.resourceId)
                                .build()))
                .build());
    }

    public static void setTimeZone(TimeZone timeZone) {
        DateConfig.timeZone = timeZone;
    }

    public static void setOffsetMillis(long millis) {
        DateConfig.offsetMillis = millis;
    }

    public static class Builder {

        private final Context context;

        private String fontPath;

        private FragmentListener listener;

        public Builder(Context context) {
            // Keeps the application context rather than the caller's, so an activity passed here
            // is not held.
            this.context = context.getApplicationContext();
        }

        public Builder setFontPath(String path) {
            this.fontPath = path;
            return this;
        }

        public void install() {
            AppBootstrap.start(this);
        }

        public Builder setFragmentListener(FragmentListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
