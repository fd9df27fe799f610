/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: no push message can reach
 * this machine from Google's servers. A message is delivered as the real service receives one, an
 * Intent with the com.google.firebase.MESSAGING_EVENT action whose string extras are the data.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Never called here; Firebase calls it for new tokens.
     */
    public void onNewToken(String token) {
    }
}
