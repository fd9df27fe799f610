/*
 * Turns Firebase data messages that announce a new restaurant order into a high-priority
 * notification with a repeating sound, then keeps waking the screen until the device is unlocked.
 * onMessageReceived checks the payload, calls showNotification, broadcasts a "NewOrder" intent and
 * starts a one-second Timer that runs ScreenWakeTask. That timer is kept in the static
 * OrderTimerHolder.timer, so a newer order cancels and replaces the previous one's timer. Each
 * notification id is saved in UserPreferences under its order id.
 */
package com.belsalia.pgndine_manager.notifications;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import app.orders2.UserPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belsalia.pgndine_manager.MainActivity;
import com.belsalia.pgndine_manager.R;
import timers.OrderTimerHolder;

import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import androidx.core.app.NotificationCompat;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Used by both the builder and createChannel, so on Android O and later notifications are
     * posted to the channel that was registered.
     */
    private final String channelId = "Restaurant_Manager";

    public MessagingService() {
    }


    /**
     * Only called on API 26 and later, where NotificationChannel exists. IMPORTANCE_HIGH lets the
     * notification appear as a heads-up alert.
     */
    private NotificationChannel createChannel() {

        String channelName = getString(R.string.channel_name);
        String channelDescription = getString(R.string.channel_description);

        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);

        return channel;
    }

    private void showNotification(String notificationTitle, String notificationBody, String orderID){

        Intent mainIntent = new Intent(this, MainActivity.class);
        // A unique action on each call makes every Intent distinct, so request code 0 yields a
        // fresh PendingIntent instead of matching an earlier one.
        mainIntent.setAction(Long.toString(System.currentTimeMillis()));

        PendingIntent appIntent;

        // Android 12 and later require a mutability flag on every PendingIntent, hence
        // FLAG_IMMUTABLE there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            appIntent = PendingIntent.getActivity(this, 0,
                    mainIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            appIntent = PendingIntent.getActivity(this, 0,
                    mainIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        android.net.Uri ringtoneNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Ringtone ringtone = RingtoneManager.getRingtone(this, ringtoneNotification);
        // Plays the default notification sound directly, separately from any sound the channel
        // makes.
        ringtone.play();

        NotificationManager notificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Date now = new Date();
        // Seconds since the epoch, wrapped into the positive int range: 1,700,000,000,123 ms gives
        // 1,700,000,000. Two orders in the same second get the same id, so the second notification
        // replaces the first.
        int notificationId = (int)(now.getTime()/1000L%Integer.MAX_VALUE);

        Notification notification =
                new NotificationCompat.Builder(this, channelId)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.app_icon)) // Set Tray Icon
                        .setSmallIcon(R.mipmap.small_app_icon) // Set App small icon
                        .setContentTitle(notificationTitle) // Set Notification Title
                        .setContentText(notificationBody) // Notification Message
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationBody))
                        .setShowWhen(true)
                        .setAutoCancel(true)
                        .setContentIntent(appIntent) // Set android intent
                        .setLights(Color.YELLOW, 500 /* OnTime */, 2000 /* Off Time */) // Set led lights
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setColor(Color.WHITE)
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400}) //Pattern Vibration
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .build();

        // The channel must exist before notify is called on API 26 and later; creating a channel
        // with an existing id again is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Configure the notification channel.
            NotificationChannel androidChannel = createChannel();
            // Set the Notification Channel for the Notification Manager.
            notificationManager.createNotificationChannel(androidChannel);
        }

        // FLAG_INSISTENT repeats the sound until the notification is cancelled or opened; this
        // assignment replaces the flags the builder set.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;

        notificationManager.notify(notificationId, notification);

        UserPreferences userPreferences = new UserPreferences(MessagingService.this);

        // Keyed by order id, so a repeated message for the same order overwrites the stored
        // notification id.
        userPreferences.putInt(orderID, notificationId);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData().size() > 0) {
            try {
                Map<String, String> params = remoteMessage.getData();
                String notificationTitle = "";
                String notificationBody = "";
                String orderID = "";

                // A payload without "body" throws a NullPointerException here, which the catch
                // block prints. Other body values are only logged.
                if (params.get("body").equalsIgnoreCase("NewOrderRestarurant")){
                    notificationTitle = params.get("title");
                    orderID = params.get("orderid");
                    notificationBody = "You have a new order #" + orderID;

                    showNotification(notificationTitle, notificationBody, orderID);
                    Intent intent=new Intent("NewOrder");
                    sendBroadcast(intent);

                    // Cancelling first stops the previous order's wake loop and ends its thread
                    // before the field is reassigned.
                    if (OrderTimerHolder.timer != null){
                        OrderTimerHolder.timer.cancel();
                    }

                    // Must be assigned before ScreenWakeTask is constructed, because the task
                    // copies OrderTimerHolder.timer in its field initializer. A delay of 0 runs
                    // the first check at once.
                    OrderTimerHolder.timer = new Timer();
                    OrderTimerHolder.timer.scheduleAtFixedRate(new ScreenWakeTask(), 0, 1000);

                }

                Log.d("MessagingService", "Message data payload: " + remoteMessage.getData());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is only logged and not sent anywhere.
        Log.d("MessagingService", "Refreshed token: " + token);
    }

    /**
     * An inner class, so it can call the service's getSystemService; both fields are set once,
     * when the task is created.
     */
    public class ScreenWakeTask extends TimerTask {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The timer this task is scheduled on, which is created just before it.
        Timer timer = OrderTimerHolder.timer;

        @Override
        public void run() {
           // isInteractive exists from API 20; older devices fall back to isScreenOn.
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? !powerManager.isInteractive() : !powerManager.isScreenOn()) { // screen is off
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock ((PowerManager.SCREEN_DIM_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP), "RC_MANAGER:notificationLock");
                // ACQUIRE_CAUSES_WAKEUP turns the screen on, and the 100 ms timeout releases the
                // lock automatically. The next run, a second later, repeats this while the screen
                // stays off.
                wakeLock.acquire(100L);
            }

            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

            // Stops repeating, and ends the timer's thread, once the device is unlocked; while the
            // lock screen is shown the screen keeps being woken every second.
            if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                timer.cancel();
            }
        }
    }
}
