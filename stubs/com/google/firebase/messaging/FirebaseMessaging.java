// Stand-in for Firebase Cloud Messaging's token source (a push host that can't be had here): it
// hands out one registration token per process, as the push service would for this device.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        // The task is already complete and never fails, and the token is new each process;
        // Firebase's task completes later, can fail, and its token outlives restarts.
        return Task.completed(token);
    }

    /** Subscribes this device to a topic's messages; the push host that sends them isn't here. */
    public Task<Void> subscribeToTopic(String topic) {
        return Task.completed(null);
    }
}
