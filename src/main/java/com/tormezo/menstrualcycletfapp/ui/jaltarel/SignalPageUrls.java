/*
 * Builds the asset URL of a signal's info page, adding a locale suffix, and picks which of several
 * candidate titles to show for a given type.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import android.text.TextUtils;

public class SignalPageUrls {

    public static String buildPageUrl(String pageName, String locale) {
        String BODY_SIG_INFO_PREFIX = "file:///android_asset/web/signals/pages/";
        String BODY_SIG_INFO_SUFFIX = ".html";
        StringBuilder sb = new StringBuilder();
        sb.append(BODY_SIG_INFO_PREFIX);
        sb.append(pageName);
        sb.append(localeSuffix(locale));
        sb.append(BODY_SIG_INFO_SUFFIX);
        return sb.toString();
    }

    /**
     * Portuguese, English, null and any unmatched tag get no suffix. es_AR maps to -es-ar, and
     * every other Spanish tag maps to -es-mx. The startsWith test is case-sensitive, so "ES_CL"
     * gets no suffix.
     */
    private static String localeSuffix(String localeTag) {
        if (localeTag != null) {
            String es = "es";
            if (localeTag.equalsIgnoreCase("pt")) {
                return "";
            } else if (localeTag.equalsIgnoreCase(es + "_AR")) {
                return "-" + es + "-ar";
            } else if (localeTag.equalsIgnoreCase(es + "_MX")) {
                return "-" + es + "-mx";
            } else if (localeTag.equalsIgnoreCase(es) || localeTag.startsWith(es)) {
                return "-" + es + "-mx";
            } else if (localeTag.equalsIgnoreCase("en")) {
                return "";
            }
        }
        return "";
    }

    /**
     * Types 4, 1 and 2 prefer movement, pregFeel and pee respectively when non-empty. Otherwise
     * the first non-empty of generalTitle, pee and pregFeel wins, and movement is the last resort,
     * even if empty or null.
     */
    public static String pickTitle(int type, String generalTitle, String pee, String pregFeel,
                                   String movement) {
        if (type == 4 && !TextUtils.isEmpty(movement)) {
            return movement;
        } else if (type == 1 && !TextUtils.isEmpty(pregFeel)) {
            return pregFeel;
        } else if (type == 2 && !TextUtils.isEmpty(pee)) {
            return pee;
        } else if (!TextUtils.isEmpty(generalTitle)) {
            return generalTitle;
        } else if (!TextUtils.isEmpty(pee)) {
            return pee;
        } else if (!TextUtils.isEmpty(pregFeel)) {
            return pregFeel;
        } else {
            return movement;
        }
    }
}
