package app.formatting;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.trocandofraldas.R;

import java.util.Locale;

import logging.Logger;

/**
 * Text of the info pop-ups and the address of the app's web pages.
 *
 * <p>A pop-up is named by a tag such as "home-screen-in-pregnancy-mode-popup". Its text is the
 * string resource "info_" + the tag with '-' turned into '_' (here
 * {@code info_home_screen_in_pregnancy_mode_popup}), read in the user's language; see
 * {@link #textRes(String)} for the tags the screens use.
 *
 * <p>Web pages live under the site URL, which the system property {@value #SITE_URL_PROPERTY}
 * can set (tests point it at a local server); by default it is {@value #DEFAULT_SITE_URL}.
 */
public final class InfoTextBuilder {

    public static final String SITE_URL_PROPERTY = "app.site.url";
    public static final String DEFAULT_SITE_URL = "https://www.app-site.example/";

    private InfoTextBuilder() {
        throw new AssertionError("No Instances");
    }

    /**
     * Picks the pop-up tag for the user's purpose: 4 (pregnancy) and 1 (want a baby) have their
     * own tags; otherwise a user on hormonal contraception gets the pill tag when on the pill,
     * else the contraceptive tag, and everyone else the normal tag. A missing (null) tag falls back
     * to the contraceptive tag and then to the normal one.
     */
    public static String selectPopupTag(int purpose, boolean hormonalContraception, boolean pill,
                                        String normalTag, String pillTag, String contraceptiveTag,
                                        String getPregnantTag, String pregnancyTag) {
        String tag = null;
        if (purpose == 4) {
            tag = pregnancyTag;
        } else if (purpose == 1) {
            tag = getPregnantTag;
        } else if (hormonalContraception) {
            tag = pill && pillTag != null ? pillTag : contraceptiveTag;
        }
        return tag != null ? tag : normalTag;
    }

    public static String buildKey(int purpose, boolean hormonalContraception, boolean pill,
                                  String normalTag, String pillTag, String contraceptiveTag,
                                  String getPregnantTag, String pregnancyTag) {
        return selectPopupTag(purpose, hormonalContraception, pill, normalTag, pillTag,
                contraceptiveTag, getPregnantTag, pregnancyTag);
    }

    public static String getInfoKey(int purpose, boolean hormonalContraception, boolean pill,
                                    String normalTag, String pillTag, String contraceptiveTag,
                                    String getPregnantTag, String pregnancyTag) {
        return selectPopupTag(purpose, hormonalContraception, pill, normalTag, pillTag,
                contraceptiveTag, getPregnantTag, pregnancyTag);
    }

    public static String buildPurposeText(int purpose, boolean hormonalContraception, boolean pill,
                                          String normalTag, String pillTag, String contraceptiveTag,
                                          String getPregnantTag, String pregnancyTag) {
        return selectPopupTag(purpose, hormonalContraception, pill, normalTag, pillTag,
                contraceptiveTag, getPregnantTag, pregnancyTag);
    }

    /**
     * The pop-up text for the tag in the given language (a code such as "pt", "en" or "es_AR"; an
     * empty one means the app's current language). An unknown tag gives an empty text.
     */
    public static String buildText(String tag, String language) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        Context context = Injector.INSTANCE.appComponent().getContext();
        int resId = textRes(tag);
        if (resId == 0) {
            Logger.warn("No info text for " + tag);
            return "";
        }
        if (TextUtils.isEmpty(language)) {
            return context.getString(resId);
        }
        return DisplayUtils.getLocalizedString(new Locale(language), resId, context);
    }

    /**
     * The text resource of each pop-up tag, or 0 for a tag without one.
     */
    private static int textRes(String tag) {
        switch (tag) {
            case "home-screen-in-normal-mode-with-no-contraceptive":
                return R.string.info_home_screen_in_normal_mode_with_no_contraceptive;
            case "home-screen-in-contraceptive-mode":
                return R.string.info_home_screen_in_contraceptive_mode;
            case "home-screen-in-get-pregnant-mode":
                return R.string.info_home_screen_in_get_pregnant_mode;
            case "home-screen-in-pregnancy-mode-popup":
                return R.string.info_home_screen_in_pregnancy_mode_popup;
            case "calendar-screen-in-normal-mode-popup":
                return R.string.info_calendar_screen_in_normal_mode_popup;
            case "calendar-screen-in-pill-mode-popup":
                return R.string.info_calendar_screen_in_pill_mode_popup;
            case "calendar-screen-in-normal-mode-and-contraceptive-popup":
                return R.string.info_calendar_screen_in_normal_mode_and_contraceptive_popup;
            case "calendar-screen-in-get-pregnant-mode-popup":
                return R.string.info_calendar_screen_in_get_pregnant_mode_popup;
            case "calendar-screen-in-pregnancy-mode-popup":
                return R.string.info_calendar_screen_in_pregnancy_mode_popup;
            case "bbt-popup-in-normal-mode-and-get-pregnant-mode":
                return R.string.info_bbt_popup_in_normal_mode_and_get_pregnant_mode;
            case "bbt-popup-in-contraceptive-mode":
                return R.string.info_bbt_popup_in_contraceptive_mode;
            case "bbt-popup-in-pregnancy-mode":
                return R.string.info_bbt_popup_in_pregnancy_mode;
            case "add-signal-screen-non-pregnancy-popup":
                return R.string.info_add_signal_screen_non_pregnancy_popup;
            case "add-signal-screen-pregnancy-popup":
                return R.string.info_add_signal_screen_pregnancy_popup;
            case "reminder-popup":
                return R.string.info_reminder_popup;
            default:
                return 0;
        }
    }

    public static String getInfoText(String tag, String language) {
        return buildText(tag, language);
    }

    public static String buildInfoText(String tag, String language) {
        return buildText(tag, language);
    }

    public static String build(String tag, String language) {
        return buildText(tag, language);
    }

    /**
     * Address of a page of the app's site in a language, e.g. for "about_us" and "pt":
     * {@code https://www.app-site.example/about_us?lang=pt}.
     */
    public static String buildUrl(String page, String language) {
        String base = System.getProperty(SITE_URL_PROPERTY, DEFAULT_SITE_URL);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        String url = base + page;
        if (!TextUtils.isEmpty(language)) {
            url = url + "?lang=" + Uri.encode(language);
        }
        return url;
    }
}
