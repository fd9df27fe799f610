/*
 * Tests of MessagingService, driven by building the service with a MESSAGING_EVENT intent whose
 * extras carry body, title and orderid. The body NewOrderRestarurant posts a notification on its
 * own channel and stores its id under the order id in UserPreferences. It also sends the NewOrder
 * broadcast and wakes the screen through the timer in OrderTimerHolder. Any other body posts and
 * stores nothing. Opening that order from the dashboard must cancel its notification.
 */
package com.belsalia.pgndine_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.PowerManager;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import app.orders2.UserPreferences;
import com.belsalia.pgndine_manager.notifications.MessagingService;
import timers.OrderTimerHolder;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest extends AppTestBase {

    private static void deliver(String body, String orderId) {
        // The device's notification sound, which the service plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("body", body).putExtra("title", "New order").putExtra("orderid", orderId);
        // create followed by startCommand hands the intent to the service's start handling.
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void aNewOrderIsNotifiedBroadcastStoredAndWakesTheScreenAndOpeningItCancelsIt() {
        NotificationManager notifications = context().getSystemService(NotificationManager.class);
        // The screen is reported as off, so the service takes its wake path.
        shadowOf(context().getSystemService(PowerManager.class)).setIsInteractive(false);
        deliver("NewOrderRestarurant", "501");

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Restaurant_Manager", notification.getChannelId());
        assertNotNull(notifications.getNotificationChannel("Restaurant_Manager"));
        assertEquals("You have a new order #501", shadowOf(notification).getContentText().toString());
        // The id stored under order 501 is the one the notification was posted with.
        int id = new UserPreferences(context()).getInt("501");
        assertNotNull(shadowOf(notifications).getNotification(id));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "NewOrder".equals(intent.getAction())));
        await(() -> ShadowPowerManager.getLatestWakeLock() != null);
        // Cancelled so the timer's thread does not outlive the test.
        OrderTimerHolder.timer.cancel();

        // Row 0 is order 501, and tapping it must clear that notification.
        tapOrder(0);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void otherMessagesAreIgnoredAndANewTokenIsLogged() {
        deliver("Something else", "502");
        assertEquals(0, shadowOf(context().getSystemService(NotificationManager.class)).size());
        // Nothing was stored for order 502, and getInt reports that as -1.
        assertEquals(-1, new UserPreferences(context()).getInt("502"));

        // onNewToken is called directly with a made-up token. The service logs it at debug level
        // under its tag.
        Robolectric.buildService(MessagingService.class).create().get().onNewToken("token-1");
        assertTrue(ShadowLog.getLogsForTag("MessagingService").stream()
                .anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("Refreshed token: token-1")));
    }
}
