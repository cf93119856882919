/*
 * Holds the API base URLs and the two app type codes, plus mutable static settings that stay 0 or
 * null until other code assigns them.
 */
package com.garrovan.tfbasic.utils;

public class Config {
    public static final String API_BASE_URL = "https://www.app-site.example/";
    public static final String API_FAMIVITA_BASE_URL = "https://data.app-api.example/";
    public static final int APP_TYPE_BABY_APP = 1;
    public static final int APP_TYPE_FERTILITY_APP = 2;
    /**
     * EventTracker sends this value as app_type on every event.
     */
    public static int APP_TYPE;

    public static int VERSION_CODE;

    public static String USER_PREFS_NAME;

    public static String INTENT_ACTION_HOME;

}
