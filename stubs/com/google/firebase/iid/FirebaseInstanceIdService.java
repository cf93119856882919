// Stand-in for the old Firebase instance-id service (com.google.firebase:firebase-iid before 21):
// a service whose onTokenRefresh is called when the registration token changes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** Called when the registration token changed. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
