/*
 * Sets up the library once at app start. A Builder collects the app's settings, and init copies
 * them into the static Config fields before it starts dependency injection, Firebase, the Retrofit
 * helper, the default Calligraphy font, Paper storage and analytics. Config has to be filled first
 * because objects built later read it. For example, UserLogin opens its preferences file under
 * Config.USER_PREFS_NAME, and FCMHandler compares its stored state against Config.VERSION_CODE and
 * sends Config.APP_TYPE.
 */
package com.garrovan.tfbasic;

import android.content.Context;

import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.utils.Config;
import com.garrovan.tfbasic.utils.EventTracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import io.paperdb.Paper;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class TFBase {
    /**
     * A single instance is created eagerly, and the static init forwards to it, so the stored
     * context and the injection target live on one object.
     */
    private final static TFBase INSTANCE = new TFBase();

    private Context context;

    public static void init(Builder builder) {
        INSTANCE.initInternal(builder);
    }

    private void initInternal(Builder builder) {

        context = builder.context;
        Config.INTENT_ACTION_HOME = builder.homeIntentAction;
        Config.USER_PREFS_NAME = builder.userPrefName;
        Config.VERSION_CODE = builder.appVersion;
        Config.APP_TYPE = builder.appType;

        // Dependency injection
        BaseInjector.init(context);
        // Injection runs only after the Config assignments above, so any object built here already
        // sees the app's preference name, version and type.
        BaseInjector.INSTANCE.baseComponent().inject(this);

        // Initialize Firebase
        FirebaseApp.initializeApp(context);
        // Every install joins the "all" topic, so messages sent to that topic reach
        // MyFirebaseMessagingService.
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        // Init retrofit
        RetrofitTransformer.init(context);

        // Init Typeface
        String FONT_PATH = context.getString(R.string.app_font);

        // The default font path comes from the app_font string resource, and views can override it
        // through the fontPath attribute.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(FONT_PATH)
                .setFontAttrId(R.attr.fontPath)
                .build());

        // Paper
        Paper.init(context);

        // Analytic with firebase
        EventTracker.initFirebaseAnalytics(context);
    }

    public static class Builder{
        private final Context context;
        private String homeIntentAction, userPrefName;
        private int appVersion, appType;

        public Builder(Context context) {
            // Only the application context is kept, so the static singleton never holds on to an
            // Activity.
            this.context = context.getApplicationContext();
        }

        public Builder homeIntentAction(String homeIntentAction){
            this.homeIntentAction = homeIntentAction;
            return this;
        }

        public Builder setUserPrefName(String userPrefName) {
            this.userPrefName = userPrefName;
            return this;
        }

        public Builder setAppVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setAppType(int appType) {
            this.appType = appType;
            return this;
        }

        /**
         * Any setter that was never called leaves its field null or 0, and that value is copied
         * into Config as it is.
         */
        public void init(){
            TFBase.init(this);
        }
    }
}
