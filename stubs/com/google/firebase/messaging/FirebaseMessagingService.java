/*
 * Stand-in for Firebase Cloud Messaging's service (firebase-messaging is not served here, and push
 * delivery is an outside service). The app's service subclasses it; nothing delivers messages on
 * this machine, so onMessageReceived and onNewToken run only when something calls them.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
