/*
 * Shared constants: the locale language code read by AppContextWrapper and DateUtils, a device
 * type code, tracking query parameters, a bundle key, a cookie name prefix and a messaging topic.
 */
package com.garrovan.tfbasic.utils;

public class Constants {

    public static final String LOCALE_LNG_STRING = "pt";
    public static final String LOCALE_LNG_CN_STRING = "pt_BR";

    public static final int DEVICE_TYPE_ANDROID = 1;

    public static final String UTM_PARAMETERS = "utm_source=app-android&utm_medium=app-android&utm_campaign=app";

    // Bundle
    public static final String EXTRA_SHOW_POPUP_DATA = "extra_show_popup_data";

    public static final String WORDPRESS_COOKIE_NAME_PREFIX = "wordpress_logged_in_";

    // FCM
    public static final String FCM_TOPIC_ALL = "all";

}
