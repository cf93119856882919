/*
 * Receives Firebase Cloud Messaging events. While a user is logged in, the JSON carried under the
 * data key "message" is parsed into a Notification and dispatched on its type to
 * NotificationHandler, and most types are also reported to DeviceEventTracker. onCreate fills the
 * session store and handler fields that message handling reads. A refreshed token schedules
 * RegisterFCMJob.
 */
package com.tormezo.menstrualcycletfapp.notification;

import android.text.TextUtils;

import app.formatting.JsonUtils;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.DeviceEventTracker;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private NotificationHandler notificationHandler;
    private UserSessionPreferences userDataStore;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Nothing is handled while logged out or when getData() returns null.
        if (remoteMessage.getData() != null && userDataStore.isUserLoggedIn()) {
            timber.log.Timber.d("FCM message : %s", remoteMessage.getData().toString());
            // Only the message entry of the data map is used; an empty or missing value is
            // ignored.
            String message = remoteMessage.getData().get("message");
            if (!TextUtils.isEmpty(message)) {
                Notification notification = JsonUtils.fromJson(message, Notification.class);
                handleNotification(notification);
            }
        }
    }

    private void handleNotification(Notification notification) {
        timber.log.Timber.d("-----" + JsonUtils.toJson(notification));
        // A type outside the four constants matches no case and is dropped without any action.
        switch (notification.getType()) {
            case Notification.TYPE_LOGOUT:
                DeviceEventTracker.onFcmReceive("Logout");
                notificationHandler.handleLogout();
                break;
            case Notification.TYPE_APP_UPDATE_COMPULSORY:
                DeviceEventTracker.onFcmReceive("Update app compulsory");
                Notification.AppUpdateData appVersions =
                        JsonUtils.fromJsonTree(notification.getData(), Notification.AppUpdateData.class);
                // A missing or non-positive minVersion produces no update request.
                if (appVersions != null && appVersions.getMinVersion() > 0) {
                    // The last argument marks the request as compulsory; the recommended case
                    // below differs only in passing false.
                    notificationHandler.requestAppUpdate(notification.getTitle(), notification.getMessage(), appVersions.getMinVersion(), true);
                }
                break;
            case Notification.TYPE_APP_UPDATE_RECOMMENDED:
                DeviceEventTracker.onFcmReceive("Update app recommended");
                appVersions = JsonUtils.fromJsonTree(notification.getData(),
                        Notification.AppUpdateData.class);
                if (appVersions != null && appVersions.getMinVersion() > 0) {
                    notificationHandler.requestAppUpdate(notification.getTitle(), notification.getMessage(), appVersions.getMinVersion(), false);
                }
                break;
            case Notification.TYPE_REMINDER:
                Notification.ReminderData data = JsonUtils.fromJsonTree(notification.getData(), Notification.ReminderData.class);
                // Login is checked again here, and the true flag tells the handler that this is a
                // live push, so it reports the event to the tracker.
                if (userDataStore.isUserLoggedIn() && data != null) {
                    notificationHandler.handleReminderNotification(data, true);
                }
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent appComponent =
                Injector.INSTANCE.appComponent();
        // Android calls onCreate before delivering messages, so these fields are set before
        // onMessageReceived reads them.
        userDataStore = appComponent.getSettings();
        notificationHandler = new NotificationHandler(getApplicationContext());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Every call to onNewToken enqueues RegisterFCMJob.
        RegisterFCMJob.enqueue();
    }

}
