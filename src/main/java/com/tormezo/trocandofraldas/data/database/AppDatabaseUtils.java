package com.tormezo.trocandofraldas.data.database;

import io.paperdb.Paper;

/**
 * This class provide methods to read and write app-wide flags in the database
 */
public class AppDatabaseUtils {

    private static final String KEY_IS_APP_INTRO_GUIDE_SHOWN = "is_app_intro_guide_shown";

    public static void setAppInfoGuideShown(boolean value) {
        Paper.book().write(KEY_IS_APP_INTRO_GUIDE_SHOWN, value);
    }

    /**
     * Reads false until setAppInfoGuideShown has written a value under this key.
     */
    public static boolean isAppInfoGuideShown() {
        return Paper.book().read(KEY_IS_APP_INTRO_GUIDE_SHOWN, false);
    }
}
