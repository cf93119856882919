// Stand-in for Firebase Cloud Messaging's service (a push host that can't be had here; the served
// artifact needs newer androidx libraries than this build's resource tool accepts). The system
// would deliver push messages and new tokens to these callbacks; here only a caller does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
