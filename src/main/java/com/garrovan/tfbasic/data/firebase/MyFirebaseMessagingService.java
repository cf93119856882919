/*
 * Handles incoming Firebase data messages. onMessageReceived pulls the title, message, url, week,
 * type and html fields from the payload and passes them to handleNotification. That method picks
 * an action by type: store popup HTML, post a notification that opens the home screen with that
 * HTML, or refresh the app status. Without a type, a week or url field decides which screens the
 * notification opens. showNotification fills in missing text, wraps the intents in a
 * PendingIntent, creates the channel on Android O and later, and posts the notification.
 */
package com.garrovan.tfbasic.data.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.data.database.DatabaseUtils;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.utils.Config;
import app.formatting.JsonUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // For notification
    private static final String DATA_TITLE = "title";
    private static final String DATA_MESSAGE = "message";
    private static final String DATA_URL = "url";
    private static final String DATA_WEEK = "week";
    private static final String DATA_TYPE = "type";
    private static final String DATA_HTML = "html";

    /**
     * These are the recognised values of the type field.
     */
    private static final String TYPE_APP_STATUS = "appStatus";
    private static final String TYPE_WEEK = "week";
    private static final String TYPE_POPUP = "popup";
    private static final String TYPE_POPUP_WITH_NOTIFICATION = "popupWithNotification";

    // Notification Channel
    private static final String CHANNEL_ID_PERSONAL = "tf_channel_id_personal";
    private static final String CHANNEL_NAME_PERSONAL = "Personal";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        if (data != null) {
            Log.d("FCM","onMessageReceived: "+ JsonUtils.toJson(data));
            String title = data.get(DATA_TITLE);
            String message = data.get(DATA_MESSAGE);
            String url = data.get(DATA_URL);
            String week = data.get(DATA_WEEK);
            String type = data.get(DATA_TYPE);
            String html = data.get(DATA_HTML);
            String from = remoteMessage.getFrom();

            handleNotification(from, title, message, url, week, type, html);
        }
    }

    public void handleNotification(String from, String title, String message, String url, String week, String type, String html) {

        // A type string that matches none of the cases below is ignored.
        if (!TextUtils.isEmpty(type)) {

            switch (type) {
                case TYPE_POPUP:
                    // The HTML is only stored and no notification is shown. The app can read it
                    // back later through getPopUpNotificationData.
                    if (!TextUtils.isEmpty(html)) {
                        DatabaseUtils.setPopUpNotificationData(html);
                    }
                    break;
                case TYPE_POPUP_WITH_NOTIFICATION:

                    // The html travels as the "extra_show_popup_data" extra, even when it is empty
                    // or null.
                    Intent[] intents = new Intent[]{
                            new Intent(Config.INTENT_ACTION_HOME)
                            .putExtra("extra_show_popup_data", html)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    };

                    showNotification(title, message, intents);

                    break;
                case TYPE_APP_STATUS:
                    // Asks the injected update handler to refresh the status for Config.APP_TYPE,
                    // and no notification is shown.
                    BaseInjector.INSTANCE.baseComponent().updateHandler().updateAppStatus(Config.APP_TYPE);
                    break;
            }
        } else {
            Intent[] intents = null;
            // A week field takes precedence over url, so when both are present only the home
            // screen opens. When neither is present, intents stays null and nothing is shown.
            if (!TextUtils.isEmpty(week)) {
                intents = new Intent[]{new Intent(Config.INTENT_ACTION_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)};
            } else if (!TextUtils.isEmpty(url)) {
                // This builds a two-screen stack with the web view on top of home, so pressing
                // back from the page lands on the home screen.
                intents = new Intent[]{new Intent(Config.INTENT_ACTION_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK), WebUrlViewActivity.createIntent(this, url).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)};
            }

            if (intents != null) {
                showNotification(title, message, intents);
            }
        }
    }

    public void showNotification(String title, String message, Intent[] resultIntents){

        // Example: an empty title with message "Hi" gives the app name as title and "Hi" as text.
        // When both are empty, both become the app name.
        title = TextUtils.isEmpty(title) ? getString(R.string.app_name) : title;
        message = TextUtils.isEmpty(message) ? title : message;

        // The random value serves as both the notification id and the PendingIntent request code.
        // Each notification therefore gets its own PendingIntent, and FLAG_UPDATE_CURRENT does not
        // overwrite the intents of earlier ones.
        int notificationId = new Random().nextInt();

        PendingIntent resultPendingIntent = PendingIntent.getActivities(
                this,
                notificationId,
                resultIntents,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Notification channels exist only from API 26, and older versions post without one.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel();
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID_PERSONAL)
                .setSmallIcon(R.drawable.app_notification_small)
                .setOnlyAlertOnce(false)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(resultPendingIntent)
                .setTicker(message)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(notificationId, mBuilder.build());
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID_PERSONAL);
            // The channel is created only when it is absent, so an existing channel keeps the
            // settings it already has.
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(CHANNEL_ID_PERSONAL, CHANNEL_NAME_PERSONAL, importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
