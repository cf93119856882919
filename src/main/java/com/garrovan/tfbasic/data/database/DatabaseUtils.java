/*
 * Keeps two app-wide values in Paper's default book: whether user data has been fetched, and the
 * HTML of a pending popup notification.
 */
package com.garrovan.tfbasic.data.database;

import io.paperdb.Paper;

public class DatabaseUtils {

    private static final String KEY_IS_USER_DATA_FETCHED = "is_user_data_fetched";

    public static void setUserDataFetched(boolean isFetched){
        Paper.book().write(KEY_IS_USER_DATA_FETCHED, isFetched);
    }

    public static boolean isUserDataFetched(){
        return Paper.book().read(KEY_IS_USER_DATA_FETCHED, false);
    }


    private static final String KEY_POPUP_NOTIFICATION_DATA = "popup_notification_data";

    public static void setPopUpNotificationData(String notification_data){
        // A null argument is stored as an empty string, so the getter returns null only when
        // nothing was ever written.
        notification_data = notification_data == null ? "" : notification_data;
        Paper.book().write(KEY_POPUP_NOTIFICATION_DATA, notification_data);
    }

    public static String getPopUpNotificationData(){
        return Paper.book().read(KEY_POPUP_NOTIFICATION_DATA, null);
    }
}
