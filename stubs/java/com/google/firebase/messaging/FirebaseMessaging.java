/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging, whose tokens come from Google's
 * servers, which cannot be reached here. It hands out one token made on this device and kept
 * while the app runs, as a completed Task of the real play-services-tasks.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
