// Stand-in for the old Firebase instance-id API (com.google.firebase:firebase-iid before 21; the served
// 21.1.0 no longer has getToken()): the instance's token is the push registration token of the
// FirebaseMessaging stand-in, so both APIs name the device the same way.
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The registration token of this device. */
    public String getToken() {
        return FirebaseMessaging.getInstance().getToken().getResult();
    }
}
